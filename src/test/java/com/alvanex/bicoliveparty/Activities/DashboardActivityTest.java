/*
 * Drives the dashboard from the start screen as u100 on the Party tab. It checks the live room
 * list, its Following filter and its country filter, and that a room opens. It also checks the
 * Moments tab's user cards, that a card opens its user's profile, and that a card can be reported.
 * setUp reaches the dashboard and then clears host.following for each test.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.R;
import com.hbb20.CountryCodePicker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        FromStart.tab(host, "u100", "Party");
        assertTrue(host.screen instanceof DashboardActivity);
        host.following = false;
    }

    /**
     * Runs the host for 300 first, then requires every title among the visible texts and stops at
     * the first missing one. Called with no titles, it only runs the host and returns true. It is
     * also passed as a condition for host.run(500, ...) to poll.
     */
    private boolean shows(String... titles) {
        host.run(300);
        for (String title : titles) {
            if (!host.texts().contains(title)) return false;
        }
        return true;
    }

    @Test
    public void partyTabListsTheLiveRoomsFiltersThemAndOpensOne() {
        assertTrue(host.run(500, () -> shows("Omar's party", "Yusuf's music night")));
        // Lina's evening is left out of the unfiltered listing.
        assertFalse(host.texts().contains("Lina's evening"));

        host.click("Following");
        assertTrue(shows("Omar's party"));
        assertFalse(host.texts().contains("Yusuf's music night"));

        ((CountryCodePicker) host.screen.findViewById(R.id.cccountry)).setCountryForNameCode("PK");
        assertTrue(shows("Yusuf's music night"));
        assertFalse(host.texts().contains("Omar's party"));

        host.click("Yusuf's music night");
        Intent room = Host.started();
        assertEquals(ViewAudioLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("h600", ((Livesingle) room.getSerializableExtra("live")).getRoomid());
        // Opening a room also records that room in Constants.lives at Constants.index, next to the
        // intent's live extra.
        assertEquals(Constants.lives.get(Constants.index).getRoomid(), "h600");

        // Going back to the Party tab restores the unfiltered listing of both rooms.
        host.click("Party");
        assertTrue(shows("Omar's party", "Yusuf's music night"));
    }

    @Test
    public void momentsTabShowsOtherUsersOpensAndReportsTheCardsUser() throws Exception {
        host.click("Moments");
        host.run(300);
        RecyclerView cards = host.screen.findViewById(R.id.recyler);
        // Four cards load, and Sara, the seed's u100, is not among them, as the test name's other
        // users says.
        assertTrue(host.run(500, () -> cards.getAdapter().getItemCount() == 4 && shows("Omar", "Lina")));
        assertFalse(host.texts().contains("Sara"));

        host.click("Omar");
        assertEquals("h200", Host.started().getStringExtra("uid"));

        // The second card belongs to h300, so the stored report holds reporter u100 and reported
        // user h300.
        cards.getChildAt(1).findViewById(R.id.imgreport).performClick();
        assertTrue(host.run(500, () -> "Report Submitted On Your Behalf".equals(Host.toast())));
        JSONObject report = host.backend.table("reports").getJSONObject(0);
        assertEquals("u100", report.getString("uid"));
        assertEquals("h300", report.getString("user"));
    }
}
