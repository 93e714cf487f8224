/*
 * Fetches the richest-users list and splits it. Entries 0 to 2 fill the three podium slots through
 * settopper, and the rest go into users for RankingAdapter. Both podium images and list rows open
 * SingleProfileActivity with the user's uid, and prettyCount shortens the coin totals on the
 * podium.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.RankingAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Richest users: the server's list, richest first; the first three on the podium, the rest in
 * the list. A tap opens the profile.
 */
public class RankingActivity extends AppCompatActivity {

    ArrayList<User> users;
    RecyclerView recyler;
    RankingAdapter userAdapter;
    ProgressBar progressbar;
    /**
     * Indexes 0 to 2 match ranks 1 to 3 and the imgtoper1 to imgtoper3 views.
     */
    CircleImageView[] imgtopper = new CircleImageView[3];
    TextView[] txtusername = new TextView[3], txtcoin = new TextView[3];

    /**
     * Picks one suffix for each three decimal digits. For 1500000 the exponent is 6 and base is 2,
     * so it prints "1.5M". For 1000 the exponent is 3, giving "1.0k". Below 1000 the number is
     * printed in full with grouping, so 999 stays "999".
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // floor(log10) is the digit count minus one, for example 4 for 12345.
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        users = new ArrayList<>();
        recyler = findViewById(R.id.recyler);
        progressbar = findViewById(R.id.progiftingprogress);
        imgtopper[0] = findViewById(R.id.imgtoper1);
        imgtopper[1] = findViewById(R.id.imgtoper2);
        imgtopper[2] = findViewById(R.id.imgtoper3);
        txtusername[0] = findViewById(R.id.txtusername1);
        txtusername[1] = findViewById(R.id.txtusername2);
        txtusername[2] = findViewById(R.id.txtusername3);
        txtcoin[0] = findViewById(R.id.txtcoin1);
        txtcoin[1] = findViewById(R.id.txtcoin2);
        txtcoin[2] = findViewById(R.id.txtcoin3);

        recyler.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new RankingAdapter(RankingActivity.this, users, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View v, int position) {
                // Adapter position 0 is rank 4, because the top three are never added to users.
                startActivity(new Intent(RankingActivity.this, SingleProfileActivity.class).putExtra("uid", users.get(position).getFirebaseid()));
            }

            @Override
            public void onLongClicked(int position) {

            }
        });
        recyler.setAdapter(userAdapter);
        Fetch();
    }

    public void Fetch() {
        progressbar.setVisibility(View.VISIBLE);
        String url = Constants.getBaseURL() + "User/getrichest.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressbar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.getBoolean("error")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("records").getJSONArray("records");
                        // The list is cleared only on a success answer, so an error answer keeps
                        // the previous list.
                        users.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            User user = new User(obj.getString("id"), obj.getString("firstname"), obj.getString("lastname"), obj.getString("image"), obj.getString("thumb"), obj.getString("email"), obj.getString("gender"), obj.getString("diamonds"), Long.parseLong(obj.getString("coin")), obj.getString("uniqid"), obj.getString("type"), obj.getString("country"), obj.getString("onlinestatus"), obj.getString("uid"), obj.getLong("level"), obj.getLong("limit"), false);
                            // Rank follows the server's order. With fewer than three entries, the
                            // unused podium slots keep whatever the layout shows.
                            if (i < 3) {
                                settopper(i, user);
                            } else {
                                users.add(user);
                            }
                        }
                        userAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(RankingActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(RankingActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void settopper(int i, final User user) {
        // Only the logo on error is set here, with no placeholder while loading.
        Picasso.get().load(user.getThumb()).error(R.drawable.logo).into(imgtopper[i]);
        txtusername[i].setText(user.getFirstname());
        // Podium coin totals are shortened, so 1500000 shows as 1.5M.
        txtcoin[i].setText(prettyCount(user.getCoin()));
        // The listener captures this user, so a tap opens the profile of whoever was last placed
        // in slot i.
        imgtopper[i].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RankingActivity.this, SingleProfileActivity.class).putExtra("uid", user.getFirebaseid()));
            }
        });
    }
}
