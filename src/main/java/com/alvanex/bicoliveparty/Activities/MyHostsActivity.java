/*
 * Shows the hosts that belong to one agency, whose code arrives as the "code" intent extra. Each
 * fetch parses the host records and sorts them into two caches, accepted (active) and pending. The
 * grid's own list, mainLiveTalents, is then refilled from whichever cache matches the selected
 * tab. Switching tabs only copies between these in-memory lists, without another request. Tapping
 * a host opens its profile in admin mode. Data is reloaded on every resume and on pull-to-refresh.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.EarningRequestAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.EarningRequest;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHostsActivity extends AppCompatActivity {
    ProgressBar progressBar;
    RecyclerView usersrecycler;
    LinearLayoutManager lm;
    EarningRequestAdapter cardviewAdapter;
    /**
     * mainLiveTalents is the list the grid adapter displays and is always rebuilt as a copy of
     * either activehosts or pendinghosts; the two caches keep the last fetch split by status.
     */
    ArrayList<EarningRequest> mainLiveTalents,activehosts,pendinghosts;
    SwipeRefreshLayout swip;
    /**
     * iscode records the selected tab as "active" or "pending" so a fetch refills the grid for
     * that tab; code holds the whole "code=<value>" query pair.
     */
    String iscode = "active",code="";
    int count = 0;
    int firstVisibleInListview = 0;
    TabLayout tabLayout;
    TextView txtnumberofagencies;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hosts);
        tabLayout=findViewById(R.id.tablayout);
        swip=findViewById(R.id.swip);
        activehosts=new ArrayList<>();
        pendinghosts=new ArrayList<>();
        mainLiveTalents = new ArrayList<>();
        usersrecycler = (RecyclerView)findViewById(R.id.usersrecycler);
        txtnumberofagencies=findViewById(R.id.txtnumberofagencies);
        // String concatenation turns a missing extra into the literal text "code=null", e.g. an
        // extra of "X9" gives "code=X9".
        code="code="+getIntent().getStringExtra("code");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows active hosts and every other tab shows pending ones; the grid is
                // rebuilt from the cached lists, so no request is sent.
                if(tab.getPosition()==0){
                    iscode="active";
                   mainLiveTalents.clear();
                   mainLiveTalents.addAll(activehosts);

                }
                else{
                    iscode="pending";
                   mainLiveTalents.clear();
                   mainLiveTalents.addAll(pendinghosts);
                }
                cardviewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tapped position indexes mainLiveTalents, the list currently shown, and the profile
        // opens with the host's uid and isadmin set to true.
        cardviewAdapter = new EarningRequestAdapter(MyHostsActivity.this, mainLiveTalents, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
               startActivity(new Intent(MyHostsActivity.this,SingleProfileActivity.class)
                       .putExtra("uid",mainLiveTalents.get(position).getUid())
                       .putExtra("isadmin",true));
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        usersrecycler.setLayoutManager(new GridLayoutManager(this, 2));
        usersrecycler.setAdapter(cardviewAdapter);
    swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getdata();
        }
    });
    }
    public void getdata() {
        swip.setRefreshing(true);

        // The agency code becomes the query string, e.g. ".../getagencyhost.php?code=X9".
        String url = Constants.getBaseURL()+"EarningRequest/getagencyhost.php" + "?" + code;
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Both caches are emptied and the spinner is stopped as soon as any
                        // response arrives, before parsing. After an error reply or a parse
                        // failure the caches stay empty while the grid still holds its old rows,
                        // so a later tab switch shows an empty list.
                        activehosts.clear();
                        pendinghosts.clear();
                        swip.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean errorState = jsonObject.getBoolean("error");
                            if (!errorState) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("records");
                                JSONArray jsonArray = jsonObject1.getJSONArray("records");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                    EarningRequest liveTalent = new EarningRequest(jsonObject2.getString("id"), jsonObject2.getString("name"), jsonObject2.getString("idcardimg"),jsonObject2.getString("email"),jsonObject2.getString("whatsapp"),jsonObject2.getString("username"), jsonObject2.getString("thumb"), jsonObject2.getString("country"),jsonObject2.getString("gender"),jsonObject2.getString("agency"),jsonObject2.getString("uid"),jsonObject2.getString("coin"),jsonObject2.getString("bankname"),jsonObject2.getString("accountname"),jsonObject2.getString("iban"),jsonObject2.getString("status"));
                                   // Only the exact statuses "accepted" and "pending" are kept; a
                                   // host with any other status is built but put in neither cache.
                                   if(liveTalent.getStatus().equals("accepted")){
                                       activehosts.add(liveTalent);
                                   }
                                   else if(liveTalent.getStatus().equals("pending")){
                                       pendinghosts.add(liveTalent);
                                   }

                                }
                                mainLiveTalents.clear();
                                // The grid is refilled for whichever tab is current, so a refresh
                                // keeps the user on the tab they chose.
                                if(iscode.equals("active")) {
                                    mainLiveTalents.addAll(activehosts);
                                }else{
                                    mainLiveTalents.addAll(pendinghosts);
                                }
                                // The count is the raw array length, so hosts kept in neither
                                // cache are included, e.g. 4 accepted, 2 pending and 1 rejected
                                // shows 7.
                                txtnumberofagencies.setText("Hosts\n"+jsonArray.length());
                                cardviewAdapter.notifyDataSetChanged();
                                count = count + 30;

                            } else {
                                Toast.makeText(MyHostsActivity.this, "No Data Found ", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(MyHostsActivity.this, "No Data Found ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only stops the spinner and logs the message; no toast is shown
                // and the lists keep their contents.
                swip.setRefreshing(false);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);

    }
    public void finishthis(View view){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid is emptied before the refetch, so returning from a profile shows no stale rows
        // while the new request is running.
        mainLiveTalents.clear();
        cardviewAdapter.notifyDataSetChanged();
        getdata();
    }
}
