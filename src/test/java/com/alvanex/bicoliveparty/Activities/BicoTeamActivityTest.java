/*
 * Robolectric tests of the team-message screen, seeding the database before opening it as a given
 * uid. The first expects that user's own messages merged with the ten newest messages to all, in
 * timestamp order, the stored unread count reset to 0, and a message pushed later shown last; the
 * second expects own messages alone when none went to all.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BicoTeamActivityTest {

    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        // Only the shared list is cleared; each test uses its own uid, t1 or t2, so the other
        // test's per-user messages don't show.
        db.child("teammessagesall").removeValue();
    }

    private static Map<String, Object> message(String text, long timestamp) {
        Map<String, Object> m = new HashMap<>();
        m.put("title", "Team");
        m.put("msg", text);
        m.put("url", "");
        m.put("timestamp", timestamp);
        return m;
    }

    /** The message of each row of the list, as the adapter shows it. */
    private List<String> shown() {
        RecyclerView list = host.screen.findViewById(R.id.recyclerChat);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Creates and binds a holder for every adapter position instead of reading attached
            // children, so rows off screen are counted too.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(R.id.txtmsg)).getText().toString());
        }
        return texts;
    }

    private List<String> onScreen() {
        List<String> texts = new ArrayList<>(host.texts());
        // Keeps only the m- prefixed texts that every seeded message uses, dropping other labels
        // on screen.
        texts.removeIf(t -> !t.startsWith("m-"));
        return texts;
    }

    private void open(String uid) {
        Host.prefs("uid", uid);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), BicoTeamActivity.class));
        host.run(500);
    }

    @Test
    public void showsOwnAndLastTenTeamMessagesOldestFirstAndNewOnesLive() {
        db.child("teammessages/t1").push().setValue(message("m-own-a", 150));
        db.child("teammessages/t1").push().setValue(message("m-own-b", 1250));
        for (int i = 1; i <= 11; i++) {
            db.child("teammessagesall").push().setValue(message("m-all-" + i, i * 100));
        }
        // Unread starts at 3 so the check below shows a real reset to 0; the -1 default there
        // would reveal a missing key.
        RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).edit().putInt("unread", 3).commit();
        open("t1");
        // General messages sit at 100 to 1100: the ten newest, 200 to 1100, are kept and m-all-1
        // dropped; own messages at 150 and 1250 fall before 200 and after 1100.
        assertEquals(List.of("m-own-a", "m-all-2", "m-all-3", "m-all-4", "m-all-5", "m-all-6", "m-all-7", "m-all-8",
                "m-all-9", "m-all-10", "m-all-11", "m-own-b"), shown());
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).getInt("unread", -1));

        db.child("teammessages/t1").push().setValue(message("m-own-new", 2000));
        host.run(500);
        // Its 2000 timestamp is the highest, so it must come last.
        assertEquals("m-own-new", onScreen().get(onScreen().size() - 1));
    }

    @Test
    public void showsOwnMessagesWhenTheTeamSentNoneToAll() {
        db.child("teammessages/t2").push().setValue(message("m-own-1", 100));
        db.child("teammessages/t2").push().setValue(message("m-own-2", 200));
        open("t2");
        assertEquals(List.of("m-own-1", "m-own-2"), onScreen());
    }
}
