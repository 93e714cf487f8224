/*
 * Lists Friend entries in the friendxml layout with avatar, name, an ID line and a level line,
 * plus follow, message and copy controls. The isfriend flag, fixed at construction, decides which
 * of the follow and message icons are visible for every row. Follow and message taps both go to
 * onPositionClicked with the bound position, so the listener tells them apart by the view it
 * receives. The avatar opens SingleProfileActivity for the row's uid, and the copy control puts
 * the ID value on the clipboard.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Activities.SingleProfileActivity;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Friend;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<Friend> countryInfoArrayList;
    ItemClickListnere1 itemClickListener1;
    /**
     * Boxed but set from a primitive parameter, so unboxing at bind time always has a value.
     */
    Boolean isfriend;
    PlacesViewHolder placesViewHolder=null;

    public FriendsAdapter(Context context, ArrayList<Friend> countryInfoArrayList, boolean isfriend, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
        this.isfriend=isfriend;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friendxml, parent, false);

        return new PlacesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        placesViewHolder=((PlacesViewHolder) holder);

        // In friend mode only the follow icon is hidden; the message icon keeps the visibility the
        // layout gives it.
        if(isfriend) {
            placesViewHolder.imgfollow.setVisibility(View.GONE);
        }else{
            placesViewHolder.imgfollow.setVisibility(View.VISIBLE);
            placesViewHolder.imgmsg.setVisibility(View.GONE);
        }

        // Only an error image is set; the logo appears when loading fails.
        Picasso.get().
                load(countryInfoArrayList.get(position).getThumb())

                .error(R.drawable.logo).into(placesViewHolder.imageView);

        placesViewHolder.tvname.setText(countryInfoArrayList.get(position).getName());
        // The value labelled ID comes from getOnlinestatus, and the copy control copies this same
        // value.
        placesViewHolder.tvstatus.setText("ID : "+countryInfoArrayList.get(position).getOnlinestatus());
        // The level label is filled from getUsername.
        placesViewHolder.level.setText("Lv "+countryInfoArrayList.get(position).getUsername());

        placesViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile screen receives the friend's uid under the "uid" extra.
                context.startActivity(new Intent(context, SingleProfileActivity.class).putExtra("uid",countryInfoArrayList.get(position).getUid()));
            }
        });

        placesViewHolder.imgfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same callback and position as the message icon; the view argument is what
                // separates the two actions.
                itemClickListener1.onPositionClicked(view,position);
            }
        });

        placesViewHolder.imgmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener1.onPositionClicked(view,position);
            }
        });


        placesViewHolder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(countryInfoArrayList.get(position).getOnlinestatus());
            }
        });

    }

    /**
     * Replaces the system's primary clip with var as plain text and confirms with a short toast.
     */
    public void copyToClipboard(String var){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("nonsense_data", var);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Your ID Copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    /**
     * Each position has its own view type, so a holder stays with one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds no listener; every click handler is attached in onBindViewHolder.
     */
    public static class PlacesViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView,imgfollow,imgmsg;
        LinearLayout llayout;
        TextView tvname,copy,tvstatus,level;

        public PlacesViewHolder(View layoutView){
            super(layoutView);

            imageView=(ImageView)layoutView.findViewById(R.id.imageview);
            imgfollow=(ImageView)layoutView.findViewById(R.id.imgfollow);
            copy=(TextView)layoutView.findViewById(R.id.copy);
            level=(TextView)layoutView.findViewById(R.id.level);
            imgmsg = (ImageView) layoutView.findViewById(R.id.imgmsg);

            tvname = (TextView) layoutView.findViewById(R.id.name);

            tvstatus = (TextView) layoutView.findViewById(R.id.onlinestatus);

            llayout = (LinearLayout)layoutView.findViewById(R.id.llayout);

        }

    }
}
