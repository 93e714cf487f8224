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
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvanex.bicoliveparty.Activities.ChatActivity;
import com.alvanex.bicoliveparty.Activities.Chats;
import com.alvanex.bicoliveparty.Activities.SplashActivity;
import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Notificationdata;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.messaging.RemoteMessage;
import com.hbb20.CountryCodePicker;

import org.json.JSONException;
import org.json.JSONObject;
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
        // No chat open and no push received yet in this run of the app.
        Constants.openchatuser = "";
        Notificationdata.userid = "";
        // The phone's ringer is on.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** The data fields a sender puts in a push. */
    private static Map<String, String> data(String title, String userid, String thumb, String broadid, String msg) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("userid", userid);
        data.put("thumb", thumb);
        data.put("broadid", broadid);
        data.put("msg", msg);
        return data;
    }

    /** Firebase Messaging hands the app a push that the backend's side (not built) sent. */
    private void deliver(String title, String userid, String thumb, String broadid, String msg) {
        service.onMessageReceived(new RemoteMessage.Builder("u100@fcm.googleapis.com").setData(data(title, userid, thumb, broadid, msg)).build());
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

    /** Sara, on her phone, asks Omar to be friends and writes to him in their chat; then Omar logs in on his phone. */
    @Test
    public void saraWritesToOmarWhosePhoneShowsItAndItsTapOpensTheChatWithHerLastActiveTime() {
        Chats chats = new Chats(host);
        chats.omarSends("Hi Sara", null);
        chats.open().findViewById(R.id.txtaddfriend).performClick();
        assertTrue(host.run(2000, () -> "Request sent".equals(Host.toast())));
        Chats.send(host, "Hello Omar");
        assertTrue(host.run(2000, () -> host.backend.table("pushes").length() == 2));
        assertNull("Sara's phone is not subscribed to Omar's topics", shadowOf(notifications).getNotification("u100", 1));
        long saraActive = (Long) chats.value("lastactiveusers/u100");

        host = new Host(host);
        host.launch(new Intent(app, SplashActivity.class));
        host.run(8000, () -> host.texts().contains("Continue"));
        host.click("Continue");
        host.run(500);
        host.click("Accept terms and conditions");
        host.click("Continue");
        host.run(500);
        ((CountryCodePicker) host.screen.findViewById(R.id.countrpicker)).setCountryForNameCode("IQ");
        host.type("Phone number", "7701234567");
        host.type("Password", "omar123");
        host.click("LOGIN");
        // Both pushes are handed to Omar's phone; the app keeps one notification per sender, the latest: the chat's.
        Notification n = shown("u100");
        assertNotNull(n);
        assertEquals("8000090", n.getChannelId());
        assertNotNull(notifications.getNotificationChannel("8000090"));
        assertEquals(R.layout.notificationlayout, n.contentView.getLayoutId());
        assertEquals(List.of("Sara", "Send You A Message"), texts(n));
        assertNotNull("Sara's picture", n.getLargeIcon());
        assertEquals("the ding played", ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());

        tap(n);
        assertTrue(host.screen instanceof ChatActivity);
        assertEquals(Chats.ROOM, host.screen.getIntent().getStringExtra("roomid"));
        assertEquals("u100", host.screen.getIntent().getStringExtra("sendid"));
        assertTrue(host.run(500, () -> host.texts().containsAll(List.of("Sara", "Hello Omar", "Today " + DateFormat.format("hh:mm", saraActive)))));
    }

    /** Yusuf and Sara each write to Omar while his phone is away; at his next start both pushes come at once. */
    @Test
    public void twoSendersPushesArrivingTogetherEachShowTheirOwnNotification() throws JSONException {
        Chats chats = new Chats(host);
        chats.omarSends("Hi Sara", null);
        host.backend.table("pushes").put(new JSONObject().put("to", "/topics/chatmsgh200")
                .put("data", new JSONObject(data("Yusuf", "h600", "http://127.0.0.1:8089/app/images/profile/h600_thumb.png", "rmdh200h600", "Send You A Message"))));
        chats.open();
        Chats.send(host, "Hello Omar");
        assertTrue(host.run(2000, () -> host.backend.table("pushes").length() == 2));

        host = new Host(host);
        FromStart.tab(host, "h200", "Chat");
        assertEquals(List.of("Yusuf", "Send You A Message"), texts(shown("h600")));
        assertEquals(List.of("Sara", "Send You A Message"), texts(shown("u100")));
    }

    @Test
    public void theOpenChatIsSkippedTeamMessagesCountLiveRoomsOpenAndSoundFollowsTheSetting() throws JSONException {
        Chats chats = new Chats(host);
        chats.omarSends("Hi Sara", null);
        chats.open();
        // Omar's app pushes his message to Sara's topic, as its chat does; her phone is handed it.
        host.backend.table("pushes").put(new JSONObject().put("to", "/topics/chatmsgu100")
                .put("data", new JSONObject(data("Omar", "h200", Chats.OMAR_THUMB, Chats.ROOM, "Send You A Message"))));
        assertTrue(host.run(2000, () -> "h200".equals(Notificationdata.userid)));
        host.run(1000);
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
