/*
 * Shows Teammessage entries as top-up rows, reusing the entry fields for other purposes. The title
 * fills the name, the message fills the secondary line, the timestamp is labelled as an ID, and
 * the url field builds the avatar image address. Each holder receives the click listener when it
 * is created and reports tapped positions to it, so binding never touches listeners. Binding reads
 * the shared list by position, so that list must not change without notifying the adapter.
 */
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
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Teammessage;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    Context context;

    TopupAdapter.PlacesViewHolder placesViewHolder=null;

    ArrayList<Teammessage>countryInfoArrayList;

    ItemClickListnere1 itemClickListener1;


    public TopupAdapter(Context context, ArrayList<Teammessage> countryInfoArrayList,ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList=countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_topup,parent,false);
        return new TopupAdapter.PlacesViewHolder(view,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates PlacesViewHolder instances.
        placesViewHolder=(TopupAdapter.PlacesViewHolder)holder;

        placesViewHolder.txtuser.setText(countryInfoArrayList.get(position).getTitle());
        placesViewHolder.txtlastmsg.setText(countryInfoArrayList.get(position).getMsg());
        // The timestamp value is shown as the ID; a timestamp of "1042" displays as "ID: 1042".
        placesViewHolder.txtid.setText("ID: "+countryInfoArrayList.get(position).getTimestamp());
        // The address is the base URL with every "app" replaced by "mobster", followed by "img",
        // the upper-cased url and ".png"; a url of "ng" therefore ends in "imgNG.png". toUpperCase
        // uses the default locale, and a null url throws NullPointerException here.
        Picasso.get().load(Constants.getBaseURL().replace("app","mobster")+"img"+countryInfoArrayList.get(position).getUrl().toUpperCase()+".png").placeholder(R.drawable.logo).error(R.drawable.logo).into(placesViewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position){ return position; }


    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public PlacesViewHolder(@NonNull View view,ItemClickListnere1 itemClickListener1) {
            super(view);
            this.itemClickListener1=itemClickListener1;
            this.view=view;
            imgchat=(ImageView)this.view.findViewById(R.id.imgselect);

            lrncontainer=(LinearLayout)this.view.findViewById(R.id.lrncontainer);
            txtlastmsg=(TextView)this.view.findViewById(R.id.txtMessage);
            txtid=(TextView)this.view.findViewById(R.id.txtid);
            txtdate=(TextView)this.view.findViewById(R.id.txtdate);
            txttime=(TextView)this.view.findViewById(R.id.txtnotification);
            txtuser=(TextView)this.view.findViewById(R.id.txtName);
            imageView=(CircleImageView)this.view.findViewById(R.id.icon_avata);

            // The row-level listener is attached once per holder, not on every bind.
            this.view.setOnClickListener(this);



        }

        View view;
        ImageView imgchat;
        TextView txtlastmsg;
        TextView txtid;
        TextView txtdate;
        TextView txttime;
        TextView txtuser;
        ItemClickListnere1 itemClickListener1;

        CircleImageView imageView;

        LinearLayout lrncontainer;

        @Override
        public void onClick(View v) {

            // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while
            // layout is pending.
            itemClickListener1.onPositionClicked(v,getAdapterPosition());


        }
    }

}
