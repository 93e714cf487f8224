/*
 * Shows a bottom sheet ranking who sent gifts to one user, in Today, Weekly and Monthly tabs.
 * getgiftinglist fetches the user's received gifts over Volley and prices each record's gift name
 * in coins: a fixed switch, a flat rate for names ending in "Flag", or the lucky-gift table that
 * iniluckygiftlist fills. Coins are summed per sender into three lists, with isnow deciding
 * whether a record's time falls in the current day, week or month. Each list is sorted by total,
 * highest first, and wrapped in an InnerContributionFragment. The three pages are then bound to
 * the ViewPager and TabLayout.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.CountryPagerAdapter;
import com.alvanex.bicoliveparty.Adapter.GiftingAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.GiftModal;
import com.alvanex.bicoliveparty.Modal.Gifting;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bottom sheet dialog. Its state is rebuilt from the server on each successful response, not
 * kept across requests.
 */
public class ContributionFragment extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_ID = "id";
    private String mParam1;
    private String mParam2;
    private String mParamId;
    ViewPager viewPager;
    CountryPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    RecyclerView recylergifting;
    GiftingAdapter giftingAdapter;
    ProgressBar progressbargifting;
    TextView tvError;
    ArrayList<Gifting> giftings = new ArrayList<>();
    /**
     * Per-period rankings, each holding at most one entry per sender uid. An entry's gift field
     * holds that sender's coin total as a decimal string, not a gift name.
     */
    ArrayList<Gifting> giftingsDaily = new ArrayList<>();
    ArrayList<Gifting> giftingsWeekly = new ArrayList<>();
    ArrayList<Gifting> giftingsMonthly = new ArrayList<>();
    /**
     * Pages for the pager, in tab order: daily, weekly, monthly. The list is cleared and refilled
     * on each response.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Name-to-coin table for lucky gifts, read by checkfromlist. It is filled by iniluckygiftlist.
     */
    ArrayList<GiftModal> PremiumGiftslucky = new ArrayList<>();

    public ContributionFragment() {
        // Required empty public constructor
    }

    public static ContributionFragment newInstance(String param1, String param2) {
        ContributionFragment fragment = new ContributionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the id under ARG_ID, which is the key onCreate reads. The id becomes the uid sent to
     * the server.
     */
    public static ContributionFragment newInstance(String id) {
        ContributionFragment fragment = new ContributionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParamId stays null, and that null is what gets logged and sent as the
        // uid.
        if (getArguments() != null) {
            mParamId = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contribution, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        tvError = view.findViewById(R.id.tvError);
        recylergifting = view.findViewById(R.id.recylergifting);
        progressbargifting = view.findViewById(R.id.progiftingprogress);
        recylergifting.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both click callbacks are empty, so taps on rows do nothing.
        giftingAdapter = new GiftingAdapter(getContext(), giftings, new ItemClickListnere1() {

            @Override
            public void onPositionClicked(View view, int position) {

            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        Log.e("userId", mParamId);
        // Starts the asynchronous fetch. The lucky table filled on the next line is read only when
        // the response is parsed.
        getgiftinglist(mParamId);
        iniluckygiftlist();
        return view;
    }

    /**
     * Each call appends the full set again. checkfromlist returns the first match, so repeated
     * entries don't change any price.
     */
    public void iniluckygiftlist(){
        PremiumGiftslucky.add(new GiftModal("Lucky Flower", R.drawable.luckyflower, 1, "luckyflower.json"));
        // Lucky Bag is priced at 0 coins, so its records add nothing to a sender's total.
        PremiumGiftslucky.add(new GiftModal("Lucky Bag", R.drawable.luckybgbtn, 0, "luckybox.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Box", R.drawable.luckybox, 1, "luckybox.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Heart", R.drawable.luckyheart, 1, "luckyheart.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Demon", R.drawable.luckydemon, 1, "luckydemon.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Coins", R.drawable.luckycoinbox, 1, "luckycoinbox.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Pot", R.drawable.luckypot, 1, "luckygudluck.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Gullak", R.drawable.luckydullak, 2, "luckygudluck.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Eyes", R.drawable.luckyeyes, 2, "luckygirll.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky king", R.drawable.luckyking, 5, "luckyking.json"));
        PremiumGiftslucky.add(new GiftModal("Lucky Man", R.drawable.luckybaba, 10, "luckyold.json"));

    }

    /**
     * Linear scan with an exact, case-sensitive name match. It returns 0 when no entry matches, so
     * an unknown lucky gift counts as 0 coins.
     */
    int checkfromlist(String name){
        for (int x = 0; x<PremiumGiftslucky.size(); x++){
            if (PremiumGiftslucky.get(x).getName().equals(name)){
                return  PremiumGiftslucky.get(x).getCoin();
            }
        }
        return 0;
    }

    /**
     * Whether time, as Date.toString() writes it, falls in the current period that pattern names:
     * "yyyyDDD" the day, "YYYYww" the week (as the device's locale counts weeks), "yyyyMM" the month.
     */
    boolean isnow(String time, String pattern) {
        try {
            // Parses Date.toString() style text, such as "Tue Mar 05 14:20:00 GMT" plus the year.
            // Locale.ENGLISH is needed because the day and month names are English.
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH).parse(time);
            // Uses the device's default locale and time zone. Both dates are therefore bucketed by
            // the device's calendar, not the sender's.
            SimpleDateFormat period = new SimpleDateFormat(pattern);
            // Equal period keys mean the same period. With "yyyyMM", for example, any two times in
            // the same month of the same year give the same six-digit key.
            return period.format(date).equals(period.format(new Date()));
        } catch (ParseException e) {
            // Unparseable text is treated as outside every period, so the record is not counted.
            return false;
        }
    }

    /**
     * Fetches every gift received by uid, sums the coins per sender into the three period lists,
     * and then builds the tabs.
     */
    public void getgiftinglist(String uid) {
        // Hidden again in both the success and error callbacks.
        progressbargifting.setVisibility(View.VISIBLE);
        // The uid goes into the query string exactly as given.
        String url = Constants.getBaseURL() + "Gifting/getreceivergifting.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The lists are cleared before parsing, so each response replaces earlier results
                // instead of adding to them. giftings is cleared but not filled here.
                giftings.clear();
                giftingsDaily.clear();
                giftingsWeekly.clear();
                giftingsMonthly.clear();
                fragments.clear();
                // Hidden before parsing, so it is gone even if the JSON turns out to be malformed.
                progressbargifting.setVisibility(View.GONE);
                try {
                    JSONObject root = new JSONObject(response);
                    // Expected shape: {"error":false,"records":{"records":[...]}}. A missing key
                    // throws JSONException and skips the rest of parsing.
                    boolean error = root.getBoolean("error");
                    if (!error) {
                        JSONObject object = root.getJSONObject("records");
                        JSONArray array = object.getJSONArray("records");
                        for (int x = 0; x < array.length(); x++) {
                            final String giftId = array.getJSONObject(x).getString("giftid");
                            final String name = array.getJSONObject(x).getString("name");
                            final String thumb = array.getJSONObject(x).getString("thumb");
                            final String level = array.getJSONObject(x).getString("level");
                            final String gift = array.getJSONObject(x).getString("gift");
                            final String time = array.getJSONObject(x).getString("time");
                            final String uniqId = array.getJSONObject(x).getString("uniqid");
                            // Concatenating with the empty string turns the value into a String.
                            // The value is passed through to each Gifting unchanged.
                            final String Roomtype = "" + array.getJSONObject(x).getString("type");
                            // This uid is the sender and is used as the grouping key. It shadows
                            // the method parameter uid, which is the receiver.
                            final String uid = array.getJSONObject(x).getString("uid");


                            // Names not listed in the switch stay at 0 coins.
                            long coins = 0;
                            switch (gift) {
                                case "Bell":
                                    coins = 1;
                                    break;
                                case "Heart":
                                    coins = 5;
                                    break;
                                case "Flower":
                                    coins = 10;
                                    break;
                                case "Cat":
                                    coins = 20;
                                    break;
                                case "Love Emoji":
                                    coins = 50;
                                    break;
                                case "Monkey":
                                    coins = 200;
                                    break;
                                case "Apple Juice":
                                    coins = 200;
                                    break;
                                case "Angry Mood":
                                    coins = 300;
                                    break;
                                case "Magician":
                                    coins = 500;
                                    break;
                                case "Red Sparrow":
                                    coins = 500;
                                    break;
                                case "Ice Cream":
                                    coins = 1000;
                                    break;
                                case "Celebration":
                                    coins = 1000;
                                    break;
                                case "Red Hearts":
                                    coins = 2000;
                                    break;
                                case "Mr Bico":
                                    coins = 2000;
                                    break;
                                case "For You":
                                    coins = 5000;
                                    break;
                                case "Purpose":
                                    coins = 5000;
                                    break;
                                case "Cute Cat":
                                    coins = 3000;
                                    break;
                                case "Love Birds":
                                    coins = 10000;
                                    break;
                                case "Happy Birthday":
                                    coins = 20000;
                                    break;
                                case "Enjoy":
                                    coins = 50000;
                                    break;
                                case "Love":
                                    coins = 30000;
                                    break;
                            }
                            // Applied after the switch. Any name ending in "Flag" is priced at
                            // 1000. Names starting with "Lucky" are not in the switch and get
                            // their price from the lucky table, for example "Lucky Man" at 10.
                            if (gift.endsWith("Flag")){
                                coins =1000;
                            }else if (gift.startsWith("Lucky")){
                                coins = checkfromlist(gift);
                            }
                            // Each list holds at most one entry per sender. A record from the
                            // tab's period adds its coins to that sender's entry, or creates it.
                            int index = -1;
                            for (int y = 0; y < giftingsDaily.size(); y++) {
                                if (giftingsDaily.get(y).getUid().equals(uid)) {
                                    index = y;
                                    break;
                                }
                            }
                            // Example: a sender sends a Heart (5) and a Flower (10) today. The
                            // first record finds no entry, so the else branch adds one with "5".
                            // The second finds that entry and it becomes "15". A record from
                            // another day matches neither branch and is skipped.
                            if (index != -1 && isnow(time, "yyyyDDD")) {
                                long value = coins + Long.parseLong(giftingsDaily.get(index).getGift());
                                giftingsDaily.get(index).setGift("" + value);
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                // The pattern follows Date.toString() output, in English. A time
                                // that fails to parse adds no entry for this sender here; the
                                // exception is logged.
                                SimpleDateFormat parser = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
                                try {
                                    Date date = parser.parse(time);
                                    // Date.getDay() gives the weekday, from 0 for Sunday to 6 for
                                    // Saturday. It is only logged.
                                    Log.e("contributionTime", "" + date.getDay());
                                    if (isnow(time, "yyyyDDD")) {
                                        giftingsDaily.add(new Gifting(giftId, name, thumb, level, uid, uniqId, coins + "", time, Roomtype));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    Log.e("contriTimeExcp", "" + e.getMessage());
                                }


                            }
                            int index2 = -1;
                            for (int y = 0; y < giftingsWeekly.size(); y++) {
                                if (giftingsWeekly.get(y).getUid().equals(uid)) {
                                    index2 = y;
                                    break;
                                }
                            }
                            // "YYYY" is the week-year, not the calendar year, so a week that
                            // crosses New Year keeps one key. Where a week starts follows the
                            // device locale.
                            if (index2 != -1 && isnow(time, "YYYYww")) {
                                long value = coins + Long.parseLong(giftingsWeekly.get(index2).getGift());
                                giftingsWeekly.get(index2).setGift("" + value);
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                // Same parse as the daily branch. The parsed date itself is not
                                // used; only the exception path matters.
                                SimpleDateFormat parser = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
                                try {
                                    Date date = parser.parse(time);
                                    // A parse failure is dropped without logging.
                                    if (isnow(time, "YYYYww")) {
                                        giftingsWeekly.add(new Gifting(giftId, name, thumb, level, uid, uniqId, coins + "", time, Roomtype));
                                    }
                                } catch (ParseException e) {

                                }
                            }
                            int index3 = -1;
                            for (int y = 0; y < giftingsMonthly.size(); y++) {
                                if (giftingsMonthly.get(y).getUid().equals(uid)) {
                                    index3 = y;
                                    break;
                                }
                            }
                            // Month keys combine year and month, so the same month in an earlier
                            // year is not counted.
                            if (index3 != -1 && isnow(time, "yyyyMM")) {
                                long value = coins + Long.parseLong(giftingsMonthly.get(index3).getGift());
                                giftingsMonthly.get(index3).setGift("" + value);
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat parser = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
                                try {
                                    // Logs the weekday as in the daily branch.
                                    Date date = parser.parse(time);
                                    Log.e("contributionTime", "" + date.getDay());
                                    // A parse failure is dropped without logging.
                                    if (isnow(time, "yyyyMM")) {
                                        giftingsMonthly.add(new Gifting(giftId, name, thumb, level, uid, uniqId, coins + "", time, Roomtype));
                                    }
                                } catch (ParseException e) {

                                }
                            }
                        }
                        // The three sorts use the same descending comparator, so the top
                        // contributor is first in each tab.
                        Collections.sort(giftingsDaily, new Comparator<Gifting>() {
                            @Override
                            public int compare(Gifting o1, Gifting o2) {
                                // Arguments are swapped (o2 against o1) to sort from high to low.
                                // For totals "15" and "200", the entry with 200 is placed first.
                                return Integer.valueOf(o2.getGift()).compareTo(Integer.valueOf(o1.getGift()));
                            }
                        });
                        Collections.sort(giftingsWeekly, new Comparator<Gifting>() {
                            @Override
                            public int compare(Gifting o1, Gifting o2) {
                                return Integer.valueOf(o2.getGift()).compareTo(Integer.valueOf(o1.getGift()));
                            }
                        });
                        Collections.sort(giftingsMonthly, new Comparator<Gifting>() {
                            @Override
                            public int compare(Gifting o1, Gifting o2) {
                                return Integer.valueOf(o2.getGift()).compareTo(Integer.valueOf(o1.getGift()));
                            }
                        });
                        // The order of these three adds must match the tab titles set below, by
                        // index 0, 1 and 2.
                        fragments.add(InnerContributionFragment.newInstance(giftingsDaily));
                        fragments.add(InnerContributionFragment.newInstance(giftingsWeekly));
                        fragments.add(InnerContributionFragment.newInstance(giftingsMonthly));
                        // getString and getChildFragmentManager need the fragment to be attached.
                        // A response that arrives after the sheet is dismissed still fills the
                        // lists but builds no tabs.
                        if (getActivity() != null) {
                            // Uses the child fragment manager because the pages are nested inside
                            // this fragment.
                            pagerAdapter = new CountryPagerAdapter(getChildFragmentManager(), fragments);
                            viewPager.setAdapter(pagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                            // setupWithViewPager creates one tab per adapter page, so exactly
                            // three tabs exist here. Their titles are set by position.
                            tabLayout.getTabAt(0).setText(getString(R.string.Today));
                            tabLayout.getTabAt(1).setText(getString(R.string.Weekly));
                            tabLayout.getTabAt(2).setText(getString(R.string.Monthly));

                        }
                    } else if (getActivity() != null) {
                        // Shown when the server reports an error: the message goes in the sheet's
                        // text view and also in a toast.
                        tvError.setText(getString(R.string.NoDataFound));
                        Toast.makeText(getContext(), getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getContext() != null) {
                        // Shows the parse error text to the user, prefixed with "Json".
                        Toast.makeText(getContext(), "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On network failure the progress bar is hidden and the error is logged. The tabs
                // from any earlier response stay as they were.
                progressbargifting.setVisibility(View.GONE);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
        };
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued through MySingleton. The two listeners above run when the request finishes.
        MySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

}
