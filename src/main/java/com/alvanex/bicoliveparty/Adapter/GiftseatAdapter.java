/*
 * Shows Viewer1 entries as circular profile photos loaded with Picasso, using the logo drawable
 * while loading and on failure, and hides the Lottie animation view on every bound row. Taps on a
 * whole row are passed to the ItemClickListnere1 from the constructor, along with the holder's
 * adapter position.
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GiftseatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Viewer1> countryInfoArrayList;
    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;

    public GiftseatAdapter(Context applicationContext, ArrayList<Viewer1> countryInfoArrayList,
                           ItemClickListnere1 itemClickListener1) {

        context = applicationContext;

        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singalsmalluser, parent, false);
        return new GiftseatAdapter.PlacesViewHolder(view, itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        placesViewHolder = (GiftseatAdapter.PlacesViewHolder) holder;


        String photo = countryInfoArrayList.get(position).getPhoto();
        // A null, empty or whitespace-only photo becomes null, which Picasso accepts by showing
        // the placeholder; an empty path passed directly would make Picasso throw.
        Picasso.get().load(photo == null || photo.trim().isEmpty() ? null : photo)
                .error(R.drawable.logo).placeholder(R.drawable.logo)
                .into(placesViewHolder.ivFamousPlace);
        // INVISIBLE hides the animation but keeps its space, so the avatar layout does not shift.
        placesViewHolder.superimg.setVisibility(View.INVISIBLE);
    }
    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        ItemClickListnere1 itemClickListener1;
        CircleImageView ivFamousPlace;
        ImageView svgaImageView;
        LottieAnimationView superimg;


        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener) {
            super(itemView);
            this.itemClickListener1 = itemClickListener;
            this.view = itemView;
            ivFamousPlace = (CircleImageView) view.findViewById(R.id.img);
            superimg = (LottieAnimationView) view.findViewById(R.id.supr);


            // Whole-row taps are forwarded through onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION (-1) if the holder was removed before
            // the tap was handled.
            itemClickListener1.onPositionClicked(v, getAdapterPosition());
        }
    }
}
