/*
 * Lists pending users with an avatar, a first name, and "ID : " followed by their unique id. Each
 * row carries accept and reject buttons. Both buttons report to the same ItemClickListnere1 with
 * the row position, so the listener must tell them apart by the View it receives.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Pendingadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<User> countryInfoArrayList;
    Context context;
    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;

    public Pendingadapter(Context context, ArrayList<User> countryInfoArrayList, ItemClickListnere1 itemClickListener11) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener11;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder {


        ImageView imageView;
        TextView tvname, tvstatus, btnaccept, btnreject;

        public PlacesViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            btnaccept = (TextView) itemView.findViewById(R.id.btnaccept);
            tvname = (TextView) itemView.findViewById(R.id.name);
            tvstatus = (TextView) itemView.findViewById(R.id.onlinestatus);
            btnreject = (TextView) itemView.findViewById(R.id.btnreject);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pendinguser, viewGroup, false);
        return new PlacesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the last bound holder is kept in this field. Each bind sets its own views and
        // listeners.
        placesViewHolder = (PlacesViewHolder) holder;


        Picasso.get()
                .load(countryInfoArrayList.get(position).getThumb())
                .error(R.drawable.logo)
                .into(placesViewHolder.imageView);

        placesViewHolder.tvname.setText(countryInfoArrayList.get(position).getFirstname());
        placesViewHolder.tvstatus.setText("ID : " + countryInfoArrayList.get(position).getUniqid());

        placesViewHolder.btnreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time rather than getAdapterPosition, so it
                // indexes the list as it stood when this row was bound.
                itemClickListener1.onPositionClicked(v, position);
            }
        });

        placesViewHolder.btnaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Gives every position its own view type, so a holder is reused only for the same
        // position.
        return position;
    }
}
