/*
 * Checks the contribution sheet's Today, Weekly and Monthly tabs against gifts seeded with times
 * relative to now. setUp writes five gifts for receiver h200 into the backend's gifting table. It
 * then goes from the app's start as u100, through Moments, to that receiver's profile. Each test
 * opens the sheet over that profile with show and reads each tab's rows through tab. Which rows a
 * period holds depends on today's date and on the default locale's first day of week, so the
 * expected lists are built when the test runs.
 */
package com.alvanex.bicoliveparty.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvanex.bicoliveparty.Adapter.CountryPagerAdapter;
import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The contribution sheet as a caller shows it: ContributionFragment.newInstance(uid) over a screen, here a profile. */
@RunWith(RobolectricTestRunner.class)
public class ContributionFragmentTest {

    /**
     * Captured when the test object is made, before any test changes the default, so tearDown can
     * put it back.
     */
    private final Locale locale = Locale.getDefault();
    private Host host;
    private ContributionFragment sheet;

    @Before
    public void setUp() throws JSONException {
        host = new Host();
        // Added to Omar's seeded gifts, which are all older than a month.
        gift("h600", "Love Birds", Calendar.DAY_OF_MONTH, 0);
        gift("h600", "Enjoy", Calendar.YEAR, -1);
        gift("a500", "Happy Birthday", Calendar.YEAR, -1);
        gift("h300", "Ice Cream", Calendar.DAY_OF_MONTH, -1);
        gift("u100", "Red Hearts", Calendar.DAY_OF_MONTH, -8);
        FromStart.tab(host, "u100", "Moments");
        // The wait for the profile's ID line makes sure the sheet opens over that profile and not
        // over the list.
        host.run(500, () -> host.texts().contains("Omar"));
        host.click("Omar");
        host.run(500, () -> host.texts().contains("ID: 100002"));
    }

    @After
    public void tearDown() {
        // The French test changes the default for the whole JVM; without this reset, tests that
        // run after it would format and parse in French.
        Locale.setDefault(locale);
    }

    /** A gift from uid to Omar, sent now moved by amount of field, its time written as Date.toString() writes it. */
    private void gift(String uid, String name, int field, int amount) throws JSONException {
        Calendar sent = Calendar.getInstance();
        sent.add(field, amount);
        // US names and GMT make the stored time English text whatever the device's locale, which
        // the French test depends on.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Every gift has 0 coins and an id built from its name, and all go to h200, whose sheet
        // show opens.
        host.backend.table("gifting").put(new JSONObject().put("giftid", "t" + name).put("gift", name).put("coins", "0")
                .put("time", format.format(sent.getTime())).put("type", "live").put("uid", uid).put("receiver", "h200"));
    }

    private void show() {
        sheet = ContributionFragment.newInstance("h200");
        sheet.show(((AppCompatActivity) host.screen).getSupportFragmentManager(), "contribution");
        // Fails unless, within the wait, the sheet has a view and its tab layout holds all three
        // tabs.
        assertTrue(host.run(500, () -> sheet.getView() != null && ((TabLayout) sheet.getView().findViewById(R.id.tabLayout)).getTabCount() == 3));
    }

    /** Selects the tab and gives its rows' name and contribution, top to bottom. */
    @SuppressWarnings("unchecked")
    private List<String> tab(int i, String title) {
        TabLayout tabs = sheet.getView().findViewById(R.id.tabLayout);
        assertEquals(title, tabs.getTabAt(i).getText().toString());
        // Running 300 ms after the select lets the pager settle on that page before its list is
        // read.
        tabs.getTabAt(i).select();
        host.run(300);
        ViewPager pager = sheet.getView().findViewById(R.id.viewPager);
        View page = ((CountryPagerAdapter) pager.getAdapter()).getItem(i).getView();
        RecyclerView list = page.findViewById(R.id.recylergifting);
        // The rows as they show when the list is scrolled to them.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < adapter.getItemCount(); r++) {
            // Creating and binding a holder for each position reads every row the adapter holds,
            // even rows a layout would leave off screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(r));
            adapter.bindViewHolder(row, r);
            rows.add(((TextView) row.itemView.findViewById(R.id.name)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.talntcoins)).getText());
        }
        return rows;
    }

    @Test
    public void eachTabSumsThatPeriodsGiftsPerSender() {
        show();
        // Yusuf's and Nadia's gifts of a year ago count in no tab; Sara's of 8 days ago not this week.
        LocalDate today = LocalDate.now();
        List<String> weekly = new ArrayList<>(List.of("Yusuf Contributions 10000"));
        // Yesterday's gift falls in this week unless today is the default locale's first day of
        // week; with a Sunday start, yesterday belongs to last week when today is Sunday.
        if (today.getDayOfWeek() != WeekFields.of(Locale.getDefault()).getFirstDayOfWeek()) weekly.add("Lina Contributions 1000");
        List<String> monthly = new ArrayList<>(List.of("Yusuf Contributions 10000"));
        // The eight-day-old gift stays in this month only from the 9th on: on the 9th it was sent
        // on the 1st, but on the 5th it falls in last month.
        if (today.getDayOfMonth() > 8) monthly.add("Sara Contributions 2000");
        // Yesterday's gift is in this month unless today is the 1st.
        if (today.getDayOfMonth() > 1) monthly.add("Lina Contributions 1000");

        assertEquals(List.of("Yusuf Contributions 10000"), tab(0, "Today"));
        assertEquals(weekly, tab(1, "Weekly"));
        assertEquals(monthly, tab(2, "Monthly"));
    }

    @Test
    public void theTabsReadTheGiftsTimesOnADeviceInAnotherLanguage() {
        // Switches the device to French before the sheet opens, so the English-written times are
        // read under a French default.
        Locale.setDefault(Locale.FRANCE);
        show();
        assertEquals(List.of("Yusuf Contributions 10000"), tab(0, "Today"));
    }
}
