/*
 * Lists the pending join requests of one family and lets the viewer accept or reject each one.
 * getlist fetches the requests into users, a list the Pendingadapter shares by reference. The
 * swipe gesture and each successful answer call getlist again. The adapter reports every click
 * with the view that was tapped, and answer picks the accept or reject endpoint from that view's
 * id.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.alvanex.bicoliveparty.Adapter.Pendingadapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Join requests of the family whose id comes as "id"; the admin accepts or rejects each.
 */
public class PendingRequestsActivity extends AppCompatActivity {

    RecyclerView recyler;
    SwipeRefreshLayout swip;
    ArrayList<User> users;
    Pendingadapter pendingadapter;
    /**
     * Family id from the "id" extra. It is 0 when the extra is missing.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_requests);

        id = getIntent().getIntExtra("id", 0);
        recyler = findViewById(R.id.recyler);
        swip = findViewById(R.id.swip);
        users = new ArrayList<>();
        pendingadapter = new Pendingadapter(this, users, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View v, int position) {
                // Only a click on btnaccept accepts. A click from any other view in the row
                // rejects.
                answer(position, v.getId() == R.id.btnaccept);
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recyler.hasFixedSize();
        recyler.setLayoutManager(new LinearLayoutManager(this));
        recyler.setAdapter(pendingadapter);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getlist();
            }
        });
        // First load. The same method handles pull-to-refresh.
        getlist();
    }

    public void getlist() {
        // The spinner shows for both the first load and manual refreshes, and each listener turns
        // it off.
        swip.setRefreshing(true);
        String url = Constants.getBaseURL() + "Family/getpendingrequests.php?id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                swip.setRefreshing(false);
                // The list is emptied before parsing, so an error answer or bad JSON leaves it
                // empty. A network failure never reaches this point and keeps the old rows.
                users.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean("error")) {
                        // The rows are nested as records.records.
                        JSONArray array = object.getJSONObject("records").getJSONArray("records");
                        for (int i = 0; i < array.length(); i++) {
                            User u = new User();
                            u.setId(array.getJSONObject(i).getString("id"));
                            // The display name comes from "Username", and the sign-in uid is
                            // stored as the firebase id.
                            u.setFirstname(array.getJSONObject(i).getString("Username"));
                            u.setThumb(array.getJSONObject(i).getString("thumb"));
                            u.setUniqid(array.getJSONObject(i).getString("uniqid"));
                            u.setFirebaseid(array.getJSONObject(i).getString("uid"));
                            users.add(u);
                        }
                    } else {
                        Toast.makeText(PendingRequestsActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(PendingRequestsActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                // Runs on every response that reaches the listener, error answers included, so the
                // emptied list is redrawn too.
                pendingadapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip.setRefreshing(false);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    // Accepting or rejecting works on the request's row id; rejecting uses the path a member leaves by.
    public void answer(final int position, final boolean accept) {
        // position is looked up in users as the list stands at the time of the click.
        String url = Constants.getBaseURL() + (accept ? "Family/accepthostrequest.php?id=" + users.get(position).getId()
                : "Family/rejecthostrequest.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "") + "&id=" + users.get(position).getId());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean("error")) {
                        Toast.makeText(PendingRequestsActivity.this, getString(accept ? R.string.RequestAcceptedSuccessfully : R.string.RequestRejected), Toast.LENGTH_SHORT).show();
                        // Reloading the whole list removes the answered request, rather than the
                        // row being removed on the device.
                        getlist();
                    } else {
                        Toast.makeText(PendingRequestsActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(PendingRequestsActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        });
        // Uses a 5-second timeout with Volley's default retries, the same as the list fetch.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
