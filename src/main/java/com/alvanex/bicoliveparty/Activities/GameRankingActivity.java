/*
 * Shows a leaderboard from two POST requests, one filling the daily list and one the weekly list.
 * The selected list is split into a three-person podium (thumbnail, first name, abbreviated coin
 * count) and a scrolling list of everyone else. The dailytab chooses which list is shown. The
 * richesttab re-sorts both lists, by coin on its first tab and by getLimit otherwise, then
 * redraws. Every redraw goes through updatedaily, which refills the users list the RankingAdapter
 * was built on, so that list must stay the same object.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.RankingAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameRankingActivity extends AppCompatActivity {

    /**
     * Backing list of the RankingAdapter: it holds ranking entries from fourth place on, so row
     * positions index into it and not into daily or weekly.
     */
    ArrayList<User> users = new ArrayList<>();
    /**
     * Filled by Fetch and Fetchweekly, in server order until a richesttab selection sorts them.
     */
    ArrayList<User> daily = new ArrayList<>();
    ArrayList<User> weekly = new ArrayList<>();
    /**
     * richesttab picks the sort key; dailytab picks which ranking is on screen.
     */
    TabLayout richesttab, dailytab;
    RecyclerView recyler;
    CircleImageView imgtopper1, imgtopper2, imgtopper3;
    TextView txtusername1, txtusername2, txtusername3, txtcoin1, txtcoin2, txtcoin3;

    /**
     * Shortens a count to one decimal plus a suffix from thousands up, using floor(log10) to pick
     * the group of three digits; the fractional part of the Number is dropped by longValue.
     */
    public String prettyCount(Number number) {

        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};

        long numValue = number.longValue();

        // For 0 the logarithm is negative infinity, which casts to Integer.MIN_VALUE; for a
        // negative value it is NaN, which casts to 0; both fall to the plain branch.
        int value = (int) Math.floor(Math.log10(numValue));

        int base = value / 3;

        // longValue stays below 10^19, so value is at most 18 and base at most 6, always a valid
        // suffix index.
        if (value >= 3 && base < suffix.length) {

            // 15300 gives value 4 and base 1, so 15300 / 1000 = 15.3 and the result is "15.3k";
            // 1234567 gives base 2 and "1.2M".
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];

        } else {

            // Below 1000 the number is printed whole with grouping, e.g. 999 stays "999".
            return new DecimalFormat("#,##0").format(numValue);

        }

    }

    ProgressBar progressbar;
    RankingAdapter userAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_ranking);
        // Replaced before the adapter is built, so the adapter and updatedaily share this one list
        // object.
        users = new ArrayList<>();
        richesttab = findViewById(R.id.tabrichest);
        dailytab = findViewById(R.id.tabdaily);
        recyler = findViewById(R.id.recyler);
        imgtopper1 = findViewById(R.id.imgtoper1);
        imgtopper2 = findViewById(R.id.imgtoper2);
        imgtopper3 = findViewById(R.id.imgtoper3);
        txtusername1 = findViewById(R.id.txtusername1);
        txtusername2 = findViewById(R.id.txtusername2);
        txtusername3 = findViewById(R.id.txtusername3);
        txtcoin1 = findViewById(R.id.txtcoin1);
        txtcoin2 = findViewById(R.id.txtcoin2);
        txtcoin3 = findViewById(R.id.txtcoin3);
        progressbar = findViewById(R.id.progiftingprogress);
        recyler.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new RankingAdapter(GameRankingActivity.this, users, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View v, int position) {

                // position counts within users, so position 0 is the fourth-ranked entry.
                startActivity(new Intent(GameRankingActivity.this, SingleProfileActivity.class).putExtra("uid", users.get(position).getFirebaseid()));

            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recyler.setAdapter(userAdapter);
        // Both requests run at once; each redraws the podium when it gets more than three entries
        // and its tab is the one selected.
        Fetch();
        Fetchweekly();

        richesttab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab sorts by coin and any other tab by getLimit; the size check guards
                // updatedaily, which reads the first three entries.
                if (tab.getPosition() == 0) {
                    if (shown().size() > 3) {
                        sortcoin();
                    }
                } else {
                    if (shown().size() > 3) {
                        sortcount();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        dailytab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // Switches the shown ranking without sorting, so it keeps whatever order the
                    // last richesttab selection or the server gave it.
                    if (daily.size() > 3) {
                        updatedaily(daily);
                    }
                } else {
                    if (weekly.size() > 3) {
                        updatedaily(weekly);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    // The ranking of the selected daily or weekly tab.
    private ArrayList<User> shown() {
        return dailytab.getSelectedTabPosition() == 0 ? daily : weekly;
    }

    /**
     * Sorts both rankings in place, highest getLimit first, and shows the selected one.
     * Collections.sort is stable, so ties keep their current order.
     */
    private void sortcount() {

        Comparator<User> order = new Comparator<User>() {
            @Override
            public int compare(User c1, User c2) {
                return Long.valueOf(c2.getLimit()).compareTo(Long.valueOf(c1.getLimit()));
            }

        };
        // Both lists are sorted so that switching dailytab afterwards shows the same ordering.
        Collections.sort(daily, order);
        Collections.sort(weekly, order);
        updatedaily(shown());

    }

    /**
     * Same as sortcount, but ranks by getCoin, highest first, and ties keep their order.
     */
    private void sortcoin() {

        Comparator<User> order = new Comparator<User>() {
            @Override
            public int compare(User c1, User c2) {
                // Arguments are swapped to give descending order; comparing boxed values avoids
                // the overflow a subtraction could cause.
                return Long.valueOf(c2.getCoin()).compareTo(Long.valueOf(c1.getCoin()));
            }

        };
        Collections.sort(daily, order);
        Collections.sort(weekly, order);
        updatedaily(shown());

    }

    // Shows the first three entries on the podium and the rest in the list
    private void updatedaily(ArrayList<User> daily) {

        // Needs at least three entries or get throws IndexOutOfBoundsException; each caller checks
        // for more than three. The parameter shadows the daily field, so this works on whichever
        // list is passed.
        User firsttoper = daily.get(0);
        User secondtoper = daily.get(1);
        User thirdtoper = daily.get(2);
        // A failed or missing thumbnail falls back to the app logo drawable.
        Picasso.get().load(firsttoper.getThumb()).error(R.drawable.logo).into(imgtopper1);
        Picasso.get().load(secondtoper.getThumb()).error(R.drawable.logo).into(imgtopper2);
        Picasso.get().load(thirdtoper.getThumb()).error(R.drawable.logo).into(imgtopper3);

        txtusername1.setText(firsttoper.getFirstname());
        txtusername2.setText(secondtoper.getFirstname());
        txtusername3.setText(thirdtoper.getFirstname());

        // The podium shows coin counts even when the order came from getLimit.
        txtcoin1.setText(prettyCount(firsttoper.getCoin()));
        txtcoin2.setText(prettyCount(secondtoper.getCoin()));
        txtcoin3.setText(prettyCount(thirdtoper.getCoin()));


        // Rebuilt from index 3: with 5 entries, 0–2 go to the podium and 3–4 become the two rows
        // below.
        users.clear();

        for (int i = 3; i < daily.size(); i++) {
            users.add(daily.get(i));
        }

        // Full refresh, since the adapter reads this same users list and its whole content has
        // changed.
        userAdapter.notifyDataSetChanged();


    }

    public void Fetch() {

        // The one progress bar is shared with Fetchweekly, so whichever reply arrives first hides
        // it.
        progressbar.setVisibility(View.VISIBLE);
        // Differs from Fetchweekly only in the ranking query value and in which list and tab it
        // serves.
        String newstitle = Constants.getBaseURL() + "Teenpatti/getranking.php?ranking=86400";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, newstitle, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressbar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing error key throws JSONException and ends in the catch below.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        // Entries sit in an array named records inside an object also named
                        // records.
                        JSONObject records = jsonObject.getJSONObject("records");
                        JSONArray jsonArray = records.getJSONArray("records");
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject obj = jsonArray.getJSONObject(i);

                            // coin arrives as a string and is parsed to long, while level and
                            // count are read as longs; a missing key throws JSONException, and
                            // entries already added stay in daily.
                            User user = new User(
                                    obj.getString("id"),
                                    obj.getString("firstname"),
                                    obj.getString("lastname"),
                                    obj.getString("image"),
                                    obj.getString("thumb"),
                                    obj.getString("email"),
                                    obj.getString("gender"),
                                    obj.getString("diamonds"),
                                    Long.parseLong(obj.getString("coin")),
                                    obj.getString("uniqid"),
                                    obj.getString("type"),
                                    obj.getString("country"),
                                    obj.getString("onlinestatus"),
                                    obj.getString("uid"),
                                    obj.getLong("level"),
                                    obj.getLong("count"),
                                    false);
                            daily.add(user);
                        }

                        // Drawn only while the daily tab is selected, so a late reply does not
                        // replace the weekly view; three or fewer entries only show a toast.
                        if (daily.size() > 3) {
                            if (dailytab.getSelectedTabPosition() == 0) updatedaily(daily);
                        } else {
                            Toast.makeText(GameRankingActivity.this, "Not Much Winners Daily Ranking ", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(GameRankingActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(GameRankingActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // The null check keeps the log call from dereferencing a null error.
                    Log.e("error", "" + error.getLocalizedMessage());
                }
                progressbar.setVisibility(View.GONE);
                Toast.makeText(GameRankingActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
            }
        }) {


        };

        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Handed to the queue held by MySingleton, which sends it and later calls one of the
        // listeners above.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);


    }

    public void Fetchweekly() {

        progressbar.setVisibility(View.VISIBLE);
        // Same flow as Fetch, but fills weekly and answers to the second dailytab tab.
        String newstitle = Constants.getBaseURL() + "Teenpatti/getranking.php?ranking=604800";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, newstitle, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressbar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        JSONObject records = jsonObject.getJSONObject("records");
                        JSONArray jsonArray = records.getJSONArray("records");
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject obj = jsonArray.getJSONObject(i);

                            User user = new User(
                                    obj.getString("id"),
                                    obj.getString("firstname"),
                                    obj.getString("lastname"),
                                    obj.getString("image"),
                                    obj.getString("thumb"),
                                    obj.getString("email"),
                                    obj.getString("gender"),
                                    obj.getString("diamonds"),
                                    Long.parseLong(obj.getString("coin")),
                                    obj.getString("uniqid"),
                                    obj.getString("type"),
                                    obj.getString("country"),
                                    obj.getString("onlinestatus"),
                                    obj.getString("uid"),
                                    obj.getLong("level"),
                                    obj.getLong("count"),
                                    false);
                            weekly.add(user);
                        }

                        if (weekly.size() > 3) {
                            // Drawn only while the weekly tab is selected, mirroring the daily
                            // check in Fetch.
                            if (dailytab.getSelectedTabPosition() == 1) updatedaily(weekly);
                        } else {
                            Toast.makeText(GameRankingActivity.this, "Not Much Winners Weekly Ranking ", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(GameRankingActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(GameRankingActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
                progressbar.setVisibility(View.GONE);
                Toast.makeText(GameRankingActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
            }
        }) {


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);


    }


}
