package com.alvanex.bicoliveparty.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {
    DatabaseReference myRef;
    String streamID_1;
    Livesingle livesingle;
    TextView txttalentname;
    ArrayList<Viewer> hostlist;
    AlertDialog alertwinner;
    LinearLayout giftslayout;
    private boolean isBroadcaster(int cRole) {
        return cRole == 1;
    }
    private void showwinner(long combo) {
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        final View alert = getLayoutInflater().inflate(R.layout.winnerdilog, null);
        TextView txtwinner = alert.findViewById(R.id.txtwinner);
        txtwinner.setText("You Win\n " + combo + "x");
        dialogbuilder.setView(alert);
        if (alertwinner != null && alertwinner.isShowing()) {
            alertwinner.dismiss();
        }
        alertwinner = dialogbuilder.create();
        alertwinner.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!isFinishing()) {
            alertwinner.show();
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (alertwinner.isShowing()) {
                        alertwinner.dismiss();
                    }
                }
            }.start();
        }

    }

    public class SwipeListener implements View.OnTouchListener {
        private int min_distance = 100;
        private float downX, downY, upX, upY;

        View v;

        public boolean onTouch(View v, MotionEvent event) {
            this.v = v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    upY = event.getY();

                    float deltaX = downX - upX;
                    float deltaY = downY - upY;

                    // swipe horizontal?
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > min_distance) {
                            // left or right
                            if (deltaX < 0) {
                                this.onLeftToRightSwipe();
                                return true;
                            }
                            if (deltaX > 0) {
                                this.onRightToLeftSwipe();
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }
                    // swipe vertical?
                    else {
                        if (Math.abs(deltaY) > min_distance) {
                            // top or down
                            if (deltaY < 0) {
                                this.onTopToBottomSwipe();
                                return true;
                            }
                            if (deltaY > 0) {
                                this.onBottomToTopSwipe();
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }

                    return false;
                }
            }
            return false;
        }

        public void onLeftToRightSwipe() {

        }

        public void onRightToLeftSwipe() {

        }

        public void onTopToBottomSwipe() {
            if (Constants.index - 1 >= 0) {
                Constants.index = Constants.index - 1;
                startActivity(new Intent(ViewAudioLiveActivity.this, ViewAudioLiveActivity.class).putExtra("live", Constants.lives.get(Constants.index)));
                end(false);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        }

        public void onBottomToTopSwipe() {


            if (Constants.lives.size() > Constants.index + 1) {
                Constants.index = Constants.index + 1;
                startActivity(new Intent(ViewAudioLiveActivity.this, ViewAudioLiveActivity.class).putExtra("live", Constants.lives.get(Constants.index)));
                end(false);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            }
        }
    }

    public void giftcutting(String gift, String talent2, long count, int combo, Long total) {

        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest sr = new StringRequest(Request.Method.GET,
                Constants.getBaseURL()+"User/giftsendnew.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&gift=" + gift + "&stm=" + livesingle.getId() + "&talent=" + talent2 + "&count=" + count + "&combo=" + combo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsb = new JSONObject(response);
                    Boolean errors = jsb.getBoolean("error");
                    if (errors == false) {

                        for (Viewer viewer : hostlist) {
                            if (viewer.isIslock() == true) {
                                Comment comment = new Comment();
                                comment.setName(Constants.user.getUsername());
                                if (!Constants.admintag.equals("test")) {
                                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                } else {
                                    comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                }

                                comment.setComment("@@Send " + gift + " to " + viewer.getName());
                                comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()));
                                myRef.child("livecomments").child(streamID_1).push().setValue(comment);


                            }
                        }

                        Gift gif = new Gift();
                        gif.setGift(gift);
                        gif.setSendername(Constants.user.getFirstname() + "@@" + combo);
                        gif.setSender(Constants.user.getThumb());
                        gif.setReceiver(talent2);
                        myRef.child("gifts").child(livesingle.getRoomid()).push().setValue(gif);
                        if (count > 1) {
                            gif.setReceiver("Send " + gift + " to Multiple on " + txttalentname.getText().toString() + " Broad");
                        } else {
                            gif.setReceiver("Send " + gift + " on " + txttalentname.getText().toString() + " Broad");
                        }
                        myRef.child("luxurygifts").push().setValue(gif);
                        giftslayout.setVisibility(View.GONE);
                    } else {
                        Constants.user.setCoin(Constants.user.getCoin() + total);
                        Constants.user.setLimit(Constants.user.getLimit() - total);
                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    Constants.user.setCoin(Constants.user.getCoin() + total);
                    Constants.user.setLimit(Constants.user.getLimit() - total);

                    Toast.makeText(ViewAudioLiveActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Constants.user.setCoin(Constants.user.getCoin() + total);
                Constants.user.setLimit(Constants.user.getLimit() - total);


            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }


        };
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);


        sr.setRetryPolicy(policy);
        queue.add(sr);
    }
}
