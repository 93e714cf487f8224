/*
 * Checks the contribution ranking on another user's profile. gift adds a row to the backend's
 * gifting table from a sender to h200. The test opens Omar's profile from the Moments tab, then
 * his contributions, and reads each row's name and total through Rows.of. It then taps one row's
 * avatar and another row's follow control.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Rows;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContributionActivityTest {

    private Host host;

    /** The rows' name and contribution, top to bottom. */
    private List<String> rows() {
        return Rows.of(host.screen.findViewById(R.id.recylergifting), R.id.name, R.id.talntcoins);
    }

    /**
     * Every gift is recorded with coins "0", so a sender's total does not come from this field.
     */
    private void gift(String from, String name) throws JSONException {
        host.backend.table("gifting").put(new JSONObject().put("giftid", "t" + name).put("gift", name).put("coins", "0")
                .put("time", "Mon Jan 06 10:00:00 GMT 2025").put("type", "live").put("uid", from).put("receiver", "h200"));
    }

    @Test
    public void ranksTheSendersOfAUsersGiftsByCoinsAndOpensOrFollowsThem() throws JSONException {
        host = new Host();
        gift("u100", "Love Birds");
        // A gift the app's table does not price adds nothing.
        gift("h300", "Rose");
        FromStart.tab(host, "u100", "Moments");
        // The result is not asserted; the click below relies on Omar being listed by then.
        host.run(500, () -> host.texts().contains("Omar"));
        host.click("Omar");
        host.run(500, () -> host.screen instanceof SingleProfileActivity);
        host.screen.findViewById(R.id.lrncontri).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof ContributionActivity && rows().size() == 4));
        // Sorted high to low, 30000 down to 1. Lina (h300) stays at 1 after her Rose gift, since
        // an unpriced gift adds nothing.
        assertEquals(List.of("Nadia Contributions 30000", "Sara Contributions 10030", "Yusuf Contributions 50", "Lina Contributions 1"), rows());

        host.following = false;
        RecyclerView list = host.screen.findViewById(R.id.recylergifting);
        // Row 0 is Nadia, and tapping her avatar passes her uid a500 to the profile it opens.
        list.getChildAt(0).findViewById(R.id.imageview).performClick();
        assertEquals("a500", Host.started().getStringExtra("uid"));

        // Row 2 is Yusuf. His follow is stored as the last row of follows, with Sara's uid and his
        // uid h600.
        list.getChildAt(2).findViewById(R.id.lrncn).performClick();
        assertTrue(host.run(500, () -> "Follow Successfully".equals(Host.toast())));
        JSONObject follow = host.backend.table("follows").getJSONObject(host.backend.table("follows").length() - 1);
        assertEquals("u100", follow.getString("uid"));
        assertEquals("h600", follow.getString("friendsuid"));
    }
}
