package com.alvanex.bicoliveparty.Activities;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.Viewer1;
import com.alvanex.bicoliveparty.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {

    CircleImageView imgsuper,imgluxury,luckyuserimg;

    RelativeLayout luxuryanimatedlayout;
    RelativeLayout rladmintype,luckybaganim,animationView;

    TextView level,txtadmintype,txtsupername,txtluxuryname,txtvipname,txtluckyname;
    DatabaseReference myRef;
    ArrayList<Gift> luxrygiftslist;
    ArrayList<Gift> Luckygiftslist;
    ArrayList<Comment> admins;
    ArrayList<Viewer1> Viewerlist;
    SVGAImageView svgavipentry,svgavipentryn;
    LottieAnimationView lottieAnimationView;
    SVGAParser parser;

    private void animforluckybag(Gift g) {
        luckybaganim.setVisibility(View.VISIBLE);
        luckybaganim.startAnimation(getinmation());
        YoYo.with(Techniques.SlideInRight)
                .duration(2000)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        YoYo.with(Techniques.StandUp).duration(5000).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                YoYo.with(Techniques.SlideOutLeft).duration(1000).onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        luckybaganim.setVisibility(View.GONE);
                                    }
                                }).playOn(luckybaganim);
                            }
                        }).playOn(luckybaganim);
                    }
                }).playOn(luckybaganim);

        Picasso.get().load(g.getReceiver()).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(luckyuserimg);
        // sender name may carry the gift count as "name@@count"
        String count=" x1";
        String name=g.getSendername();
        if (g.getSendername().contains("@@")){
            count=name.split("@@")[1];
            name=name.split("@@")[0];
        }

        txtluckyname.setText(name+" Send Lucky Gift of "+count+" ");

        txtluckyname.setSelected(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                luckybaganim.setVisibility(View.GONE);
                if (Luckygiftslist.size()>0){
                    Luckygiftslist.remove(0);
                }
                if (Luckygiftslist.size()>0){
                    animforluckybag(Luckygiftslist.get(0));
                }

            }
        },8000);
    }

    private void animforsuper(Viewer1 g) {

        Log.e("animationvipview", "super user entery"+g.getType());
        animationView.setVisibility(View.VISIBLE);
        svgavipentryn.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInRight)
                .duration(4000)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        YoYo.with(Techniques.SlideOutLeft).duration(3000).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                animationView.setVisibility(View.GONE);
                            }
                        }).playOn(animationView);
                    }
                }).playOn(animationView);

        String name=g.getName();
        int time=7000;

        svgavipentry.clear();
        svgavipentryn.clear();

        svgavipentryn._$_clearFindViewByIdCache();
        svgavipentry._$_clearFindViewByIdCache();

        if (g.getType().startsWith("knight")){

            MediaPlayer.create(this,R.raw.bikeaudio);
            txtvipname.setText("VIP-1");
            time=7000;
            parser.decodeFromAssets("vip1entryb.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentry.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentry.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            parser.decodeFromAssets("vip2entry.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentryn.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentryn.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        }
        else if (g.getType().startsWith("viscount")){
            MediaPlayer.create(this,R.raw.caraudio);
            time=7000;
            parser.decodeFromAssets("vip2entryb.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentry.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentry.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            parser.decodeFromAssets("vip2entry.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentryn.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentryn.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            txtvipname.setText("VIP-2");

        }
        else if (g.getType().startsWith("count")){
            MediaPlayer.create(this,R.raw.jetaudio);
            time=13000;
            parser.decodeFromAssets("vip3entryb.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentry.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentry.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            parser.decodeFromAssets("vip2entry.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentryn.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentryn.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            txtvipname.setText("VIP-3");

        }
        else if (g.getType().startsWith("mar")){
            MediaPlayer.create(this,R.raw.lionaudio);
            time=5000;
            parser.decodeFromAssets("vip4entryb.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentry.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentry.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            parser.decodeFromAssets("vip2entry.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentryn.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentryn.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            txtvipname.setText("VIP-4");

        }
        else if (g.getType().startsWith("king")){
            MediaPlayer.create(this,R.raw.dragonaudio);
            time=14000;
            parser.decodeFromAssets("vip5entryb.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentry.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentry.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            parser.decodeFromAssets("vip2entry.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgavipentryn.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgavipentryn.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            txtvipname.setText("VIP-5");

        }

        lottieAnimationView.playAnimation();
        Picasso.get().load(g.getPhoto()).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(imgsuper);
        txtsupername.setText(name);
        long finalTime = time;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.clearAnimation();

                animationView.setVisibility(View.GONE);
                svgavipentryn.setVisibility(View.GONE);
                if (Viewerlist.size()>0){
                    Viewerlist.remove(0);
                }
                if (Viewerlist.size()>0){
                    animforsuper(Viewerlist.get(0));
                }

            }
        }, finalTime);

    }


    private void animforsuperadmin(Comment g) {
        rladmintype.setVisibility(View.VISIBLE);
        rladmintype.startAnimation(getinmation());
        txtadmintype.setText(g.getName());
        level.setText("Lv "+g.getLevel().split("@")[0]);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rladmintype.setVisibility(View.GONE);
                if (admins.size()>0){
                    admins.remove(0);
                }
                if (admins.size()>0){
                    animforsuperadmin(admins.get(0));
                }

            }
        },6000);
    }

    // slides a view across the screen from right to left
    Animation getinmation() {

        final Animation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnim.setDuration(5000);
        translateAnim.setFillAfter(true);
        translateAnim.setInterpolator(new AccelerateInterpolator());
        return translateAnim;
    }

    private void animforluxury(Gift g) {

        luxuryanimatedlayout.setVisibility(View.VISIBLE);
        luxuryanimatedlayout.startAnimation(getinmation());
        Picasso.get().load(g.getSender()).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(imgluxury);
        String name=g.getSendername();
        if (g.getSendername().contains("@@")){
            String count=" x"+name.split("@@")[1];
            name=name.split("@@")[0];
        }

        txtluxuryname.setText(name+" "+g.getReceiver());

        txtluxuryname.setSelected(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                luxuryanimatedlayout.setVisibility(View.GONE);
                if (luxrygiftslist.size()>0){
                    luxrygiftslist.remove(0);
                }
                if (luxrygiftslist.size()>0){
                    animforluxury(luxrygiftslist.get(0));
                }
            }
        },4000);
    }

    String streamID_1,run;

    // claims a lucky bag from the given url and posts the result as a live comment
    public void upl(String idd,String url){
        RequestQueue mrequestque = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object=new JSONObject(response);
                    if (!object.getBoolean("error")){
                        Constants.user.setCoin(Constants.user.getCoin() + object.getLong("coins"));
                        Toast.makeText(ViewAudioLiveActivity.this, "You Got "+object.getLong("coins"), Toast.LENGTH_SHORT).show();

                        Comment c=new Comment();
                        c.setName(Constants.user.getUsername());
                        if (!Constants.admintag.equals("test")){
                            c.setLevel(Constants.user.getLevel()+"@"+ Constants.admintag);
                        }
                        else {
                            c.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                        }
                        c.setComment("Just Got "+object.getLong("coins")+" From Lucky bag");

                        SharedPreferences sp=getSharedPreferences("bico",MODE_PRIVATE);
                        c.setId(sp.getString("uid",""));
                        myRef.child("livecomments").child(streamID_1).push().setValue(c);

                    }
                    else {

                        FirebaseDatabase.getInstance().getReference().child("Luckybags").child(streamID_1).child(idd).removeValue();
                        Toast.makeText(ViewAudioLiveActivity.this, "Empty", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e){
                    FirebaseDatabase.getInstance().getReference().child("Luckybags").child(streamID_1).child(idd).removeValue();
                    Toast.makeText(ViewAudioLiveActivity.this, "Json"+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                FirebaseDatabase.getInstance().getReference().child("Luckybags").child(streamID_1).child(idd).removeValue();
                if (error!=null){
                    Log.e("error",error.getLocalizedMessage()+"");
                }
            }
        }){

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        mrequestque.add(stringRequest);
    }

}
