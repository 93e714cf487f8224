/*
 * Lists User entries in the friendxml row layout, showing a thumbnail, the first name and the
 * unique ID. A follow icon appears only for users who are not yet friends. Unlike the other
 * adapters, this one wires clicks during binding. Both the follow icon and the avatar report the
 * bound position to the same listener, which tells them apart by the view it receives.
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
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    Context context;

    UsersAdapter.PlacesViewHolder placesViewHolder=null;

    ArrayList<User>countryInfoArrayList;

    ItemClickListnere1 itemClickListener1;


    public UsersAdapter(Context context, ArrayList<User> countryInfoArrayList,ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList=countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.friendxml,parent,false);
        return new UsersAdapter.PlacesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        placesViewHolder=(UsersAdapter.PlacesViewHolder)holder;
        // Friends hide the follow icon; both branches set visibility because a rebound holder
        // keeps its earlier state.
        if (countryInfoArrayList.get(position).getIsfriend()) {

            placesViewHolder.imgfollow.setVisibility(View.GONE);

        }
        else {
            placesViewHolder.imgfollow.setVisibility(View.VISIBLE);

        }
        // The message icon is hidden on every row, whatever the user data.
        placesViewHolder.imgmsg.setVisibility(View.GONE);

        // Only an error drawable is given, so the logo appears when the thumbnail fails to load.
        Picasso.get().load(countryInfoArrayList.get(position).getThumb()).error(R.drawable.logo).into(placesViewHolder.imageView);
        placesViewHolder.tvname.setText(countryInfoArrayList.get(position).getFirstname());

        // The label and the unique ID are joined directly; an ID of "77" displays as "ID : 77".
        placesViewHolder.tvstatus.setText("ID : "+countryInfoArrayList.get(position).getUniqid());


        // The listener captures the position passed to this bind rather than calling
        // getAdapterPosition. After insertions or removals without a rebind, it reports the older
        // index. Each bind replaces the previous listener.
        placesViewHolder.imgfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener1.onPositionClicked(v,position);

            }
        });

        // Avatar taps go to the same callback with the same position, and only the view argument
        // differs from a follow tap.
        placesViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener1.onPositionClicked(v,position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position){ return position; }


    public static class PlacesViewHolder extends RecyclerView.ViewHolder{

        public PlacesViewHolder(@NonNull View view) {
            super(view);
            imageView=(ImageView)view.findViewById(R.id.imageview);
            imgmsg=(ImageView)view.findViewById(R.id.imgmsg);
            imgfollow=(ImageView) view.findViewById(R.id.imgfollow);
            tvname=(TextView)view.findViewById(R.id.name);
            tvstatus=(TextView)view.findViewById(R.id.onlinestatus);
            llayout=(LinearLayout)view.findViewById(R.id.llayout);

        }

        ImageView imageView;
        ImageView imgfollow;
        ImageView imgmsg;

        TextView tvname;
        TextView tvstatus;

        LinearLayout llayout;

    }

}
