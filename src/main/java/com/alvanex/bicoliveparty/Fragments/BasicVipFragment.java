/*
 * Presents the benefits of one VIP tier and lets the user buy it. onCreateView starts two SVGA
 * animations from assets, routes six feature rows and two buttons to this fragment's onClick, and
 * creates the SVGAParser that the detail dialogs reuse. Feature rows open a dialog showing either
 * an SVGA asset or a drawable resource under a caption. The purchase button compares the cached
 * coin balance with the tier price and, if it is enough, sends a GET request. The cached user's
 * type and coins change only when the response's error flag is false.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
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

public class BasicVipFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayout lrnroomcard,lrnentry,lrnbubble,lrnidentity,lrnheadwear,lrnmicsound;
    TextView btnsend,btnpurchase;
    /**
     * Tier name sent to the server as the name query parameter, and prefixed onto the cached
     * user's type after a successful purchase.
     */
    String name="viscount";
    /**
     * Tier price, compared with the cached balance before requesting and subtracted locally once
     * the server confirms.
     */
    int coin=30000;
    private String mParam1;
    private String mParam2;
    SVGAImageView svga,svga1;
    /**
     * Created in onCreateView, so showVipDetailDialog depends on that having run before a row is
     * tapped.
     */
    SVGAParser parser;
    public BasicVipFragment() {
        // Required empty public constructor
    }
    /**
     * Storing the values in the arguments Bundle lets the framework restore them when it recreates
     * the fragment with the empty constructor.
     */
    public static BasicVipFragment newInstance(String param1, String param2) {
        BasicVipFragment fragment = new BasicVipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_basic_vip, container, false);
        svga=(SVGAImageView) view.findViewById(R.id.suprsvga);
        svga1=(SVGAImageView) view.findViewById(R.id.suprsvga1);
        parser=new SVGAParser(getActivity());
        // Both decodes run asynchronously, and each callback sets its own drawable and starts that
        // view's animation.
        parser.decodeFromAssets("vip2logo.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svga.setImageDrawable(drawable);
                svga.startAnimation();
            }
            @Override
            public void onError() {
            }
        },null);
        parser.decodeFromAssets("vip2boder.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svga1.setImageDrawable(drawable);
                svga1.startAnimation();
            }
            @Override
            public void onError() {
            }
        },null);
        btnsend=(TextView) view.findViewById(R.id.btnsend);
        btnpurchase=(TextView) view.findViewById(R.id.btnpurchase);
        lrnentry=(LinearLayout) view.findViewById(R.id.lrnentery);
        lrnidentity=(LinearLayout) view.findViewById(R.id.lrnidentity);
        lrnheadwear=(LinearLayout) view.findViewById(R.id.lrnheadwear);
        lrnmicsound=(LinearLayout) view.findViewById(R.id.lrnmicsound);
        lrnbubble=(LinearLayout) view.findViewById(R.id.lrnbubble);
        lrnroomcard=(LinearLayout) view.findViewById(R.id.lrnroomcard);
        // Every clickable view shares this fragment's onClick, which tells them apart by view id.
        lrnroomcard.setOnClickListener(this);
        lrnentry.setOnClickListener(this);
        lrnbubble.setOnClickListener(this);
        lrnmicsound.setOnClickListener(this);
        lrnheadwear.setOnClickListener(this);
        lrnidentity.setOnClickListener(this);
        btnsend.setOnClickListener(this);
        btnpurchase.setOnClickListener(this);
        return view;
    }
    /**
     * Opens a caption dialog whose image is the SVGA asset named by a, with s used as the title
     * and inside the detail text.
     */
    public void showVipDetailDialog(String a, String s) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A null parent is used because the AlertDialog supplies the container for the view.
        final View dialogView = inflater.inflate(R.layout.vip_details_dialog, null);
        SVGAImageView ivVipDetails = dialogView.findViewById(R.id.ivVipDetails);
        TextView tvVipName = dialogView.findViewById(R.id.txtname);
        TextView tvVipDetail = dialogView.findViewById(R.id.txtdetail);
        ImageButton btnClose = dialogView.findViewById(R.id.isee);
        // Set data to dialog views
          tvVipName.setText(s);
        tvVipDetail.setText("Check out "+s+" exciting feature of Vip-2 ");
        // The dialog is shown before this decode finishes, so the image appears only once
        // onComplete runs, and a failed decode leaves it blank.
        parser.decodeFromAssets(a, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                ivVipDetails.setImageDrawable(drawable);
                ivVipDetails.startAnimation();
            }
            @Override
            public void onError() {
            }
        },null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); // Dismiss the dialog when the close button is clicked
            }
        });

        // Show the dialog
        alertDialog.show();
    }
    /**
     * Asks the server to grant the tier named by name to the stored uid, and updates the cached
     * user only if the reply reports no error.
     */
    private void checkvip() {
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("bico",Context.MODE_PRIVATE);
        // Falls back to an empty uid when none is stored, and that value is still sent.
        String uid=sharedPreferences.getString("uid","");
        // For uid 123 this yields the base URL followed by
        // Vip/createvip.php?uid=123&name=viscount.
        String urlString= Constants.getBaseURL()+"Vip/createvip.php?uid="+uid+"&name="+name;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlString, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                {
                    try {
                        // A body that is not JSON or lacks the error key throws JSONException and
                        // leaves the cached user unchanged.
                        JSONObject obj = new JSONObject(response);if(!obj.getBoolean("error")){
                            // Prefixing puts the newest tier first, so a type of 'knight' becomes
                            // 'viscountknight', which the adapter's startsWith chain reads as
                            // viscount.
                            Constants.user.setType(name+Constants.user.getType());
                            // With 45000 coins cached and a price of 30000, the cached balance
                            // drops to 15000.
                            Constants.user.setCoin(Constants.user.getCoin()-coin);
                            Toast.makeText(getActivity(), "Vip Purchase Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // NoConnectionError is a subclass of NetworkError, so it must be tested first to
                // get the time-out message rather than the generic network one.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "Network time out", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Auth failed", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Your network error", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "Parsing error", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The request sends these two headers, taken from Constants.
                headers.put("Authorization", Constants.devid);
                headers.put("Apikey", Constants.getKey());
                return headers;
            }
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Each attempt waits up to 20000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);

    }
    /**
     * Same dialog as showVipDetailDialog, but the image is the drawable resource a, so it needs no
     * parser and shows at once.
     */
    public void showVipDetail1Dialog(int a, String s) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View dialogView = inflater.inflate(R.layout.vip_details_dialog, null);
        SVGAImageView ivVipDetails = dialogView.findViewById(R.id.ivVipDetails);
        TextView tvVipName = dialogView.findViewById(R.id.txtname);
        TextView tvVipDetail = dialogView.findViewById(R.id.txtdetail);
        ImageButton btnClose = dialogView.findViewById(R.id.isee);
        // Set data to dialog views
        tvVipName.setText(s);
        tvVipDetail.setText("Check out "+s+" exciting feature of Vip-2 ");

        ivVipDetails.setImageResource(a);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); // Dismiss the dialog when the close button is clicked
            }
        });

        // Show the dialog
        alertDialog.show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
              case R.id.btnpurchase:
                // The check uses only the cached balance, so 29999 coins gets the toast while
                // 30000 sends the request. The deduction itself waits for the server's reply.
                if(Constants.user.getCoin()>=coin){
                    checkvip();
                }else {
                    Toast.makeText(getActivity(), "Low Coin Buy First", Toast.LENGTH_SHORT).show();
                }
                break;
            // Each feature row opens a dialog with its asset or drawable and a fixed caption. The
            // headwear row reuses vip2frame.svga, the frame the adapter shows for viscount types.
            case R.id.lrnroomcard:
                showVipDetailDialog("vip2room.svga","Room Card");
                break;
            case R.id.lrnentery:
                showVipDetailDialog("vip2entryb.svga","Entry Effects");
                break;
            case R.id.lrnbubble:
                showVipDetailDialog("vip2bubble.svga","Bubble");
                break;
            case R.id.lrnmicsound:
                showVipDetail1Dialog(R.drawable.vip2micsound,"Mic Sound");
                break;
            case R.id.lrnheadwear:
                showVipDetailDialog("vip2frame.svga","Crown");
                break;
            case R.id.lrnidentity:
                showVipDetail1Dialog(R.drawable.vip2identity,"Identity");
                break;
            case R.id.btnsend:
                break;
        }

    }
}
