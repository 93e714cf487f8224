package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Message;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The chats in the database, read as the apps read them; Omar's (h200) side of his chat with Sara (u100) is written as his app's ChatActivity writes it. */
public final class Chats {

    public static final String ROOM = "rmdu100h200";
    public static final String OMAR_THUMB = "http://127.0.0.1:8089/app/images/profile/h200_thumb.png";
    public static final String SARA_THUMB = "http://127.0.0.1:8089/app/images/profile/u100_thumb.png";

    public final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    private final Host host;

    /** No messages between Sara and Omar and no inbox entries yet. */
    public Chats(Host host) {
        this.host = host;
        db.child("messages/" + ROOM).removeValue();
        db.child("friends").removeValue();
        db.child("lastactiveusers").removeValue();
    }

    /** Omar's app sends a text, or a photo or voice note (url) with its label: both copies and Sara's inbox entry. */
    public void omarSends(String text, String url) {
        Message m = new Message();
        m.text = text;
        m.setIsimg(url != null);
        m.url = url != null ? url : Constants.getBaseURL() + "sd";
        m.idSender = "h200";
        m.timestamp = System.currentTimeMillis();
        db.child("messages/" + ROOM + "/h200").push().setValue(m);
        db.child("messages/" + ROOM + "/u100").push().setValue(m);
        db.child("friends/u100/h200/photo").setValue(OMAR_THUMB);
        db.child("friends/u100/h200/username").setValue("Omar");
        db.child("friends/u100/h200/lastmsg").setValue(text);
        db.child("friends/u100/h200/lastmsgdate").setValue(m.timestamp);
        db.child("friends/u100/h200/roomid").setValue(ROOM);
        db.child("friends/u100/h200/unreadcount").setValue("1");
    }

    /** From the start, Sara opens her chat with Omar from the messages tab. */
    public ChatActivity open() {
        FromStart.tab(host, "u100", "Chat");
        host.click("Omar");
        assertTrue(host.run(1000, () -> host.screen instanceof ChatActivity && host.texts().contains("Add friend")));
        host.run(300);
        return (ChatActivity) host.screen;
    }

    /** What is stored at path, read as the apps read it. */
    public Object value(String path) {
        Object[] value = new Object[1];
        db.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        host.run(100);
        return value[0];
    }

    /** The copy of Sara's chat with Omar kept for uid, oldest first. */
    public List<Message> copy(String uid) {
        return messages("messages/" + ROOM + "/" + uid);
    }

    /** The messages stored under path, oldest first. */
    public List<Message> messages(String path) {
        List<Message> messages = new ArrayList<>();
        db.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    messages.add(child.getValue(Message.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        host.run(100);
        return messages;
    }

    /** Types text into the open chat screen and taps send. */
    public static void send(Host host, String text) {
        ((EditText) host.screen.findViewById(R.id.editWriteMessage)).setText(text);
        host.screen.findViewById(R.id.btnSend).performClick();
        host.run(300);
    }

    /** The file the backend serves at url. */
    public static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    public static List<String> texts(List<Message> messages) {
        List<String> texts = new ArrayList<>();
        for (Message m : messages) texts.add(m.text);
        return texts;
    }
}
