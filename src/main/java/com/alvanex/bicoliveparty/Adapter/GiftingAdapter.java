/*
 * Binds a list of Gifting entries to rows showing a thumbnail, name, level and a "Contributions"
 * count, and turns two taps into actions. Tapping the thumbnail opens SingleProfileActivity with
 * the entry's uid. Tapping the lrncn layout calls setfriendrequest, which builds a GET URL from
 * the stored user id and the entry's uid and queues it on the shared Volley queue. Taps elsewhere
 * on a row go to the ItemClickListnere1 given to the constructor, with the holder's adapter
 * position.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Activities.SingleProfileActivity;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gifting;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Gifting> countryInfoArrayList = new ArrayList<>();
    /**
     * Reassigned on every bind, so it only ever refers to the holder bound last; the click
     * listeners below capture the position instead of reading this field.
     */
    GiftingAdapter.PlacesViewHolder placesViewHolder = null;
    ItemClickListnere1 itemClickListener1;


    /**
     * The list is stored by reference, so changes the caller makes to it appear here only after
     * the caller notifies the adapter.
     */
    public GiftingAdapter(Context applicationContext, ArrayList<Gifting> countryInfoArrayList,
                        ItemClickListnere1 itemClickListener1) {

        context = applicationContext;

        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1 = itemClickListener1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlegiftlayout, parent, false);

        return new GiftingAdapter.PlacesViewHolder(view, itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever creates PlacesViewHolder.
        placesViewHolder = (GiftingAdapter.PlacesViewHolder) holder;


        // If the thumbnail cannot be loaded, Picasso shows the call drawable instead.
        Picasso.get().load(countryInfoArrayList.get(position).getThumb())
                .error(R.drawable.call)
                .into(placesViewHolder.ivFamousPlace);

        placesViewHolder.txttitle.setText(countryInfoArrayList.get(position).getName());
        placesViewHolder.livestatus.setText(countryInfoArrayList.get(position).getLevel());
        placesViewHolder.talntcoins.setText("Contributions "+countryInfoArrayList.get(position).getGift());

        placesViewHolder.ivFamousPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured when this row was bound, so the uid comes from
                // whatever entry sat at that index at bind time.
                context.startActivity(new Intent(context, SingleProfileActivity.class).putExtra("uid",countryInfoArrayList.get(position).getUid()));

            }
        });

        placesViewHolder.lrncn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the follow request for this row's user; the outcome is reported only as a
                // toast or a log line.
                setfriendrequest(countryInfoArrayList.get(position).getUid());
            }
        });
    }

    /**
     * Sends a GET to Friend/createfriend.php with the current user's uid and fuid as query
     * parameters.
     */
    public void setfriendrequest(final String fuid) {
        // The current user's id comes from the "bico" preferences, falling back to
        // Constants.user's firebase id. The fallback argument is evaluated before getString runs,
        // so Constants.user must be non-null even when the preference is set. Both ids are
        // appended to the query string as they are.
        String url = Constants.getBaseURL() + "Friend/createfriend.php?uid=" + context.getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&friendsuid=" + fuid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parses the body as a JSON object and shows the toast only when its
                            // "error" field is false; a body that is not JSON or lacks that field
                            // throws JSONException, which is caught, so nothing is shown.
                            JSONObject jsonObjects = new JSONObject(response);
                            if(!jsonObjects.getBoolean("error")){
                                Toast.makeText(context, "Follow Successfully", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {

                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server failures are only logged, with no message to the user.
                        if (error != null)
                            Log.e("error", "" + error.getLocalizedMessage());
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                // No body parameters are sent; everything the server needs travels in the URL
                // query.
                Map<String, String> params = new HashMap<String, String>();


                return params;
            }
        };
        // Allows 20000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }
    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        TextView talntcoins, txttitle,livestatus;
        ItemClickListnere1 itemClickListener1;
        ImageView ivFamousPlace;
        LinearLayout lrncn;


        public PlacesViewHolder(View itemView, ItemClickListnere1 itemClickListener) {
            super(itemView);
            this.itemClickListener1 = itemClickListener;
            this.view = itemView;

            talntcoins = (TextView) itemView.findViewById(R.id.talntcoins);
            ivFamousPlace = (ImageView) view.findViewById(R.id.imageview);
            txttitle = (TextView) view.findViewById(R.id.name);
            livestatus = (TextView) view.findViewById(R.id.onlinestatus);
            lrncn = (LinearLayout) view.findViewById(R.id.lrncn);
            // Taps on the whole row reach onClick below; the thumbnail and lrncn get their own
            // listeners in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
            // longer in the adapter, so the listener may receive -1.
            itemClickListener1.onPositionClicked(v, getAdapterPosition());
        }
    }
}
