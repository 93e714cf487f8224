package com.alvanex.bicoliveparty.Fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.Activities.ViewAudioLiveActivity;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Util.LuckyWheelView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host's lucky wheel game, game/<host>: isrunning (the room shows the game until it is
 * "completed"), coin (entry fee), players/<uid> = name, winner = uid. Each player pays the fee to
 * join; a player spins once two have joined, the backend draws the winner, who gets all the fees.
 * When the wheel stops the game is marked "completed", and the room removes it.
 */
public class LuckyWheelFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    static final int[] COLORS = {0xFFE91E63, 0xFF3F51B5, 0xFFFF9800, 0xFF4CAF50};
    private String host;
    DatabaseReference game;
    ValueEventListener gamelistener;
    LuckyWheelView wheelview;
    TextView CoinSHowTb, SpinCountTb, coin200;
    long fee = 200;
    ArrayList<String> uids = new ArrayList<>();
    boolean spun, muted;
    String uid;

    public LuckyWheelFragment() {
    }

    public static LuckyWheelFragment newInstance(String param1, String param2) {
        LuckyWheelFragment fragment = new LuckyWheelFragment();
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
            host = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_wheel, container, false);
        uid = getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        game = FirebaseDatabase.getInstance().getReference().child("game").child(host);
        wheelview = view.findViewById(R.id.wheelview);
        CoinSHowTb = view.findViewById(R.id.CoinSHowTb);
        SpinCountTb = view.findViewById(R.id.SpinCountTb);
        coin200 = view.findViewById(R.id.coin200);
        ImageView MuteBtn = view.findViewById(R.id.MuteBtn);
        CoinSHowTb.setText("" + Constants.user.getCoin());

        view.findViewById(R.id.SpinBackBtn).setOnClickListener(v -> ((ViewAudioLiveActivity) getActivity()).showhide());
        MuteBtn.setOnClickListener(v -> {
            muted = !muted;
            MuteBtn.setImageResource(muted ? R.drawable.mutespeaker : R.drawable.speaker);
        });
        view.findViewById(R.id.spinBtn).setOnClickListener(v -> {
            if (spun) {
                Toast.makeText(getActivity(), "Wait For Next Game", Toast.LENGTH_SHORT).show();
            } else if (!uids.contains(uid)) {
                if (Constants.user.getCoin() < fee) {
                    Toast.makeText(getActivity(), getString(R.string.LowCoins), Toast.LENGTH_SHORT).show();
                } else {
                    join();
                }
            } else if (uids.size() < 2) {
                Toast.makeText(getActivity(), "Wait for more players", Toast.LENGTH_SHORT).show();
            } else {
                spin();
            }
        });
        wheelview.setOnRotationListener(index -> {
            if (uids.get(index).equals(uid)) {
                long won = fee * uids.size();
                Constants.user.setCoin(Constants.user.getCoin() + won);
                CoinSHowTb.setText("" + Constants.user.getCoin());
                Toast.makeText(getActivity(), "You won " + won + " Coins", Toast.LENGTH_SHORT).show();
            }
            if (!muted) {
                MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.ding);
                if (player != null) player.start();
            }
            game.child("isrunning").setValue("completed");
        });

        gamelistener = game.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() == null || spun) {
                    return;
                }
                if (snapshot.child("coin").getValue() != null) {
                    fee = Long.parseLong(snapshot.child("coin").getValue().toString());
                }
                coin200.setText("" + fee);
                uids.clear();
                ArrayList<LuckyWheelView.WheelItem> items = new ArrayList<>();
                for (DataSnapshot ds : snapshot.child("players").getChildren()) {
                    uids.add(ds.getKey());
                    items.add(new LuckyWheelView.WheelItem(COLORS[items.size() % COLORS.length], ds.getValue().toString(), null));
                }
                wheelview.setWheelItems(items);
                SpinCountTb.setText("" + uids.size());
                if (snapshot.child("winner").getValue() != null) {
                    spun = true;
                    wheelview.rotateTo(uids.indexOf(snapshot.child("winner").getValue().toString()));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        game.removeEventListener(gamelistener);
        super.onDestroyView();
    }

    void join() {
        Constants.user.setCoin(Constants.user.getCoin() - fee);
        CoinSHowTb.setText("" + Constants.user.getCoin());
        request(Constants.getBaseURL() + "Luckywheel/joingame.php?uid=" + uid + "&host=" + host + "&coin=" + fee, true);
    }

    void spin() {
        request(Constants.getBaseURL() + "Luckywheel/spin.php?uid=" + uid + "&host=" + host, false);
    }

    // joining adds this user to the players; spinning stores the winner the backend drew
    void request(String url, boolean isjoin) {
        long paid = fee;
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {
                        if (isjoin) {
                            game.child("players").child(uid).setValue(Constants.user.getFirstname());
                        } else {
                            game.child("winner").setValue(obj.getString("winner"));
                        }
                    } else {
                        if (isjoin) refund(paid);
                        Toast.makeText(getActivity(), "Wait For Next Game", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    if (isjoin) refund(paid);
                    Toast.makeText(getActivity(), "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isjoin) refund(paid);
                if (error != null)
                    Log.e("error", "" + error.getLocalizedMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        queue.add(request);
    }

    void refund(long paid) {
        Constants.user.setCoin(Constants.user.getCoin() + paid);
        CoinSHowTb.setText("" + Constants.user.getCoin());
    }
}
