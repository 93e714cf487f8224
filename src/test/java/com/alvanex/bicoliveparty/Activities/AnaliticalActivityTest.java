/*
 * Robolectric tests of the live-analytics screen opened from the Profile tab: a host's past
 * streams with their totals, a backend row added and then reloaded by firing the pull-to-refresh
 * listener, and the toast shown to a user who has no streams.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnaliticalActivityTest {

    private Host host;

    private void liveAnalyticsOf(String uid) {
        host = new Host();
        FromStart.tab(host, uid, "Profile");
        host.click("Live analytics");
        host.run(300, () -> host.screen instanceof AnaliticalActivity);
    }

    @Test
    public void listsAHostsPastStreamsWithTheirTotalsAndRefreshesOnPull() throws JSONException {
        liveAnalyticsOf("a500");
        // Totals add the listed durations: 01:02:05 + 00:30:00 = 01:32:05 over 2 lives.
        assertTrue(host.run(1000, () -> host.texts().contains("Total Lives 2    Total time 01:32:05")));
        assertTrue(host.texts().containsAll(List.of("Nadia's midday talk", "Duration 01:02:05", "13/11/2023",
                "Nadia's quiz night", "Duration 00:30:00", "20/11/2023")));

        // A stream ended since: a pull on the list shows it.
        host.backend.table("lives").put(new JSONObject().put("id", "9").put("uid", "a500").put("title", "Nadia's late show")
                .put("starttime", "1700568000").put("endtime", "1700571600").put("status", "end").put("earning", "0")
                .put("streamid", "a500").put("thumb", "http://127.0.0.1:8089/app/images/live/a500.png").put("loc", "pk").put("viewers", "0"));
        // The refresh listener is read from the layout's mListener field and called directly,
        // which runs the reload without a swipe gesture.
        SwipeRefreshLayout swip = host.screen.findViewById(R.id.swip);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swip, "mListener")).onRefresh();
        // The added row runs from 1700568000 to 1700571600, 3600 seconds or 01:00:00, so totals
        // become 3 lives and 01:32:05 + 01:00:00 = 02:32:05.
        assertTrue(host.run(1000, () -> host.texts().contains("Total Lives 3    Total time 02:32:05")));
        assertTrue(host.texts().containsAll(List.of("Nadia's late show", "Duration 01:00:00", "21/11/2023")));
        // The spinner must be stopped once the reload has answered.
        assertEquals(false, swip.isRefreshing());
    }

    @Test
    public void aUserWhoNeverStreamedIsToldSo() {
        liveAnalyticsOf("u100");
        assertTrue(host.run(500, () -> "No data found".equals(Host.toast())));
        // No totals line may appear when there is no data.
        assertTrue(host.texts().stream().noneMatch(t -> t.startsWith("Total Lives")));
    }
}
