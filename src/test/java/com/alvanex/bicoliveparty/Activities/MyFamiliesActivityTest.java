/*
 * Signs in as admin a500 and opens the agencies from Profile. The first tab lists only accepted
 * agencies, and the "Pending" tab lists the rest. When the backend marks Tigris Talents accepted,
 * a pull on the swipe layout refreshes the first tab to include it. Tapping an agency starts
 * MyHostsActivity with its code.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Hand;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFamiliesActivityTest {

    @Test
    public void anAdminSeesTheAcceptedAgenciesFirstThePendingOnesInTheSecondTabAndOpensAnAgencysHosts() throws JSONException {
        Host host = new Host();
        FromStart.tab(host, "a500", "Profile");
        host.screen.findViewById(R.id.lrnagencies).performClick();
        // "Agencies\n3" is the header text with the count of accepted agencies before the change.
        assertTrue(host.run(500, () -> host.screen instanceof MyFamiliesActivity && host.texts().contains("Agencies\n3")));
        assertTrue(host.texts().containsAll(List.of("Star Voices", "Omar Ali", "Code AG100 Admin Nadia", "Gulf Nights")));
        assertFalse(host.texts().contains("Tigris Talents"));
        RecyclerView agencies = host.screen.findViewById(R.id.usersrecycler1);
        // Waits up to 3000 ms for the flag images of the first two rows, using the helper from
        // FamiliesActivityTest.
        assertTrue("each agency's flag", host.run(3000, () -> FamiliesActivityTest.flag(agencies.getChildAt(0).findViewById(R.id.imgmainuser))
                && FamiliesActivityTest.flag(agencies.getChildAt(1).findViewById(R.id.imgmainuser))));

        host.click("Pending");
        assertTrue(host.run(300, () -> host.texts().contains("Tigris Talents")));
        assertFalse(host.texts().contains("Star Voices"));

        // The backend's staff accept Tigris Talents; a pull brings it to the first tab.
        host.backend.table("agencies").getJSONObject(2).put("status", "accepted");
        // Back to the first tab, so that the pull refreshes the accepted list.
        host.click("Activate");
        Hand.pull(host.screen.findViewById(R.id.swip));
        assertTrue(host.run(500, () -> host.texts().containsAll(List.of("Star Voices", "Tigris Talents"))));

        // host.following is switched off before the tap, and the started intent is then read
        // through Host.started().
        host.following = false;
        host.click("Star Voices");
        assertEquals(MyHostsActivity.class.getName(), Host.started().getComponent().getClassName());
        assertEquals("AG100", Host.started().getStringExtra("code"));
    }
}
