/*
 * Lists the users the current account has blocked and lets each one be unblocked. onCreate builds
 * the adapter over the shared list, shows the progress bar and calls Fetch, which POSTs to the
 * blocked-users script with the uid from the "bico" preferences and refills the list from the JSON
 * records. Tapping the follow image on a row flags it and calls unblock, which sends a GET to the
 * unblock script and removes that user from the list when the server reports no error. Both
 * requests use a 5-second initial timeout with Volley's default retries.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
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
import com.alvanex.bicoliveparty.Adapter.BlockUsersAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockUsersActivity extends AppCompatActivity {
    /**
     * Shared with the adapter and changed in place, so every add or remove must be followed by a
     * notify call for the rows to match.
     */
    ArrayList<User> list;
    BlockUsersAdapter userAdapter;
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_users);
        list = new ArrayList<>();
        progress_bar = findViewById(R.id.progress_bar);
        userAdapter = new BlockUsersAdapter(this, list, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                // Only a tap on the imgfollow view inside a row triggers an unblock; taps
                // elsewhere in the row are ignored.
                if (view.getId() == R.id.imgfollow) {
                    // The row is flagged and redrawn before the server answers; if the request
                    // fails or returns an error, the flag stays set and the row remains.
                    list.get(position).setIsfriend(true);
                    userAdapter.notifyDataSetChanged();
                    unblock(position);
                }
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        RecyclerView recyler = findViewById(R.id.recyler);
        recyler.hasFixedSize();
        recyler.setLayoutManager(new LinearLayoutManager(this));
        recyler.setAdapter(userAdapter);
        // The bar stays visible until Fetch's success or error callback hides it.
        progress_bar.setVisibility(View.VISIBLE);
        Fetch();

    }

    public void Fetch() {
        // The request uses POST, but the uid is sent in the query string and no body parameters
        // are added; a missing preference gives an empty uid.
        final String ulr = Constants.getBaseURL() + "Block/getblockedusers.php?uid=" + getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        StringRequest postRequest = new StringRequest(Request.Method.POST, ulr,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so on the error:true and JSON-exception paths
                        // the list stays empty.
                        list.clear();
                        progress_bar.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("records");
                                JSONArray jo = jsonObject1.getJSONArray("records");
                                for (int i = 0; i < jo.length(); i++) {
                                    JSONObject josub = jo.getJSONObject(i);
                                    // The ninth argument is fixed at 0L; isfriend is read with
                                    // getBoolean, which takes a JSON boolean or the strings
                                    // "true"/"false" and throws otherwise.
                                    User userModal = new User(
                                            josub.getString("id"),
                                            josub.getString("firstname"),
                                            josub.getString("lastname"),
                                            josub.getString("image"),
                                            josub.getString("thumb"),
                                            josub.getString("email"),
                                            josub.getString("gender"),
                                            josub.getString("age"),
                                            0L,
                                            josub.getString("uniqid"),
                                            josub.getString("type"),
                                            josub.getString("country"),
                                            josub.getString("onlinestatus"),
                                            josub.getString("uid"),
                                            josub.getBoolean("isfriend")
                                    );
                                    list.add(userModal);
                                    // The adapter is notified after each row is added, so rows
                                    // appear as the loop runs.
                                    userAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(BlockUsersActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A malformed response or missing field stops parsing; rows already
                            // added stay in the list.
                            Toast.makeText(BlockUsersActivity.this, "" + "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress_bar.setVisibility(View.GONE);
                        if (error != null) {
                            Log.e("error", "" + error.getLocalizedMessage());
                        }
                    }
                }
        ) {
        };
        // 5-second initial timeout, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }

    public void unblock(final int i) {
        // The User is captured now, when the row is tapped, so the later removal targets this
        // object even if positions shift while the request is pending.
        final User user = list.get(i);
        // The blocked user is identified by getFirebaseid() and sent as "buid" next to the current
        // uid.
        final String ulr = Constants.getBaseURL() + "Block/unblockuser.php?uid=" + getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "") + "&buid=" + user.getFirebaseid();
        StringRequest postRequest = new StringRequest(Request.Method.GET, ulr,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            // With error:true nothing is shown and the user stays in the list.
                            if (!error) {
                                Toast.makeText(BlockUsersActivity.this, getString(R.string.Unblocksuccessfully), Toast.LENGTH_SHORT).show();
                                // remove(Object) drops the first element equal to the captured
                                // user; if Fetch replaced the list in the meantime and no element
                                // is equal, nothing is removed.
                                list.remove(user);
                                userAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(BlockUsersActivity.this, "" + "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged; no toast is shown and the row stays.
                        if (error != null) {
                            Log.e("error", "" + error.getLocalizedMessage());
                        }
                    }
                }
        ) {
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }
}
