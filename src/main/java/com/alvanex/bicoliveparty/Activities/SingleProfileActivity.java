/*
 * Shows one user's profile, chosen by the "uid" Intent extra, and lets the viewer follow, message,
 * report or copy that user's ID. onCreate binds the views and then starts three separate network
 * loads: profile fields, follow counts and received gifts. Each response fills only its own views,
 * so they can arrive in any order. The loaded user is kept both in shown and in the static
 * Constants.singleruserview, and the copy, income, chat and ad code reads the static one.
 * Messaging reads the signed-in user's Firebase friends node once, and opens a stored chat room or
 * else runs an interstitial ad (loaded only when ad consent allows it) before opening a new room.
 * The signed-in uid comes from the "bico" shared preferences in every request.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gifting;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are bound once in onCreate. Response callbacks fill them later on the main thread,
 * and no view is created again afterwards.
 */
public class SingleProfileActivity extends AppCompatActivity {

    /**
     * top1 to top3 show the three biggest gifters found by getgiftinglist. familyimg stays hidden
     * unless the profile has a family.
     */
    CircleImageView top1, top2, top3, familyimg;
    ImageView imgtag, imglogo, gender, flag, taj, imgmsg, imageView;
    TextView txtfamilyname, txtname, txtusername, txtfollow, txtlevel, txtcopy,
                       txtfollowers,
                       txtfollowing,
                       txtfriends,
                       txtfriendscount,
                       txtsinglecontrib;
    /**
     * parser decodes the VIP frame assets into officialdeco. It is created in onCreate before any
     * profile response can use it.
     */
    SVGAParser parser;
    SVGAImageView officialdeco;
    /**
     * Stays null until an ad loads, and is set back to null once that ad has been shown.
     * showInterstitial checks it to choose between ad and direct chat.
     */
    InterstitialAd mInterstitialAd;

    LinearLayout lrncontribution,
            lrncontri,
            lrnincome,
            lrnverified;
    RelativeLayout lrnfamily;
    LottieAnimationView svgaImageView;
    /**
     * Slider images: the profile thumbnail plus six album thumbnails. They are appended on each
     * successful profile response, and onCreate sends only one such request.
     */
    ArrayList<SlideModel> banners;
    /**
     * One entry per distinct gifter uid. Each entry's gift field holds that gifter's diamond total
     * as a decimal string.
     */
    ArrayList<Gifting> giftings = new ArrayList<>();

