/*
 * Lists blocked users in rows inflated from the friend-row layout, turning the follow icon into a
 * delete button and hiding the message icon. A tap on the delete icon passes the bound position to
 * the listener, and a tap on the avatar opens that user's profile screen directly; the holder
 * itself only looks up the views.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Activities.SingleProfileActivity;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BlockUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<User> countryInfoArrayList;
    Context context;
    ItemClickListnere1 itemClickListener1;
    /**
     * Overwritten on every bind, so it holds only the last bound holder.
     */
    PlacesViewHolder placesViewHolder=null;
    public BlockUsersAdapter(Context context, ArrayList<User> countryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friendxml, parent, false);
        return new BlockUsersAdapter.PlacesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        placesViewHolder=(PlacesViewHolder)holder;
        // The shared friend-row layout is repurposed: the follow icon becomes a delete button and
        // messaging is hidden.
        placesViewHolder.imgfollow.setVisibility(View.VISIBLE);
        placesViewHolder.imgfollow.setImageResource(R.drawable.deleteselected);
        placesViewHolder.imgmsg.setVisibility(View.GONE);

        // No placeholder is set, so the previous content stays in the image view until Picasso
        // delivers the thumbnail or the logo on error.
        Picasso.get().load(countryInfoArrayList.get(position).getThumb()).error(R.drawable.logo).into(placesViewHolder.imageView);
        placesViewHolder.tvname.setText(countryInfoArrayList.get(position).getFirstname());
        placesViewHolder.tvstatus.setText("ID : "+ countryInfoArrayList.get(position).getUniqid());
        placesViewHolder.imgfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured at bind time and decides what removing
                // or unblocking means.
                itemClickListener1.onPositionClicked(v,position);
            }
        });
        placesViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the user's Firebase id under the "uid" extra; the
                // adapter's stored Context must be able to start activities.
                context.startActivity(new Intent(context,SingleProfileActivity.class).putExtra("uid",countryInfoArrayList.get(position).getFirebaseid()));
            }
        });



    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are not shared between positions.
        return position;
    }
    public static class PlacesViewHolder extends RecyclerView.ViewHolder  {

        ImageView imageView,imgmsg,imgfollow;
        TextView tvname,tvstatus;
        LinearLayout llayout;


        public PlacesViewHolder(View v) {
            super(v);

            imageView = (ImageView) v.findViewById(R.id.imageview);
            imgmsg =  v.findViewById(R.id.imgmsg);
            imgfollow =  v.findViewById(R.id.imgfollow);

            tvname = (TextView) v.findViewById(R.id.name);
            tvstatus = (TextView) v.findViewById(R.id.onlinestatus);
            llayout=v.findViewById(R.id.llayout);

        }


    }
}
