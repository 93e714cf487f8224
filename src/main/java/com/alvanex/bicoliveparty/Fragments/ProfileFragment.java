/*
 * Builds the signed-in user's profile screen: it fills the header, badges and counters from the
 * shared Constants.user and Constants.admintag, and sends taps on many rows to other activities.
 * onCreateView wires the views and click handlers, starts the consent flow that may end in loading
 * one interstitial ad, and fetches the user's family. onResume then renders the user from
 * Constants.user or, while that is still null, calls getuserdata, which stores the fetched record
 * in Constants and renders it the same way; it also refreshes the friend counts on every resume.
 * Several rows do not open their screen directly but store it in intentad and call
 * showInterstitial, so the screen opens either at once or after the ad closes or fails to show.
 * All three server calls go through the shared Volley queue in MySingleton, and a failed or
 * malformed response leaves the views as they were.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Activities.AlbumActivity;
import com.alvanex.bicoliveparty.Activities.AnaliticalActivity;
import com.alvanex.bicoliveparty.Activities.BlockUsersActivity;
import com.alvanex.bicoliveparty.Activities.CashoutRequestActivity;
import com.alvanex.bicoliveparty.Activities.CheckMyVipActivity;
import com.alvanex.bicoliveparty.Activities.ContributionActivity;
import com.alvanex.bicoliveparty.Activities.CustomerCareActivity;
import com.alvanex.bicoliveparty.Activities.EarnwithusformActivity;
import com.alvanex.bicoliveparty.Activities.EditProfileActivity;
import com.alvanex.bicoliveparty.Activities.FamiliesActivity;
import com.alvanex.bicoliveparty.Activities.FamilyActivity;
import com.alvanex.bicoliveparty.Activities.FansActivity;
import com.alvanex.bicoliveparty.Activities.GameActivity;
import com.alvanex.bicoliveparty.Activities.IncomeActivity;
import com.alvanex.bicoliveparty.Activities.LevelActivity;
import com.alvanex.bicoliveparty.Activities.MyFamiliesActivity;
import com.alvanex.bicoliveparty.Activities.RankingActivity;
import com.alvanex.bicoliveparty.Activities.SettingActivity;
import com.alvanex.bicoliveparty.Activities.SplashActivity;
import com.alvanex.bicoliveparty.Activities.StoreActivity;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.Family;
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
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no user data of its own: the user, admin tag and stream settings live in static fields on
 * Constants, which this fragment both reads and, through getuserdata, writes.
 */
public class ProfileFragment extends Fragment {
    /**
     * Animated badge view that is hidden for the king tier and made INVISIBLE for users outside
     * the tier chain; the other tiers leave it as the layout set it.
     */
    LottieAnimationView imgsuper1;
    /**
     * Family cover row; it stays as the layout set it until getlist finds a family and makes it
     * visible.
     */
    LinearLayout lrncover;
    /**
     * Created in onCreateView and used by onResume and getuserdata, both of which run only after
     * the view exists.
     */
    SVGAParser parser;
    ImageView flag;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    /**
     * txtfollow, txtfollowing and txtfrnds are filled only by getfriendscount; txtlevel1 shows the
     * same level text as txtlevel.
     */
    TextView txtlevel1, txtfollow, txtfollowing, txtfrnds;
    /**
     * Income exchange row; only the host check in onResume or getuserdata makes it visible.
     */
    LinearLayout lrnechangeincome;
    /**
     * Destination of the most recent ad-gated tap. It is written just before showInterstitial and
     * read again by the ad callbacks when the ad closes or fails, so a later tap before the ad
     * closes changes where the user lands.
     */
    Intent intentad;
    /**
     * Slides for the image slider, built once in onCreateView and not refreshed when the user
     * record arrives later.
     */
    ArrayList<SlideModel> banners;

