package com.alvanex.bicoliveparty.Activities;

import static com.alvanex.bicoliveparty.Activities.Chats.ROOM;
import static com.alvanex.bicoliveparty.Activities.Chats.send;
import static com.alvanex.bicoliveparty.Activities.Chats.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Message;
import com.alvanex.bicoliveparty.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private static final byte[] VOICE = "a voice note".getBytes();

    private Host host;
    private Chats chats;
    private ChatActivity screen;

    @Before
    public void setUp() {
        host = new Host();
        chats = new Chats(host);
        chats.omarSends("Hi Sara", null);
        Calendar seen = Calendar.getInstance();
        seen.set(Calendar.HOUR_OF_DAY, 9);
        seen.set(Calendar.MINUTE, 15);
        chats.db.child("lastactiveusers/h200").setValue(seen.getTimeInMillis());
        screen = chats.open();
    }

    private JSONArray pushes() {
        return host.backend.table("pushes");
    }

    private List<String> pushed(String field) throws JSONException {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < pushes().length(); i++) values.add(pushes().getJSONObject(i).getJSONObject("data").getString(field));
        return values;
    }

    @Test
    public void saraAndOmarWriteToEachOther() {
        assertTrue(host.describe(), host.texts().containsAll(List.of("Omar", "Today 09:15", "Hi Sara")));
        // Read while the chat is open.
        assertTrue(host.run(500, () -> "0".equals(chats.value("friends/u100/h200/unreadcount"))));

        send(host, "Hello Omar");
        send(host, "   ");
        chats.omarSends("How are you?", null);
        assertTrue(host.run(1000, () -> host.texts().contains("How are you?")));
        assertTrue(host.describe(), host.texts().containsAll(List.of("Hi Sara", "Hello Omar", "sent")));
        assertTrue(host.run(500, () -> "0".equals(chats.value("friends/u100/h200/unreadcount"))));

        // Omar's app reads his copy and his inbox entry for Sara.
        assertEquals(List.of("Hi Sara", "Hello Omar", "How are you?"), texts(chats.copy("h200")));
        assertEquals("Sara", chats.value("friends/h200/u100/username"));
        assertEquals("u100", chats.value("friends/h200/u100/userid"));
        assertEquals("Hello Omar", chats.value("friends/h200/u100/lastmsg"));
        assertEquals(ROOM, chats.value("friends/h200/u100/roomid"));
        assertEquals("1", chats.value("friends/h200/u100/unreadcount"));
    }

    @Test
    public void aPhotoAndAVoiceNoteAreUploadedAndSentAndTheNextTextIsText() throws IOException, JSONException {
        ImageView avatar = screen.findViewById(R.id.img);
        assertTrue(host.run(2000, () -> avatar.getDrawable() != null));
        Drawable omar = avatar.getDrawable();
        screen.findViewById(R.id.imgupload).performClick();
        Phone.pick(host);
        assertTrue(host.run(3000, () -> screen.findViewById(R.id.progress).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout1).getVisibility());
        assertSame("the header keeps Omar's picture", omar, avatar.getDrawable());
        send(host, "");
        send(host, "Nice view");
        // A recording that holds nothing is refused.
        Phone.record(host, () -> screen.outputFile, new byte[0]);
        assertTrue(host.run(3000, () -> "Processing failed".equals(Host.toast())));
        Phone.record(host, () -> screen.outputFile, VOICE);
        assertTrue(host.run(3000, () -> chats.copy("h200").size() == 4));

        List<Message> omars = chats.copy("h200");
        assertEquals(List.of("Hi Sara", "\uD83D\uDCF7 photo", "Nice view", "\uD83C\uDFA4 voice message"), texts(omars));
        assertEquals(List.of(false, true, false, true), List.of(omars.get(0).isimg, omars.get(1).isimg, omars.get(2).isimg, omars.get(3).isimg));
        assertEquals("http://127.0.0.1:8089/app/images/chat/u100_1.jpg", omars.get(1).url);
        assertEquals("http://127.0.0.1:8089/app/images/voice/u100_2.mp3", omars.get(3).url);
        byte[] photo = Chats.served(omars.get(1).url);
        assertEquals("a JPEG", 0xFFD8, (photo[0] & 0xFF) << 8 | photo[1] & 0xFF);
        assertArrayEquals(VOICE, Chats.served(omars.get(3).url));
        assertEquals("3", chats.value("friends/h200/u100/unreadcount"));
        assertEquals("\uD83C\uDFA4 voice message", chats.value("friends/h200/u100/lastmsg"));
        assertTrue(host.run(2000, () -> pushes().length() == 3));
        assertEquals(List.of("\uD83D\uDCF7 photo", "Send You A Message", "\uD83C\uDFA4 voice message"), pushed("msg"));
    }

    @Test
    public void eachMessageIsPushedToOmarsTopicWithTheServerKey() throws Exception {
        send(host, "Hello Omar");
        assertTrue(host.run(2000, () -> pushes().length() == 1));
        JSONObject push = pushes().getJSONObject(0);
        assertEquals("/topics/chatmsgh200", push.getString("to"));
        JSONObject data = push.getJSONObject("data");
        assertEquals(List.of("Sara", "u100", Chats.SARA_THUMB, ROOM, "Send You A Message"),
                List.of(data.getString("title"), data.getString("userid"), data.getString("thumb"), data.getString("broadid"), data.getString("msg")));

        // The push service refuses a key it does not know, and the chat says so.
        String key = Constants.serverKey;
        Constants.serverKey = "key=unknown";
        try {
            send(host, "Still there?");
            assertTrue(host.run(2000, () -> Host.toast() != null && Host.toast().startsWith("Request error")));
        } finally {
            Constants.serverKey = key;
        }
        assertEquals(1, pushes().length());
        assertEquals(List.of("Hi Sara", "Hello Omar", "Still there?"), texts(chats.copy("h200")));
    }

    @Test
    public void addFriendOptionAndAvatar() throws JSONException {
        screen.findViewById(R.id.txtaddfriend).performClick();
        assertTrue(host.run(2000, () -> "Request sent".equals(Host.toast())));
        assertEquals(View.GONE, screen.findViewById(R.id.lrntop).getVisibility());
        JSONObject request = host.backend.table("notifications").getJSONObject(0);
        assertEquals(List.of("u100", "h200", "Sara"), List.of(request.getString("senderuid"), request.getString("receiveruid"), request.getString("name")));
        assertTrue(host.run(2000, () -> pushes().length() == 1));
        assertEquals("/topics/requesth200", pushes().getJSONObject(0).getString("to"));
        assertEquals("Send You Friend Request", pushes().getJSONObject(0).getJSONObject("data").getString("msg"));
        // Asked again from the chat opened anew: the request is there already.
        screen = (ChatActivity) host.launch(new Intent(screen.getIntent()));
        host.run(500);
        screen.findViewById(R.id.txtaddfriend).performClick();
        assertTrue(host.run(2000, () -> "Request already sent".equals(Host.toast())));

        host.following = false;
        screen.findViewById(R.id.img).performClick();
        assertEquals(".Activities.SingleProfileActivity", Host.started().getComponent().getShortClassName());
        assertEquals("h200", Host.started().getStringExtra("uid"));

        screen.findViewById(R.id.imgoption).performClick();
        host.run(300);
        assertEquals("Chat deleted", Host.toast());
        assertTrue(screen.isFinishing());
        assertNull(chats.value("messages/" + ROOM + "/u100"));
        assertNull(chats.value("friends/u100/h200"));
        assertEquals(List.of("Hi Sara"), texts(chats.copy("h200")));
    }

    @Test
    public void withoutTheUserInMemoryTheChatLoadsSaraFromTheBackend() {
        // As when Android brings the chat back after the app's process was gone.
        Constants.user = null;
        screen = (ChatActivity) host.launch(new Intent(screen.getIntent()));
        assertTrue(host.run(2000, () -> Constants.user != null && host.texts().contains("Hi Sara")));
        assertEquals("Sara", Constants.user.getFirstname());
        assertEquals("120", Constants.user.getDiamonds());
        send(host, "Back again");
        assertEquals(List.of("Hi Sara", "Back again"), texts(chats.copy("h200")));
    }
}
