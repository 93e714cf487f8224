/*
 * Shows GiftModal items as frame images with names from the singleemoji layout and marks at most
 * one of them as selected with a pink outline. A tap on an item's container stores its position in
 * selectedPosition, redraws all rows so only that row keeps the outline, and then reports the
 * position to the listener.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.GiftModal;
import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {




    Context context;
    ArrayList<GiftModal> countryInfoArrayList;
    ItemClickListnere1 itemClickListener1;
    EmojiAdapter.PlacesViewHolder placesViewHolder = null;
    SVGAParser parser;
    /**
     * -1 matches no position, so no row is outlined until the first tap.
     */
    int selectedPosition = -1;

    public EmojiAdapter(Context context, ArrayList<GiftModal> countryInfoArrayList, ItemClickListnere1 itemClickListener) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener;
        this.parser = new SVGAParser(this.context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singleemoji, parent, false);
        return new EmojiAdapter.PlacesViewHolder(view, itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        placesViewHolder = ((EmojiAdapter.PlacesViewHolder) holder);

        // getFrame supplies a drawable resource id, not a URL.
        placesViewHolder.ivFamousPlace.setImageResource(countryInfoArrayList.get(position).getFrame());
        placesViewHolder.txtname.setText(countryInfoArrayList.get(position).getName());


        if (selectedPosition == position) {
            placesViewHolder.lrngift.setBackgroundResource(R.drawable.pinkstrok);
        } else {
            // Resource 0 clears the background, which removes the outline from a row that was
            // selected before.
            placesViewHolder.lrngift.setBackgroundResource(0);
        }

        placesViewHolder.lrngift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebinding every row is what moves the outline: tapping row 3 after row 1 clears
                // row 1 and outlines row 3.
                selectedPosition = position;
                notifyDataSetChanged();
                // position is the value captured when the row was bound, not a fresh adapter
                // position.
                itemClickListener1.onPositionClicked(view, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    /**
     * Each position has its own view type, so holders are never reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the container, name, coin and image views of the singleemoji layout.
     */
    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivFamousPlace;
        TextView txtname, txtcoin;
        LinearLayout lrngift;
        ItemClickListnere1 itemClickListener1;
        View view;

        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener) {
            super(itemView);
            itemClickListener1 = itemClickListener;
            view = itemView;
            lrngift = (LinearLayout) view.findViewById(R.id.lrngift);
            txtname = (TextView) view.findViewById(R.id.txtname);
            txtcoin = (TextView) view.findViewById(R.id.txtcoin);
            ivFamousPlace = (ImageView) view.findViewById(R.id.img);

        }

        @Override
        public void onClick(View view) {
            itemClickListener1.onPositionClicked(view, getAdapterPosition());
        }
    }

}
