package com.alvanex.bicoliveparty.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Activities.FamiliesActivity;
import com.alvanex.bicoliveparty.Activities.RankingActivity;
import com.alvanex.bicoliveparty.Activities.ViewAudioLiveActivity;
import com.alvanex.bicoliveparty.Adapter.MainHostLiveAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.R;
import com.hbb20.CountryCodePicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Party tab: the rooms that are live. The country picker shows the rooms of one country, "Following"
 * the rooms of followed hosts and "Party" all of them. A tap opens the room; Constants.lives and
 * Constants.index let the room swipe to the next one.
 */
public class HomeFragment extends Fragment {

    RecyclerView recyler;
    ProgressBar progressbar;
    TextView txtparty, txtfollow;
    ImageView imgranking, imgfamily;
    CountryCodePicker cccountry;
    MainHostLiveAdapter mainHostLiveAdapter;

    public static HomeFragment newInstance(String param1, String param2) {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        recyler = v.findViewById(R.id.recyler);
        progressbar = v.findViewById(R.id.progressbar);
        txtparty = v.findViewById(R.id.txtparty);
        txtfollow = v.findViewById(R.id.txtfollow);
        imgranking = v.findViewById(R.id.imgranking);
        imgfamily = v.findViewById(R.id.imgfamily);
        cccountry = v.findViewById(R.id.cccountry);

        Constants.lives.clear();
        recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainHostLiveAdapter = new MainHostLiveAdapter(getActivity(), Constants.lives, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                Constants.index = Constants.lives.indexOf(mainHostLiveAdapter.getItem(position));
                startActivity(new Intent(getActivity(), ViewAudioLiveActivity.class).putExtra("live", Constants.lives.get(Constants.index)));
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recyler.setAdapter(mainHostLiveAdapter);

        cccountry.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                mainHostLiveAdapter.getFilter().filter(cccountry.getSelectedCountryNameCode());
            }
        });
        txtparty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainHostLiveAdapter.getFilter().filter("");
            }
        });
        txtfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainHostLiveAdapter.getFilter().filter("following");
            }
        });
        imgranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RankingActivity.class));
            }
        });
        imgfamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FamiliesActivity.class));
            }
        });
        getlives();
        return v;
    }

    public void getlives() {
        String url = Constants.getBaseURL() + "Singlelive/getalllive.php?uid=" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressbar.setVisibility(View.GONE);
                try {
                    JSONObject mainObj = new JSONObject(response);
                    if (!mainObj.getBoolean("error")) {
                        JSONArray records = mainObj.getJSONArray("records");
                        for (int i = 0; i < records.length(); i++) {
                            JSONObject obj = records.getJSONObject(i);
                            Constants.lives.add(new Livesingle(obj.getString("id"), obj.getString("uid"), obj.getString("title"), obj.getString("starttime"), obj.getString("endtime"), obj.getString("status"), obj.getString("earning"), obj.getString("streamid"), obj.getString("thumb"), obj.getString("loc"), obj.getString("viewers"), obj.getBoolean("isfollow")));
                        }
                        mainHostLiveAdapter.notifyDataSetChanged();
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.e("error", "" + e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        MySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
}
