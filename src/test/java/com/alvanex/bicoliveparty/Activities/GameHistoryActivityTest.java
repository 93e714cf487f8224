/*
 * Plays one round of the game as u100 through FromGame, then opens the round history from the
 * record icon. It checks that the history is asked for with the stream id, and that it lists each
 * finished round as three Win/Fail cells, newest first. The round just played comes first and the
 * seed's seven rounds come last. The close icon finishes the history screen.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanex.bicoliveparty.FromGame;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameHistoryActivityTest {

    /**
     * Gives three Fail cells with Win at the winning seat; row(1) is Fail, Win, Fail. A seat
     * outside 0 to 2 throws.
     */
    private static List<String> row(int won) {
        List<String> row = new ArrayList<>(List.of("Fail", "Fail", "Fail"));
        row.set(won, "Win");
        return row;
    }

    @Test
    public void historyListsTheRoundsWinnersNewestFirst() throws JSONException {
        Host host = new Host();
        FromGame.open(host, "u100", 500);
        int won = FromGame.winner(host);
        host.screen.findViewById(R.id.imgrecord).performClick();
        // Waits up to 2500 for the history screen to open, without asserting it.
        host.run(2500, () -> host.screen.getClass().getSimpleName().equals("GameHistoryActivity"));
        assertEquals("streamID_1", host.screen.getIntent().getStringExtra("id"));
        assertTrue(host.run(500, () -> host.texts().size() > 4));

        // The round just shown first (the open one, "live", is left out), the seed's seven rounds last.
        List<String> texts = host.texts();
        // The round cells start after the last column header, C.
        List<String> rows = texts.subList(texts.indexOf("C") + 1, texts.size());
        assertEquals(row(won), rows.subList(0, 3));
        List<String> seed = new ArrayList<>();
        // The seed's rounds are won, newest first, by seats 0, 2, 1, 0, 2, 1 and 0, which makes 7
        // × 3 = 21 cells at the end of the list.
        for (int seat : new int[]{0, 2, 1, 0, 2, 1, 0}) {
            seed.addAll(row(seat));
        }
        assertEquals(seed, rows.subList(rows.size() - 21, rows.size()));
        host.screen.findViewById(R.id.imgfinish).performClick();
        assertTrue(host.screen.isFinishing());
    }
}
