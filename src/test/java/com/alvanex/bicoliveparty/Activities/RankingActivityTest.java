/*
 * Robolectric tests of the richest-users ranking, opened from the Profile tab. The top three users
 * by coins spent on gifts fill named header views, the rest fill the list from rank 4, and tapping
 * either opens that user's profile. The second test empties the backend's gifting table first, so
 * the screen has nothing to rank.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    private Host host;

    /**
     * Signs in as u100 and opens the ranking from Profile. Following is then turned off, so later
     * taps only record the profile they start and host.screen stays on the ranking.
     */
    private void richestUsers() {
        FromStart.tab(host, "u100", "Profile");
        host.click("Richest users");
        host.run(300, () -> host.screen instanceof RankingActivity);
        host.following = false;
    }

    private String text(int id) {
        return ((TextView) host.screen.findViewById(id)).getText().toString();
    }

    /** The list's rows: rank and name. */
    private List<String> rows() {
        // Each entry joins one row's rank and name, as "4 Omar" shows.
        return Rows.of(host.screen.findViewById(R.id.recyler), R.id.txtnbr, R.id.name);
    }

    @Test
    public void ranksTheUsersByTheCoinsTheirGiftsSpent() {
        host = new Host();
        richestUsers();
        // Two list rows mean ranks 4 and 5 have loaded. The top sum, 30000 + 5 = 30005 coins,
        // shows as "30.0k".
        assertTrue(host.run(500, () -> rows().size() == 2));
        // Nadia 30000 + 5, Sara 10 + 20 + 200, Yusuf 50, Omar 5, Lina 1.
        assertEquals(List.of("Nadia", "30.0k", "Sara", "230", "Yusuf", "50"), List.of(text(R.id.txtusername1), text(R.id.txtcoin1),
                text(R.id.txtusername2), text(R.id.txtcoin2), text(R.id.txtusername3), text(R.id.txtcoin3)));
        assertEquals(List.of("4 Omar", "5 Lina"), rows());

        ((RecyclerView) host.screen.findViewById(R.id.recyler)).getChildAt(0).findViewById(R.id.imageview).performClick();
        // The list's first row is rank 4 (h200); the first header picture is rank 1 (a500).
        assertEquals("h200", Host.started().getStringExtra("uid"));
        host.screen.findViewById(R.id.imgtoper1).performClick();
        assertEquals("a500", Host.started().getStringExtra("uid"));
    }

    @Test
    public void noGiftsSentYetShowsNoRanking() {
        host = new Host();
        while (host.backend.table("gifting").length() > 0) host.backend.table("gifting").remove(0);
        // The loop above calls remove(0) until the table is empty, because each removal shifts the
        // rest down.
        richestUsers();
        assertTrue(host.run(500, () -> "No data found".equals(Host.toast())));
        assertTrue(rows().isEmpty());
    }
}
