/*
 * Lists past Teen Patti winners for the stream id passed in the "id" extra. onCreate wires the
 * close image and an adapter over a string list. Then getstring requests Teenpatti/gethistory.php,
 * clears the list, and fills it with each record's "winner" value except "live". The list is
 * loaded once per creation and has no reload path.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.AdapterGameHistory;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameHistoryActivity extends AppCompatActivity {
    /**
     * Backs AdapterGameHistory, and only getstring changes it.
     */
    ArrayList<String> strings;
    RecyclerView recyclerView;
    AdapterGameHistory gameHistory;
    ImageView imgfinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);


        imgfinish = findViewById(R.id.imgfinish);
        imgfinish.setOnClickListener(v -> finish());
        strings = new ArrayList<>();
        recyclerView = findViewById(R.id.recyler);
        gameHistory = new AdapterGameHistory(this, strings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(gameHistory);
        // A missing extra is null, which string concatenation turns into "streamid=null" in the
        // URL.
        getstring(getIntent().getStringExtra("id"));
    }

    public void getstring(String streamid) {
        // For example, stream id "s9" gives the base URL + "Teenpatti/gethistory.php?streamid=s9".
        String url = Constants.getBaseURL() + "Teenpatti/gethistory.php?streamid=" + streamid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing. The adapter is notified only in the success
                        // branch, after the whole loop.
                        strings.clear();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (!obj.getBoolean("error")) {
                                JSONArray array = obj.getJSONObject("records").getJSONArray("records");
                                for (int i = 0; i < array.length(); i++) {
                                    String winner = array.getJSONObject(i).getString("winner");
                                    // Entries whose winner is exactly "live" are skipped. For
                                    // example, winners "A", "live", "B" give the list "A", "B".
                                    if (!winner.equals("live")) {
                                        strings.add(winner);
                                    }
                                }
                                gameHistory.notifyDataSetChanged();
                            } else {
                                Toast.makeText(GameHistoryActivity.this,
                                        getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A missing "error", "records" or "winner" field also lands here and
                            // stops the loop. Entries added before it stay in the list, but no
                            // notify is sent.
                            e.printStackTrace();
                            Toast.makeText(GameHistoryActivity.this,
                                    "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged, and the list is left unchanged.
                        if (error != null) Log.e("error", "" + error.getLocalizedMessage());
                    }
                }
        ) {
        };
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
