/*
 * Decides where the app goes at launch: to a chat, a live room, the dashboard, login selection or
 * a policy screen. onCreate starts consent gathering and interstitial loading, reads routing hints
 * from notification extras or a dynamic link into fields, starts a background advertising-id
 * lookup into devid, and posts a delayed runnable that continues the flow. The "uid" string in the
 * "bico" preferences picks the branch: with a uid, the account is fetched and cached in static
 * Constants fields before moving on; without one, the user is sent to login selection or policy
 * depending on the "agree" flag. The routing fields are read only when show or getuserdata1 runs,
 * so values set by earlier callbacks win.
 */
package com.alvanex.bicoliveparty.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.AGApplication;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    /**
     * Sent as the Authorization header of the account requests; onCreate gives it a 7-character
     * random value, and getid may later overwrite it with the advertising id from another thread.
     */
    String devid = "0";
    ImageView imgsplash;
    InterstitialAd mInterstitialAd;
    TextView txtwait;
    LinearLayout lrnicon;
    /**
     * Routing mode read by show and getuserdata1: 1 opens ChatActivity, 2 opens the live room for
     * roomid, and any other value, including the default -1, opens the dashboard.
     */
    int fromnotification = -1;

    int counttime = 8000;

    /**
     * Created on the main thread, so the delayed routing runnable runs there; onDestroy clears it
     * so the runnable cannot fire after the activity is gone.
     */
    private final Handler splashHandler = new Handler();

    /**
     * Notification routing data; filled from extras when "notifi" is positive, and roomid can also
     * come from a dynamic link.
     */
    String name = "", photo = "", roomid = "", userid = "";

    private static final String ALLOWED_CHARACTERS ="0123456789qwertyuiopasdfghjklzxcvbnm";
    /**
     * Builds the string one character at a time, each picked uniformly from the 36 characters of
     * ALLOWED_CHARACTERS, so a size of 7 yields 7 characters such as "a3k9z0q" and a size of 0
     * yields an empty string.
     */
    private static String getRandomString(final int sizeOfRandomString){
        final Random random=new Random();
        final StringBuilder sb=new StringBuilder(sizeOfRandomString);
        for(int i=0;i<sizeOfRandomString;++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Gives devid a per-launch value right away, so request headers have one even if getid
        // never finds an advertising id.
        devid = getRandomString(7);

        // Firebase is initialised here because FirebaseDynamicLinks.getInstance is called further
        // down in this method.
        FirebaseApp.initializeApp(SplashActivity.this);

        txtwait = (TextView) findViewById(R.id.pleasewait);
        lrnicon = (LinearLayout) findViewById(R.id.lrnicon);
        imgsplash = (ImageView)findViewById(R.id.imgsplash);

        // Null when the activity is started without extras, for example from the launcher; guarded
        // below.
        Bundle extra = getIntent().getExtras();

        // The consent update runs asynchronously; on success the form is shown only if the
        // platform needs it, and once it is dismissed ads are loaded if consent now allows them.
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(SplashActivity.this);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(
                SplashActivity.this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                SplashActivity.this,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(@Nullable FormError formError) {
                                        // Checked again after the form, because the user's answer
                                        // in the form can change whether ads may be requested.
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
                    public void onConsentInfoUpdateFailure(@Nullable FormError formError) {

                    }
                });

        // Consent stored from a previous session can already allow ads, so loading starts at once;
        // iscan keeps the later consent callback from starting a second load.
        if (consentInformation.canRequestAds()) {
            initAndLoadInterstitialAds();
        }

        if (extra != null) {
            // A missing key gives -1, and only a positive value makes the code copy the chat
            // details; a value of 2 here routes to the live room with the roomid from these
            // extras.
            fromnotification = extra.getInt("notifi", -1);

            if (fromnotification > 0){

                // getString returns null for a missing key, which replaces the empty-string
                // defaults of these fields.
                name = extra.getString("username");
                photo = extra.getString("img");
                roomid = extra.getString("roomid");
                userid = extra.getString("userid");
            }
        }

        // Resolved asynchronously; when a link is found it replaces any notification routing with
        // mode 2 and the "PARAMETER" query value as roomid, which is null if the link lacks that
        // parameter.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // The link data is null if no link is found
                        if (pendingDynamicLinkData != null) {
                            Uri url = pendingDynamicLinkData.getLink();

                            roomid = url.getQueryParameter("PARAMETER");
                            fromnotification = 2;
                        }

                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });

        // Starts the advertising-id lookup on its own thread; it does not block the splash delay.
        getid();

        // Returning users wait 4000 ms before the runnable runs; with no stored uid the wait
        // becomes 6000 ms.
        int delay = 4000;

        SharedPreferences sp = getSharedPreferences("bico", Context.MODE_PRIVATE);

        // An empty stored uid means no account has been saved on this device.
        if (sp.getString("uid", "").equals("")) {

            counttime = 6000;
            delay = 6000;

        }
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // When appOpenManager.isshowing() is true, show1 fetches the account and routes
                // straight away with no Continue tap; otherwise the account is fetched and the
                // Continue button is enabled, so routing waits for the tap.
                if (AGApplication.appOpenManager.isshowing()) {

                    show1();

                }
                else {

                    // Reads the preference again when the runnable fires instead of reusing sp
                    // from onCreate.
                    if (!getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "").equals("")) {

                        if (checkInternetConnection()) {

                            getuserdata(getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", ""));

                        } else {


                            // Without a connection the account is not fetched, so the Continue
                            // button is not enabled by this path.
                            Toast.makeText(SplashActivity.this, "No or weak internet", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // With no account there is nothing to fetch, so the button is enabled at
                        // once; tapping it leads through showInterstitial to show, which opens
                        // login selection or policy.
                        txtwait.setEnabled(true);
                        txtwait.setBackgroundResource(R.drawable.yellowbackround);
                        txtwait.setText("Continue");
                    }
                }

            }
        }, delay);

        // Each tap shows the loaded interstitial if there is one, otherwise it routes directly
        // through show.
        txtwait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a missing
     * active network or any exception while querying gives false.
     */
    private boolean checkInternetConnection() {
        // get Connectivity Manager object to check connection
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm.getActiveNetworkInfo() != null
                    && cm.getActiveNetworkInfo().isConnected())
                connected = true;
            else
                connected = false;
        } catch (Exception e) {
            e.printStackTrace();
            connected = false;
        }
        return connected;

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed routing
        // runnable.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * One-shot guard: it is cleared as soon as the first load request is issued, whatever the
     * outcome, so onCreate and the consent callback together start at most one load per activity
     * instance.
     */
    boolean iscan = true;
    private void initAndLoadInterstitialAds() {
        if (iscan) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load completes asynchronously; on success the ad is stored and given its
            // callbacks, on failure the field stays null so showInterstitial falls back to show.
            InterstitialAd.load(
                    this,
                    getString(R.string.interstitial_full_screen),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            // Attached right after loading so that both dismissal and a failure to
                            // show continue to show().
                            interstitialAdListener();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            mInterstitialAd = null;
                        }
                    });
            iscan = false;
        }
    }

    public void interstitialAdListener() {
        // Expects mInterstitialAd to be non-null; it is called only from onAdLoaded after the
        // field is assigned.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                show();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                show();
            }

            // Clearing the reference once the ad is on screen means a later tap on Continue goes
            // straight to show() instead of trying the same ad again.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });

    }

    /**
     * Either way show() runs: directly here, or from the ad callbacks once the ad is dismissed or
     * fails to show.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise continue right away.
        if (this.mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            show();
        }
    }

    /**
     * Routing without a network call, except for mode 2. Example: with a stored uid and
     * fromnotification 2, getsinglelive(roomid) runs and its callbacks open the next screen; with
     * no uid and "agree" false, PolicyActivity opens.
     */
    void show() {

        if (!getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "").equals("")) {

            if (fromnotification == 1) {
                // The chat receives the notification data under its own keys: photo as "userimg"
                // and userid as "sendid", with "fromfrnd" set to false.
                startActivity(new Intent(SplashActivity.this, ChatActivity.class).putExtra("roomid", roomid).putExtra("username", name).putExtra("userimg", photo).putExtra("sendid", userid).putExtra("fromfrnd", false));

                finish();
            } else if (fromnotification == 2) {

                getsinglelive(roomid);

            } else {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));

                finish();
            }


        } else {

            if (getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false)) {

                startActivity(new Intent(SplashActivity.this, LoginSelectActivity.class));

                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));

                finish();
            }
        }


    }

    /**
     * Used when the runnable sees isshowing() true: for a stored uid it fetches the account
     * through getuserdata1, which routes by itself; the no-uid branch matches show.
     */
    void show1() {

        if (!getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "").equals("")) {
            if (checkInternetConnection()) {

                getuserdata1(getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", ""));

            } else {


                // Only a toast; nothing is routed on this path.
                Toast.makeText(SplashActivity.this, "No or weak internet", Toast.LENGTH_SHORT).show();

            }

        } else {

            if (getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false)) {

                startActivity(new Intent(SplashActivity.this, LoginSelectActivity.class));

                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));

                finish();
            }
        }
    }

    /**
     * Looks up one live session by id; if roomid is null, string concatenation puts the text
     * "null" into the query.
     */
    private void getsinglelive(String roomid) {

        String URL = Constants.getBaseURL() + "Singlelive/getsinglelive.php?id=" + roomid;

        StringRequest postRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject json = new JSONObject(response);

                            // A false "error" flag means the session was found and its data sits
                            // under "records".
                            if (!json.getBoolean("error")) {

                                JSONObject obj = json.getJSONObject("records");

                                // Each getString throws JSONException when a key is missing, which
                                // lands in the catch below and falls back to the dashboard.
                                Livesingle livesingle = new Livesingle(obj.getString("id"), obj.getString("uid"), obj.getString("title"), obj.getString("starttime"), obj.getString("endtime"), obj.getString("status"), obj.getString("earning"), obj.getString("streamid"), obj.getString("thumb"), obj.getString("loc"), obj.getString("viewers"), false);

                                startActivity(new Intent(SplashActivity.this, ViewAudioLiveActivity.class).putExtra("live", livesingle));
                                finish();

                            } else {


                                // The host is reported as not live and the user is sent to the
                                // dashboard instead of the room.
                                Toast.makeText(SplashActivity.this, getString(R.string.YourHostisnotlive), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                                finish();
                            }
                        } catch (JSONException e) {

                            Toast.makeText(SplashActivity.this, getString(R.string.YourHostisnotlive), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Any network failure opens the dashboard without a toast; the message is
                        // only logged.
                        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                        finish();
                        if (error != null) {

                            Log.e("error", "" + error.getLocalizedMessage());

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                return params;

            }
        };

        // 20000 ms timeout, one retry and a backoff multiplier of 1.0; Volley adds timeout times
        // multiplier before retrying, so the retry waits 20000 + 20000 = 40000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        // Queued on the shared request queue from MySingleton; the callbacks run once the response
        // or error arrives.
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }

    /**
     * Fetches the stored account; for an account that is not blocked it caches live settings and
     * the User in Constants, stores uid and apikey back, and enables Continue, leaving routing to
     * the tap. A blocked account only gets a toast, and a true "error" flag leads to no action.
     */
    private void getuserdata(final String uid) {
        String URL = Constants.getBaseURL() + "User/getsplashsingle.php?uid=" + uid;
        StringRequest postRequest = new StringRequest(Request.Method.GET, URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.getBoolean("error")) {
                                JSONObject object = jsonObject.getJSONObject("records");

                                // The "type" field marks a blocked account; such an account is
                                // never cached or routed by this method.
                                if (object.getString("type").equals("block")) {

                                    Toast.makeText(SplashActivity.this, getString(R.string.YourAccountisBlock), Toast.LENGTH_SHORT).show();


                                } else {

                                    // appid and token are read from the top-level response, while
                                    // the other fields come from "records".
                                    Constants.liveappid = jsonObject.getString("appid");
                                    Constants.livetokenurl = jsonObject.getString("token");
                                    Constants.Stream_TYPE = object.getString("status");


                                    // coin arrives as a string and is parsed with Long.parseLong,
                                    // while level and limit are read with getLong, which also
                                    // accepts numeric strings.
                                    Constants.user = new User(object.getString("id"), object.getString("firstname"), object.getString("lastname"), object.getString("image"), object.getString("thumb"), object.getString("email"), object.getString("gender"), object.getString("diamonds"), Long.parseLong(object.getString("coin")), object.getString("uniqid"), object.getString("type"), object.getString("country"), object.getString("onlinestatus"), object.getString("uid"), object.getLong("level"), object.getLong("limit"), false);
                                    // An empty admintype is stored as "test"; any other value is
                                    // kept as given.
                                    Constants.admintag = object.getString("admintype").equals("") ? "test" : object.getString("admintype");


                                    SharedPreferences sp = getSharedPreferences("bico", Context.MODE_PRIVATE);
                                    // Both puts go through the same editor, so the single apply at
                                    // the end writes uid and apikey together in the background.
                                    SharedPreferences.Editor spsigle = sp.edit();
                                    spsigle.putString("uid", object.getString("uid"));
                                    spsigle.putString("apikey", object.getString("apikey")).apply();

                                    Log.e("test", "" + fromnotification + roomid);

                                    txtwait.setEnabled(true);
                                    txtwait.setBackgroundResource(R.drawable.yellowbackround);
                                    txtwait.setText("Continue");

                                }

                            }
                        } catch (JSONException e) {
                            // A malformed response or missing key is handled as if no account were
                            // usable: login selection when "agree" is set, otherwise the policy
                            // screen.
                            if (getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false)) {

                                startActivity(new Intent(SplashActivity.this, LoginSelectActivity.class));

                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));

                                finish();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();

                        // NoConnectionError is a subclass of NetworkError in Volley, so it is
                        // tested first to give the "Network time out" message rather than "Your
                        // network error".
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Toast.makeText(getApplicationContext(),
                                    "Network time out", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getApplicationContext(),
                                    "Auth failed", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {

                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getApplicationContext(),
                                    "Your network error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(getApplicationContext(),
                                    "Parsing error", Toast.LENGTH_LONG).show();

                        }
                        // After any toast, every error routes to login selection or policy; the
                        // stored uid in preferences is left as it is.
                        if (error != null) {
                            if (getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false)) {

                                startActivity(new Intent(SplashActivity.this, LoginSelectActivity.class));

                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));

                                finish();
                            }
                        }
                    }
                }
        ) {

            // Authorization carries devid as it stands when the request is sent, so it is either
            // the random string or the advertising id depending on whether getid's thread has
            // finished.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", devid);
                headers.put("Apikey", Constants.getKey());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);


                return params;

            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }

    /**
     * Same request, caching and error handling as getuserdata, but after caching it routes right
     * away using the same rules as show instead of enabling the Continue button.
     */
    private void getuserdata1(final String uid) {
        String URL = Constants.getBaseURL() + "User/getsplashsingle.php?uid=" + uid;
        StringRequest postRequest = new StringRequest(Request.Method.GET, URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.getBoolean("error")) {
                                JSONObject object = jsonObject.getJSONObject("records");

                                if (object.getString("type").equals("block")) {

                                    Toast.makeText(SplashActivity.this, getString(R.string.YourAccountisBlock), Toast.LENGTH_SHORT).show();


                                } else {

                                    Constants.liveappid = jsonObject.getString("appid");
                                    Constants.livetokenurl = jsonObject.getString("token");
                                    Constants.Stream_TYPE = object.getString("status");


                                    Constants.user = new User(object.getString("id"), object.getString("firstname"), object.getString("lastname"), object.getString("image"), object.getString("thumb"), object.getString("email"), object.getString("gender"), object.getString("diamonds"), Long.parseLong(object.getString("coin")), object.getString("uniqid"), object.getString("type"), object.getString("country"), object.getString("onlinestatus"), object.getString("uid"), object.getLong("level"), object.getLong("limit"), false);
                                    Constants.admintag = object.getString("admintype").equals("") ? "test" : object.getString("admintype");


                                    SharedPreferences sp = getSharedPreferences("bico", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor spsigle = sp.edit();
                                    spsigle.putString("uid", object.getString("uid"));
                                    spsigle.putString("apikey", object.getString("apikey")).apply();

                                    Log.e("test", "" + fromnotification + roomid);

                                    // Routing uses fromnotification and roomid as they are when
                                    // the response arrives, so a dynamic link resolved before then
                                    // takes effect.
                                    if (fromnotification == 1) {
                                        startActivity(new Intent(SplashActivity.this, ChatActivity.class).putExtra("roomid", roomid).putExtra("username", name).putExtra("userimg", photo).putExtra("sendid", userid).putExtra("fromfrnd", false));

                                        finish();
                                    } else if (fromnotification == 2) {

                                        getsinglelive(roomid);

                                    } else {
                                        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));

                                        finish();
                                    }

                                }

                            }
                        } catch (JSONException e) {
                            if (getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false)) {

                                startActivity(new Intent(SplashActivity.this, LoginSelectActivity.class));

                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));

                                finish();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();

                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Toast.makeText(getApplicationContext(),
                                    "Network time out", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getApplicationContext(),
                                    "Auth failed", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {

                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getApplicationContext(),
                                    "Your network error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(getApplicationContext(),
                                    "Parsing error", Toast.LENGTH_LONG).show();

                        }
                        if (error != null) {
                            if (getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false)) {

                                startActivity(new Intent(SplashActivity.this, LoginSelectActivity.class));

                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));

                                finish();
                            }
                        }
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", devid);
                headers.put("Apikey", Constants.getKey());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);


                return params;

            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }

    /**
     * The advertising-id lookup blocks, so it runs on a new thread; if any of the three caught
     * exceptions occurs, or no info is returned, devid keeps its random value.
     */
    public void getid() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SplashActivity.this);
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {

                }

                if (adInfo != null) {
                    devid = adInfo.getId();
                }

                // Constants.devid is written in both cases, with either the advertising id or the
                // random string.
                Constants.devid = devid;
            }
        }).start();

    }

}
