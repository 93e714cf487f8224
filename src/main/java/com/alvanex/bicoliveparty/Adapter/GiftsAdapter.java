/*
 * Shows GiftModal entries, each with a frame image, a coin price and a name, and keeps at most one
 * of them highlighted as selected. A tap on a row's lrngift layout records its position in
 * selectedPosition and redraws every row, so only that row carries the pinkstrok background. It
 * then passes the view and position to the ItemClickListnere1 from the constructor.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;

public class GiftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<GiftModal> countryInfoArrayList;
    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;
    /**
     * -1 means no gift is selected; it changes only when a row's lrngift layout is tapped.
     */
    int selectedPosition=-1;

    public GiftsAdapter(Context applicationContext, ArrayList<GiftModal> countryInfoArrayList,
                         ItemClickListnere1 itemClickListener1) {

        context = applicationContext;

        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlegift, parent, false);

        return new GiftsAdapter.PlacesViewHolder(view, itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        placesViewHolder = (GiftsAdapter.PlacesViewHolder) holder;



            // getFrame is used as a drawable resource id, not a URL.
            placesViewHolder.ivFamousPlace.setImageResource(countryInfoArrayList.get(position).getFrame());

        // The empty-string prefix turns the coin value into text, so setText shows it as
        // characters and never treats it as a string resource id.
        placesViewHolder.txtcoin.setText(""+countryInfoArrayList.get(position).getCoin());
        placesViewHolder.txtname.setText(countryInfoArrayList.get(position).getName());


        if (selectedPosition == position) {
            placesViewHolder.lrngift.setBackgroundResource(R.drawable.pinkstrok);
        } else {
            // Resource 0 clears the background, removing the highlight from rows that are no
            // longer selected.
            placesViewHolder.lrngift.setBackgroundResource(0);
        }
        placesViewHolder.lrngift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged so that rebinding every row
                // sees the new value. For example, tapping row 3 after row 1 rebinds row 1 without
                // the stroke and row 3 with it. The listener is called last, with the bind-time
                // position.
                selectedPosition = position;

                notifyDataSetChanged();
                itemClickListener1.onPositionClicked(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        TextView txtcoin, txtname;
        ItemClickListnere1 itemClickListener1;
        LinearLayout lrngift;
        ImageView ivFamousPlace;


        /**
         * No click listener is attached to the row itself here, so taps are reported only through
         * the lrngift listener set during binding.
         */
        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener) {
            super(itemView);
            this.itemClickListener1 = itemClickListener;
            this.view = itemView;
            lrngift = (LinearLayout) itemView.findViewById(R.id.lrngift);
            txtname = (TextView) view.findViewById(R.id.txtname);
            txtcoin = (TextView) view.findViewById(R.id.txtcoin);
            ivFamousPlace = (ImageView) view.findViewById(R.id.img);
        }

        @Override
        public void onClick(View v) {
            itemClickListener1.onPositionClicked(v, getAdapterPosition());
        }
    }
}
