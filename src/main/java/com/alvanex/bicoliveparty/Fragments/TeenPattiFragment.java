package com.alvanex.bicoliveparty.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Activities.GameHistoryActivity;
import com.alvanex.bicoliveparty.Activities.GameRankingActivity;
import com.alvanex.bicoliveparty.Activities.GameRuleActivity;
import com.alvanex.bicoliveparty.Activities.LiveAudioActivity;
import com.alvanex.bicoliveparty.Activities.StoreActivity;
import com.alvanex.bicoliveparty.Activities.ViewAudioLiveActivity;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeenPattiFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView radio1,radio2,radio3;

    String gameid="";
    TextView img10,img100,img1k,img10k,img50;
    TextView txtpot1,txtpot2,txtpot3,txtyou1,txtyou2,txtyou3;
    long pot1=0,pot2=0,pot3=0,you1=0,you2=0,you3=0,selectedcoin=10,time=0;
    ImageView imgcard1_1,imgcard1_2,imgcard1_3,imgcard2_1,imgcard2_2,imgcard2_3,imgcard3_1,imgcard3_2,imgcard3_3,
            imgcardtop1,imgcardtop2,imgcardtop3,imgranking,imgrecord,BackBtn,howto;

    DatabaseReference dbref,timeref;
    Query winnersquery;
    ValueEventListener timelistener,gamelistener,winnerlistener,winnerslistener;
    LottieAnimationView anim1,anim2,anim3,lottie;

    TextView txtadmintype,txtcoin,winner1,winner2,winner3,txttime;
    RelativeLayout rladmintype;
    private String mParam1;
    private String mParam2;
    ArrayList<String> admins;
    InterstitialAd mInterstitialAd;
    Intent intentad;
    ProgressDialog progressDialog;
    public TeenPattiFragment() {

    }

    public static TeenPattiFragment newInstance(String param1, String param2) {
        TeenPattiFragment fragment = new TeenPattiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    void startcountdown() {
        timelistener = (timeref = FirebaseDatabase.getInstance().getReference("Teenpattigame").child("time")).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.getValue()!=null)
                {
                    time= Long.parseLong(dataSnapshot.getValue().toString());
                    if(time<40)
                    {
                        txttime.setVisibility(View.VISIBLE);
                        txttime.setText(dataSnapshot.getValue().toString());
                    }
                    if(time<2)
                    {
                        lottie.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    txttime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public Bitmap getBitmapFromAssets(String fileName) throws IOException {
        if(getActivity()!=null) {
            AssetManager assetManager = getActivity().getAssets();

            InputStream istr = assetManager.open("images/" + fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
            return bitmap;
        }
        else
        {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_teen_patti, container, false);
        dbref= FirebaseDatabase.getInstance().getReference("Teenpatti");
        txtcoin=view.findViewById(R.id.txtcoin);
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(getActivity());



        if (consentInformation.canRequestAds()) {
            initAndLoadInterstitialAds();
        }
        else
        {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .build();
            consentInformation.requestConsentInfoUpdate(
                    getActivity(),
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // The consent information state was updated.
                            // You are now ready to check if a form is available.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    getActivity(),
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable final FormError loadAndShowError) {
                                            if (consentInformation.canRequestAds()) {
                                                initAndLoadInterstitialAds();
                                            }
                                        }
                                    }
                            );
                        }
                    },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        @Override
                        public void onConsentInfoUpdateFailure(@Nullable FormError requestConsentError) {
                        }
                    });
        }
        imgrecord=view.findViewById(R.id.imgrecord);
        admins=new ArrayList<>();
        if (Constants.user!=null) {
            txtcoin.setText("" + Constants.user.getCoin());
        }
        lottie=view.findViewById(R.id.lottie);
        txttime=view.findViewById(R.id.txttime);
        txtadmintype=view.findViewById(R.id.txtadmintype);
        rladmintype=view.findViewById(R.id.admintype);
        imgranking=view.findViewById(R.id.imgranking);
        BackBtn=view.findViewById(R.id.BackBtn);
        howto=view.findViewById(R.id.howto);

        anim1=view.findViewById(R.id.anim1);
        anim2=view.findViewById(R.id.anim2);
        anim3=view.findViewById(R.id.anim3);
        winner1=view.findViewById(R.id.winner1);
        winner2=view.findViewById(R.id.winner2);
        winner3=view.findViewById(R.id.winner3);

        imgcard1_1=view.findViewById(R.id.imga1);
        imgcard1_2=view.findViewById(R.id.imga2);
        imgcard1_3=view.findViewById(R.id.imga3);

        imgcard2_1=view.findViewById(R.id.imgb1);
        imgcard2_2=view.findViewById(R.id.imgb2);
        imgcard2_3=view.findViewById(R.id.imgb3);

        imgcard3_1=view.findViewById(R.id.imgc1);
        imgcard3_2=view.findViewById(R.id.imgc2);
        imgcard3_3=view.findViewById(R.id.imgc3);

        imgcardtop1=view.findViewById(R.id.imgatop);
        imgcardtop2=view.findViewById(R.id.imgbtop);
        imgcardtop3=view.findViewById(R.id.imgctop);

        radio1=view.findViewById(R.id.imga);
        radio2=view.findViewById(R.id.imgb);
        radio3=view.findViewById(R.id.imgc);

        txtpot1=view.findViewById(R.id.txtpot1);
        txtpot2=view.findViewById(R.id.txtpot2);
        txtpot3=view.findViewById(R.id.txtpot3);

        txtyou1=view.findViewById(R.id.txtyou1);
        txtyou2=view.findViewById(R.id.txtyou2);
        txtyou3=view.findViewById(R.id.txtyou3);

        img10=view.findViewById(R.id.img10);
        img100=view.findViewById(R.id.img100);
        img50=view.findViewById(R.id.img50);
        img1k=view.findViewById(R.id.img1k);
        img10k=view.findViewById(R.id.img10k);
        rladmintype.setVisibility(View.GONE);

        imgranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentad = new Intent(getActivity(), GameRankingActivity.class);
                showInterstitial();

            }
        });

        imgrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentad = new Intent(getActivity(), GameHistoryActivity.class).putExtra("id", mParam1);
                showInterstitial();
            }
        });
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioget("a");
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioget("b");
            }
        });
        radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioget("c");
            }
        });
        howto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GameRuleActivity.class).putExtra("id", mParam1));

            }
        });
        txtcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StoreActivity.class));
            }
        });
        img10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img10.setBackgroundResource(R.drawable.blackcoinselect);
                img50.setBackgroundResource(R.drawable.blackcoin);
                img100.setBackgroundResource(R.drawable.blackcoin);
                img1k.setBackgroundResource(R.drawable.blackcoin);
                img10k.setBackgroundResource(R.drawable.blackcoin);
                selectedcoin=10;
            }
        });
        img50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcoin=50;
                img10.setBackgroundResource(R.drawable.blackcoin);
                img50.setBackgroundResource(R.drawable.blackcoinselect);
                img100.setBackgroundResource(R.drawable.blackcoin);
                img1k.setBackgroundResource(R.drawable.blackcoin);
                img10k.setBackgroundResource(R.drawable.blackcoin);
            }
        });
        img100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcoin=100;
                img10.setBackgroundResource(R.drawable.blackcoin);
                img50.setBackgroundResource(R.drawable.blackcoin);
                img100.setBackgroundResource(R.drawable.blackcoinselect);
                img1k.setBackgroundResource(R.drawable.blackcoin);
                img10k.setBackgroundResource(R.drawable.blackcoin);
            }
        });
        img1k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcoin=1000;
                img10.setBackgroundResource(R.drawable.blackcoin);
                img50.setBackgroundResource(R.drawable.blackcoin);
                img100.setBackgroundResource(R.drawable.blackcoin);
                img1k.setBackgroundResource(R.drawable.blackcoinselect);
                img10k.setBackgroundResource(R.drawable.blackcoin);
            }
        });
        img10k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcoin=10000;
                img10.setBackgroundResource(R.drawable.blackcoin);
                img50.setBackgroundResource(R.drawable.blackcoin);
                img100.setBackgroundResource(R.drawable.blackcoin);
                img1k.setBackgroundResource(R.drawable.blackcoin);
                img10k.setBackgroundResource(R.drawable.blackcoinselect);
            }
        });

        startcountdown();
        gamelistener = dbref.child("game").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.child("pot1").getValue()!=null)
                {
                    pot1=Long.parseLong(dataSnapshot.child("pot1").getValue().toString());
                    txtpot1.setText("Pot "+pot1);
                }
                if(dataSnapshot.child("pot2").getValue()!=null)
                {
                    pot2=Long.parseLong(dataSnapshot.child("pot2").getValue().toString());
                    txtpot2.setText("Pot "+pot2);

                }
                if(dataSnapshot.child("pot3").getValue()!=null)
                {
                    pot3=Long.parseLong(dataSnapshot.child("pot3").getValue().toString());
                    txtpot3.setText("Pot "+pot3);

                }
                if(dataSnapshot.child("gameid").getValue()!=null && !gameid.equals(dataSnapshot.child("gameid").getValue().toString()) ) {
                    if(time>40 || time<1) {
                        showback();
                        you1 = 0;
                        you2 = 0;
                        you3 = 0;
                        txtyou1.setText("You " + you1);
                        txtyou2.setText("You " + you2);
                        txtyou3.setText("You " + you3);
                        gameid=dataSnapshot.child("gameid").getValue().toString();
                        lottie.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        winnerlistener = dbref.child("winner").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(time>40 || time<1) {
                    if (dataSnapshot.child("card1").getValue() != null) {
                        String cards = dataSnapshot.child("card1").getValue().toString();
                        try {
                            imgcard1_1.setImageBitmap(getBitmapFromAssets(cards.split(",")[0].trim() + ".png"));
                            imgcard1_2.setImageBitmap(getBitmapFromAssets(cards.split(",")[1].trim() + ".png"));
                            imgcard1_3.setImageBitmap(getBitmapFromAssets(cards.split(",")[2].trim() + ".png"));
                        } catch (IOException ex) {

                        }
                        imgcardtop1.setVisibility(View.GONE);
                    }


                    if (dataSnapshot.child("card2").getValue() != null) {
                        String cards = dataSnapshot.child("card2").getValue().toString();
                        try {
                            imgcard2_1.setImageBitmap(getBitmapFromAssets(cards.split(",")[0].trim() + ".png"));
                            imgcard2_2.setImageBitmap(getBitmapFromAssets(cards.split(",")[1].trim() + ".png"));
                            imgcard2_3.setImageBitmap(getBitmapFromAssets(cards.split(",")[2].trim() + ".png"));
                        } catch (IOException ex) {

                        }

                        imgcardtop2.setVisibility(View.GONE);
                    }
                    if (dataSnapshot.child("card3").getValue() != null) {
                        String cards = dataSnapshot.child("card3").getValue().toString();
                        try {
                            imgcard3_1.setImageBitmap(getBitmapFromAssets(cards.split(",")[0].trim() + ".png"));
                            imgcard3_2.setImageBitmap(getBitmapFromAssets(cards.split(",")[1].trim() + ".png"));
                            imgcard3_3.setImageBitmap(getBitmapFromAssets(cards.split(",")[2].trim() + ".png"));
                        } catch (IOException ex) {

                        }

                        imgcardtop3.setVisibility(View.GONE);
                    }
                    if (dataSnapshot.child("winner").getValue() != null && dataSnapshot.child("reason").getValue() != null) {
                        lottie.setVisibility(View.GONE);
                        String winner = dataSnapshot.child("winner").getValue().toString();
                        if (winner.equals("a")) {
                            anim1.setVisibility(View.VISIBLE);
                            winner1.setText(dataSnapshot.child("reason").getValue().toString());
                            winner1.setVisibility(View.VISIBLE);
                            if (you1 > 0) {
                                if (you1 * 3 >= 3000) {
                                    FirebaseDatabase.getInstance().getReference().child("gamewinners").push().setValue("Lv " + Constants.user.getLevel() + " " + Constants.user.getFirstname() + " Just Win " + (you1 * 3) + " Coins ");
                                    Gift g = new Gift();
                                    g.setGift("TeenPatti");
                                    g.setSendername(Constants.user.getFirstname() + "@@" + (you1 * 3));
                                    g.setSender(Constants.user.getThumb());
                                    g.setReceiver("Win  " + (you1 * 3) + " Coins in TeenPatti game");
                                    FirebaseDatabase.getInstance().getReference().child("luxurygifts").push().setValue(g);
                                }
                                Constants.user.setCoin(Constants.user.getCoin() + (you1 * 3));

                                txtcoin.setText("" + Constants.user.getCoin());
                                you1 = 0;
                            }

                        } else if (winner.equals("b")) {
                            anim2.setVisibility(View.VISIBLE);
                            winner2.setText(dataSnapshot.child("reason").getValue().toString());
                            winner2.setVisibility(View.VISIBLE);
                            if (you2 > 0) {
                                if (you2 * 3 >= 3000) {
                                    FirebaseDatabase.getInstance().getReference().child("gamewinners").push().setValue("Lv " + Constants.user.getLevel() + " " + Constants.user.getFirstname() + " Just Win " + (you2 * 3) + " Coins ");
                                    Gift g = new Gift();
                                    g.setGift("TeenPatti");
                                    g.setSendername(Constants.user.getFirstname() + "@@" + (you2 * 3));
                                    g.setSender(Constants.user.getThumb());
                                    g.setReceiver("Win  " + (you2 * 3) + " Coins in TeenPatti game");
                                    FirebaseDatabase.getInstance().getReference().child("luxurygifts").push().setValue(g);
                                }
                                Constants.user.setCoin(Constants.user.getCoin() + (you2 * 3));
                                txtcoin.setText("" + Constants.user.getCoin());
                                you2 = 0;
                            }
                        } else if (winner.equals("c")) {
                            anim3.setVisibility(View.VISIBLE);
                            winner3.setText(dataSnapshot.child("reason").getValue().toString());
                            winner3.setVisibility(View.VISIBLE);
                            if (you3 > 0) {
                                if (you3 * 3 >= 3000) {
                                    FirebaseDatabase.getInstance().getReference().child("gamewinners").push().setValue("Lv " + Constants.user.getLevel() + " " + Constants.user.getFirstname() + " Just Win " + (you3 * 3) + " Coins ");
                                    Gift g = new Gift();
                                    g.setGift("TeenPatti");
                                    g.setSendername(Constants.user.getFirstname() + "@@" + (you3 * 3));
                                    g.setSender(Constants.user.getThumb());
                                    g.setReceiver("Win  " + (you3 * 3) + " Coins in TeenPatti game");
                                    FirebaseDatabase.getInstance().getReference().child("luxurygifts").push().setValue(g);
                                }
                                Constants.user.setCoin(Constants.user.getCoin() + (you3 * 3));
                                txtcoin.setText("" + Constants.user.getCoin());
                                you3 = 0;
                            }
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mParam2.equals("admin"))
                {
                    ((LiveAudioActivity)getActivity()).showteenhide();
                }
                else if(!mParam2.equals("persnal")){

                    ((ViewAudioLiveActivity)getActivity()).showteanhide();

                }



            }
        });

        winnerslistener = (winnersquery = FirebaseDatabase.getInstance().getReference().child("gamewinners").orderByKey()
                .limitToLast(1)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    admins.add(snapshot.getValue().toString());
                    if (rladmintype.getVisibility() == View.GONE) {
                        animforsuperadmin(snapshot.getValue().toString());
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timeref.removeEventListener(timelistener);
        dbref.child("game").removeEventListener(gamelistener);
        dbref.child("winner").removeEventListener(winnerlistener);
        winnersquery.removeEventListener(winnerslistener);
    }


    private void showback() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                anim1.setVisibility(View.INVISIBLE);
                anim2.setVisibility(View.INVISIBLE);
                anim3.setVisibility(View.INVISIBLE);
                winner1.setVisibility(View.INVISIBLE);
                winner2.setVisibility(View.INVISIBLE);
                winner3.setVisibility(View.INVISIBLE);
                imgcardtop1.setVisibility(View.VISIBLE);
                imgcardtop2.setVisibility(View.VISIBLE);
                imgcardtop3.setVisibility(View.VISIBLE);
            }
        }, 8000);
    }
    void radioget(String radioid)
    {
            if (selectedcoin > Constants.user.getCoin()) {
                Toast.makeText(getActivity(), "Low Coins Please Recharge", Toast.LENGTH_SHORT).show();

            } else {
                if (time > 2 && time < 40) {
                    if (gameid.equals("")) {
                        Toast.makeText(getActivity(), "Wait For Next Game", Toast.LENGTH_SHORT).show();
                    } else {
                        Constants.user.setCoin(Constants.user.getCoin()-selectedcoin);
                        addtogame(radioid);

                    }
                } else {
                    Toast.makeText(getActivity(), "Wait For Next Game", Toast.LENGTH_SHORT).show();
                }
            }

    }
    void addtogame(String index)
    {
        String url="addtogame";
        if( (index.equals("a") && you1>0) || (index.equals("b") && you2>0) || (index.equals("c") && you3 > 0)){
            url="updateuser";
        }
        final long stake=selectedcoin;
        String finalurl = Constants.getBaseURL()+"Teenpatti/"+url+".php?coin="+selectedcoin+"&seat="+index+"&streamid="+mParam1+"&gameid="+gameid+"&uid="+getActivity().getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","");

        final StringRequest request = new StringRequest(Request.Method.GET, finalurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if(!obj.getBoolean("error"))
                    {
                        txtcoin.setText(""+Constants.user.getCoin());
                        addtopot(stake,index);
                    }
                    else
                    {
                        Constants.user.setCoin(Constants.user.getCoin()+stake);
                        txtcoin.setText(""+Constants.user.getCoin());
                        Toast.makeText(getActivity(), getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (final JSONException e) {
                    Constants.user.setCoin(Constants.user.getCoin()+stake);
                    txtcoin.setText(""+Constants.user.getCoin());
                    Toast.makeText(getActivity(), "Json", Toast.LENGTH_SHORT).show();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Constants.user.setCoin(Constants.user.getCoin()+stake);
                txtcoin.setText(""+Constants.user.getCoin());
                if (error != null)
                    Log.e("error", "" + error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", Constants.devid);
                params.put("api", getActivity().getSharedPreferences("bico",Context.MODE_PRIVATE).getString("apikey",""));
                return params;
            }

        };
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }
    public void addtopot(long coins,String seat)
    {
        if(seat.equals("a"))
        {
            you1+=coins;
            pot1+=coins;
            txtyou1.setText("You "+you1);
            dbref.child("game").child("pot1").setValue(ServerValue.increment(coins));
        }
        else if(seat.equals("b"))
        {
            you2+=coins;
            pot2+=coins;
            txtyou2.setText("You "+you2);
            dbref.child("game").child("pot2").setValue(ServerValue.increment(coins));
        }
        else
        {
            you3+=coins;
            pot3+=coins;
            txtyou3.setText("You "+you3);
            dbref.child("game").child("pot3").setValue(ServerValue.increment(coins));
        }
    }
    Animation getinmation()
    {
        Animation fromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,+1.0f,Animation.RELATIVE_TO_PARENT,-1.0f,
                Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,0.0f);
        fromRight.setDuration(3000);
        fromRight.setFillAfter(true);
        fromRight.setInterpolator(new AccelerateInterpolator());
        return  fromRight;
    }
    private void animforsuperadmin(String s) {
        rladmintype.setVisibility(View.VISIBLE);
        rladmintype.startAnimation(getinmation());
        txtadmintype.setText(s);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rladmintype.setVisibility(View.GONE);
                admins.remove(0);
                if (admins.size() > 0) {
                    animforsuperadmin(admins.get(0));
                }
            }
        }, 3000);
    }



    private void initAndLoadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // load an interstitial ad
        InterstitialAd.load(getActivity(), getString(R.string.interstitial_full_screen), adRequest,

                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        interstitialAdListener();

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                });
    }

    public void interstitialAdListener() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.


                initAndLoadInterstitialAds();

                startActivity(intentad);

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                initAndLoadInterstitialAds();
                startActivity(intentad);

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");

            }
        });
    }

    private void showInterstitial() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Loading Ad");
        progressDialog.setMessage("Please Wait Loading ad");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded())
                    return;
                if (!getActivity().isFinishing())
                    progressDialog.dismiss();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(getActivity());
                } else {
                    startActivity(intentad);

                }
            }
        }, 2000);


    }
}
