/*
 * Rows bind ChatFriend fields straight from the model, where the last-message date and unread
 * count arrive as strings parsed to numbers during binding. getDate turns a millisecond timestamp
 * into "Today", "Yesterday" or a full date, each followed by a time. The holder wires its tap and
 * long-press handlers once when created, while the avatar handler, the selection icon and the
 * unread badge are set on every bind.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Activities.SingleProfileActivity;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.ChatFriend;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows chat partners with name, last message, date and unread badge. A tap or a long press on a
 * row reports its adapter position, and a tap on the avatar opens the profile.
 */
public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    ArrayList<ChatFriend> countryInfoArrayList;
    ItemClickListnere1 itemClickListener1;
    FriendsListAdapter.PlacesViewHolder placesViewHolder=null;

    public FriendsListAdapter(Context context, ArrayList<ChatFriend> countryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }

    /**
     * Classifies by comparing dd-MM-yyyy strings of the message time, today and yesterday, so
     * calendar days decide, not elapsed hours: a message at 23:50 yesterday read at 00:10 shows as
     * Yesterday. hh is the 12-hour field with no AM/PM marker, so 21:30 reads 09:30; older
     * messages show the full day followed by that time.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Subtracting one calendar day crosses month and year boundaries, since Calendar rolls the
        // other fields over.
        yesterday.add(Calendar.DATE, -1);

        String date;

        String d = DateFormat.format("dd-MM-yyyy", cal).toString();
        String time1 = DateFormat.format("hh:mm", cal).toString();
        String d2 = DateFormat.format("dd-MM-yyyy", today).toString();
        String d3 = DateFormat.format("dd-MM-yyyy", yesterday).toString();

        if (d.equals(d2)) {
            date = "Today " + time1;
        } else if (d.equals(d3)) {
            date = "Yesterday " + time1;
        } else {
            date = d + " " + time1;
        }

        return date;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_friend, parent, false);

        return new FriendsListAdapter.PlacesViewHolder(view,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        placesViewHolder=((FriendsListAdapter.PlacesViewHolder)holder);

        placesViewHolder.txtuser.setText(countryInfoArrayList.get(position).name);
        placesViewHolder.txtlastmsg.setText(countryInfoArrayList.get(position).lastmsg);

        // A null date leaves the date view with whatever text it already holds.
        if (countryInfoArrayList.get(position).lastmsgdate != null) {
            // lastmsgdate must be decimal milliseconds; any other text makes Long.parseLong throw
            // NumberFormatException.
            placesViewHolder.txtdate.setText(getDate(Long.parseLong(countryInfoArrayList.get(position).lastmsgdate)));
        }

        // A blank photo skips loading, so the avatar keeps the layout's default image.
        if(countryInfoArrayList.get(position).photo.trim().length()>0) {

            Picasso.get().load(countryInfoArrayList.get(position).photo).placeholder(R.drawable.logo)
                    .error(R.drawable.logo).into(placesViewHolder.imageView);
        }

        placesViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SingleProfileActivity.class).putExtra("uid",countryInfoArrayList.get(position).userid));
            }
        });

        // The selection icon shows on the rows selected for deletion.
        placesViewHolder.imgchat.setVisibility(countryInfoArrayList.get(position).deleteable ? View.VISIBLE : View.GONE);

        // A null count leaves the badge as it is; "0" or a negative count hides it, and "5" shows
        // 5. Non-numeric text makes parseInt throw.
        if (countryInfoArrayList.get(position).unreadcount != null) {

            if (Integer.parseInt(countryInfoArrayList.get(position).unreadcount) > 0) {
                placesViewHolder.txttime.setVisibility(View.VISIBLE);
                placesViewHolder.txttime.setText(countryInfoArrayList.get(position).unreadcount);
            } else {
                placesViewHolder.txttime.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    /**
     * Each position gets its own view type, so a holder is only bound at one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        LinearLayout lrncontainer;
        CircleImageView imageView;
        ImageView imgchat;
        TextView txttime,txtlastmsg,txtuser,txtdate;
        ItemClickListnere1 itemClickListener1;
        View view;

        public PlacesViewHolder(View layoutView,ItemClickListnere1 itemClickListener1) {
            super(layoutView);
            this.itemClickListener1=itemClickListener1;
            view=layoutView;

            imgchat=(ImageView)view.findViewById(R.id.imgselect);
            lrncontainer=(LinearLayout)view.findViewById(R.id.lrncontainer);
            txtlastmsg=(TextView)view.findViewById(R.id.txtMessage);
            txtdate=(TextView)view.findViewById(R.id.txtdate);
            txttime=(TextView)view.findViewById(R.id.txtnotification);
            txtuser=(TextView)view.findViewById(R.id.txtName);
            imageView=(CircleImageView)view.findViewById(R.id.icon_avata);
            // The holder itself handles taps and reports the adapter position current at tap time.
            view.setOnClickListener(this);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener1.onLongClicked(getAdapterPosition());
                    // Returning true consumes the long press, so releasing the finger does not
                    // also fire the tap handler.
                    return true;
                }
            });

        }

        @Override
        public void onClick(View view) {
            itemClickListener1.onPositionClicked(view,getAdapterPosition());
        }
    }

}
