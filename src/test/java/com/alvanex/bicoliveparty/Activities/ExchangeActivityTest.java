/*
 * Follows the host h200, Omar, from the profile tab into income and on to the diamond exchange. An
 * empty amount and an amount above the balance are refused. A valid amount is turned into coins at
 * twice its size, and the new balances are checked on screen, in Constants.user and in the
 * backend's users table. The test then reopens income to see how the exchange is counted against
 * the month's salary tier.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    private Host host;

    private String text(int id) {
        return ((TextView) host.screen.findViewById(id)).getText().toString();
    }

    private void exchange(String diamonds) {
        ((EditText) host.screen.findViewById(R.id.txtsrc)).setText(diamonds);
        host.screen.findViewById(R.id.btnexchange).performClick();
    }

    @Test
    public void aHostExchangesDiamondsForTwiceTheCoinsAndIncomeCountsTheExchange() throws JSONException {
        host = new Host();
        Activity dashboard = FromStart.tab(host, "h200", "Profile");
        dashboard.findViewById(R.id.lrnechangeincome).performClick();
        host.run(500);
        // The income screen is kept so it can be finished after the exchange.
        Activity income = host.screen;
        host.click("Exchange");
        host.run(500);
        assertEquals("ExchangeActivity", host.screen.getClass().getSimpleName());
        // Omar's starting balance is 2400 diamonds and 900 coins.
        assertTrue(host.texts().containsAll(List.of("Omar", "2400", "900")));

        // No amount, or more than the balance, is refused.
        exchange("");
        assertEquals("Fill all the fields", Host.toast());
        // 2401 is one diamond over the 2400 balance.
        exchange("2401");
        assertEquals("Not enough diamonds", Host.toast());

        exchange("1875");
        // The target field shows twice the source: 1875 × 2 = 3750 coins.
        assertEquals("3750", text(R.id.txttarget));
        assertTrue(host.run(500, () -> "Exchanged successfully".equals(Host.toast())));
        // The new balances are 2400 − 1875 = 525 diamonds and 900 + 3750 = 4650 coins.
        assertTrue(host.texts().containsAll(List.of("525", "4650")));
        assertEquals("525", Constants.user.getDiamonds());
        assertEquals(4650, Constants.user.getCoin());
        // Row 1 of the users table is Omar.
        JSONObject omar = host.backend.table("users").getJSONObject(1);
        assertEquals("525", omar.getString("diamonds"));
        assertEquals("4650", omar.getString("coin"));

        // Back on the profile and into income again: the month still has its 2400 diamonds, 1875 of them
        // exchanged, which is 1 of the tier's salary of 15.
        host.screen.finish();
        income.finish();
        // Finishing the activities does not move host.screen, so it is pointed back at the
        // dashboard by hand.
        host.screen = dashboard;
        dashboard.findViewById(R.id.lrnechangeincome).performClick();
        host.run(500);
        // The next-target text being filled marks income as loaded.
        assertTrue(host.run(500, () -> text(R.id.txtnexttarget).length() > 0));
        assertEquals("525", text(R.id.txtdimond));
        assertEquals("2400", text(R.id.txtmonthlydiamonds));
        assertEquals("1", text(R.id.txtdimondsalary));
        // The surplus is the rest of the tier's salary: 15 − 1 = 14.
        assertEquals("14", text(R.id.txtsurplussalary));
    }
}
