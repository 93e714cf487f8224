package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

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
public class IncomeActivityTest {

    private Host host;

    /** From the start, the host's income row on the profile tab, until the targets are in. */
    private void income(String uid) {
        FromStart.tab(host, uid, "Profile");
        host.screen.findViewById(R.id.lrnechangeincome).performClick();
        host.run(500);
        assertEquals("IncomeActivity", host.screen.getClass().getSimpleName());
        assertTrue(host.run(500, () -> text(R.id.txtnexttarget).length() > 0));
    }

    private String text(int id) {
        return ((TextView) host.screen.findViewById(id)).getText().toString();
    }

    /** The texts of the live rows, row by row. */
    private String rows() {
        RecyclerView list = host.screen.findViewById(R.id.recyler);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                out.append(((TextView) row.getChildAt(j)).getText()).append(j < 4 ? " " : "\n");
            }
        }
        return out.toString();
    }

    @Test
    public void aHostSeesThisMonthsLivesAgencyTargetAndSalary() {
        host = new Host();
        income("h200");
        assertTrue(host.texts().containsAll(List.of("Omar", "ID: 100002", "Star Voices", "2.4k", "4.8k")));
        // Three lives this month: 2 h and 1 h 30 are valid days, 40 min is not; 3 whole hours. Last month's
        // exchange does not count, so the month has the 2400 diamonds of the balance.
        assertTrue(rows(), rows().matches("(?s)\\S+ 2H0M 1600 800 1\n\\S+ 1H30M 1000 500 1\n\\S+ 0H40M 200 100 0\n"));
        assertEquals("2", text(R.id.txtmonthlyvalid));
        assertEquals("2400", text(R.id.txtmonthlydiamonds));
        assertEquals("4800", text(R.id.txtmonthlycoins));
        // The first tier (2000 diamonds, 2 days, 3 hours) is met: its salary of 15, nothing exchanged; the next
        // tier is 5000 diamonds, 2600 away, shown as coins.
        assertEquals("15", text(R.id.txtbasicsalary));
        assertEquals("0", text(R.id.txtdimondsalary));
        assertEquals("15", text(R.id.txtsurplussalary));
        assertEquals("5200", text(R.id.txtnexttarget));
    }

    @Test
    public void aTotalAtATiersThresholdReachesThatTierAndAMissingEarningCountsZero() throws JSONException {
        host = new Host();
        host.backend.table("users").getJSONObject(1).put("diamonds", "5000");
        long start = Long.parseLong(host.backend.table("lives").getJSONObject(5).getString("starttime"));
        host.backend.table("lives").put(new JSONObject().put("id", "10").put("uid", "h200").put("status", "end")
                .put("starttime", "" + (start + 30000)).put("endtime", "" + (start + 30600)).put("earning", JSONObject.NULL));
        income("h200");
        // Scrolled down to it, the live without an earning.
        ((RecyclerView) host.screen.findViewById(R.id.recyler)).scrollToPosition(3);
        host.run(100);
        assertTrue(rows(), rows().endsWith(" 0H10M 0 0 0\n"));
        // 5000 is the second tier (5 days, 10 hours): 10000 to the third, and its days and hours are not met.
        assertEquals("10000", text(R.id.txtnexttarget));
        assertEquals("Valid Days and Hours is incomplete", Host.toast());
        assertEquals("", text(R.id.txtbasicsalary));

        // Below the first tier, without an agency: the way to the first tier.
        host = new Host();
        income("h600");
        assertEquals("2800", text(R.id.txtnexttarget));
        assertEquals("", text(R.id.txtagencyname));
        assertEquals("600", text(R.id.txtmonthlydiamonds));
    }
}
