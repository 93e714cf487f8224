/*
 * Drives the game's ranking screen through one shared Host: the game is opened as u100, its
 * ranking icon tapped, and the test waits until both the daily and weekly lists are filled before
 * switching tabs and reading the podium and first list row. A round in which the player bets on
 * all three seats and wins is then played, and the ranking is reopened to see her lead it. The
 * second test stops the backend before the tap and expects the spinner to hide and a failure toast
 * to show.
 */
package com.alvanex.bicoliveparty.Activities;

import static com.alvanex.bicoliveparty.FromGame.bet;
import static com.alvanex.bicoliveparty.FromGame.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromGame;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameRankingActivityTest {

    private Host host;

    /**
     * Points host.screen at the game so the tap reaches its icon. The first wait is not asserted,
     * so a screen that never switches fails at the cast instead. More than three entries are
     * required so that the three podium places and at least one list row are filled.
     */
    private GameRankingActivity ranking(Activity game) {
        host.screen = game;
        host.screen.findViewById(R.id.imgranking).performClick();
        host.run(2500, () -> host.screen.getClass().getSimpleName().equals("GameRankingActivity"));
        GameRankingActivity ranking = (GameRankingActivity) host.screen;
        assertTrue(host.run(500, () -> ranking.daily.size() > 3 && ranking.weekly.size() > 3));
        host.run(200);
        return ranking;
    }

    /**
     * Selects tab position in the TabLayout whose id is tabs, then runs 200 ms so the lists
     * rebind.
     */
    private void tab(int tabs, int position) {
        ((TabLayout) host.screen.findViewById(tabs)).getTabAt(position).select();
        host.run(200);
    }

    /** The podium's first, second and third with their coins, then the list's first row: rank, name and ID. */
    private List<String> shown() {
        // indexOf takes the first text equal to the third coin amount, and the next two texts are
        // read as the row's rank and name, so that amount must not appear earlier in host.texts().
        RecyclerView list = host.screen.findViewById(R.id.recyler);
        return List.of(text(host, R.id.txtusername1), text(host, R.id.txtcoin1), text(host, R.id.txtusername2),
                text(host, R.id.txtcoin2), text(host, R.id.txtusername3), text(host, R.id.txtcoin3),
                host.texts().get(host.texts().indexOf(text(host, R.id.txtcoin3)) + 1),
                host.texts().get(host.texts().indexOf(text(host, R.id.txtcoin3)) + 2),
                list.getChildCount() + " rows");
    }

    @Test
    public void eachTabShowsItsOwnRankingAndAWinEntersIt() throws JSONException {
        host = new Host();
        // The 30000 covers exactly the three 10k bets placed later.
        Activity game = FromGame.open(host, "u100", 30000);
        ranking(game);
        // Today's winners by coins won, though the weekly answer came too; the list goes on at rank 4.
        assertEquals(List.of("Omar", "3.0k", "Nadia", "900", "Lina", "780", "4", "Yusuf", "1 rows"), shown());
        tab(R.id.tabdaily, 1);
        assertEquals(List.of("Yusuf", "9.6k", "Omar", "3.0k", "Nadia", "1.2k", "4", "Lina", "1 rows"), shown());
        // By the rounds won, then back to today in that order.
        tab(R.id.tabrichest, 1);
        assertEquals(List.of("Lina", "780", "Yusuf", "9.6k", "Nadia", "1.2k", "4", "Omar", "1 rows"), shown());
        // tabrichest stays on position 1, so today's list is now ordered by rounds won.
        tab(R.id.tabdaily, 0);
        assertEquals(List.of("Lina", "780", "Omar", "3.0k", "Nadia", "900", "4", "Yusuf", "1 rows"), shown());
        ((RecyclerView) host.screen.findViewById(R.id.recyler)).getChildAt(0).findViewById(R.id.imageview).performClick();
        assertEquals("h600", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("uid"));

        // Sara bets 10000 on each seat and wins 30000: she leads both rankings.
        host.screen = game;
        assertTrue(FromGame.nextRound(host));
        for (int seat : new int[]{R.id.imga, R.id.imgb, R.id.imgc}) {
            bet(host, R.id.img10k, seat);
        }
        FromGame.winner(host);
        ranking(game);
        // 30000 shows as 30.0k and 3000 as 3.0k, while 900 stays as it is; Sara's entry pushes one
        // more name into the list, hence two rows.
        assertEquals(List.of("Sara", "30.0k", "Omar", "3.0k", "Nadia", "900", "4", "Lina", "2 rows"), shown());
        tab(R.id.tabdaily, 1);
        assertEquals(List.of("Sara", "30.0k", "Yusuf", "9.6k", "Omar", "3.0k", "4", "Nadia", "2 rows"), shown());
    }

    @Test
    public void unreachableServerEndsTheWaitWithAMessage() throws JSONException {
        host = new Host();
        Activity game = FromGame.open(host, "u100", 30000);
        // The backend is stopped before the tap, so every ranking request fails.
        host.backend.stop();
        game.findViewById(R.id.imgranking).performClick();
        host.run(2500, () -> host.screen instanceof GameRankingActivity);
        assertTrue(host.run(500, () -> host.screen.findViewById(R.id.progiftingprogress).getVisibility() == View.GONE));
        assertEquals("Processing failed", Host.toast());
    }
}
