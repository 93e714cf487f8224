/*
 * Binds a list of Viewer1 entries to small user cells. Each cell shows a circular photo loaded by
 * Picasso and, for recognised types, an animated SVGA frame decoded from an app asset. One
 * SVGAParser serves every row, and the asset is chosen by testing the entry's type string with
 * startsWith or equals in a fixed order. Each PlacesViewHolder passes a tap anywhere on its cell,
 * with the adapter position, to the shared ItemClickListnere1.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Viewer1;
import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewerAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Built once from the constructor's context and reused for every row's decode, so binding
     * never creates a new parser.
     */
    SVGAParser parser;
    ItemClickListnere1 itemClickListener1;
    /**
     * Overwritten on every bind with the holder just bound, so between binds it only refers to the
     * most recently bound row.
     */
    PlacesViewHolder placesViewHolder=null;
    /**
     * Kept by reference, and both getItemCount and every bind read it directly, so changes to the
     * list reach the screen only after the adapter is notified.
     */
    ArrayList<Viewer1> countryInfoArrayList;

    public ViewerAdapter1(Context context, ArrayList<Viewer1> countryInfoArrayList, ItemClickListnere1 itemClickListener) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        parser=new SVGAParser(context);
        this.itemClickListener1 = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewtype) {
        View itemView;
        // Inflating against the parent with attachToRoot false lets the layout params resolve for
        // the RecyclerView while leaving attachment to it.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.singalsmalluser,parent, false);
        // Every holder gets the same listener instance that was given to the adapter.
        return new PlacesViewHolder(itemView,itemClickListener1);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewerAdapter1.PlacesViewHolder viewHolder = (ViewerAdapter1.PlacesViewHolder) holder;
        placesViewHolder=viewHolder;
        // The logo drawable is shown while the photo loads and stays in place if the load fails.
        Picasso.get().load(countryInfoArrayList.get(i).getPhoto()).error(R.drawable.logo).placeholder(R.drawable.logo).into((placesViewHolder).ivFamousPlace);

        // The chain below stops at the first prefix that matches, so 'knightX' picks vip1frame and
        // 'viscountknight' picks vip2frame. 'countX' reaches vip3frame because 'viscount' does not
        // start with 'count'. Any unmatched type hides all three decoration views. The matched
        // branches only make the SVGA view visible and leave superimg and super1 as they were.
        final Viewer1 viewer=countryInfoArrayList.get(i);

        // Decoding is asynchronous, so callbacks draw into the holder bound here rather than the last bound one
        if(viewer.getType().startsWith("knight")){
            parser.decodeFromAssets("vip1frame.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);
                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            // Visibility is set at once, before decoding finishes, so the frame view is visible
            // but empty until onComplete supplies the drawable.
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        } else if (viewer.getType().startsWith("viscount")){
            parser.decodeFromAssets("vip2frame.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);

                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        }else if (viewer.getType().startsWith("count")){
            parser.decodeFromAssets("vip3frame.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);

                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        } else if (viewer.getType().startsWith("mar")){
            parser.decodeFromAssets("vip4frame.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);

                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        } else if (viewer.getType().startsWith("king")){
            parser.decodeFromAssets("vip5frame.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);

                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        }   else if (viewer.getType().equals("Admin")){
            parser.decodeFromAssets("admin.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);

                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        } else if (viewer.getType().equals("Topup")) {
            parser.decodeFromAssets("coinseller.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);

                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        }else if (viewer.getType().startsWith("Super Admin")){
            parser.decodeFromAssets("superadmin.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    viewHolder.svgaImageView.setImageDrawable(drawable);

                    viewHolder.svgaImageView.startAnimation();
                }
                @Override
                public void onError() {

                }
            },null);
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        }else {
            ((PlacesViewHolder) holder).superimg.setVisibility(View.INVISIBLE);
            ((PlacesViewHolder) holder).super1.setVisibility(View.INVISIBLE);
            ((PlacesViewHolder) holder).svgaImageView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the position it was created for.
        return position;
    }

    /**
     * Holds the four views found in the singalsmalluser layout and turns taps on the whole cell
     * into position callbacks.
     */
    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        CircleImageView ivFamousPlace;
        ImageView super1;
        LottieAnimationView superimg;
        SVGAImageView svgaImageView;
        View view;
        ItemClickListnere1 itemClickListener1;
        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener) {
            super(itemView);
            this.itemClickListener1 =itemClickListener;
            this.view=itemView;
            ivFamousPlace=(CircleImageView)itemView.findViewById(R.id.img);
            super1=(ImageView)view.findViewById(R.id.supr1);
            svgaImageView=(SVGAImageView)view.findViewById(R.id.imgsinglesvga);
            superimg=(LottieAnimationView) view.findViewById(R.id.supr);

            // The listener sits on the root item view, so a tap on the photo or on any decoration
            // lands here.
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(final View view) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder is not bound
            // to a position, and that value is passed on unchanged.
            itemClickListener1.onPositionClicked(view, getAdapterPosition());
        }
    }
}
