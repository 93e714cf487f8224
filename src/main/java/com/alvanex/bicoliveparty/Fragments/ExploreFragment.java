package com.alvanex.bicoliveparty.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Activities.SingleProfileActivity;
import com.alvanex.bicoliveparty.Adapter.CardviewAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Moments tab: a card for each other user; a card opens that user's profile.
 */
public class ExploreFragment extends Fragment {

    CardStackView recyler;
    ProgressBar progressBar;
    ArrayList<User> users = new ArrayList<>();
    CardviewAdapter cardviewAdapter;

    public static ExploreFragment newInstance(String param1, String param2) {
        return new ExploreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_explore, container, false);
        recyler = v.findViewById(R.id.recyler);
        progressBar = v.findViewById(R.id.progress_bar);

        users.clear();
        recyler.setLayoutManager(new CardStackLayoutManager(getActivity()));
        cardviewAdapter = new CardviewAdapter(getActivity(), users, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                startActivity(new Intent(getActivity(), SingleProfileActivity.class).putExtra("uid", users.get(position).getFirebaseid()));
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recyler.setAdapter(cardviewAdapter);
        getusers();
        return v;
    }

    public void getusers() {
        String url = Constants.getBaseURL() + "User/getallusers.php?uid=" + getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject mainObj = new JSONObject(response);
                    if (!mainObj.getBoolean("error")) {
                        JSONArray records = mainObj.getJSONArray("records");
                        for (int i = 0; i < records.length(); i++) {
                            JSONObject object = records.getJSONObject(i);
                            users.add(new User(object.getString("id"), object.getString("firstname"), object.getString("lastname"), object.getString("image"), object.getString("thumb"), object.getString("email"), object.getString("gender"), object.getString("diamonds"), Long.parseLong(object.getString("coin")), object.getString("uniqid"), object.getString("type"), object.getString("country"), object.getString("onlinestatus"), object.getString("uid"), object.getLong("level"), object.getLong("limit"), false));
                        }
                        cardviewAdapter.notifyDataSetChanged();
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
                progressBar.setVisibility(View.GONE);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        MySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
}
