package com.alvanex.bicoliveparty.Fragments;

import static com.alvanex.bicoliveparty.FromGame.bet;
import static com.alvanex.bicoliveparty.FromGame.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alvanex.bicoliveparty.FromGame;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeenPattiFragmentTest {

    private static final int[] POTS = {R.id.txtpot1, R.id.txtpot2, R.id.txtpot3};
    private static final int[] YOU = {R.id.txtyou1, R.id.txtyou2, R.id.txtyou3};
    private static final int[] WINNER = {R.id.winner1, R.id.winner2, R.id.winner3};
    private static final String[] KINDS = {"Trail", "Pure Sequence", "Sequence", "Color", "Pair", "High Card"};

    private Host host;

    private String serverCoins() throws JSONException {
        return host.backend.table("users").getJSONObject(0).getString("coin");
    }

    /** Shows the hands, names the winning seat with its hand's kind, and pays three times the stake on it. */
    private void paysTheWinner(long[] stakes, long before) throws JSONException {
        int won = FromGame.winner(host);
        assertTrue(List.of(KINDS).contains(text(host, WINNER[won])));
        assertEquals(View.GONE, host.screen.findViewById(R.id.imgatop).getVisibility());
        long coins = before + 3 * stakes[won];
        assertEquals(String.valueOf(coins), text(host, R.id.txtcoin));
        assertEquals(String.valueOf(coins), serverCoins());
    }

    @Test
    public void playsRoundsFromTheProfilesGameBanner() throws JSONException {
        host = new Host();
        FromGame.open(host, "u100", 500);
        assertEquals(0, ((FrameLayout) host.screen.findViewById(R.id.native_admob)).getChildCount());
        assertEquals("500", text(host, R.id.txtcoin));
        assertTrue(FromGame.nextRound(host));

        // The "10" chip stakes 10; the first bet on a after one on c joins seat a (addtogame), the next raises it.
        bet(host, R.id.img10, R.id.imgc);
        bet(host, R.id.img100, R.id.imga);
        bet(host, R.id.img100, R.id.imga);
        assertEquals(List.of("Pot 200", "Pot 0", "Pot 10"), List.of(text(host, POTS[0]), text(host, POTS[1]), text(host, POTS[2])));
        assertEquals(List.of("You 200", "You 0", "You 10"), List.of(text(host, YOU[0]), text(host, YOU[1]), text(host, YOU[2])));
        assertEquals("290", text(host, R.id.txtcoin));
        assertEquals("290", serverCoins());
        // A bet above the balance is not sent.
        bet(host, R.id.img1k, R.id.imgb);
        assertEquals("Low Coins Please Recharge", Host.toast());
        assertEquals("You 0", text(host, YOU[1]));
        paysTheWinner(new long[]{200, 0, 10}, 290);

        long before = Long.parseLong(text(host, R.id.txtcoin));
        assertTrue(FromGame.nextRound(host));
        assertEquals("You 0", text(host, YOU[0]));
        bet(host, R.id.img50, R.id.imgb);
        assertEquals("Pot 50", text(host, POTS[1]));
        paysTheWinner(new long[]{0, 50, 0}, before - 50);

        host.following = false;
        host.screen.findViewById(R.id.txtcoin).performClick();
        assertEquals(".Activities.StoreActivity", Host.started().getComponent().getShortClassName());
    }

    @Test
    public void answersUseTheStakeSentARefusedBetIsRefundedABigWinIsAnnounced() throws JSONException {
        host = new Host();
        FromGame.open(host, "u100", 5000);
        assertTrue(FromGame.nextRound(host));

        // The chip changes before the answer: the answer counts the 50 sent.
        host.screen.findViewById(R.id.img50).performClick();
        host.screen.findViewById(R.id.imga).performClick();
        host.screen.findViewById(R.id.img100).performClick();
        host.run(100, () -> text(host, R.id.txtcoin).equals("4950"));
        host.run(0);
        assertEquals("You 50", text(host, YOU[0]));
        assertEquals("Pot 50", text(host, POTS[0]));
        assertEquals("4950", text(host, R.id.txtcoin));

        // The backend refuses a bet its balance does not cover: the coins come back.
        host.backend.table("users").getJSONObject(0).put("coin", "0");
        bet(host, R.id.img100, R.id.imgb);
        assertEquals("Processing failed", Host.toast());
        assertEquals("4950", text(host, R.id.txtcoin));
        assertEquals("You 0", text(host, YOU[1]));
        assertEquals("Pot 0", text(host, POTS[1]));
        host.backend.table("users").getJSONObject(0).put("coin", "4950");

        // 1000 more on each seat: the winning seat pays at least 3000, which the big-winner banner announces.
        for (int seat : new int[]{R.id.imga, R.id.imgb, R.id.imgc}) {
            bet(host, R.id.img1k, seat);
        }
        assertEquals("You 1050", text(host, YOU[0]));
        long[] stakes = {1050, 1000, 1000};
        paysTheWinner(stakes, 1950);
        String banner = "Lv 3 Sara Just Win " + 3 * stakes[FromGame.winner(host)] + " Coins ";
        assertTrue(host.run(500, () -> text(host, R.id.txtadmintype).equals(banner)));
    }

    @Test
    public void aWinnerWrittenAgainIsNotPaidAgain() throws JSONException {
        host = new Host();
        FromGame.open(host, "u100", 500);
        assertTrue(FromGame.nextRound(host));
        for (int seat : new int[]{R.id.imga, R.id.imgb, R.id.imgc}) {
            bet(host, R.id.img100, seat);
        }
        paysTheWinner(new long[]{100, 100, 100}, 200);

        // The server writes the winner's fields again, one at a time: the round is paid once.
        DatabaseReference reason = FirebaseDatabase.getInstance().getReference("Teenpatti/winner/reason");
        String kind = text(host, WINNER[FromGame.winner(host)]);
        reason.removeValue();
        reason.setValue(kind);
        host.run(200);
        assertEquals(serverCoins(), text(host, R.id.txtcoin));
    }

    @Test
    public void betsThatMeetOnASeatBothCountInItsPot() throws Exception {
        host = new Host();
        FromGame.open(host, "u100", 500);
        assertTrue(FromGame.nextRound(host));

        // Another player's 50 on seat a reaches the database as this player bets 100 on it: the bet's answer
        // comes before the database's word of the 50 (which takes 50 ms), so the game has not seen it then.
        FirebaseDatabase.getInstance().getReference("Teenpatti/game/pot1").setValue(ServerValue.increment(50));
        host.screen.findViewById(R.id.img100).performClick();
        host.screen.findViewById(R.id.imga).performClick();
        for (long end = System.currentTimeMillis() + 20000; text(host, R.id.txtcoin).equals("500") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        host.run(100);
        assertEquals("Pot 150", text(host, POTS[0]));
        assertEquals("You 100", text(host, YOU[0]));
    }

    @Test
    public void theRankingsAdWaitEndsQuietlyWhenTheScreenIsRotated() throws JSONException {
        host = new Host();
        FromGame.open(host, "u100", 500);
        host.following = false;
        host.screen.findViewById(R.id.imgranking).performClick();
        // turned within the two seconds of "Loading Ad": the game's screen is made anew
        host.screen.recreate();
        host.run(3000);
        assertNull(Host.started());
    }
}
