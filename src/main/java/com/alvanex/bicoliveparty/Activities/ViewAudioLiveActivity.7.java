package com.alvanex.bicoliveparty.Activities;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.GiftModal;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.Modal.Viewer1;
import com.alvanex.bicoliveparty.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler,  AdapterSeat.OnSeatClickListener, View.OnClickListener {
    Livesingle livesingle;
    String streamID_1;
    DatabaseReference myRef;
    TextView senderx;
    CircleImageView senderimg;
    TextView sendername;
    ImageView imggift;
    ImageView close;
    TextView btnfollow;
    RelativeLayout singl;
    FrameLayout frgmntteengame,luckywheelgame;
    LottieAnimationView lottigift;
    String singleuseruid;
    RelativeLayout animatedlayout;
    ValueEventListener giftlistner;
    TextView txttime;
    long talentcoi;
    TextView talntcoins;
    Boolean isteanhide;
    ImageView simplegift;
    ArrayList<Viewer1> viewerslist;
    ArrayList<User> list;
    ArrayList<GiftModal> PremiumGifts;
    ArrayList<GiftModal> PremiumGiftslucky;
    ArrayList<GiftModal> PremiumGiftsflags;
    ArrayList<Gift> giftslist;
    SVGAImageView imgsvgasingle;
    String run;
    boolean isfirstgift;
    long totalbeams;
    String stmid;
    Timer timer;
    TimerTask timerTask;

    public void giftslistner() {
        giftlistner = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null) {
                    if (isfirstgift) {
                        isfirstgift = false;
                    } else {
                        for (DataSnapshot gftchld : snapshot.getChildren()) {
                            Gift gft = gftchld.getValue(Gift.class);
                            if (gft.getGift() != null && gft.getSender() != null) {
                                giftslist.add(new Gift(gft.getGift(), gft.getSender(), gft.getSendername(), gft.getReceiver()));
                            }
                            if (gft.getReceiver() != null) {
                                if (gft.getReceiver().contains(",")) {
                                    String[] gftsplit = gft.getReceiver().split(",");
                                    for (int i = 0; i < gftsplit.length; i++) {
                                        if(gftsplit[i].equals(Constants.user.getFirebaseid())){
                                            Constants.user.setDiamonds(
                                                    ""+(Long.parseLong(Constants.user.getDiamonds())+getdiamonds(gft.getGift()))
                                            );
                                        }else if(gftsplit[i].equals(livesingle.getUid())){
                                            talentcoi = (long) (talentcoi+(getdiamonds(gft.getGift())*0.1));
                                            talntcoins.setText(""+prettyCount(talentcoi));
                                        }
                                    }
                                } else {
                                    if(gft.getReceiver().equals(Constants.user.getFirebaseid())){
                                        Constants.user.setDiamonds(
                                                ""+(Long.parseLong(Constants.user.getDiamonds())+getdiamonds(gft.getGift()))
                                        );
                                    }else if(gft.getReceiver().equals(livesingle.getUid())){
                                        talentcoi = (long) (talentcoi+(getdiamonds(gft.getGift())*0.1));
                                        talntcoins.setText(""+prettyCount(talentcoi));
                                    }
                                }
                            }
                        }
                        if (animatedlayout.getVisibility() == View.GONE && giftslist.size() > 0) {
                            giftsend(giftslist.get(0).getGift(), giftslist.get(0).getSender(), giftslist.get(0).getSendername());
                        }
                    }
                } else {
                    isfirstgift = false;
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        myRef.child("gifts")
                .child(streamID_1)
                .orderByKey().
                limitToLast(1).addValueEventListener(giftlistner);
    }
    int getdiamonds(String name) {
        ArrayList<GiftModal> mylist=PremiumGifts;
        if(name.endsWith("Flag")){
            mylist=PremiumGiftsflags;
        }else if(name.startsWith("Lucky")){
            mylist=PremiumGiftslucky;
        }
        for(int i=0;i<mylist.size();i++){
            if (mylist.get(i).getName().equals(name)) {
                int coin=mylist.get(i).getCoin();
                if(name.startsWith("Lucky")){
                    coin=(int)(coin*0.1f);
                }
                return coin;
            }
        }
        return 0;
    }

    int checkimgfromlist(String s, ArrayList<GiftModal> list) {
        for(int i=0;i<list.size();i++){
            if (list.get(i).getName().equals(s)) {
                return list.get(i).getFrame();
            }
        }
        return 0;
    }
    String checkfromlist(String s, ArrayList<GiftModal> list) {
        for(int i=0;i<list.size();i++){
            if (list.get(i).getName().equals(s)) {
                return list.get(i).getGifturl();
            }
        }
        return "";
    }
    public void showlocalgift(String gift) {
        animatedlayout.setVisibility(View.VISIBLE);
        new ContextWrapper(ViewAudioLiveActivity.this);

        String giftfrom = "";
        int time = 4000;
        if(gift.endsWith("Flag")){
            giftfrom = checkfromlist(gift,PremiumGiftsflags);
        }else if(gift.startsWith("Lucky")){
            giftfrom=checkfromlist(gift,PremiumGiftslucky);
            time=1000;
        }else{
            giftfrom = checkfromlist(gift,PremiumGifts);
        }
        if (giftfrom.endsWith("gif")) {
            if (giftfrom.startsWith("love")) {
                Glide.with(getApplicationContext()).load(R.drawable.love).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(simplegift);
                playp("love");
                time = 6000;
            } else if (giftfrom.startsWith("enjoy")) {
                Glide.with(getApplicationContext()).load(R.drawable.enjoy).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(simplegift);
                playp("enjoy");
                time = 6000;
            } else if (giftfrom.startsWith("happy")) {
                Glide.with(getApplicationContext()).load(R.drawable.birthday).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(simplegift);
                playp("birthday");
                time = 6000;
            }
            simplegift.setVisibility(View.VISIBLE);
            lottigift.setVisibility(View.GONE);
        }
        else{
            lottigift.clearAnimation();
            lottigift.setAnimation(giftfrom);
            lottigift.playAnimation();
            simplegift.setVisibility(View.GONE);
            lottigift.setVisibility(View.VISIBLE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lottigift.isAnimating()) {
                    lottigift.cancelAnimation();
                }
                animatedlayout.setVisibility(View.GONE);
                if (giftslist.size() > 0) {
                    giftslist.remove(0);
                }
                if (giftslist.size() > 0) {
                    giftsend(giftslist.get(0).getGift(), giftslist.get(0).getSender(), giftslist.get(0).getSendername());
                }
            }
        }, time);
    }

    public void showteanhide() {
        isteanhide = true;
        frgmntteengame.setVisibility(View.GONE);
        txttime.setVisibility(View.GONE);
    }

    public void showhide() {
        luckywheelgame.setVisibility(View.GONE);
    }
    private void playp(String s) {
        MediaPlayer Player = null;
        switch (s) {
            case "love":
                Player = MediaPlayer.create(this, R.raw.love);
                break;
            case "enjoy":
                Player = MediaPlayer.create(this, R.raw.enjoy);
                break;
            case "birthday":
                Player = MediaPlayer.create(this, R.raw.birthday);
                break;
            default:
                break;
        }
        Player.start();
    }
    public void giftsend(String giftname, String img, String name) {
        if(giftname.endsWith("Flag")){
            imggift.setImageResource(checkimgfromlist(giftname,PremiumGiftsflags));
        }else if(giftname.startsWith("Lucky")){
            imggift.setImageResource(checkimgfromlist(giftname,PremiumGiftslucky));
        }else{
            imggift.setImageResource(checkimgfromlist(giftname,PremiumGifts));
        }
        if (name.contains("@@")) {
            int count = Integer.parseInt(name.split("@@")[1]);
            if (count < 5 && giftslist.size() > 1) {
                for (int i = 1; i < giftslist.size(); i++) {
                    if (giftslist.get(i) == giftslist.get(0)) {
                        count += 1;
                        giftslist.remove(i);
                        i--;
                    }
                }
            }
            name = name.split("@@")[0];
            ValueAnimator animator = new ValueAnimator();
            animator.setObjectValues(1, (count));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    senderx.setText("x" + animation.getAnimatedValue());
                }
            });
            animator.setEvaluator(new TypeEvaluator<Integer>() {
                @Override
                public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                    return Math.round(startValue + (endValue - startValue) * fraction);
                }
            });
            animator.setDuration(1000);
            animator.start();
        }
        else {
            senderx.setText("x1");
        }
        sendername.setText(name + " Send ");
        Picasso.get().load(img).error(R.drawable.logo).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(senderimg);
        showlocalgift(giftname);
    }
    void increasex(int count) {
        new CountDownTimer(2000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                senderx.setText("x:" + (millisUntilFinished - count) * -1);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public void getsingleuser(String uid) {
        imgsvgasingle.setVisibility(View.GONE);
        singl.setVisibility(View.VISIBLE);
        getuserdata(uid);
    }

    public void showfollow(String name,String img) {
        BottomSheetDialog dialog = new BottomSheetDialog (ViewAudioLiveActivity.this,R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.followhost);
        TextView btnfollow=dialog.findViewById(R.id.btnfollow);
        TextView sgnlname=dialog.findViewById(R.id.singlename);
        CircleImageView viwrimg=dialog.findViewById(R.id.viewerimg);
        ImageView close=dialog.findViewById(R.id.close);
        Picasso.get().load(img).placeholder(R.drawable.logo).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(viwrimg);
        sgnlname.setText(name);
        dialog.setCancelable(true);
        btnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                setfriendrequest(singleuseruid);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void endmylive(boolean endbyuser) {
        Toast.makeText(this, "Please Wait a Second", Toast.LENGTH_SHORT).show();
        RequestQueue queue = Volley.newRequestQueue(this);
        String URL = Constants.getBaseURL() + "Singlelive/endlive.php?earn=" + (totalbeams - Long.parseLong(Constants.user.getDiamonds()))+"&id="+stmid+"&uid="+getSharedPreferences("bico",MODE_PRIVATE).getString("uid","");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    boolean isErrorExist = obj.getBoolean("error");
                    if(endbyuser){
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                    Toast.makeText(ViewAudioLiveActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                finish();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        //Adding it to the Volley request queue for processing
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        queue.add(stringRequest);
    }

    private void updatelive() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String URL = Constants.getBaseURL() + "Singlelive/updatetime.php?earn=" + (totalbeams - Long.parseLong(Constants.user.getDiamonds()))+"&id="+stmid+"&viewers="+viewerslist.size();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    boolean isErrorExist = obj.getBoolean("error");
                } catch (JSONException e) {
                    Toast.makeText(ViewAudioLiveActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        //Adding it to the Volley request queue for processing
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        queue.add(stringRequest);
    }

    public void creatstream(final String stream) {
        RequestQueue queue = Volley.newRequestQueue(this);
        String URL = Constants.getBaseURL() + "Singlelive/createmylive.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    boolean isErrorExist = obj.getBoolean("error");
                    if (!isErrorExist) {
                        totalbeams = Long.parseLong(Constants.user.getDiamonds());
                        stmid=obj.getString("id");
                        timer.schedule(timerTask, 30000, 30000);
                    } else {
                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ViewAudioLiveActivity.this, "Some ISsue", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                params.put("stream", streamID_1);
                return params;
            }
        };
        //Adding it to the Volley request queue for processing
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        queue.add(stringRequest);
    }
}
