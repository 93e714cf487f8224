package com.alvanex.bicoliveparty.Activities;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity shows an audio live room. The profile panel and host panel here are filled from
 * the server profile reply and the room's admin list in Firebase.
 */
public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {
    Livesingle livesingle;

    TextView btnfollow,btnkickout;
    ImageView imgfollowseller;
    boolean isadmin;
    DatabaseReference myRef;

    CircleImageView singluser, imgselectedhost;
    ImageView singlegendr,imgsinglesuper1;
    ImageView singleflag, verifiedhostimg,verifiedimg;
    TextView uniqueid,txttalentlevel,txtverified,txtvipidentiy,txtselectedhost,txthostfamily,txtsinglefamilyname;
    TextView txtdimonds, txtgems, txtsinglecontrib, txtfans,viewercoin,viewername,talntcoins;


    SVGAImageView imgsinglesvga, imgsvgasingle,imgsinglesvga1,imgsvga;
    LottieAnimationView imgsinglesuper;
    SVGAParser parser;

    Viewer selectedhost;
    String singleuserimg,singleuseruid;
    long talentcoi;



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

        RequestQueue queue = Volley.newRequestQueue(ViewAudioLiveActivity.this);
        StringRequest postRequest = new StringRequest(Request.Method.GET, Constants.getBaseURL() + "User/getsingleuser.php?uid=" + uid + "&muid=" + getSharedPreferences("bico", 0).getString("uid", ""),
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
                                    // This listener stays attached after its first callback and
                                    // fires again whenever the admin entry for this user under the
                                    // host's uid changes, so the kick-out button follows live
                                    // changes. It compares against the field singleuseruid, which
                                    // holds the uid of the most recently opened profile.
                                    myRef.child("admins")
                                            .child(livesingle.getUid())
                                            .child(uid).addValueEventListener(new ValueEventListener() {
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
                                User us = new User(responses.getString("id"), responses.getString("firstname"), responses.getString("lastname"), responses.getString("image"), responses.getString("thumb"), responses.getString("gender"), responses.getString("email"), responses.getString("diamond"), Long.parseLong(responses.getString("coin")), responses.getString("uniqid"), responses.getString("type"), responses.getString("country"), responses.getString("onlinestatus"), uid, responses.getLong("level"), responses.getLong("limit"), responses.getBoolean("isfriend"));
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
        // A new request queue is created on every call.
        queue.add(postRequest);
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



}
