/*
 * Robolectric tests of the splash screen's routing. A user with no stored uid goes to the policy
 * or login screen, depending on the "agree" preference. A stored uid is loaded from the backend
 * into Constants.user before Continue shows. Notification extras or an invite link send Continue
 * to a chat or live room instead of the dashboard. setUp turns following off and clears the static
 * user, so each launch is judged only by the intent it starts.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        host.following = false;
        Constants.user = null;
    }

    private void start(Intent intent) {
        // Tests pass bare intents carrying only extras or data; the class is set here so every
        // call targets the splash.
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host.launch(intent);
    }

    private boolean continueShown() {
        return host.texts().contains("Continue");
    }

    private String next() {
        Intent next = Host.started();
        // null when the splash has started nothing since start() cleared the queue.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void newUserGoesThroughThePolicyOrToLogin() {
        start(new Intent());
        // Continue is absent at 4 s but present by 7 s, bracketing the 6-second wait for a user
        // without a stored uid.
        host.run(4000);
        assertFalse("Continue waits 6 s for a new user", continueShown());
        assertTrue(host.run(3000, this::continueShown));
        host.click("Continue");
        assertEquals(".Activities.PolicyActivity", next());

        // With "agree" stored as true, Continue leads to login instead of the policy.
        Host.prefs("agree", true);
        start(new Intent());
        host.run(6500);
        host.click("Continue");
        assertEquals(".Activities.LoginSelectActivity", next());
    }

    @Test
    public void storedUserIsLoadedAndContinuesToTheDashboard() {
        Host.prefs("uid", "u100");
        start(new Intent());
        assertTrue(host.run(8000, this::continueShown));
        assertEquals("Sara", Constants.user.getFirstname());
        assertEquals(500L, Constants.user.getCoin());
        // The live engine's app id arrives from the backend together with the user's data.
        assertEquals("local-agora-appid", Constants.liveappid);
        host.click("Continue");
        assertEquals(".Activities.DashboardActivity", next());
    }

    @Test
    public void blockedOrUnknownAccountStaysOnTheSplash() {
        Host.prefs("uid", "b400");
        start(new Intent());
        // b400 is blocked: the splash toasts and stops without loading the user. An uid the
        // backend doesn't know ("nobody") stops it silently.
        assertTrue(host.run(8000, () -> RuntimeEnvironment.getApplication().getString(R.string.YourAccountisBlock).equals(Host.toast())));
        assertFalse(continueShown());
        assertNull(Constants.user);

        Host.prefs("uid", "nobody");
        start(new Intent());
        host.run(8000);
        assertFalse(continueShown());
        assertNull(next());
        assertNull(Constants.user);
    }

    @Test
    public void unreachableServerSendsAStoredUserToThePolicy() {
        // With the backend stopped, the stored user can't be loaded. The splash toasts the timeout
        // and falls back to the policy screen.
        host.backend.stop();
        Host.prefs("uid", "u100");
        start(new Intent());
        assertTrue(host.run(8000, () -> next() != null));
        assertEquals("Network time out", Host.toast());
        assertEquals(".Activities.PolicyActivity", next());
    }

    @Test
    public void chatNotificationOpensTheChat() {
        Host.prefs("uid", "u100");
        // notifi 1 marks a chat notification. The splash passes img on as userimg and userid as
        // sendid.
        start(new Intent().putExtra("notifi", 1).putExtra("roomid", "h200u100").putExtra("username", "Omar")
                .putExtra("img", "thumb.png").putExtra("userid", "h200"));
        assertTrue(host.run(8000, this::continueShown));
        host.click("Continue");
        Intent chat = Host.started();
        assertEquals(".Activities.ChatActivity", chat.getComponent().getShortClassName());
        assertEquals("h200u100", chat.getStringExtra("roomid"));
        assertEquals("Omar", chat.getStringExtra("username"));
        assertEquals("thumb.png", chat.getStringExtra("userimg"));
        assertEquals("h200", chat.getStringExtra("sendid"));
    }

    @Test
    public void inviteLinkOpensTheLiveRoomOrTheDashboard() {
        Host.prefs("uid", "u100");
        // The invite link's PARAMETER query names the host. h200 is live, so Continue opens his
        // room.
        start(new Intent().setData(Uri.parse("https://invite.example/live/applink/?PARAMETER=h200")));
        assertTrue(host.run(8000, this::continueShown));
        host.click("Continue");
        assertTrue(host.run(3000, () -> next() != null));
        Intent live = Host.started();
        assertEquals(".Activities.ViewAudioLiveActivity", live.getComponent().getShortClassName());
        assertEquals("h200", ((Livesingle) live.getSerializableExtra("live")).getRoomid());

        // h300 has no live room, so Continue goes to the dashboard with a toast.
        start(new Intent().setData(Uri.parse("https://invite.example/live/applink/?PARAMETER=h300")));
        host.run(8000, this::continueShown);
        host.click("Continue");
        assertTrue(host.run(3000, () -> next() != null));
        assertEquals(".Activities.DashboardActivity", next());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.YourHostisnotlive), Host.toast());
    }
}
