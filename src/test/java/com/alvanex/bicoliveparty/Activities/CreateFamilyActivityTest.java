/*
 * Walks through families from the profile tab as two users. profileOf opens a user's profile tab
 * from the start and keeps it as dashboard. families and myFamily return to that dashboard and
 * open either the families list or the user's own family page, and create fills and sends the
 * create form from the list. The first test checks that a title is required and that a new family
 * is listed, shown and renamed. The second has Lina (h300) create a family, Yusuf (h600) ask to
 * join, Lina accept, and Yusuf open the chat room and then leave.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Hand;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateFamilyActivityTest {

    private Host host;
    private Activity dashboard;

    @Before
    public void setUp() {
        host = new Host();
    }

    /** From the start as uid: the profile tab. */
    private void profileOf(String uid) {
        // Each call starts over as that user and replaces dashboard, so the helpers below then act
        // for that user.
        dashboard = FromStart.tab(host, uid, "Profile");
    }

    /** From the profile tab, through its icon: the families list once loaded. */
    private void families() {
        // Resets the current screen to the dashboard, so the click lands there even after other
        // screens were opened on top.
        host.screen = dashboard;
        dashboard.findViewById(R.id.lrnfamily).performClick();
        // "Night Owls" is a family already in the backend; seeing it means the list has loaded.
        assertTrue(host.run(500, () -> host.screen instanceof FamiliesActivity && host.texts().contains("Night Owls")));
    }

    /** From the profile tab, through its family row: the user's family page. */
    private void myFamily(String name) {
        host.screen = dashboard;
        // The family row appears only once the profile has loaded the user's family, so the test
        // waits for it before tapping.
        assertTrue(host.run(500, () -> dashboard.findViewById(R.id.lrncover).getVisibility() == View.VISIBLE));
        dashboard.findViewById(R.id.lrncover).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof FamilyActivity && host.texts().contains(name)));
    }

    /** On the families list, the create form filled with a picture and a title and sent. */
    private void create(String title) {
        host.click("Create family");
        assertTrue(host.run(300, () -> host.screen instanceof CreateFamilyActivity));
        host.screen.findViewById(R.id.img).performClick();
        // Hand.pick supplies the picture for the image tap above.
        Hand.pick(host.screen);
        host.type("Type family title", title);
        host.type("Bio", "Songs by the sea");
        host.type("Type your email address", "lina@example.com");
        host.type("Phone number", "501234567");
        host.click("Create family");
        assertTrue(host.run(500, () -> "Family created successfully".equals(Host.toast())));
        // The form closes itself after a successful create.
        assertTrue(host.screen.isFinishing());
    }

    @Test
    public void aFamilyWithoutATitleIsRefusedAndANewOneIsListedShownAndEdited() {
        profileOf("h300");
        families();
        // Two clicks: the first opens the form from the list, the second taps the form's submit
        // button with the title still empty.
        host.click("Create family");
        host.run(300);
        host.click("Create family");
        assertEquals("Please fill the title", Host.toast());
        host.screen.finish();

        families();
        create("Sand Dunes");
        families();
        // The creator counts as the only member, and the list shows no join button for this user.
        assertTrue(host.texts().containsAll(List.of("Sand Dunes", "Members 1")));
        assertEquals(View.GONE, host.screen.findViewById(R.id.btnjoin).getVisibility());

        host.click("Sand Dunes");
        assertTrue(host.run(500, () -> host.screen instanceof FamilyActivity && host.texts().contains("Lina")));
        assertTrue(host.texts().containsAll(List.of("Sand Dunes", "Songs by the sea", "Members : 1")));
        host.screen.findViewById(R.id.setting).performClick();
        assertTrue(host.run(300, () -> host.screen instanceof CreateFamilyActivity));
        // The edit form opens filled with the current title.
        EditText title = host.screen.findViewById(R.id.txttitle);
        assertEquals("Sand Dunes", title.getText().toString());
        title.setText("Sand Castles");
        host.click("Update");
        assertTrue(host.run(500, () -> "Successfully done".equals(Host.toast())));

        families();
        host.click("Sand Castles");
        assertTrue(host.run(500, () -> host.screen instanceof FamilyActivity && host.texts().contains("Sand Castles")));
    }

    @Test
    public void aNewFamilysAdminAcceptsAJoinRequestAndTheNewMemberChatsAndLeaves() {
        profileOf("h300");
        families();
        create("Sand Dunes");

        profileOf("h600");
        families();
        host.click("Sand Dunes");
        assertTrue(host.run(500, () -> host.screen instanceof FamilyActivity && host.texts().contains("Lina")));
        host.click("Join");
        // Hand.confirm answers the confirmation that Join opens.
        Hand.confirm();
        assertTrue(host.run(500, () -> "Request submitted successfully".equals(Host.toast())));

        profileOf("h300");
        myFamily("Sand Dunes");
        host.click("Pending requests");
        assertTrue(host.run(500, () -> host.screen instanceof PendingRequestsActivity && host.texts().contains("Yusuf")));
        host.click("Accept");
        // the list reloads right after and may toast "No data found" in the same step
        assertTrue(host.run(500, () -> ShadowToast.showedToast("Request accepted successfully")));

        profileOf("h600");
        myFamily("Sand Dunes");
        // Two members after the request is accepted: Lina and Yusuf.
        assertTrue(host.run(500, () -> host.texts().containsAll(List.of("Members : 2", "Lina", "Yusuf"))));
        host.following = false;
        host.click("Chat room");
        Intent chat = Host.started();
        assertEquals(FamilyChatActivity.class.getName(), chat.getComponent().getClassName());
        // The room id ends with the creator's uid, h300.
        assertEquals("4h300", chat.getStringExtra("roomid"));
        host.click("Leave");
        Hand.confirm();
        assertTrue(host.run(500, () -> "Successfully done".equals(Host.toast())));
        // Leaving closes the family page.
        assertTrue(host.screen.isFinishing());
    }
}
