/*
 * Runs a new user from the splash screen to the login screen. The policy screen loads the bundled
 * policy.html in its WebView, Continue without the tick shows a toast and stores nothing, and
 * ticking then Continue opens LoginSelectActivity and stores agree as true in the "bico"
 * preferences.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void newUserAgreesOnlyWithTheTickAndGoesToLogin() {
        // No agree preference is set, unlike the login tests, so Continue on the splash screen
        // leads to the policy screen.
        Host host = new Host();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(host.run(8000, () -> host.texts().contains("Continue")));
        host.click("Continue");
        host.run(500);
        assertTrue(host.screen instanceof PolicyActivity);
        assertEquals("file:///android_asset/policy.html", shadowOf((WebView) host.screen.findViewById(R.id.webview)).getLastLoadedUrl());

        host.click("Continue");
        host.run(500);
        assertTrue(host.screen instanceof PolicyActivity);
        assertEquals("Accept terms and conditions", Host.toast());
        // The preference is still unset, read with the default false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false));

        // The tick box carries the same text as the toast, so click finds it by that label.
        host.click("Accept terms and conditions");
        host.click("Continue");
        host.run(500);
        assertTrue(host.screen instanceof LoginSelectActivity);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("agree", false));
    }
}
