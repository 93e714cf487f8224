package com.alvanex.bicoliveparty.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Adapter.SelectedHostAdapter;
import com.alvanex.bicoliveparty.Adapter.UsersAdapter;
import com.alvanex.bicoliveparty.Fragments.LuckybagFragment;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.GiftModal;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.LuckyResendModal;
import com.alvanex.bicoliveparty.Modal.Luckywaiting;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.OnDisconnect;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {
    String streamID_1;
    ImageView btngift;
    RelativeLayout singl;
    TextView txtmydiamonds;
    Livesingle livesingle;
    LinearLayout giftslayout;
    ImageView closegift;
    RelativeLayout lrnviewers;
    LinearLayout lrngift;
    TextView crystal, txtlimit;
    TextView txttalentname;
    ValueEventListener giftlistner;
    OnDisconnect roomleftlistner;
    DatabaseReference myRef;
    SelectedHostAdapter selectedHostAdapter;
    TextView txtlevel, txtlevel1;
    ProgressBar simple2ProgressBar;
    Button btnsendemoji;
    LinearLayout lrnemojis;
    ArrayList<Viewer> hostlist;
    Spinner spinercombo;
    boolean luckysend;
    UsersAdapter userAdapter;
    ArrayList<User> list;
    LuckyResendModal lucky;
    private String pushid;
    RelativeLayout rltiveresedntimer;
    TextView txtluckyresendtimer;
    CountDownTimer luckyresendtimer;
    String AgainSeat;
    ArrayList<Luckywaiting> luckywaitingArrayList;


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
            endmylive(isbyblock);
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
        TextView admin = sheetDialog.findViewById(R.id.hostname);
        TextView liveinfo = sheetDialog.findViewById(R.id.txtremoname);
        ImageView adminrules = sheetDialog.findViewById(R.id.imgadminrule);
        rec.hasFixedSize();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rec.setLayoutManager(layoutManager);
        rec.setAdapter(userAdapter);
        sheetDialog.show();
        admin.setText(txttalentname.getText());
        liveinfo.setText(livesingle.getTitle());
        Picasso.get().load(Constants.user.getThumb()).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.logo).into(img);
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
        myRef.child("admins").child(livesingle.getUid()).addValueEventListener(new ValueEventListener() {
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

    ArrayList<GiftModal> PremiumGifts;
    ArrayList<GiftModal> PremiumGiftslucky;
    ArrayList<GiftModal> PremiumGiftsflags;
    ArrayList<GiftModal> Premiumemoji;

    int selectedemoji, selectedpro, slectedgifttype;

    void addtoluckywaiting(String g,String go,int count,int combo,long a){
        luckywaitingArrayList.add(new Luckywaiting(g,go,combo,count,a));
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
        RequestQueue x = Volley.newRequestQueue(this);
        String url = Constants.getBaseURL() + "User/giftsendlucky.php?uid=" +
                getSharedPreferences("bico", 0).getString("uid", Constants.user.getFirebaseid()) + "&gift=" + Uri.encode(gift) + "&stm=" + livesingle.getId() + "&talent=" + Uri.encode(id) + "&count=" + count+ "&combo=" + combo;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
               try {
                   JSONObject jsonObject = new JSONObject(response);
                   if (!jsonObject.getBoolean("error")) {
                       lucky=new LuckyResendModal(gift,id,count,combo,total);
                       for (Viewer viewer : hostlist) {
                           if (viewer.isIslock()) {
                               Comment comment = new Comment();
                               comment.setName(Constants.user.getUsername());

                               if (!Constants.admintag.equals("test"))
                                   comment.setLevel("" + Constants.user.getLevel() + "@" + Constants.admintag + "");
                               else
                                   comment.setLevel("" + Constants.user.getLevel() + "@" + Constants.user.getType() + "");
                               comment.setComment("@@Send " + gift + " to " + viewer.getName() + "");
                               comment.setId(getSharedPreferences("bico", 0).getString("uid", Constants.user.getFirebaseid()));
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
                           comment.setId(getSharedPreferences("bico", 0).getString("uid", Constants.user.getFirebaseid()));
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
                   Toast.makeText(ViewAudioLiveActivity.this, "Error Sending gift", Toast.LENGTH_SHORT).show();

               }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        x.add(stringRequest);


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
}
