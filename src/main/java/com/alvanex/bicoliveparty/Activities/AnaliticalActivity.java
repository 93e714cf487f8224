/*
 * Shows one user's past live streams, fetched from a server script by the "uid" intent extra, with
 * a summary line of stream count and total duration. onCreate wires the adapter and
 * pull-to-refresh. onResume and every pull call getlist, which sends a Volley GET, refills the
 * livesingles list the adapter reads, and half a second later asks the adapter for a seconds total
 * to format. The refresh spinner is switched on when a request starts and off in both the response
 * and error callbacks.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.alvanex.bicoliveparty.Adapter.LiveHistoryAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnaliticalActivity extends AppCompatActivity {
    String useruid;
    RecyclerView recyler;
    TextView txtdetail, txtdate;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<Livesingle> livesingles;
    SwipeRefreshLayout swip;
    LiveHistoryAdapter mainHostLiveAdapter;

    public void finishthis(View view){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analitical);
        // If the extra is absent this is null, and string concatenation in getlist then puts the
        // text "null" into the query.
        useruid = getIntent().getStringExtra("uid");
        txtdetail = findViewById(R.id.txtcount);
        swip = findViewById(R.id.swip);
        recyler = findViewById(R.id.recyler);
        livesingles = new ArrayList<>();
        recyler.hasFixedSize();
        recyler.setLayoutManager(new LinearLayoutManager(this));
        // Both click callbacks are empty, so tapping or long-pressing a row does nothing on this
        // screen.
        mainHostLiveAdapter = new LiveHistoryAdapter(this, livesingles, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {

            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recyler.setAdapter(mainHostLiveAdapter);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getlist();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first launch right after onCreate and again whenever the screen returns to the
        // foreground, so the list reloads each time it becomes visible.
        getlist();
    }

    public void getlist(){
        swip.setRefreshing(true);
        // The uid travels only in the query string and is appended without URL encoding.
        final String ulr = Constants.getBaseURL()+"Singlelive/getsingleuserstreams.php?uid="+useruid;
        StringRequest postRequest = new StringRequest(Request.Method.GET, ulr,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        swip.setRefreshing(false);
                        // Cleared before parsing, so on the error:true and JSON-exception paths
                        // the list stays empty.
                        livesingles.clear();
                        try{
                            JSONObject jsonObject= new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if(!error){
                                // Rows sit under "records" inside an outer "records" object; any
                                // missing key or field throws JSONException, which ends the loop
                                // with only the rows parsed so far in the list.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("records");
                                JSONArray jsonArray = jsonObject1.getJSONArray("records");
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject joo= jsonArray.getJSONObject(i);
                                    // The last two constructor arguments are fixed at "0" and
                                    // false for every row.
                                    Livesingle livesingle= new Livesingle(
                                            joo.getString("id"),
                                            joo.getString("uid"),
                                            joo.getString("title"),
                                            joo.getString("starttime"),
                                            joo.getString("endtime"),
                                            joo.getString("status"),
                                            joo.getString("earning"),
                                            joo.getString("streamid"),
                                            joo.getString("thumb"),
                                            joo.getString("loc"),
                                            "0",
                                            false
                                    );
                                    livesingles.add(livesingle);
                                }
                                mainHostLiveAdapter.notifyDataSetChanged();
                                // The total duration is read from the adapter, not summed from
                                // this list, and only after a 500 ms delay.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        long seconds = mainHostLiveAdapter.gettime();
                                        // Worked example: 3725 seconds gives 1 hour, (3725 % 3600)
                                        // / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as
                                        // "01:02:05"; %02d is a minimum width, so 100 hours or
                                        // more prints three digits.
                                        long hours = seconds / 3600;
                                        long minutes = (seconds % 3600) / 60;
                                        long secs = seconds % 60;
                                        String time = String.format("%02d:%02d:%02d", hours, minutes, secs);
                                        txtdetail.setText("Total Lives "+livesingles.size()+"    Total time "+time);
                                    }
                                },500);
                            }else {
                                // A server-side error flag means no data, shown only as a toast.
                                Toast.makeText(AnaliticalActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            Toast.makeText(AnaliticalActivity.this, ""+"Jsonaa"+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swip.setRefreshing(false);
                        if (error != null)
                        {
                            // Network failures are only logged; the list keeps whatever it held
                            // before.
                            Log.e("error", ""+ error.getLocalizedMessage());
                        }
                    }
                }
        ) {

            // The request is a GET, so no body is sent; all input is in the URL.
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<>();
                return params;
            }

        };
        // 20-second initial timeout, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }
}
