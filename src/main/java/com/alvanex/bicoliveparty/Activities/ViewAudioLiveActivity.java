package com.alvanex.bicoliveparty.Activities;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Adapter.CommentAdapter;
import com.alvanex.bicoliveparty.Adapter.EmojiAdapter;
import com.alvanex.bicoliveparty.Adapter.GiftsAdapter;
import com.alvanex.bicoliveparty.Adapter.SelectedHostAdapter;
import com.alvanex.bicoliveparty.Adapter.UsersAdapter;
import com.alvanex.bicoliveparty.Adapter.ViewerAdapter1;
import com.alvanex.bicoliveparty.Fragments.LuckyWheelFragment;
import com.alvanex.bicoliveparty.Fragments.LuckybagFragment;
import com.alvanex.bicoliveparty.Fragments.MusicPlayerFragment;
import com.alvanex.bicoliveparty.Fragments.TeenPattiFragment;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.Modal.Viewer1;
import com.alvanex.bicoliveparty.Modal.Winner;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.OnDisconnect;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.CountDownTimer;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.alvanex.bicoliveparty.AGApplication;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import com.alvanex.bicoliveparty.Modal.GiftModal;
import java.text.DecimalFormat;
import android.animation.Animator;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.ContextWrapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.Timer;
import java.util.TimerTask;
import android.net.Uri;
import com.alvanex.bicoliveparty.Modal.LuckyResendModal;
import com.alvanex.bicoliveparty.Modal.Luckywaiting;
import android.view.MotionEvent;
import com.android.volley.RetryPolicy;

/**
 * Screen for watching an audio live room. It holds the gift and emoji catalogues, the comment list
 * behind the reply dialog, and the follow button whose label setfriendrequest flips.
 */
/**
 * This activity shows an audio live room. The profile panel and host panel here are filled from
 * the server profile reply and the room's admin list in Firebase.
 */
