/*
 * Robolectric test of the settings screen opened from Profile. Each row either flips a flag in the
 * "bico" shared preferences or starts an activity. Logging out clears the stored uid and the
 * static user, then restarts at the splash with a cleared task. Started intents are read from
 * Robolectric's queue in click order, one per click.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Pops the oldest started intent not yet read. Every click that starts an activity must be
     * followed by exactly one call, or later assertions read the wrong intent.
     */
    private Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsSetTheSoundOpenPolicyRateShareAndNotificationsAndLogOut() {
        Host host = new Host();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE);
        FromStart.tab(host, "u100", "Profile");
        host.click("Settings");
        host.run(500);
        assertEquals("SettingActivity", host.screen.getClass().getSimpleName());
        host.following = false;

        // The notification service plays its sound while this boolean is true (its default).
        host.click("Mute / unmute");
        // Read with a true default, so an absent key counts as sound on. One click stores false,
        // the next stores true.
        assertFalse(prefs.getBoolean("sound", true));
        host.click("Mute / unmute");
        assertTrue(prefs.getBoolean("sound", true));

        host.click("Check your messages");
        Intent notification = opened();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notification.getAction());
        assertEquals("com.alvanex.bicoliveparty", notification.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        host.click("Privacy policy");
        assertEquals(".Activities.PolicyActivity", opened().getComponent().getShortClassName());
        host.click("Rate app");
        assertEquals("https://play.google.com/store/apps/details?id=com.alvanex.bicoliveparty", opened().getDataString());
        host.click("Like us");
        // The share row starts a chooser; the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent share = opened().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.alvanex.bicoliveparty"));

        host.click("Log out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the confirmation dialog performs the logout; the short run lets
        // it finish before the checks.
        host.run(100);
        assertNull(prefs.getString("uid", null));
        assertNull(Constants.user);
        Intent splash = opened();
        assertEquals(".Activities.SplashActivity", splash.getComponent().getShortClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
