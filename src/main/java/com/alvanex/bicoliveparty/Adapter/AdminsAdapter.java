/*
 * Lists users in the shared friend-row layout, turned into an admin list with a delete action.
 * Each bound row shows the user's thumbnail, first name and unique id. The follow icon is shown as
 * a delete icon and the message icon is hidden. Taps on the delete icon or the thumbnail go to one
 * caller-supplied listener along with the row position.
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

public class AdminsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<User> countryInfoArrayList;
    /**
     * Points at the most recently bound holder; each onBindViewHolder call overwrites it.
     */
    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;








    public AdminsAdapter(Context context, ArrayList<User> countryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.friendxml, parent, false);
        return new PlacesViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever builds PlacesViewHolder.
        placesViewHolder = (PlacesViewHolder) holder;


        // Visibility and image are set on every bind, so a reused row always shows the delete icon
        // and never the message icon.
        placesViewHolder.imgfollow.setVisibility(View.VISIBLE);
        placesViewHolder.imgfollow.setImageResource(R.drawable.deleteselected);
        placesViewHolder.imgmsg.setVisibility(View.GONE);
        // If the thumbnail fails to load, Picasso puts the logo drawable into the image view.
        Picasso.get().load(countryInfoArrayList.get(position).getThumb()).error(R.drawable.logo).into(placesViewHolder.imageView);
        placesViewHolder.tvname.setText(countryInfoArrayList.get(position).getFirstname());
        placesViewHolder.tvstatus.setText("ID : " + countryInfoArrayList.get(position).getUniqid());

        // Both click handlers send the same position, captured when the row was bound, so the
        // listener tells the delete tap from the avatar tap by the view it is given.
        placesViewHolder.imgfollow.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                itemClickListener1.onPositionClicked(view,position);
            }
        });
        placesViewHolder.imageView.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                itemClickListener1.onPositionClicked(view,position);
            }
        });



    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    /**
     * The incoming value is a position, and it is returned as the view type. Each row therefore
     * gets its own type, and RecyclerView only reuses a holder for a row at that same position.
     */
    @Override
    public int getItemViewType(int viewType) {

        return viewType;
    }
    /**
     * Looks up the row's views once when the row is inflated. The id lookups assume the friendxml
     * layout, which onCreateViewHolder always inflates.
     */
    public static class PlacesViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imgmsg, imgfollow;
        TextView tvname, tvstatus;
        LinearLayout llayout;

        public PlacesViewHolder(@NonNull final View itemView) {

            super(itemView);

            imageView = itemView.findViewById(R.id.imageview);
            imgmsg = itemView.findViewById(R.id.imgmsg);
            imgfollow = itemView.findViewById(R.id.imgfollow);
            tvname = itemView.findViewById(R.id.name);
            tvstatus = itemView.findViewById(R.id.onlinestatus);
            llayout=itemView.findViewById(R.id.llayout);

        }
    }

}