    /**
     * Uids behind the three top-gifter avatars. They stay null until the gifting response fills
     * them.
     */
    String top1s, top2s, top3s;
    /**
     * Null until the profile response succeeds. Several click handlers check it so that taps made
     * before loading do nothing.
     */
    User shown;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_profile);
        banners = new ArrayList<>();
        // Default consent request parameters. They are used only when consent does not yet allow
        // ads.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // If consent already allows ads, the ad loads at once. Otherwise the consent info is
        // refreshed and a form is shown if one is required, and the ad loads only if consent
        // allows it after the form closes. The failure listener is empty, so no ad loads and
        // showInterstitial later opens the chat directly.
        if (consentInformation.canRequestAds()) {
            initAndLoadInterstitialAds();
        } else {
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // The consent information state was updated.
                            // You are now ready to check if a form is available.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    SingleProfileActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(
                                                FormError loadAndShowError) {
                                            // Checked again because closing the form, or a form
                                            // error, can still leave ads disallowed. The FormError
                                            // argument itself is ignored.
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
                        public void onConsentInfoUpdateFailure(FormError formError) {
                        }
                    });
        }
        // Must exist before getuserdata's response arrives, because the VIP branch decodes through
        // it.
        parser = new SVGAParser(SingleProfileActivity.this);

        lrnincome = (LinearLayout) findViewById(R.id.lrnincome);
        officialdeco = (SVGAImageView) findViewById(R.id.officialdeco);

        top1 = (CircleImageView) findViewById(R.id.top1);
        top2 = (CircleImageView) findViewById(R.id.top2);
        top3 = (CircleImageView) findViewById(R.id.top3);


        lrnfamily = (RelativeLayout) findViewById(R.id.lrnfamily);
        txtfamilyname = (TextView) findViewById(R.id.txtfamilyname);
        familyimg = (CircleImageView) findViewById(R.id.familyimg);
        lrncontri = (LinearLayout) findViewById(R.id.lrncontri);
        txtsinglecontrib = (TextView) findViewById(R.id.txtcontri);

        // Family views start hidden. The profile response shows them only when its "family" field
        // is non-empty.
        txtfamilyname.setVisibility(View.GONE);
        familyimg.setVisibility(View.GONE);

        txtfollowing = findViewById(R.id.txtfollowing);
        imglogo = findViewById(R.id.imglogo);

        txtfollowers = findViewById(R.id.txtfollowers);
        txtfriends = findViewById(R.id.txtfrnds);
        imgmsg = findViewById(R.id.imgmsg);
        gender = findViewById(R.id.gender);
        flag = findViewById(R.id.flag);
        lrncontribution = (LinearLayout) findViewById(R.id.lrncontribution);
        txtcopy = findViewById(R.id.txtcopy);
        txtlevel = findViewById(R.id.txtlevel);
        imgtag = findViewById(R.id.imgtag);
        lrnverified = (LinearLayout) findViewById(R.id.lrnverified);

        txtfollow = findViewById(R.id.txtfollow);
        txtfriendscount = findViewById(R.id.txtfrndscount);
        txtname = findViewById(R.id.txtname);
        txtusername = findViewById(R.id.txtusername);
        svgaImageView = findViewById(R.id.tajpro);
        taj = findViewById(R.id.taj);
        imageView = findViewById(R.id.imgshape);

        // The income screen receives the id from the static Constants.singleruserview, not from
        // shown.
        lrnincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                startActivity(new Intent(SingleProfileActivity.this, AnaliticalActivity.class).putExtra("uid", Constants.singleruserview.getFirebaseid()));

            }

        });

        // The same call both follows and unfollows. setfriendrequest picks the new label from the
        // current one.
        txtfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (shown != null)
                    setfriendrequest(shown.getFirebaseid());

            }

        });


        lrnfamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                startActivity(new Intent(SingleProfileActivity.this, FamiliesActivity.class));

            }

        });

        // Opening a top gifter starts a new instance of this activity. Its profile load overwrites
        // Constants.singleruserview, and this instance's onResume restores it on return.
        top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                startActivity(new Intent(SingleProfileActivity.this, SingleProfileActivity.class).putExtra("uid", top1s));

            }

        });

        top2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                startActivity(new Intent(SingleProfileActivity.this, SingleProfileActivity.class).putExtra("uid", top2s));

            }

        });

        top3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                startActivity(new Intent(SingleProfileActivity.this, SingleProfileActivity.class).putExtra("uid", top3s));

            }

        });

        // lrncontri and lrncontribution open the same contribution screen for the shown user.
        lrncontri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (shown != null)
                    startActivity(new Intent(SingleProfileActivity.this, ContributionActivity.class).putExtra("id", shown.getFirebaseid()));

            }

        });

        lrncontribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (shown != null)
                    startActivity(new Intent(SingleProfileActivity.this, ContributionActivity.class).putExtra("id", shown.getFirebaseid()));

            }

        });

        // Copies the public uniqid rather than the Firebase id, and reads it from the static user.
        txtcopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (Constants.singleruserview != null)
                    copy(Constants.singleruserview.getUniqid());

            }

        });

        imgmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                gotoinbox();

            }

        });

        findViewById(R.id.imgreport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                report("user report");

            }
        });

        // Only an explicit true "isadmin" extra reveals the income row. Otherwise the row keeps
        // the visibility set in the layout.
        boolean isadm = getIntent().getBooleanExtra("isadmin", false);

        if (isadm)
            lrnincome.setVisibility(View.VISIBLE);

        // All three requests use the same uid and run independently. A failed one leaves only its
        // own views at their layout defaults.
        String uid = getIntent().getStringExtra("uid");
        getuserdata(uid);
        getfriendscount(uid);
        getgiftinglist(uid);

    }



    /**
     * Each instance writes its own profile back into the shared static when it comes to the front.
     * The chat, copy and ad callbacks then act on the user on screen, not on the last profile
     * loaded elsewhere.
     */
    @Override
    protected void onResume () {
        super.onResume();
        if (shown != null)
            Constants.singleruserview = shown;
    }

    /**
     * Puts txt on the clipboard as plain text and confirms with a toast. The clip label is not
     * shown to the user.
     */
    public void copy (String txt) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("nonsense_data", txt);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getString(R.string.IDCopied), Toast.LENGTH_SHORT).show();

    }


    /**
     * Sends the signed-in uid and the target uid as query parameters; the stored uid defaults to
     * an empty string. On success the button label flips: with "Follow" showing, a success toast
     * appears and the label becomes "Following"; with any other label it becomes "Follow" without
     * a toast.
     */
    public void setfriendrequest (String uid) {

        String URL = Constants.getBaseURL() + "Friend/createfriend.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "") + "&friendsuid=" + uid;
        StringRequest request = new StringRequest (
                Request.Method.GET,
                URL,
                new Response.Listener <String> () {
                    @Override
                    public void onResponse (String response) {
                        try {
                            JSONObject jsonObject = new JSONObject (response);
                            // A response with "error" false counts as success. A missing "error"
                            // key throws JSONException, which is shown in a toast.
                            boolean issuccess = !jsonObject.getBoolean("error");
                            if (issuccess) {
                                // The current label is the only record of follow state here. It
                                // starts from the profile's isfriend value in getuserdata.
                                if (txtfollow.getText().equals(getString(R.string.Follow))) {
                                    Toast.makeText(SingleProfileActivity.this, getString(R.string.Followsuccessfully), Toast.LENGTH_SHORT).show();
                                    txtfollow.setText(getString(R.string.Following));
                                } else {
                                    txtfollow.setText(getString(R.string.Follow));
                                }
                            }

                        } catch (JSONException e) {
                            Toast.makeText(SingleProfileActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse (VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }

            }
        }) {
            // The map is empty, and a GET request carries no body in Volley, so only the query
            // string reaches the server.
            @Override
            protected Map <String, String> getParams () throws AuthFailureError {
                Map <String, String> params = new HashMap <> ();

                return params;

            }

        };
        // 20 second timeout per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy (socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(request);

    }

    /**
     * Loads the profile, stores it as shown and in the static, then fills the header, slider,
     * tags, VIP frame and follow label. A response with error true only shows a toast, and a JSON
     * error is printed and shown in a toast.
     */
    private void getuserdata (String uid) {
        // uid is the viewed user and muid is the signed-in user, so the response's isfriend is
        // relative to the viewer.
        String URL = Constants.getBaseURL() + "User/getsingleuser.php?uid=" + uid + "&muid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "");
        StringRequest request = new StringRequest (
                Request.Method.GET,
                URL,
                new Response.Listener <String> () {
                    @Override
                    public void onResponse (String response) {
                        try {
                            JSONObject jsonObject = new JSONObject (response);
                            boolean issuccess = !jsonObject.getBoolean("error");
                            if (issuccess) {
                                JSONObject object = jsonObject.getJSONObject("records");
                                // User's constructor arguments are positional. The Firebase id
                                // argument is the requested uid rather than a response field, so
                                // getFirebaseid() returns the Intent's uid.
                                final User user = new User(object.getString("id"), object.getString("firstname"), object.getString("lastname"), object.getString("image"), object.getString("thumb"), object.getString("email"), object.getString("gender"), object.getString("diamond"), Long.parseLong(object.getString("coin")), object.getString("uniqid"), object.getString("type"), object.getString("country"), object.getString("onlinestatus"), uid, object.getLong("level"), object.getLong("limit"), object.getBoolean("isfriend"));
                                // Sets both fields at once, which enables the shown-guarded
                                // handlers and points the shared static at this profile.
                                Constants.singleruserview = shown = user;
                                // Slides follow a fixed order: the thumbnail, then album slots 1
                                // to 6, named from the Firebase id. For id "abc", slot 2 is base +
                                // "images/album/abc2_thumb.png".
                                banners.add(new SlideModel(user.getThumb(), ScaleTypes.CENTER_CROP));
                                banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + user.getFirebaseid() + "1_thumb.png", ScaleTypes.CENTER_CROP));
                                banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + user.getFirebaseid() + "2_thumb.png", ScaleTypes.CENTER_CROP));
                                banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + user.getFirebaseid() + "3_thumb.png", ScaleTypes.CENTER_CROP));
                                banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + user.getFirebaseid() + "4_thumb.png", ScaleTypes.CENTER_CROP));
                                banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + user.getFirebaseid() + "5_thumb.png", ScaleTypes.CENTER_CROP));
                                banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + user.getFirebaseid() + "6_thumb.png", ScaleTypes.CENTER_CROP));

                                ImageSlider imageSlider = findViewById(R.id.image_slider);
                                imageSlider.setImageList(banners);
                                txtname.setText(user.getUsername());
                                txtlevel.setText("LV " + user.getLevel());
                                txtusername.setText("ID: " + user.getUniqid());
                                // Only "f" changes the icon. Any other value keeps the layout's
                                // default gender image.
                                if (user.getGender().equals("f")) {
                                    gender.setImageResource(R.drawable.femalegender);
                                }
                                // Cache bypass in both memory and network forces a fresh download,
                                // so a changed photo shows up at once. The same photo goes into
                                // both image views, with the logo used on failure.
                                Picasso.get().load(user.getPhoto()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(imglogo);
                                Picasso.get().load(user.getPhoto()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(imageView);
                                // Every "app" in the base URL is replaced, and the file name comes
                                // from the upper-cased country. Country "ng" loads "imgNG.png",
                                // and the earth icon covers both loading and failure.
                                Picasso.get().load(Constants.getBaseURL().replace("app", "mobster") + "img" + user.getCountry().toUpperCase() + ".png").placeholder(R.drawable.earth).error(R.drawable.earth).into(flag);
                                // Types ending in "host" get the host tag and show the verified
                                // row and friends count. All other types hide all three.
                                if (user.getType().endsWith("host")) {
                                    imgtag.setImageResource(R.drawable.hosttag);
                                    lrnverified.setVisibility(View.VISIBLE);
                                    txtfriendscount.setVisibility(View.VISIBLE);
                                    imgtag.setVisibility(View.VISIBLE);
                                } else {
                                    lrnverified.setVisibility(View.GONE);
                                    txtfriendscount.setVisibility(View.GONE);
                                    imgtag.setVisibility(View.GONE);
                                }

                                // getString throws when "family" is missing, which aborts the rest
                                // of this handler through the JSONException catch.
                                if (!object.getString("family").equals("")) {
                                    txtfamilyname.setVisibility(View.VISIBLE);
                                    familyimg.setVisibility(View.VISIBLE);
                                    txtfamilyname.setText(object.getString("family"));
                                    Picasso.get().load(object.getString("familyimg")).placeholder(R.drawable.logo).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.logo).into(familyimg);

                                }

                                // Runs after the host block, so an admin role replaces the host
                                // tag. A value not listed in the switch still shows the tag with
                                // the image already set. INVISIBLE on the friends count keeps its
                                // space in the layout.
                                if (!object.getString("admintype").equals("")) {
                                    switch (object.getString("admintype")) {
                                        case "Agency":
                                            imgtag.setImageResource(R.drawable.agencytag);
                                            break;

                                        case "Admin":
                                            imgtag.setImageResource(R.drawable.admintag);
                                            break;

                                        case "Topup":
                                            imgtag.setImageResource(R.drawable.coinseller);
                                            break;

                                        case "Super Admin":
                                            imgtag.setImageResource(R.drawable.superadmintag);
                                            break;

                                        default:
                                            break;

                                    }

                                    lrnverified.setVisibility(View.VISIBLE);
                                    imgtag.setVisibility(View.VISIBLE);
                                    txtfriendscount.setVisibility(View.INVISIBLE);
                                }

                                // The limit is shown in compact form. For example, 25000 becomes
                                // "25.0k" and 850 stays "850".
                                txtsinglecontrib.setText(prettyCount(user.getLimit()) + "");

                                // Prefixes are tested in order knight, viscount, count, mar, king.
                                // Decoding is asynchronous: the frame is made visible now and
                                // starts animating in onComplete. onError leaves it visible but
                                // empty.
                                if (user.getType().startsWith("knight")) {
                                    parser.decodeFromAssets("vip1frame.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete (SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            officialdeco.setImageDrawable(drawable);
                                            officialdeco.startAnimation();

                                        }

                                        @Override
                                        public void onError () {

                                        }

                                    }, null);
                                    officialdeco.setVisibility(View.VISIBLE);
                                } else if (user.getType().startsWith("viscount")) {
                                    parser.decodeFromAssets("vip2frame.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete (SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            officialdeco.setImageDrawable(drawable);
                                            officialdeco.startAnimation();

                                        }

                                        @Override
                                        public void onError () {

                                        }

                                    }, null);
                                    officialdeco.setVisibility(View.VISIBLE);
                                } else if (user.getType().startsWith("count")) {
                                    parser.decodeFromAssets("vip3frame.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete (SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            officialdeco.setImageDrawable(drawable);
                                            officialdeco.startAnimation();

                                        }

                                        @Override
                                        public void onError () {

                                        }

                                    }, null);
                                    officialdeco.setVisibility(View.VISIBLE);
                                } else if (user.getType().startsWith("mar")) {
                                    parser.decodeFromAssets("vip4frame.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete (SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            officialdeco.setImageDrawable(drawable);
                                            officialdeco.startAnimation();

                                        }

                                        @Override
                                        public void onError () {

                                        }

                                    }, null);
                                    officialdeco.setVisibility(View.VISIBLE);
                                } else if (user.getType().startsWith("king")) {
                                    parser.decodeFromAssets("vip5frame.svga", new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete (SVGAVideoEntity videoItem) {
                                            SVGADrawable drawable = new SVGADrawable(videoItem);
                                            officialdeco.setImageDrawable(drawable);
                                            officialdeco.startAnimation();

                                        }

                                        @Override
                                        public void onError () {

                                        }

                                    }, null);
                                    officialdeco.setVisibility(View.VISIBLE);
                                } else {
                                    // Types with none of the five prefixes hide the frame and both
                                    // crown views. For VIP types the crown views keep their layout
                                    // visibility.
                                    officialdeco.setVisibility(View.INVISIBLE);
                                    taj.setVisibility(View.INVISIBLE);
                                    svgaImageView.setVisibility(View.INVISIBLE);
                                }

                                // This label is the state that setfriendrequest reads to decide
                                // between follow and unfollow.
                                if (user.getIsfriend()) {
                                    txtfollow.setText(getString(R.string.Following));
                                } else {
                                    txtfollow.setText(getString(R.string.Follow));
                                }
                            } else {
                                // error true leaves shown null, so follow, report, contribution
                                // and chat taps stay inert.
                                Toast.makeText(SingleProfileActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(SingleProfileActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse (VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            // Volley does not send this map with a GET request, so the server reads uid only from
            // the query string.
            @Override
            protected Map <String, String> getParams () throws AuthFailureError {
                Map <String, String> params = new HashMap <> ();
                params.put("uid", uid);
                return params;
            }
        };
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy (socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(request);

    }

    /**
     * Formats a count with one decimal and a thousands suffix from 1000 upward, and with grouped
     * digits below that. The exponent is taken from log10 and split into groups of three digits.
     */
    public String prettyCount (Number number) {
        char [] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // value is the digit count minus one. For 0, log10 gives negative infinity, which the int
        // cast turns into Integer.MIN_VALUE. A negative number gives NaN, which casts to 0. Both
        // cases fall through to the plain format.
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // The suffix table reaches 'E', index 6. The largest long has 19 digits, so value is 18
        // and base is 6. For long input the suffix check therefore never fails.
        if (value >= 3 && base < suffix.length) {
            // 1234567 gives value 6 and base 2, then 1.234567 formats as "1.2M". DecimalFormat
            // rounds half-even, so 1250 becomes "1.2k".
            return new DecimalFormat ("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix [base];
        } else {
            // Below 1000 the result is the number with grouping. 999 gives "999" and 0 gives "0".
            return new DecimalFormat ("#,##0").format(numValue);
        }
    }

    /**
     * Does nothing until the profile has loaded. Otherwise it looks up the viewed user under the
     * signed-in user's friends node in a single Firebase read.
     */
    public void gotoinbox () {
        if (shown == null)
            return;

        // The default Constants.user.getFirebaseid() is evaluated before getString runs.
        // Constants.user must therefore be non-null even when the preference holds a uid.
        FirebaseDatabase.getInstance().getReference().child("friends/" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange (@NonNull DataSnapshot dataSnapshot) {
                // A friend entry with a "roomid" opens that chat room. An entry without one does
                // nothing. No entry at all goes through the ad and a generated room id.
                if (dataSnapshot.hasChild(Constants.singleruserview.getFirebaseid())) {
                    if (dataSnapshot.child(Constants.singleruserview.getFirebaseid()).child("roomid").getValue() != null) {
                        startActivity(new Intent(SingleProfileActivity.this, ChatActivity.class).putExtra("roomid", dataSnapshot.child(Constants.singleruserview.getFirebaseid()).child("roomid").getValue() + "").putExtra("userimg", Constants.singleruserview.getThumb()).putExtra("sendid", Constants.singleruserview.getFirebaseid()).putExtra("username", Constants.singleruserview.getFirstname()));


                    }

                } else {
                    // The chat opens from the ad callbacks, or directly when no ad is loaded.
                    showInterstitial();

                }

            }

            // A cancelled read is ignored, so the tap has no effect.
            @Override
            public void onCancelled (@NonNull DatabaseError databaseError) {

            }

        });
    }

    /**
     * Sends a report naming the signed-in user and the shown user, and shows a toast only when the
     * server returns error false.
     */
    private void report (String msg) {
        if (shown == null)
            return;

        // The reason is URL-encoded, so "user report" is sent as "user%20report". The default uid
        // argument needs Constants.user to be non-null, as in gotoinbox.
        String URL = Constants.getBaseURL() + "User/report.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&user=" + shown.getFirebaseid() + "&reason=" + Uri.encode(msg);
        StringRequest request = new StringRequest (
                Request.Method.GET,
                URL,
                new Response.Listener <String> () {
                    @Override
                    public void onResponse (String response) {
                        try {
                            JSONObject jsonObject = new JSONObject (response);
                            boolean issusccess = !jsonObject.getBoolean("error");
                            if (issusccess) {
                                Toast.makeText(SingleProfileActivity.this, getString(R.string.ReportSubmitted), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(SingleProfileActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }

                }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse (VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }

            }

        }) {
            @Override
            protected Map <String, String> getParams () throws AuthFailureError {
                Map <String, String> params = new HashMap <> ();
                return params;

            }

        };
        // No retry policy is set here, so Volley's default timeout and retries apply.
        MySingleton.getInstance(this).addToRequestQueue(request);

    }

    /**
     * POSTs with the uid in the query string and an empty body, then writes the followers, friends
     * and following counts.
     */
    public void getfriendscount (String uid) {
        String URL = Constants.getBaseURL() + "Friend/countfriends.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest (
                Request.Method.POST,
                URL,
                new Response.Listener <String> () {
                    @Override
                    public void onResponse (String response) {
                        try {
                            JSONObject jsonObject = new JSONObject (response);
                            // A JSON error or a network error is silently ignored, and the three
                            // counters keep their layout text.
                            boolean result = !jsonObject.getBoolean("error");

                            if (result) {
                                txtfollowers.setText(jsonObject.getInt("follows") + "");
                                txtfriends.setText(jsonObject.getInt("friends") + "");
                                txtfollowing.setText(jsonObject.getInt("following") + "");

                            }

                        } catch (JSONException ignored) {

                        }

                    }

                }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse (VolleyError error) {

            }

        }) {
            @Override
            protected Map <String, String> getParams () throws AuthFailureError {
                Map <String, String> params = new HashMap <> ();
                return params;

            }

        };
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy (socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    /**
     * Totals the diamond value of gifts received by uid, per gifter. It sorts gifters by total,
     * largest first, and fills up to three avatar slots.
     */
    public void getgiftinglist (String uid) {
        String URL = Constants.getBaseURL() + "Gifting/getreceivergifting.php?uid=" + uid;
        StringRequest request = new StringRequest (
                Request.Method.GET,
                URL,
                new Response.Listener <String> () {
                    @Override
                    public void onResponse (String response) {
                        try {
                            JSONObject jsonObject = new JSONObject (response);
                            boolean issuccess = !jsonObject.getBoolean("error");
                            if (issuccess) {
                                // The gift rows sit one level down, in records.records.
                                JSONArray array = jsonObject.getJSONObject("records").getJSONArray("records");

                                for (int i = 0; i < array.length(); i++) {

                                    String id = array.getJSONObject(i).getString("giftid");
                                    String name = array.getJSONObject(i).getString("name");
                                    String thumb = array.getJSONObject(i).getString("thumb");
                                    String level = array.getJSONObject(i).getString("level");
                                    String gift = array.getJSONObject(i).getString("gift");
                                    String time = array.getJSONObject(i).getString("time");
                                    String uniq = array.getJSONObject(i).getString("uniqid");
                                    String type1 = array.getJSONObject(i).getString("type");
                                    // This uid is the gifter's and shadows the method's parameter,
                                    // which is the profile owner. Grouping and the top-slot links
                                    // use the gifter's uid.
                                    String uid = array.getJSONObject(i).getString("uid");

                                    // The parsed date only feeds a log line. A parse failure is
                                    // logged and the row still counts toward the totals.
                                    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
                                    try {
                                        Date date = sdf.parse(time);
                                        Log.e("contributionTime", "" + date.getDay());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        Log.e("contriTimeExcp", "" + e.getMessage());
                                    }

                                    // Each gift name maps to a fixed diamond price. An unknown
                                    // name counts 0, but its gifter still gets an entry.
                                    long diamond = 0;
                                    switch (gift) {
                                        case "Bell":
                                            diamond = 1;
                                            break;

                                        case "Heart":
                                            diamond = 5;
                                            break;

                                        case "Flower":
                                            diamond = 10;
                                            break;

                                        case "Cat":
                                            diamond = 20;
                                            break;

                                        case "Love Emoji":
                                            diamond = 50;
                                            break;

                                        case "Apple Juice":
                                            diamond = 200;
                                            break;

                                        case "Monkey":
                                            diamond = 200;
                                            break;

                                        case "Angry Mood":
                                            diamond = 300;
                                            break;

                                        case "Magician":
                                            diamond = 500;
                                            break;

                                        case "Red Sparrow":
                                            diamond = 500;
                                            break;

                                        case "Celebration":
                                            diamond = 1000;
                                            break;

                                        case "Ice Cream":
                                            diamond = 1000;
                                            break;

                                        case "Red Hearts":
                                            diamond = 2000;
                                            break;

                                        case "Mr Bico":
                                            diamond = 2000;
                                            break;

                                        case "Cute Cat":
                                            diamond = 3000;
                                            break;

                                        case "Purpose":
                                            diamond = 5000;
                                            break;

                                        case "For You":
                                            diamond = 5000;
                                            break;

                                        case "Love Birds":
                                            diamond = 10000;
                                            break;

                                        case "Happy Birthday":
                                            diamond = 20000;
                                            break;

                                        case "Love":
                                            diamond = 30000;
                                            break;

                                        case "Enjoy":
                                            diamond = 50000;
                                            break;

                                        default:
                                            diamond = 0;
                                            break;

                                    }

                                    // Linear search for an existing entry for this gifter. Heart
                                    // (5) and then Cat (20) from the same uid give one entry of
                                    // "5" and then "25".
                                    int pos = -1;
                                    for (int j = 0; j < giftings.size(); j++) {
                                        if (giftings.get(j).getUid().equals(uid)) {
                                            pos = j;
                                            break;

                                        }

                                    }

                                    if (pos != -1) {
                                        // Totals are stored as strings, so they are parsed, added
                                        // to and written back as text.
                                        giftings.get(pos).setGift(Long.parseLong(giftings.get(pos).getGift()) + diamond + "");
                                    } else {
                                        giftings.add(new Gifting(id, name, thumb, level, uid, uniq, diamond + "", time, type1));
                                    }

                                }

                                // Sorts in descending order of the parsed total. Collections.sort
                                // is stable, so gifters with equal totals keep their response
                                // order.
                                Collections.sort(giftings, new Comparator <Gifting> () {
                                    @Override
                                    public int compare (Gifting o1, Gifting o2) {
                                        return Integer.valueOf(o2.getGift()).compareTo(Integer.valueOf(o1.getGift()));

                                    }

                                });


                                // Each slot fills only if that rank exists; otherwise it is
                                // hidden. With two gifters, top3 is GONE and top3s stays null.
                                if (giftings.size() > 0) {
                                    top1s = giftings.get(0).getUid();
                                    Picasso.get().load(giftings.get(0).getThumb()).into(top1);
                                } else {
                                    top1.setVisibility(View.GONE);
                                }
                                if (giftings.size() > 1) {
                                    top2s = giftings.get(1).getUid();
                                    Picasso.get().load(giftings.get(1).getThumb()).into(top2);
                                } else {
                                    top2.setVisibility(View.GONE);
                                }
                                if (giftings.size() > 2) {
                                    top3s = giftings.get(2).getUid();
                                    Picasso.get().load(giftings.get(2).getThumb()).into(top3);
                                } else {
                                    top3.setVisibility(View.GONE);
                                }

                            } else {
                                // error true from the server hides none of the avatars. They keep
                                // their layout images.
                                Toast.makeText(SingleProfileActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(SingleProfileActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse (VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
        };
        // 5 second timeout per attempt, shorter than the 20 seconds used by the other loads here.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy (socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(request);
    }


    /**
     * Takes a View so that it has the signature Android requires of a layout onClick handler.
     */
    public void finsishthis (View view) {
        finish();
    }

    /**
     * Loads one interstitial for the unit id in the string resources. It is called only from
     * onCreate or after the consent form closes with ads allowed.
     */
    private void initAndLoadInterstitialAds () {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The callback is attached as soon as the ad loads, so showing it later
                        // always leads into the chat.
                        interstitialAdListener();

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // A failed load leaves the field null, so showInterstitial opens the chat
                        // directly.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Requires mInterstitialAd to be non-null. It is called only from onAdLoaded, right after the
     * field is assigned.
     */
    public void interstitialAdListener() {

        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The room id is "rmd" + viewed id + signed-in id, so "u2" viewed by "u1" gives
                // "rmdu2u1". The same intent is built in all three chat launches below.
                startActivity(new Intent(SingleProfileActivity.this, ChatActivity.class).putExtra("roomid", "rmd" + Constants.singleruserview.getFirebaseid() + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).putExtra("userimg", Constants.singleruserview.getThumb()).putExtra("sendid",Constants.singleruserview.getFirebaseid()).putExtra("username", Constants.singleruserview.getFirstname()));

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("TAG", "The ad failed to show.");
                // Opens the same chat even when the ad fails to show.
                startActivity(new Intent(SingleProfileActivity.this, ChatActivity.class).putExtra("roomid", "rmd" + Constants.singleruserview.getFirebaseid() + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).putExtra("userimg", Constants.singleruserview.getThumb()).putExtra("sendid",Constants.singleruserview.getFirebaseid()).putExtra("username", Constants.singleruserview.getFirstname()));


            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    private void showInterstitial() {
        // Show the ad if it's ready, otherwise open the chat directly.
        if (mInterstitialAd != null) {
            // Showing uses up the ad: onAdShowedFullScreenContent clears the field and nothing
            // loads another. Later taps in this activity therefore take the direct branch.
            mInterstitialAd.show(this);
        } else {
            // Uses the same generated room id as the ad callbacks, so both paths open the same
            // room for this pair of users.
            startActivity(new Intent(SingleProfileActivity.this, ChatActivity.class).putExtra("roomid", "rmd" + Constants.singleruserview.getFirebaseid() + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).putExtra("userimg", Constants.singleruserview.getThumb()).putExtra("sendid",Constants.singleruserview.getFirebaseid()).putExtra("username", Constants.singleruserview.getFirstname()));

        }
    }

}
