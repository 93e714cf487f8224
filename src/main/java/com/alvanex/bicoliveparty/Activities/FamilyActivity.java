/*
 * Shows one family's profile and member list, and lets the current user join or leave it, follow
 * members, or open its chat, pending requests and settings. The Family comes in through the "obj"
 * intent extra, and onCreate binds it to the views and picks which buttons show for the admin or
 * for anyone else. onResume calls getlist, which rebuilds the member list from the server each
 * time the screen returns to the foreground. getlist also finds the current user among the members
 * and stores that member's row id in `id`, which leaverequest later sends. Every request goes
 * through MySingleton's queue with the same 5-second retry policy.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.UsersAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Family;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyActivity extends AppCompatActivity {

    /**
     * Read by every request URL and passed on to the settings, chat and pending-request screens.
     */
    Family family;
    ImageView setting,imgbg,imgcountry;
    CircleImageView familyimg;
    TextView  txtname,txtmembers;
    RecyclerView recyler;
    SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<User> users;
    UsersAdapter hostAdapter;

    Button btnleave,btnjoin,btnchat,btnpending;
    /**
     * Member row id of the current user; it stays empty until getlist finds the current uid in the
     * member rows.
     */
    String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        // The cast expects the caller to have put a Family under "obj"; the lines below read its
        // fields right away.
        family= (Family) getIntent().getSerializableExtra("obj");

        setting=findViewById(R.id.setting);
        imgbg=findViewById(R.id.imgback);
        btnleave=findViewById(R.id.btnleave);
        btnjoin=findViewById(R.id.btnjoin);
        btnchat=findViewById(R.id.btnchatroom);
        btnpending=findViewById(R.id.btnpending);
        imgcountry=findViewById(R.id.imgflag);
        familyimg=findViewById(R.id.userimg);
        txtname=findViewById(R.id.txtusername);
        txtmembers=findViewById(R.id.txtid);

        TextView txtbio=findViewById(R.id.txtbio);
        txtbio.setText(family.getBio());
        txtname.setText(family.getName());
        // Starting count taken from the passed object; getlist replaces it with the number of rows
        // the server returns.
        txtmembers.setText("Members : " + family.getMembers());
        Picasso.get().load(family.getPic()).placeholder(R.drawable.logo).error(R.drawable.logo).into(familyimg);
        Picasso.get().load(family.getBg()).placeholder(R.drawable.logo).error(R.drawable.logo).into(imgbg);
        // String.replace swaps every "app" in the base URL for "mobster", then appends "img", the
        // upper-cased country code and ".png"; for example, country "iq" ends in "imgIQ.png". A
        // fixed flag drawable is shown while loading and on failure.
        Picasso.get().load(Constants.getBaseURL().replace("app","mobster")+"img"+ family.getCountry().toUpperCase()+".png").placeholder(R.drawable.ic_f_iraq).error(R.drawable.ic_f_iraq).into(imgcountry);


        // The admin uid is compared with the "uid" saved in the "bico" preferences, which defaults
        // to empty. The admin gets pending, chat and settings and no join button; others get join,
        // and getlist may later reveal chat and leave for members.
        if (family.getAdmin().equals(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""))){
            btnpending.setVisibility(View.VISIBLE);
            btnchat.setVisibility(View.VISIBLE);
            setting.setVisibility(View.VISIBLE);
            btnjoin.setVisibility(View.GONE);
        }else{
            btnjoin.setVisibility(View.VISIBLE);
        }
        recyler=  findViewById(R.id.recyler);
        swipeRefreshLayout=findViewById(R.id.swip);
        users=new ArrayList<>();
        // Clicks on the follow icon send a follow request; a click anywhere else opens that user's
        // profile by Firebase id.
        hostAdapter=new UsersAdapter(this, users, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View v, int position) {
                if (v.getId()==R.id.imgfollow) {
                    // The friend flag is set and redrawn before the request goes out; follow()
                    // clears it again if the server reports an error or the request fails.
                    users.get(position).setIsfriend(true);
                    hostAdapter.notifyDataSetChanged();
                    follow(position);
                }else{
                    startActivity(new Intent(FamilyActivity.this,SingleProfileActivity.class).putExtra("uid",users.get(position).getFirebaseid()));
                }

            }

            @Override
            public void onLongClicked(int position) {

            }
        });

        recyler.hasFixedSize();
        recyler.setLayoutManager(new LinearLayoutManager(this));
        recyler.setAdapter(hostAdapter);

        // Pull-to-refresh runs the same reload as onResume.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getlist();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the creation screen in update mode, prefilled with this Family.
                startActivity(new Intent(FamilyActivity.this,CreateFamilyActivity.class).putExtra("isupdate",true).putExtra("obj",family));

            }
        });
        btnchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room id joins the family id and the admin uid as strings, so id 12 with
                // admin "abc" gives "12abc". It depends only on the family, so every member who
                // opens it gets the same room.
                startActivity(new Intent(FamilyActivity.this, FamilyChatActivity.class).putExtra("roomid",family.getId()+  family.getAdmin()). putExtra("userimg",family.getPic()).putExtra("sendid",family.getAdmin()).putExtra("username",family.getName()));

            }
        });
        btnpending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FamilyActivity.this,PendingRequestsActivity.class).putExtra("id",family.getId()));
            }
        });

        btnleave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Leaving needs confirmation; only "Yes" sends the request, and "No" just
                    // closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(FamilyActivity.this );
                    builder.setTitle("Are you sure");
                    builder.setMessage("Do You leave the family");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            leaverequest();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();


            }
        });



        btnjoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //send join req
                AlertDialog.Builder builder = new AlertDialog.Builder(FamilyActivity.this );
                builder.setTitle("Confirmation");
                builder.setMessage("DO You want to join family as member");

                // Only "Yes" sends the join request; "No" closes the dialog with no other effect.
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        joinrequest();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alert = builder.create();
                alert.show();

            }
        });

    }
    /**
     * Shows the refresh spinner, then GETs the member list for the current uid and this family's
     * id. The success handler rebuilds `users` and the member-dependent buttons.
     */
    public void getlist() {
        swipeRefreshLayout.setRefreshing(true);

        String url = Constants.getBaseURL()+"Family/getfamilyhost.php?uid="+ getSharedPreferences("bico",MODE_PRIVATE).getString("uid","")+"&id="+family.getId();

        StringRequest jsonObjectRequest = new StringRequest
                (Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The list is cleared before parsing, so if error is true or parsing
                        // fails, the screen is left empty rather than showing the previous rows.
                        users.clear();
                        hostAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);

                        try {
                            JSONObject object=new JSONObject(response);
                            // Expected shape: {"error":bool,"records":{"records":[...]}}. When
                            // error is true, no rows are added and the member count text is left
                            // as it was.
                            if (!object.getBoolean("error")){
                                JSONArray array=object.getJSONObject("records").getJSONArray("records");
                                // Member count becomes the number of rows returned; for example, 7
                                // rows show "Members : 7" through the Members string resource.
                                txtmembers.setText(getString(R.string.Members) +" : "+array.length());

                                for (int i=0;i<array.length();i++){
                                    User u=new User();
                                    u.setId(array.getJSONObject(i).getString("id"));
                                    u.setFirstname(array.getJSONObject(i).getString("Username"));
                                    u.setPhoto(array.getJSONObject(i).getString("image"));
                                    u.setThumb(array.getJSONObject(i).getString("thumb"));
                                    u.setLevel(array.getJSONObject(i).getLong("level"));
                                    u.setGender(array.getJSONObject(i).getString("gender"));
                                    u.setType(array.getJSONObject(i).getString("type"));
                                    u.setUniqid(array.getJSONObject(i).getString("uniqid"));
                                    u.setCountry(array.getJSONObject(i).getString("country"));
                                    u.setFirebaseid(array.getJSONObject(i).getString("uid"));
                                    // isfriend arrives as a string; Boolean.parseBoolean gives
                                    // true only for "true" in any letter case, and anything else
                                    // counts as not a friend.
                                    u.setIsfriend(Boolean.parseBoolean(array.getJSONObject(i).getString("isfriend")));

                                    users.add(u);

                                    // When a row's uid matches the current user, chat and leave
                                    // are shown, join is hidden and that row's id is kept for
                                    // leaverequest. Nothing here hides them again on a later
                                    // reload.
                                    if (u.getFirebaseid().equals(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""))){
                                        btnchat.setVisibility(View.VISIBLE);
                                        btnleave.setVisibility(View.VISIBLE);
                                        btnjoin.setVisibility(View.GONE);
                                        id=u.getId();
                                    }

                                }
                                hostAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            // A missing key throws out of the loop; rows added before it stay in
                            // the list, and the toast shows the parser's message.
                            e.printStackTrace();
                            Toast.makeText(FamilyActivity.this,"Json"+e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On network failure the spinner stops and `users` is not cleared, so the
                        // rows from the last successful load stay on screen.
                        swipeRefreshLayout.setRefreshing(false);

                        if (error!=null){
                            Log.e("error",""+error.getLocalizedMessage());
                        }

                    }
                }) {


        };
        // The first attempt times out after 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        MySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends the current uid and the Firebase id of the user at index m. The User object is
     * captured first, so a revert changes that same user even if getlist rebuilds the list before
     * the reply arrives.
     */
    public void follow(int m) {
        final User target = users.get(m);

        String url = Constants.getBaseURL()+"Friend/createfriend.php?uid="+ getSharedPreferences("bico",MODE_PRIVATE).getString("uid","")+"&friendsuid="+users.get(m).getFirebaseid();

        StringRequest jsonObjectRequest = new StringRequest
                (Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object=new JSONObject(response);
                            // Only error=true undoes the friend flag set in the click handler; a
                            // success reply leaves it set.
                            if (object.getBoolean("error")){
                                target.setIsfriend(false);
                                hostAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FamilyActivity.this,"Json"+e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed request also undoes the friend flag and redraws the list.
                        target.setIsfriend(false);
                        hostAdapter.notifyDataSetChanged();

                        if (error!=null){
                            Log.e("error",""+error.getLocalizedMessage());
                        }

                    }
                }) {


        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        MySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate on first display and again on every return, for example back from
        // settings or pending requests, so the list and buttons reflect the server.
        getlist();
    }


    /**
     * Sends the current uid and the family id. On success it only shows a toast; the buttons are
     * left unchanged until the next getlist.
     */
    public void joinrequest() {
        String url = Constants.getBaseURL()+"Family/createhostrequest.php?uid="+									getSharedPreferences("bico",MODE_PRIVATE).getString("uid","")+"&fid="+family.getId();

        StringRequest jsonObjectRequest = new StringRequest
                (Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object=new JSONObject(response);
                            // When error is true, the user sees no message.
                            if (!object.getBoolean("error")){
                                Toast.makeText(FamilyActivity.this,getString(R.string.Requestsubmittedsuccessfully),Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FamilyActivity.this,"Json"+e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);

                        if (error!=null){
                            Log.e("error",""+error.getLocalizedMessage());
                        }

                    }
                }) {


        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        MySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends the current uid with the member row id that getlist stored in `id`. On success it
     * shows a toast and closes this screen.
     */
    public void leaverequest() {
        String url = Constants.getBaseURL()+"Family/rejecthostrequest.php?uid="+									getSharedPreferences("bico",MODE_PRIVATE).getString("uid","")+"&id="+id;

        StringRequest jsonObjectRequest = new StringRequest
                (Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object=new JSONObject(response);
                            if (!object.getBoolean("error")){
                                Toast.makeText(FamilyActivity.this,getString(R.string.SuccessfullyDone),Toast.LENGTH_SHORT).show();
                                // finish() closes this screen, so the user returns to the screen
                                // that opened it.
                                finish();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FamilyActivity.this,"Json"+e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops the spinner on failure; the screen stays open.
                        swipeRefreshLayout.setRefreshing(false);

                        if (error!=null){
                            Log.e("error",""+error.getLocalizedMessage());
                        }

                    }
                }) {


        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        MySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

}