    /**
     * Set only by a successful getlist response; while it is null, taps on lrncover do nothing.
     */
    Family family;
    /**
     * A loaded ad ready to show, or null when none has loaded, loading failed, or the ad was
     * already shown; showInterstitial uses this null check to choose between showing the ad and
     * opening the screen at once.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Badge image shared by the admin-tag switch and the host check; whichever runs last decides
     * the picture.
     */
    ImageView tag;
    private String mParam2;
    /**
     * Shows Constants.user's limit value, shortened by prettyCount.
     */
    TextView txtcont;
    ImageView imgsuper;
    CircleImageView userimg;
    TextView txtusername;
    LinearLayout lrndailytask, lrnmedalhal1;
    LinearLayout lrnconsent;
    TextView txtid, txtlevel;
    /**
     * Single target for every animated frame; each decode callback replaces its drawable, so the
     * callback that finishes last wins.
     */
    SVGAImageView svgaImageView;
    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields so they are restored with
     * the fragment if the system recreates it; onCreate reads them back.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor, in which case
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the whole screen once per view: consent and ad setup, view lookups, the album slider,
     * one click handler per row, the admin-only row, and the family fetch. User-specific text and
     * badges are not filled here; onResume does that, and it runs after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        LinearLayout lrncontribution = view.findViewById(R.id.lrncontribution);

