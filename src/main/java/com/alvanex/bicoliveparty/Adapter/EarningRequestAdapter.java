/*
 * Binds EarningRequest items into rows of the singlehost layout, showing name, agency, request
 * status and a thumbnail, and filters them by name. Two list fields begin as the same list:
 * countryInfoArrayList is what the rows show, and filtrcountryInfoArrayList is the full source
 * that the filter scans, so filtering never loses items. The filter runs performFiltering and then
 * publishResults, which swaps the shown list and redraws every row. Row taps report the item's
 * index in the full list, while long presses report the holder's position in the shown list.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.EarningRequest;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EarningRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {



    Context context;
    /**
     * Rows shown right now; publishResults replaces it with the filter's result, so after
     * filtering it can be a new list rather than the caller's.
     */
    ArrayList<EarningRequest> countryInfoArrayList;
    /**
     * Full source list that every filter pass reads from; filter results never replace it.
     */
    ArrayList<EarningRequest> filtrcountryInfoArrayList;
    ItemClickListnere1 itemClickListener1;
    EarningRequestAdapter.PlacesViewHolder placesViewHolder=null;

    public EarningRequestAdapter(Context context, ArrayList<EarningRequest> countryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        // Both fields hold the same list reference until the first filter result is published.
        filtrcountryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlehost, parent, false);
        return new EarningRequestAdapter.PlacesViewHolder(view,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        placesViewHolder=((EarningRequestAdapter.PlacesViewHolder)holder);

        placesViewHolder.txtuser.setText(countryInfoArrayList.get(position).getName());

        placesViewHolder.txtagency.setText("Agency "+countryInfoArrayList.get(position).getAgency());
        placesViewHolder.txtstatus.setText("Request "+countryInfoArrayList.get(position).getStatus());

        // The logo shows while the thumbnail loads and stays if loading fails.
        Picasso.get().load(countryInfoArrayList.get(position).getThumb()).placeholder(R.drawable.logo)
                .error(R.drawable.logo).into(placesViewHolder.imgchat);

        placesViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the shown row back to the full list: if a search leaves only the item
                // stored at index 4 of the full list, tapping row 0 reports 4. position is the
                // value captured at bind time.
                itemClickListener1.onPositionClicked(view,filtrcountryInfoArrayList.indexOf(countryInfoArrayList.get(position)));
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
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<EarningRequest> FilteredArrList = new ArrayList<EarningRequest>();

                if (filtrcountryInfoArrayList == null) {
                    filtrcountryInfoArrayList = countryInfoArrayList;
                }

                // An empty or null constraint restores the full list.
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = filtrcountryInfoArrayList.size();
                    results.values = filtrcountryInfoArrayList;
                } else {
                    // The constraint is comma-separated: the first token picks the mode and the
                    // second is the search text. With "search,ann", a name "Joanne" lowers to
                    // "joanne" and is kept; any other first token keeps every item.
                    String[] contraintlst = constraint.toString().split(",");

                    for (int i = 0; i < filtrcountryInfoArrayList.size(); i++) {

                        String data = filtrcountryInfoArrayList.get(i).getName();
                        data = data.toLowerCase();
                        if (contraintlst[0].equals("search")) {
                            if (data.contains(contraintlst[1].toLowerCase())) {
                                FilteredArrList.add(filtrcountryInfoArrayList.get(i));
                            }
                        } else {
                            FilteredArrList.add(filtrcountryInfoArrayList.get(i));
                        }

                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After this, adapter positions index into the filtered list, and getItemCount
                // follows its size.
                countryInfoArrayList = (ArrayList<EarningRequest>) results.values;
                notifyDataSetChanged();
            }
        };


    }

    /**
     * Giving each position its own view type stops RecyclerView from reusing a holder at another
     * position, so each position gets its own inflated row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{

        CircleImageView imgchat;
        TextView txtagency,txtuser,txtstatus;
        ItemClickListnere1 itemClickListener1;
        View view;

        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener ) {
            super(itemView);
            itemClickListener1=itemClickListener;
            view=itemView;

            imgchat=(CircleImageView) view.findViewById(R.id.img);
            txtagency=(TextView) view.findViewById(R.id.txtagency);
            txtuser=(TextView) view.findViewById(R.id.txtname);
            txtstatus=(TextView) view.findViewById(R.id.txtstatus);
            view.setOnLongClickListener(this);

        }

        @Override
        public boolean onLongClick(View view) {
            itemClickListener1.onLongClicked(getAdapterPosition());
            // Returning false leaves the long press unconsumed, so on release the tap listener set
            // in onBindViewHolder can also fire.
            return false;
        }
    }

}
