package com.alvanex.bicoliveparty;

import android.content.Intent;
import android.net.Uri;

import com.alvanex.bicoliveparty.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start, not a test: `mvn -B test -Dtest=Start` launches the launcher activity with the backend
 * stand-in serving, runs its timers and prints each screen it reaches. -Dstart.uid=<uid> starts as a user who
 * logged in before, -Dstart.agree=true as one who agreed to the policy, -Dstart.link=<uri> from a link,
 * -Dstart.data=path=value,... writes into the database as the host's side would, and -Dstart.clicks=A,B clicks
 * the views showing those texts in turn (#name: the view with that id, for an icon); an
 * entry Hint=text types text into the field showing that hint.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Host host = new Host();
        if (System.getProperty("start.uid") != null) Host.prefs("uid", System.getProperty("start.uid"));
        if (Boolean.getBoolean("start.agree")) Host.prefs("agree", true);
        for (String entry : System.getProperty("start.data", "").split(",")) {
            if (entry.contains("=")) com.google.firebase.database.FirebaseDatabase.getInstance().getReference(entry.split("=")[0]).setValue(entry.split("=", 2)[1]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (System.getProperty("start.link") != null) intent.setData(Uri.parse(System.getProperty("start.link")));
        host.launch(intent);
        System.out.println("screen: " + host.describe());
        host.run(10000);
        System.out.println("screen: " + host.describe());
        for (String text : System.getProperty("start.clicks", "").split(",")) {
            if (text.isEmpty()) continue;
            if (text.contains("=")) {
                host.type(text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1));
                continue;
            }
            if (text.startsWith("#")) {
                host.screen.findViewById(host.screen.getResources().getIdentifier(text.substring(1), "id", host.screen.getPackageName())).performClick();
            } else {
                host.click(text);
            }
            host.run(5000);
            System.out.println("after \"" + text + "\": " + host.describe());
        }
    }
}
