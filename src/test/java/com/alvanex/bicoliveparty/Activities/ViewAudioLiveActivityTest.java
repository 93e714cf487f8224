package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.AGApplication;
import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.EngineConfig;
import com.alvanex.bicoliveparty.Modal.Viewer;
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

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import io.agora.rtc2.IRtcEngineEventHandler;

@RunWith(RobolectricTestRunner.class)
public class ViewAudioLiveActivityTest {

    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    private Host host;
    private ViewAudioLiveActivity room;

    @Before
    public void setUp() {
        db.removeValue();
        host = new Host();
    }

    /** What the host's app (the host's side, not built) writes when Omar opens his room: ten seats, himself on seat0. */
    private void omarOpensHisRoom() {
        db.child("seatstotal/h200").setValue(10);
        seat("seat0", "h200", "Omar", 200);
    }

    private void seat(String seat, String uid, String name, int engineUid) {
        db.child("Audiance/h200/" + seat).setValue(new Viewer(uid, "http://127.0.0.1:8089/app/images/profile/" + uid + ".png", "host", name, engineUid, false, false));
    }

    /** From the start as uid: the Party tab, then the room with that title. */
    private void enter(String uid, String title) {
        FromStart.tab(host, uid, "Party");
        host.run(500, () -> host.texts().contains(title));
        host.click(title);
        host.run(500, () -> host.screen instanceof ViewAudioLiveActivity);
        host.following = false;
        room = (ViewAudioLiveActivity) host.screen;
        host.run(500);
    }

    private View seatView(int position) {
        return ((RecyclerView) room.findViewById(R.id.seat_recycler)).getLayoutManager().findViewByPosition(position);
    }

    private List<String> comments() {
        RecyclerView list = room.findViewById(R.id.recylrcmnt);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.cmnt)).getText().toString());
        return out;
    }

    /** The value at path, as the database has it now. */
    private Object value(String path) {
        Object[] out = new Object[1];
        db.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        host.run(100);
        return out[0];
    }

    private int drawn(int id) {
        return shadowOf(((ImageView) room.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static IRtcEngineEventHandler.AudioVolumeInfo volume(int uid, int volume) {
        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
        info.uid = uid;
        info.volume = volume;
        return info;
    }

    @Test
    public void joinsAsAListenerWithTheRoomsThemeSeesWhoSpeaksAndTurnsTheSoundOffAndOn() {
        omarOpensHisRoom();
        seat("seat1", "h600", "Yusuf", 600);
        db.child("themes/h200").setValue("3");
        enter("u100", "Omar's party");

        assertTrue(host.texts().containsAll(List.of("Omar's party", "ID : 100002", "Night Owls", "2.4k")));
        EngineConfig engine = ((AGApplication) room.getApplication()).getWorkerThread().getEngineConfig();
        assertTrue(host.run(100, () -> "h200".equals(engine.mChannel)));
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, engine.mClientRole);
        assertEquals(R.drawable.livebackg3, drawn(R.id.imgtheme));
        assertEquals("u100", ((java.util.Map<?, ?>) ((java.util.Map<?, ?>) value("Viewersmulti/h200")).values().iterator().next()).get("id"));
        assertEquals("1", ((TextView) room.findViewById(R.id.talentviewers)).getText().toString());
        assertTrue(comments().contains("Sara : Join live Stream"));

        // The engine reports who speaks: Omar loud, Yusuf quiet (listed first).
        ((AGApplication) room.getApplication()).getWorkerThread().eventHandler().mRtcEventHandler
                .onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{volume(600, 20), volume(200, 150)}, 170);
        host.run(100);
        assertEquals(6, ((CircleImageView) seatView(0).findViewById(R.id.host_image)).getBorderWidth());
        assertEquals(0, ((CircleImageView) seatView(1).findViewById(R.id.host_image)).getBorderWidth());

        room.findViewById(R.id.btnspeaker).performClick();
        assertEquals(R.drawable.mutespeaker, drawn(R.id.btnspeaker));
        room.findViewById(R.id.btnspeaker).performClick();
        assertEquals(R.drawable.speaker, drawn(R.id.btnspeaker));
    }
}
