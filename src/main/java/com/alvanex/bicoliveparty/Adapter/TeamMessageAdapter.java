/*
 * Lists Teammessage entries as rows with a title and message text, using the rc_item_message_team
 * layout. Binding only copies the two strings into the row, and the rows get no click handling.
 * openWebPage is a separate helper that opens a URL through the adapter's context.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Modal.Teammessage;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

public class TeamMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    Context context;

    TeamMessageAdapter.PlacesViewHolder placesViewHolder=null;

    ArrayList<Teammessage>countryInfoArrayList;
    boolean isglobal=false;


    public TeamMessageAdapter(Context context, ArrayList<Teammessage> countryInfoArrayList,boolean isglobal) {
        this.context = context;
        this.countryInfoArrayList=countryInfoArrayList;
        this.isglobal=isglobal;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message_team,parent,false);
        return new TeamMessageAdapter.PlacesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates PlacesViewHolder instances.
        placesViewHolder=(TeamMessageAdapter.PlacesViewHolder)holder;

        placesViewHolder.txtmsg.setText(countryInfoArrayList.get(position).getMsg());
        placesViewHolder.txttitle.setText(countryInfoArrayList.get(position).getTitle());

    }
    /**
     * Opens url in whichever installed app handles ACTION_VIEW for it, and adds a scheme when the
     * string has none.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://" + url);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

        // resolveActivity returns null when no activity can handle the intent, so startActivity is
        // skipped rather than throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
           context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }


    public static class PlacesViewHolder extends RecyclerView.ViewHolder{

        public PlacesViewHolder(@NonNull View view) {
            super(view);
            this.view=view;
            txtmsg=(TextView)this.view.findViewById(R.id.txtmsg);
            txttitle=(TextView)this.view.findViewById(R.id.txttitle);
            msgimg=(ImageView) this.view.findViewById(R.id.imgmsg);



        }

        View view;
        TextView txtmsg;
        TextView txttitle;
        ImageView msgimg;


    }

}
