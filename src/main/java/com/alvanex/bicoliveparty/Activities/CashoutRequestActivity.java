/*
 * Shows the signed-in user's diamond balance and their past cashout requests, and lets host
 * accounts file a new cashout. onCreate fills the header from the shared Constants.user, binds the
 * adapter to the cashouts list and starts cashouthistory. The cashout button calls addcashout,
 * which on success zeroes the local balance, empties the list and calls cashouthistory again. Both
 * requests read the user id stored under "uid" in the "bico" preferences, send it in a GET query
 * string through the MySingleton queue, and show swip's refresh spinner until their callback runs.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.CashoutAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Cashout;
import com.alvanex.bicoliveparty.Modal.Constants;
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

public class CashoutRequestActivity extends AppCompatActivity {

    TextView txtdiamond;
    RecyclerView recyler;
    Button btnsalarysheet;
    Button btncashout;
    CircleImageView userimg;
    /**
     * The same list instance is handed to the adapter in onCreate, so the network callbacks change
     * it in place and then notify the adapter.
     */
    ArrayList<Cashout> cashouts;
    CashoutAdapter cashoutAdapter;
    SwipeRefreshLayout swip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashout_request);

        cashouts=new ArrayList<>();

        swip = findViewById(R.id.swip);

        btnsalarysheet=findViewById(R.id.btnsalarysheet);
        btncashout=findViewById(R.id.btncashout);
        recyler=findViewById(R.id.recyler);
        userimg=findViewById(R.id.userimg);

        txtdiamond=findViewById(R.id.txtcoin);

        // getDiamonds must hold a base-10 integer string here and in every later check, because
        // each use goes through Long.parseLong.
        txtdiamond.setText(prettyCount( Long.parseLong( Constants.user.getDiamonds()) ));

        Picasso.get().load(Constants.user.getThumb()).error(R.drawable.logo).placeholder(R.drawable.logo).into(userimg);


        // Any user type that ends in "host" gets the cashout and salary controls; other types
        // leave both at their layout defaults.
        if (Constants.user.getType().endsWith("host"))
        {
            // The balance must be strictly above 15000: 15000 itself does not enable the button,
            // 15001 does.
            if (Long.parseLong(Constants.user.getDiamonds())>15000)
                btncashout.setEnabled(true);

            btnsalarysheet.setVisibility(View.VISIBLE);

            // Integer division by 1500 drops the remainder, so 16000 diamonds shows "$10" and 1499
            // shows "$0".
            btnsalarysheet.setText(getString(R.string.Estimatesalary)+ " $" +Long.parseLong(Constants.user.getDiamonds())/1500);
        }


        btncashout.setOnClickListener(v -> {
            // The balance is checked again at click time, so a button left enabled does nothing
            // unless the current balance is still above 15000.
            if (Long.parseLong(Constants.user.getDiamonds())>15000)
                addcashout();
        });

        btnsalarysheet.setOnClickListener(v -> {

        });

        recyler.hasFixedSize();

        recyler.setLayoutManager(new LinearLayoutManager(this));

        cashoutAdapter = new CashoutAdapter(this, cashouts, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View v, int pos) {

            }

            @Override
            public void onLongClicked(int pos) {

            }
        });

        recyler.setAdapter(cashoutAdapter);

        // The first load runs while cashouts is still empty, so no clear is needed here.
        cashouthistory();
    }

    /**
     * Takes a View only so it can be bound as a click handler; it just closes the screen.
     */
    public void finsishthis(View view) {
        finish();
    }


    /**
     * Sends the whole current balance as one cashout. The server's "error" flag decides the
     * outcome: false resets the balance and reloads the history, true or a network failure shows
     * the Processingfailed toast.
     */
    public void addcashout() {
        swip.setRefreshing(true);

        SharedPreferences settings = getSharedPreferences("bico", MODE_PRIVATE);

        String uid=settings.getString("uid", "");

        String url = Constants.getBaseURL() + "Cashout/createcashout.php?uid=" +uid+"&dimonds="+ Constants.user.getDiamonds();

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                swip.setRefreshing(false);

                try {
                    JSONObject obj = new JSONObject(response);

                    boolean error = obj.getBoolean("error");


                    if (!error)
                    {
                        // Only the in-memory user and the label are reset to zero; the server is
                        // expected to hold the real balance.
                        Constants.user.setDiamonds("0");
                        txtdiamond.setText("0");
                        // cashouthistory appends to cashouts without clearing it, so the list is
                        // emptied first to avoid showing each old row twice.
                        cashouts.clear();
                        cashouthistory();
                    }
                    else {
                        Toast.makeText(CashoutRequestActivity.this,getString(R.string.Processingfailed),Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CashoutRequestActivity.this, "Jsonaa"+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip.setRefreshing(false);
                Toast.makeText(CashoutRequestActivity.this,getString(R.string.Processingfailed),Toast.LENGTH_SHORT).show();
                if (error!=null) {
                    Log.e("error",""+error.getLocalizedMessage());
                }
            }
        }) {
            // Returns an empty map; every value this request needs is already in the URL query
            // string.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();


                return params;
            }
        };
        // Timeout of 20000 ms with zero retries, so a slow create request is never sent a second
        // time.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                1.0f));
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Expects JSON shaped as {"error":bool,"records":{"records":[...]}} and appends one Cashout
     * per array element to cashouts. It then notifies the adapter. A true error flag shows the
     * NoDataFound toast and leaves the list as it was.
     */
    public void cashouthistory() {
        swip.setRefreshing(true);

        SharedPreferences settings = getSharedPreferences("bico", MODE_PRIVATE);

        String uid=settings.getString("uid", "");

        String url = Constants.getBaseURL() + "Cashout/getmyrequests.php?uid=" +uid;

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                swip.setRefreshing(false);


                try {
                    JSONObject obj = new JSONObject(response);

                    boolean error = obj.getBoolean("error");

                    // The outer "records" object is read before the error flag is tested, so the
                    // reply needs this key even when error is true.
                    JSONObject recordOBj=obj.getJSONObject("records");

                    if (!error)
                    {
                        JSONArray jsa=recordOBj.getJSONArray("records");

                        for (int i=0;i<jsa.length();i++)
                        {
                            JSONObject jobj=jsa.getJSONObject(i);

                            // Each element must carry "id", "dimonds", "time" and "status", with
                            // "time" readable as a long; any missing field ends the loop through
                            // the JSONException toast.
                            Cashout cashout=new Cashout(jobj.getString("id"),jobj.getString("dimonds"),jobj.getLong("time"), jobj.getString("status"));
                            cashouts.add(cashout);
                        }
                        cashoutAdapter.notifyDataSetChanged();
                    }
                    else {
                        Toast.makeText(CashoutRequestActivity.this,getString(R.string.NoDataFound),Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CashoutRequestActivity.this, "Jsonaa"+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip.setRefreshing(false);
                if (error!=null) {
                    Log.e("error",""+error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();


                return params;
            }
        };
        // Unlike the create call, this read-only request is retried once within the same 20000 ms
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Shortens a count by powers of a thousand, using the digit count from log10 to choose the
     * suffix. Values below 1000 are printed whole with grouping.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // For 15000, log10 is about 4.18, so value is 4 and base is 1, giving 15000 / 10^3 =
        // "15.0k". For 0, log10 is negative infinity and the test below fails, so it prints "0".
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }
}
