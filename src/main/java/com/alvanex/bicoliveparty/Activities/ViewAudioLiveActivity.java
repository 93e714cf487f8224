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
            FirebaseDatabase.getInstance().getReference().child("friends/" + getSharedPreferences("bico", 0).getString("uid", "")).addListenerForSingleValueEvent(new ValueEventListener() {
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
                                .putExtra("roomid", "rmd" + singleuseruid + getSharedPreferences("bico", 0).getString("uid", ""))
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
                mcomment.setId(getSharedPreferences("bico", 0).getString("uid", ""));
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
                if (!viewerslist.get(position).getId().equals(getSharedPreferences("bico",0).getString("uid",""))) {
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
        myRef.child("baggets").child(getSharedPreferences("bico",0).getString("uid","")).addListenerForSingleValueEvent(new ValueEventListener() {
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
                        if(islist && !gift.getSender().equals(getSharedPreferences("bico", 0).getString("uid", ""))){
                            luckybags.add(new Winner(gift.getGift(),gift.getSendername(),gift.getSender(),gift.getReceiver(),ds.getKey()));
                        }
                    }
                    if (luckybags.size() > 0) {
                        txtluckycount.setText("" + luckybags.size());
                        reltiveluckybags.setVisibility(View.VISIBLE);
                    } else {
                        reltiveluckybags.setVisibility(View.GONE);
                    }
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
                            comment.setName(comment.getName()+comment.getComment());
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
                mcomment.setId(getSharedPreferences("bico", 0).getString("uid", ""));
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
            if(!getSharedPreferences("bico",0).getString("uid","").equals(livesingle.getUid())) {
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
            Viewer1 viewer= new Viewer1(getSharedPreferences("bico", 0).getString("uid", ""),Constants.user.getPhoto(),user,Constants.user.getFirstname(),config().mUid);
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
            comment1.setId(getSharedPreferences("bico", 0).getString("uid", ""));
            myRef.child("livecomments").child(streamID_1).push().setValue(comment1);
        } else {
            Intent intent = new Intent(ViewAudioLiveActivity.this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        myRef.child("audiocallaccept").child(streamID_1).child(getSharedPreferences("bico",0).getString("uid",""))
                .removeValue();
        myRef.child("audiousercall").child(streamID_1).
                child(getSharedPreferences("bico",0).getString("uid",""))
                .removeValue();
        myRef.child("admins").child(livesingle.getUid()).child(getSharedPreferences("bico", 0).getString("uid", ""))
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
        myRef.child("mute").child(livesingle.getUid()).child(getSharedPreferences("bico", 0).getString("uid", "")).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null && !AgainSeat.equals("")) {
                    onVoiceMuteClicked(button2);
                    Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.YourMicisMutefromThisLive), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("KickOut").child(livesingle.getUid()).child(getSharedPreferences("bico", 0).getString("uid", ""))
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
                            myRef.child("KickOut").child(livesingle.getUid()).child(getSharedPreferences("bico", 0).getString("uid", ""))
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
        myRef.child("Blocked").child(livesingle.getUid()).child(getSharedPreferences("bico", 0).getString("uid", "")).addValueEventListener(new ValueEventListener() {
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
                .child(getSharedPreferences("bico", 0).getString("uid", "")).child(livesingle.getUid())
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
        myRef.child("byadminblock").child(getSharedPreferences("bico", 0).getString("uid", ""))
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
                if (!isfirstinit) {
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
                } else {
                    isfirstinit = false;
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
        myRef.child("Viewersmulti").child(streamID_1).limitToLast(1).addChildEventListener(eventListener);

        myRef.child("audiocallaccept").child(streamID_1).child(getSharedPreferences("bico",0).getString("uid",""))
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
               if (snapshot.getValue()!=null){
                   Viewer viewer=snapshot.getValue(Viewer.class);
                   String seats=viewer.getId();
                   Toast.makeText(ViewAudioLiveActivity.this, "seats "+seats, Toast.LENGTH_SHORT).show();
                   viewer.setId(getSharedPreferences("bico",0).getString("uid",""));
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
                   myRef.child("audiocallaccept").child(streamID_1).child(getSharedPreferences("bico",0).getString("uid","")).removeValue();
               }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        myRef.child("audiousercall").child(streamID_1).child(getSharedPreferences("bico",0).getString("uid",""))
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

}
