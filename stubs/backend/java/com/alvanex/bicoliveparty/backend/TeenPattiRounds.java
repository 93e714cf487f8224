/*
 * Stand-in for the Teen Patti game's server, which runs the rounds the app only watches and bets on. It runs them
 * into the Realtime Database stand-in, one second per second of the app's main looper: a round opens Teenpatti/game
 * (gameid, pot1..3 at 0) with Teenpattigame/time at 45 and counts the time down (the app takes bets below 40 and
 * above 2); at 0 it deals three hands from one deck and writes Teenpatti/winner (card1..3 as "x,y,z" card names,
 * the images/<x>.png the app shows; winner a, b or c; reason, the winning hand's kind), and the backend stand-in
 * pays that seat's bets; a second later the next round opens.
 * The rule: Trail (three of a rank) > Pure Sequence > Sequence > Color (one suit) > Pair > High Card; within one
 * kind the higher cards win, compared from the highest (a pair's rank first); A-2-3 is the lowest sequence. A deal
 * whose best two hands tie is dealt again. The Random has a fixed seed, so every run deals the same hands.
 */
package com.alvanex.bicoliveparty.backend;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TeenPattiRounds {

    static final String[] RANKS = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k", "a"};
    static final String[] KINDS = {"High Card", "Pair", "Color", "Sequence", "Pure Sequence", "Trail"};
    private static TeenPattiRounds running;

    private final Backend backend;
    private final Random random = new Random(11);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    private long time;
    private String gameid;

    private TeenPattiRounds(Backend backend) {
        this.backend = backend;
    }

    /** Runs the rounds anew on the backend's fresh data; they run on the app's main looper, so only where the app runs. */
    static void restart(Backend backend) throws JSONException {
        if (running != null) {
            running.handler.removeCallbacksAndMessages(null);
        }
        running = null;
        if (Looper.getMainLooper() != null) {
            running = new TeenPattiRounds(backend);
            running.open();
        }
    }

    private void open() throws JSONException {
        time = 45;
        db.child("Teenpattigame/time").setValue(time);
        gameid = backend.openround();
        Map<String, Object> game = new HashMap<>();
        game.put("gameid", gameid);
        for (int pot = 1; pot <= 3; pot++) {
            game.put("pot" + pot, 0L);
        }
        db.child("Teenpatti/game").setValue(game);
        handler.postDelayed(this::tick, 1000);
    }

    private void tick() {
        try {
            if (time == 0) {
                open();
                return;
            }
            time--;
            db.child("Teenpattigame/time").setValue(time);
            if (time == 0) {
                deal();
            }
            handler.postDelayed(this::tick, 1000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void deal() throws JSONException {
        List<int[]> hands;
        int best;
        do {
            List<Integer> deck = new ArrayList<>();
            for (int card = 0; card < 52; card++) {
                deck.add(card);
            }
            Collections.shuffle(deck, random);
            hands = new ArrayList<>();
            for (int seat = 0; seat < 3; seat++) {
                hands.add(new int[]{deck.get(3 * seat), deck.get(3 * seat + 1), deck.get(3 * seat + 2)});
            }
            best = 0;
            for (int seat = 1; seat < 3; seat++) {
                best = score(hands.get(seat)) > score(hands.get(best)) ? seat : best;
            }
        } while (tie(hands, best));
        String seat = "abc".substring(best, best + 1);
        Map<String, Object> winner = new HashMap<>();
        for (int s = 0; s < 3; s++) {
            int[] h = hands.get(s);
            winner.put("card" + (s + 1), name(h[0]) + "," + name(h[1]) + "," + name(h[2]));
        }
        winner.put("winner", seat);
        winner.put("reason", KINDS[(int) (score(hands.get(best)) / 10000)]);
        backend.settle(gameid, seat);
        db.child("Teenpatti/winner").setValue(winner);
    }

    private static boolean tie(List<int[]> hands, int best) {
        for (int seat = 0; seat < 3; seat++) {
            if (seat != best && score(hands.get(seat)) == score(hands.get(best))) {
                return true;
            }
        }
        return false;
    }

    /** Card 0..51: rank card / 4 (0 is a 2, 12 an ace), suit card % 4 (clubs, diamonds, hearts, spades). */
    static String name(int card) {
        return RANKS[card / 4] + "cdhs".charAt(card % 4);
    }

    /** The hand's kind times 10000 plus its ranks (2..14) from the highest, in base 15: higher beats lower. */
    static long score(int[] hand) {
        int[] r = {hand[0] / 4 + 2, hand[1] / 4 + 2, hand[2] / 4 + 2};
        java.util.Arrays.sort(r);
        int high = r[2], mid = r[1], low = r[0];
        boolean color = hand[0] % 4 == hand[1] % 4 && hand[1] % 4 == hand[2] % 4;
        boolean sequence = (high == mid + 1 && mid == low + 1) || (high == 14 && mid == 3 && low == 2);
        if (high == 14 && mid == 3 && low == 2) {
            high = 3;
            mid = 2;
            low = 1;
        }
        int kind;
        if (high == low) {
            kind = 5;
        } else if (sequence) {
            kind = color ? 4 : 3;
        } else if (color) {
            kind = 2;
        } else if (high == mid || mid == low) {
            kind = 1;
            int pair = mid, kicker = high == mid ? low : high;
            high = pair;
            mid = pair;
            low = kicker;
        } else {
            kind = 0;
        }
        return kind * 10000L + high * 225 + mid * 15 + low;
    }
}
