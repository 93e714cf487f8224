package com.alvanex.bicoliveparty.Activities;

import static com.alvanex.bicoliveparty.Activities.Chats.send;
import static com.alvanex.bicoliveparty.Activities.Chats.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Message;
import com.alvanex.bicoliveparty.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerCareActivityTest {

    private static final String ROOM = "supportu100";

    private Host host;
    private Chats chats;

    @Before
    public void setUp() {
        host = new Host();
        chats = new Chats(host);
        chats.db.child("messages/" + ROOM).removeValue();
        chats.db.child("support").removeValue();
        FromStart.tab(host, "u100", "Profile");
        host.click("Customer care center");
        assertTrue(host.run(1000, () -> host.screen instanceof CustomerCareActivity));
    }

    /** The support team's app answers Sara: a message in both copies of the conversation. */
    private void supportSends(String text) {
        Message m = new Message();
        m.text = text;
        m.url = "sd";
        m.idSender = "support";
        m.timestamp = System.currentTimeMillis();
        chats.db.child("messages/" + ROOM + "/support").push().setValue(m);
        chats.db.child("messages/" + ROOM + "/u100").push().setValue(m);
    }

    @Test
    public void saraWritesToSupportWithAPhotoTextAndVoiceAndSupportAnswers() throws IOException, JSONException {
        assertTrue(host.texts().contains("Support"));
        ImageView header = host.screen.findViewById(R.id.img);
        // The logo, as Support has no picture.
        assertTrue(host.run(2000, () -> header.getDrawable() != null));
        Drawable support = header.getDrawable();
        host.screen.findViewById(R.id.imgupload).performClick();
        Phone.pick(host);
        assertTrue(host.run(3000, () -> host.screen.findViewById(R.id.progress).getVisibility() == View.GONE));
        assertSame("the header keeps Support's picture", support, header.getDrawable());
        send(host, "");
        send(host, "My coins are missing");
        send(host, " ");
        supportSends("We are checking");
        assertTrue(host.run(1000, () -> host.texts().contains("We are checking")));
        Phone.record(host, () -> ((CustomerCareActivity) host.screen).outputFile, "coins".getBytes());
        assertTrue(host.run(3000, () -> chats.messages("messages/" + ROOM + "/support").size() == 4));

        List<Message> supports = chats.messages("messages/" + ROOM + "/support");
        assertEquals(List.of("\uD83D\uDCF7 photo", "My coins are missing", "We are checking", "\uD83C\uDFA4 voice message"), texts(supports));
        assertEquals("http://127.0.0.1:8089/app/images/chat/u100_1.jpg", supports.get(0).url);
        assertEquals("coins", new String(Chats.served(supports.get(3).url)));
        assertTrue(host.texts().containsAll(texts(supports)));
        // The support team's inbox.
        assertEquals("Sara", chats.value("support/support/u100/username"));
        assertEquals("u100", chats.value("support/support/u100/userid"));
        assertEquals("\uD83C\uDFA4 voice message", chats.value("support/support/u100/lastmsg"));
        assertEquals(ROOM, chats.value("support/support/u100/roomid"));
        assertEquals("3", chats.value("support/support/u100/unreadcount"));
        JSONArray pushes = host.backend.table("pushes");
        assertTrue(host.run(2000, () -> pushes.length() == 3));
        assertEquals("/topics/chatmsgsupport", pushes.getJSONObject(2).getString("to"));
        assertEquals("\uD83C\uDFA4 voice message", pushes.getJSONObject(2).getJSONObject("data").getString("msg"));
    }

    @Test
    public void aVoiceNoteAfterACancelledPhotoIsSent() throws IOException {
        host.screen.findViewById(R.id.imgupload).performClick();
        Phone.pick(host);
        assertTrue(host.run(3000, () -> host.screen.findViewById(R.id.progress).getVisibility() == View.GONE));
        host.screen.findViewById(R.id.imgcancel).performClick();
        Phone.record(host, () -> ((CustomerCareActivity) host.screen).outputFile, "coins".getBytes());
        assertTrue(host.run(3000, () -> !chats.messages("messages/" + ROOM + "/support").isEmpty()));
        assertEquals(List.of("\uD83C\uDFA4 voice message"), texts(chats.messages("messages/" + ROOM + "/support")));
    }

    @Test
    public void withoutTheUserInMemoryTheSupportChatLoadsSaraFromTheBackend() {
        send(host, "Hello");
        Constants.user = null;
        host.launch(new Intent(host.screen.getIntent()));
        assertTrue(host.run(2000, () -> Constants.user != null && host.texts().contains("Hello")));
        assertEquals("Sara", Constants.user.getFirstname());
        assertEquals("120", Constants.user.getDiamonds());
    }
}
