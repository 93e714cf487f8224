/*
 * Signs in as admin a500, opens agency Star Voices from the agencies screen and checks its host
 * list: active hosts on the first tab with a count of 3, pending ones on "Pending". Tapping a
 * pending host starts SingleProfileActivity for that uid with isadmin set.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyHostsActivityTest {

    @Test
    public void anAgencysActiveHostsShowFirstThenThePendingOnesAndOpenAsAdmin() {
        Host host = new Host();
        FromStart.tab(host, "a500", "Profile");
        host.screen.findViewById(R.id.lrnagencies).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof MyFamiliesActivity && host.texts().contains("Star Voices")));
        host.click("Star Voices");
        // "Hosts\n3" is the header with the number of active hosts.
        assertTrue(host.run(500, () -> host.screen instanceof MyHostsActivity && host.texts().contains("Hosts\n3")));
        assertTrue(host.texts().containsAll(List.of("Omar Ali", "Yusuf Malik", "Agency AG100", "Request accepted")));
        assertFalse(host.texts().contains("Badr Saleh"));

        host.click("Pending");
        assertTrue(host.run(300, () -> host.texts().containsAll(List.of("Badr Saleh", "Request pending"))));
        assertFalse(host.texts().contains("Omar Ali"));

        host.following = false;
        host.click("Badr Saleh");
        Intent profile = Host.started();
        assertEquals(SingleProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("b400", profile.getStringExtra("uid"));
        // The default is false, so true shows that the extra was put.
        assertTrue(profile.getBooleanExtra("isadmin", false));
    }
}
