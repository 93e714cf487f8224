/*
 * Covers the friends, followers and followings lists opened from u100's profile tab. Following a
 * follower back removes the row and changes the dashboard's counts after it resumes. A follow that
 * fails on the server leaves the row and its profile link as they were. A friend who stops
 * following drops out when the list resumes. Each test first clears friends/u100 in Firebase, and
 * the list helpers clear Robolectric's queue of started activities, so that Host.started gives the
 * intent from the latest click.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Rows;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONException;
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
public class FansActivityTest {

    private Host host;
    private Activity dashboard;

    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().getReference().child("friends/u100").removeValue();
        host = new Host();
        dashboard = FromStart.tab(host, "u100", "Profile");
        // Waits for the follower count of 3 without asserting it.
        host.run(500, () -> count(R.id.txtfollow).equals("3"));
    }

    private String count(int id) {
        return ((TextView) host.screen.findViewById(id)).getText().toString();
    }

    /** Opens the list from the profile tab's row and gives the names it shows. */
    private List<String> list(int row, String title) {
        // Clearing the started-activity queue keeps earlier starts from being taken for this one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host.screen.findViewById(row).performClick();
        // The list counts as open only once its activity, title and at least one row are shown.
        assertTrue(host.run(500, () -> host.screen instanceof FansActivity && host.texts().contains(title) && !names().isEmpty()));
        return names();
    }

    private List<String> names() {
        return Rows.of(host.screen.findViewById(R.id.RvFriends), R.id.name);
    }

    /** Clicks the view id in the row showing name. */
    private Intent tap(String name, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView rows = host.screen.findViewById(R.id.RvFriends);
        rows.getChildAt(names().indexOf(name)).findViewById(id).performClick();
        host.run(300);
        return Host.started();
    }

    /**
     * backend.find returns null when no follows row joins the two uids.
     */
    private boolean follows(String uid, String friendsuid) {
        return host.backend.find("follows", "uid", uid, "friendsuid", friendsuid) != null;
    }

    @Test
    public void followingAFollowerBackDropsTheRowAndTheProfileCountsChange() throws JSONException {
        // Omar is a friend already: the followers to follow back are Yusuf and Nadia.
        assertEquals(List.of("Yusuf", "Nadia"), list(R.id.lrnfollowers, "Followers"));
        host.following = false;
        assertEquals("a500", tap("Nadia", R.id.imageview).getStringExtra("uid"));

        tap("Yusuf", R.id.imgfollow);
        assertTrue(host.run(500, () -> names().equals(List.of("Nadia"))));
        // The list drops Yusuf, and the follows table gains u100 → h600.
        assertTrue(follows("u100", "h600"));

        host.screen.finish();
        ((ActivityController<?>) ReflectionHelpers.getField(Shadow.extract(dashboard), "controller")).pause().resume();
        host.screen = dashboard;
        // Following goes from Omar and Lina to 3 with Yusuf. Friends become Omar and Yusuf, 2.
        // Followers stay at 3.
        assertTrue(host.run(500, () -> count(R.id.txtfollowing).equals("3")));
        assertEquals("2", count(R.id.txtfrnds));
        assertEquals("3", count(R.id.txtfollow));
    }

    @Test
    public void friendsAndFollowingsOpenAChatWithTheRowsUser() {
        assertEquals(List.of("Omar"), list(R.id.lrnfriends, "Friends"));
        RecyclerView rows = host.screen.findViewById(R.id.RvFriends);
        // A friend's row hides its follow icon.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.imgfollow).getVisibility());
        host.following = false;
        Intent chat = tap("Omar", R.id.imgmsg);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat room id joins both uids, here h200 before u100.
        assertEquals("rmdh200u100", chat.getStringExtra("roomid"));
        assertEquals("Omar", chat.getStringExtra("username"));

        // The dashboard is made current again without finishing the friends list, and
        // host.following is set only for opening the next list.
        host.screen = dashboard;
        host.following = true;
        assertEquals(List.of("Omar", "Lina"), list(R.id.lrnfollowing, "Followings"));
        host.following = false;
        assertEquals("h300", tap("Lina", R.id.imgmsg).getStringExtra("sendid"));
    }

    @Test
    public void aFailedFollowBackKeepsTheRowAndItsUser() throws JSONException {
        assertEquals(List.of("Yusuf", "Nadia"), list(R.id.lrnfollowers, "Followers"));
        // Yusuf's account is gone before the follow reaches the server.
        host.backend.table("users").remove(5);
        host.following = false;
        tap("Yusuf", R.id.imgfollow);
        assertTrue(host.run(500, () -> "Processing failed".equals(Host.toast())));
        assertEquals(List.of("Yusuf", "Nadia"), names());
        assertFalse(follows("u100", "h600"));
        assertEquals("a500", tap("Nadia", R.id.imageview).getStringExtra("uid"));
        // After the failure both rows still open their own users' profiles.
        assertEquals("h600", tap("Yusuf", R.id.imageview).getStringExtra("uid"));
    }

    @Test
    public void aFriendWhoStoppedFollowingIsGoneWhenTheListComesBack() {
        assertEquals(List.of("Omar"), list(R.id.lrnfriends, "Friends"));
        // Omar stops following Sara while her friends list is in the background.
        host.backend.table("follows").remove(1);
        ((ActivityController<?>) ReflectionHelpers.getField(Shadow.extract(host.screen), "controller")).pause().resume();
        assertTrue(host.run(500, () -> "No data found".equals(Host.toast())));
        assertEquals(List.of(), names());
    }
}
