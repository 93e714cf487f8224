package com.alvanex.bicoliveparty;

import android.app.Activity;
import android.content.Intent;

import com.alvanex.bicoliveparty.Activities.SplashActivity;

import org.robolectric.RuntimeEnvironment;

/** The way from the program's start to a tab of the dashboard, as a user who logged in before goes. */
public final class FromStart {

    private FromStart() {
    }

    /** Starts the app as the stored user uid, continues from the splash and taps the bottom bar's tab; gives the dashboard. */
    public static Activity tab(Host host, String uid, String tab) {
        Host.prefs("uid", uid);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        host.run(8000, () -> host.texts().contains("Continue"));
        host.click("Continue");
        host.run(500);
        Activity dashboard = host.screen;
        host.click(tab);
        host.run(500);
        return dashboard;
    }
}
