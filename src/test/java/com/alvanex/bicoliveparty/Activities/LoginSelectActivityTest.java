/*
 * Logs in through the login screen, which is reached from the splash screen with the policy
 * already agreed. login fills in phone and password, taps LOGIN and, for a non-zero string
 * resource, waits up to 500 ms for that toast. A good login stores the uid in the "bico"
 * preferences, fills Constants.user and lands on the party list. An empty password, a wrong
 * password or a blocked account leaves the user on the login screen.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.hbb20.CountryCodePicker;
import com.alvanex.bicoliveparty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginSelectActivityTest {

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        // Constants.user is static, so it is cleared here to keep a user from an earlier test out
        // of this one.
        Constants.user = null;
        // With agree already stored, Continue leads to the login screen and not to the policy
        // screen.
        Host.prefs("agree", true);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(host.run(8000, () -> host.texts().contains("Continue")));
        host.click("Continue");
        host.run(500);
        assertTrue(host.screen instanceof LoginSelectActivity);
    }

    private boolean login(String phone, String password, int message) {
        ((EditText) host.screen.findViewById(R.id.txtphone)).setText(phone);
        ((EditText) host.screen.findViewById(R.id.txtpass)).setText(password);
        host.click("LOGIN");
        // A message of 0 returns true at once, with no toast check.
        return message == 0 || host.run(500, () -> RuntimeEnvironment.getApplication().getString(message).equals(Host.toast()));
    }

    @Test
    public void seededUserLogsInAndLandsOnTheParty() {
        login("9812345678", "sara123", 0);
        assertTrue(host.describe(), host.run(500, () -> host.screen instanceof DashboardActivity));
        assertEquals("u100", RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", ""));
        assertEquals("Sara", Constants.user.getFirstname());
        assertTrue(host.describe(), host.run(500, () -> host.texts().contains("Omar's party") && host.texts().contains("Yusuf's music night")));
    }

    @Test
    public void emptyFieldWrongPasswordOrBlockedAccountStays() {
        // Empty password.
        assertTrue(login("9812345678", "", R.string.Fillallthefields));
        assertTrue(login("9812345678", "wrong", R.string.WrongUsernameorPassword));
        ((CountryCodePicker) host.screen.findViewById(R.id.countrpicker)).setCountryForNameCode("EG");
        ((EditText) host.screen.findViewById(R.id.txtphone)).setText("1001234567");
        ((EditText) host.screen.findViewById(R.id.txtpass)).setText("badr123");
        // The blocked account uses the EG country code, set directly on the picker before LOGIN.
        host.click("LOGIN");
        assertTrue(host.describe(), host.run(500, () -> RuntimeEnvironment.getApplication().getString(R.string.YourAccountisBlock).equals(Host.toast())));
        assertTrue(host.screen instanceof LoginSelectActivity);
        // After a refused login no uid is stored, so the default "" comes back.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", ""));
    }
}
