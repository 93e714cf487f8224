/*
 * The two tab layouts pick an entry from COINS and PERSONS by position, and the send button checks
 * the local balance before calling sendbag. sendbag takes the coins off Constants.user at once,
 * then asks the backend to create the bag. An accepted answer leads to two Firebase writes; any
 * failure adds the coins back. Every outcome dismisses the sheet, so the send button, once
 * disabled, is never used again.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a lucky bag into a live room: the chosen coins are charged by the backend, which returns the
 * bag id. The bag goes to Luckybags/<stream> (claimed there by the room through
 * Luckybag/checkgift.php) and a banner to Luckygift.
 */
public class LuckybagFragment extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // values of the tabs tab1..tab4 and ptab1..ptab4, in order
    static final long[] COINS = {1000, 3000, 5000, 10000};
    static final int[] PERSONS = {5, 10, 15, 20};
    /**
     * streamid (ARG_PARAM1) names the Firebase child for the bag and is the banner's sender;
     * liveid (ARG_PARAM2) goes to the backend as stm.
     */
    private String streamid;
    private String liveid;
    TabLayout coinstab, personstab;

    public LuckybagFragment() {
    }

    public static LuckybagFragment newInstance(String param1, String param2) {
        LuckybagFragment fragment = new LuckybagFragment();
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
            streamid = getArguments().getString(ARG_PARAM1);
            liveid = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_luckybag, container, false);
        coinstab = view.findViewById(R.id.coinstab);
        personstab = view.findViewById(R.id.personstab);
        ImageView imgclose = view.findViewById(R.id.imgclose);
        TextView btnsend = view.findViewById(R.id.btnsend);
        TextView txtlearnmore = view.findViewById(R.id.txtlearnmore);
        imgclose.setOnClickListener(v -> dismiss());
        txtlearnmore.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setTitle("Lucky Bag")
                .setMessage("Choose the coins and the number of persons, then send. The coins are shared at random among the first persons in this live room who open the bag.")
                .setPositiveButton("OK", null)
                .show());
        btnsend.setOnClickListener(v -> {
            // The selected tab positions index the arrays, so each tab layout needs a selection
            // and at most four tabs. For example, coins tab 2 and persons tab 0 give 5000 coins
            // for 5 persons.
            long coins = COINS[coinstab.getSelectedTabPosition()];
            int persons = PERSONS[personstab.getSelectedTabPosition()];
            // Checks the local balance only: with 3000 coins, choosing 5000 shows the toast and
            // sends nothing.
            if (Constants.user.getCoin() < coins) {
                Toast.makeText(getContext(), getString(R.string.YoudonhaveenoughCoinsPurchase), Toast.LENGTH_SHORT).show();
            } else {
                // Disabled so a second tap cannot send a second bag. It is not re-enabled, since
                // every answer path dismisses the sheet.
                btnsend.setEnabled(false);
                sendbag(coins, persons);
            }
        });
        return view;
    }

    /**
     * Charges the local balance up front and sends the request. On the reply it either publishes
     * the bag and banner or gives the coins back, and all four outcomes close the sheet.
     */
    void sendbag(long coins, int persons) {
        // the answer may come after the sheet is closed
        Activity activity = getActivity();
        // The uid saved under "bico"; an empty string if none was stored.
        String uid = activity.getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        // Deducted before the request so the shown balance drops at once, and each failure branch
        // adds the same amount back. For example, a 5000 bag takes 8000 down to 3000, and an
        // answer with error true brings it back to 8000.
        Constants.user.setCoin(Constants.user.getCoin() - coins);
        String url = Constants.getBaseURL() + "Luckybag/sendbag.php?uid=" + uid + "&coins=" + coins + "&persons=" + persons + "&stm=" + liveid;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Firebase is written only after the backend accepts. The bag's gift field
                    // carries the id the backend returned.
                    if (!obj.getBoolean("error")) {
                        // the room reads sender as the uid, receiver as the picture, sendername as "name@@coins"
                        Gift bag = new Gift();
                        bag.setGift(obj.getString("id"));
                        bag.setSender(uid);
                        bag.setSendername(Constants.user.getFirstname() + "@@" + coins);
                        bag.setReceiver(Constants.user.getThumb());
                        // push() gives each bag its own generated key under the stream, so bags
                        // sent one after another don't overwrite each other.
                        FirebaseDatabase.getInstance().getReference().child("Luckybags").child(streamid).push().setValue(bag);
                        // banner in every room; its sender is the room a click leads to
                        Gift banner = new Gift();
                        banner.setGift("Lucky Bag");
                        banner.setSender(streamid);
                        banner.setSendername(Constants.user.getFirstname() + "@@" + coins);
                        banner.setReceiver(Constants.user.getThumb());
                        // Also written with push(), so each banner is a separate entry under
                        // Luckygift.
                        FirebaseDatabase.getInstance().getReference().child("Luckygift").push().setValue(banner);
                        Toast.makeText(activity, activity.getString(R.string.SuccessfullyDone), Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        // Refund on a backend refusal, mirroring the deduction made before the
                        // request.
                        Constants.user.setCoin(Constants.user.getCoin() + coins);
                        Toast.makeText(activity, activity.getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                } catch (JSONException e) {
                    // A reply that isn't the expected JSON is treated as a failure and refunded
                    // too.
                    Constants.user.setCoin(Constants.user.getCoin() + coins);
                    Toast.makeText(activity, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure refunds and closes the sheet without a toast.
                Constants.user.setCoin(Constants.user.getCoin() + coins);
                if (error != null)
                    Log.e("error", "" + error.getLocalizedMessage());
                dismiss();
            }
        });
        // 20 s timeout with Volley's default retry count and backoff, so a timed-out send can go
        // out again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(activity).addToRequestQueue(request);
    }
}
