/*
 * Shows a screen of families: the first three records from the server fill three fixed "top"
 * slots, and every later record goes into a RecyclerView list. onResume calls getlist, whose
 * Volley response fills family1 to family3 and the users list, then has setfamilies draw the
 * slots. Tapping a slot's join label or a list row opens FamilyActivity with that Family as the
 * "obj" extra. btnjoin opens CreateFamilyActivity, first showing an interstitial ad when one has
 * been loaded. Whether that ad is loaded at all depends on the consent check in onCreate.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.FamiliesAdapater;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Family;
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamiliesActivity extends AppCompatActivity {

    /**
     * Holds only families from record index 3 onward. The adapter is built around this same list
     * object, so getlist changes it in place and then notifies the adapter rather than replacing
     * it.
     */
    ArrayList<Family> users;
    RecyclerView recyclerView;
    FamiliesAdapater mainHostLiveAdapter;

    /**
     * Slot views are numbered 1 to 3 to match family1 to family3; slot 1 shows record 0 of the
     * response.
     */
    CircleImageView img1, img2, img3;
    ImageView country1, country2, country3;
    Button btnjoin;
    TextView txtname1, txtname2, txtname3, txtmembers1, txtmembers2, txtmembers3, txtjoin1, txtjoin2, txtjoin3;
    /**
     * Reassigned by every successful getlist, so the join listeners always send the family from
     * the latest response.
     */
    Family family1, family2, family3;
    /**
     * Non-null only from a successful load until the ad reports it was shown. showInterstitial
     * reads it to choose between showing the ad and opening CreateFamilyActivity directly.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Closes this screen. The single View parameter matches the signature Android requires for
     * click handlers named in layout XML.
     */
    public void finishthis(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_families);
        btnjoin = findViewById(R.id.btnjoin);

        ConsentInformation consentInformation =
                UserMessagingPlatform.getConsentInformation(this);

        // If consent already allows ads, loading starts at once. Otherwise the consent state is
        // refreshed first, and loading waits until the form is dismissed.
        if (consentInformation.canRequestAds()) {
            initAndLoadInterstitialAds();
        } else {
            ConsentRequestParameters params = new ConsentRequestParameters
                    .Builder()
                    .build();
            consentInformation.requestConsentInfoUpdate(
                    FamiliesActivity.this,
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // The consent information state was updated; show the form if needed.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    FamiliesActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            // Checked again after dismissal because the user's
                                            // answer decides it. If ads are still not allowed,
                                            // nothing is loaded, and btnjoin goes straight to
                                            // CreateFamilyActivity.
                                            if (consentInformation.canRequestAds()) {
                                                initAndLoadInterstitialAds();
                                            }
                                        }
                                    });

                        }
                    },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        // On failure no ad is loaded, so every btnjoin tap takes
                        // showInterstitial's direct path.
                        @Override
                        public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                        }
                    });
        }


        img1 = findViewById(R.id.top1img);
        country1 = findViewById(R.id.top1country);
        img2 = findViewById(R.id.top2img);
        country2 = findViewById(R.id.top2country);
        img3 = findViewById(R.id.top3img);
        country3 = findViewById(R.id.top3country);
        txtname1 = findViewById(R.id.top1name);
        txtmembers1 = findViewById(R.id.top1members);
        txtjoin1 = findViewById(R.id.top1join);
        txtname2 = findViewById(R.id.top2name);
        txtmembers2 = findViewById(R.id.top2members);
        txtjoin2 = findViewById(R.id.top2join);
        txtname3 = findViewById(R.id.top3name);
        txtmembers3 = findViewById(R.id.top3members);
        txtjoin3 = findViewById(R.id.top3join);
        // Each label reads its familyN field when tapped, not when the listener is set, so it
        // picks up whatever the last getlist stored.
        txtjoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FamiliesActivity.this, FamilyActivity.class).putExtra("obj", family1));
            }
        });
        txtjoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FamiliesActivity.this, FamilyActivity.class).putExtra("obj", family2));
            }
        });
        txtjoin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FamiliesActivity.this, FamilyActivity.class).putExtra("obj", family3));
            }
        });


        recyclerView = findViewById(R.id.recyler);

        users = new ArrayList<>();
        mainHostLiveAdapter = new FamiliesAdapater(FamiliesActivity.this, users, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                // position indexes users, which starts at record 3, so list position 0 opens the
                // fourth family in the server response.
                startActivity(new Intent(FamiliesActivity.this, FamilyActivity.class).putExtra("obj", users.get(position)));
            }

            @Override
            public void onLongClicked(int position) {
            }
        });
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mainHostLiveAdapter);
        btnjoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap ends at CreateFamilyActivity: at once, or from the ad callbacks after
                // the ad is dismissed or fails to show.
                showInterstitial();
            }
        });
    }

    private void initAndLoadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The ad unit id comes from the interstitial_full_screen string
        // resource, and the result arrives in one of the two callbacks below.
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The callback is attached as soon as the ad arrives, so it is in place
                        // before showInterstitial can call show.
                        interstitialAdListener();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // Cleared so a later btnjoin tap skips the ad. Nothing in this class
                        // retries the load.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Must run only while mInterstitialAd is non-null. It is called from onAdLoaded, right after
     * the field is set.
     */
    public void interstitialAdListener() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                startActivity(new Intent(FamiliesActivity.this, CreateFamilyActivity.class));
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                // Opening the screen here too means a failed show still takes the user where
                // btnjoin leads.
                startActivity(new Intent(FamiliesActivity.this, CreateFamilyActivity.class));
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
        // Show the ad if it's ready, otherwise open the create family screen directly.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(FamiliesActivity.this);
        } else {
            startActivity(new Intent(FamiliesActivity.this, CreateFamilyActivity.class));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Called on first start and on every return from FamilyActivity or CreateFamilyActivity,
        // so the slots and list are rebuilt from a fresh request each time.
        getlist();
    }

    public void
    getlist() {
        // A plain GET with no query string. The server's JSON carries a boolean "error" and a
        // "records" object whose own "records" field holds the array.
        String URL = Constants.getBaseURL() + "Family/getallfamilies.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before parsing, so a parse failure leaves the list empty rather than
                // holding stale entries.
                users.clear();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The "records" object is read before the error flag is checked, so the
                    // response must carry it even when error is true; otherwise parsing fails with
                    // a JSONException.
                    boolean error = jsonObject.getBoolean("error");
                    JSONObject data = jsonObject.getJSONObject("records");
                    if (!error) {
                        JSONArray array = data.getJSONArray("records");
                        // Records 0 to 2 fill the top-three slots and only records from index 3 on
                        // go into the list. With fewer than three records, getJSONObject throws
                        // and the list stays cleared.
                        JSONObject jsonObject1 = array.getJSONObject(0);
                        JSONObject jsonObject2 = array.getJSONObject(1);
                        JSONObject jsonObject3 = array.getJSONObject(2);

                        // Each record must carry all nine keys. A missing key or a wrong type
                        // throws a JSONException and falls to the catch below.
                        family1 = new Family(jsonObject1.getInt("id"), jsonObject1.getInt("level"), jsonObject1.getInt("members"), jsonObject1.getString("name"), jsonObject1.getString("bio"), jsonObject1.getString("pic"), jsonObject1.getString("bg"), jsonObject1.getString("country"), jsonObject1.getString("admin"));
                        family2 = new Family(jsonObject2.getInt("id"), jsonObject2.getInt("level"), jsonObject2.getInt("members"), jsonObject2.getString("name"), jsonObject2.getString("bio"), jsonObject2.getString("pic"), jsonObject2.getString("bg"), jsonObject2.getString("country"), jsonObject2.getString("admin"));
                        family3 = new Family(jsonObject3.getInt("id"), jsonObject3.getInt("level"), jsonObject3.getInt("members"), jsonObject3.getString("name"), jsonObject3.getString("bio"), jsonObject3.getString("pic"), jsonObject3.getString("bg"), jsonObject3.getString("country"), jsonObject3.getString("admin"));
                        // Runs before the loop, so the three slots are drawn even if a later
                        // record fails to parse.
                        setfamilies();
                        // Every family, the top three included, is compared with the stored uid; only
                        // those from index 3 on go into the list. Once btnjoin is hidden, nothing in
                        // this class shows it again.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject4 = array.getJSONObject(i);
                            Family family = new Family(jsonObject4.getInt("id"), jsonObject4.getInt("level"), jsonObject4.getInt("members"), jsonObject4.getString("name"), jsonObject4.getString("bio"), jsonObject4.getString("pic"), jsonObject4.getString("bg"), jsonObject4.getString("country"), jsonObject4.getString("admin"));
                            // With five records, indexes 3 and 4 are added, so the list shows two
                            // rows under the three slots.
                            if (i >= 3) users.add(family);
                            // The stored uid is compared with each record's admin field, including
                            // the top three.
                            if (family.getAdmin().equals(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""))) {
                                btnjoin.setVisibility(View.GONE);
                            }
                        }
                        // Reached only when every record parsed. A failure part-way jumps to the
                        // catch, which also notifies, so the adapter shows whatever was added
                        // before it.
                        mainHostLiveAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(FamiliesActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    mainHostLiveAdapter.notifyDataSetChanged();
                    Toast.makeText(FamiliesActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure never reaches onResponse, so users keeps the entries
                // from the previous successful load.
                Toast.makeText(FamiliesActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

        };
        // First attempt times out after 20000 ms; the retry count and backoff multiplier are
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Requests go through a shared queue obtained from MySingleton, and responses are
        // delivered on the main thread, where the views above are touched.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Needs family1 to family3 non-null; it is called only after all three have been built from
     * the current response.
     */
    private void setfamilies() {
        txtname1.setText(family1.getName());
        // Appending to an empty string makes a String, so setText shows the number instead of
        // treating the int as a string resource id.
        txtmembers1.setText(family1.getMembers() + "");
        Picasso.get()
                .load(family1.getPic())
                .placeholder(R.drawable.logo)
                .into(img1);
        Picasso.get()
                .load(Constants.getBaseURL().replace("app", "mobster") + "img" + family1.getCountry().toUpperCase() + ".png")
                .placeholder(R.drawable.logo)
                .into(country1);
        txtname2.setText(family2.getName());
        txtmembers2.setText(family2.getMembers() + "");
        Picasso.get()
                .load(family2.getPic())
                .placeholder(R.drawable.logo)
                .into(img2);
        Picasso.get()
                .load(Constants.getBaseURL().replace("app", "mobster") + "img" + family2.getCountry().toUpperCase() + ".png")
                .placeholder(R.drawable.logo)
                .into(country2);
        txtname3.setText(family3.getName());
        txtmembers3.setText(family3.getMembers() + "");
        Picasso.get()
                .load(family3.getPic())
                .placeholder(R.drawable.logo)
                .into(img3);
        Picasso.get()
                .load(Constants.getBaseURL().replace("app", "mobster") + "img" + family3.getCountry().toUpperCase() + ".png")
                .placeholder(R.drawable.logo)
                .into(country3);
    }
}
