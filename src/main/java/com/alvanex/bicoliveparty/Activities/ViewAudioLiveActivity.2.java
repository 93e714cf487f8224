package com.alvanex.bicoliveparty.Activities;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Adapter.UsersAdapter;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.Modal.Winner;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.OnDisconnect;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {

    String streamID_1;
    UsersAdapter userAdapter;
    ArrayList<User> list;

    int seatstotal;
    String singleuseruid;
    Livesingle livesingle;
    DatabaseReference myRef;
    OnDisconnect roomleftlistner;
    String AgainSeat;
    ArrayList<Winner> luckybags;
    ImageView clockoff;
    TextView txtluckycount,txtselectedhost;
    RelativeLayout singl,reltiveluckybags;
    ProgressBar progressbarviewers;

    private void openluckygift(String url) {
        String reason = luckybags.get(0).getReason();
        luckybags.remove(0);
        if (luckybags.size() <1){
            reltiveluckybags.setVisibility(View.GONE);
        }else {

            txtluckycount.setText(""+(luckybags.size()-1));
        }
        Constants.bagsids.add(url);
        myRef.child("baggets").child( getSharedPreferences("bico",MODE_PRIVATE).getString("uid","")).push().setValue(url);
        upl(reason,Constants.getBaseURL()+"Luckybag/checkgift.php?id="+url+"&uid="+getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""));
    }



    void takemic(String takemic) {
        Log.e("seats",takemic);
        Viewer viewer = new Viewer(Constants.user.getFirebaseid(), Constants.user.getPhoto(), Constants.user.getType(), Constants.user.getFirstname(), config().mUid, false,false);
        String mytag = Constants.user.getType();
        if (mytag.startsWith("user") || mytag.startsWith("host")) {
            switch (Constants.admintag) {
                case "Super Admin":
                case "Admin":
                case "Topup":
                    mytag = Constants.admintag;
                    break;
            }
        }
        viewer.setType(mytag);
        FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(takemic).setValue(viewer);
        doSwitchToBroadcaster(true);
        AgainSeat=takemic;
        DatabaseReference video= FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat);
        roomleftlistner = video.onDisconnect();
        roomleftlistner.removeValue();
    }

    public void Fetch(String id) {

        RequestQueue queue = Volley.newRequestQueue(this);
        String geturl = Constants.getBaseURL()+"Singlelive/getviewers.php?" +
                "uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "") +
                "&vi=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, geturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                list.clear();
                progressbarviewers.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isErr=jsonObject.getBoolean("error");
                    if (!isErr){
                        JSONObject records = jsonObject.getJSONObject("records");
                        JSONArray recordsArray = records.getJSONArray("records");
                        //looping through viewers
                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject liveobject = recordsArray.getJSONObject(i);
                            User usr = new User(
                                    liveobject.getString("id"),
                                    liveobject.getString("firstname"),
                                    liveobject.getString("lastname"),
                                    liveobject.getString("image"),
                                    liveobject.getString("thumb"),
                                    liveobject.getString("email"),
                                    liveobject.getString("gender"),
                                    liveobject.getString("age"),
                                    0L,
                                    liveobject.getString("uniqid"),
                                    liveobject.getString("type"),
                                    liveobject.getString("country"),
                                    liveobject.getString("onlinestatus"),
                                    liveobject.getString("uid"),
                                    liveobject.getBoolean("isfriend"));
                            list.add(usr);
                            userAdapter.notifyDataSetChanged();
                        }
                    }else {
                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ViewAudioLiveActivity.this, "Json"+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    private void adminCallGuest() {
        singl.setVisibility(View.GONE);
        FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ViewAudioLiveActivity.this);
                final ArrayList<String> seatsarray = new ArrayList<>();
                Viewer ions= dataSnapshot.child("seat1").getValue(Viewer.class);
                if (ions==null){
                    seatsarray.add("seat1");
                }

                if (dataSnapshot.child("seat2").getValue(Viewer.class)==null){
                    seatsarray.add("seat2");
                }
                if (dataSnapshot.child("seat3").getValue(Viewer.class)==null){
                    seatsarray.add("seat3");
                }
                if (dataSnapshot.child("seat4").getValue(Viewer.class)==null){
                    seatsarray.add("seat4");
                }

                if (seatstotal==10||seatstotal==15){
                    if (dataSnapshot.child("seat5").getValue(Viewer.class)==null){
                        seatsarray.add("seat5");
                    }
                    if (dataSnapshot.child("seat6").getValue(Viewer.class)==null){
                        seatsarray.add("seat6");
                    }
                    if (dataSnapshot.child("seat7").getValue(Viewer.class)==null){
                        seatsarray.add("seat7");
                    }
                    if (dataSnapshot.child("seat8").getValue(Viewer.class)==null){
                        seatsarray.add("seat8");
                    }
                    if (dataSnapshot.child("seat9").getValue(Viewer.class)==null){
                        seatsarray.add("seat9");
                    }
                }

                if (seatstotal==15){
                    if (dataSnapshot.child("seat10").getValue(Viewer.class)==null){
                        seatsarray.add("seat10");
                    }
                    if (dataSnapshot.child("seat11").getValue(Viewer.class)==null){
                        seatsarray.add("seat11");
                    }
                    if (dataSnapshot.child("seat12").getValue(Viewer.class)==null){
                        seatsarray.add("seat12");
                    }
                    if (dataSnapshot.child("seat13").getValue(Viewer.class)==null){
                        seatsarray.add("seat13");
                    }
                    if (dataSnapshot.child("seat14").getValue(Viewer.class)==null){
                        seatsarray.add("seat14");
                    }
                }

                CharSequence[] items = new CharSequence[seatsarray.size()];
                builder.setSingleChoiceItems(seatsarray.toArray(items), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adminKickOut("audiousercall", streamID_1, singleuseruid, items[which].toString());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getString(R.string.Cancel), null);
                builder.setTitle(getString(R.string.SelectSeat));
                builder.show();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void adminKickOut(String callguest, String streamid, String singleuseruid, String channelname) {
        myRef.child(callguest).child(streamid).child(singleuseruid).setValue(channelname);
    }

    void kickout() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
        bottomSheetDialog.setContentView(R.layout.commentclickdialog);
        TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
        TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
        TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);

        btnmute.setVisibility(View.VISIBLE);
        btnmute.setText("For 10 Min");
        btnview.setText("For 1 Hour");
        btnreply.setText("For 30 Min");

        btnmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Comment comment = new Comment();
                comment.setName(Constants.user.getUsername());
                if (!Constants.admintag.equals("test")) {
                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                } else {
                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                }
                comment.setComment("Kick out " + txtselectedhost.getText().toString()+" for 10 Min");
                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                long cts=System.currentTimeMillis()/1000;
                myRef.child("KickOut").child(livesingle.getUid()).child(singleuseruid).setValue(cts+"600");
                bottomSheetDialog.dismiss();
            }
        });


        btnreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Comment comment = new Comment();
                comment.setName(Constants.user.getUsername());
                if (!Constants.admintag.equals("test")) {
                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                } else {
                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                }
                comment.setComment("Kick out " + txtselectedhost.getText().toString()+" for 30 Min");
                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                long cts=System.currentTimeMillis()/1000;
                myRef.child("KickOut").child(livesingle.getUid()).child(singleuseruid).setValue(cts+"1800");
                bottomSheetDialog.dismiss();
            }
        });

        btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Comment comment = new Comment();
                comment.setName(Constants.user.getUsername());
                if (!Constants.admintag.equals("test")) {
                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                } else {
                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                }
                comment.setComment("Kick out " + txtselectedhost.getText().toString()+" for 60 Min");
                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                long cts=System.currentTimeMillis()/1000;
                myRef.child("KickOut").child(livesingle.getUid()).child(singleuseruid).setValue(cts+"3600");
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    private void setNameAllSeats() {
        FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue()!=null){
                        Viewer viewer=dataSnapshot.getValue(Viewer.class);
                        if (viewer.getId().equals(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))){
                            doSwitchToBroadcaster(false);
                            System.out.println("doSwitchToBroadcaster");

                        }
                    if (viewer.getId().equals(livesingle.getUid())){
                        clockoff.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
