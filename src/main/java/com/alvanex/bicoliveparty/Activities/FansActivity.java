/*
 * Shows a list of users loaded from one of three server endpoints, chosen by the "idd" intent
 * extra, and lets the user follow a row or open a chat with it. onCreate picks the endpoint name
 * and title and builds the adapter with a click listener. onResume calls Fetch each time the
 * screen returns, and Fetch replaces the contents of the shared list with the server's records.
 * The click listener reads that same list by position: the follow icon goes through upl, and the
 * message icon looks up a room id in Firebase before starting ChatActivity. The current user's id
 * always comes from the "bico" preferences under "uid".
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.FriendsAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Friend;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FansActivity extends AppCompatActivity {

    /**
     * Closes the screen. The View parameter gives it the signature of a click handler.
     */
    public void finishthis(View view) {
        finish();
    }

    /**
     * Shared by the adapter and every callback here, and adapter positions index into it. Fetch
     * clears and refills it, and upl removes single entries from it.
     */
    ArrayList<Friend> list;
    RecyclerView recyclerView;
    FriendsAdapter adapterFriend;
    TextView txtfans;
    ItemClickListnere1 ClickListener;
    /**
     * Endpoint base name placed into Friend/<fans>.php by Fetch. The default is kept only when idd
     * is 3.
     */
    String fans = "getfollows";
    /**
     * Passed to FriendsAdapter. It is false only when idd is 3.
     */
    boolean isfriend = false;
    SwipeRefreshLayout swip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        swip = findViewById(R.id.swip);
        txtfans = findViewById(R.id.txtfans);
        recyclerView = findViewById(R.id.RvFriends);
        list = new ArrayList<>();
        // A missing extra reads as 0 and falls to the last branch. For example, idd 3 gives
        // "getfollows" with the Followers title, idd 1 gives "getfriendscommon" with Friends, and
        // 0 or any other value gives "getfriend" with Followings.
        if (getIntent().getIntExtra("idd", 0) == 3) {
            txtfans.setText(getString(R.string.Followers));
        } else if (getIntent().getIntExtra("idd", 0) == 1) {
            fans = "getfriendscommon";
            txtfans.setText(getString(R.string.Friends));
            isfriend = true;
        } else {
            fans = "getfriend";
            txtfans.setText(getString(R.string.Followings));
            isfriend = true;
        }

        adapterFriend = new FriendsAdapter(this, list, isfriend, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                // The follow icon calls createfriend.php for the row's user, and upl then drops
                // that row once the follow succeeded.
                if (view.getId() == R.id.imgfollow) {
                    String follow = Constants.getBaseURL() + "Friend/createfriend.php?uid="
                            + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")
                            + "&friendsuid=" + list.get(position).getUid();
                    upl(follow, position);
                } else if (view.getId() == R.id.imgmsg) {
                    // The message icon makes one read of friends/<own uid>. If a child for the
                    // row's uid exists, a chat opens only when that child has a roomid; a child
                    // without one opens nothing.
                    FirebaseDatabase.getInstance()
                            .getReference()
                            .child("friends/" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (snapshot.hasChild(list.get(position).getUid())) {
                                        if (snapshot.child(list.get(position).getUid()).
                                                child("roomid").getValue() != null) {
                                            startActivity(new Intent(FansActivity.this, ChatActivity.class)
                                                    .putExtra("roomid", snapshot.child(list.get(position)
                                                            .getUid()).child("roomid").getValue().toString())
                                                    .putExtra("userimg", list.get(position).getThumb())
                                                    .putExtra("sendid", list.get(position).getUid())
                                                    .putExtra("username", list.get(position).getName())
                                            );
                                        }
                                    } else {
                                        // With no stored entry, the room id is built as "rmd" +
                                        // the row's uid + the own uid. For example, row "b" and
                                        // own "a" give "rmdba".
                                        startActivity(new Intent(FansActivity.this, ChatActivity.class)
                                                .putExtra("roomid", "rmd" +
                                                        list.get(position).getUid() +
                                                        getSharedPreferences("bico", MODE_PRIVATE)
                                                                .getString("uid", ""))
                                                .putExtra("userimg", list.get(position).getThumb())
                                                .putExtra("sendid", list.get(position).getUid())
                                                .putExtra("username", list.get(position).getName())
                                        );

                                    }
                                }

                                // A cancelled read is ignored, so no chat screen opens.
                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                }
            }

            @Override
            public void onLongClicked(int i) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterFriend);
        // Pull-to-refresh only hides the spinner and does not reload. Reloading happens through
        // onResume.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swip.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded after coming back from ChatActivity or any
        // other screen.
        Fetch();
    }

    /**
     * Removes the row at position and notifies the adapter when the response reports "error" false;
     * otherwise the row stays.
     */
    public void upl(String url, int position) {
        // The Friend is captured now so that the callback removes it by object rather than by
        // index. If positions shift before the response arrives, the wrong row is not removed. If
        // no matching element remains, the adapter is not notified.
        final Friend target = list.get(position);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (!obj.getBoolean("error")) {
                                if (list.remove(target)) adapterFriend.notifyDataSetChanged();
                            } else {
                                Toast.makeText(FansActivity.this, getString(R.string.Processingfailed),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response that is not valid JSON, or that lacks "error", shows the
                            // parser message and leaves the row in place.
                            Toast.makeText(FansActivity.this, "Json" + e.getLocalizedMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged, and the row stays.
                        if (error != null) Log.e("error", "" + error.getLocalizedMessage());
                    }
                }
        ) {
        };
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier. Fetch
        // uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Turns the spinner on and requests the list for the current user. The response then replaces
     * the list contents.
     */
    public void Fetch() {
        swip.setRefreshing(true);
        // For example, fans "getfriend" and uid "u1" give the base URL +
        // "Friend/getfriend.php?uid=u1". A missing uid leaves the parameter empty.
        String url = Constants.getBaseURL() + "Friend/" + fans + ".php?uid="
                + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "");

        Log.e("url", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The list is cleared before parsing. So an "error" true response or a
                        // parse failure leaves it empty rather than showing old rows. The spinner
                        // is stopped here for every parsed or unparsed response.
                        list.clear();
                        adapterFriend.notifyDataSetChanged();
                        swip.setRefreshing(false);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (!obj.getBoolean("error")) {
                                // Records sit one level deep: an object "records" that holds an
                                // array also named "records".
                                JSONArray array = obj.getJSONObject("records")
                                        .getJSONArray("records");
                                for (int i = 0; i < array.length(); i++) {
                                    // Any missing field throws JSONException and ends the loop.
                                    // Rows already added stay in the list.
                                    int id = array.getJSONObject(i).getInt("id");
                                    String uid = array.getJSONObject(i).getString("uid");
                                    String nam = array.getJSONObject(i).getString("firstname");
                                    String lev = array.getJSONObject(i).getString("level");
                                    String imgf = array.getJSONObject(i).getString("thumb");
                                    String userid = array.getJSONObject(i).getString("uniqid");

                                    list.add(new Friend(id, nam, lev, imgf, userid, uid));
                                    // The adapter is notified after each added row, not once after
                                    // the loop.
                                    adapterFriend.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(FansActivity.this, getString(R.string.NoDataFound),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            swip.setRefreshing(false);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error only stops the spinner. The list keeps its previous
                        // contents, because clearing happens only in onResponse.
                        swip.setRefreshing(false);
                        if (error != null) Log.e("error", "" + error.getLocalizedMessage());
                    }
                }
        ) {
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
