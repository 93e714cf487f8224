/*
 * Exercises the family chat room against the Firebase Realtime Database path familymessages/1h200,
 * which the test writes to and reads from directly. Each test empties the room, seeds Sara's
 * welcome, and then opens the chat as Omar through the profile cover, so the welcome must come
 * from the database. Omar then sends text, a photo and a voice message while Sara writes in
 * between. The stored messages are read back in push order and checked field by field.
 */
package com.alvanex.bicoliveparty.Activities;

import static com.alvanex.bicoliveparty.Activities.Chats.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Messagenew;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Omar (h200), the admin of the family "Night Owls", opens its chat room from his profile's family cover; Sara (u100),
 * a member, writes as her app's FamilyChatActivity writes.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyChatActivityTest {

    // The family's id and its admin's uid.
    private static final String ROOM = "familymessages/1h200";

    /**
     * A root reference of the default Firebase instance, shared by the seeding, reading and
     * clearing steps.
     */
    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        // Emptying the room first keeps earlier tests' messages out of the counts.
        db.child(ROOM).removeValue();
        saraSends("Welcome Omar");
        FromStart.tab(host, "h200", "Profile");
        host.screen.findViewById(R.id.lrncover).performClick();
        host.run(500);
        host.click("Chat room");
        assertTrue(host.run(1000, () -> host.screen instanceof FamilyChatActivity && host.texts().contains("Welcome Omar")));
    }

    /**
     * Sara's messages carry isimg false and a msgphoto made from the base URL, and push() stores
     * each one under a new key, so reads return them in sending order.
     */
    private void saraSends(String text) {
        Messagenew m = new Messagenew();
        m.setIsimg(false);
        m.setMsgphoto(Constants.getBaseURL() + "sd");
        m.setUsername("Sara");
        m.setImage(Chats.SARA_THUMB);
        m.text = text;
        m.idSender = "u100";
        m.timestamp = System.currentTimeMillis();
        db.child(ROOM).push().setValue(m);
    }

    /**
     * The single read fills the list from its callback, and host.run(100) gives the callback time
     * to run. A read that has not answered yet returns a short or empty list, so callers poll it.
     */
    private List<Messagenew> room() {
        List<Messagenew> messages = new ArrayList<>();
        db.child(ROOM).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) messages.add(child.getValue(Messagenew.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        host.run(100);
        return messages;
    }

    @Test
    public void omarTalksWithHisFamilyInTextPhotoAndVoice() throws IOException {
        assertTrue(host.texts().contains("Night Owls"));
        send(host, "Hello family");
        // Blank text is not sent: this call and the empty one later add nothing, which leaves six
        // stored messages.
        send(host, "  ");
        saraSends("Party tonight?");
        assertTrue(host.run(1000, () -> host.texts().contains("Party tonight?")));

        ImageView header = host.screen.findViewById(R.id.img);
        // The header's family picture must have loaded before the photo upload, so that it can be
        // checked as unchanged afterwards.
        assertTrue(host.run(2000, () -> header.getDrawable() != null));
        Drawable family = header.getDrawable();
        host.screen.findViewById(R.id.imgupload).performClick();
        // Phone.pick answers the image picker; the upload is done when the progress view is gone.
        Phone.pick(host);
        assertTrue(host.run(3000, () -> host.screen.findViewById(R.id.progress).getVisibility() == View.GONE));
        assertSame("the header keeps the family's picture", family, header.getDrawable());
        send(host, "");
        send(host, "See you");
        // Phone.record fills the activity's outputFile with the given bytes and sends it as a
        // voice message.
        Phone.record(host, () -> ((FamilyChatActivity) host.screen).outputFile, "song".getBytes());
        assertTrue(host.run(3000, () -> room().size() == 6));

        List<Messagenew> room = room();
        List<String> texts = new ArrayList<>();
        for (Messagenew m : room) texts.add(m.text);
        // The photo and voice entries are stored with fixed labels as their text, and they are the
        // only entries with isimg true.
        assertEquals(List.of("Welcome Omar", "Hello family", "Party tonight?", "\uD83D\uDCF7 photo", "See you", "\uD83C\uDFA4 voice message"), texts);
        assertEquals(List.of(false, false, false, true, false, true), List.of(room.get(0).isimg, room.get(1).isimg,
                room.get(2).isimg, room.get(3).isimg, room.get(4).isimg, room.get(5).isimg));
        // The photo is uploaded under the sender's uid with a running number.
        assertEquals("http://127.0.0.1:8089/app/images/chat/h200_1.jpg", room.get(3).getMsgphoto());
        // The voice entry's msgphoto addresses the recorded bytes, which the server gives back
        // unchanged.
        assertEquals("song", new String(Chats.served(room.get(5).getMsgphoto())));
        assertEquals(List.of("Omar", "h200", Chats.OMAR_THUMB), List.of(room.get(4).getUsername(), room.get(4).idSender, room.get(4).getImage()));
        // Only the last two texts are checked on screen, and host.describe gives the failure
        // message.
        assertTrue(host.describe(), host.texts().containsAll(texts.subList(4, 6)));
    }

    @Test
    public void theOptionIconDeletesTheRoomsMessages() {
        // The option icon empties the room, shows Chat Deleted and closes the chat.
        host.screen.findViewById(R.id.imgoption).performClick();
        host.run(300);
        assertEquals("Chat Deleted", Host.toast());
        assertTrue(host.screen.isFinishing());
        assertTrue(room().isEmpty());
    }
}
