/*
 * Shows one row per stored result code, each marking which of three slots won. RecyclerView sizes
 * the list from the stored list and binds each row by position, reusing ViewHolder instances that
 * cache the three slot views. The code is matched ignoring case: "a", "b" or "c" picks the first,
 * second or third slot as the winner, and the other two are shown as losers.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

public class AdapterGameHistory extends RecyclerView.Adapter<AdapterGameHistory.ViewHolder> {
    private Context context;
    /**
     * One result code per row, owned by the caller; getItemCount reads its size, so rows follow
     * whatever the list holds when RecyclerView next asks.
     */
    ArrayList<String> uidPositions;

    public interface OnSeatClickListener {
        void onSeatClick(int seatPosition);
    }

    public AdapterGameHistory(Context context, ArrayList<String> uidPositions) {
        this.context = context;
        this.uidPositions = uidPositions;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gamehistory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // For example, a code of "B" lowercases to "b", so txt2 gets "Win" on pinkback while txt1
        // and txt3 get "Fail" on greenback. A null entry throws NullPointerException here.
        if (uidPositions.get(position).toLowerCase().equals("a")) {
            holder.txt1.setText("Win");
            holder.txt2.setText("Fail");
            holder.txt3.setText("Fail");
            holder.txt1.setBackgroundResource(R.drawable.pinkback);
            holder.txt2.setBackgroundResource(R.drawable.greenback);
            holder.txt3.setBackgroundResource(R.drawable.greenback);
        } else if (uidPositions.get(position).toLowerCase().equals("b")) {
            holder.txt2.setBackgroundResource(R.drawable.pinkback);
            holder.txt1.setBackgroundResource(R.drawable.greenback);
            holder.txt3.setBackgroundResource(R.drawable.greenback);
            holder.txt1.setText("Fail");
            holder.txt2.setText("Win");
            holder.txt3.setText("Fail");
        } else if (uidPositions.get(position).toLowerCase().equals("c")) {
            holder.txt1.setText("Fail");
            holder.txt2.setText("Fail");
            holder.txt3.setText("Win");
            holder.txt3.setBackgroundResource(R.drawable.pinkback);
            holder.txt2.setBackgroundResource(R.drawable.greenback);
            holder.txt1.setBackgroundResource(R.drawable.greenback);
        }

    }


    @Override
    public int getItemCount() {
        return uidPositions.size();
    }

    /**
     * Caches the three slot views once per inflated row, so binding skips repeated findViewById
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt1;
        TextView txt2;
        TextView txt3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt1 = itemView.findViewById(R.id.txt1);
            txt2 = itemView.findViewById(R.id.txt2);
            txt3 = itemView.findViewById(R.id.txt3);

        }

    }


}
