/*
 * Seeds a Firebase friends list for user u100 with two chats, opens the dashboard's Chat tab
 * through FromStart, and checks the inbox built from that data. Each test starts from the same two
 * friends plus a team unread count of 2 kept in shared preferences. The first test checks row
 * order, last message, time and unread badges, and the extras a tapped chat passes to
 * ChatActivity. It also checks that the team badge is gone after visiting the team screen and
 * resuming the dashboard. The second test checks that long-press selection, toggling taps and a
 * confirmed delete remove only the selected chat, even after the tab is rebuilt.
 */
package com.alvanex.bicoliveparty.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatManFragmentTest {

    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    private Host host;
    private Activity dashboard;

    /**
     * The uid key becomes the chat's sendid, and the room id is the uid followed by u100, so h200
     * gives h200u100. unreadcount is stored as a string, and that string is the expected badge
     * text.
     */
    private void friend(String uid, String name, String unread, long date) {
        Map<String, Object> f = new HashMap<>();
        f.put("username", name);
        f.put("lastmsg", "hi from " + name);
        f.put("roomid", uid + "u100");
        f.put("unreadcount", unread);
        f.put("lastmsgdate", date);
        db.child("friends/u100/" + uid).setValue(f);
    }

    @Before
    public void setUp() {
        host = new Host();
        // Clearing first leaves exactly the two friends written below, since the delete test
        // removes one of them.
        db.child("friends/u100").removeValue();
        friend("h200", "Omar", "1", new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 30).getTimeInMillis());
        friend("h300", "Lina", "4", new GregorianCalendar(2024, Calendar.MARCH, 6, 9, 5).getTimeInMillis());
        // The team count of 2 comes from shared preferences, not Firebase, and commit writes it
        // before the tab opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).edit().putInt("unread", 2).commit();
        dashboard = FromStart.tab(host, "u100", "Chat");
    }

    /** The inbox row showing name. */
    private View row(String name) {
        // Only laid-out children are searched, so a name not on screen gives null, and selected
        // would then throw.
        RecyclerView list = dashboard.findViewById(R.id.recycleListFriend);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText())) return list.getChildAt(i);
        }
        return null;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Keeps just the two friend names in on-screen order, so the asserted lists reflect row
        // order.
        for (String t : host.texts()) if (t.equals("Omar") || t.equals("Lina")) names.add(t);
        return names;
    }

    private boolean selected(String name) {
        return row(name).findViewById(R.id.imgselect).getVisibility() == View.VISIBLE;
    }

    private Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void inboxListsChatsByUnreadOpensThemAndTheTeamBadgeClearsOnReturn() {
        // Lina, with 4 unread, must list above Omar, with 1. The 14:30 message is expected as
        // 02:30, so times use a 12-hour clock with the day first.
        assertEquals(List.of("Lina", "Omar"), names());
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("hi from Lina", "06-03-2024 09:05", "4", "hi from Omar", "05-03-2024 02:30", "1", "2")));

        // With following off, clicks that start activities are checked through opened() instead of
        // host.screen.
        host.following = false;
        host.click("Omar");
        Intent chat = opened();
        assertEquals(".Activities.ChatActivity", chat.getComponent().getShortClassName());
        assertEquals("h200u100", chat.getStringExtra("roomid"));
        assertEquals("Omar", chat.getStringExtra("username"));
        assertEquals("h200", chat.getStringExtra("sendid"));

        // With following back on, clicking the team row moves host.screen to the team activity.
        host.following = true;
        host.click("BICO Live Party");
        host.run(500);
        assertEquals("BicoTeamActivity", host.screen.getClass().getSimpleName());
        // Back to the inbox: the team messages were read.
        host.screen.finish();
        ((ActivityController<?>) ReflectionHelpers.getField(Shadow.extract(dashboard), "controller")).pause().resume();
        host.screen = dashboard;
        host.run(500);
        assertFalse(host.texts().contains("2"));
    }

    @Test
    public void longPressSelectsChatsAndDeleteRemovesThem() {
        // The long press enters selection mode, which shows the delete control.
        row("Lina").performLongClick();
        host.run(200);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.del).getVisibility());
        assertTrue(selected("Lina"));
        // In selection mode a tap toggles a row. Omar is tapped twice and ends unselected, so only
        // Lina is deleted.
        host.click("Omar");
        host.run(200);
        assertTrue(selected("Omar"));
        host.click("Omar");
        host.run(200);
        assertFalse(selected("Omar"));

        dashboard.findViewById(R.id.del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(500);
        assertEquals(List.of("Omar"), names());
        assertEquals(View.GONE, dashboard.findViewById(R.id.del).getVisibility());

        // Out of delete mode a tap opens the chat again, and the deleted chat stays gone.
        host.following = false;
        host.click("Omar");
        assertEquals(".Activities.ChatActivity", opened().getComponent().getShortClassName());
        // Switching to Profile and back rebuilds the Chat tab, so the single remaining name shows
        // the chat was deleted at the source, not just hidden in the list.
        host.click("Profile");
        host.run(500);
        host.click("Chat");
        host.run(500);
        assertEquals(List.of("Omar"), names());
    }
}
