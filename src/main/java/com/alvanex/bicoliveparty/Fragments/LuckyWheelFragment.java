/*
 * onCreateView reads the uid from preferences and the spin cost from coin200's text, wires the
 * buttons and the wheel's stop listener, and then sends the join request. A spin tap is guarded by
 * the spinning flag and the local coin balance, then goes through request with isjoin false. The
 * spin answer stores prize and spins, updates Constants.user's coins and starts the wheel turning
 * to the drawn index. When the wheel stops, the stop listener clears spinning and shows the new
 * balance, the spin count, a toast and a sound. The spinning, prize and spins fields carry state
 * between the answer and the stop, and every failure path clears spinning.
 */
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

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Activities.ViewAudioLiveActivity;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Util.LuckyWheelView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lucky wheel of a host's live room, shown while the host's game (game/<host>/isrunning) runs. Joining
 * (Luckywheel/joingame.php) gives the wheel's prizes and the spins the user made there; a spin costs the coins
 * coin200 shows, and the backend (Luckywheel/spin.php) draws the segment the wheel stops on and credits its prize.
 */
public class LuckyWheelFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Segment colors cycle by prize index, so the fifth prize (index 4) gets COLORS[0] again.
     */
    static final int[] COLORS = {0xFFE91E63, 0xFF3F51B5, 0xFFFF9800, 0xFF4CAF50};
    /**
     * Set from ARG_PARAM1 in onCreate and sent as the host query parameter of both requests.
     */
    private String host;
    LuckyWheelView wheelview;
    TextView CoinSHowTb, SpinCountTb, coin200;
    /**
     * fee is the spin cost parsed from coin200. prize and spins hold the last spin answer until
     * the wheel stops and shows them.
     */
    long fee, prize, spins;
    /**
     * spinning blocks new spin taps until the wheel stops or the request fails. muted only
     * silences the ding.
     */
    boolean spinning, muted;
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
        wheelview = view.findViewById(R.id.wheelview);
        CoinSHowTb = view.findViewById(R.id.CoinSHowTb);
        SpinCountTb = view.findViewById(R.id.SpinCountTb);
        coin200 = view.findViewById(R.id.coin200);
        ImageView MuteBtn = view.findViewById(R.id.MuteBtn);
        // The cost comes from the layout text of coin200, so that text must be a whole number. For
        // example, "200" gives a fee of 200, while text with non-digits makes Long.parseLong throw
        // here.
        fee = Long.parseLong(coin200.getText().toString());
        CoinSHowTb.setText("" + Constants.user.getCoin());

        // Back hands visibility over to the host activity, which must be a ViewAudioLiveActivity
        // for this cast.
        view.findViewById(R.id.SpinBackBtn).setOnClickListener(v -> ((ViewAudioLiveActivity) getActivity()).showhide());
        MuteBtn.setOnClickListener(v -> {
            muted = !muted;
            MuteBtn.setImageResource(muted ? R.drawable.mutespeaker : R.drawable.speaker);
        });
        view.findViewById(R.id.spinBtn).setOnClickListener(v -> {
            // Ignores taps while a spin request is in flight or the wheel is still turning, so
            // repeated taps send only one spin request.
            if (spinning) {
                return;
            }
            // Checks only the locally known balance; the backend does the charge. With a fee of
            // 200 and 150 coins, the toast shows and no request is sent.
            if (Constants.user.getCoin() < fee) {
                Toast.makeText(getActivity(), getString(R.string.LowCoins), Toast.LENGTH_SHORT).show();
            } else {
                // Set before the request so that a second tap during the network wait is ignored.
                spinning = true;
                request(Constants.getBaseURL() + "Luckywheel/spin.php?uid=" + uid + "&host=" + host + "&coin=" + fee, false);
            }
        });
        // Runs when the wheel stops. spinning is cleared before the isAdded check, so the flag is
        // reset even if the fragment has left its activity.
        wheelview.setOnRotationListener(index -> {
            spinning = false;
            if (!isAdded()) {
                return;
            }
            // Only now is the full balance shown, including the prize; until now the label showed
            // the coins without it.
            CoinSHowTb.setText("" + Constants.user.getCoin());
            SpinCountTb.setText("" + spins);
            Toast.makeText(getActivity(), "You won " + prize + " Coins", Toast.LENGTH_SHORT).show();
            if (!muted) {
                MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.ding);
                // Each ding gets its own player, which is released when it completes. create can
                // return null, and then no sound plays.
                if (player != null) { player.setOnCompletionListener(MediaPlayer::release); player.start(); }
            }
        });
        // Sent after every listener is wired, so the wheel items and spin count arrive into views
        // that are already set up.
        request(Constants.getBaseURL() + "Luckywheel/joingame.php?uid=" + uid + "&host=" + host, true);
        return view;
    }

    // joining gives the wheel's prizes; a spin's answer, the segment drawn, its prize and the coins after it
    void request(String url, boolean isjoin) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Drops answers that arrive after the fragment is detached, when getActivity()
                // would no longer give a context for toasts.
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // A backend error on either request clears spinning, so a refused spin frees
                    // the button.
                    if (obj.getBoolean("error")) {
                        spinning = false;
                        Toast.makeText(getActivity(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    } else if (isjoin) {
                        JSONArray prizes = obj.getJSONArray("records");
                        ArrayList<LuckyWheelView.WheelItem> items = new ArrayList<>();
                        for (int i = 0; i < prizes.length(); i++) {
                            // Each prize string becomes one segment labelled "Coins". For example,
                            // records ["10","50","100"] give three segments coloured COLORS[0],
                            // COLORS[1] and COLORS[2].
                            items.add(new LuckyWheelView.WheelItem(COLORS[i % COLORS.length], prizes.getString(i), "Coins"));
                        }
                        wheelview.setWheelItems(items);
                        spins = obj.getLong("spins");
                        SpinCountTb.setText("" + spins);
                    } else {
                        prize = obj.getLong("prize");
                        spins = obj.getLong("spins");
                        // coin already includes the prize. The next line shows it without the
                        // prize while the wheel turns: with coin 1300 and prize 100, the label
                        // reads 1200 until the stop listener shows 1300.
                        Constants.user.setCoin(obj.getLong("coin"));
                        CoinSHowTb.setText("" + (Constants.user.getCoin() - prize));
                        // The wheel animates to the segment the backend drew; the win is announced
                        // only when the rotation listener fires.
                        wheelview.rotateTo(obj.getInt("index"));
                    }
                } catch (JSONException e) {
                    // A malformed answer also clears spinning, so the button works again.
                    spinning = false;
                    Toast.makeText(getActivity(), "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure frees the spin button, with only a log line and no toast.
                spinning = false;
                if (error != null)
                    Log.e("error", "" + error.getLocalizedMessage());
            }
        });
        // The timeout is 20 s. A join may be retried once, but a spin gets zero retries, so a
        // timed-out spin is not sent a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, isjoin ? 1 : 0, 1.0f));
        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }
}
