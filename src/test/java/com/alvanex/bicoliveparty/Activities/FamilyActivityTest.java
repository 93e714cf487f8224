/*
 * Opens a family page three ways. Lina (h300), a non-member, sees it without leave, chat or
 * settings, follows a member, opens a profile and asks to join. Sara (u100), a member, opens the
 * family chat and leaves. Omar (h200), the admin, opens pending requests and settings. Checks look
 * both at the screen and at the backend's familyhosts and follows tables, through the membership
 * helper.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Hand;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Family;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamilyActivityTest {

    private Host host;

    /** From the start as uid, the profile tab's own family row: the family page with its members. */
    private void myFamilyAs(String uid) {
        host = new Host();
        FromStart.tab(host, uid, "Profile");
        // The cover row is clicked only once it is visible, and the page is waited for until it
        // shows its member count.
        assertTrue(host.run(500, () -> host.screen.findViewById(R.id.lrncover).getVisibility() == View.VISIBLE));
        host.screen.findViewById(R.id.lrncover).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof FamilyActivity && host.texts().contains("Members : 2")));
        // host.following is cleared only after the family page has been reached.
        host.following = false;
    }

    private int shown(int id) {
        return host.screen.findViewById(id).getVisibility();
    }

    /**
     * getChildAt counts only the rows laid out on screen, so a row scrolled off gives null and the
     * chained findViewById throws.
     */
    private View member(int row, int id) {
        return ((RecyclerView) host.screen.findViewById(R.id.recyler)).getChildAt(row).findViewById(id);
    }

    /**
     * Scans familyhosts for the first row with uid and returns null when there is none; the leave
     * check relies on that null.
     */
    private JSONObject membership(String uid) throws JSONException {
        for (int i = 0; i < host.backend.table("familyhosts").length(); i++) {
            JSONObject row = host.backend.table("familyhosts").getJSONObject(i);
            if (row.getString("uid").equals(uid)) return row;
        }
        return null;
    }

    @Test
    public void aNonMemberSeesTheFamilyFollowsAMemberOpensAProfileAndAsksToJoin() throws JSONException {
        host = new Host();
        FromStart.tab(host, "h300", "Profile");
        host.screen.findViewById(R.id.lrnfamily).performClick();
        // This wait is not asserted, so a slow families list shows up as a failed click.
        host.run(500, () -> host.screen instanceof FamiliesActivity && host.texts().contains("Night Owls"));
        host.screen.findViewById(R.id.top3join).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof FamilyActivity && host.texts().contains("Omar")));
        host.following = false;
        assertTrue(host.texts().containsAll(List.of("Night Owls", "We sing till dawn", "Members : 2", "Omar", "ID : 100002", "Sara")));
        // A non-member gets none of the leave, chat room and settings controls.
        assertEquals(View.GONE, shown(R.id.btnleave));
        assertEquals(View.GONE, shown(R.id.btnchatroom));
        assertEquals(View.GONE, shown(R.id.setting));

        member(0, R.id.imgfollow).performClick();
        // The follow icon hides once the follow is saved, and the follows table gains the row h300
        // → h200.
        assertTrue(host.run(500, () -> member(0, R.id.imgfollow).getVisibility() == View.GONE));
        assertTrue(host.run(500, () -> host.backend.table("follows").toString().contains("{\"uid\":\"h300\",\"friendsuid\":\"h200\"}")));
        // Row 1 is Sara, so her avatar opens u100's profile.
        member(1, R.id.imageview).performClick();
        assertEquals("u100", Host.started().getStringExtra("uid"));

        host.click("Join");
        // Hand.confirm accepts the join dialog; the request is stored as pending.
        Hand.confirm();
        assertTrue(host.run(500, () -> "Request submitted successfully".equals(Host.toast())));
        assertEquals("pending", membership("h300").getString("status"));

        // Another admin's answer shows after a pull.
        host.backend.table("familyhosts").getJSONObject(2).put("status", "accepted");
        Hand.pull(host.screen.findViewById(R.id.swip));
        assertTrue(host.run(1000, () -> host.texts().contains("Members : 3")));
        ((RecyclerView) host.screen.findViewById(R.id.recyler)).scrollToPosition(2);
        assertTrue(host.run(300, () -> host.texts().contains("Yusuf")));
    }

    @Test
    public void aMemberOpensTheFamilyChatAndLeaves() throws JSONException {
        myFamilyAs("u100");
        assertTrue(host.texts().contains("Night Owls"));
        assertEquals(View.VISIBLE, shown(R.id.btnchatroom));
        // A member sees the chat room button but not pending requests.
        assertEquals(View.GONE, shown(R.id.btnpending));

        host.click("Chat room");
        Intent chat = Host.started();
        assertEquals(FamilyChatActivity.class.getName(), chat.getComponent().getClassName());
        // The room id is the family id 1 followed by its admin's uid h200.
        assertEquals("1h200", chat.getStringExtra("roomid"));
        assertEquals("Night Owls", chat.getStringExtra("username"));
        assertEquals("h200", chat.getStringExtra("sendid"));
        assertEquals("http://127.0.0.1:8089/app/images/family/1.png", chat.getStringExtra("userimg"));

        host.click("Leave");
        Hand.confirm();
        assertTrue(host.run(500, () -> "Successfully done".equals(Host.toast())));
        // Leaving finishes the page and deletes the member's familyhosts row.
        assertTrue(host.screen.isFinishing());
        assertNull(membership("u100"));
    }

    @Test
    public void theAdminOpensThePendingRequestsAndTheSettings() {
        myFamilyAs("h200");
        assertEquals(View.VISIBLE, shown(R.id.btnchatroom));
        assertEquals(View.GONE, shown(R.id.btnjoin));

        host.click("Pending requests");
        // Pending requests opens with family id 1.
        assertEquals(1, Host.started().getIntExtra("id", 0));
        host.screen.findViewById(R.id.setting).performClick();
        Intent edit = Host.started();
        assertEquals(CreateFamilyActivity.class.getName(), edit.getComponent().getClassName());
        // The settings icon reopens CreateFamilyActivity in update mode, carrying the family.
        assertTrue(edit.getBooleanExtra("isupdate", false));
        assertNotNull((Family) edit.getSerializableExtra("obj"));
    }
}
