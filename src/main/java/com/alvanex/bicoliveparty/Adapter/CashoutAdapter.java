/*
 * Shows cash-out records as rows with an invoice label, status, diamond amount and a formatted
 * date. Only a tap on the status text is wired to the listener, which receives the holder's
 * current adapter position.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Cashout;
import com.alvanex.bicoliveparty.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CashoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Cashout> countryInfoArrayList;
    Context context;
    ItemClickListnere1 itemClickListener1;
    /**
     * Reassigned by each bind, so it refers only to the most recent holder.
     */
    PlacesViewHolder placesViewHolder=null;
    public CashoutAdapter(Context context, ArrayList<Cashout> countryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cashoutsingle, parent, false);
        return new PlacesViewHolder(v,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        placesViewHolder=(PlacesViewHolder)holder;

        // The invoice label is the literal prefix "Invoice tw" followed by the record id, so id 57
        // shows "Invoice tw57".
        placesViewHolder.txtinvoice.setText("Invoice tw"+countryInfoArrayList.get(position).getId());
        placesViewHolder.txtstatus.setText(countryInfoArrayList.get(position).getStatus());
        placesViewHolder.txtdimonds.setText(countryInfoArrayList.get(position).getDimonds()+" ");

        // time is stored in seconds
        Calendar calendar = Calendar.getInstance();
        // The 1000L factor makes the multiplication long, so large second counts do not overflow
        // int before becoming milliseconds.
        calendar.setTimeInMillis(countryInfoArrayList.get(position).getTime()*1000L);
        // The pattern gives the full month name, the day without padding and a four-digit year, in
        // the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy");
        placesViewHolder.txtdate.setText(""+sdf.format(calendar.getTime()));


    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are not reused across positions.
        return position;
    }
    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener  {
        View view;
        TextView txtdimonds, txtstatus,txtdate,txtinvoice;
        ItemClickListnere1 itemClickListener1;

        public PlacesViewHolder(View v, ItemClickListnere1 itemClickListener1) {
            super(v);
            this.itemClickListener1=itemClickListener1;
            view = v;
            txtdimonds = (TextView) v.findViewById(R.id.headingdiamondsidone);


            txtstatus = view.findViewById(R.id.txtstatus);
            txtdate = view.findViewById(R.id.dateidone);
            txtinvoice = view.findViewById(R.id.invoiceidone);
            // Only the status text is clickable; the row view has no click or long-click listener
            // registered.
            txtstatus.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            itemClickListener1.onPositionClicked(v,getAdapterPosition());

        }

        @Override
        public boolean onLongClick(View v) {
            itemClickListener1.onLongClicked(getAdapterPosition());
            return false;
        }
    }
}
