/*
 * Shows the current user's income screen: a profile header, a list of live sessions and
 * salary-tier progress worked out from a server response. onCreate wires the list adapter to the
 * shared gifts list and calls getlist. getlist sends a GET to the Targets endpoint with the uid
 * stored in the "bico" preferences. Its Volley callback refills gifts, counts valid days and whole
 * hours through getvaliday and gettime, then walks the target tiers to fill the next-target and
 * salary fields. The global Constants.user supplies the name, thumbnail and diamond balance, and
 * must be set before this screen opens, because onCreate and onResume read it directly.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.alvanex.bicoliveparty.Adapter.LivelistAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeActivity extends AppCompatActivity {
    TextView txtcoins, txtagency, txtdiamond, txtexchange, txtexchangecoin, txtid, txtname, txtmonthlydimond, txtmothnlycoins, txtnexttarget, txtsurplussal, txttotalsal, txtvaliddays;
    CircleImageView userimg;
    LinearLayout lrnexcoin;
    Button btnexchange;

    RecyclerView recyclerView;
    LivelistAdapter livelistAdapter;
    /**
     * The activity owns this list and passes the same reference to livelistAdapter. getlist clears
     * and refills it in place and then notifies the adapter, so it must not be swapped for a new
     * list.
     */
    ArrayList<Gift> gifts;

    /**
     * Holds the current balance plus exchanged diamonds from the last response. getlist sets it
     * and compares it against the tier thresholds.
     */
    Long monthlydiamonds = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);

        gifts = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyler);
        // Both click callbacks are empty, so rows do nothing when tapped.
        livelistAdapter = new LivelistAdapter(this, gifts, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View viewtype, int position) {


            }

            @Override
            public void onLongClicked(int positoon) {

            }
        });
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(livelistAdapter);
        lrnexcoin = (LinearLayout) findViewById(R.id.lrnexcoin);
        btnexchange = (Button) findViewById(R.id.btnexchange);
        userimg = (CircleImageView) findViewById(R.id.userimg);
        txtcoins = (TextView) findViewById(R.id.txtcoin);
        txtdiamond = (TextView) findViewById(R.id.txtdimond);
        txtname = (TextView) findViewById(R.id.txtname);
        txtid = (TextView) findViewById(R.id.txtid);
        txtagency = (TextView) findViewById(R.id.txtagencyname);
        txtexchange = (TextView) findViewById(R.id.txtdimondsalary);
        txtexchangecoin = (TextView) findViewById(R.id.txtexcahng);
        txtmonthlydimond = (TextView) findViewById(R.id.txtmonthlydiamonds);
        txtmothnlycoins = (TextView) findViewById(R.id.txtmonthlycoins);
        txtnexttarget = (TextView) findViewById(R.id.txtnexttarget);
        txtsurplussal = (TextView) findViewById(R.id.txtsurplussalary);
        txttotalsal = (TextView) findViewById(R.id.txtbasicsalary);
        txtvaliddays = (TextView) findViewById(R.id.txtmonthlyvalid);


        txtname.setText(Constants.user.getFirstname());

        txtid.setText("ID: " + Constants.user.getUniqid());
        Picasso.get().load(Constants.user.getThumb()).placeholder(R.drawable.logo).into(userimg);

        // Opens the exchange screen; onResume re-reads the balance when the user comes back.
        lrnexcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IncomeActivity.this, ExchangeActivity.class);
                startActivity(intent);

            }
        });

        getlist();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coins are shown as twice the diamond balance, the same 2:1 ratio getlist uses for the
        // monthly and next-target figures.
        txtdiamond.setText(prettyCount(Long.parseLong(Constants.user.getDiamonds())));
        txtcoins.setText(prettyCount(Long.parseLong(Constants.user.getDiamonds()) * 2));

    }

    /**
     * Resets the salary fields to 0 before reloading, because getlist only writes them when the
     * current tier's day and hour requirements are met; without the reset, values from an earlier
     * load would stay on screen. The coin count is not refreshed here.
     */
    public void refrsh() {
        txtdiamond.setText(prettyCount(Long.parseLong(Constants.user.getDiamonds())));
        txttotalsal.setText("0");
        txtexchange.setText("0");
        txtsurplussal.setText("0");
        getlist();
    }

    /**
     * Picks the suffix from the decimal exponent: floor(log10) divided by 3 indexes the suffix
     * array. Example: 1,234,567 gives log10 6.09, value 6 and base 2, so 1.234567 is formatted as
     * "1.2M". 999 gives value 2 and falls to the grouped format "999". For 0, log10 is negative
     * infinity, which the int cast turns into Integer.MIN_VALUE, so 0 also takes the grouped
     * branch.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    // A session longer than one hour counts as a valid day
    long getvaliday(String starttime, String endtime) {
        Long start, end, time;
        start = Long.parseLong(starttime);
        end = Long.parseLong(endtime);
        time = end - start;
        // The test is strictly greater: a session of exactly 3600 seconds is not valid, while 3601
        // is.
        if (time > 3600L) {
            return 1L;
        } else {
            return 0L;
        }


    }

    // Whole hours between start and end (seconds)
    long gettime(String starttime, String endtime) {
        Long start, end, time;
        start = Long.parseLong(starttime);
        end = Long.parseLong(endtime);
        // Integer division truncates each session on its own: 7199 seconds counts as 1 hour, so
        // two 90-minute sessions add 2 hours to the total, not 3.
        time = (end - start) / 3600L;
        return time;
    }

    /**
     * The response is read as an object with error, agency and exchanges at top level, plus a
     * records object holding records (sessions with starttime, endtime and earning) and targets
     * (tiers with diamonds, days, hours and salary).
     */
    public void getlist() {

        String uri = Constants.getBaseURL() + "Targets/gettarget.php";
        SharedPreferences pref = getApplicationContext().getSharedPreferences("bico", Context.MODE_PRIVATE);
        // If no uid is stored, an empty uid parameter is still sent.
        String uid = pref.getString("uid", "");
        uri = uri + "?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The list is cleared first, so each load replaces the session rows rather than
                // appending to them.
                gifts.clear();
                try {
                    Log.e("response", response);
                    JSONObject userObject = new JSONObject(response);
                    Boolean berror = userObject.getBoolean("error");

                    if (!berror) {
                        JSONObject records = userObject.getJSONObject("records");
                        Log.e("response", response);

                        // noofdays counts sessions longer than an hour, not distinct calendar
                        // days: two such sessions on one day count as 2.
                        Long noofdays = 0L, noofhours = 0L;
                        JSONArray jarray = records.getJSONArray("records");

                        JSONArray targetarray = records.getJSONArray("targets");


                        for (int i = 0; i < jarray.length(); i++) {

                            JSONObject jsonObject = jarray.getJSONObject(i);

                            Long valid = getvaliday(jsonObject.getString("starttime"), jsonObject.getString("endtime"));
                            noofhours = noofhours + gettime(jsonObject.getString("starttime"), jsonObject.getString("endtime"));
                            // The server may send the literal string "null" for earning; it is
                            // shown as 0.
                            Gift g = new Gift(jsonObject.getString("starttime"), jsonObject.getString("endtime"), "null".equals(jsonObject.getString("earning")) ? "0" : jsonObject.getString("earning"), valid + "");
                            gifts.add(g);

                            if (valid > 0) {
                                noofdays++;
                            }
                        }
                        livelistAdapter.notifyDataSetChanged();


                        txtvaliddays.setText("" + noofdays);



                        /*====================Monthly Diamond=========================*/
                        if (!"null".equals(userObject.getString("agency"))) {

                            txtagency.setText(userObject.getString("agency"));

                        } else {
                            txtagency.setText("");
                        }
                        // Example: a balance of 2000 and exchanges of 1000 give 3000 monthly
                        // diamonds and 6000 coins.
                        if (!"null".equals(userObject.getString("exchanges"))) {
                            monthlydiamonds = Long.parseLong(Constants.user.getDiamonds()) + Long.parseLong(userObject.getString("exchanges"));
                        } else {
                            monthlydiamonds = Long.parseLong(Constants.user.getDiamonds());
                        }

                        txtmonthlydimond.setText("" + monthlydiamonds);

                        txtmothnlycoins.setText("" + (monthlydiamonds * 2));

                        //------------Next Target calculation-----------------------------------------

                        Long firstdiamond = Long.parseLong(targetarray.getJSONObject(0).getString("diamonds"));
                        // Reading indices 0 and 1 needs at least two tiers; with fewer,
                        // getJSONObject throws and the catch below shows the parse-error toast.
                        Long seconddiamond = Long.parseLong(targetarray.getJSONObject(1).getString("diamonds"));

                        // j is advanced inside the body so the same pass can look ahead to the
                        // next tier's threshold. The last tier uses 999999999 as its upper bound.
                        for (int j = 0; j < targetarray.length(); ) {
                            JSONObject object = targetarray.getJSONObject(j);

                            j++;
                            if (j < targetarray.length()) {
                                JSONObject object1 = targetarray.getJSONObject(j);
                                seconddiamond = Long.parseLong(object1.getString("diamonds"));
                            } else {
                                seconddiamond = 999999999L;
                            }
                            // Below this tier: show distance to the first tier. Within it, below
                            // the next threshold: show distance to the next tier and settle
                            // salary. At or above the next threshold: move on.
                            if (monthlydiamonds >= Long.parseLong(object.getString("diamonds"))) {

                                if (monthlydiamonds < seconddiamond) {
                                    Long newdia = seconddiamond - monthlydiamonds;
                                    // The remaining distance is shown in coins, twice the
                                    // diamonds. Example: with tiers 1000 and 5000 and 3000 monthly
                                    // diamonds, the loop stops at the first tier and shows (5000 -
                                    // 3000) * 2 = 4000.
                                    txtnexttarget.setText("" + (newdia * 2));

                                    if (noofdays >= Long.parseLong(object.getString("days")) && noofhours >= Long.parseLong(object.getString("hours"))) {
                                        txttotalsal.setText(object.getString("salary"));
                                        String exchanges = userObject.getString("exchanges");
                                        // Exchanged diamonds convert to salary units at 1875 each,
                                        // using integer division: 3750 gives 2, and a salary of
                                        // 100 then leaves a surplus of 98.
                                        Long exchange = "null".equals(exchanges) ? 0L : Long.parseLong(exchanges) / 1875;
                                        txtexchange.setText("" + exchange);
                                        txtsurplussal.setText("" + (Long.parseLong(object.getString("salary")) - exchange));

                                    } else {
                                        Toast.makeText(IncomeActivity.this, "Valid Days and Hours is incomplete", Toast.LENGTH_SHORT).show();
                                    }
                                    // Returning leaves onResponse at the first tier the total
                                    // falls inside. Earlier passes may already have written
                                    // txtnexttarget; this write is the one that stays.
                                    return;
                                } else {
                                    Long newdia = seconddiamond - monthlydiamonds;
                                    txtnexttarget.setText("" + (newdia * 2));

                                }
                            } else {
                                // Example: with a first tier of 1000 and 500 monthly diamonds,
                                // this shows (1000 - 500) * 2 = 1000.
                                Long newdia = firstdiamond - monthlydiamonds;
                                txtnexttarget.setText("" + (newdia * 2));

                            }

                        }


                    } else {
                        Toast.makeText(IncomeActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(IncomeActivity.this, "Jsonaa" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged; because gifts is cleared only in onResponse,
                // the screen keeps whatever it last showed.
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<>();

                return parms;
            }


        };


        // Sets a 20-second timeout with one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }


}
