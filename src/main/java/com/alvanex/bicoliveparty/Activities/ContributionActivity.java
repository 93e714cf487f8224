/*
 * Ranks the senders of gifts to one user. That user's id arrives as the "id" intent extra,
 * getgiftinglist fetches the gifts they received, and each gift name is turned into a point value
 * that is summed per sender uid. Each sender's running total is kept as a decimal string in the
 * gift field of their Gifting entry. The list is then sorted highest first and passed to
 * GiftingAdapter, which shares the giftings list. The progiftingprogress bar is visible only while
 * the request is running.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.GiftingAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gifting;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContributionActivity extends AppCompatActivity {
    RecyclerView recylergifting;
    /**
     * Holds one entry per sender uid after a load. Its gift field stores that sender's summed
     * points rather than a gift name.
     */
    ArrayList<Gifting> giftings=new ArrayList<>();
    GiftingAdapter giftingAdapter;
    ProgressBar progressbargifting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribution);
        recylergifting=findViewById(R.id.recylergifting);
        progressbargifting=findViewById(R.id.progiftingprogress);

        recylergifting.setLayoutManager(new LinearLayoutManager(this));
        giftingAdapter = new GiftingAdapter(this,giftings, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View v, int pos) {

            }

            @Override
            public void onLongClicked(int pos) {

            }
        });
        recylergifting.setAdapter(giftingAdapter);
        // The id passed here is the receiver's uid, so the screen always ranks the senders to one
        // receiver.
        getgiftinglist(getIntent().getStringExtra("id"));
    }

    /**
     * Each record needs the keys giftid, name, thumb, level, gift, time, uniqid, type and uid. A
     * missing key stops processing through the JSONException toast, and records already merged
     * stay in the list.
     */
    public void getgiftinglist(String id) {
        progressbargifting.setVisibility(View.VISIBLE);

        String url = Constants.getBaseURL()+"Gifting/getreceivergifting.php?uid="+id;

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The list is cleared at the top of every reply, so calling this again rebuilds
                // the ranking instead of adding to old totals.
                giftings.clear();
                progressbargifting.setVisibility(View.GONE);

                try {
                    JSONObject obj = new JSONObject(response);

                    boolean error = obj.getBoolean("error");

                    if (!error)
                    {
                        JSONObject recordOBj=obj.getJSONObject("records");

                        JSONArray jsa=recordOBj.getJSONArray("records");

                        for (int i=0;i<jsa.length();i++)
                        {
                            String giftid=jsa.getJSONObject(i).getString("giftid");
                            String name=jsa.getJSONObject(i).getString("name");
                            String thumb=jsa.getJSONObject(i).getString("thumb");
                            String level=jsa.getJSONObject(i).getString("level");
                            String gift=jsa.getJSONObject(i).getString("gift");
                            String time=jsa.getJSONObject(i).getString("time");
                            String uniqid=jsa.getJSONObject(i).getString("uniqid");
                            String type=jsa.getJSONObject(i).getString("type");
                            String uid=jsa.getJSONObject(i).getString("uid");

                            long giftValue=0;
                            // The parsed weekday is only logged; if "time" does not match the
                            // pattern, the ParseException is logged and the record is still
                            // counted.
                            SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
                            try {
                                int dayOfWeek = sdf.parse(time).getDay();
                                Log.e("contributionTime", ""+dayOfWeek);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Log.e("contriTimeExcp", ""+e.getMessage() );
                            }

                            // Gift names that match no case add 0 points, but their sender still
                            // gets an entry and appears in the ranking.
                            switch (gift){
                                case "Bell" : giftValue = 1; break;
                                case "Heart" :giftValue = 5; break;
                                case "Flower" :giftValue = 10; break;
                                case "Cat" :giftValue = 20; break;
                                case "Love Emoji" :giftValue = 50; break;
                                case "Apple Juice" :giftValue = 200; break;
                                case "Monkey" :giftValue = 200; break;
                                case "Angry Mood" :giftValue = 300; break;
                                case "Red Sparrow" :giftValue = 500; break;
                                case "Magician" :giftValue = 500; break;
                                case "Celebration" :giftValue = 1000; break;
                                case "Ice Cream" :giftValue = 1000; break;
                                case "Red Hearts" :giftValue = 2000; break;
                                case "Mr Bico" :giftValue = 2000; break;
                                case "Cute Cat" :giftValue = 3000; break;
                                case "Purpose" :giftValue = 5000; break;
                                case "For You" :giftValue = 5000; break;
                                case "Happy Birthday" :giftValue = 20000; break;
                                case "Love Birds" :giftValue = 10000; break;
                                case "Love" :giftValue = 30000; break;
                                case "Enjoy" :giftValue = 50000; break;
                            }

                            // A linear search by uid finds the sender's existing entry; index
                            // stays -1 when this is the first record from that sender.
                            int index=-1;
                            for (int j=0;j<giftings.size();j++)
                            {
                                if (giftings.get(j).getUid().equals(uid)) {
                                    index=j;
                                    break;
                                }
                            }

                            // For example, if uid A sends "Heart" and then "Cat", the first record
                            // adds an entry with "5". The second finds that entry and stores 5 +
                            // 20 = "25".
                            if (index!=-1){
                                Long sales=Long.parseLong(giftings.get(index).getGift())+giftValue;
                                giftings.get(index).setGift(""+sales);
                            }
                            else
                                giftings.add(new Gifting(giftid,name,thumb,level,uid,uniqid,""+giftValue, time, type));
                        }

                        // Totals are parsed as Integer before comparing, so "200" ranks above "50"
                        // numerically, whereas string order would put "50" first.
                        Collections.sort(giftings, new Comparator<Gifting>() {
                            @Override
                            public int compare(Gifting o1, Gifting o2) {
                                return Integer.valueOf(o2.getGift()).compareTo(
                                        Integer.valueOf(o1.getGift()));
                            }
                        });

                        giftingAdapter.notifyDataSetChanged();
                    }
                    else {
                        Toast.makeText(ContributionActivity.this,getString(R.string.Processingfailed),Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ContributionActivity.this, "Json"+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbargifting.setVisibility(View.GONE);
                if (error!=null) {
                    Log.e("error",""+error.getLocalizedMessage());
                }
                Toast.makeText(ContributionActivity.this,getString(R.string.Processingfailed),Toast.LENGTH_SHORT).show();
            }
        });
        // Timeout of 5000 ms with one retry; when both attempts fail, the error listener hides the
        // progress bar and shows the Processingfailed toast.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        MySingleton.getInstance(this).addToRequestQueue(request);
    }
}
