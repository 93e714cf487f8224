/*
 * Loads the agencies tied to the signed-in user and shows them in two lists on one screen. Each
 * load sends a GET request with the user's uniqid as the code. It sorts each returned agency by
 * its status: accepted agencies go into one list and every other status goes into a second list. A
 * tab switches which of the two RecyclerViews is visible. Tapping an accepted agency opens
 * MyHostsActivity for that agency's code. A fetch runs on every resume and on each
 * pull-to-refresh, and each response or error path stops the refresh spinner.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.AgencyAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Agency;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFamiliesActivity extends AppCompatActivity {
    ProgressBar progressBar;
    RecyclerView usersrecycler,usersrecycler1;

    AgencyAdapter cardviewAdapter,cardviewAdapter1;
    /**
     * mainLiveTalents holds agencies whose status is anything other than "accepted" and feeds
     * cardviewAdapter/usersrecycler; mainLiveTalentsapprove holds accepted ones and feeds
     * cardviewAdapter1/usersrecycler1. Both are cleared and refilled in place and then followed by
     * notifyDataSetChanged, so the adapters keep working on these same list objects.
     */
    ArrayList<Agency> mainLiveTalents,mainLiveTalentsapprove;
    SwipeRefreshLayout swip;
    TabLayout tabLayout;
    TextView txtnumberofagencies;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_families);
        swip=findViewById(R.id.swip);
        tabLayout=findViewById(R.id.tablayout);
        txtnumberofagencies=findViewById(R.id.txtnumberofagencies);
         mainLiveTalents = new ArrayList<>();
        mainLiveTalentsapprove = new ArrayList<>();
        usersrecycler = (RecyclerView)findViewById(R.id.usersrecycler);
        usersrecycler1 = (RecyclerView)findViewById(R.id.usersrecycler1);
        // Rows in the not-yet-accepted list have empty click handlers, so tapping them does
        // nothing.
        cardviewAdapter = new AgencyAdapter(MyFamiliesActivity.this, mainLiveTalents, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        usersrecycler.setLayoutManager(new LinearLayoutManager(this));
        usersrecycler.setAdapter(cardviewAdapter);




        // The position indexes mainLiveTalentsapprove, the same list this adapter was built on,
        // and the agency's code is passed as the "code" extra that MyHostsActivity turns into its
        // query parameter.
        cardviewAdapter1 = new AgencyAdapter(MyFamiliesActivity.this, mainLiveTalentsapprove, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                startActivity(new Intent(MyFamiliesActivity.this, MyHostsActivity.class)
                      .putExtra("code",mainLiveTalentsapprove.get(position).getCode()));
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        usersrecycler1.setLayoutManager(new LinearLayoutManager(this));
        usersrecycler1.setAdapter(cardviewAdapter1);




        // A pull-to-refresh reruns the same fetch as onResume, which replaces both lists from the
        // server response.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 1 shows the non-accepted list and any other position shows the
                // accepted list; nothing here sets the starting visibility, so before the first
                // tab change it comes from the layout.
                if(tab.getPosition()==1){
                    usersrecycler.setVisibility(View.VISIBLE);
                    usersrecycler1.setVisibility(View.GONE);

                }
                else{
                    usersrecycler.setVisibility(View.GONE);
                    usersrecycler1.setVisibility(View.VISIBLE);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Only the non-accepted list is emptied here; the accepted list keeps its rows until a
        // successful response clears both lists inside getdata.
        mainLiveTalents.clear();
        cardviewAdapter.notifyDataSetChanged();
        getdata();
    }
    public void getdata() {
        // The spinner is switched on explicitly because getdata is also called from onResume, not
        // only from a swipe gesture.
        swip.setRefreshing(true);
        // The query carries Constants.user's uniqid as the code, so Constants.user must already be
        // set when this screen resumes.
        String url = Constants.getBaseURL()+"Agency/getadminagencies.php" + "?code=" + Constants.user.getUniqid();
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The expected response shape is {"error": bool, "records":
                            // {"records": [...]}}; a missing key makes getBoolean/getJSONObject
                            // throw JSONException, which ends in the catch below.
                            boolean errorState = jsonObject.getBoolean("error");
                            if (!errorState) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("records");
                                JSONArray jsonArray = jsonObject1.getJSONArray("records");
                                // The lists are cleared only after the error flag reads false, so
                                // an error response or a malformed body leaves the previous
                                // contents on screen.
                                mainLiveTalents.clear();
                                mainLiveTalentsapprove.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                  // The match is exact and case-sensitive: "accepted" goes to the
                                  // approved list, while for example "pending", "rejected" or
                                  // "Accepted" all go to the other list.
                                  boolean isaccepted=jsonObject2.getString("status").equals("accepted");
                                    Agency liveTalent;
                          if(isaccepted){
                              // Every listed key must be present, because getString throws on a
                              // missing key and that aborts the parse of the whole response.
                              liveTalent=new Agency(jsonObject2.getString("id"),jsonObject2.getString("name"),jsonObject2.getString("email"),jsonObject2.getString("pass"),jsonObject2.getString("whatsapp"),jsonObject2.getString("phone"),jsonObject2.getString("status"),jsonObject2.getString("country"),jsonObject2.getString("detail"),jsonObject2.getString("code"),jsonObject2.getString("uid"),jsonObject2.getString("bankname"),jsonObject2.getString("accountname"),jsonObject2.getString("iban"),jsonObject2.getString("address"),jsonObject2.getString("username"),jsonObject2.getString("ownername"),jsonObject2.getString("adminname"));

                              mainLiveTalentsapprove.add(liveTalent);
                          }
                          else{
                               liveTalent=new Agency(jsonObject2.getString("id"),jsonObject2.getString("name"),jsonObject2.getString("email"),jsonObject2.getString("pass"),jsonObject2.getString("whatsapp"),jsonObject2.getString("phone"),jsonObject2.getString("status"),jsonObject2.getString("country"),jsonObject2.getString("detail"),jsonObject2.getString("code"),jsonObject2.getString("uid"),jsonObject2.getString("bankname"),jsonObject2.getString("accountname"),jsonObject2.getString("iban"),jsonObject2.getString("address"),jsonObject2.getString("username"),jsonObject2.getString("ownername"),jsonObject2.getString("adminname"));
                              mainLiveTalents.add(liveTalent);
                          }

                                }

                                swip.setRefreshing(false);
                                // The header shows the total of both lists, e.g. 3 accepted plus 2
                                // others displays "Agencies" and 5 on the next line.
                                txtnumberofagencies.setText("Agencies\n"+(mainLiveTalents.size()+mainLiveTalentsapprove.size()));
                                cardviewAdapter.notifyDataSetChanged();
                                cardviewAdapter1.notifyDataSetChanged();

                            } else {
                                swip.setRefreshing(false);
                                // A server reply with error set to true is reported as no data,
                                // and both lists keep what they held.
                                Toast.makeText(MyFamiliesActivity.this, "No Data Found ", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            swip.setRefreshing(false);
                            Toast.makeText(MyFamiliesActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
                // Network failures and timeouts land here; the spinner is stopped and the lists
                // stay unchanged.
                swip.setRefreshing(false);
                Toast.makeText(MyFamiliesActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Each attempt may take up to 20 seconds before Volley retries, using its default retry
        // count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }
    /**
     * Takes a View argument so it can be bound as a click handler; it simply closes the screen.
     */
    public void finishthis(View view){
        finish();
    }
}
