/*
 * Robolectric tests of another user's profile screen, opened by tapping a card on u100's Moments
 * tab. They cover follow state, top gifters, chat, report, contributions, family and agency
 * analytics. setUp deletes u100's friends node in the Firebase database, so chats start without a
 * stored room id. Helpers open a profile and wait until name, follower count and top gifters have
 * loaded, imitate Back by finishing the screen and resuming the one under it, and capture the
 * intent a view starts. Follow and report rows are read from host.backend.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleProfileActivityTest {

    private Host host;
    /**
     * The Moments screen, kept so back() can return to it.
     */
    private Activity dashboard;

    @Before
    public void setUp() {
        // With no stored room id, a chat gets an id built from both uids, as "rmdh300u100" shows.
        FirebaseDatabase.getInstance().getReference().child("friends/u100").removeValue();
        host = new Host();
        dashboard = FromStart.tab(host, "u100", "Moments");
        host.run(500, () -> host.texts().contains("Lina"));
    }

    /** Opens the profile of the Moments card showing name and waits for it to load. */
    private Activity open(String name) {
        host.click(name);
        // top1s being set means the gifter lookup has finished, so the top1 and top2 visibility
        // checks don't race it.
        assertTrue(host.run(500, () -> host.screen instanceof SingleProfileActivity && text(R.id.txtname).equals(name)
                && !text(R.id.txtfollowers).isEmpty() && ((SingleProfileActivity) host.screen).top1s != null));
        return host.screen;
    }

    private String text(int id) {
        return ((TextView) host.screen.findViewById(id)).getText().toString();
    }

    /** Presses Back: the shown screen closes and the one under it comes back. */
    private void back(Activity under) {
        // Robolectric keeps each activity's controller in its shadow's private "controller" field.
        // Pausing and resuming it runs the lower screen's onResume, as a real Back would.
        host.screen.finish();
        ((ActivityController<?>) ReflectionHelpers.getField(Shadow.extract(under), "controller")).pause().resume();
        host.screen = under;
        host.run(300);
    }

    private Intent opens(int id) {
        // Clearing the queue first makes Host.started() report only what this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host.screen.findViewById(id).performClick();
        host.run(300, () -> Host.started() != null);
        return Host.started();
    }

    private boolean follows(String uid, String friendsuid) {
        return host.backend.find("follows", "uid", uid, "friendsuid", friendsuid) != null;
    }

    private JSONObject lastReport() throws JSONException {
        JSONArray reports = host.backend.table("reports");
        // Reports are appended, so the newest is the last element.
        return reports.getJSONObject(reports.length() - 1);
    }

    @Test
    public void opensAnotherUsersProfileFollowsThemMessagesAndReportsThem() throws JSONException {
        open("Lina");
        assertTrue(host.texts().containsAll(List.of("Lina", "LV 7", "ID: 100003")));
        // In the backend's data u100 already follows h300, hence one follower and "Following".
        assertEquals("1", text(R.id.txtfollowers));
        assertEquals("Following", text(R.id.txtfollow));
        // Lina received gifts from Sara alone: one top gifter.
        assertEquals(View.VISIBLE, host.screen.findViewById(R.id.top1).getVisibility());
        assertEquals(View.GONE, host.screen.findViewById(R.id.top2).getVisibility());

        host.screen.findViewById(R.id.txtfollow).performClick();
        // Unfollowing shows no toast and deletes the follows row. After Back and reopening, the
        // count is fetched again and reads 0.
        assertTrue(host.run(500, () -> text(R.id.txtfollow).equals("Follow")));
        assertNull(Host.toast());
        assertFalse(follows("u100", "h300"));

        back(dashboard);
        open("Lina");
        assertEquals("0", text(R.id.txtfollowers));
        host.screen.findViewById(R.id.txtfollow).performClick();
        assertTrue(host.run(500, () -> text(R.id.txtfollow).equals("Following")));
        assertTrue(follows("u100", "h300"));

        host.following = false;
        Intent chat = opens(R.id.imgmsg);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The friends node is empty, so the room id is "rmd", then the other user's uid, then the
        // viewer's.
        assertEquals("rmdh300u100", chat.getStringExtra("roomid"));
        assertEquals("h300", chat.getStringExtra("sendid"));
        assertEquals("Lina", chat.getStringExtra("username"));

        host.screen.findViewById(R.id.imgreport).performClick();
        assertTrue(host.run(500, () -> "Report submitted".equals(Host.toast())));
        // Each report row carries the reporter, the reported uid and a fixed reason.
        assertEquals(List.of("u100", "h300", "user report"), List.of(lastReport().getString("uid"), lastReport().getString("user"), lastReport().getString("reason")));

        // The contributions screen gets the profile's uid under "id", not "uid".
        assertEquals("h300", opens(R.id.lrncontri).getStringExtra("id"));
        assertEquals(FamiliesActivity.class.getName(), opens(R.id.lrnfamily).getComponent().getClassName());
    }

    @Test
    public void backFromATopGiftersProfileLeavesTheButtonsOnTheFirstUser() throws JSONException {
        // Omar is h200. His gifters by coins are a500 (30000), h600 (50) and u100 (10 + 20 = 30),
        // so h300 (1) gets no top slot.
        Activity omar = open("Omar");
        host.following = false;
        // Omar's gifts: Nadia 30000 coins, Yusuf 50, Sara 10 + 20, Lina 1.
        assertEquals("h600", opens(R.id.top2).getStringExtra("uid"));
        assertEquals("u100", opens(R.id.top3).getStringExtra("uid"));
        assertEquals("a500", opens(R.id.top1).getStringExtra("uid"));

        // Turning following back on moves host.screen to the profile the top1 tap started, a500's.
        host.following = true;
        assertTrue(host.run(500, () -> host.screen != omar && text(R.id.txtname).equals("Nadia")));
        back(omar);

        host.following = false;
        // Back on h200's profile, every button must still act on h200, although a second instance
        // of the same screen loaded a500 in the meantime.
        assertEquals("h200", opens(R.id.lrncontri).getStringExtra("id"));
        assertEquals("h200", opens(R.id.imgmsg).getStringExtra("sendid"));
        host.screen.findViewById(R.id.imgreport).performClick();
        assertTrue(host.run(500, () -> "Report submitted".equals(Host.toast())));
        assertEquals("h200", lastReport().getString("user"));
        // u100 followed h200 beforehand, so this tap unfollows. Afterwards neither uid is
        // followed.
        host.screen.findViewById(R.id.txtfollow).performClick();
        assertTrue(host.run(500, () -> text(R.id.txtfollow).equals("Follow")));
        assertFalse(follows("u100", "h200"));
        assertFalse(follows("u100", "a500"));
    }

    @Test
    public void messageOpensTheRoomTheyAlreadyShare() {
        // A room id stored under friends/u100/h200 is used instead of a built one.
        FirebaseDatabase.getInstance().getReference().child("friends/u100/h200/roomid").setValue("h200u100");
        open("Omar");
        host.following = false;
        Intent chat = opens(R.id.imgmsg);
        assertEquals("h200u100", chat.getStringExtra("roomid"));
        assertEquals("h200", chat.getStringExtra("sendid"));
    }

    @Test
    public void liveAnalyticsShowForAnAgencysHostOnly() {
        open("Omar");
        // Opened from Moments, the income row stays hidden; only the "isadmin" extra shows it.
        assertEquals(View.GONE, host.screen.findViewById(R.id.lrnincome).getVisibility());

        host.following = false;
        // Launching with uid and isadmin extras goes straight to the profile, without the Moments
        // card.
        host.launch(new Intent(dashboard, SingleProfileActivity.class).putExtra("uid", "h200").putExtra("isadmin", true));
        assertEquals(View.VISIBLE, host.screen.findViewById(R.id.lrnincome).getVisibility());
        host.run(500, () -> text(R.id.txtname).equals("Omar"));
        Intent history = opens(R.id.lrnincome);
        assertEquals(AnaliticalActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("h200", history.getStringExtra("uid"));
    }
}
