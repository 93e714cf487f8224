package com.alvanex.bicoliveparty;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.robolectric.shadows.ShadowToast;

/** The way from the program's start to the Teen Patti game (the profile's game banner), and a player's moves there. */
public final class FromGame {

    private FromGame() {
    }

    /** Starts the app as uid (whose balance the backend first sets to coins), opens the game from the profile. */
    public static Activity open(Host host, String uid, long coins) throws JSONException {
        host.backend.find("users", "uid", uid).put("coin", String.valueOf(coins));
        FromStart.tab(host, uid, "Profile");
        host.screen.findViewById(R.id.gamebanner).performClick();
        host.run(2500, () -> host.screen.getClass().getSimpleName().equals("GameActivity"));
        return host.screen;
    }

    public static String text(Host host, int id) {
        return ((TextView) host.screen.findViewById(id)).getText().toString();
    }

    /** Waits for a round that the game saw open and takes bets in: the countdown at 0 (the last round's end), then at 39. */
    public static boolean nextRound(Host host) {
        return host.run(50000, () -> text(host, R.id.txttime).equals("0"))
                && host.run(50000, () -> text(host, R.id.txttime).equals("39"));
    }

    /** Picks the chip and taps the seat, then waits for the bet's answer: the coins shown or a toast. */
    public static void bet(Host host, int chip, int seat) {
        host.screen.findViewById(chip).performClick();
        String coins = text(host, R.id.txtcoin);
        int toasts = ShadowToast.shownToastCount();
        host.screen.findViewById(seat).performClick();
        host.run(100, () -> ShadowToast.shownToastCount() > toasts || !text(host, R.id.txtcoin).equals(coins));
        // the answer's pot goes through the database: one more step shows it
        host.run(0);
    }

    /** Waits for the round's end and its hands to be shown; gives the winning seat, 0 to 2, whose label reads the hand's kind. */
    public static int winner(Host host) {
        int[] labels = {R.id.winner1, R.id.winner2, R.id.winner3};
        int[] found = {-1};
        host.run(50000, () -> {
            for (int i = 0; i < 3; i++) {
                if (host.screen.findViewById(labels[i]).getVisibility() == View.VISIBLE) found[0] = i;
            }
            return found[0] >= 0 && text(host, R.id.txttime).equals("0");
        });
        return found[0];
    }
}
