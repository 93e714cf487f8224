/*
 * Shows one VIP tier's page and lets the user buy it with coins. When the view is created, two
 * looping SVGA animations are decoded from the app's assets into the header views. Every perk row
 * and both buttons share the fragment as their click listener, and onClick dispatches on the view
 * id. A perk row opens a detail dialog that shows either an SVGA asset or a static drawable. The
 * purchase button compares the in-memory user's coin balance with the price and, if it is high
 * enough, sends a GET request. The local user is updated only when the server's JSON reply has
 * "error" set to false.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BroneVipFragment extends Fragment implements View.OnClickListener{
    /**
     * Keys under which newInstance stores its two strings in the argument bundle and onCreate
     * reads them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    public BroneVipFragment() {
    }
    TextView btnpurchase,btnsend;
    LinearLayout lrnroomcard,lrnentry,lrnidentity,lrnheadwear,lrnmicsound,lrnbubble;
    SVGAParser parser;
    SVGAImageView svga,svga1;
    /**
     * Sent as the "name" query parameter. After a successful purchase it is also put in front of
     * the user's current type, so a type "x" becomes "countx".
     */
    String name ="count";
    /**
     * Price of this tier. onClick uses it as the minimum balance, and it is subtracted after a
     * successful purchase. For example, a balance of 40000 passes the check and becomes 5000.
     */
    int coin = 35000;
    /**
     * Factory that puts both strings into the argument bundle so onCreate can read them back,
     * including when the system recreates the fragment.
     */
    public static BroneVipFragment newInstance(String param1, String param2) {
        BroneVipFragment fragment = new BroneVipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the no-argument constructor
        // instead of newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_brone_vip, container, false);

        svga = v.findViewById(R.id.suprsvga);
        svga1 = v.findViewById(R.id.suprsvga1);

        // The parser is kept in a field because showVipDetailDialog reuses it. That dialog
        // therefore relies on onCreateView having run first.
        parser = new SVGAParser(getActivity());
        // Decoding is asynchronous. The callback attaches the drawable and starts the animation,
        // and onError leaves the view empty.
        parser.decodeFromAssets("vip3logo.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem)
            {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svga.setImageDrawable(drawable);
                svga.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
        // This decode is independent of the one above, so the two animations may start in either
        // order.
        parser.decodeFromAssets("vip3boder.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svga1.setImageDrawable(drawable);
                svga1.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);

        btnsend=v.findViewById(R.id.btnsend);
        btnpurchase=v.findViewById(R.id.btnpurchase);
        lrnentry=v.findViewById(R.id.lrnentery);
        lrnidentity=v.findViewById(R.id.lrnidentity);
        lrnheadwear=v.findViewById(R.id.lrnheadwear);
        lrnmicsound=v.findViewById(R.id.lrnmicsound);
        lrnbubble=v.findViewById(R.id.lrnbubble);
        // The rows and both buttons are wired to this fragment. onClick tells them apart by view
        // id, so a new row also needs a matching case there.
        lrnroomcard = (LinearLayout) v.findViewById(R.id.lrnroomcard);
        lrnroomcard.setOnClickListener(this);
        lrnentry.setOnClickListener(this);
        lrnbubble.setOnClickListener(this);
        lrnmicsound.setOnClickListener(this);
        lrnheadwear.setOnClickListener(this);
        lrnidentity.setOnClickListener(this);
        btnsend.setOnClickListener(this);
        btnpurchase.setOnClickListener(this);
        return v;
    }
    /**
     * Builds a perk dialog whose title and caption come from text. The SVGA asset at path is
     * decoded asynchronously, so the animation can appear after the dialog is already showing. The
     * close button dismisses the dialog.
     */
    public void showVipDetailDialog(String path,String text) {
        AlertDialog.Builder dbuilder = new AlertDialog.Builder(getContext());
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.vip_details_dialog, null);
        final SVGAImageView ivVipDetails = layout.findViewById(R.id.ivVipDetails);
        TextView txtName = layout.findViewById(R.id.txtname);
        TextView txtDetail = layout.findViewById(R.id.txtdetail);
        ImageButton btnClose = layout.findViewById(R.id.isee);
        txtName.setText(text);
        txtDetail.setText("Check out "+text+" exciting feature of Vip-3 ");
        // Uses the field set in onCreateView, which must already be non-null here.
        parser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                ivVipDetails.setImageDrawable(drawable);
                ivVipDetails.startAnimation();
            }
            @Override
            public void onError() {

            }
        }, null);
        dbuilder.setView(layout);
        // The dialog is created before the close listener is attached because that listener
        // captures it in order to dismiss it.
        final AlertDialog alertDialog = dbuilder.create();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Builds the purchase URL from the base URL, the "uid" saved in shared preferences ("" if
     * absent) and name. Volley sends no body for a GET, so getParams' empty map has no effect.
     */
    private void checkvip() {
        String url = Constants.getBaseURL()+"Vip/createvip.php?uid="+getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid","")+"&name="+name;
        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getBoolean throws JSONException if "error" is missing or is not a boolean.
                    // The empty catch then swallows it and nothing is shown. A true value also
                    // leaves the user unchanged.
                    boolean b = jsonObject.getBoolean("error");
                    if (b == false){
                        // Only the in-memory user object is changed here. The next onClick balance
                        // check reads this reduced value.
                        Constants.user.setType(name+Constants.user.getType());
                        Constants.user.setCoin(Constants.user.getCoin()-coin);
                        Toast.makeText(getActivity(), "Vip Purchase Successfully", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {

                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // before the NetworkError branch to get the time-out message instead of the
                // generic one.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "Network time out", Toast.LENGTH_LONG).show();

                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Auth failed", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    // server errors are not reported to the user
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Your network error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "Parsing error", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", Constants.devid);
                headers.put("Apikey", Constants.getKey());
                return headers;
            }
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();


                return params;
            }
        };
        // Allows 20 seconds per attempt and uses Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }
    /**
     * Same dialog layout as showVipDetailDialog, but it shows a static drawable resource set
     * synchronously, so it does not depend on the parser.
     */
    public void showVipDetail1Dialog(int image,String text) {
        AlertDialog.Builder dbuilder = new AlertDialog.Builder(getContext());
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.vip_details_dialog, null);
        final SVGAImageView ivVipDetails = layout.findViewById(R.id.ivVipDetails);
        TextView txtName = layout.findViewById(R.id.txtname);
        TextView txtDetail = layout.findViewById(R.id.txtdetail);
        ImageButton btnClose = layout.findViewById(R.id.isee);
        txtName.setText(text);
        txtDetail.setText("Check out "+text+" exciting feature of Vip-3 ");
        ivVipDetails.setImageResource(image);
        dbuilder.setView(layout);
        final AlertDialog alertDialog = dbuilder.create();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    @Override
    public void onClick(View view) {
        // Four rows open animated SVGA dialogs and two open drawable dialogs. The purchase button
        // runs the balance check.
        switch (view.getId()){
            case R.id.lrnroomcard:
                showVipDetailDialog("vip3room.svga","Room Card");
                break;
            case R.id.lrnentery:
                showVipDetailDialog("vip3entryb.svga","Entry Effects");
                break;
            case R.id.lrnbubble:
                showVipDetailDialog("vip3bubble.svga","Bubble");
                break;
            case R.id.lrnheadwear:
                showVipDetailDialog("vip3frame.svga","Crown");
                break;
            case R.id.lrnidentity:
                showVipDetail1Dialog(R.drawable.vip3identity,"Identity");
                break;
            case R.id.lrnmicsound:
                showVipDetail1Dialog(R.drawable.vip2micsound,"Mic Sound");
                break;
            case R.id.btnpurchase:
                // The request is sent only when the balance covers the price. At 34999 against
                // 35000, only the "Low Coin" toast appears.
                if(Constants.user.getCoin()>=coin) {
                    checkvip();
                }else{
                    Toast.makeText(getActivity(), "Low Coin Buy First", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }
}
