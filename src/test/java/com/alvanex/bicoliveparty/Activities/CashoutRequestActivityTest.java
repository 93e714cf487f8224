/*
 * Drives the cash-out screen end to end under Robolectric. cashout sets a user's diamond balance
 * in the backend, opens that user's profile tab from the start and taps the cash-out row. requests
 * counts the rows in the request list. The tests check that a host above the threshold cashes out
 * every diamond, and that the balance becomes zero on screen, in memory and in the backend. They
 * also check that a host at exactly 15000 and a plain user are both refused.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class CashoutRequestActivityTest {

    private Host host;

    /** From the start, the cash-out row of the user's profile tab, with that many diamonds. */
    private void cashout(String uid, int row, String diamonds) throws JSONException {
        host = new Host();
        host.backend.table("users").getJSONObject(row).put("diamonds", diamonds);
        FromStart.tab(host, uid, "Profile");
        host.screen.findViewById(R.id.lrnmedalhall).performClick();
        host.run(500);
        assertEquals("CashoutRequestActivity", host.screen.getClass().getSimpleName());
    }

    /**
     * RecyclerView.getChildCount counts attached child views, so the number is the rows the list
     * has laid out.
     */
    private int requests() {
        return ((RecyclerView) host.screen.findViewById(R.id.recyler)).getChildCount();
    }

    @Test
    public void aHostCashesOutAllDiamondsAndSeesTheRequestListed() throws JSONException {
        cashout("h200", 1, "18000");
        // The host starts with one earlier request in the backend, invoice tw1, which is marked
        // paid.
        assertTrue(host.run(500, () -> requests() == 1));
        assertTrue(host.texts().containsAll(List.of("18.0k", "Estimated salary $12", "Invoice tw1", "paid", "16000 ")));

        host.screen.findViewById(R.id.btncashout).performClick();
        // The cash-out adds a second row: the new request as well as the old one.
        assertTrue(host.run(500, () -> requests() == 2));
        assertEquals("0", ((TextView) host.screen.findViewById(R.id.txtcoin)).getText().toString());
        assertEquals("0", Constants.user.getDiamonds());
        assertEquals("0", host.backend.table("users").getJSONObject(1).getString("diamonds"));
        // The new request comes first.
        assertTrue(host.texts().containsAll(List.of("Invoice tw2", "pending", "18000 ")));
    }

    @Test
    public void onlyAHostWithMoreThan15000DiamondsMayCashOut() throws JSONException {
        // 15000 is the boundary: exactly that many leaves the button disabled, so a host needs
        // strictly more.
        cashout("h200", 1, "15000");
        assertTrue(host.run(500, () -> requests() == 1));
        assertFalse(host.screen.findViewById(R.id.btncashout).isEnabled());
        // The two estimates shown, 18000 giving $12 and 15000 giving $10, both match 1500 diamonds
        // per dollar.
        assertTrue(host.texts().contains("Estimated salary $10"));

        // A plain user has no salary, cannot cash out, and has no requests.
        cashout("u100", 0, "20000");
        assertTrue(host.run(500, () -> "No data found".equals(Host.toast())));
        assertFalse(host.screen.findViewById(R.id.btncashout).isEnabled());
        assertEquals(View.GONE, host.screen.findViewById(R.id.btnsalarysheet).getVisibility());
        // The cashouts table still holds only the seeded row, so neither user wrote a request.
        assertEquals(1, host.backend.table("cashouts").length());
    }
}
