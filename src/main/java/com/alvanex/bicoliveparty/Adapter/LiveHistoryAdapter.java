/*
 * Lists past live sessions from Livesingle entries, showing each one's image, title, start and end
 * dates and duration; start and end are numeric strings of epoch seconds.
 * filtrcountryInfoArrayList holds the full list and countryInfoArrayList the one shown, which
 * getFilter replaces with the entries whose start falls inside a millisecond range. getcount and
 * gettime report on the list currently shown, so they change after filtering. Any start or end
 * that is not a valid long throws NumberFormatException during binding, filtering or gettime.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.annotation.SuppressLint;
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
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiveHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Context context;
    ArrayList<Livesingle> countryInfoArrayList = new ArrayList<>();
    /**
     * Source list for filtering; the constructor points it at the caller's list, and filtering
     * never modifies it.
     */
    ArrayList<Livesingle> filtrcountryInfoArrayList = new ArrayList<>();

    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;

    public LiveHistoryAdapter(Context applicationContext, ArrayList<Livesingle> countryInfoArrayList,
                              ItemClickListnere1 itemClickListener1) {

        context = applicationContext;

        this.countryInfoArrayList = countryInfoArrayList;
        // Both fields start as the same list object, so the unfiltered view is the caller's list
        // itself.
        filtrcountryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener1;

    }

    public int getcount() {
        return countryInfoArrayList.size();
    }

    /**
     * Sums end minus start over the shown entries, giving seconds; for example, sessions of 60 and
     * 90 seconds give 150, and an empty list gives 0.
     */
    public long gettime() {
        long i = 0;
        for (int h = 0; h < countryInfoArrayList.size(); h++) {
            i = i + (Long.parseLong(countryInfoArrayList.get(h).getEnd()) - Long.parseLong(countryInfoArrayList.get(h).getStart()));
        }
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlelivehistory, parent, false);

        return new LiveHistoryAdapter.PlacesViewHolder(view, itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        placesViewHolder = (LiveHistoryAdapter.PlacesViewHolder) holder;


        Picasso.get().load(countryInfoArrayList.get(position).getImg()).placeholder(R.drawable.logo).error(R.drawable.logo)
                .into(placesViewHolder.ivFamousPlace);

        placesViewHolder.txttitle.setText(countryInfoArrayList.get(position).getTitle());

        // Duration in seconds, split below into hours, minutes and seconds; for example, 3725
        // gives 1 h, 2 m and 5 s, shown as "01:02:05". Hours are not capped, so 90000 seconds
        // shows as "25:00:00".
        long hh = Long.parseLong(countryInfoArrayList.get(position).getEnd()) - Long.parseLong(countryInfoArrayList.get(position).getStart());

        long s = hh % 60;
        long m = (hh / 60) % 60;
        long h = hh / (60 * 60);

        String gettime = String.format("%02d:%02d:%02d", h, m, s);

        placesViewHolder.txttime.setText("Duration " + gettime);

        // Seconds are multiplied by 1000 because Date takes milliseconds; the dates are formatted
        // in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dtStart = sdf.format(new Date(Long.parseLong(countryInfoArrayList.get(position).getStart()) * 1000L));
        String end = sdf.format(new Date(Long.parseLong(countryInfoArrayList.get(position).getEnd()) * 1000L));
        placesViewHolder.txtdate.setText(dtStart);
        placesViewHolder.txtenddate.setText(end);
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
                // Runs on the UI thread after performFiltering and replaces the shown list, so
                // getItemCount, getcount and gettime all follow the filtered result.
                countryInfoArrayList = (ArrayList<Livesingle>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Livesingle> filteredArrayList = new ArrayList<>();
                // Guards against a null source by falling back to the shown list.
                if (filtrcountryInfoArrayList == null) {
                    filtrcountryInfoArrayList = countryInfoArrayList;
                }
                if (constraint != null && constraint.length() != 0) {

                    // The constraint must be two longs separated by a comma, read as lower and
                    // upper bounds in milliseconds. A missing part throws
                    // ArrayIndexOutOfBoundsException and a non-numeric one throws
                    // NumberFormatException.
                    Long yesterday = Long.parseLong(constraint.toString().split(",")[0]);
                    Long today = Long.parseLong(constraint.toString().split(",")[1]);
                    for (int i = 0; i < filtrcountryInfoArrayList.size(); i++) {
                        Long ftom = Long.parseLong(filtrcountryInfoArrayList.get(i).getStart()) * 1000L;
                        // Both bounds are exclusive: with "1000,5000", a start of 3 seconds (3000
                        // ms) is kept, while a start of 5 seconds (5000 ms) is not.
                        if (ftom > yesterday && ftom < today) {
                            filteredArrayList.add(filtrcountryInfoArrayList.get(i));
                        }
                    }
                    results.count = filteredArrayList.size();
                    results.values = filteredArrayList;
                } else {
                    // A null or empty constraint restores the full source list.
                    results.count = filtrcountryInfoArrayList.size();
                    results.values = filtrcountryInfoArrayList;
                }
                return results;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        TextView txttime, txttitle, txtdate,txtenddate;
        ItemClickListnere1 itemClickListener1;
        CircleImageView ivFamousPlace;

        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener) {
            super(itemView);
            this.itemClickListener1 = itemClickListener;
            this.view = itemView;
            ivFamousPlace = (CircleImageView) view.findViewById(R.id.img);
            txttime = (TextView) view.findViewById(R.id.txttime);
            txttitle = (TextView) view.findViewById(R.id.txttitle);
            txtdate = (TextView) view.findViewById(R.id.txtdate);
            txtenddate = (TextView) view.findViewById(R.id.txtenddate);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener1.onPositionClicked(v, getAdapterPosition());
        }
    }
}
