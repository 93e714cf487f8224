/*
 * Feeds a RecyclerView of live rooms from a list of Livesingle items and narrows that list through
 * a Filter. Two fields hold the data. filtrcountryInfoArrayList keeps the full set from the
 * constructor, and countryInfoArrayList is what getItemCount, getItem and onBindViewHolder read.
 * Both start as the same list, and publishResults swaps in the filtered one. Each bound row shows
 * the room image, a flag looked up by location code, the location, the title and the viewer count.
 * A tap on a row goes to the supplied ItemClickListnere1 with the holder's adapter position.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainHostLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed. publishResults replaces this list as a whole, so positions given
     * to click listeners and to getItem index this list, not the full one.
     */
    ArrayList<Livesingle> countryInfoArrayList;
    Context context;
    /**
     * Holds whichever holder onBindViewHolder bound last. Nothing else in this adapter reads it.
     */
    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;
    /**
     * Full unfiltered list that every filter pass starts from, so filtering twice in a row does
     * not narrow an already narrowed result.
     */
    ArrayList<Livesingle> filtrcountryInfoArrayList = new ArrayList<>();

    public MainHostLiveAdapter(Context context, ArrayList<Livesingle> filtrcountryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        countryInfoArrayList = new ArrayList<>();
        // Both fields point at the caller's list. Until a filter runs, changes the caller makes to
        // that list appear after a notify call.
        this.filtrcountryInfoArrayList= filtrcountryInfoArrayList;
        this.countryInfoArrayList = filtrcountryInfoArrayList;
        this.itemClickListener1 = itemClickListener1;

    }

    /**
     * Holds the row views and forwards a tap anywhere on the row to the listener.
     */
    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemClickListnere1 itemClickListener1;
        View view;
        TextView txttitle, txtdesp, txtviewers, livestatus;
        ImageView ivFamousPlace;
        LinearLayout lrnlive;
        CircleImageView imgflag;

        public PlacesViewHolder(@NonNull View itemView, ItemClickListnere1 itemClickListener1) {
            super(itemView);
            this.itemClickListener1 = itemClickListener1;
            this.view = itemView;
            lrnlive = (LinearLayout) itemView.findViewById(R.id.lrnlive);
            imgflag = (CircleImageView) view.findViewById(R.id.imgflag);
            ivFamousPlace = (ImageView) view.findViewById(R.id.img);
            livestatus = view.findViewById(R.id.livestatus);
            txtdesp = view.findViewById(R.id.txtdesp);
            txttitle = view.findViewById(R.id.txttitle);
            txtviewers = view.findViewById(R.id.txtviewers);

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index in countryInfoArrayList, or
            // RecyclerView.NO_POSITION (-1) when the holder has no current position.
            itemClickListener1.onPositionClicked(v, getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.singleliverow, viewGroup, false);
        return new PlacesViewHolder(view, itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        placesViewHolder = (PlacesViewHolder) holder;

        Picasso.get()
                .load(countryInfoArrayList.get(position).getImg())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .into(placesViewHolder.ivFamousPlace);

        // The flag URL is the base URL with "app" replaced by "mobster", then "img", the
        // upper-cased location and ".png". For a location of "in" the URL ends in "imgIN.png". A
        // failed load shows flag_default.
        Picasso.get()
                .load(Constants.getBaseURL().replace("app", "mobster") + "img" + countryInfoArrayList.get(position).getLoc().toUpperCase() + ".png")
                .placeholder(R.drawable.flag_default)
                .error(R.drawable.flag_default)
                .into(placesViewHolder.imgflag);

        placesViewHolder.txtdesp.setText(countryInfoArrayList.get(position).getLoc());
        placesViewHolder.txttitle.setText(countryInfoArrayList.get(position).getTitle());
        placesViewHolder.txtviewers.setText(countryInfoArrayList.get(position).getViewers());
        // setSelected(true) is what lets a TextView run marquee scrolling when its layout sets
        // ellipsize to marquee.
        placesViewHolder.txttitle.setSelected(true);

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    // The room shown at position, after the filter.
    public Livesingle getItem(int position) {
        return countryInfoArrayList.get(position);
    }


    @Override
    public Filter getFilter() {
        // Builds a new Filter on each call. Android runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults oReturn = new FilterResults();
                final ArrayList<Livesingle> results = new ArrayList<>();
                // Falls back to the displayed list when the full list is null.
                if (filtrcountryInfoArrayList == null)
                    filtrcountryInfoArrayList = countryInfoArrayList;
                if (constraint != null && constraint.length() != 0) {
                    for (int i = 0; i < filtrcountryInfoArrayList.size(); i++) {

                        // longer constraints select followed hosts, shorter ones match a location code
                        if (constraint.toString().length() > 5) {
                            // With a six-character constraint such as "abcdef" the text itself is
                            // ignored, and only rooms whose isIsfollow is true pass. With "us", a
                            // room passes when its location equals "US" ignoring case.
                            if (filtrcountryInfoArrayList.get(i).isIsfollow()) {
                                results.add(filtrcountryInfoArrayList.get(i));
                            }
                        } else if (constraint.toString().toLowerCase().equals(filtrcountryInfoArrayList.get(i).getLoc().toLowerCase())) {
                            results.add(filtrcountryInfoArrayList.get(i));
                        }
                    }


                    oReturn.count = results.size();
                    oReturn.values = results;
                } else {
                    // A null or empty constraint restores the whole list, and this is the only way
                    // back from a narrowed view.
                    oReturn.count = filtrcountryInfoArrayList.size();
                    oReturn.values = filtrcountryInfoArrayList;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces only the displayed list reference and leaves the full list untouched.
                // notifyDataSetChanged redraws every row because any position may have shifted.
                countryInfoArrayList = (ArrayList<Livesingle>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}
