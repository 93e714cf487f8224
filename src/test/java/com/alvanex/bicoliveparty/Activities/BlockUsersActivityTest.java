/*
 * Robolectric tests of the blocked-users list opened from the Profile tab: the names shown, a
 * row's picture opening that user's profile, unblocking from a row checked against the backend's
 * blocks table, two unblocks in quick succession, and the toast for an empty list.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Rows;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlockUsersActivityTest {

    private Host host;

    private void blockListOf(String uid) {
        host = new Host();
        FromStart.tab(host, uid, "Profile");
        host.screen.findViewById(R.id.lrnblock).performClick();
        host.run(300, () -> host.screen instanceof BlockUsersActivity);
        host.following = false;
    }

    private List<String> names() {
        return Rows.of(host.screen.findViewById(R.id.recyler), R.id.name);
    }

    private View row(String name) {
        // Uses the name's position in names() as the child index, so the row must be attached in
        // list order.
        return ((RecyclerView) host.screen.findViewById(R.id.recyler)).getChildAt(names().indexOf(name));
    }

    @Test
    public void unblocksAUserAndOpensAnothersProfile() throws JSONException {
        blockListOf("u100");
        assertTrue(host.run(500, () -> names().equals(List.of("Badr", "Nadia"))));
        assertTrue(host.texts().contains("ID : 100004"));

        row("Nadia").findViewById(R.id.imageview).performClick();
        assertEquals("a500", Host.started().getStringExtra("uid"));
        // Clears the recorded start so it can't be mistaken for one made later.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        row("Badr").findViewById(R.id.imgfollow).performClick();
        assertTrue(host.run(500, () -> names().equals(List.of("Nadia"))));
        assertEquals("Unblocked successfully", Host.toast());
        assertEquals(1, host.backend.table("blocks").length());
        // Of the two block rows only Nadia's, uid a500, remains.
        assertEquals("a500", host.backend.table("blocks").getJSONObject(0).getString("blockeduid"));
    }

    @Test
    public void unblockingBothUsersBeforeTheFirstAnswerEmptiesTheList() throws InterruptedException {
        blockListOf("u100");
        assertTrue(host.run(500, () -> names().equals(List.of("Badr", "Nadia"))));
        row("Badr").findViewById(R.id.imgfollow).performClick();
        // Polls every 10 ms, up to 2000 times, until the first unblock has changed the backend,
        // then clicks the second before host.run has let the first answer reach the screen.
        for (int t = 0; t < 2000 && host.backend.table("blocks").length() == 2; t++) Thread.sleep(10);
        row("Nadia").findViewById(R.id.imgfollow).performClick();
        assertTrue(host.run(500, () -> names().isEmpty()));
        assertEquals(0, host.backend.table("blocks").length());
    }

    @Test
    public void aUserWhoBlockedNobodyIsToldSo() {
        blockListOf("h300");
        assertTrue(host.run(500, () -> "No data found".equals(Host.toast())));
        assertTrue(names().isEmpty());
        // The spinner is hidden even when the list comes back empty.
        assertEquals(View.GONE, host.screen.findViewById(R.id.progress_bar).getVisibility());
    }
}
