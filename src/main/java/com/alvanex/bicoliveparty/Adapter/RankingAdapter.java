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

/**
 * Adapter for the ranking list. Each row shows a rank number, avatar, name and id, with a follow
 * button for users who are not friends.
 */
public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<User> countryInfoArrayList;
    Context context;
    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;

    public RankingAdapter(Context context, ArrayList<User> countryInfoArrayList, ItemClickListnere1 itemClickListener11) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener11;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llayout;
        ImageView imageView, imgfollow, imgmsg;
        TextView tvname, tvstatus, txtnbr;

        public PlacesViewHolder(@NonNull View itemView) {
            super(itemView);
            txtnbr = (TextView) itemView.findViewById(R.id.txtnbr);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            imgmsg = (ImageView) itemView.findViewById(R.id.imgmsg);
            imgfollow= (ImageView) itemView.findViewById(R.id.imgfollow);

            tvname = (TextView) itemView.findViewById(R.id.name);
            tvstatus = (TextView) itemView.findViewById(R.id.onlinestatus);
            llayout = itemView.findViewById(R.id.llayout);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rankingxml, viewGroup, false);
        return new PlacesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        placesViewHolder = (PlacesViewHolder) holder;


        // Friends get no follow button. For everyone else it is made visible again, which matters
        // when a recycled holder last showed a friend.
        if (countryInfoArrayList.get(position).getIsfriend()) {
            placesViewHolder.imgfollow.setVisibility(View.GONE);
        } else {
            placesViewHolder.imgfollow.setVisibility(View.VISIBLE);
        }

        // The message icon in the ranking layout is always hidden.
        placesViewHolder.imgmsg.setVisibility(View.GONE);

        Picasso.get()
                .load(countryInfoArrayList.get(position).getThumb())
                .error(R.drawable.logo)
                .into(placesViewHolder.imageView);

        placesViewHolder.tvname.setText(countryInfoArrayList.get(position).getFirstname());
        // ranks start after the top entries shown outside this list
        placesViewHolder.txtnbr.setText((position+4)+"");
        placesViewHolder.tvstatus.setText("ID : " + countryInfoArrayList.get(position).getUniqid());


        // The follow button and the avatar report the same position. The listener tells them apart
        // by the clicked view.
        placesViewHolder.imgfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener1.onPositionClicked(v, position);
            }
        });

        placesViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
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
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }
}
