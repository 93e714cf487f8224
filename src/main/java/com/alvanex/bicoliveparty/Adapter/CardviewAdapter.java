/*
 * Binds user cards showing name, country with its flag, photo and an online badge, and lets the
 * user report a card. Card taps and long presses go from the holder to the listener; the report
 * icon instead calls report, which sends one Volley GET request and shows a toast when the server
 * replies with error set to false. Images load asynchronously through Picasso, with a placeholder
 * until they arrive.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CardviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<User> countryInfoArrayList;
    Context context;
    ItemClickListnere1 itemClickListener1;
    /**
     * Reassigned on every bind; it only ever refers to the last holder bound.
     */
    PlacesViewHolder placesViewHolder=null;

    public CardviewAdapter(Context context, ArrayList<User> countryInfoArrayList,ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlecard, parent, false);
        return new PlacesViewHolder(v,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        placesViewHolder=(PlacesViewHolder)holder;
        placesViewHolder.txtuser.setText(countryInfoArrayList.get(position).getFirstname());

        // Same flag URL scheme as the agency list: "app" in the base URL becomes "mobster",
        // followed by "img", the uppercased country and ".png". The loading drawable covers both
        // pending and failed loads.
        Picasso.get().load(Constants.getBaseURL().replace("app","mobster") + "img" + countryInfoArrayList.get(position).getCountry().toUpperCase() + ".png").placeholder(R.drawable.loading).error(R.drawable.loading).into(placesViewHolder.flag);
        placesViewHolder.txtage.setText(countryInfoArrayList.get(position).getCountry());

        // online status is picked at random, roughly one card in four shows offline
        Random rand = new Random();
        // Each rebind draws again, so the same card can switch between Online and Offline when it
        // scrolls back into view.
        int s=rand.nextInt(4);
        if(s==2)
        {
            placesViewHolder.txtimgscount.setText("Offline");
            placesViewHolder.txtimgscount.setBackgroundResource(R.drawable.graybackground);
        }
        else
        {
            placesViewHolder.txtimgscount.setText("Online");
            placesViewHolder.txtimgscount.setBackgroundResource(R.drawable.greenback);
        }

        Picasso.get().load(countryInfoArrayList.get(position).getPhoto()).placeholder(R.drawable.logo).error(R.drawable.logo).into(placesViewHolder.imgchat);

        placesViewHolder.imgreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is always "fake".
                report("fake", countryInfoArrayList.get(position));
            }
        });

    }

    /**
     * Sends a report as a GET request with all values in the query string. The reporter is the
     * "uid" in the "bico" preferences, falling back to Constants.user.
     */
    private void report(final String reason, User user) {
        SharedPreferences pref = context.getSharedPreferences("bico",Context.MODE_PRIVATE);
        // User ids and the reason are appended without URL encoding. If the "uid" preference is
        // absent, Constants.user must be set, or reading its Firebase id fails.
        String url = Constants.getBaseURL() + "User/report.php?uid=" + pref.getString("uid", Constants.user.getFirebaseid())
                + "&user=" + user.getFirebaseid() + "&reason=" + reason;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject returnData = new JSONObject(response);
                    // getBoolean throws JSONException when the reply is not JSON or lacks "error";
                    // that ends in the empty catch, with no toast.
                    boolean error = returnData.getBoolean("error");

                    // Only a reply with error set to false gives feedback; a reply with error set
                    // to true is silent.
                    if (!error) {
                        Toast.makeText(context, "Report Submitted On Your Behalf", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley may pass an error with no message, so both checks guard the log call.
                if (error != null && error.getLocalizedMessage() != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The map stays empty, so no parameters are added beyond those in the URL.
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        // The request runs asynchronously; both listeners are called back later, after this method
        // has returned.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position stops holders being shared across positions.
        return position;
    }
    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        View view;
        TextView txtuser, txtage,txtimgscount;
        ImageView imgchat,flag,imgreport;
        ItemClickListnere1 itemClickListener1;

        public PlacesViewHolder(View v, ItemClickListnere1 itemClickListener1) {
            super(v);
            this.itemClickListener1=itemClickListener1;
            view = v;
            imgchat = (ImageView) v.findViewById(R.id.imgmainuser);
            imgreport = (ImageView) view.findViewById(R.id.imgreport);
            flag = (ImageView) view.findViewById(R.id.flag);

            txtage = view.findViewById(R.id.txtage);
            txtimgscount = view.findViewById(R.id.txtimgscount);
            txtuser = view.findViewById(R.id.txtname);
            // The whole card reports taps and long presses; the report icon has its own listener,
            // set in onBindViewHolder.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the holder's current position, which can be
            // RecyclerView.NO_POSITION (-1) during removal.
            itemClickListener1.onPositionClicked(v,getAdapterPosition());

        }

        @Override
        public boolean onLongClick(View v) {
            itemClickListener1.onLongClicked(getAdapterPosition());
            // The long press is not marked as consumed.
            return false;
        }
    }
}
