/*
 * Renders comment rows in which the author's name is highlighted and the row background is chosen
 * from the comment text and the author's rank. The level string supplies both the displayed level
 * number and the rank name; comments containing "@@Send" take precedence over rank styling. Row
 * taps go from the holder to the listener with its current adapter position.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Comment> countryInfoArrayList;
    Context context;
    ItemClickListnere1 itemClickListener1;
    /**
     * Reassigned on each bind, so it points only at the last bound holder.
     */
    PlacesViewHolder placesViewHolder=null;


    public CommentAdapter(Context context, ArrayList<Comment> countryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlecmnt, parent, false);
        return new PlacesViewHolder(v,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        placesViewHolder=(PlacesViewHolder)holder;
        // Ends up holding the rank name, or stays empty when the level has no "@", which leads to
        // the default background below.
        String level = "";
        // level has the form "<number>@<rank name>"
        if (countryInfoArrayList.get(position).getLevel().contains("@")) {
            // For "12@Knight" the badge shows "Lv 12", and level then becomes "Knight" for the
            // background choice.
            level = countryInfoArrayList.get(position).getLevel().split("@")[0];
            placesViewHolder.txtlevel.setText("Lv " + level);
            level = countryInfoArrayList.get(position).getLevel().split("@")[1];
            placesViewHolder.txtcmnt.setTextColor(Color.WHITE);
        } else {
            // Without a level the comment text is green and both the badge and its background are
            // hidden.
            placesViewHolder.txtcmnt.setTextColor(Color.parseColor("#049C64"));
            placesViewHolder.levelback.setVisibility(View.GONE);
            placesViewHolder.txtlevel.setVisibility(View.GONE);
        }
        SpannableString spannableString = new SpannableString(countryInfoArrayList.get(position).getName() + " : " +
                countryInfoArrayList.get(position).getComment());

        ForegroundColorSpan fcsred = new ForegroundColorSpan(Color.parseColor("#FFC107"));
        // The colour span covers only the name's characters, from 0 up to the name length; the " :
        // " separator and the comment keep the view's text colour.
        spannableString.setSpan(fcsred, 0, countryInfoArrayList.get(position).getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String msg = countryInfoArrayList.get(position).getComment();

        // This check comes first, so a comment containing "@@Send" gets the pink background
        // whatever the rank. Every "@@" is removed, so "@@Send rose" is shown as "Send rose".
        if (countryInfoArrayList.get(position).getComment().contains("@@Send")) {
            msg = countryInfoArrayList.get(position).getComment().replace("@@", "");
            placesViewHolder.rlbk.setBackgroundResource(R.drawable.pinkback);
        } else if (level.toUpperCase().startsWith("KING")) {
            placesViewHolder.rlbk.setBackgroundResource(R.drawable.yellowback);
        } else if (level.toUpperCase().startsWith("KNIGHT")) {
            placesViewHolder.rlbk.setBackgroundResource(R.drawable.vip1cmntback);
        } else if (level.toUpperCase().startsWith("VISCOUNT")) {
            placesViewHolder.rlbk.setBackgroundResource(R.drawable.vip2cmntback);
        } else if (level.toUpperCase().startsWith("COUNT")) {
            placesViewHolder.rlbk.setBackgroundResource(R.drawable.vip3cmntback);
        } else if (level.toUpperCase().startsWith("MARQUIS")) {
            placesViewHolder.rlbk.setBackgroundResource(R.drawable.vip4cmntback);
        } else{
            placesViewHolder.rlbk.setBackgroundResource(R.drawable.commentback);
        }
        // Rebuilt with msg so that the stripped text is shown; the same span object is applied
        // again to the name range.
        spannableString = new SpannableString(countryInfoArrayList.get(position).getName() + " : " + msg);
        spannableString.setSpan(fcsred, 0, countryInfoArrayList.get(position).getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        placesViewHolder.txtcmnt.setText(spannableString);
        // Logs the uppercased rank under the tag "error" on every bind.
        Log.e("error", "" + level.toUpperCase());

    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a separate view type, so holders are only reused
        // for the same position.
        return position;
    }
    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        View view;
        TextView txtcmnt,txtuser,txtlevel;
        RelativeLayout rlbk;
        ImageView levelback;

        ItemClickListnere1 itemClickListener1;
        public PlacesViewHolder(View v,  ItemClickListnere1 itemClickListener1) {
            super(v);
            view = v;
            this.itemClickListener1=itemClickListener1;
            txtcmnt =  v.findViewById(R.id.cmnt);
            txtlevel =  view.findViewById(R.id.level);
            txtuser =  view.findViewById(R.id.user);
            rlbk =  view.findViewById(R.id.rlbk);
            levelback =  view.findViewById(R.id.levelback);
            // The whole row is clickable; the listener receives the holder's current adapter
            // position, which can be RecyclerView.NO_POSITION (-1) during removal.
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            itemClickListener1.onPositionClicked(v,getAdapterPosition());

        }

    }
}
