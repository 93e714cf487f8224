/*
 * Shows a list of Viewer entries as circular photos, each with an overlay layout that appears only
 * when the entry is locked. onCreateViewHolder inflates the selectedhost row and hands the shared
 * click listener to each new holder. onBindViewHolder then loads the photo with Picasso and sets
 * the overlay's visibility. A tapped row reports its adapter position to the listener, so the
 * caller maps that position back into the same list it passed in.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGAParser;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectedHostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    Context context;

    /**
     * Reassigned on every bind, so it only refers to the holder bound most recently.
     */
    SelectedHostAdapter.PlacesViewHolder placesViewHolder=null;

    ArrayList<Viewer>countryInfoArrayList;

    SVGAParser parser;
    ItemClickListnere1 itemClickListener1;


    public SelectedHostAdapter(Context context, ArrayList<Viewer> countryInfoArrayList,ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList=countryInfoArrayList;
         parser = new SVGAParser(context);
         this.itemClickListener1=itemClickListener1;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.selectedhost,parent,false);
        return new SelectedHostAdapter.PlacesViewHolder(view,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns PlacesViewHolder instances.
        placesViewHolder=(SelectedHostAdapter.PlacesViewHolder)holder;

        // The logo drawable shows while the photo loads and stays if loading fails.
        Picasso.get().load(countryInfoArrayList.get(position).getPhoto()).error(R.drawable.logo).placeholder(R.drawable.logo).into(placesViewHolder.ivFamousPlace);

        // Both branches set visibility because a rebound holder keeps whatever state its earlier
        // bind left.
        if (countryInfoArrayList.get(position).isIslock()) {
            placesViewHolder.superLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE also removes the overlay's space from the row, unlike INVISIBLE.
            placesViewHolder.superLayout.setVisibility(View.GONE);

        }



    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position){ return position; }


    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public PlacesViewHolder(@NonNull View view,ItemClickListnere1 itemClickListener1) {
            super(view);
            this.itemClickListener1=itemClickListener1;
            this.view=view;
            ivFamousPlace=(CircleImageView) this.view.findViewById(R.id.img);

            superLayout=(LinearLayout)this.view.findViewById(R.id.lrnuper);

            // The holder itself listens for row taps, so onBindViewHolder never sets a listener.
            this.view.setOnClickListener(this);

        }

        View view;
        CircleImageView ivFamousPlace;
        ItemClickListnere1 itemClickListener1;

        LinearLayout superLayout;


        @Override
        public void onClick(View v) {

            // getAdapterPosition is read at tap time, so it reflects list changes made after
            // binding; it returns RecyclerView.NO_POSITION (-1) while the item's position is
            // pending layout.
            itemClickListener1.onPositionClicked(v,getAdapterPosition());


        }
    }

}
