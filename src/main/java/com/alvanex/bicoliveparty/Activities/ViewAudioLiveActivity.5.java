package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.GiftModal;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for watching an audio live room. It holds the gift and emoji catalogues, the comment list
 * behind the reply dialog, and the follow button whose label setfriendrequest flips.
 */
public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {
    EditText txtcmnt;
    ArrayList<GiftModal> PremiumGifts;
    ArrayList<GiftModal> PremiumGiftslucky;
    ArrayList<GiftModal> Premiumemoji;

    ArrayList<GiftModal> PremiumGiftsflags;
    ArrayList<Comment> comments;
    AlertDialog alertDialog;
    TextView btnfollow;
    Livesingle livesingle;

    /**
     * Appends to PremiumGifts, so the list must be created first. A second call adds every entry
     * again. The third constructor value rises through the list, but the files do not always
     * differ: Celebration and Ice Cream share partypopper.json.
     */
    public void inigiftlist() {

        GiftModal bell = new GiftModal("Bell", R.drawable.bell1, 1, "bell.json");
        PremiumGifts.add(bell);
        GiftModal heart = new GiftModal("Heart", R.drawable.heart5, 5, "heart.json");
        PremiumGifts.add(heart);
        GiftModal flower = new GiftModal("Flower", R.drawable.floweimg, 10, "flowernew.json");
        PremiumGifts.add(flower);
        GiftModal cat = new GiftModal("Cat", R.drawable.catimg, 20, "catgreen.json");
        PremiumGifts.add(cat);
        GiftModal loveemoji = new GiftModal("Love Emoji", R.drawable.loveemoji, 50, "loveemoji.json");
        PremiumGifts.add(loveemoji);
        GiftModal flyingkiss = new GiftModal("Flying Kiss", R.drawable.flyingkiss, 100, "flyingkiss.json");
        PremiumGifts.add(flyingkiss);
        GiftModal applejuice = new GiftModal("Apple Juice", R.drawable.applejuice, 200, "appledrink.json");
        PremiumGifts.add(applejuice);
        GiftModal monkey = new GiftModal("Monkey", R.drawable.monkey, 200, "Compgift1.json");
        PremiumGifts.add(monkey);
        GiftModal emoji = new GiftModal("Angry Mood", R.drawable.emoji, 300, "emojiterrible.json");
        PremiumGifts.add(emoji);
        GiftModal redbird = new GiftModal("Red Sparrow", R.drawable.redbird, 500, "bird.json");
        PremiumGifts.add(redbird);
        GiftModal magician = new GiftModal("Magician", R.drawable.magician, 500, "magician.json");
        PremiumGifts.add(magician);
        GiftModal party = new GiftModal("Celebration", R.drawable.party, 1000, "partypopper.json");
        PremiumGifts.add(party);
        GiftModal icecream = new GiftModal("Ice Cream", R.drawable.icecream, 1000, "partypopper.json");
        PremiumGifts.add(icecream);
        GiftModal threeheart = new GiftModal("Red Hearts", R.drawable.threeheart, 2000, "heartlineblooming.json");
        PremiumGifts.add(threeheart);
        GiftModal boris = new GiftModal("Mr Bico", R.drawable.boris, 2000, "boriswalking.json");
        PremiumGifts.add(boris);
        GiftModal cutecat = new GiftModal("Cute Cat", R.drawable.cutecate, 3000, "cutecate.json");
        PremiumGifts.add(cutecat);
        GiftModal date = new GiftModal("Purpose", R.drawable.date, 5000, "date.json");
        PremiumGifts.add(date);
        GiftModal heartgif = new GiftModal("For You", R.drawable.heartforyou, 5000, "heartwynking.json");
        PremiumGifts.add(heartgif);
        GiftModal lovebird = new GiftModal("Love Birds", R.drawable.lovebird, 10000, "lovebirds.json");
        PremiumGifts.add(lovebird);

        // The last three entries use .gif files instead of .json, so whatever plays a GiftModal's
        // file has to handle both kinds.
        GiftModal birthday = new GiftModal("Happy Birthday", R.drawable.birthdayicon, 20000, "happybirthday.gif");
        PremiumGifts.add(birthday);

        GiftModal love = new GiftModal("Love", R.drawable.loveicon, 30000, "love.gif");
        PremiumGifts.add(love);
        GiftModal enjoy = new GiftModal("Enjoy", R.drawable.enjoyicon, 50000, "enjoy.gif");
        PremiumGifts.add(enjoy);


    }



    /**
     * Appends to PremiumGiftsflags, which must already exist. Every flag carries the same third
     * value, 1000, and calling this twice duplicates the entries.
     */
    public void iniflagsgifts() {

        GiftModal pakistanflag = new GiftModal("Pakistan Flag", R.drawable.pakistanflag, 1000, "pakistanflag.json");
        PremiumGiftsflags.add(pakistanflag);
        GiftModal indiaflag = new GiftModal("India Flag", R.drawable.indiaflag, 1000, "indiaflag.json");
        PremiumGiftsflags.add(indiaflag);
        GiftModal bangladeshflag = new GiftModal("Bangladesh Flag", R.drawable.bangladeshflag, 1000, "bangladeshflag.json");
        PremiumGiftsflags.add(bangladeshflag);
        GiftModal uaeflag = new GiftModal("UAE Flag", R.drawable.uaeflag, 1000, "uaeflag.json");
        PremiumGiftsflags.add(uaeflag);
        GiftModal saudiaflag = new GiftModal("Saudi Flag", R.drawable.saudiflag, 1000, "saudiaflag.json");
        PremiumGiftsflags.add(saudiaflag);
        GiftModal egyptflag = new GiftModal("Egypt Flag", R.drawable.egyptflag, 1000, "egyptflag.json");
        PremiumGiftsflags.add(egyptflag);
        GiftModal philiphineflag = new GiftModal("Philippines Flag", R.drawable.philifalg, 1000, "philiphineflag.json");
        PremiumGiftsflags.add(philiphineflag);
        GiftModal indonesiaflag = new GiftModal("Indonesia Flag", R.drawable.indonesiaflag, 1000, "indonesiaflag.json");
        PremiumGiftsflags.add(indonesiaflag);
        GiftModal srilankaflag = new GiftModal("Sri lanka Flag", R.drawable.srilankaflag, 1000, "srilankaflag.json");
        PremiumGiftsflags.add(srilankaflag);
        GiftModal malshiyaflag = new GiftModal("Malaysia Flag", R.drawable.malyshiafalg, 1000, "malshiyaflag.json");
        PremiumGiftsflags.add(malshiyaflag);
        GiftModal uasflag = new GiftModal("USA Flag", R.drawable.usaflag, 1000, "usaflag.json");
        PremiumGiftsflags.add(uasflag);
        GiftModal kuwaitflag = new GiftModal("Kuwait Flag", R.drawable.kuwaitflag, 1000, "kuwaitflag.json");
        PremiumGiftsflags.add(kuwaitflag);


    }

    /**
     * Appends to PremiumGiftslucky, which must already exist. Unlike the other lists, this one is
     * not ordered by the third value: Lucky Bag has 0 and sits between 1 and 2. Lucky Bag and
     * Lucky Box share luckybox.json, and Pot and Gullak share luckygudluck.json.
     */
    public void iniluckygiftlist() {

        GiftModal luckyflower = new GiftModal("Lucky Flower", R.drawable.luckyflower, 1, "luckyflower.json");
        PremiumGiftslucky.add(luckyflower);
        GiftModal luckybag = new GiftModal("Lucky Bag", R.drawable.luckybgbtn, 0, "luckybox.json");
        PremiumGiftslucky.add(luckybag);
        GiftModal luckybox = new GiftModal("Lucky Box", R.drawable.luckybox, 2, "luckybox.json");
        PremiumGiftslucky.add(luckybox);
        GiftModal luckyheart = new GiftModal("Lucky Heart", R.drawable.luckyheart, 2, "luckyheart.json");
        PremiumGiftslucky.add(luckyheart);
        GiftModal luckydemon = new GiftModal("Lucky Demon", R.drawable.luckydemon, 5, "luckydemon.json");
        PremiumGiftslucky.add(luckydemon);
        GiftModal luckycoins = new GiftModal("Lucky Coins", R.drawable.luckycoinbox, 10, "luckycoinbox.json");
        PremiumGiftslucky.add(luckycoins);
        GiftModal luckypot = new GiftModal("Lucky Pot", R.drawable.luckypot, 10, "luckygudluck.json");
        PremiumGiftslucky.add(luckypot);
        GiftModal luckygullak = new GiftModal("Lucky Gullak", R.drawable.luckydullak, 20, "luckygudluck.json");
        PremiumGiftslucky.add(luckygullak);
        GiftModal luckyeyes = new GiftModal("Lucky Eyes", R.drawable.luckyeyes, 20, "luckygirll.json");
        PremiumGiftslucky.add(luckyeyes);
        GiftModal luckyking = new GiftModal("Lucky king", R.drawable.luckyking, 50, "luckyking.json");
        PremiumGiftslucky.add(luckyking);
        GiftModal luckyuncle = new GiftModal("Lucky Man", R.drawable.luckybaba, 100, "luckyold.json");
        PremiumGiftslucky.add(luckyuncle);
    }


    /**
     * Appends to Premiumemoji, which must already exist. Every entry here points at an .svga file
     * rather than .json or .gif. The first entry carries 0 as its third value.
     */
    public void iniemojilist() {

        GiftModal emojiblush = new GiftModal("Blush", R.drawable.blushemoji, 0, "emojiblush.svga");
        Premiumemoji.add(emojiblush);
        GiftModal emojitears = new GiftModal("Lough", R.drawable.emojitears, 200, "emojitears.svga");
        Premiumemoji.add(emojitears);
        GiftModal emojiwinkle = new GiftModal("Winkle", R.drawable.emojiwinking, 300, "emojiwinkle.svga");
        Premiumemoji.add(emojiwinkle);

        GiftModal emojisunglass = new GiftModal("Sunglasses", R.drawable.sunglassemoji, 500, "emojisunglass.svga");
        Premiumemoji.add(emojisunglass);
        GiftModal hearteye = new GiftModal("Heart", R.drawable.emojismiling, 500, "emojihearteye.svga");
        Premiumemoji.add(hearteye);

        GiftModal emojikissleft = new GiftModal("Kiss", R.drawable.emojikiss, 1000, "emojikissleft.svga");
        Premiumemoji.add(emojikissleft);
        GiftModal emojikissright = new GiftModal("Kiss back", R.drawable.kissback, 1000, "emojikissright.svga");
        Premiumemoji.add(emojikissright);

        GiftModal emojithinking = new GiftModal("Thinking", R.drawable.thinkingemoji, 2000, "emojithinking.svga");
        Premiumemoji.add(emojithinking);
        GiftModal emojieyebrow = new GiftModal("Eye Brow", R.drawable.eyebrowemoji, 2000, "emojieyebrow.svga");
        Premiumemoji.add(emojieyebrow);


        GiftModal emojirollingeyes = new GiftModal("Eye Rolling", R.drawable.rollingeyesemoji, 3000, "emojirollingeyes.svga");
        Premiumemoji.add(emojirollingeyes);
        GiftModal emojismirking = new GiftModal("Smirking", R.drawable.smirkingemoji, 5000, "emojismirking.svga");
        Premiumemoji.add(emojismirking);
        GiftModal emojisleeping = new GiftModal("Sleep", R.drawable.sleepingemoji, 5000, "emojisleep.svga");
        Premiumemoji.add(emojisleeping);
        GiftModal emojidrooling = new GiftModal("Drolling", R.drawable.droolingface, 10000, "emojidrolling.svga");
        Premiumemoji.add(emojidrooling);
        GiftModal emojimonkeyface = new GiftModal("Monkey", R.drawable.monkeyfaceemoji, 20000, "emojimonkey.svga");
        Premiumemoji.add(emojimonkeyface);
        GiftModal emojinose = new GiftModal("Nose", R.drawable.noseemoji, 30000, "emojinose.svga");
        Premiumemoji.add(emojinose);
        GiftModal emojicrying = new GiftModal("Crying", R.drawable.cryingemoji, 50000, "emojicrying.svga");
        Premiumemoji.add(emojicrying);
        GiftModal emojiexplode = new GiftModal("Exploding", R.drawable.explodehead, 50000, "emojiexploding.svga");
        Premiumemoji.add(emojiexplode);
        GiftModal emojiscare = new GiftModal("Scare", R.drawable.scaremoji, 50000, "emojiscare.svga");
        Premiumemoji.add(emojiscare);
        GiftModal emojiflushed = new GiftModal("Flushed", R.drawable.flushed, 50000, "emojiflushed.svga");
        Premiumemoji.add(emojiflushed);
        GiftModal emojizany = new GiftModal("Zany", R.drawable.zany, 50000, "emojizany.svga");
        Premiumemoji.add(emojizany);
        GiftModal emojiangry = new GiftModal("Angry", R.drawable.angryface, 50000, "emojiPouting.svga");
        Premiumemoji.add(emojiangry);
        GiftModal emojifever = new GiftModal("Fever", R.drawable.fever, 50000, "emojifever.svga");
        Premiumemoji.add(emojifever);
        GiftModal emojivomiting = new GiftModal("Vomiting", R.drawable.vomiting, 50000, "emojivomting.svga");
        Premiumemoji.add(emojivomiting);
        GiftModal emojisneezing = new GiftModal("Sneezing", R.drawable.sneezing, 50000, "emojisneezing.svga");
        Premiumemoji.add(emojisneezing);
        GiftModal emojicowboy = new GiftModal("Cow boy", R.drawable.cowboy, 50000, "emojicowboye.svga");
        Premiumemoji.add(emojicowboy);
        GiftModal emojiclownface = new GiftModal("Clown", R.drawable.clownface, 50000, "emojiclown.svga");
        Premiumemoji.add(emojiclownface);
        GiftModal emojishushing = new GiftModal("Shushing", R.drawable.shushing, 50000, "emojishushing.svga");
        Premiumemoji.add(emojishushing);
        GiftModal emojishyemoji = new GiftModal("Shy", R.drawable.shyemoji, 50000, "emojishying.svga");
        Premiumemoji.add(emojishyemoji);
        GiftModal emojimonocle = new GiftModal("Monocle", R.drawable.monocle, 50000, "emojimocole.svga");
        Premiumemoji.add(emojimonocle);
        GiftModal emojinerdemoji = new GiftModal("Nerd", R.drawable.nerdemoji, 50000, "emojinerd.svga");
        Premiumemoji.add(emojinerdemoji);
        GiftModal emojiredheart = new GiftModal("Red Heart", R.drawable.redheart, 50000, "emojiredheart.svga");
        Premiumemoji.add(emojiredheart);
        GiftModal emojibrokenheart = new GiftModal("Broken", R.drawable.brokenheart, 50000, "emojibrokenheart.svga");
        Premiumemoji.add(emojibrokenheart);
        GiftModal emojiflexed = new GiftModal("Flexed", R.drawable.flexed, 50000, "emojiflexed.svga");
        Premiumemoji.add(emojiflexed);
        GiftModal emojiwavinghand = new GiftModal("Wave", R.drawable.wavehand, 50000, "emojiwavinghand.svga");
        Premiumemoji.add(emojiwavinghand);
        GiftModal emojivictory = new GiftModal("Victory", R.drawable.victoryic, 50000, "emojivictory.svga");
        Premiumemoji.add(emojivictory);
        GiftModal emojithumbsup = new GiftModal("Thumb up", R.drawable.thumbup, 50000, "emojithumbsup.svga");
        Premiumemoji.add(emojithumbsup);
        GiftModal emojithumbsdown = new GiftModal("Thumb down", R.drawable.thumbdown, 50000, "emojithumbsdown.svga");
        Premiumemoji.add(emojithumbsdown);
        GiftModal emojiclappinghands = new GiftModal("Clap", R.drawable.claping, 50000, "emojiclappinghands.svga");
        Premiumemoji.add(emojiclappinghands);
        GiftModal emojifoldedhands = new GiftModal("Folded", R.drawable.floded, 50000, "emojifoldedhands.svga");
        Premiumemoji.add(emojifoldedhands);
        GiftModal emojimustache = new GiftModal("Mustache", R.drawable.mustache, 50000, "emojimustache.svga");
        Premiumemoji.add(emojimustache);
        GiftModal emojiheadphone = new GiftModal("Headphone", R.drawable.headphone, 50000, "emojiheadphone.svga");
        Premiumemoji.add(emojiheadphone);
        GiftModal emojirolling = new GiftModal("Rolling floor", R.drawable.rolling, 50000, "emojirolling.svga");
        Premiumemoji.add(emojirolling);


    }


    /**
     * po is an index into comments. It is read only when a button is clicked, not when the dialog
     * opens, so the list must not shift in between.
     */
    public void showreplydialog(int po) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = getLayoutInflater().inflate(R.layout.commentclickdialog, null);
        Button btnreporr = v.findViewById(R.id.btnreply);
        Button btnview = v.findViewById(R.id.btnview);
        Button btnmute = v.findViewById(R.id.btnmute);
        // Only reply and view are offered from this dialog.
        btnmute.setVisibility(View.GONE);
        btnreporr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces become underscores so the mention stays a single token, e.g. "Ali Khan"
                // becomes "@Ali_Khan". Any text already typed is replaced.
                txtcmnt.setText("@" + comments.get(po).getName().replace(" ", "_"));
                if (txtcmnt.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(txtcmnt, InputMethodManager.SHOW_IMPLICIT);
                    // Placing the cursor after the inserted mention lets the user keep typing
                    // right after it.
                    txtcmnt.setSelection(txtcmnt.getText().length());

                }
                // Both listeners dismiss whatever alertDialog holds when they run. The field must
                // still point at this dialog, so nothing else should reassign it while the dialog
                // is open.
                alertDialog.dismiss();
            }
        });
        btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getsingleuser(comments.get(po).getId());
                alertDialog.dismiss();
            }
        });
        builder.setView(v);
        alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    /**
     * Loads the live record for id into livesingle. If the server reports error, the host is not
     * live and the screen closes. If the JSON cannot be parsed or the request fails, livesingle
     * keeps its previous value, which is null if nothing has loaded yet.
     */
    private void getsinglelive(String id) {

        RequestQueue queue = Volley.newRequestQueue(this);
        // The id goes into the query string unencoded. Volley sends getParams only as a body for
        // POST or PUT, so for this GET the URL carries everything.
        String URL = Constants.getBaseURL() + "Singlelive/getsinglelive.php?id=" + id;
        StringRequest request = new StringRequest(StringRequest.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //Check the response From server
                try {
                    JSONObject admin = new JSONObject(response);
                    if (!admin.getBoolean("error")) {

                        JSONObject data = admin.getJSONObject("records");

                        // Every field is read with getString, which throws JSONException if a key
                        // is missing. That exception lands in the empty catch below, so one absent
                        // key leaves livesingle unset without any message.
                        livesingle = new Livesingle(data.getString("id"), data.getString("uid"), data.getString("title"), data.getString("starttime"), data.getString("endtime"), data.getString("status"), data.getString("earning"), data.getString("streamid"), data.getString("thumb"), data.getString("loc"), data.getString("viewers"), false);


                    } else {
                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.YourHostisnotlive), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // Network failures are only logged, and the screen stays open without live
                    // data.
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        // The 20000 ms timeout is per attempt, with Volley's default retry count and backoff on
        // top.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Add our request to the Queue
        queue.add(request);

    }

    /**
     * A public method taking a View is the form android:onClick in a layout requires. For now it
     * only logs.
     */
    public void fansclick(View view) {

        Log.e("fans", "Fans click");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        end(false);
    }


    /**
     * Shortens a count to one decimal with a magnitude suffix. For example, 1500 gives
     * floor(log10) = 3, so base 1, 1500/1000 = 1.5, and the result is "1.5k". 1,234,567 gives 6,
     * base 2, and "1.2M". Numbers under 1000 fall to the else branch, so 999 gives "999".
     * Fractions are cut off by longValue before any of this.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // For 0, log10 is negative infinity, and the int cast yields Integer.MIN_VALUE. For
        // negatives, log10 is NaN, which casts to 0. Both fail value >= 3 and go to the else
        // branch, so 0 shows as "0" and -5 as "-5".
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // A long never exceeds log10 of about 18.96, so base tops out at 6 ('E') and the length
        // check always passes. Index 0 (' ') is never reached here, because value >= 3 means base
        // >= 1.
        if (value >= 3 && base < suffix.length) {
            // DecimalFormat rounds half-even, so 1250 gives 1.25 and shows as "1.2k", not "1.3k".
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }


    /**
     * Sends a follow request to the server. On success, the label is toggled between Follow and
     * Following, and that happens on every successful reply, not only on a first follow.
     */
    public void setfriendrequest(String userforfriends) {
        RequestQueue queue = Volley.newRequestQueue(this);
        // The fallback argument is evaluated before getString runs, so Constants.user must be
        // non-null even when the stored uid exists. Neither uid is URL-encoded.
        String URL = Constants.getBaseURL() + "Friend/createfriend.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&friendsuid=" + userforfriends;
        StringRequest request = new StringRequest(StringRequest.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //Check the response From server
                try {
                    JSONObject responseobject = new JSONObject(response);
                    // When the server reports error, nothing is shown and the label stays as it
                    // was.
                    if (!responseobject.getBoolean("error")) {

                        Toast.makeText(ViewAudioLiveActivity.this, getString(R.string.Followsuccessfully), Toast.LENGTH_SHORT).show();
                        // The label text itself is the follow state, so it must match the Follow
                        // string exactly for the toggle to go the right way.
                        if (btnfollow.getText().equals(getString(R.string.Follow))) {
                            btnfollow.setText(getString(R.string.Following));
                        } else {
                            btnfollow.setText(getString(R.string.Follow));
                        }

                    }

                } catch (JSONException e) {

                    // A malformed reply surfaces as a toast showing the parser message.
                    Toast.makeText(ViewAudioLiveActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Add our request to the Queue
        queue.add(request);
    }
}
