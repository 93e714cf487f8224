/*
 * Shows one row per Gift entry whose fields hold numbers rather than gift data. getGift is read as
 * a start time and getSender as an end time, both in epoch seconds; getSendername is read as a
 * count and getReceiver as plain text. Binding turns these into a date, an hours-and-minutes
 * duration, the count doubled, the count itself and the receiver text. Every value used as a
 * number must parse as a long, or binding throws NumberFormatException.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LivelistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Gift> countryInfoArrayList;
    PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;

    public LivelistAdapter(Context applicationContext, ArrayList<Gift> countryInfoArrayList,
                           ItemClickListnere1 itemClickListener1) {

        context = applicationContext;

        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlelivelist, parent, false);

        return new PlacesViewHolder(view, itemClickListener1);
    }

    String getdate(String time) {
        Long a = Long.parseLong(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Date takes milliseconds, hence the factor 1000; the date is formatted in the device's
        // default time zone.
        String dtStart = sdf.format(new Date(a * 1000));
        return dtStart;
    }

    String gettime(String time1, String time2) {
        long a = Long.parseLong(time2) - Long.parseLong(time1);

        // Whole hours and leftover minutes, with seconds dropped and no padding; for example, a
        // difference of 3725 seconds gives "1H2M" and 59 seconds gives "0H0M".
        String dtStart = a / 3600 + "H" + a % 3600 / 60 + "M";
        return dtStart;
    }

    String getvaliday(String time1, String time2) {

        // Yields "1" when the first time exceeds the second by more than 3600 seconds, otherwise
        // "0"; a difference of exactly 3600 gives "0".
        Long a = Long.parseLong(time1) - Long.parseLong(time2);
        String v = "";


        if (a > 3600) {
            v = "1";
        } else {
            v = "0";
        }
        return v;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        placesViewHolder = (PlacesViewHolder) holder;

        // getGift is passed as the start and getSender as the end, so the duration is getSender
        // minus getGift.
        String time = gettime(countryInfoArrayList.get(position).getGift(), countryInfoArrayList.get(
                position
        ).getSender());
        placesViewHolder.txt1.setText(getdate(countryInfoArrayList.get(position).getGift()));
        placesViewHolder.txt2.setText(time);
        // txt3 shows twice the getSendername value and txt4 the value itself; for example, 15
        // shows as 30 and 15.
        placesViewHolder.txt3.setText("" + (Long.parseLong(countryInfoArrayList.get(position).getSendername()) * 2));
        placesViewHolder.txt4.setText("" + (Long.parseLong(countryInfoArrayList.get(position).getSendername())));
        placesViewHolder.txt5.setText(countryInfoArrayList.get(position).getReceiver());


    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        TextView txt1, txt2, txt3, txt4, txt5;
        ItemClickListnere1 itemClickListener1;

        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener) {
            super(itemView);
            this.itemClickListener1 = itemClickListener;
            this.view = itemView;

            txt1 = (TextView) itemView.findViewById(R.id.txt1);
            txt2 = (TextView) view.findViewById(R.id.txt2);
            txt3 = (TextView) view.findViewById(R.id.txt3);
            txt4 = (TextView) view.findViewById(R.id.txt4);
            txt5 = (TextView) view.findViewById(R.id.txt5);
            // Whole-row taps go to onClick, which passes the adapter position, possibly
            // RecyclerView.NO_POSITION (-1), to the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener1.onPositionClicked(v, getAdapterPosition());
        }
    }
}
