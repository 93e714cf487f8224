/*
 * Robolectric test of the coin store opened from Profile. A purchase answered as unpaid toasts a
 * failure and changes neither the app's coin count nor the backend's.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @Test
    public void aPurchaseAnswersUnpaidAndCreditsNoCoins() throws JSONException {
        Host host = new Host();
        FromStart.tab(host, "u100", "Profile");
        host.screen.findViewById(R.id.lrnstore).performClick();
        host.run(500);
        assertEquals("StoreActivity", host.screen.getClass().getSimpleName());
        assertTrue(host.texts().containsAll(List.of("500", "1000", "100000")));

        // Row 0 of the users table is u100's, which holds 500 coins.
        host.click("1000");
        host.run(500);
        assertEquals("Processing failed", Host.toast());
        assertEquals(500, Constants.user.getCoin());
        assertEquals("500", host.backend.table("users").getJSONObject(0).getString("coin"));
    }
}
