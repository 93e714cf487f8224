/*
 * Shows agency rows in a RecyclerView and filters them by name. Rows are bound from
 * countryInfoArrayList, the list on screen, while filtrcountryInfoArrayList keeps the full list
 * that each filter pass searches; publishing a filter result replaces only the on-screen list.
 * Taps reach the listener with the position captured at bind time, and long presses go through the
 * view holder with its current adapter position. The flag image is loaded by Picasso from a URL
 * built from the base URL and the agency's country.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Agency;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AgencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The list currently displayed and counted by getItemCount; publishResults replaces it with
     * each filter result.
     */
    ArrayList<Agency> countryInfoArrayList;
    /**
     * Starts as the same list object as countryInfoArrayList and is never reassigned by
     * publishResults, so every search runs over the full set rather than the last result.
     */
    ArrayList<Agency> filtrcountryInfoArrayList;
    Context context;
    ItemClickListnere1 itemClickListener1;
    /**
     * Reassigned on each bind, so it only ever refers to the most recently bound holder.
     */
    PlacesViewHolder placesViewHolder=null;

    public AgencyAdapter(Context context, ArrayList<Agency> countryInfoArrayList,ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.filtrcountryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row comes from the family-row layout; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlemyfamily, parent, false);
        return new AgencyAdapter.PlacesViewHolder(v,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        placesViewHolder=(PlacesViewHolder)holder;
        placesViewHolder.txtowner.setText(countryInfoArrayList.get(position).getOwner());
        placesViewHolder.txtuser.setText(countryInfoArrayList.get(position).getName());
        placesViewHolder.txtage.setText("Code "+countryInfoArrayList.get(position).getCode()+" Admin "+countryInfoArrayList.get(position).getAdmin());
        // The flag URL is the base URL with "app" replaced by "mobster", then "img", the
        // uppercased country and ".png"; for country "ph" the file part is "imgPH.png". The logo
        // shows while loading and on failure.
        Picasso.get().load(Constants.getBaseURL().replace("app", "mobster") + "img" + countryInfoArrayList.get(position).getCountry().toUpperCase() + ".png").placeholder(R.drawable.logo).error(R.drawable.logo).into(placesViewHolder.imgchat);


        // A count of zero or below hides the badge entirely with GONE, so it takes no space in the
        // row.
        if (countryInfoArrayList.get(position).getHosts()>0) {
            placesViewHolder.txtcount.setVisibility(View.VISIBLE);
            placesViewHolder.txtcount.setText(""+countryInfoArrayList.get(position).getHosts());
        } else {
            placesViewHolder.txtcount.setVisibility(View.GONE);
        }
        placesViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, not the holder's current
                // adapter position.
                itemClickListener1.onPositionClicked(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering; the full list in
                // filtrcountryInfoArrayList is left untouched.
                countryInfoArrayList = (ArrayList<Agency>) results.values;

                AgencyAdapter.this.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this method off the UI thread, so it only reads the lists and builds
                // a new one.
                FilterResults results = new FilterResults();
                ArrayList<Agency> FilteredArrayNames = new ArrayList<Agency>();
                if (filtrcountryInfoArrayList == null) {
                    filtrcountryInfoArrayList = countryInfoArrayList;
                }
                // An empty or null constraint publishes the full list itself, restoring the
                // unfiltered view.
                if (constraint == null || constraint.length() == 0) {
                    results.count = filtrcountryInfoArrayList.size();
                    results.values = filtrcountryInfoArrayList;
                }
                else {


                    // constraint has the form "search,<text>"; anything else keeps every item
                    String fil = constraint.toString();
                    // The limit of -1 keeps trailing empty parts, so "search," yields an empty
                    // search text, which every name contains, and all items are kept. Text after a
                    // second comma is ignored.
                    String[] spltop = fil.split(",", -1);

                    for (int i = 0; i < filtrcountryInfoArrayList.size(); i++) {
                        String nw = filtrcountryInfoArrayList.get(i).getName().toLowerCase();
                        if (spltop[0].equals("search")) {
                            // Matching is case-insensitive containment: "search,Ab" over "Abby",
                            // "Cab" and "Dan" keeps the first two.
                            if (nw.contains(spltop[1].toLowerCase())) {
                                FilteredArrayNames.add(filtrcountryInfoArrayList.get(i));
                            }
                        } else
                            FilteredArrayNames.add(filtrcountryInfoArrayList.get(i));
                    }
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        View view;
        TextView txtowner,txtuser, txtage,txtcount;
        ImageView imgchat;
        ItemClickListnere1 itemClickListener1;

        public PlacesViewHolder(View v, ItemClickListnere1 itemClickListener1) {
            super(v);
            this.itemClickListener1=itemClickListener1;
            view = v;
            imgchat = (ImageView) v.findViewById(R.id.imgmainuser);


            txtage = view.findViewById(R.id.txtage);
            txtuser = view.findViewById(R.id.txtname);
            txtowner = view.findViewById(R.id.ownername);
            txtcount = view.findViewById(R.id.txtcount);
            // Only long presses are registered here; ordinary taps are wired per bind in
            // onBindViewHolder.
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or the data is changing.
            itemClickListener1.onLongClicked(getAdapterPosition());
            // Returning false does not mark the long press as consumed.
            return false;
        }
    }
}