public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {

    AdapterSeat adapterSeat;
    ArrayList<Comment> admins;
    RelativeLayout animatedlayout;
    RelativeLayout animationView;
    ImageView bottom_action_end_call;
    TextView btnfollow;
    ImageView btngift;
    TextView btnkickout;
    TextView btnmessage;
    LinearLayout btnmsg;
    ImageView btnmusic;
    ImageView btnoptions;
    Button btnsend;
    Button btnsendemoji;
    ImageView btnsharelive;
    ImageView btnspeaker;
    ImageView button2;
    ImageView clockoff;
    ImageView close;
    ImageView closebroad;
    ImageView closegift;
    ImageView closelucky;
    ImageView closeviewerlist;
    CommentAdapter commentAdapter;
    ArrayList<Comment> comments;
    TextView crystal;
    EmojiAdapter emojiadapter;
    RecyclerView emojirecyler;
    ChildEventListener eventListener;
    ImageView exit;
    FrameLayout fragment;
    FrameLayout frgmntteengame;
    GiftsAdapter giftsAdapter;
    GiftsAdapter giftsAdapterflags;
    GiftsAdapter giftsAdapterlucky;
    LinearLayout giftslayout;
    ArrayList<Gift> giftslist;
    TextView guestcall;
    ArrayList<Viewer> hostlist;
    CircleImageView imgbaguser;
    ImageView imgfollowseller;
    ImageView imggift;
    ImageView imgluckybag;
    CircleImageView imgluxury;
    CircleImageView imgselectedhost;
    LottieAnimationView imgsinglesuper;
    ImageView imgsinglesuper1;
    SVGAImageView imgsinglesvga;
    SVGAImageView imgsinglesvga1;
    CircleImageView imgsuper;
    SVGAImageView imgsvga;
    SVGAImageView imgsvgasingle;
    ImageView imgteen;
    ImageView imgtheme;
    ImageView keep;
    TextView level;
    LinearLayout levelanimation;
    ArrayList<Comment> levelanimationslist;
    ArrayList<User> list;
    Livesingle livesingle;
    LottieAnimationView lottieAnimationView;
    LottieAnimationView lottielevel;
    LottieAnimationView lottigift;
    LinearLayout lrnemojis;
    LinearLayout lrnendlive;
    LinearLayout lrngift;
    LinearLayout lrnloading;
    RelativeLayout lrnviewers;
    LinearLayout lrnviews;
    RelativeLayout luckybaganim;
    CardView luckybagopen;
    CircleImageView luckyuserimg;
    FrameLayout luckywheelgame;
    ArrayList<Gift> luxrygiftslist;
    RelativeLayout luxuryanimatedlayout;
    DatabaseReference myRef;
    ImageView option;
    SVGAParser parser;
    ProgressBar progressbarviewers;
    RecyclerView recyclerView;
    RecyclerView recylerflag;
    RecyclerView recylerhost;
    RecyclerView recylerlucky;
    RecyclerView recylerprogifts;
    RecyclerView recylerviewerslist;
    RelativeLayout reltiveluckybags;
    RelativeLayout rladmintype;
    RelativeLayout rltiveresedntimer;
    SVGAImageView roomcard;
    OnDisconnect roomleftlistner;
    RelativeLayout rootLayout;
    SelectedHostAdapter selectedHostAdapter;
    Button sendcmnt;
    CircleImageView senderimg;
    TextView sendername;
    TextView senderx;
    ProgressBar simple2ProgressBar;
    ImageView simplegift;
    RelativeLayout singl;
    ImageView singleflag;
    ImageView singlegendr;
    CircleImageView singluser;
    Spinner spinercombo;
    String streamID_1;
    SVGAImageView svgavipentry;
    SVGAImageView svgavipentryn;
    Switch switchall;
    TabLayout tablayout;
    CircleImageView talentimg;
    TextView talntcoins;
    TextView txtadmintype;
    EditText txtcmnt;
    TextView txtdimonds;
    TextView txtfans;
    TextView txtgems;
    TextView txthostfamily;
    TextView txtlevel;
    TextView txtlevel1;
    TextView txtlevelname;
    TextView txtlevelno;
    TextView txtlimit;
    TextView txtluckybagtime;
    TextView txtluckycoins;
    TextView txtluckycount;
    TextView txtluckyname;
    TextView txtluckyresendtimer;
    TextView txtluckyusername;
    TextView txtluxuryname;
    TextView txtmydiamonds;
    TextView txtselectedhost;
    TextView txtsinglecontrib;
    TextView txtsinglefamilyname;
    TextView txtsupername;
    TextView txttalentlevel;
    TextView txttalentname;
    LinearLayout txttext;
    TextView txttime;
    TextView txtverified;
    TextView txtviewerscount;
    TextView txtvipidentiy;
    TextView txtvipname;
    TextView uniqueid;
    UsersAdapter userAdapter;
    ImageView verifiedhostimg;
    ImageView verifiedimg;
    ViewerAdapter1 viewerAdapter;
    String AgainSeat = "";
    AlertDialog alertDialog;
    AlertDialog alertwinner;
    String Clickedseat;
    CountDownTimer countDownTimerlucky;
    ValueEventListener giftlistner;
    ValueEventListener kickoutlistener;
    DatabaseReference kickoutref;
    boolean isadmin;
    boolean isfirstgift = true;
    boolean isluckyfirst;
    boolean isluckyopen;
    boolean isluxfirst;
    boolean isspeaker = true;
    Boolean isteanhide = false;
    LuckyResendModal lucky;
    ArrayList<Winner> luckybags = new ArrayList<>();
    ArrayList<Gift> Luckygiftslist = new ArrayList<>();
    CountDownTimer luckyresendtimer;
    boolean luckysend;
    ArrayList<Luckywaiting> luckywaitingArrayList = new ArrayList<>();
    private volatile boolean mAudioMuted;
    private volatile int mAudioRouting;
    Boolean muteClicked;
    ArrayList<GiftModal> Premiumemoji = new ArrayList<>();
    ArrayList<GiftModal> PremiumGifts = new ArrayList<>();
    ArrayList<GiftModal> PremiumGiftsflags = new ArrayList<>();
    ArrayList<GiftModal> PremiumGiftslucky = new ArrayList<>();
    private String pushid;
    String run;
    int seatstotal;
    int selectedemoji = -1;
    Viewer selectedhost;
    int selectedpro = -1;
    String singleuserimg;
    String singleuseruid;
    int slectedgifttype;
    String stmid;
    long talentcoi;
    Timer timer = new Timer();
    TimerTask timerTask;
    long totalbeams;
    TextView viewercoin;
    ArrayList<Viewer1> Viewerlist = new ArrayList<>();
    TextView viewername;
    RecyclerView viewers;
    ImageView viewershow;
    ArrayList<Viewer1> viewerslist;
    ImageView wheelgame;
    boolean wheelon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_audio_live);
        list =new ArrayList<>();
        hostlist =new ArrayList<>();
        switchall=findViewById(R.id.switchall);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FirebaseApp.initializeApp(ViewAudioLiveActivity.this);
        myRef = FirebaseDatabase.getInstance().getReference();
        livesingle = (Livesingle) getIntent().getSerializableExtra("live");
        streamID_1 = livesingle.getRoomid();
        userAdapter =new UsersAdapter(this, list, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                if(view.getId()==R.id.imgfollow){
                    list.get(position).setIsfriend(true);
                    userAdapter.notifyDataSetChanged();
                    setfriendrequest(list.get(position).getFirebaseid());

                }
                else {
                    getsingleuser(list.get(position).getFirebaseid());
                }

            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        bottom_action_end_call = (ImageView) findViewById(R.id.btnendcall);

        button2 = findViewById(R.id.btnmute);
       setNameAllSeats();

        RecyclerView seatrecycler = (RecyclerView) findViewById(R.id.seat_recycler);
        seatrecycler.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        adapterSeat = new AdapterSeat(this, this,streamID_1,seatstotal);
        seatrecycler.setLayoutManager(layoutManager);
        adapterSeat.notifyDataSetChanged();
        seatrecycler.setAdapter(adapterSeat);
        parser = new SVGAParser(this);

        inist();
        txtvipidentiy = (TextView) findViewById(R.id.txtvipidentiy);
        imgluckybag = (ImageView) findViewById(R.id.imgluckybag);

        luckybaganim = (RelativeLayout) findViewById(R.id.luckybaganim);
        luckyuserimg = (CircleImageView) findViewById(R.id.luckyuserimg);
        txtluckyname = (TextView) findViewById(R.id.txtluckyname);
        closelucky = (ImageView) findViewById(R.id.closelucky);
        luckybagopen = (CardView) findViewById(R.id.luckybagopen);

        reltiveluckybags = (RelativeLayout) findViewById(R.id.reltiveluckybags);
        txtluckycount = (TextView) findViewById(R.id.txtluckycount);
        txtluckybagtime = (TextView) findViewById(R.id.txtluckybagtime);
        txtluckycoins = (TextView) findViewById(R.id.txtluckycoins);
        txtluckyusername = (TextView) findViewById(R.id.txtluckyusername);
        imgbaguser = (CircleImageView) findViewById(R.id.imgbaguser);
        closelucky.setOnClickListener(v -> {
            isluckyopen = true;
            luckybagopen.setVisibility(View.GONE);
        });
        reltiveluckybags.setOnClickListener(v -> {
            if (isluckyopen) {
                luckybagopen.setVisibility(View.VISIBLE);
            } else {
                if (luckybags.size() > 0) {
                    txtluckycoins.setText(luckybags.get(0).getCard2().split("@@")[1]);
                    txtluckyusername.setText(luckybags.get(0).getCard2().split("@@")[0]);
                    Picasso.get().load(luckybags.get(0).getWinner()).placeholder(R.drawable.logo).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgbaguser);
                    luckybagopen.setVisibility(View.VISIBLE);
                    starttimerlucky();
                    isluckyopen = false;
                } else {
                    reltiveluckybags.setVisibility(View.GONE);
                }
            }
        });
        txtluckybagtime.setOnClickListener(v -> {
            if(txtluckybagtime.getText().equals("Open")){
                isluckyopen=false;
                luckybagopen.setVisibility(View.GONE);
                String sender=luckybags.get(0).getCard1();
                String receiver=luckybags.get(0).getCard3();
                openluckygift(sender);
                setfriendrequest(receiver);
            }else{
                Toast.makeText(this, "Wait timer to finish", Toast.LENGTH_SHORT).show();
            }
        });
        luckybaganim.setOnClickListener(view -> {
            String uid=Luckygiftslist.get(0).getSender();
            for (int i = 0; i < Constants.lives.size(); i++) {
                if (Constants.lives.get(i).getRoomid().equals(uid)) {
                    startActivity(new Intent(ViewAudioLiveActivity.this, ViewAudioLiveActivity.class).putExtra("live", Constants.lives.get(i)));
                    end(false);
                    overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                    break;
                }
            }
        });
        txtsinglecontrib = (TextView) findViewById(R.id.txtsinglecontri);
        spinercombo = (Spinner) findViewById(R.id.spinercombo);

        tablayout = (TabLayout) findViewById(R.id.tablayout);
        txtsinglefamilyname = (TextView) findViewById(R.id.txtfamilyname);
        txthostfamily = (TextView) findViewById(R.id.txthostfamilyname);
        txthostfamily.setOnClickListener(view -> {
            startActivity(new Intent(ViewAudioLiveActivity.this,FamiliesActivity.class));
        });
        txtlimit = (TextView) findViewById(R.id.txtlimit);
        txtlevel = (TextView) findViewById(R.id.txtlevel);
        txtlevel1 = (TextView) findViewById(R.id.txtlevel1);
        simple2ProgressBar = (ProgressBar) findViewById(R.id.simple2ProgressBar);
        recylerhost = (RecyclerView) findViewById(R.id.recylerhost);
        progressbarviewers = (ProgressBar) findViewById(R.id.progressbarviewers);
        recylerviewerslist = (RecyclerView) findViewById(R.id.recylerviewerslist);
        closeviewerlist = (ImageView) findViewById(R.id.closeviewers);
        lrnviewers = (RelativeLayout) findViewById(R.id.lrnviewers);
        level = (TextView) findViewById(R.id.level);
        lrnviews = (LinearLayout) findViewById(R.id.lrnviews);
        recylerviewerslist.hasFixedSize();
        recylerviewerslist.setLayoutManager(new LinearLayoutManager(this));
        selectedHostAdapter = new SelectedHostAdapter(ViewAudioLiveActivity.this, hostlist, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                if(hostlist.get(position).isIslock()){
                    hostlist.get(position).setIslock(false);
                }else{
                    hostlist.get(position).setIslock(true);
                }
                selectedHostAdapter.notifyItemChanged(position);
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recylerhost.hasFixedSize();
        recylerhost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recylerhost.setAdapter(selectedHostAdapter);
        switchall.setOnClickListener(v->{
            if(switchall.isChecked()){
                for(int i=0;i<hostlist.size();i++){
                    hostlist.get(i).setIslock(true);
                }
            }else{
                for(int i=0;i<hostlist.size();i++){
                    hostlist.get(i).setIslock(false);
                }
            }
            selectedHostAdapter.notifyDataSetChanged();
        });
        btnspeaker = (ImageView) findViewById(R.id.btnspeaker);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        rootLayout.setOnTouchListener(new SwipeListener());
        txtselectedhost = (TextView) findViewById(R.id.gifthostname);
        imgselectedhost = (CircleImageView) findViewById(R.id.imgselectedhost);
        txtlevelname = (TextView) findViewById(R.id.txtlevelname);
        clockoff = (ImageView) findViewById(R.id.clockoff);
        imgsinglesuper = (LottieAnimationView) findViewById(R.id.imgsinglesuper);
        imgsinglesuper1 = (ImageView) findViewById(R.id.imgsinglesuper1);
        txtlevelno = (TextView) findViewById(R.id.txtlevelno);
        levelanimation = (LinearLayout) findViewById(R.id.levelanimation);
        lottielevel = (LottieAnimationView) findViewById(R.id.lottielevel);
        txtadmintype = (TextView) findViewById(R.id.txtadmintype);
        rladmintype = (RelativeLayout) findViewById(R.id.admintype);
        lrnloading = (LinearLayout) findViewById(R.id.lrnloading);
        imgfollowseller = (ImageView) findViewById(R.id.imgfollowseller);
        txttalentlevel = (TextView) findViewById(R.id.txttalentlevel);


        closeviewerlist.setOnClickListener(view -> {
            lrnviewers.setVisibility(View.GONE);
        });

        inigiftlist();
        iniemojilist();
        iniluckygiftlist();
        iniflagsgifts();
        recylerprogifts = (RecyclerView) findViewById(R.id.recyclerpremium);
        recylerprogifts.setLayoutManager(new GridLayoutManager(this,2, RecyclerView.HORIZONTAL, false));
        giftsAdapter = new GiftsAdapter(this,PremiumGifts, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                selectedpro=position;
                slectedgifttype=0;
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recylerprogifts.setAdapter(giftsAdapter);

        recylerflag = (RecyclerView) findViewById(R.id.recyclerflags);
        recylerflag.setLayoutManager(new GridLayoutManager(this,2,RecyclerView.HORIZONTAL, false));
        giftsAdapterflags = new GiftsAdapter(this,PremiumGiftsflags, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                selectedpro=position;
                slectedgifttype=2;

            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recylerflag.setAdapter(giftsAdapterflags);

        recylerlucky = (RecyclerView) findViewById(R.id.recyclerlucky);
        recylerlucky.setLayoutManager(new GridLayoutManager(this,2,RecyclerView.HORIZONTAL, false));
        giftsAdapterlucky = new GiftsAdapter(this,PremiumGiftslucky, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                selectedpro=position;
                slectedgifttype=1;
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recylerlucky.setAdapter(giftsAdapterlucky);

        emojirecyler = (RecyclerView) findViewById(R.id.recycleremoji);
        emojirecyler.setLayoutManager(new GridLayoutManager(this, 2,RecyclerView.HORIZONTAL, false));
        emojiadapter = new EmojiAdapter(this,Premiumemoji, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                giftemojibutton(Premiumemoji.get(position).getName(),Premiumemoji.get(position).getGifturl());
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        emojirecyler.setAdapter(emojiadapter);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    recylerflag.setVisibility(View.GONE);
                    recylerlucky.setVisibility(View.GONE);
                    recylerprogifts.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    recylerprogifts.setVisibility(View.GONE);
                    recylerlucky.setVisibility(View.GONE);
                    recylerflag.setVisibility(View.VISIBLE);
                } else {
                    recylerflag.setVisibility(View.GONE);
                    recylerprogifts.setVisibility(View.GONE);
                    recylerlucky.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        imgluckybag.setOnClickListener(v -> {
            FragmentManager fm = getSupportFragmentManager();
            LuckybagFragment cosmeticDialogFragment = LuckybagFragment.newInstance(streamID_1,livesingle.getId());
            cosmeticDialogFragment.show(fm, "Lucky Bag");
        });
        viewershow = (ImageView) findViewById(R.id.viewershow);
        btnsharelive = (ImageView) findViewById(R.id.btnsharelive);

        txtsupername = (TextView) findViewById(R.id.txtsupername);
        txtvipname = (TextView) findViewById(R.id.txtvipname);
        imgsuper = (CircleImageView) findViewById(R.id.superuserimg);
        svgavipentry = (SVGAImageView) findViewById(R.id.svgavipentry);
        svgavipentryn = (SVGAImageView) findViewById(R.id.svgavipentryn);


        imgluxury = (CircleImageView) findViewById(R.id.luxuryuserimg);
        txtluxuryname = (TextView) findViewById(R.id.txtluxuryname);
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottielayout);
        giftslist=new ArrayList<>();
        luxrygiftslist=new ArrayList<>();
        animationView = (RelativeLayout) findViewById(R.id.premim);
        luxuryanimatedlayout = (RelativeLayout) findViewById(R.id.premim1);
        crystal = (TextView) findViewById(R.id.crystal);
        closegift = (ImageView) findViewById(R.id.closegift);
        guestcall = (TextView) findViewById(R.id.guestcall);
        btnkickout = (TextView) findViewById(R.id.btnkickout);
        btnoptions = (ImageView) findViewById(R.id.btnoptions);
        txtmydiamonds = (TextView) findViewById(R.id.txtmydiamonds);
        btngift = (ImageView) findViewById(R.id.btngift);
        talntcoins = (TextView) findViewById(R.id.talntcoins);
        simplegift = (ImageView) findViewById(R.id.img);
        lottigift = (LottieAnimationView) findViewById(R.id.lottigift);
        sendername = (TextView) findViewById(R.id.sendername);
        senderx = (TextView) findViewById(R.id.senderx);
        senderimg = (CircleImageView) findViewById(R.id.senderimg);
        imggift = (ImageView) findViewById(R.id.imggift);
        giftslayout = (LinearLayout) findViewById(R.id.giftslayout);
        lrnemojis = (LinearLayout) findViewById(R.id.lrmemoji);
        lrngift = (LinearLayout) findViewById(R.id.lrmgiftrecyler);
        animatedlayout = (RelativeLayout) findViewById(R.id.animatedlayout);
        viewercoin = (TextView) findViewById(R.id.coin);
        txtfans = (TextView) findViewById(R.id.txtsinglefans);
        txtdimonds = (TextView) findViewById(R.id.txtsingledimonds);
        txtgems = (TextView) findViewById(R.id.txtsinglegems);
        uniqueid = (TextView) findViewById(R.id.uniqueid);
        singl = (RelativeLayout) findViewById(R.id.reltivesingle);
        singlegendr = (ImageView) findViewById(R.id.singlegendr);
        singleflag = (ImageView) findViewById(R.id.singleflag);
        singluser = (CircleImageView) findViewById(R.id.viewerimg);
        close = (ImageView) findViewById(R.id.close);
        option = (ImageView) findViewById(R.id.option);
        viewername = (TextView) findViewById(R.id.singlename);
        btnfollow = (TextView) findViewById(R.id.btnfollow);
        btnmessage = (TextView) findViewById(R.id.btnmessage);
        rltiveresedntimer = (RelativeLayout) findViewById(R.id.relativeluckyresend);
        txtluckyresendtimer = (TextView) findViewById(R.id.countdownlucky);
        rltiveresedntimer.setOnClickListener(view -> {
            if (lucky != null) {
                if (Constants.user.getCoin() < lucky.getTotal()) {
                    Toast.makeText(this, getString(R.string.YoudonhaveenoughCoinsPurchase), Toast.LENGTH_SHORT).show();
                } else {
                    Constants.user.setCoin(Constants.user.getCoin() - lucky.getTotal());
                    Constants.user.setLimit(Constants.user.getLimit() + lucky.getTotal());
                    startluckycountdown();
                    if (luckysend) {
                        giftcuttinglucky(lucky.getGiftname(), lucky.getHosts(), lucky.getCount(), lucky.getCombo(), lucky.getTotal());
                    } else {
                        addtoluckywaiting(lucky.getGiftname(), lucky.getHosts(), lucky.getCount(), lucky.getCombo(), lucky.getTotal());
                    }
                }
            } else {
                rltiveresedntimer.setVisibility(View.GONE);
            }
        });
        close.setOnClickListener(view -> singl.setVisibility(View.GONE));
        singluser.setOnClickListener(view -> {
            startActivity(new Intent(this, SingleProfileActivity.class).putExtra("uid", singleuseruid));
        });

        talntcoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        guestcall.setOnClickListener((View.OnClickListener) view -> {
            singl.setVisibility(View.GONE);
            txttext.setVisibility(View.VISIBLE);
            txtcmnt.setText("@"+viewername.getText().toString().replace(" ","_"));
            if (txtcmnt.requestFocus()) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(txtcmnt, InputMethodManager.SHOW_IMPLICIT);
                txtcmnt.setSelection(txtcmnt.getText().length());

            }
        });
        btnkickout.setOnClickListener((View.OnClickListener) view -> {
            singl.setVisibility(View.GONE);
            kickout();

        });
        btnspeaker.setOnClickListener(view -> {
            if (isspeaker) {
                isspeaker = false;
                btnspeaker.setImageResource(R.drawable.mutespeaker);
                rtcEngine().disableAudio();
            } else {
                isspeaker = true;
                btnspeaker.setImageResource(R.drawable.speaker);
                rtcEngine().enableAudio();
            }
        });

        imgtheme = (ImageView) findViewById(R.id.imgtheme);

        txttime = (TextView) findViewById(R.id.txttime);
        frgmntteengame = (FrameLayout) findViewById(R.id.frgmntteengame);
        imgteen = (ImageView) findViewById(R.id.imgteen);
        wheelgame = (ImageView) findViewById(R.id.imgwheel);
        luckywheelgame = (FrameLayout) findViewById(R.id.frgmntwheelgame);
        btnmusic = (ImageView) findViewById(R.id.btnmusic);
        btnmusic.setOnClickListener(view -> {
            if (fragment.getVisibility() == View.VISIBLE) {
                fragment.setVisibility(View.GONE);
            } else {
                fragment.setVisibility(View.VISIBLE);
            }
        });
        fragment = (FrameLayout) findViewById(R.id.frgmntmusic);

        roomcard = (SVGAImageView) findViewById(R.id.roomcard);
        imgsvga = (SVGAImageView) findViewById(R.id.imgsvga);

        imgsinglesvga = (SVGAImageView) findViewById(R.id.imgsinglesvga);
        imgsinglesvga1 = (SVGAImageView) findViewById(R.id.imgsinglesvga1);
        imgsvgasingle = (SVGAImageView) findViewById(R.id.roomcard);


        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frgmntmusic, new MusicPlayerFragment())
                .commit();

        btnmsg = (LinearLayout) findViewById(R.id.btnmsg);
        txttext = (LinearLayout) findViewById(R.id.txttext);
        talentimg = (de.hdodenhof.circleimageview.CircleImageView) findViewById(R.id.talentimg);
        txtverified = (TextView) findViewById(R.id.txtverified);
        verifiedimg = (ImageView) findViewById(R.id.verifiedimg);
        verifiedhostimg = (ImageView) findViewById(R.id.verifiedhostimg);
        txttalentname = (TextView) findViewById(R.id.talentname);
        txtviewerscount = (TextView) findViewById(R.id.talentviewers);
        closebroad = (ImageView) findViewById(R.id.btnclose);
        findViewById(R.id.btnmenu).setOnClickListener(v -> {
            txttext.setVisibility(View.GONE);
        });
        btnsharelive.setOnClickListener(view -> {
            String finalmsg = getString(R.string.Youareinvitedby) + Constants.user.getUsername() + " to join " + txttalentname.getText().toString() +
                    getString(R.string.tojoinhislivestreamingonBICOLivePartyjoinbyusingthislink) +
                    "  https://invite.example/?link=" +
                    "https://invite.example/live/applink/?PARAMETER="+streamID_1+
                    "&apn=com.alvanex.bicoliveparty";

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "bico");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, finalmsg);
            startActivity(Intent.createChooser(intent, "Share bico"));
        });
        txttalentname.setText(livesingle.getTitle());
        Picasso.get()
                .load(livesingle.getImg())
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.call)
                .into(talentimg);
        if (Constants.user == null) {
            Toast.makeText(this, "Session Expire", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(ViewAudioLiveActivity.this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        getuserdata(livesingle.getUid());
        FirebaseDatabase.getInstance().getReference()
                .child("game").child(livesingle.getUid()).child("isrunning").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    if (snapshot.getValue().toString().equals("completed")) {
                        wheelon = false;
                        luckywheelgame.setVisibility(View.GONE);
                        FirebaseDatabase.getInstance().getReference()
                                .child("game").child(livesingle.getUid()).removeValue();
                    }else{
                        wheelon =true;
                        wheelgame.setVisibility(View.VISIBLE);
                    }
                }else{
                    wheelon =false;
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        wheelgame.setOnClickListener(v -> {
            FirebaseDatabase.getInstance().getReference()
                    .child("game").child(livesingle.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue() != null) {
                        if (!snapshot.child("isrunning").getValue().toString().equals("completed")) {
                            luckywheelgame.setVisibility(View.VISIBLE);
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frgmntwheelgame, LuckyWheelFragment.newInstance(livesingle.getUid(), "0"))
                                    .commit();
                        } else {
                            luckywheelgame.setVisibility(View.GONE);
                            wheelgame.setVisibility(View.GONE);
                            txttime.setVisibility(View.GONE);
                        }
                    } else {
                        luckywheelgame.setVisibility(View.GONE);
                        wheelgame.setVisibility(View.GONE);
                        txttime.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

        });
        frgmntteengame.setOnClickListener(v -> {
        });
        imgteen.setOnClickListener(v -> {
            final BottomSheetDialog dialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
            dialog.setContentView(R.layout.gamessheet);

            ImageView teen = dialog.findViewById(R.id.imgteen);
            ImageView wheel = dialog.findViewById(R.id.imgwheel);
            if(!wheelon){
                wheel.setVisibility(View.GONE);
            }
            wheel.setOnClickListener(view -> {
                FirebaseDatabase.getInstance().getReference()
                        .child("game").child(livesingle.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.getValue() != null) {
                            if (!snapshot.child("isrunning").getValue().toString().equals("completed")) {
                                luckywheelgame.setVisibility(View.VISIBLE);
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.frgmntwheelgame, LuckyWheelFragment.newInstance(livesingle.getUid(), "0"))
                                        .commit();
                            } else {
                                luckywheelgame.setVisibility(View.GONE);
                                wheelon=false;
                                txttime.setVisibility(View.GONE);
                            }
                        } else {
                            luckywheelgame.setVisibility(View.GONE);
                            wheelon=false;
                            txttime.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
                dialog.dismiss();
            });
            teen.setOnClickListener(teenview -> {
                if (isteanhide) {
                    isteanhide = false;
                    frgmntteengame.setVisibility(View.VISIBLE);
                    txttime.setVisibility(View.GONE);
                } else {
                    txttime.setVisibility(View.GONE);
                    isteanhide = true;
                    frgmntteengame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frgmntteengame, TeenPattiFragment.newInstance(streamID_1, ""))
                            .commit();
                }
                dialog.dismiss();
            });
            dialog.show();
        });

        talentimg.setOnClickListener(v -> {
            showadmins();
        });
        btnmessage.setOnClickListener(view -> {
            FirebaseDatabase.getInstance().getReference().child("friends/" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.hasChild(singleuseruid)) {
                        if (snapshot.child(singleuseruid).child("roomid").getValue() != null)
                            startActivity(new Intent(ViewAudioLiveActivity.this, ChatActivity.class)
                                    .putExtra("roomid", snapshot.child(singleuseruid).child("roomid").getValue().toString())
                                    .putExtra("userimg", singleuserimg)
                                    .putExtra("sendid", singleuseruid)
                                    .putExtra("username", viewername.getText().toString())
                            );
                    } else {
                        startActivity(new Intent(ViewAudioLiveActivity.this, ChatActivity.class)
                                .putExtra("roomid", "rmd" + singleuseruid + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))
                                .putExtra("userimg", singleuserimg)
                                .putExtra("sendid",  singleuseruid)
                                .putExtra("username", viewername.getText().toString())
                        );
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        });
        btnfollow.setOnClickListener(view -> {
            if (btnfollow.getText().equals("Follow")) {
                setfriendrequest(singleuseruid);
            }
        });
        imgfollowseller.setOnClickListener(view -> {
            setfriendrequest(livesingle.getUid());
            if (singleuseruid.equals(livesingle.getUid())) {
                Comment mcomment = new Comment();
                mcomment.setName(Constants.user.getUsername());
                if (!Constants.admintag.equals("test")) {
                    mcomment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                } else {
                    mcomment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                }
                mcomment.setComment("Follow " + livesingle.getTitle());
                mcomment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(mcomment);
            }
            imgfollowseller.setVisibility(View.GONE);
        });
        btnsend = (Button) findViewById(R.id.btnsendgift);
        btnsendemoji = (Button) findViewById(R.id.btnsendemoji);
        lrnendlive = (LinearLayout) findViewById(R.id.lrnendlive);
        keep = (ImageView) findViewById(R.id.keep);
        exit = (ImageView) findViewById(R.id.exit);
        btnsend.setOnClickListener(this);
        btnsendemoji.setVisibility(View.INVISIBLE);
        keep.setOnClickListener(view -> {
            Constants.livehost=1;
            Constants.hostname=livesingle.getImg();
            startActivity(new Intent(ViewAudioLiveActivity.this, DashboardActivity.class));
            lrnendlive.setVisibility(View.GONE);
        });
        exit.setOnClickListener(view -> {
            end(false);
        });
        closebroad.setOnClickListener(v -> {
            if (lrnendlive.getVisibility() == View.VISIBLE) {
                lrnendlive.setVisibility(View.GONE);
            } else {
                lrnendlive.setVisibility(View.VISIBLE);
            }
        });
        viewers = (RecyclerView) findViewById(R.id.usersrecyler);
        recyclerView = (RecyclerView) findViewById(R.id.recylrcmnt);
        txtcmnt = (EditText) findViewById(R.id.editcmnt);
        sendcmnt = (Button) findViewById(R.id.btnsend);
        comments = new ArrayList<>();
        admins = new ArrayList<>();
        levelanimationslist = new ArrayList<>();
        viewerslist = new ArrayList<>();
        Comment comment = new Comment();
        comment.setComment(getString(R.string.greateto));
        comment.setLevel(String.valueOf("1"));
        comment.setName("Bico Live");
        comments.add(comment);
        commentAdapter = new CommentAdapter(this, comments, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                if(position==0){
                    Toast.makeText(ViewAudioLiveActivity.this, "Bico Live", Toast.LENGTH_SHORT).show();
                }else{
                    getsingleuser(comments.get(position).getId());
                }
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        viewers.hasFixedSize();
        viewers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        viewerAdapter=new ViewerAdapter1(this,viewerslist, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                if (!viewerslist.get(position).getId().equals(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""))) {
                    getsingleuser(viewerslist.get(position).getId());
                }
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        btnmsg.setOnClickListener(view -> {
            txttext.setVisibility(View.VISIBLE);
            if (txtcmnt.requestFocus()) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(txtcmnt, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        viewers.setAdapter(viewerAdapter);
        myRef.child("themes").child(streamID_1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    String them = snapshot.getValue().toString();
                    switch (them) {
                        case "2":
                            imgtheme.setImageResource(R.drawable.livebackg2);
                            break;
                        case "3":
                            imgtheme.setImageResource(R.drawable.livebackg3);
                            break;
                        case "4":
                            imgtheme.setImageResource(R.drawable.livebackg4);
                            break;
                        case "5":
                            imgtheme.setImageResource(R.drawable.livebackg5);
                            break;
                        case "6":
                            imgtheme.setImageResource(R.drawable.livebackg6);
                            break;
                        case "7":
                            imgtheme.setImageResource(R.drawable.livebackg7);
                            break;
                        case "8":
                            imgtheme.setImageResource(R.drawable.livebackg8);
                            break;
                        case "9":
                            imgtheme.setImageResource(R.drawable.livebackg9);
                            break;
                        case "10":
                            imgtheme.setImageResource(R.drawable.livebackg10);
                            break;
                        case "1":
                            imgtheme.setImageResource(R.drawable.livebackg1);
                            break;
                        case "11":
                            imgtheme.setImageResource(R.drawable.livebackg11);
                            break;
                        case "12":
                            imgtheme.setImageResource(R.drawable.liveback11);
                            break;
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("baggets").child(getSharedPreferences("bico",MODE_PRIVATE).getString("uid","")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Constants.bagsids.clear();
                for(DataSnapshot ds:snapshot.getChildren()){
                    Constants.bagsids.add(ds.getValue().toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        FirebaseDatabase.getInstance().getReference()
                .child("Luckybags").child(streamID_1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    luckybags.clear();
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        Gift gift = ds.getValue(Gift.class);
                        // bags this user already took are skipped
                        boolean islist=true;
                        for(int h=0;h<Constants.bagsids.size();h++){
                            if(Constants.bagsids.get(h).equals(gift.getGift())){
                                islist=false;
                            }
                        }
                        if(islist && !gift.getSender().equals(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))){
                            luckybags.add(new Winner(gift.getGift(),gift.getSendername(),gift.getSender(),gift.getReceiver(),ds.getKey()));
                        }
                    }
                    if (luckybags.size() > 0) {
                        txtluckycount.setText("" + luckybags.size());
                        reltiveluckybags.setVisibility(View.VISIBLE);
                    } else {
                        reltiveluckybags.setVisibility(View.GONE);
                    }
                } else {
                    luckybags.clear();
                    reltiveluckybags.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("livecomments").child(streamID_1).orderByKey().limitToLast(1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        Comment comment = ds.getValue(Comment.class);
                        if (comment.getComment().startsWith("Just Got")) {
                            comment.setName(comment.getName()+" "+comment.getComment());
                            admins.add(comment);
                            if(rladmintype.getVisibility()==View.GONE){
                                animforsuperadmin(comment);
                            }
                        } else {
                            comments.add(comment);
                        }
                        if(comment.getComment().equals("Join live Stream")){
                            admins.add(comment);
                            if(rladmintype.getVisibility()==View.GONE){
                                animforsuperadmin(comment);
                            }
                        }
                    }
                    commentAdapter.notifyDataSetChanged();
                    recyclerView.smoothScrollToPosition(comments.size());
                } else {
                    Comment c=comments.get(0);
                    comments.clear();
                    comments.add(c);
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("livecomments").child(streamID_1).removeEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Comment c=comments.get(0);
                comments.clear();
                comments.add(c);
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        sendcmnt.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(txtcmnt.getText().toString())) {
                Comment mcomment = new Comment();
                mcomment.setName(Constants.user.getUsername());
                if (!Constants.admintag.equals("test")) {
                    mcomment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                } else {
                    mcomment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                }
                mcomment.setComment(txtcmnt.getText().toString());
                mcomment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(mcomment);
                txtcmnt.setText("");
                txttext.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        giftslistner();
        closegift.setOnClickListener((View.OnClickListener) this);
        btngift.setOnClickListener((View.OnClickListener) this);
        findViewById(R.id.reportlive).setOnClickListener(view->{
            if(!getSharedPreferences("bico",MODE_PRIVATE).getString("uid","").equals(livesingle.getUid())) {
                reportdialog();
            }
        });
        if (Constants.user != null) {
            String user="";
            if(Constants.user.getType().startsWith("user") || Constants.user.getType().startsWith("host")){
                switch (Constants.admintag) {
                    case "Super Admin":
                        user=Constants.admintag;
                        break;
                    case "Topup":
                        user=Constants.admintag;
                        break;
                    case "Admin":
                        user=Constants.admintag;
                        break;
                    default:
                        user=Constants.user.getType();
                        break;
                }
            }else{
                user=Constants.user.getType();
            }
            Viewer1 viewer= new Viewer1(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""),Constants.user.getPhoto(),user,Constants.user.getFirstname(),config().mUid);
            pushid=myRef.child("Viewersmulti").child(streamID_1).push().getKey();
            myRef.child("Viewersmulti").child(streamID_1).child(pushid).setValue(viewer);
            if (Constants.yesiamtopper) {
                Gift gift = new Gift();
                gift.setGift("Topper");
                gift.setSendername(Constants.user.getFirstname());
                gift.setSender(Constants.user.getThumb());
                myRef.child("gifts").child(livesingle.getRoomid()).push().setValue(gift);
            }
            btnoptions.setOnClickListener(view -> {
                Picasso.get().load(Constants.user.getPhoto()).placeholder(R.drawable.logo).error(R.drawable.logo).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgselectedhost);
                txtselectedhost.setText(Constants.user.getFirstname());
                txtmydiamonds.setText(Constants.user.getCoin()+"");
                giftslayout.setVisibility(View.VISIBLE);
                lrngift.setVisibility(View.GONE);
                lrnemojis.setVisibility(View.VISIBLE);
                txtlevel.setVisibility(View.GONE);
                txtlevel1.setVisibility(View.GONE);
                txtlimit.setVisibility(View.GONE);
                simple2ProgressBar.setVisibility(View.GONE);
                crystal.setText("Emojis");
            });
        }



        if (Constants.user != null) {
            Comment comment1 = new Comment();
            comment1.setName(Constants.user.getUsername());
            if (!Constants.admintag.equals("test")) {
                comment1.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
            } else {
                comment1.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
            }
            if (Constants.user.getType().startsWith("user") || Constants.user.getType().startsWith("host")) {
                comment1.setComment("Join live Stream");
            } else {
                comment1.setComment(" VIP Join live Stream");
            }
            comment1.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
            myRef.child("livecomments").child(streamID_1).push().setValue(comment1);
        } else {
            Intent intent = new Intent(ViewAudioLiveActivity.this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        myRef.child("audiocallaccept").child(streamID_1).child(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""))
                .removeValue();
        myRef.child("audiousercall").child(streamID_1).
                child(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""))
                .removeValue();
        myRef.child("admins").child(livesingle.getUid()).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    isadmin=true;
                } else {
                    isadmin=false;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("mute").child(livesingle.getUid()).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null && !AgainSeat.equals("") && !mAudioMuted) {
                    onVoiceMuteClicked(button2);
                    Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.YourMicisMutefromThisLive), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("KickOut").child(livesingle.getUid()).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    if(!snapshot.getValue().equals("k")) {
                        if (Long.parseLong(snapshot.getValue().toString()) > (System.currentTimeMillis() / 1000)) {
                            Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Youarekickedoutfromlive), Toast.LENGTH_SHORT).show();
                            end(false);
                            finish();
                        } else {
                            myRef.child("KickOut").child(livesingle.getUid()).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))
                                    .removeValue();
                        }
                    }else{
                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Youarekickedoutfromlive), Toast.LENGTH_SHORT).show();
                        end(false);
                        finish();
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("Blocked").child(livesingle.getUid()).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.YouareBlockedfromhost), Toast.LENGTH_SHORT).show();
                    end(false);
                    finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        FirebaseDatabase.getInstance().getReference().child("Blocked")
                .child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).child(livesingle.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.YouhaveBlockedfromhost), Toast.LENGTH_SHORT).show();
                    end(false);
                    finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("byadminblock").child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue()!=null){
                    end(true);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        myRef.child("Viewersmulti").child(streamID_1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        Viewer1 viewer1 = ds.getValue(Viewer1.class);
                        viewerslist.add(viewer1);
                    }
                    viewerAdapter.notifyDataSetChanged();
                    txtviewerscount.setText(viewerslist.size()+"");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        eventListener=new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                Log.e("datsnap"+previousChildName,snapshot.getValue().toString());
                // Every viewer is replayed first; those the read above loaded are listed already.
                if (!viewerslist.contains(snapshot.getValue(Viewer1.class))) {
                    Viewer1 viewer = snapshot.getValue(Viewer1.class);
                    viewerslist.add(viewer);
                    if(viewer.getType()!=null) {
                        if (viewer.getType().startsWith("knight") || viewer.getType().startsWith("viscount") || viewer.getType().startsWith("count") || viewer.getType().startsWith("mar") || viewer.getType().startsWith("king")) {
                            Viewerlist.add(new Viewer1(viewer.getId(),viewer.getPhoto(),viewer.getType(),viewer.getName(),viewer.getUid()));

                            if (animationView.getVisibility() == View.GONE) {
                                animforsuper(viewer);
                            }
                        }
                    }
                    viewerAdapter.notifyDataSetChanged();
                }
                txtviewerscount.setText(viewerslist.size()+"");
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                Log.e("datsnap",snapshot.getValue().toString());
                Viewer1 viewer = snapshot.getValue(Viewer1.class);
                viewerslist.remove(viewer);
                viewerAdapter.notifyDataSetChanged();
                txtviewerscount.setText(viewerslist.size()+"");
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        myRef.child("Viewersmulti").child(streamID_1).addChildEventListener(eventListener);

        myRef.child("audiocallaccept").child(streamID_1).child(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""))
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
               if (snapshot.getValue()!=null){
                   Viewer viewer=snapshot.getValue(Viewer.class);
                   String seats=viewer.getId();
                   Toast.makeText(ViewAudioLiveActivity.this, "seats "+seats, Toast.LENGTH_SHORT).show();
                   viewer.setId(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""));
                   String user=Constants.user.getType();
                   if(Constants.user.getType().startsWith("user")  || Constants.user.getType().startsWith("host")){
                       switch (Constants.admintag) {
                           case "Super Admin":
                               user=Constants.admintag;
                               break;
                           case "Topup":
                               user=Constants.admintag;
                               break;
                           case "Admin":
                               user=Constants.admintag;
                               break;
                       }
                   }
                   viewer.setType(user);
                   FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(seats).setValue(viewer);
                   doSwitchToBroadcaster(true);
                   AgainSeat=seats;
                   creatstream("");
                   roomleftlistner = FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1)
                           .child(AgainSeat).onDisconnect();
                   roomleftlistner.removeValue();
                   myRef.child("audiocallaccept").child(streamID_1).child(getSharedPreferences("bico",MODE_PRIVATE).getString("uid","")).removeValue();
               }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("audiousercall").child(streamID_1).child(getSharedPreferences("bico",MODE_PRIVATE).getString("uid",""))
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.getValue() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ViewAudioLiveActivity.this);
                    builder.setTitle(livesingle.getTitle()+" Call offer");
                    builder.setMessage(livesingle.getTitle()+" offer you sit on " + snapshot.getValue().toString());
                    builder.setPositiveButton(getString(R.string.Accept), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            String user=Constants.user.getType();
                            if(Constants.user.getType().startsWith("user")  || Constants.user.getType().startsWith("host")){
                                switch (Constants.admintag) {
                                    case "Super Admin":
                                        user=Constants.admintag;
                                        break;
                                    case "Topup":
                                        user=Constants.admintag;
                                        break;
                                    case "Admin":
                                        user=Constants.admintag;
                                        break;
                                }
                            }

                            Viewer viewer1=new Viewer(Constants.user.getFirebaseid(), Constants.user.getPhoto(), user, Constants.user.getFirstname(), config().mUid,false,false);
                            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1)
                                    .child(snapshot.getValue().toString()).setValue(viewer1);
                            doSwitchToBroadcaster(true);
                            AgainSeat=snapshot.getValue().toString();
                            creatstream("");
                            roomleftlistner = FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1)
                                    .child(AgainSeat).onDisconnect();
                            roomleftlistner.removeValue();
                            dialoginterface.dismiss();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            myRef.child("audiousercall").child(streamID_1)
                            .child(Constants.user.getFirebaseid())
                            .removeValue();
                            dialoginterface.dismiss();
                        }
                    });
                    AlertDialog a = builder.create();
                    if (!ViewAudioLiveActivity.this.isFinishing()) {
                        try {
                            a.show();
                        } catch (WindowManager.BadTokenException e) {
                            Log.e("WindowManagerBad ", e.toString());
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("Audiance").child(streamID_1).child("seat0").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() == null) {
                    clockoff.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        lrnviews.setOnClickListener(view->{
            lrnviewers.setVisibility(View.VISIBLE);
            String ids=viewerslist.get(0).getId();
            for(int y=1;y<viewerslist.size();y++){
                ids=ids+","+viewerslist.get(y).getId();
            }
            recylerviewerslist.setAdapter(userAdapter);
            list.clear();
            userAdapter.notifyDataSetChanged();
            Fetch(ids);
        });
        myRef.child("luxurygifts").orderByKey().limitToLast(1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot != null) {
                    if (isluxfirst) {
                        for (DataSnapshot ds : snapshot.getChildren()) {
                            Gift gift = ds.getValue(Gift.class);
                            if (gift.getGift() != null) {
                                if (gift.getSender() != null) {
                                    luxrygiftslist.add(new Gift(gift.getGift(), gift.getSender(), gift.getSendername(), gift.getReceiver()));
                                    Log.e("gift list", gift.getSender() + gift.getGift());
                                }
                            }
                        }

                        if (luxuryanimatedlayout.getVisibility() == View.GONE && luxrygiftslist.size()>0) {
                            animforluxury(luxrygiftslist.get(0));
                        }
                    } else {
                        isluxfirst = true;
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("Luckygift").orderByKey().limitToLast(1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot != null) {
                    if (isluckyfirst) {
                        for (DataSnapshot ds : snapshot.getChildren()) {
                            Gift gift = ds.getValue(Gift.class);
                            if (gift.getGift() != null) {
                                if (gift.getSender() != null) {
                                    Luckygiftslist.add(new Gift(gift.getGift(), gift.getSender(), gift.getSendername(), gift.getReceiver()));
                                }
                            }
                        }

                        if (luckybaganim.getVisibility() == View.GONE && Luckygiftslist.size()>0) {
                            animforluckybag(Luckygiftslist.get(0));
                        }
                    } else {
                        isluckyfirst = true;
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("seatstotal").child(streamID_1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue()!= null) {
                    seatstotal=snapshot.getValue(Integer.class).intValue();
                    adapterSeat.setSeattotal(seatstotal);
                    adapterSeat.notifyDataSetChanged();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    private void openluckygift(String url) {
        String reason = luckybags.get(0).getReason();
        luckybags.remove(0);
        if (luckybags.size() <1){
            reltiveluckybags.setVisibility(View.GONE);
        }else {

            txtluckycount.setText(""+luckybags.size());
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
        creatstream("");
        DatabaseReference video= FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat);
        roomleftlistner = video.onDisconnect();
        roomleftlistner.removeValue();
    }

    public void Fetch(String id) {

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
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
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
                comment.setComment("Kick out " + viewername.getText().toString()+" for 10 Min");
                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                long cts=System.currentTimeMillis()/1000;
                myRef.child("KickOut").child(livesingle.getUid()).child(singleuseruid).setValue(String.valueOf(cts+600));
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
                comment.setComment("Kick out " + viewername.getText().toString()+" for 30 Min");
                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                long cts=System.currentTimeMillis()/1000;
                myRef.child("KickOut").child(livesingle.getUid()).child(singleuseruid).setValue(String.valueOf(cts+1800));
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
                comment.setComment("Kick out " + viewername.getText().toString()+" for 60 Min");
                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                long cts=System.currentTimeMillis()/1000;
                myRef.child("KickOut").child(livesingle.getUid()).child(singleuseruid).setValue(String.valueOf(cts+3600));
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
                            // removed by an admin: no longer seated, the seat's record ends
                            if (!AgainSeat.equals("")) {
                                AgainSeat = "";
                                endmylive(false);
                            }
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

    // Shows the seat actions: a sheet for admins, the profile or taking the mic for others
    private void CheckSeats(String seats) {
        // AgainSeat must be non-null here. An empty value takes this branch, where every admin
        // action also posts a notice to the live chat. Any other value takes the branch below,
        // which does the seat actions without chat notices.
        if (AgainSeat.equals("")) {
            // Seat occupancy is read once from Audiance/<stream>/<seat>. A node with any value
            // means someone sits there; a missing node means the seat is free.
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(seats).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue() != null) {
                        final Viewer viewer = snapshot.getValue(Viewer.class);
                        // Stored in a field rather than a local, so the dialog listeners read
                        // whatever uid the most recent lookup wrote, at click time.
                        singleuseruid = viewer.getId();

                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            // The comment action sheet layout is reused for seat actions. The gift
                            // button is relabelled and the reply and star views are hidden.
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            btnview.setVisibility(View.VISIBLE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Mute/Unmute Seat");
                            btnmute.setText("Remove from Seat");
                            btnview.setText("View Profile");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The host's own seat can never be muted from here.
                                    if (singleuseruid.equals(livesingle.getUid())) {
                                        Toast.makeText(ViewAudioLiveActivity.this, "Can't mute to host", Toast.LENGTH_SHORT).show();
                                    } else {
                                        myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                // A value under the mute node counts as muted, so
                                                // this click toggles: an existing entry is removed
                                                // and a missing one is written as "m".
                                                if (snapshot.getValue() != null) {
                                                    myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).removeValue();
                                                    Toast.makeText(ViewAudioLiveActivity.this, "Unmute now", Toast.LENGTH_SHORT).show();

                                                    //now write msg in chat
                                                    Comment comment = new Comment();
                                                    comment.setName(Constants.user.getUsername());
                                                    // The chat level is "<level>@<tag>". The admin tag
                                                    // is used unless it is "test", in which case the
                                                    // user's type takes its place.
                                                    if (!Constants.admintag.equals("test")) {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                                    } else {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                                    }

                                                    comment.setComment("Unmute " + viewer.getName());
                                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                                    // push() gives each chat notice its own generated
                                                    // key, so repeated actions add entries instead of
                                                    // overwriting one.
                                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);
                                                } else {
                                                    myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).setValue("m");
                                                    Toast.makeText(ViewAudioLiveActivity.this, "Mute now", Toast.LENGTH_SHORT).show();
                                                    //now write msg in chat
                                                    Comment comment = new Comment();
                                                    comment.setName(Constants.user.getUsername());
                                                    if (!Constants.admintag.equals("test")) {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                                    } else {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                                    }
                                                    comment.setComment("Mute " + viewer.getName());
                                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);
                                                }

                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }
                                        });
                                    }

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The host can never be removed from a seat.
                                    if (singleuseruid.equals(livesingle.getUid())) {
                                        Toast.makeText(ViewAudioLiveActivity.this, "Can't remove to host", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Deleting the audience node frees the seat. A later
                                        // lookup of this seat then finds no value and offers it as
                                        // empty.
                                        myRef.child("Audiance").child(streamID_1).child(seats).removeValue();

                                        //now write msg in chat
                                        Comment comment = new Comment();
                                        comment.setName(Constants.user.getUsername());
                                        if (!Constants.admintag.equals("test")) {
                                            comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                        } else {
                                            comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                        }
                                        comment.setComment(" Remove " + viewer.getName() + " from seat ");
                                        comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                        myRef.child("livecomments").child(streamID_1).push().setValue(comment);
                                    }
                                    bottomSheetDialog.dismiss();


                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The sheet stays open after View Profile, unlike the other
                                    // actions, which dismiss it.
                                    getsingleuser(singleuseruid);
                                }
                            });

                            bottomSheetDialog.show();
                        } else {
                            // For non-admins, tapping an occupied seat only opens that viewer's
                            // profile.
                            getsingleuser(singleuseruid);
                        }
                    } else {


                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            btnview.setVisibility(View.VISIBLE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Lock Seat");
                            btnmute.setText("UnLock Seat");
                            btnview.setText("Take Mic");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // seats is a String, so this is string concatenation, not
                                    // addition. For example, seat "3" with seatstotal 8 gives the
                                    // key "38". Every lock read and write must build the key the
                                    // same way to hit the same node.
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).setValue("true");

                                    //now write msg in chat
                                    Comment comment = new Comment();
                                    comment.setName(Constants.user.getUsername());
                                    if (!Constants.admintag.equals("test")) {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                    } else {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                    }
                                    comment.setComment(" Lock seat " + seats);
                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlocking deletes the node: a free seat has no lock value.
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).removeValue();

                                    //now write msg in chat
                                    Comment comment = new Comment();
                                    comment.setName(Constants.user.getUsername());
                                    if (!Constants.admintag.equals("test")) {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                    } else {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                    }
                                    comment.setComment(" UnLock seat " + seats);
                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Admins can take the mic on an empty seat without any lock
                                    // check.
                                    takemic(seats);
                                }
                            });

                            bottomSheetDialog.show();
                        } else {
                            // Non-admins get a seat only when its lock node is missing; a locked
                            // seat stops takemic from running, and nothing tells the user.
                            FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    // A failed read goes to the empty onCancelled below, so the
                                    // seat is simply not taken.
                                    if (snapshot.getValue() == null) {
                                        //take seat
                                        takemic(seats);
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });


                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(seats).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue() != null) {
                        final Viewer viewer = snapshot.getValue(Viewer.class);
                        // As above, this field holds the uid of the seat last looked up, and the
                        // listeners read it when clicked.
                        singleuseruid = viewer.getId();

                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            btnview.setVisibility(View.VISIBLE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Mute/Unmute Seat");
                            btnmute.setText("Remove from Seat");
                            btnview.setText("View Profile");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Toggles mute the same way as the first branch, but posts no
                                    // chat notice.
                                    myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                                            if (snapshot.getValue() != null) {
                                                myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).removeValue();
                                                Toast.makeText(ViewAudioLiveActivity.this, "Unmute now", Toast.LENGTH_SHORT).show();
                                            } else {
                                                myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).setValue("m");
                                                Toast.makeText(ViewAudioLiveActivity.this, "Mute now", Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {

                                        }
                                    });

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // No host check is made here before the seat is cleared.
                                    myRef.child("Audiance").child(streamID_1).child(seats).removeValue();
                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getsingleuser(singleuseruid);
                                }
                            });

                            bottomSheetDialog.show();
                        } else {
                            getsingleuser(singleuseruid);
                        }
                    } else {


                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            // In this branch, Take Mic is hidden from admins on an empty seat, and
                            // its listener below does nothing.
                            btnview.setVisibility(View.GONE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Lock Seat");
                            btnmute.setText("UnLock Seat");
                            btnview.setText("Take Mic");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The lock key is built as seat string + seatstotal, the same
                                    // as in the first branch, so both branches address the same
                                    // lock nodes.
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).setValue("true");

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).removeValue();


                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                            bottomSheetDialog.show();
                        }
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }

    }

    /**
     * Makes the hardware volume keys change the music stream while this activity is in front.
     */
    private void optional() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * && short-circuits, so storage permission is checked and requested only after audio
     * permission is already granted. Only one request is open at a time.
     */
    private boolean checkSelfPermissions() {
        // The request codes 2 and 4 tell the two permission requests apart when their results come
        // back.
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }


    @Override
    public boolean checkSelfPermission(String permission, int requestCode) {
        // If permission is missing, the request is started and false is returned at once. The
        // caller has to try again after the user answers.
        if (ContextCompat.checkSelfPermission(this,
                permission)

                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},

                    requestCode);
            return false;
        }
        // The worker thread starts only once record-audio permission is confirmed. Storage
        // permission has no such side effect.
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            ((AGApplication) getApplication()).initWorkerThread();

        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset every time the activity comes back to the foreground, including the first start.
        Constants.livehost = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is null until it is first created, hence the check.
        if (countDownTimerlucky != null) {
            // Cancelled on pause so it cannot fire while the activity is in the background. The
            // flag is cleared at the same time so the two stay in step.
            countDownTimerlucky.cancel();
            isluckyopen = false;

        }
    }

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
                    // Granted before any seat was tapped (asked when the room opened): no seat to take.
                    if (Clickedseat == null) break;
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
     * Only entries louder than 70 count as speaking; quieter ones are skipped, and a report with no
     * one in it clears the seats. Uid 0 is the local user and is mapped to config().mUid so the
     * adapter can match it to a seat.
     */
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        if (speakers.length > 0) {
            List<Integer> speakingList = new ArrayList<>();
            for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : speakers) {
                int volume = volumeInfo.volume;
                if (volume <= 70)
                    continue;
                int uid = volumeInfo.uid;
                if (uid == 0)
                    speakingList.add(config().mUid);
                else
                    speakingList.add(uid);


            }

            adapterSeat.indicateSpeaking(speakingList);
        } else {
            adapterSeat.indicateSpeaking(new ArrayList<>());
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
        View v = getLayoutInflater().inflate(R.layout.reportdialog, null);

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

        // The uid argument is used directly as the request URL.
        StringRequest request = new StringRequest(Request.Method.GET, uid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");

                    // The server reports success as "error": false. getBoolean throws
                    // JSONException if the key is missing, which is handled below.
                    if (!error) {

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
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    private void report(String reason) {
        String url = Constants.getBaseURL() + "User/report.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "") + "&user=" + livesingle.getUid() + "&reason=" + Uri.encode(reason);

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");

                    if (!error) {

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
        MySingleton.getInstance(this).addToRequestQueue(request);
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

    /**
     * Appends to PremiumGifts, so the list must be created first. A second call adds every entry
     * again. The third constructor value rises through the list, but the files do not always
     * differ: Celebration and Ice Cream share partypopper.json.
     */
    public void inigiftlist() {

        GiftModal bell = new GiftModal("Bell", R.drawable.bell1, 1, "bell.json");
        PremiumGifts.add(bell);
        GiftModal heart = new GiftModal("Heart", R.drawable.heart5, 5, "heart.json");
        PremiumGifts.add(heart);
        GiftModal flower = new GiftModal("Flower", R.drawable.floweimg, 10, "flowernew.json");
        PremiumGifts.add(flower);
        GiftModal cat = new GiftModal("Cat", R.drawable.catimg, 20, "catgreen.json");
        PremiumGifts.add(cat);
        GiftModal loveemoji = new GiftModal("Love Emoji", R.drawable.loveemoji, 50, "loveemoji.json");
        PremiumGifts.add(loveemoji);
        GiftModal flyingkiss = new GiftModal("Flying Kiss", R.drawable.flyingkiss, 100, "flyingkiss.json");
        PremiumGifts.add(flyingkiss);
        GiftModal applejuice = new GiftModal("Apple Juice", R.drawable.applejuice, 200, "appledrink.json");
        PremiumGifts.add(applejuice);
        GiftModal monkey = new GiftModal("Monkey", R.drawable.monkey, 200, "Compgift1.json");
        PremiumGifts.add(monkey);
        GiftModal emoji = new GiftModal("Angry Mood", R.drawable.emoji, 300, "emojiterrible.json");
        PremiumGifts.add(emoji);
        GiftModal redbird = new GiftModal("Red Sparrow", R.drawable.redbird, 500, "bird.json");
        PremiumGifts.add(redbird);
        GiftModal magician = new GiftModal("Magician", R.drawable.magician, 500, "magician.json");
        PremiumGifts.add(magician);
        GiftModal party = new GiftModal("Celebration", R.drawable.party, 1000, "partypopper.json");
        PremiumGifts.add(party);
        GiftModal icecream = new GiftModal("Ice Cream", R.drawable.icecream, 1000, "partypopper.json");
        PremiumGifts.add(icecream);
        GiftModal threeheart = new GiftModal("Red Hearts", R.drawable.threeheart, 2000, "heartlineblooming.json");
        PremiumGifts.add(threeheart);
        GiftModal boris = new GiftModal("Mr Bico", R.drawable.boris, 2000, "boriswalking.json");
        PremiumGifts.add(boris);
        GiftModal cutecat = new GiftModal("Cute Cat", R.drawable.cutecate, 3000, "cutecate.json");
        PremiumGifts.add(cutecat);
        GiftModal date = new GiftModal("Purpose", R.drawable.date, 5000, "date.json");
        PremiumGifts.add(date);
        GiftModal heartgif = new GiftModal("For You", R.drawable.heartforyou, 5000, "heartwynking.json");
        PremiumGifts.add(heartgif);
        GiftModal lovebird = new GiftModal("Love Birds", R.drawable.lovebird, 10000, "lovebirds.json");
        PremiumGifts.add(lovebird);

        // The last three entries use .gif files instead of .json, so whatever plays a GiftModal's
        // file has to handle both kinds.
        GiftModal birthday = new GiftModal("Happy Birthday", R.drawable.birthdayicon, 20000, "happybirthday.gif");
        PremiumGifts.add(birthday);

        GiftModal love = new GiftModal("Love", R.drawable.loveicon, 30000, "love.gif");
        PremiumGifts.add(love);
        GiftModal enjoy = new GiftModal("Enjoy", R.drawable.enjoyicon, 50000, "enjoy.gif");
        PremiumGifts.add(enjoy);


    }



    /**
     * Appends to PremiumGiftsflags, which must already exist. Every flag carries the same third
     * value, 1000, and calling this twice duplicates the entries.
     */
    public void iniflagsgifts() {

        GiftModal pakistanflag = new GiftModal("Pakistan Flag", R.drawable.pakistanflag, 1000, "pakistanflag.json");
        PremiumGiftsflags.add(pakistanflag);
        GiftModal indiaflag = new GiftModal("India Flag", R.drawable.indiaflag, 1000, "indiaflag.json");
        PremiumGiftsflags.add(indiaflag);
        GiftModal bangladeshflag = new GiftModal("Bangladesh Flag", R.drawable.bangladeshflag, 1000, "bangladeshflag.json");
        PremiumGiftsflags.add(bangladeshflag);
        GiftModal uaeflag = new GiftModal("UAE Flag", R.drawable.uaeflag, 1000, "uaeflag.json");
        PremiumGiftsflags.add(uaeflag);
        GiftModal saudiaflag = new GiftModal("Saudi Flag", R.drawable.saudiflag, 1000, "saudiaflag.json");
        PremiumGiftsflags.add(saudiaflag);
        GiftModal egyptflag = new GiftModal("Egypt Flag", R.drawable.egyptflag, 1000, "egyptflag.json");
        PremiumGiftsflags.add(egyptflag);
        GiftModal philiphineflag = new GiftModal("Philippines Flag", R.drawable.philifalg, 1000, "philiphineflag.json");
        PremiumGiftsflags.add(philiphineflag);
        GiftModal indonesiaflag = new GiftModal("Indonesia Flag", R.drawable.indonesiaflag, 1000, "indonesiaflag.json");
        PremiumGiftsflags.add(indonesiaflag);
        GiftModal srilankaflag = new GiftModal("Sri lanka Flag", R.drawable.srilankaflag, 1000, "srilankaflag.json");
        PremiumGiftsflags.add(srilankaflag);
        GiftModal malshiyaflag = new GiftModal("Malaysia Flag", R.drawable.malyshiafalg, 1000, "malshiyaflag.json");
        PremiumGiftsflags.add(malshiyaflag);
        GiftModal uasflag = new GiftModal("USA Flag", R.drawable.usaflag, 1000, "usaflag.json");
        PremiumGiftsflags.add(uasflag);
        GiftModal kuwaitflag = new GiftModal("Kuwait Flag", R.drawable.kuwaitflag, 1000, "kuwaitflag.json");
        PremiumGiftsflags.add(kuwaitflag);


    }

    /**
     * Appends to PremiumGiftslucky, which must already exist. Unlike the other lists, this one is
     * not ordered by the third value: Lucky Bag has 0 and sits between 1 and 2. Lucky Bag and
     * Lucky Box share luckybox.json, and Pot and Gullak share luckygudluck.json.
     */
    public void iniluckygiftlist() {

        GiftModal luckyflower = new GiftModal("Lucky Flower", R.drawable.luckyflower, 1, "luckyflower.json");
        PremiumGiftslucky.add(luckyflower);
        GiftModal luckybag = new GiftModal("Lucky Bag", R.drawable.luckybgbtn, 0, "luckybox.json");
        PremiumGiftslucky.add(luckybag);
        GiftModal luckybox = new GiftModal("Lucky Box", R.drawable.luckybox, 2, "luckybox.json");
        PremiumGiftslucky.add(luckybox);
        GiftModal luckyheart = new GiftModal("Lucky Heart", R.drawable.luckyheart, 2, "luckyheart.json");
        PremiumGiftslucky.add(luckyheart);
        GiftModal luckydemon = new GiftModal("Lucky Demon", R.drawable.luckydemon, 5, "luckydemon.json");
        PremiumGiftslucky.add(luckydemon);
        GiftModal luckycoins = new GiftModal("Lucky Coins", R.drawable.luckycoinbox, 10, "luckycoinbox.json");
        PremiumGiftslucky.add(luckycoins);
        GiftModal luckypot = new GiftModal("Lucky Pot", R.drawable.luckypot, 10, "luckygudluck.json");
        PremiumGiftslucky.add(luckypot);
        GiftModal luckygullak = new GiftModal("Lucky Gullak", R.drawable.luckydullak, 20, "luckygudluck.json");
        PremiumGiftslucky.add(luckygullak);
        GiftModal luckyeyes = new GiftModal("Lucky Eyes", R.drawable.luckyeyes, 20, "luckygirll.json");
        PremiumGiftslucky.add(luckyeyes);
        GiftModal luckyking = new GiftModal("Lucky king", R.drawable.luckyking, 50, "luckyking.json");
        PremiumGiftslucky.add(luckyking);
        GiftModal luckyuncle = new GiftModal("Lucky Man", R.drawable.luckybaba, 100, "luckyold.json");
        PremiumGiftslucky.add(luckyuncle);
    }


    /**
     * Appends to Premiumemoji, which must already exist. Every entry here points at an .svga file
     * rather than .json or .gif. The first entry carries 0 as its third value.
     */
    public void iniemojilist() {

        GiftModal emojiblush = new GiftModal("Blush", R.drawable.blushemoji, 0, "emojiblush.svga");
        Premiumemoji.add(emojiblush);
        GiftModal emojitears = new GiftModal("Lough", R.drawable.emojitears, 200, "emojitears.svga");
        Premiumemoji.add(emojitears);
        GiftModal emojiwinkle = new GiftModal("Winkle", R.drawable.emojiwinking, 300, "emojiwinkle.svga");
        Premiumemoji.add(emojiwinkle);

        GiftModal emojisunglass = new GiftModal("Sunglasses", R.drawable.sunglassemoji, 500, "emojisunglass.svga");
        Premiumemoji.add(emojisunglass);
        GiftModal hearteye = new GiftModal("Heart", R.drawable.emojismiling, 500, "emojihearteye.svga");
        Premiumemoji.add(hearteye);

        GiftModal emojikissleft = new GiftModal("Kiss", R.drawable.emojikiss, 1000, "emojikissleft.svga");
        Premiumemoji.add(emojikissleft);
        GiftModal emojikissright = new GiftModal("Kiss back", R.drawable.kissback, 1000, "emojikissright.svga");
        Premiumemoji.add(emojikissright);

        GiftModal emojithinking = new GiftModal("Thinking", R.drawable.thinkingemoji, 2000, "emojithinking.svga");
        Premiumemoji.add(emojithinking);
        GiftModal emojieyebrow = new GiftModal("Eye Brow", R.drawable.eyebrowemoji, 2000, "emojieyebrow.svga");
        Premiumemoji.add(emojieyebrow);


        GiftModal emojirollingeyes = new GiftModal("Eye Rolling", R.drawable.rollingeyesemoji, 3000, "emojirollingeyes.svga");
        Premiumemoji.add(emojirollingeyes);
        GiftModal emojismirking = new GiftModal("Smirking", R.drawable.smirkingemoji, 5000, "emojismirking.svga");
        Premiumemoji.add(emojismirking);
        GiftModal emojisleeping = new GiftModal("Sleep", R.drawable.sleepingemoji, 5000, "emojisleep.svga");
        Premiumemoji.add(emojisleeping);
        GiftModal emojidrooling = new GiftModal("Drolling", R.drawable.droolingface, 10000, "emojidrolling.svga");
        Premiumemoji.add(emojidrooling);
        GiftModal emojimonkeyface = new GiftModal("Monkey", R.drawable.monkeyfaceemoji, 20000, "emojimonkey.svga");
        Premiumemoji.add(emojimonkeyface);
        GiftModal emojinose = new GiftModal("Nose", R.drawable.noseemoji, 30000, "emojinose.svga");
        Premiumemoji.add(emojinose);
        GiftModal emojicrying = new GiftModal("Crying", R.drawable.cryingemoji, 50000, "emojicrying.svga");
        Premiumemoji.add(emojicrying);
        GiftModal emojiexplode = new GiftModal("Exploding", R.drawable.explodehead, 50000, "emojiexploding.svga");
        Premiumemoji.add(emojiexplode);
        GiftModal emojiscare = new GiftModal("Scare", R.drawable.scaremoji, 50000, "emojiscare.svga");
        Premiumemoji.add(emojiscare);
        GiftModal emojiflushed = new GiftModal("Flushed", R.drawable.flushed, 50000, "emojiflushed.svga");
        Premiumemoji.add(emojiflushed);
        GiftModal emojizany = new GiftModal("Zany", R.drawable.zany, 50000, "emojizany.svga");
        Premiumemoji.add(emojizany);
        GiftModal emojiangry = new GiftModal("Angry", R.drawable.angryface, 50000, "emojiPouting.svga");
        Premiumemoji.add(emojiangry);
        GiftModal emojifever = new GiftModal("Fever", R.drawable.fever, 50000, "emojifever.svga");
        Premiumemoji.add(emojifever);
        GiftModal emojivomiting = new GiftModal("Vomiting", R.drawable.vomiting, 50000, "emojivomting.svga");
        Premiumemoji.add(emojivomiting);
        GiftModal emojisneezing = new GiftModal("Sneezing", R.drawable.sneezing, 50000, "emojisneezing.svga");
        Premiumemoji.add(emojisneezing);
        GiftModal emojicowboy = new GiftModal("Cow boy", R.drawable.cowboy, 50000, "emojicowboye.svga");
        Premiumemoji.add(emojicowboy);
        GiftModal emojiclownface = new GiftModal("Clown", R.drawable.clownface, 50000, "emojiclown.svga");
        Premiumemoji.add(emojiclownface);
        GiftModal emojishushing = new GiftModal("Shushing", R.drawable.shushing, 50000, "emojishushing.svga");
        Premiumemoji.add(emojishushing);
        GiftModal emojishyemoji = new GiftModal("Shy", R.drawable.shyemoji, 50000, "emojishying.svga");
        Premiumemoji.add(emojishyemoji);
        GiftModal emojimonocle = new GiftModal("Monocle", R.drawable.monocle, 50000, "emojimocole.svga");
        Premiumemoji.add(emojimonocle);
        GiftModal emojinerdemoji = new GiftModal("Nerd", R.drawable.nerdemoji, 50000, "emojinerd.svga");
        Premiumemoji.add(emojinerdemoji);
        GiftModal emojiredheart = new GiftModal("Red Heart", R.drawable.redheart, 50000, "emojiredheart.svga");
        Premiumemoji.add(emojiredheart);
        GiftModal emojibrokenheart = new GiftModal("Broken", R.drawable.brokenheart, 50000, "emojibrokenheart.svga");
        Premiumemoji.add(emojibrokenheart);
        GiftModal emojiflexed = new GiftModal("Flexed", R.drawable.flexed, 50000, "emojiflexed.svga");
        Premiumemoji.add(emojiflexed);
        GiftModal emojiwavinghand = new GiftModal("Wave", R.drawable.wavehand, 50000, "emojiwavinghand.svga");
        Premiumemoji.add(emojiwavinghand);
        GiftModal emojivictory = new GiftModal("Victory", R.drawable.victoryic, 50000, "emojivictory.svga");
        Premiumemoji.add(emojivictory);
        GiftModal emojithumbsup = new GiftModal("Thumb up", R.drawable.thumbup, 50000, "emojithumbsup.svga");
        Premiumemoji.add(emojithumbsup);
        GiftModal emojithumbsdown = new GiftModal("Thumb down", R.drawable.thumbdown, 50000, "emojithumbsdown.svga");
        Premiumemoji.add(emojithumbsdown);
        GiftModal emojiclappinghands = new GiftModal("Clap", R.drawable.claping, 50000, "emojiclappinghands.svga");
        Premiumemoji.add(emojiclappinghands);
        GiftModal emojifoldedhands = new GiftModal("Folded", R.drawable.floded, 50000, "emojifoldedhands.svga");
        Premiumemoji.add(emojifoldedhands);
        GiftModal emojimustache = new GiftModal("Mustache", R.drawable.mustache, 50000, "emojimustache.svga");
        Premiumemoji.add(emojimustache);
        GiftModal emojiheadphone = new GiftModal("Headphone", R.drawable.headphone, 50000, "emojiheadphone.svga");
        Premiumemoji.add(emojiheadphone);
        GiftModal emojirolling = new GiftModal("Rolling floor", R.drawable.rolling, 50000, "emojirolling.svga");
        Premiumemoji.add(emojirolling);


    }


    /**
     * po is an index into comments. It is read only when a button is clicked, not when the dialog
     * opens, so the list must not shift in between.
     */
    public void showreplydialog(int po) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = getLayoutInflater().inflate(R.layout.commentclickdialog, null);
        Button btnreply = v.findViewById(R.id.btnreply);
        Button btnview = v.findViewById(R.id.btnview);
        Button btnmute = v.findViewById(R.id.btnmute);
        // Only reply and view are offered from this dialog.
        btnmute.setVisibility(View.GONE);
        btnreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces become underscores so the mention stays a single token, e.g. "Ali Khan"
                // becomes "@Ali_Khan". Any text already typed is replaced.
                txtcmnt.setText("@" + comments.get(po).getName().replace(" ", "_"));
                if (txtcmnt.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(txtcmnt, InputMethodManager.SHOW_IMPLICIT);
                    // Placing the cursor after the inserted mention lets the user keep typing
                    // right after it.
                    txtcmnt.setSelection(txtcmnt.getText().length());

                }
                // Both listeners dismiss whatever alertDialog holds when they run. The field must
                // still point at this dialog, so nothing else should reassign it while the dialog
                // is open.
                alertDialog.dismiss();
            }
        });
        btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getsingleuser(comments.get(po).getId());
                alertDialog.dismiss();
            }
        });
        builder.setView(v);
        alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    /**
     * Loads the live record for id into livesingle. If the server reports error, the host is not
     * live and the screen closes. If the JSON cannot be parsed or the request fails, livesingle
     * keeps its previous value, which is null if nothing has loaded yet.
     */
    private void getsinglelive(String id) {

        // The id goes into the query string unencoded. Volley sends getParams only as a body for
        // POST or PUT, so for this GET the URL carries everything.
        String URL = Constants.getBaseURL() + "Singlelive/getsinglelive.php?id=" + id;
        StringRequest request = new StringRequest(StringRequest.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //Check the response From server
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {

                        JSONObject data = obj.getJSONObject("records");

                        // Every field is read with getString, which throws JSONException if a key
                        // is missing. That exception lands in the empty catch below, so one absent
                        // key leaves livesingle unset without any message.
                        livesingle = new Livesingle(data.getString("id"), data.getString("uid"), data.getString("title"), data.getString("starttime"), data.getString("endtime"), data.getString("status"), data.getString("earning"), data.getString("streamid"), data.getString("thumb"), data.getString("loc"), data.getString("viewers"), false);


                    } else {
                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.YourHostisnotlive), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // Network failures are only logged, and the screen stays open without live
                    // data.
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        // The 20000 ms timeout is per attempt, with Volley's default retry count and backoff on
        // top.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Add our request to the Queue
        MySingleton.getInstance(this).addToRequestQueue(request);

    }

    /**
     * A public method taking a View is the form android:onClick in a layout requires. For now it
     * only logs.
     */
    public void fansclick(View view) {

        Log.e("fans", "Fans click");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        end(false);
    }


    /**
     * Shortens a count to one decimal with a magnitude suffix. For example, 1500 gives
     * floor(log10) = 3, so base 1, 1500/1000 = 1.5, and the result is "1.5k". 1,234,567 gives 6,
     * base 2, and "1.2M". Numbers under 1000 fall to the else branch, so 999 gives "999".
     * Fractions are cut off by longValue before any of this.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // For 0, log10 is negative infinity, and the int cast yields Integer.MIN_VALUE. For
        // negatives, log10 is NaN, which casts to 0. Both fail value >= 3 and go to the else
        // branch, so 0 shows as "0" and -5 as "-5".
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // A long never exceeds log10 of about 18.96, so base tops out at 6 ('E') and the length
        // check always passes. Index 0 (' ') is never reached here, because value >= 3 means base
        // >= 1.
        if (value >= 3 && base < suffix.length) {
            // DecimalFormat rounds half-even, so 1250 gives 1.25 and shows as "1.2k", not "1.3k".
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }


    /**
     * Sends a follow request to the server. On success, the label is toggled between Follow and
     * Following, and that happens on every successful reply, not only on a first follow.
     */
    public void setfriendrequest(String userforfriends) {
        // The fallback argument is evaluated before getString runs, so Constants.user must be
        // non-null even when the stored uid exists. Neither uid is URL-encoded.
        String URL = Constants.getBaseURL() + "Friend/createfriend.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&friendsuid=" + userforfriends;
        StringRequest request = new StringRequest(StringRequest.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //Check the response From server
                try {
                    JSONObject responseobject = new JSONObject(response);
                    // When the server reports error, nothing is shown and the label stays as it
                    // was.
                    if (!responseobject.getBoolean("error")) {

                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Followsuccessfully), Toast.LENGTH_SHORT).show();
                        // The label text itself is the follow state, so it must match the Follow
                        // string exactly for the toggle to go the right way.
                        if (btnfollow.getText().equals(getString(R.string.Follow))) {
                            btnfollow.setText(getString(R.string.Following));
                        } else {
                            btnfollow.setText(getString(R.string.Follow));
                        }

                    }

                } catch (JSONException e) {

                    // A malformed reply surfaces as a toast showing the parser message.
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
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Add our request to the Queue
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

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

            playandrelease(MediaPlayer.create(this,R.raw.bikeaudio));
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
            playandrelease(MediaPlayer.create(this,R.raw.caraudio));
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
            playandrelease(MediaPlayer.create(this,R.raw.jetaudio));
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
            playandrelease(MediaPlayer.create(this,R.raw.lionaudio));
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
            playandrelease(MediaPlayer.create(this,R.raw.dragonaudio));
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
        }, time);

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
            name=name.split("@@")[0]+count;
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


    // claims a lucky bag from the given url and posts the result as a live comment
    public void upl(String idd,String url){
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
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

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
        else if (!giftfrom.isEmpty()) {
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
        playandrelease(Player);
    }
    private void playandrelease(MediaPlayer player) {
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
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
                    if (giftslist.get(i).getGift().equals(giftslist.get(0).getGift()) && giftslist.get(0).getSendername().equals(giftslist.get(i).getSendername())) {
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
        if (timerTask != null) {
            timerTask.cancel();
        }
        String URL = Constants.getBaseURL() + "Singlelive/endlive.php?earn=" + (Long.parseLong(Constants.user.getDiamonds()) - totalbeams)+"&id="+stmid+"&uid="+getSharedPreferences("bico",MODE_PRIVATE).getString("uid","");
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
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void updatelive() {
        String URL = Constants.getBaseURL() + "Singlelive/updatetime.php?earn=" + (Long.parseLong(Constants.user.getDiamonds()) - totalbeams)+"&id="+stmid+"&viewers="+viewerslist.size();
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
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    public void creatstream(final String stream) {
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
                        // a task runs on one schedule only: each seat gets its own
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                updatelive();
                            }
                        };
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
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Loads one user's profile by uid and fills the profile panel. When that user is the room
     * owner, it also fills the host panel. For an admin viewer, it decides whether the kick-out
     * button is offered.
     */
    private void getuserdata(final String uid) {
        // Both SVGA views are cleared before the request so the previous profile's animation does
        // not stay on screen while the new one loads.
        imgsinglesvga.clear();
        imgsinglesvga._$_clearFindViewByIdCache();
        imgsvgasingle.clear();
        imgsvgasingle._$_clearFindViewByIdCache();
        // The button stays hidden until the admin lookup below decides otherwise, and it remains
        // hidden if the request fails.
        btnkickout.setVisibility(View.GONE);
        // The uid is stored in a field so the Firebase callback compares against the profile
        // currently being shown.
        singleuseruid= uid;

        StringRequest postRequest = new StringRequest(Request.Method.GET, Constants.getBaseURL() + "User/getsingleuser.php?uid=" + uid + "&muid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject s = new JSONObject(response);
                            boolean error = s.getBoolean("error");
                            // "records" is read before the error flag is checked, so a reply must
                            // carry a "records" object even when error is true. Otherwise the
                            // JSONException branch shows its toast instead of the
                            // processing-failed message.
                            JSONObject responses = s.getJSONObject("records");
                            if (!error) {

                                // Only a viewer flagged as admin looks up whether the selected
                                // user is also an admin of this room.
                                if (isadmin) {
                                    // This listener stays attached until another profile opens or
                                    // the room is left, and fires again whenever the admin entry for
                                    // this user under the host's uid changes, so the kick-out button
                                    // follows live changes. It compares against the field singleuseruid, which
                                    // holds the uid of the most recently opened profile.
                                    if (kickoutref != null && kickoutlistener != null) {
                                        kickoutref.removeEventListener(kickoutlistener);
                                    }
                                    kickoutref = myRef.child("admins")
                                            .child(livesingle.getUid())
                                            .child(uid);
                                    kickoutlistener = kickoutref.addValueEventListener(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            // kicking out is offered only for non-admins other than the host
                                            if (dataSnapshot.getValue() == null && !singleuseruid.equals(livesingle.getUid())) {
                                                btnkickout.setVisibility(View.VISIBLE);
                                            } else {
                                                btnkickout.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }else {
                                    btnkickout.setVisibility(View.GONE);
                                }

                                // coin must be a decimal integer string for Long.parseLong. level
                                // and limit are read with getLong, which accepts a number or a
                                // numeric string. Every listed key must be present, or the
                                // JSONException branch runs.
                                User us = new User(responses.getString("id"), responses.getString("firstname"), responses.getString("lastname"), responses.getString("image"), responses.getString("thumb"), responses.getString("email"), responses.getString("gender"), responses.getString("diamond"), Long.parseLong(responses.getString("coin")), responses.getString("uniqid"), responses.getString("type"), responses.getString("country"), responses.getString("onlinestatus"), uid, responses.getLong("level"), responses.getLong("limit"), responses.getBoolean("isfriend"));
                                // The host panel is filled only when the opened profile belongs to
                                // the room owner. The fields after this block are set for every
                                // user.
                                if (uid.equals(livesingle.getUid())){

                                    // An empty family name hides the label rather than showing
                                    // blank text.
                                    if(!responses.getString("family").equals("")){
                                        txthostfamily.setVisibility(View.VISIBLE);
                                        txthostfamily.setText(responses.getString("family"));
                                    }else {
                                        txthostfamily.setVisibility(View.GONE);
                                    }
                                    selectedhost = new Viewer(us.getFirebaseid(), us.getThumb(), us.getType(),us.getFirstname(), 0, false, false);
                                    // The host thumbnail skips only the memory cache; no network
                                    // policy is set here.
                                    Picasso.get().load(us.getThumb()).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.logo).error(R.drawable.logo).into(imgselectedhost);
                                    txtselectedhost.setText(us.getFirstname());
                                    // diamond must also parse as a long. The raw value is kept in
                                    // talentcoi and the shortened form is displayed.
                                    talentcoi = Long.parseLong(us.getDiamonds());
                                    talntcoins.setText("" + prettyCount(Long.parseLong(us.getDiamonds())));
                                    txttalentlevel.setText("ID : " + us.getUniqid());
                                    // A user the viewer already follows gets no follow button on
                                    // the host panel.
                                    if(us.getIsfriend()){
                                        imgfollowseller.setVisibility(View.INVISIBLE);
                                    }else{
                                        showfollow(us.getFirstname(),us.getThumb());
                                    }
                                    
                                    // The role is read from the end of the type string and the VIP
                                    // tier from its start, so one type can give both the host tag
                                    // and a tier frame.
                                    if (us.getType().endsWith("host")) {
                                        verifiedhostimg.setImageResource(R.drawable.hosttag);
                                        verifiedhostimg.setVisibility(View.VISIBLE);
                                    } else {
                                        verifiedhostimg.setVisibility(View.GONE);
                                    }
                                    // Tier prefixes are tested in order and the first match wins.
                                    // "count" does not match "viscount" because startsWith
                                    // compares from the first character.
                                    if (us.getType().startsWith("knight")) {
                                        // Decoding is asynchronous: the view is made visible at
                                        // once, and the animation starts only when decoding
                                        // completes. A decode error is ignored and the view stays
                                        // visible.
                                        parser.decodeFromAssets("vip1frame.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                imgsvga.setImageDrawable(drawable);
                                                imgsvga.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        imgsvga.setVisibility(View.VISIBLE);
                                    } else if (us.getType().startsWith("viscount")) {
                                        parser.decodeFromAssets("vip2frame.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                imgsvga.setImageDrawable(drawable);
                                                imgsvga.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        imgsvga.setVisibility(View.VISIBLE);
                                    } else if (us.getType().startsWith("count")) {
                                        parser.decodeFromAssets("vip3frame.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                imgsvga.setImageDrawable(drawable);
                                                imgsvga.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        imgsvga.setVisibility(View.VISIBLE);
                                    } else if (us.getType().startsWith("mar")) {
                                        parser.decodeFromAssets("vip4frame.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                imgsvga.setImageDrawable(drawable);
                                                imgsvga.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        imgsvga.setVisibility(View.VISIBLE);
                                    } else if (us.getType().startsWith("king")) {
                                        parser.decodeFromAssets("vip5frame.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                imgsvga.setImageDrawable(drawable);
                                                imgsvga.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        imgsvga.setVisibility(View.VISIBLE);
                                    } else {
                                        imgsvga.setVisibility(View.INVISIBLE);
                                        // An empty admin type leaves verifiedhostimg as the host
                                        // check above set it.
                                        if (!responses.getString("admintype").equals("")) {
                                            switch (responses.getString("admintype")) {
                                                // Agency has no animation, so imgsinglesvga1 keeps
                                                // its previous visibility.
                                                case "Agency":
                                                    verifiedhostimg.setImageResource(R.drawable.agencytag);
                                                    verifiedhostimg.setVisibility(View.VISIBLE);
                                                    verifiedimg.setImageResource(R.drawable.agencytag);
                                                    break;
                                                case "Admin":
                                                    verifiedhostimg.setImageResource(R.drawable.admintag);
                                                    verifiedhostimg.setVisibility(View.VISIBLE);
                                                    verifiedimg.setImageResource(R.drawable.admintag);
                                                    parser.decodeFromAssets("admin.svga", new SVGAParser.ParseCompletion() {
                                                        @Override
                                                        public void onComplete(SVGAVideoEntity videoItem) {
                                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                                            imgsinglesvga1.setImageDrawable(drawable);
                                                            imgsinglesvga1.startAnimation();
                                                        }

                                                        @Override
                                                        public void onError() {

                                                        }
                                                    }, null);
                                                    imgsinglesvga1.setVisibility(View.VISIBLE);
                                                    break;
                                                case "Super Admin":
                                                    verifiedhostimg.setImageResource(R.drawable.superadmintag);
                                                    verifiedimg.setImageResource(R.drawable.superadmintag);
                                                    verifiedhostimg.setVisibility(View.VISIBLE);
                                                    parser.decodeFromAssets("superadmin.svga", new SVGAParser.ParseCompletion() {
                                                        @Override
                                                        public void onComplete(SVGAVideoEntity videoItem) {
                                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                                            imgsinglesvga1.setImageDrawable(drawable);
                                                            imgsinglesvga1.startAnimation();
                                                        }

                                                        @Override
                                                        public void onError() {

                                                        }
                                                    }, null);
                                                    imgsinglesvga1.setVisibility(View.VISIBLE);
                                                    break;
                                                case "Topup":
                                                    verifiedhostimg.setImageResource(R.drawable.coinseller);
                                                    verifiedimg.setImageResource(R.drawable.coinseller);
                                                    verifiedhostimg.setVisibility(View.VISIBLE);
                                                    parser.decodeFromAssets("coinseller.svga", new SVGAParser.ParseCompletion() {
                                                        @Override
                                                        public void onComplete(SVGAVideoEntity videoItem) {
                                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                                            imgsinglesvga1.setImageDrawable(drawable);
                                                            imgsinglesvga1.startAnimation();
                                                        }

                                                        @Override
                                                        public void onError() {

                                                        }
                                                    }, null);
                                                    imgsinglesvga1.setVisibility(View.VISIBLE);
                                                    break;
                                                default:
                                                    imgsinglesvga1.setVisibility(View.GONE);
                                                    break;
                                            }

                                        }
                                    }
                                }




                                txtsinglefamilyname.setVisibility(View.GONE);
                                viewername.setText(us.getUsername());
                                viewercoin.setText("LV " + us.getLevel());
                                singleuserimg = us.getPhoto();
                                uniqueid.setText("ID: " + us.getUniqid());
                                // Any gender other than "m", including an empty string, gets the
                                // feminine icon.
                                if (us.getGender().equals("m")) {
                                    singlegendr.setImageResource(R.drawable.malegender);
                                } else {
                                    singlegendr.setImageResource(R.drawable.femenine);
                                }
                                // The flag path is the base URL with every "app" replaced by
                                // "mobster", followed by "img", the upper-cased country code and
                                // ".png". For example, country "pk" ends in "imgPK.png". Any load
                                // failure falls back to the pakistanflag drawable.
                                Picasso.get().load(Constants.getBaseURL().replace("app", "mobster") + "img" + us.getCountry().toUpperCase() + ".png").error(R.drawable.pakistanflag).memoryPolicy(MemoryPolicy.NO_CACHE).into(singleflag);
                                // Both the network and memory caches are bypassed so a changed
                                // profile photo shows on every open.
                                Picasso.get().load(us.getPhoto()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(singluser);
                               
                                // Users whose type does not end with "host" also have the verified
                                // text hidden.
                                if (us.getType().endsWith("host")) {
                                    verifiedimg.setImageResource(R.drawable.hosttag);
                                    verifiedimg.setVisibility(View.VISIBLE);
                                } else {
                                    txtverified.setVisibility(View.GONE);
                                    verifiedimg.setVisibility(View.GONE);
                                }
                                // This view is hidden first; only the admin branch for non-VIP
                                // users makes it visible again.
                                imgsinglesvga.setVisibility(View.GONE);
                                // These are the same tier prefixes as the host frame above, but
                                // here they drive the room animation and the VIP label for any
                                // viewed user. "mar" maps to VIP-4.
                                if (us.getType().startsWith("knight")) {
                                    parser.decodeFromAssets("vip1room.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            imgsvgasingle.setImageDrawable(drawable);
                                            // The scale type is set inside the callback, after the
                                            // drawable is attached.
                                            imgsvgasingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            imgsvgasingle.startAnimation();
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    }, null);
                                    imgsvgasingle.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setBackgroundResource(R.drawable.vip1identity);
                                    txtvipidentiy.setText("VIP-1");
                                    txtvipidentiy.setVisibility(View.VISIBLE);

                                } else if (us.getType().startsWith("viscount")) {
                                    parser.decodeFromAssets("vip2room.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            imgsvgasingle.setImageDrawable(drawable);
                                            imgsvgasingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            imgsvgasingle.startAnimation();
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    }, null);
                                    imgsvgasingle.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setBackgroundResource(R.drawable.vip2identity);
                                    txtvipidentiy.setText("VIP-2");


                                } else if (us.getType().startsWith("count")) {
                                    parser.decodeFromAssets("vip3room.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            imgsvgasingle.setImageDrawable(drawable);
                                            imgsvgasingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            imgsvgasingle.startAnimation();
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    }, null);
                                    imgsvgasingle.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setBackgroundResource(R.drawable.vip3identity);
                                    txtvipidentiy.setText("VIP-3");

                                } else if (us.getType().startsWith("mar")) {
                                    parser.decodeFromAssets("vip4room.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            imgsvgasingle.setImageDrawable(drawable);
                                            imgsvgasingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            imgsvgasingle.startAnimation();
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    }, null);
                                    imgsvgasingle.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setBackgroundResource(R.drawable.vip4identity);
                                    txtvipidentiy.setText("VIP-4");

                                } else if (us.getType().startsWith("king")) {
                                    parser.decodeFromAssets("vip5room.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            imgsvgasingle.setImageDrawable(drawable);
                                            imgsvgasingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            imgsvgasingle.startAnimation();
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    }, null);
                                    imgsvgasingle.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setVisibility(View.VISIBLE);
                                    txtvipidentiy.setBackgroundResource(R.drawable.vip5identity);
                                    txtvipidentiy.setText("VIP-5");

                                }else {
                                        // For a non-VIP user, the VIP label is hidden and the
                                        // super-tier images and room animation are made invisible.
                                        txtvipidentiy.setVisibility(View.GONE);
                                        imgsinglesuper.setVisibility(View.INVISIBLE);
                                        imgsvgasingle.setVisibility(View.INVISIBLE);
                                        imgsinglesuper1.setVisibility(View.INVISIBLE);
                                    if (!responses.getString("admintype").equals("")) {
                                        switch (responses.getString("admintype")) {
                                            case "Agency":
                                                verifiedimg.setImageResource(R.drawable.agencytag);
                                                break;
                                            case "Admin":
                                                verifiedimg.setImageResource(R.drawable.admintag);
                                                parser.decodeFromAssets("admin.svga", new SVGAParser.ParseCompletion() {
                                                    @Override
                                                    public void onComplete(SVGAVideoEntity videoItem) {
                                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                                        imgsinglesvga.setImageDrawable(drawable);
                                                        imgsinglesvga.startAnimation();
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                }, null);
                                                imgsinglesvga.setVisibility(View.VISIBLE);
                                                break;
                                            case "Super Admin":
                                                verifiedimg.setImageResource(R.drawable.superadmintag);
                                                parser.decodeFromAssets("superadmin.svga", new SVGAParser.ParseCompletion() {
                                                    @Override
                                                    public void onComplete(SVGAVideoEntity videoItem) {
                                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                                        imgsinglesvga.setImageDrawable(drawable);
                                                        imgsinglesvga.startAnimation();
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                }, null);
                                                imgsinglesvga.setVisibility(View.VISIBLE);
                                                break;
                                            case "Topup":
                                                verifiedimg.setImageResource(R.drawable.coinseller);
                                                parser.decodeFromAssets("coinseller.svga", new SVGAParser.ParseCompletion() {
                                                    @Override
                                                    public void onComplete(SVGAVideoEntity videoItem) {
                                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                                        imgsinglesvga.setImageDrawable(drawable);
                                                        imgsinglesvga.startAnimation();
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                }, null);
                                                imgsinglesvga.setVisibility(View.VISIBLE);
                                                break;
                                            default:
                                                imgsinglesvga.setVisibility(View.GONE);
                                                break;
                                        }
                                        // This is reached for any non-empty admin type, including
                                        // unrecognised ones. In that case verifiedimg keeps
                                        // whatever image it already had, such as the host tag.
                                        verifiedimg.setVisibility(View.VISIBLE);
                                    } else {
                                        // This also hides the host tag set on verifiedimg above. A
                                        // non-VIP user with an empty admin type therefore shows no
                                        // badge, even when the type ends with "host".
                                        txtverified.setVisibility(View.GONE);
                                        verifiedimg.setVisibility(View.GONE);
                                    }
                                }
                                // The level appears both here and in viewercoin.
                                txtdimonds.setText(us.getLevel() + "");
                                txtgems.setText("" + prettyCount(us.getCoin()));
                                txtsinglecontrib.setText("" + prettyCount(us.getLimit()));
                                // fanscount is optional. When it is absent, txtfans keeps the
                                // value from the previously shown profile.
                                if (responses.has("fanscount")) {
                                    txtfans.setText(responses.getString("fanscount"));
                                }
                                if(us.getIsfriend()){
                                    btnfollow.setText(getString(R.string.Following));
                                }else{
                                    btnfollow.setText(getString(R.string.Follow));
                                }
                            } else {
                                // Reached when the server reports error as true.
                                Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // The parser message is shown after the "Json" prefix.
                            Toast.makeText(ViewAudioLiveActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    // Network failures are ignored; the panel keeps the cleared state set at the
                    // start of the method.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);
                return params;
            }
        };
        // The timeout starts at 20000 ms. With Volley's default of one retry and a backoff
        // multiplier of 1, the retry gets 20000 + 20000 × 1 = 40000 ms, so a failing request can
        // take about 60 seconds before the error listener runs.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(ViewAudioLiveActivity.this).addToRequestQueue(postRequest);
        // The session check runs after the request has been queued, so the profile request is
        // already in flight when the splash screen is started.
        if (Constants.user == null) {
            Toast.makeText(ViewAudioLiveActivity.this, "Session Expire", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(ViewAudioLiveActivity.this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK clears the task before the splash screen starts, so Back
            // does not return to this room.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (singl.getVisibility() == View.VISIBLE)
            singl.setVisibility(View.GONE);
        else if (giftslayout.getVisibility() == View.VISIBLE)
            giftslayout.setVisibility(View.GONE);
        else if (lrnviewers.getVisibility() == View.VISIBLE)
            lrnviewers.setVisibility(View.GONE);
        else
            super.onBackPressed();

    }

    public void end(boolean isbyblock) {
        myRef.child("gifts").child(streamID_1).orderByKey().limitToLast(1).removeEventListener(giftlistner);
        myRef.child("Viewersmulti").child(streamID_1).removeEventListener(eventListener);
        if (kickoutref != null && kickoutlistener != null) {
            kickoutref.removeEventListener(kickoutlistener);
        }
        adapterSeat.release();
        myRef.child("Viewersmulti").child(streamID_1).child(pushid).removeValue(new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref) {

            }
        });
        if (!AgainSeat.equals("")) {
            doSwitchToBroadcaster(false);
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(AgainSeat).removeValue();
            if (roomleftlistner != null)
                roomleftlistner.cancel();
            AgainSeat = "";
            endmylive(true);
        } else {
            if (isbyblock) {
                Intent intent = new Intent(ViewAudioLiveActivity.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                finish();

            }
        }


    }

    void showadmins() {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(R.layout.roominfo);
        RecyclerView rec = sheetDialog.findViewById(R.id.recyler);
        ImageView img = sheetDialog.findViewById(R.id.liveimg);
        TextView hostname = sheetDialog.findViewById(R.id.hostname);
        TextView liveinfo = sheetDialog.findViewById(R.id.txtremoname);
        ImageView adminrules = sheetDialog.findViewById(R.id.imgadminrule);
        rec.hasFixedSize();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rec.setLayoutManager(layoutManager);
        rec.setAdapter(userAdapter);
        sheetDialog.show();
        hostname.setText(txttalentname.getText());
        liveinfo.setText(livesingle.getTitle());
        Picasso.get().load(livesingle.getImg()).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.logo).into(img);
        adminrules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ViewAudioLiveActivity.this);
                alertDialog.setTitle("Admin Rules");
                alertDialog.setMessage("1. How to set an admin: choose set\n" +
                        "as admin from any user's mini profile\n" +
                        "page;\n" +
                        "2. They will remain admin unless you\n" +
                        "remove them;\n" +
                        "3. You can set 8 admins at most.\n" +
                        "Whenever your charm level increases\n" +
                        "by 30 levels, you can set one more\n" +
                        "admin;\n" +
                        "4. What can an admin do:\n" +
                        "(1) Remove from the seat;\n" +
                        "(2) Remove from the room;\n" +
                        "(3) Bring on-mic;\n" +
                        "(4) Mute:\n" +
                        "(5) Block;\n" +
                        "(6) Set a ringtone;\n" +
                        "(7) Play music;");
                alertDialog.setNegativeButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                alertDialog.create().show();
            }
        });
        ValueEventListener adminslistener = myRef.child("admins").child(livesingle.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {

                    String admins = "";
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        admins += "," + snapshot.getKey().toString();

                    }
                    list.clear();
                    userAdapter.notifyDataSetChanged();
                    Fetch(admins);

                } else
                    Toast.makeText(ViewAudioLiveActivity.this, "No Admins", Toast.LENGTH_SHORT).show();



            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        sheetDialog.setOnDismissListener(dialog -> myRef.child("admins").child(livesingle.getUid()).removeEventListener(adminslistener));

    }

    void giftemojibutton(String giftn, String url) {

        Gift gift=new Gift();
        gift.setGift(url);
        gift.setSendername(Constants.user.getFirstname());
        gift.setSender(Constants.user.getFirebaseid());
        myRef.child("emoji").child(livesingle.getRoomid()).child(AgainSeat).setValue(gift);
        giftslayout.setVisibility(View.GONE);
    }

    void giftsendbutton(GiftModal gift) {
        int count = 0;
        long amount = 0;
        String ids="";
        for (Viewer viewer : hostlist) {
            if(viewer.isIslock()) {
                amount = amount + gift.getCoin();
                ids=ids+viewer.getId()+",";
                count++;
            }
        }
        if(count>0){
            int combo=Integer.parseInt(spinercombo.getSelectedItem().toString());
            long totalamount = amount * combo;
            if (Constants.user.getCoin() < totalamount) {
                Toast.makeText(this, getString(R.string.YoudonhaveenoughCoinsPurchase), Toast.LENGTH_SHORT).show();

            } else {
                Constants.user.setCoin(Constants.user.getCoin() - totalamount);
                Constants.user.setLimit(Constants.user.getLimit() + totalamount);
                giftcutting((gift.getName()), ids, count,combo, totalamount);
            }
        }
        else
            Toast.makeText(this,getString(R.string.SelectHostirst), Toast.LENGTH_SHORT).show();
    }

    void giftsendbuttonlucky(GiftModal gift) {
        int count = 0;
        long amount = 0;
        String ids="";
        for (Viewer viewer : hostlist) {
            if(viewer.isIslock()) {
                amount = amount + gift.getCoin();
                ids=ids+viewer.getId()+",";
                count++;
            }
        }
        if(count>0){
            int combo=Integer.parseInt(spinercombo.getSelectedItem().toString());
            long totalamount = amount * combo;
            if (Constants.user.getCoin() < totalamount) {
                Toast.makeText(this, getString(R.string.YoudonhaveenoughCoinsPurchase), Toast.LENGTH_SHORT).show();

            } else {
                Constants.user.setCoin(Constants.user.getCoin() - totalamount);
                Constants.user.setLimit(Constants.user.getLimit() + totalamount);
                giftcuttinglucky((gift.getName()), ids, count,combo, totalamount);
            }
        }
        else
            Toast.makeText(this,getString(R.string.SelectHostirst), Toast.LENGTH_SHORT).show();
    }



    void addtoluckywaiting(String giftname,String hosts,int count,int combo,long total){
        luckywaitingArrayList.add(new Luckywaiting(giftname,hosts,combo,count,total));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btngift:
                txtmydiamonds.setText("" + Constants.user.getCoin());
                giftslayout.setVisibility(View.VISIBLE);
                lrnemojis.setVisibility(View.GONE);
                lrngift.setVisibility(View.VISIBLE);
                crystal.setText("Gifts");
                txtlevel.setVisibility(View.VISIBLE);
                txtlevel1.setVisibility(View.VISIBLE);
                txtlimit.setVisibility(View.VISIBLE);
                simple2ProgressBar.setVisibility(View.VISIBLE);
                txtlevel.setText("Lv " + Constants.user.getLevel());
                txtlevel1.setText("Lv " + (Constants.user.getLevel() + 1));
                txtlimit.setText((Constants.user.getLimit() - (((Constants.user.getLevel() - ((Constants.user.getLevel() - 1) * 1)) * 10000))) + "/" + Constants.user.getLevel() * Constants.user.getLevel() * 10000);
                simple2ProgressBar.setProgress((int) (Constants.user.getLimit() - (((Constants.user.getLevel() - ((Constants.user.getLevel() - 1) * 1)) * 10000))));
                FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        hostlist.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                            if (dataSnapshot.getValue() != null) {
                                Viewer query = snapshot.getValue(Viewer.class);
                                hostlist.add(query);
                                selectedHostAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
                break;
            case R.id.closegift:
                giftslayout.setVisibility(View.GONE);
                break;
            case R.id.btnsendemoji:
                if (selectedemoji >= 0)
                    giftemojibutton(Premiumemoji.get(selectedemoji).getName(), Premiumemoji.get(selectedemoji).getGifturl());

                break;

            case R.id.btnsendgift:
                if (selectedpro >= 0) {
                    if (slectedgifttype == 0)
                        giftsendbutton(PremiumGifts.get(selectedpro));
                    else if (slectedgifttype == 2)
                        giftsendbutton(PremiumGiftsflags.get(selectedpro));
                    else if (slectedgifttype == 1) {
                        if (PremiumGiftslucky.get(selectedpro).getName().equals("Lucky Bag")) {
                            giftslayout.setVisibility(View.GONE);
                            FragmentManager transaction = getSupportFragmentManager();
                            LuckybagFragment.newInstance(streamID_1,livesingle.getId()).show(transaction, "Lucky Bag");

                        }
                        else giftsendbuttonlucky(PremiumGiftslucky.get(selectedpro));
                    }

                }
                break;


        }
    }

    public void giftcuttinglucky(final String gift, final String id, final int count, final int combo, final long total) {
        luckysend = false;
        String url = Constants.getBaseURL() + "User/giftsendlucky.php?uid=" +
                getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&gift=" + Uri.encode(gift) + "&stm=" + livesingle.getId() + "&talent=" + Uri.encode(id) + "&count=" + count+ "&combo=" + combo;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
               luckysend = true;
               if (!luckywaitingArrayList.isEmpty()) {
                   Luckywaiting next = luckywaitingArrayList.remove(0);
                   giftcuttinglucky(next.getGiftname(), next.getHosts(), next.getCount(), next.getCombo(), next.getTotal());
               }
               try {
                   JSONObject jsonObject = new JSONObject(response);
                   if (!jsonObject.getBoolean("error")) {
                       lucky=new LuckyResendModal(gift,id,count,combo,total);
                       rltiveresedntimer.setVisibility(View.VISIBLE);
                       startluckycountdown();
                       for (Viewer viewer : hostlist) {
                           if (viewer.isIslock()) {
                               Comment comment = new Comment();
                               comment.setName(Constants.user.getUsername());

                               if (!Constants.admintag.equals("test"))
                                   comment.setLevel("" + Constants.user.getLevel() + "@" + Constants.admintag + "");
                               else
                                   comment.setLevel("" + Constants.user.getLevel() + "@" + Constants.user.getType() + "");
                               comment.setComment("@@Send " + gift + " to " + viewer.getName() + "");
                               comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()));
                               myRef.child("livecomments").child(streamID_1).push().setValue(comment);
                           }

                       }

                       if(jsonObject.getLong("nbr")>0){
                           showwinner(jsonObject.getLong("nbr"));
                           Constants.user.setCoin(Constants.user.getCoin() + jsonObject.getLong("coins"));
                           Comment comment = new Comment();
                           comment.setName(Constants.user.getUsername());
                           comment.setLevel("" + Constants.user.getLevel() + "@" + Constants.user.getType() + "");
                           comment.setComment("WOW Congratulations  to "+ gift +" for getting back  "+jsonObject.getLong("nbr")+"Times back in lucky gifts event");
                           comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()));
                           myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                       }else if(jsonObject.getLong("coins")>0)    {
                           Constants.user.setCoin(Constants.user.getCoin() + jsonObject.getLong("coins"));
                       }

                       Gift sendgift = new Gift();
                       sendgift.setGift(gift);
                       sendgift.setSendername(Constants.user.getFirstname() + "@@" + combo);
                       sendgift.setSender(Constants.user.getThumb());
                       sendgift.setReceiver(id);
                       myRef.child("gifts").child(livesingle.getRoomid()).push().setValue(sendgift);
                       if(jsonObject.getLong("nbr")>10){
                           sendgift.setReceiver(" Win Lucky "+jsonObject.getLong("nbr")+" Times ");
                           myRef.child("luxurygifts").push().setValue(sendgift);

                       }
                   } else {
                       Constants.user.setCoin(Constants.user.getCoin() + total);
                       Constants.user.setLimit(Constants.user.getLimit() - total);
                       Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                   }
               }catch (JSONException e){
                   Constants.user.setCoin(Constants.user.getCoin() + total);
                   Constants.user.setLimit(Constants.user.getLimit() - total);
                   Toast.makeText(ViewAudioLiveActivity.this, "Error Sending gift", Toast.LENGTH_SHORT).show();

               }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                luckysend = true;
                Constants.user.setCoin(Constants.user.getCoin() + total);
                Constants.user.setLimit(Constants.user.getLimit() - total);
                if (!luckywaitingArrayList.isEmpty()) {
                    Luckywaiting next = luckywaitingArrayList.remove(0);
                    giftcuttinglucky(next.getGiftname(), next.getHosts(), next.getCount(), next.getCombo(), next.getTotal());
                }
                //displaying the error in toast if occurrs
                Toast.makeText(ViewAudioLiveActivity.this, "Error while Sending gift", Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;

            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);


    }

    private void startluckycountdown() {
        if (luckyresendtimer != null)
            luckyresendtimer.cancel();
        luckyresendtimer = new CountDownTimer(7 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                txtluckyresendtimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                rltiveresedntimer.setVisibility(View.GONE);
                lucky=null;
            }
        }.start();


    }

    private boolean isBroadcaster(int cRole) {
        return cRole == 1;
    }
    private void showwinner(long combo) {
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        final View alert = getLayoutInflater().inflate(R.layout.winnerdilog, null);
        TextView txtwinner = alert.findViewById(R.id.txtwinner);
        txtwinner.setText("You Win\n " + combo + "x");
        dialogbuilder.setView(alert);
        if (alertwinner != null && alertwinner.isShowing()) {
            alertwinner.dismiss();
        }
        alertwinner = dialogbuilder.create();
        alertwinner.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!isFinishing()) {
            alertwinner.show();
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (alertwinner.isShowing()) {
                        alertwinner.dismiss();
                    }
                }
            }.start();
        }

    }

    public class SwipeListener implements View.OnTouchListener {
        private int min_distance = 100;
        private float downX, downY, upX, upY;

        View v;

        public boolean onTouch(View v, MotionEvent event) {
            this.v = v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    upY = event.getY();

                    float deltaX = downX - upX;
                    float deltaY = downY - upY;

                    // swipe horizontal?
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > min_distance) {
                            // left or right
                            if (deltaX < 0) {
                                this.onLeftToRightSwipe();
                                return true;
                            }
                            if (deltaX > 0) {
                                this.onRightToLeftSwipe();
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }
                    // swipe vertical?
                    else {
                        if (Math.abs(deltaY) > min_distance) {
                            // top or down
                            if (deltaY < 0) {
                                this.onTopToBottomSwipe();
                                return true;
                            }
                            if (deltaY > 0) {
                                this.onBottomToTopSwipe();
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }

                    return false;
                }
            }
            return false;
        }

        public void onLeftToRightSwipe() {

        }

        public void onRightToLeftSwipe() {

        }

        public void onTopToBottomSwipe() {
            if (Constants.index - 1 >= 0) {
                Constants.index = Constants.index - 1;
                startActivity(new Intent(ViewAudioLiveActivity.this, ViewAudioLiveActivity.class).putExtra("live", Constants.lives.get(Constants.index)));
                end(false);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        }

        public void onBottomToTopSwipe() {


            if (Constants.lives.size() > Constants.index + 1) {
                Constants.index = Constants.index + 1;
                startActivity(new Intent(ViewAudioLiveActivity.this, ViewAudioLiveActivity.class).putExtra("live", Constants.lives.get(Constants.index)));
                end(false);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            }
        }
    }

    public void giftcutting(String gift, String talent2, long count, int combo, Long total) {

        StringRequest sr = new StringRequest(Request.Method.GET,
                Constants.getBaseURL()+"User/giftsendnew.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&gift=" + Uri.encode(gift) + "&stm=" + livesingle.getId() + "&talent=" + Uri.encode(talent2) + "&count=" + count + "&combo=" + combo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsb = new JSONObject(response);
                    Boolean errors = jsb.getBoolean("error");
                    if (errors == false) {

                        for (Viewer viewer : hostlist) {
                            if (viewer.isIslock() == true) {
                                Comment comment = new Comment();
                                comment.setName(Constants.user.getUsername());
                                if (!Constants.admintag.equals("test")) {
                                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                } else {
                                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                }

                                comment.setComment("@@Send " + gift + " to " + viewer.getName());
                                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()));
                                myRef.child("livecomments").child(streamID_1).push().setValue(comment);


                            }
                        }

                        Gift gif = new Gift();
                        gif.setGift(gift);
                        gif.setSendername(Constants.user.getFirstname() + "@@" + combo);
                        gif.setSender(Constants.user.getThumb());
                        gif.setReceiver(talent2);
                        myRef.child("gifts").child(livesingle.getRoomid()).push().setValue(gif);
                        if (count > 1) {
                            gif.setReceiver("Send " + gift + " to Multiple on " + txttalentname.getText().toString() + " Broad");
                        } else {
                            gif.setReceiver("Send " + gift + " on " + txttalentname.getText().toString() + " Broad");
                        }
                        myRef.child("luxurygifts").push().setValue(gif);
                        giftslayout.setVisibility(View.GONE);
                    } else {
                        Constants.user.setCoin(Constants.user.getCoin() + total);
                        Constants.user.setLimit(Constants.user.getLimit() - total);
                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    Constants.user.setCoin(Constants.user.getCoin() + total);
                    Constants.user.setLimit(Constants.user.getLimit() - total);

                    Toast.makeText(ViewAudioLiveActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Constants.user.setCoin(Constants.user.getCoin() + total);
                Constants.user.setLimit(Constants.user.getLimit() - total);


            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }


        };
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);


        sr.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(sr);
    }
}
