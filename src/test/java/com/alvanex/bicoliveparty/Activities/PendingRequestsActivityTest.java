/*
 * Adds a pending request from h300 to family 1 in the backend, signs in as h200 and opens the
 * family through its cover, then its pending requests. The first row is accepted and Lina's
 * rejected. The test checks both the list and the backend table afterwards.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PendingRequestsActivityTest {

    @Test
    public void theAdminAcceptsOneRequestAndRejectsAnother() throws JSONException {
        Host host = new Host();
        // Lina asks to join Night Owls, as she would from its page.
        host.backend.table("familyhosts").put(new JSONObject().put("id", 9).put("familyid", 1).put("uid", "h300").put("status", "pending"));
        FromStart.tab(host, "h200", "Profile");
        // The cover only turns visible once the profile data has loaded, so the test waits before
        // tapping it.
        assertTrue(host.run(500, () -> host.screen.findViewById(R.id.lrncover).getVisibility() == View.VISIBLE));
        host.screen.findViewById(R.id.lrncover).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof FamilyActivity && host.texts().contains("Members : 2")));
        host.click("Pending requests");
        assertTrue(host.run(500, () -> host.screen instanceof PendingRequestsActivity && host.texts().containsAll(List.of("Yusuf", "ID : 100006", "Lina"))));

        RecyclerView rows = host.screen.findViewById(R.id.recyler);
        // Row 0 is Yusuf's request, and accepting it removes it from the list.
        rows.getChildAt(0).findViewById(R.id.btnaccept).performClick();
        assertTrue(host.run(500, () -> "Request accepted successfully".equals(Host.toast()) && !host.texts().contains("Yusuf")));
        assertTrue(host.texts().contains("Lina"));
        // Lina's is the only row left, so clicking by the button text hits her row.
        host.click("Reject");
        // Once the list is empty the screen shows the "No data found" toast.
        assertTrue(host.run(500, () -> "No data found".equals(Host.toast())));
        assertFalse(host.texts().contains("Lina"));
        assertEquals("accepted", host.backend.table("familyhosts").getJSONObject(2).getString("status"));
        // Rejecting deletes the h300 row instead of changing its status.
        assertFalse(host.backend.table("familyhosts").toString().contains("h300"));
    }
}
