package com.alvanex.bicoliveparty.Activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.AGApplication;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.OnDisconnect;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {

  ArrayList<User> list;

    ImageView button2;


    FrameLayout fragment;

    ImageView bottom_action_end_call;


    AlertDialog alertDialog;
    String  streamID_1;
    boolean isadmin;

    TextView txtluckybagtime;
    CountDownTimer countDownTimerlucky;


    Livesingle livesingle;
    AdapterSeat adapterSeat;

    ImageView btnoptions;
    ImageView btnmusic;


    String run;
    private volatile int mAudioRouting ;
    private volatile boolean mAudioMuted;
    OnDisconnect roomleftlistner;


    String AgainSeat;
    String Clickedseat;
    Boolean muteClicked;


    private void starttimerlucky() {
        if (countDownTimerlucky != null) {
            countDownTimerlucky.cancel();
        }


        // Counts 29 seconds in 1-second ticks and shows only "00:ss", for example 28500 ms left
        // shows "00:28". The duration must stay under a minute for this format to be correct. Any
        // earlier timer is cancelled first so two timers never write to the same label.
        countDownTimerlucky = new CountDownTimer(29000, 1000) {


            public void onTick(long millisUntilFinished) {
                txtluckybagtime.setText("00"
                        + ":"
                        + String.format("%02d", (millisUntilFinished / 1000)));
            }

            public void onFinish() {
                txtluckybagtime.setText("Open");
            }
        };
        countDownTimerlucky.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // record audio permission
            case 2: {
                // An empty grantResults means the request was interrupted and is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
                    ((AGApplication) getApplication()).initWorkerThread();

                    String typenew = Constants.user.getType();

                    // Only types starting with "user" or "host" are replaced by the admin tag, and
                    // only for the three listed tags. A switch on a String throws if
                    // Constants.admintag is null.
                    if (typenew.startsWith("user") || typenew.startsWith("host")) {

                        switch (Constants.admintag) {
                            case "Super Admin":
                                typenew = Constants.admintag;
                                break;
                            case "Admin":
                                typenew = Constants.admintag;
                                break;
                            case "Topup":
                                typenew = Constants.admintag;
                                break;
                        }
                    }
                    // The viewer record uses the stored uid, or an empty string when none is
                    // saved, plus the engine uid from config().
                    final Viewer viewer = new Viewer(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""), Constants.user.getPhoto(), typenew, Constants.user.getFirstname(), config().mUid, false, false);

                    FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(Clickedseat).setValue(viewer);

                    // Switch the engine role only after the seat is written, so other clients see
                    // the occupant as the audio starts.
                    doSwitchToBroadcaster(true);
                    AgainSeat = Clickedseat;
                    // The onDisconnect removal is queued on the server, so the seat is freed if
                    // this client drops without leaving cleanly. It is registered only after the
                    // seat is written and AgainSeat is set.
                    roomleftlistner = FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).onDisconnect();
                    roomleftlistner.removeValue();


                } else {

                    CallAlert();
                    finish();
                }
                break;
            }
            // write external storage permission
            case 4: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    System.out.println("Granted!");
                } else {
                    finish();
                }
                break;
            }
        }
    }

    public void CallAlert() {
        new AlertDialog.Builder(ViewAudioLiveActivity.this)
                .setTitle("Welcome to bico")
                .setMessage("Please ensure your microphone and storage permission is given in order to get most of bico features")
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkSelfPermissions()) {

                            dialog.cancel();
                        } else {
                            Log.e("no permission", "Not Found");

                        }
                    }
                }).setCancelable(false)

                .show();
    }


    private void doConfigEngine(int cRole) {
        worker().configEngine(cRole);
    }

    public void onEndCallClicked(View view) {

        // A null AgainSeat means this user never took a seat, so there is nothing to release.
        if (AgainSeat != null) {
            doSwitchToBroadcaster(false);
            if (roomleftlistner != null) {
                // Cancel the queued removal before deleting the seat. Otherwise it could still
                // fire on a later disconnect and delete whoever takes this seat next.
                roomleftlistner.cancel();
            }

            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).removeValue();
            endmylive(false);
            // The seat is reset to "" rather than null.
            AgainSeat = "";
        }


    }

    @Override
    protected void deInitUIandEvent() {
        worker().leaveChannel(config().mChannel);
        event().removeEventHandler(this);
    }

    public void inist() {
        event().addEventHandler(this);
        doConfigEngine(com.alvanex.bicoliveparty.Modal.Constants.CLIENT_ROLE_AUDIENCE);
        // Every viewer joins as audience. The broadcaster role is set only after a seat is taken.
        worker().joinChannel("", streamID_1, config().mUid);
        optional();
    }


    @Override
    public void onSeatClick(int position) {
        // The seat key is "seat" plus the adapter position, for example position 3 gives "seat3".
        // Clickedseat is read later in the record-audio permission result, which writes the viewer
        // into this seat.
        CheckSeats("seat" + position);
        Clickedseat = "seat" + position;
    }

    @Override
    protected void initUIandEvent() {

        optional();

    }


    /**
     * The viewer entry is always removed. The seat entry is removed only when a seat was taken.
     */
    private void EndMeeting() {

        FirebaseDatabase.getInstance().getReference().child("Viewersmulti").child(streamID_1).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).removeValue();

        if (AgainSeat != null) {
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).removeValue();
            run = "1";
            finish();
            super.onBackPressed();

        } else {
            finish();
            super.onBackPressed();
            run = "1";

        }

    }

    public void showoptions() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.liveoptionsdialog);
        ImageView imgmusic = bottomSheetDialog.findViewById(R.id.musicbtn);
        ImageView imgadmins = bottomSheetDialog.findViewById(R.id.imgadmins);

        ImageView clearchat = bottomSheetDialog.findViewById(R.id.clearchat);
        ImageView themes = bottomSheetDialog.findViewById(R.id.themes);
        ImageView roommode = bottomSheetDialog.findViewById(R.id.roommood);
        // Viewers get only the music option. The other room controls are hidden.
        roommode.setVisibility(View.INVISIBLE);

        imgadmins.setVisibility(View.INVISIBLE);
        clearchat.setVisibility(View.INVISIBLE);



        themes.setVisibility(View.INVISIBLE);
        bottomSheetDialog.setCancelable(true);

        imgmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                btnmusic.setVisibility(View.VISIBLE);
                fragment.setVisibility(View.VISIBLE);
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * true shows the speaker controls and sets the broadcaster role. false cancels the disconnect
     * cleanup and returns to the audience role.
     */
    private void doSwitchToBroadcaster(boolean isBroadcaster) {
        final int uid = config().mUid;
        if (isBroadcaster) {

            if (isadmin) {
                btnmusic.setVisibility(View.VISIBLE);

            }
            doConfigEngine(com.alvanex.bicoliveparty.Modal.Constants.CLIENT_ROLE_BROADCASTER);
            bottom_action_end_call.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            btnoptions.setVisibility(View.VISIBLE);

        } else {
            if (roomleftlistner != null) {
                roomleftlistner.cancel();
            }
            if (isadmin) {
                btnmusic.setVisibility(View.GONE);

            }

            stopInteraction(uid);
        }
    }


    private void stopInteraction(int uid) {
        doConfigEngine(com.alvanex.bicoliveparty.Modal.Constants.CLIENT_ROLE_AUDIENCE);
        btnoptions.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        bottom_action_end_call.setVisibility(View.GONE);


    }

    private void audienceUI(ImageView btnClose, ImageView btnSwitch) {
        btnClose.setTag(null);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // A missing tag counts as false, so the first click switches to broadcaster.
                doSwitchToBroadcaster(tag == null || !(Boolean) tag);
            }
        });
        btnClose.clearColorFilter();

        btnSwitch.setTag(null);
        btnSwitch.setVisibility(View.GONE);
        bottom_action_end_call.setVisibility(View.GONE);

        btnSwitch.clearColorFilter();


    }


    public void onVoiceMuteClicked(View view) {
        muteClicked = true;
        RtcEngine rtcEngine = rtcEngine();
        // Muting both stops publishing and disables local capture. Unmuting reverses both.
        mAudioMuted = !mAudioMuted;
        rtcEngine.muteLocalAudioStream(mAudioMuted);
        rtcEngine.enableLocalAudio(!mAudioMuted);


        ImageView iv = (ImageView) view;
        if (mAudioMuted) {

            // Read-modify-write of this seat's record. It only happens when the record still
            // exists, so a seat already removed is not recreated. This assumes AgainSeat holds the
            // current seat.
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.getValue() != null) {
                        Viewer user = dataSnapshot.getValue(Viewer.class);
                        user.setIsmute(true);
                        FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).setValue(user);


                    }


                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });


            // The icon changes at once and does not wait for the database write.
            Picasso.get().load(R.drawable.mutenew).into(iv);


        } else {
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.getValue() != null) {
                        Viewer user = dataSnapshot.getValue(Viewer.class);
                        user.setIsmute(false);
                        FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).setValue(user);


                    }


                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
            Picasso.get().load(R.drawable.unmutenew).into(iv);


        }


    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Engine uids are unsigned 32-bit, so they are masked for printing. For example, -1 prints
        // as 4294967295.
        String msg = "onJoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL) + " " + elapsed;

    }

    /**
     * Only entries louder than 70 count as speaking. The first entry at or below 70 returns from
     * the whole method, so the adapter is not updated for that batch, even for louder entries
     * already collected. Uid 0 is the local user and is mapped to config().mUid so the adapter can
     * match it to a seat.
     */
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        if (speakers.length > 0) {
            List<Integer> speakingList = new ArrayList<>();
            for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : speakers) {
                int volume = volumeInfo.volume;
                if (volume <= 70)
                    return;
                int uid = volumeInfo.uid;
                if (uid == 0)
                    speakingList.add(config().mUid);
                else
                    speakingList.add(uid);


            }

            adapterSeat.indicateSpeaking(speakingList);
        }

    }


    @Override
    public void onUserOffline(int uid, int reason) {
        String msg = "onUserOffline " + (uid & 0xFFFFFFFFL) + " " + reason;

    }

    @Override
    public void onAudioChangeindicator(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        onAudioVolumeIndication(speakers, totalVolume);
    }

    @Override
    public void onExtraCallback(final int type, final Object... data) {
        // Engine callbacks arrive off the main thread, and the handlers touch views, so they are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isFinishing();

                doHandleExtraCallback(type, data);
            }
        });
    }

    /**
     * Each case casts data by position. A payload of another shape throws ClassCastException. Only
     * cases 8 and 18 have an effect.
     */
    private void doHandleExtraCallback(int type, Object... data) {
        int peerUid;
        boolean muted;

        switch (type) {
            case 7:
                peerUid = (Integer) data[0];
                muted = (boolean) data[1];

                break;

            case 9: {
                int first = (Integer) data[0];
                String message = (String) data[1];

                break;
            }

            case 10: {
                int first = (Integer) data[0];
                int second = (Integer) data[1];
                short third = (Short) data[2];
                short fourth = (Short) data[3];

                break;
            }

            case 13: {
                int first = (Integer) data[0];

                break;
            }


            case 18:

                notifyHeadsetPlugged((int) data[0]);
                break;

            case 8: {
                IRtcEngineEventHandler.AudioVolumeInfo[] infos = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];
                // The volume array is always passed through, with a placeholder total of 1, before
                // the local-only check below.
                onAudioVolumeIndication(infos, 1);

                // A lone uid-0 entry is the local user, so no remote volume text is built.
                if (infos.length == 1 && infos[0].uid == 0) { // local guy, ignore it

                } else {
                    StringBuilder volumeCache = new StringBuilder();
                    for (IRtcEngineEventHandler.AudioVolumeInfo each : infos) {
                        final int uid = each.uid;
                        final int volume = each.volume;
                        if (uid == 0) {
                            continue;
                        }

                        volumeCache.append("volume: ").append(uid & 0xFFFFFFFFL).append(" ").append(volume).append("\n");
                    }

                    if (volumeCache.length() > 0) {
                        // Drops the trailing newline left by the last appended line.
                        final String vol = volumeCache.substring(0, volumeCache.length() - 1);


                    }
                }
                break;
            }
        }
    }

    public void notifyHeadsetPlugged(final int routing) {
        mAudioRouting = routing;
    }

    public void reportdialog() {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        View v = (View) getLayoutInflater().inflate(R.layout.reportdialog, null);

        TextView txtcancel = (TextView) v.findViewById(R.id.txtcancel);

        LinearLayout lrnlang = (LinearLayout) v.findViewById(R.id.lrnlang);
        LinearLayout lrnbeh = (LinearLayout) v.findViewById(R.id.lrnbeh);
        LinearLayout lrnfake = (LinearLayout) v.findViewById(R.id.lrnfake);

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        lrnfake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        lrnlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report("Improper Language");
                alertDialog.dismiss();


            }
        });
        lrnbeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report("Nudity Improper Behaviours");
                alertDialog.dismiss();

            }
        });
        alertdialog.setView(v);
        // The field is assigned before show because the option listeners dismiss through it. Each
        // call replaces the previous dialog.
        alertDialog = alertdialog.create();
        alertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();


    }

    private void uploadblock(String uid) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // The uid argument is used directly as the request URL.
        StringRequest request = new StringRequest(Request.Method.GET, uid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    boolean uploadbool = jsonObject.getBoolean("error");

                    // The server reports success as "error": false. getBoolean throws
                    // JSONException if the key is missing, which is handled below.
                    if (!uploadbool) {

                        Toast.makeText(ViewAudioLiveActivity.this, "Your Block Successfully", Toast.LENGTH_SHORT).show();
                        end(false);

                        finish();

                    } else {
                        Toast.makeText(ViewAudioLiveActivity.this, "Error While Uploading Server Issue", Toast.LENGTH_SHORT).show();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ViewAudioLiveActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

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


        // 20 s timeout, one retry, backoff multiplier 1. The retry also waits 20 s, so the worst
        // case is about 40 s.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));
        requestQueue.add(request);
    }

    private void report(String reason) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = Constants.getBaseURL() + "User/report.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "") + "&user=" + livesingle.getUid() + "&reason=" + reason;

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    boolean uploadbool = jsonObject.getBoolean("error");

                    if (uploadbool) {

                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.ReportSubmitted), Toast.LENGTH_SHORT).show();

                    }


                } catch (JSONException e) {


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
            @Override
            protected Map<String, String> getParams() {


                // Volley reads getParams only for requests with a body. With GET, this empty map
                // has no effect.
                return new HashMap<>();

            }


        };
        requestQueue.add(request);
    }

    // Alphanumeric
    private static String getRandomString(int n) //Alphanumeric
    {
        // chose a Character random from this String
        String AlphaNumericString = "0123456789" + "qwertyuiopasdfghjklzxcvbnm";

        // create StringBuilder of size n
        StringBuilder sb = new StringBuilder(n);
        // A negative n makes the StringBuilder constructor throw. n of 0 returns an empty string.
        Random random = new Random();

        for (int i = 0; i < n; i++) {
            //generate a random number between
            // 0 to AlphaNumericString variable length
            int index = random.nextInt(AlphaNumericString.length());

            //add Character one by one in end of sb
            sb.append(AlphaNumericString.charAt(index));
        }

        return sb.toString();
    }




}
