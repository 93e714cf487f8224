/*
 * Checks the profile tab: its counts, the family cover, the rows that open other screens, and the
 * agencies row that only an admin sees. profileOf starts the app as a uid on the Profile tab and
 * turns off Host's following. The screen therefore stays the profile, and each click's started
 * intent is read with opens or opened instead of being launched.
 */
package com.alvanex.bicoliveparty.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Family;
import com.alvanex.bicoliveparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private Host host;

    private void profileOf(String uid) {
        host = new Host();
        FromStart.tab(host, uid, "Profile");
        // If following stayed on, Host.run would launch each started screen and host.screen would
        // stop being the profile.
        host.following = false;
    }

    private int shown(int id) {
        return host.screen.findViewById(id).getVisibility();
    }

    /** The screen a click on the view opens. */
    private Intent opens(int id) {
        // Clearing the queue first makes started() return this click's intent, not one left by an
        // earlier click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host.screen.findViewById(id).performClick();
        return Host.started();
    }

    private String opened(int id) {
        Intent next = opens(id);
        // A chooser intent has no component, so its action is returned instead. For the app's own
        // screens, the short class name keeps a leading dot after the package is stripped, hence
        // ".Activities.".
        return next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    @Test
    public void showsTheUserTheCountsAndTheFamilyAndOpensEachRow() {
        profileOf("u100");
        // Waits until the counts have arrived and the family cover is visible.
        assertTrue(host.run(500, () -> host.texts().contains("3") && shown(R.id.lrncover) == View.VISIBLE));
        assertTrue(host.texts().contains("ID : 100001"));
        assertEquals("3", ((TextView) host.screen.findViewById(R.id.txtfollow)).getText().toString());
        assertEquals("1", ((TextView) host.screen.findViewById(R.id.txtfrnds)).getText().toString());
        assertEquals("2", ((TextView) host.screen.findViewById(R.id.txtfollowing)).getText().toString());
        // u100 is not an admin, so the agencies row stays gone.
        assertEquals(View.GONE, shown(R.id.lrnagencies));

        // The cover's click passes the family as a serializable extra under "obj".
        Family family = (Family) opens(R.id.lrncover).getSerializableExtra("obj");
        assertEquals("Night Owls", family.getName());
        assertEquals(2, family.getMembers());

        host.screen.findViewById(R.id.txtcopy).performClick();
        assertTrue(((ClipboardManager) host.screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString().contains("100001"));
        assertEquals(Intent.ACTION_CHOOSER, opened(R.id.invite));

        // rows and screens are paired by position, so both arrays must keep the same order and
        // length.
        int[] rows = {R.id.gamebanner, R.id.imgalbm, R.id.imgalbm1, R.id.lrnrich, R.id.support, R.id.lrncontribution, R.id.lrnblock,
                R.id.lrnmedalhall, R.id.lrnincome, R.id.lrnfollowers, R.id.lrnfamily, R.id.lrnvip, R.id.txtgotolevel, R.id.lrnstore,
                R.id.lrnsetting, R.id.lrnlive};
        String[] screens = {"GameActivity", "EditProfileActivity", "AlbumActivity", "RankingActivity", "CustomerCareActivity",
                "ContributionActivity", "BlockUsersActivity", "CashoutRequestActivity", "AnaliticalActivity", "FansActivity",
                "FamiliesActivity", "CheckMyVipActivity", "LevelActivity", "StoreActivity", "SettingActivity", "EarnwithusformActivity"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(".Activities." + screens[i], opened(rows[i]));
        }

        // The followers row also sends idd 3; a result of 0 would mean the extra is missing.
        assertEquals(3, opens(R.id.lrnfollowers).getIntExtra("idd", 0));
    }

    @Test
    public void agenciesRowShowsForAnAdminOnly() {
        profileOf("a500");
        // a500's profile is checked for the admin-only agencies row and the tag view, and the
        // shared tag constant is checked as well.
        assertEquals("Admin", Constants.admintag);
        assertEquals(View.VISIBLE, shown(R.id.lrnagencies));
        assertEquals(".Activities.MyFamiliesActivity", opened(R.id.lrnagencies));
        assertEquals(View.VISIBLE, shown(R.id.tag));
    }
}