        // Consent decides whether ads load at all. If ads may already be requested, one
        // interstitial loads at once; otherwise consent info is refreshed first and a form is
        // shown if the SDK says one is required.
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(getActivity());
        if (consentInformation.canRequestAds()) {
            initAndLoadInterstitialAds();
        } else {
            // Default parameters: no test device or debug geography settings are passed to the
            // consent request.
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .build();
            // Asynchronous; the success listener runs later, so the view lookups below go ahead
            // while consent is still being settled.
            consentInformation.requestConsentInfoUpdate(getActivity(),
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // The consent information state was updated.
                            // You are now ready to check if a form is available.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    getActivity(),
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        // Runs whether the form was shown and closed or was not
                                        // needed; formError is not checked, and the ad loads only
                                        // if canRequestAds now allows it.
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            // Consent has been gathered; load ads if they may be requested.
                                            if (consentInformation.canRequestAds()) {
                                                initAndLoadInterstitialAds();
                                            }
                                        }
                                    }
                            );
                        }
                    },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        // If the consent update fails, no ad is loaded here, so every ad-gated row
                        // opens its screen directly.
                        @Override
                        public void onConsentInfoUpdateFailure(FormError formError) {
                        }
                    });


        }
        // lrnmedalhal1 is bound to R.id.lrnmedalhall1 and lrnmedalhall further down to
        // R.id.lrnmedalhall; they are two different rows with different handlers.
        lrndailytask = view.findViewById(R.id.lrndailytask);
        lrnmedalhal1 = view.findViewById(R.id.lrnmedalhall1);
        lrncover = view.findViewById(R.id.lrncover);
        LinearLayout lrnblock = view.findViewById(R.id.lrnblock);
        LinearLayout lrnfollowers = view.findViewById(R.id.lrnfollowers);
        LinearLayout lrnfollowing = view.findViewById(R.id.lrnfollowing);
        LinearLayout lrnfriends = view.findViewById(R.id.lrnfriends);
        LinearLayout lrnsetting = view.findViewById(R.id.lrnsetting);
        LinearLayout lrnrich = view.findViewById(R.id.lrnrich);
        ImageView gamebanner = view.findViewById(R.id.gamebanner);
        LinearLayout lrnstore = view.findViewById(R.id.lrnstore);
        LinearLayout lrnmedalhall = view.findViewById(R.id.lrnmedalhall);
        ImageView setting = view.findViewById(R.id.setting);
        TextView txtgotolevel = view.findViewById(R.id.txtgotolevel);
         lrnconsent = view.findViewById(R.id.lrnconsent);
        // Lets the user reopen the consent choices at any time; the dismiss callback does nothing,
        // so a changed choice takes effect only when this view is next created.
        lrnconsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMessagingPlatform.showPrivacyOptionsForm(
                        getActivity(),
                        new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(@Nullable FormError formError) {

                            }
                        }
                );

            }
        });

        // The privacy status is read once, when the view is built; if the consent update above
        // finishes later with a changed status, this row does not update until the view is
        // recreated.
        if (consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            lrnconsent.setVisibility(View.VISIBLE);

        }




        // Parses SVGA animation files from the app's assets; onResume and getuserdata use it for
        // the tier and admin frames.
        parser = new SVGAParser(getActivity());

        svgaImageView = view.findViewById(R.id.officialdeco);
        tag = view.findViewById(R.id.tag);
        txtcont = view.findViewById(R.id.txtgroupscount);
        imgsuper = view.findViewById(R.id.supr);
        imgsuper1 = view.findViewById(R.id.supr1);
        userimg = view.findViewById(R.id.userimg);
        txtusername = view.findViewById(R.id.txtusername);
        txtid = view.findViewById(R.id.txtid);
        txtlevel = view.findViewById(R.id.txtlevel1);
        txtlevel1 = view.findViewById(R.id.txtlevel2);
        ImageView txtcopy = view.findViewById(R.id.txtcopy);
        txtfollowing = view.findViewById(R.id.txtfollowing);
        txtfollow = view.findViewById(R.id.txtfollow);
        txtfrnds = view.findViewById(R.id.txtfrnds);

        flag = view.findViewById(R.id.flag);


        // Slide order: the user's thumbnail first, when Constants.user is already known, then six
        // album thumbnails.
        banners = new ArrayList<>();
        if(Constants.user != null){
            banners.add(new SlideModel(Constants.user.getThumb(), ScaleTypes.CENTER_CROP));
        }


        // Each album slide is built from the stored uid plus a digit from 1 to 6; for a uid U the
        // first one is baseURL + "images/album/U1_thumb.png". With no stored uid the empty default
        // gives names like "1_thumb.png".
        banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "") + "1_thumb.png", ScaleTypes.CENTER_CROP));
        banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "") + "2_thumb.png", ScaleTypes.CENTER_CROP));
        banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "") + "3_thumb.png", ScaleTypes.CENTER_CROP));
        banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "") + "4_thumb.png", ScaleTypes.CENTER_CROP));
        banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "") + "5_thumb.png", ScaleTypes.CENTER_CROP));
        banners.add(new SlideModel(Constants.getBaseURL() + "images/album/" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "") + "6_thumb.png", ScaleTypes.CENTER_CROP));


        ImageSlider imageSlider = view.findViewById(R.id.image_slider);
        // The slider gets the list as it stands now, so a user record fetched later adds no
        // thumbnail slide until the view is recreated.
        imageSlider.setImageList(banners);
        // Advances every 2000 ms, that is every 2 seconds.
        imageSlider.startSliding(2000);
        // Ad-gated row: the target is stored first because showInterstitial may defer the
        // navigation to the ad callbacks.
        gamebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentad = new Intent(getActivity(), GameActivity.class);
                showInterstitial();
            }
        });
        txtcopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constants.user is read at tap time; a tap before it is set is ignored. The same
                // holds for the contribution and income rows.
                if (Constants.user != null) {
                    copyToClipboard(Constants.user.getUniqid());
                }
            }
        });
        // lrnmedalhal1 and lrndailytask both only show a toast and open no screen.
        lrnmedalhal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "This feature coming soon", Toast.LENGTH_SHORT).show();
            }
        });
        lrndailytask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "This feature coming soon", Toast.LENGTH_SHORT).show();
            }
        });

        ImageView lrnfamily = view.findViewById(R.id.lrnfamily);
        ImageView lrnvip = view.findViewById(R.id.lrnvip);
        LinearLayout lrnlive = view.findViewById(R.id.lrnlive);
        LinearLayout lrnincome = view.findViewById(R.id.lrnincome);
        LinearLayout lrnagencies = view.findViewById(R.id.lrnagencies);
        lrnechangeincome = view.findViewById(R.id.lrnechangeincome);
        ImageView invite = view.findViewById(R.id.invite);
        LinearLayout support = view.findViewById(R.id.support);
        // Opens the family screen with the Family parsed by getlist as the "obj" extra; taps
        // before that response arrives, or when it found no family, do nothing.
        lrncover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (family != null) {
                    startActivity(new Intent(getActivity(), FamilyActivity.class).putExtra("obj", family));
                }
            }
        });

        ImageView imgalbm = view.findViewById(R.id.imgalbm);
        ImageView imagalbum1 = view.findViewById(R.id.imgalbm1);
        // Both the album header image and the setting icon below open EditProfileActivity; the
        // second album image opens AlbumActivity instead.
        imgalbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
            }
        });
        imagalbum1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AlbumActivity.class));
            }
        });
        // Ad-gated like the game banner; the row itself is visible only for host users, as set in
        // onResume or getuserdata.
        lrnechangeincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentad = new Intent(getActivity(), IncomeActivity.class);
                showInterstitial();
            }

        });

        lrnrich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentad = new Intent(getActivity(), RankingActivity.class);
                showInterstitial();

            }
        });
        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentad = new Intent(getActivity(), CustomerCareActivity.class);
                showInterstitial();

            }
        });
        // Passes the Firebase id under the key "id", while the income row below passes the same
        // value under "uid"; each target screen reads its own key.
        lrncontribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.user != null) {
                    startActivity(new Intent(getActivity(), ContributionActivity.class).putExtra("id", Constants.user.getFirebaseid()));
                }
            }
        });
        lrnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BlockUsersActivity.class));
            }
        });
        // Builds a plain-text share message containing a store link made from this app's package
        // name and opens the system chooser.
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception, such as the activity being detached so getActivity returns null,
                // is caught and the tap does nothing.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bico Live Party");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }

            }
        });
        lrnagencies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentad = new Intent(getActivity(), MyFamiliesActivity.class);
                showInterstitial();
            }
        });
        // Despite its id, this row opens CashoutRequestActivity, with no ad in between.
        lrnmedalhall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), CashoutRequestActivity.class));
            }
        });
        lrnincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.user != null) {
                    startActivity(new Intent(getActivity(), AnaliticalActivity.class).putExtra("uid", Constants.user.getFirebaseid()));
                }
            }
        });

        // The friends, following and followers rows all open FansActivity and differ only in the
        // "idd" extra: 1, 2 and 3 in that order.
        lrnfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("idd", 1));
            }
        });

        lrnfollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("idd", 2));
            }
        });
        lrnfollowers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("idd", 3));
            }
        });
        // Ad-gated, as are the VIP, store, live, ranking, support, agencies and income exchange
        // rows; the remaining rows open their screen directly.
        lrnfamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentad = new Intent(getActivity(), FamiliesActivity.class);
                showInterstitial();
            }
        });
        lrnvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentad = new Intent(getActivity(), CheckMyVipActivity.class);
                showInterstitial();
            }
        });
        txtgotolevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LevelActivity.class));
            }
        });
        lrnstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentad = new Intent(getActivity(), StoreActivity.class);
                showInterstitial();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
            }
        });

        lrnsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });

        lrnlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentad = new Intent(getActivity(), EarnwithusformActivity.class);
                showInterstitial();
            }
        });
        // Shows the agencies row only when the tag is exactly "Admin"; "Super Admin" and every
        // other tag leave it as the layout set it.
        if (Constants.admintag.equals("Admin")) {
            lrnagencies.setVisibility(View.VISIBLE);

        }

        // Fetched once per view, unlike the friend counts, which are fetched on every resume.
        getlist();

        return view;
    }

    /**
     * Puts the id on the primary clip as plain text; "nonsense_data" is only the clip's label, not
     * the copied text. The toast uses the IDCopied string resource.
     */
    public void copyToClipboard(String idd) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("nonsense_data", idd);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), getString(R.string.IDCopied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shortens a count to one decimal and a suffix once it reaches 1000. The digit count comes
     * from floor(log10): 1234567 gives value 6 and base 2, so 1234567 / 10^6 = 1.23 and the result
     * is "1.2M"; 1000 gives exactly 3 and "1.0k". Below 1000, value is under 3 and the number is
     * printed with grouping, so 999 stays "999". Zero gives negative infinity and a negative
     * value, and a negative input gives NaN cast to 0, so both take the grouping branch.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // value >= 3 means base is at least 1, so the space at index 0 is never chosen; the
        // largest long, about 9.2e18, gives base 6 and the 'E' suffix, so base < suffix.length
        // holds for every long.
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    /**
     * Re-renders on every return to the screen. With Constants.user already cached it fills the
     * views at once; otherwise it fetches the record, and getuserdata renders the same fields from
     * its callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.user != null) {
            // Flag URL: the base URL with every "app" replaced by "mobster", then "img", the
            // country upper-cased and ".png"; a country of "ab" loads imgAB.png. The placeholder
            // and the error image are the same empty drawable.
            Picasso.get().load(Constants.getBaseURL().replace("app", "mobster") + "img" + Constants.user.getCountry().toUpperCase() + ".png").placeholder(R.drawable.empty).error(R.drawable.empty).into(flag);
            // Both caches are bypassed, so the thumbnail is downloaded again on every resume
            // instead of coming from Picasso's cache.
            Picasso.get().load(Constants.user.getThumb()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.call).into(userimg);
            txtid.setText("ID : " + Constants.user.getUniqid());
            // txtlevel and txtlevel1 get identical text, "Lv" followed by the level, e.g. "Lv12".
            txtlevel.setText("Lv" + Constants.user.getLevel());
            txtlevel1.setText("Lv" + Constants.user.getLevel());
            txtusername.setText(Constants.user.getFirstname());
            txtcont.setText("" + prettyCount(Constants.user.getLimit()));
            // Tier chain on the user type: the first prefix that matches wins, each tier hides
            // imgsuper and loads its own frame into svgaImageView, and only a type that matches no
            // prefix reaches the admin-tag switch.
            if (Constants.user.getType().startsWith("knight")) {
                imgsuper.setVisibility(View.GONE);
                // Decoding is asynchronous: the view is made visible right away and gets its
                // drawable only when onComplete runs; if decoding fails, onError does nothing and
                // the view keeps whatever drawable it had.
                parser.decodeFromAssets("vip1frame.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
                svgaImageView.setVisibility(View.VISIBLE);

                imgsuper.setImageResource(R.drawable.tajknight);

            } else if (Constants.user.getType().startsWith("viscount")) {
                imgsuper.setVisibility(View.GONE);
                parser.decodeFromAssets("vip2frame.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
                svgaImageView.setVisibility(View.VISIBLE);
            } else if (Constants.user.getType().startsWith("count")) {
                imgsuper.setVisibility(View.GONE);
                parser.decodeFromAssets("vip3frame.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
                svgaImageView.setVisibility(View.VISIBLE);
            } else if (Constants.user.getType().startsWith("mar")) {
                imgsuper.setVisibility(View.GONE);
                parser.decodeFromAssets("vip4frame.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
                svgaImageView.setVisibility(View.VISIBLE);
            } else if (Constants.user.getType().startsWith("king")) {
                imgsuper1.setVisibility(View.GONE);
                imgsuper.setVisibility(View.GONE);
                parser.decodeFromAssets("vip5frame.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
                svgaImageView.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE, so both badge views keep their space in the layout
                // for users outside the tiers.
                imgsuper.setVisibility(View.INVISIBLE);
                imgsuper1.setVisibility(View.INVISIBLE);
                // Matched against exact strings; any other tag, including "test" written by
                // getuserdata for an empty admin type, matches no case and leaves the frame and
                // tag unchanged.
                switch (Constants.admintag) {
                     case "Super Admin":{
                         parser.decodeFromAssets("superadmin.svga", new SVGAParser.ParseCompletion() {
                             @Override
                             public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                 SVGADrawable drawable = new SVGADrawable(videoItem);
                                 svgaImageView.setImageDrawable(drawable);
                                 svgaImageView.startAnimation();
                             }

                             @Override
                             public void onError() {

                             }
                         }, null);
                         svgaImageView.setVisibility(View.VISIBLE);
                         tag.setVisibility(View.VISIBLE);
                         tag.setImageResource(R.drawable.superadmintag);
                        break;
                    }
                    case "Admin":{
                        parser.decodeFromAssets("admin.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.startAnimation();
                            }

                            @Override
                            public void onError() {

                            }
                        }, null);
                        svgaImageView.setVisibility(View.VISIBLE);
                        tag.setVisibility(View.VISIBLE);
                        tag.setImageResource(R.drawable.admintag);
                        break;
                    }
                    case "Topup":{

                        parser.decodeFromAssets("coinseller.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.startAnimation();
                            }

                            @Override
                            public void onError() {

                            }
                        }, null);
                        svgaImageView.setVisibility(View.VISIBLE);
                        tag.setVisibility(View.VISIBLE);
                        tag.setImageResource(R.drawable.coinseller);
                        break;
                    }
                    // Agency gets only the tag image, with no animated frame.
                    case "Agency":{
                        tag.setVisibility(View.VISIBLE);
                        tag.setImageResource(R.drawable.agencytag);

                        break;

                    }
                }

            }
            // Checked after the tier chain and the switch, so for a type ending in "host" the host
            // tag replaces any admin tag set just above, and the income exchange row is shown.
            if (Constants.user.getType().endsWith("host")) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.hosttag);
                lrnechangeincome.setVisibility(View.VISIBLE);
            }
        } else {
            // With no cached user, fetches the record for the uid stored in the "bico"
            // preferences, or for an empty uid if none was saved.
            getuserdata(getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", ""));
        }

        // Runs on every resume, whichever branch was taken above.
        getfriendscount();
    }

    /**
     * Fetches the single user record and either sends a blocked user back to the splash screen or
     * stores the record, stream settings and admin tag in Constants and renders them. Its
     * rendering repeats onResume's field for field, so a change to one must be made to the other
     * as well.
     */
    private void getuserdata(final String uid) {
        // For a GET request Volley sends no body, so the uid reaches the server only through this
        // query string; the getParams map below is not sent.
        String urlshort_url = Constants.getBaseURL() + "User/getsplashsingle.php?uid=" + uid;
        StringRequest sr = new StringRequest(Request.Method.GET, urlshort_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A response that is not valid JSON, or lacks any key read below, jumps to the
                // empty catch; Constants.user then stays null, so the next onResume fetches again.
                try {

                    JSONObject mainObj = new JSONObject(response);
                    // The server reports success with "error" set to false; any other value skips
                    // the whole body and nothing changes.
                    if (mainObj.getBoolean("error") == false) {
                        JSONObject jsonarray = mainObj.getJSONObject("records");


                        // A type of exactly "block" ends the session here: nothing is stored, and
                        // the task is replaced by a fresh splash screen.
                        if (jsonarray.getString("type").equals("block")) {


                            Constants.livehost = 0;
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // task, this one included, before SplashActivity starts.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // appid and token are read from the top-level object, not from
                            // records.
                            Constants.liveappid = mainObj.getString("appid");
                            Constants.livetokenurl = mainObj.getString("token");

                            Constants.Stream_TYPE = jsonarray.getString("status");
                            // Every field is read as a string except level and limit, which use
                            // getLong; coin arrives as a string and is parsed with Long.parseLong.
                            Constants.user = new User(jsonarray.getString("id"), jsonarray.getString("firstname"), jsonarray.getString("lastname"), jsonarray.getString("image"), jsonarray.getString("thumb"), jsonarray.getString("email"), jsonarray.getString("gender"), jsonarray.getString("diamonds"), Long.parseLong(jsonarray.getString("coin")), jsonarray.getString("uniqid"), jsonarray.getString("type"), jsonarray.getString("country"), jsonarray.getString("onlinestatus"), jsonarray.getString("uid"), jsonarray.getLong("level"), jsonarray.getLong("limit"), false);
                            // An empty admintype becomes "test", which matches no case in the
                            // switch below, so such users get no admin frame or tag.
                            Constants.admintag = jsonarray.getString("admintype").equals("") ? "test" : jsonarray.getString("admintype");
                            // Same rendering as in onResume, now with the freshly stored user.
                            Picasso.get().load(Constants.getBaseURL().replace("app", "mobster") + "img" + Constants.user.getCountry().toUpperCase() + ".png").placeholder(R.drawable.empty).error(R.drawable.empty).into(flag);
                            Picasso.get().load(Constants.user.getThumb()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.call).into(userimg);
                            txtid.setText("ID : " + Constants.user.getUniqid());
                            txtlevel.setText("Lv" + Constants.user.getLevel());
                            txtlevel1.setText("Lv" + Constants.user.getLevel());

                            txtusername.setText(Constants.user.getFirstname());
                            txtcont.setText("" + prettyCount(Constants.user.getLimit()));

                            // Same tier chain and prefixes as in onResume, in the same order.
                            if (Constants.user.getType().startsWith("knight")) {
                                imgsuper.setVisibility(View.GONE);
                                parser.decodeFromAssets("vip1frame.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.startAnimation();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, null);
                                svgaImageView.setVisibility(View.VISIBLE);

                                imgsuper.setImageResource(R.drawable.tajknight);

                            } else if (Constants.user.getType().startsWith("viscount")) {
                                imgsuper.setVisibility(View.GONE);
                                parser.decodeFromAssets("vip2frame.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.startAnimation();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, null);
                                svgaImageView.setVisibility(View.VISIBLE);

                            } else if (Constants.user.getType().startsWith("count")) {
                                imgsuper.setVisibility(View.GONE);
                                parser.decodeFromAssets("vip3frame.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.startAnimation();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, null);
                                svgaImageView.setVisibility(View.VISIBLE);

                            } else if (Constants.user.getType().startsWith("mar")) {
                                imgsuper.setVisibility(View.GONE);
                                parser.decodeFromAssets("vip4frame.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.startAnimation();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, null);
                                svgaImageView.setVisibility(View.VISIBLE);

                            } else if (Constants.user.getType().startsWith("king")) {
                                imgsuper1.setVisibility(View.GONE);
                                imgsuper.setVisibility(View.GONE);
                                parser.decodeFromAssets("vip5frame.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.startAnimation();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, null);
                                svgaImageView.setVisibility(View.VISIBLE);

                            } else {
                                imgsuper.setVisibility(View.INVISIBLE);
                                imgsuper1.setVisibility(View.INVISIBLE);
                                switch (Constants.admintag) {
                                    case "Super Admin": {
                                        parser.decodeFromAssets("superadmin.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                svgaImageView.setImageDrawable(drawable);
                                                svgaImageView.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        svgaImageView.setVisibility(View.VISIBLE);
                                        tag.setVisibility(View.VISIBLE);
                                        tag.setImageResource(R.drawable.superadmintag);

                                        break;
                                    }
                                    case "Admin": {

                                        parser.decodeFromAssets("admin.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                svgaImageView.setImageDrawable(drawable);
                                                svgaImageView.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        svgaImageView.setVisibility(View.VISIBLE);
                                        tag.setVisibility(View.VISIBLE);
                                        tag.setImageResource(R.drawable.admintag);

                                        break;
                                    }
                                    case "Topup": {

                                        parser.decodeFromAssets("coinseller.svga", new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                                svgaImageView.setImageDrawable(drawable);
                                                svgaImageView.startAnimation();
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        }, null);
                                        svgaImageView.setVisibility(View.VISIBLE);

                                        tag.setVisibility(View.VISIBLE);
                                        tag.setImageResource(R.drawable.coinseller);

                                        break;
                                    }
                                    case "Agency": {

                                        tag.setVisibility(View.VISIBLE);
                                        tag.setImageResource(R.drawable.agencytag);

                                        break;

                                    }
                                }
                            }
                            if (Constants.user.getType().endsWith("host")) {
                                tag.setVisibility(View.VISIBLE);
                                tag.setImageResource(R.drawable.hosttag);
                                lrnechangeincome.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                } catch (JSONException e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The stack trace is printed; the branches by error type do nothing, so every
                // failure leaves the screen unrendered until the next resume retries.
                error.printStackTrace();
                if (error instanceof TimeoutError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {
            // Sends the key from Constants.getKey in an "Apikey" header; the other two requests in
            // this class send no such header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("Apikey", Constants.getKey());

                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("uid", uid);

                return params;
            }
        };
        // DefaultRetryPolicy allows two attempts: the first times out after 20 s, and the single
        // retry grows the timeout by the multiplier 1.0, so it gets 40 s.
        int socketTimeout = 20000;//20 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        sr.setRetryPolicy(policy);
        // Queued on the app-wide queue from MySingleton; the listener runs later on the main
        // thread, possibly after the user has left this screen.
        MySingleton.getInstance(getActivity()).addToRequestQueue(sr);

    }

    /**
     * Posts to the friend-count endpoint with the stored uid in the query string and writes three
     * counts into the header; the POST body is an empty map.
     */
    public void getfriendscount() {
        String urlshort_url = Constants.getBaseURL() + "Friend/countfriends.php?uid=" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        StringRequest sr = new StringRequest(Request.Method.POST, urlshort_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject mainObj = new JSONObject(response);
                    // Counts are read with getInt, so a missing key or non-numeric value lands in
                    // the catch and all three texts stay as before, even if some were already set.
                    if (mainObj.getBoolean("error") == false) {

                        // txtfollow gets "follows", txtfrnds gets "friends" and txtfollowing gets
                        // "following".
                        txtfollow.setText("" + mainObj.getInt("follows"));
                        txtfrnds.setText("" + mainObj.getInt("friends"));
                        txtfollowing.setText("" + mainObj.getInt("following"));


                    }

                } catch (JSONException e) {

                }

            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, leaving the counts from the previous resume or the
            // layout's default.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        // Same policy as getuserdata: two attempts, 20 s and then 40 s.
        int socketTimeout = 20000;//20 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        sr.setRetryPolicy(policy);
        MySingleton.getInstance(getActivity()).addToRequestQueue(sr);

    }

    /**
     * Fetches the user's family once per view and, if one exists, keeps it in family for the cover
     * tap and shows the cover row.
     */
    public void getlist() {
        String urlshort_url = Constants.getBaseURL() + "Family/getmyfamily.php?uid=" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        StringRequest sr = new StringRequest(Request.Method.GET, urlshort_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject mainObj = new JSONObject(response);
                    if (mainObj.getBoolean("error") == false) {

                        JSONObject records = mainObj.getJSONObject("records");
                        // The family list sits at records.records; only its first entry is used.
                        // An empty array makes getJSONObject(0) throw, the catch swallows it, and
                        // family stays null with the cover row unchanged.
                        JSONObject values1 = records.getJSONArray("records").getJSONObject(0);

                        // Numeric fields are read with getInt and the rest as strings; a missing
                        // key leaves family null and the cover row unchanged.
                        family = new Family(values1.getInt("id"), values1.getInt("level"), values1.getInt("members"),
                                values1.getString("name"), values1.getString("bio"), values1.getString("pic"), values1.getString("bg"),
                                values1.getString("country"), values1.getString("admin"));
                        // Shown only after family is set, so a visible cover row always has a
                        // Family for its click handler.
                        lrncover.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        int socketTimeout = 20000;//20 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        sr.setRetryPolicy(policy);
        MySingleton.getInstance(getActivity()).addToRequestQueue(sr);

    }

    /**
     * Loads one interstitial using the ad unit id from the interstitial_full_screen string
     * resource. On success the ad is stored and its callbacks are attached; on failure the field
     * is cleared, so showInterstitial opens screens directly. It is called only from the consent
     * flow in onCreateView, so once an ad is used, no new one loads until the view is created
     * again.
     */
    private void initAndLoadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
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

    /**
     * Attaches the full-screen callbacks to the ad just stored in mInterstitialAd; it must be
     * called only while that field is non-null, which onAdLoaded guarantees. Both the close and
     * the show-failure paths start intentad, so the tapped screen opens either way.
     */
    public void interstitialAdListener() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Reads intentad now, when the ad closes, not when the tap happened.
                startActivity(intentad);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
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

    /**
     * Used by every ad-gated row after it sets intentad. When an ad is shown, the navigation does
     * not happen here but in the callbacks from interstitialAdListener.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise open the target screen directly.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        } else {
            startActivity(intentad);
        }
    }
}
