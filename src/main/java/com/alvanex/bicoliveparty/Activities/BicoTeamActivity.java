/*
 * Shows team chat messages from Firebase Realtime Database: the user's own thread under
 * teammessages/<uid> plus the last ten entries of teammessagesall, merged into one list sorted by
 * timestamp. getmessages starts two one-shot reads, then calls getmessages1, which attaches a
 * lasting listener to the newest message of the user's thread and appends each new arrival. That
 * listener is kept in fields so onDestroy can detach it. Opening the screen also resets the
 * "unread" count in the "bico" preferences to 0, and the uid comes from the same preferences.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Adapter.TeamMessageAdapter;
import com.alvanex.bicoliveparty.Modal.Teammessage;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BicoTeamActivity extends AppCompatActivity {

    private RecyclerView recyclerChat;
    DatabaseReference databaseReference;
    TeamMessageAdapter messageAdapter;
    ArrayList<Teammessage> messages;
    ProgressBar progress_bar;
    /**
     * Firebase calls a newly attached value listener at once with the current data; this flag
     * drops that first call because the one-shot read in getmessages already loads that message.
     */
    boolean isfirst = true;
    /**
     * Query and listener are stored together because removeEventListener needs the same query and
     * listener pair that was attached.
     */
    Query lastMessageQuery;
    ValueEventListener lastMessageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bico_team);
        progress_bar = findViewById(R.id.progress_bar);
        recyclerChat = findViewById(R.id.recyclerChat);
        databaseReference = FirebaseDatabase.getInstance().getReference();
        messages = new ArrayList<>();
        messageAdapter = new TeamMessageAdapter(this, messages,false);
        recyclerChat = findViewById(R.id.recyclerChat);
        recyclerChat.hasFixedSize();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Items are laid out from the bottom, so the newest messages sit at the bottom edge like a
        // chat view.
        linearLayoutManager.setStackFromEnd(true);
        recyclerChat.setLayoutManager(linearLayoutManager);
        recyclerChat.setAdapter(messageAdapter);

        recyclerChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // When the list's bottom edge moves up (the view got shorter), scroll to the last
                // item after 100 ms so the latest message stays visible.
                if (bottom < oldBottom) {
                    recyclerChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerChat.getAdapter().getItemCount() > 0) {
                                recyclerChat.smoothScrollToPosition(
                                        recyclerChat.getAdapter().getItemCount() - 1);
                            }
                        }
                    }, 100);
                }

            }

        });
        getmessages();
        // Opening this screen marks all team messages as read by storing 0 under "unread".
        getSharedPreferences("bico", Context.MODE_PRIVATE).edit().putInt("unread",0).apply();
    }

    public void getmessages() {
        // The two one-shot reads run at the same time; each appends to the shared messages list
        // and sorts it again, so the final order is by timestamp whichever finishes first.
        databaseReference.child("teammessages").child(getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Teammessage messageModal = ds.getValue(Teammessage.class);
                        messages.add(messageModal);
                    }
                    // Timestamps are converted with Long.valueOf and compared numerically, oldest
                    // first.
                    Collections.sort(messages, new Comparator<Teammessage>() {
                        public int compare(Teammessage teammessage1, Teammessage teammessage2) {
                            Long a1 = Long.valueOf(teammessage1.getTimestamp());
                            Long a2 = Long.valueOf(teammessage2.getTimestamp());
                            return a1.compareTo(a2);
                        }
                    });
                    messageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // Without an orderBy call, limitToLast(10) takes the ten entries with the highest keys in
        // the shared node.
        databaseReference.child("teammessagesall").limitToLast(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Teammessage messageModal = ds.getValue(Teammessage.class);
                        messages.add(messageModal);
                    }
                    Collections.sort(messages, new Comparator<Teammessage>() {
                        public int compare(Teammessage teammessage1, Teammessage teammessage2) {
                            Long a1 = Long.valueOf(teammessage1.getTimestamp());
                            Long a2 = Long.valueOf(teammessage2.getTimestamp());
                            return a1.compareTo(a2);
                        }
                    });
                    messageAdapter.notifyDataSetChanged();
                    if (messages.size() > 0) {
                        recyclerChat.smoothScrollToPosition(messages.size() - 1);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The live listener is attached right away, without waiting for the two reads above to
        // finish.
        getmessages1();
    }
    public void getmessages1(){
        // limitToLast(1) means each callback carries at most one child, the thread's newest
        // message.
        lastMessageQuery = databaseReference.child("teammessages").child(getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "")).limitToLast(1);
        lastMessageListener = lastMessageQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (isfirst) {
                    isfirst = false;
                }else {
                    // Example: on attach the current last message arrives and is skipped; when a
                    // new message is written, the callback fires with it and it is appended at the
                    // end without re-sorting.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Teammessage messageModal = ds.getValue(Teammessage.class);
                        messages.add(messageModal);
                        messageAdapter.notifyDataSetChanged();
                        if (messages.size() > 0) {
                            recyclerChat.smoothScrollToPosition(messages.size() - 1);
                        }
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching stops Firebase callbacks that would otherwise keep updating this destroyed
        // activity's list and views.
        if (lastMessageQuery != null && lastMessageListener != null) {
            lastMessageQuery.removeEventListener(lastMessageListener);
        }
        super.onDestroy();
    }

    /**
     * Takes a View so it can be bound as a layout onClick handler.
     */
    public void finishh(View view){
        finish();
    }
}
