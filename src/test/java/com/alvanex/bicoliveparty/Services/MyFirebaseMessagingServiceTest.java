package com.alvanex.bicoliveparty.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvanex.bicoliveparty.Activities.ChatActivity;
import com.alvanex.bicoliveparty.Activities.Chats;
import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    private Host host;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        host = new Host();
        // No chat open yet in this run of the app.
        Constants.openchatuser = "";
        // The phone's ringer is on.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** Firebase Messaging hands the app a push with the data fields the sender's app put in it. */
    private void deliver(String title, String userid, String thumb, String broadid, String msg) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("userid", userid);
        data.put("thumb", thumb);
        data.put("broadid", broadid);
        data.put("msg", msg);
        service.onMessageReceived(new RemoteMessage.Builder("u100@fcm.googleapis.com").setData(data).build());
    }

    private Notification shown(String tag) {
        host.run(3000, () -> shadowOf(notifications).getNotification(tag, 1) != null);
        return shadowOf(notifications).getNotification(tag, 1);
    }

    private static List<String> texts(Notification n) {
        View view = n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        return List.of(((TextView) view.findViewById(R.id.txt)).getText().toString(), ((TextView) view.findViewById(R.id.desp)).getText().toString());
    }

    /** Taps the notification: Android starts its intent, the splash's Continue routes it. */
    private void tap(Notification n) {
        host.launch(shadowOf(n.contentIntent).getSavedIntent());
        host.run(8000, () -> host.texts().contains("Continue"));
        host.click("Continue");
        host.run(500);
    }

    @Test
    public void aMessageFromOmarShowsANotificationWhoseTapOpensHisChat() {
        FromStart.tab(host, "u100", "Profile");
        deliver("Omar", "h200", Chats.OMAR_THUMB, Chats.ROOM, "Send You A Message");
        Notification n = shown("h200");
        assertNotNull(n);
        assertEquals("8000090", n.getChannelId());
        assertNotNull(notifications.getNotificationChannel("8000090"));
        assertEquals(R.layout.notificationlayout, n.contentView.getLayoutId());
        assertEquals(List.of("Omar", "Send You A Message"), texts(n));
        assertNotNull("Omar's picture", n.getLargeIcon());
        assertEquals("the ding played", ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());

        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(List.of(1, Chats.ROOM, "h200"), List.of(intent.getIntExtra("notifi", 0), intent.getStringExtra("roomid"), intent.getStringExtra("userid")));
        tap(n);
        assertTrue(host.screen instanceof ChatActivity);
        assertEquals(Chats.ROOM, host.screen.getIntent().getStringExtra("roomid"));
        assertEquals("h200", host.screen.getIntent().getStringExtra("sendid"));
        assertTrue(host.texts().contains("Omar"));
    }

    @Test
    public void theOpenChatIsSkippedTeamMessagesCountLiveRoomsOpenAndSoundFollowsTheSetting() {
        Chats chats = new Chats(host);
        chats.omarSends("Hi Sara", null);
        chats.open();
        deliver("Omar", "h200", Chats.OMAR_THUMB, Chats.ROOM, "Send You A Message");
        host.run(2000);
        assertNull("Omar's chat is open", shadowOf(notifications).getNotification("h200", 1));

        Host.prefs("sound", false);
        deliver("BICO Team", "bicoteam", Chats.OMAR_THUMB, "bicoteam", "Double coins tonight");
        assertNotNull(shown("bicoteam"));
        assertEquals(1, app.getSharedPreferences("bico", Context.MODE_PRIVATE).getInt("unread", 0));
        assertTrue(sounds.stream().noneMatch(s -> s.getState() == ShadowMediaPlayer.State.STARTED));

        // The sender's picture cannot be had: the notification comes without it.
        deliver("Yusuf", "h600", "http://127.0.0.1:8089/none.png", "h600", "Start Audio live");
        Notification live = shown("h600");
        assertNotNull(live);
        assertNull(live.getLargeIcon());
        Intent intent = shadowOf(live.contentIntent).getSavedIntent();
        assertEquals(List.of(2, "h600", "h600"), List.of(intent.getIntExtra("notifi", 0), intent.getStringExtra("roomid"), intent.getStringExtra("userid")));
        host.following = false;
        tap(live);
        Intent room = Host.started();
        assertEquals(".Activities.ViewAudioLiveActivity", room.getComponent().getShortClassName());
        assertNotNull(room.getSerializableExtra("live"));
    }
}
