/*
 * Robolectric tests of the audio live room, entered as a listener or seated user in h200's room.
 * Each test writes to the Firebase Realtime Database what other users' and the host's apps would
 * write, then enters through the dashboard's Party tab. It checks the room's views, the database
 * (read back by value()) and the tables of the local HTTP backend. setUp wipes the whole database,
 * and tearDown destroys every room entered that is still alive. Static Constants fields carry the
 * user, balances and room list between the room and the checks. Helpers cover seats, permissions,
 * the engine's config, the wheel, lucky bags, media players and gifts.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.AGApplication;
import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.EngineConfig;
import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.Modal.Viewer1;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import io.agora.rtc2.IRtcEngineEventHandler;

@RunWith(RobolectricTestRunner.class)
public class ViewAudioLiveActivityTest {

    /**
     * Root of the database; tests write and read their paths under it directly.
     */
    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    private Host host;
    private Activity dashboard;
    /**
     * The room under test. The swipe test replaces it when another instance opens.
     */
    private ViewAudioLiveActivity room;
    /**
     * Every room instance entered, so tearDown can close each one and enterAgain can tell a new
     * instance from an old one.
     */
    private final List<ViewAudioLiveActivity> rooms = new ArrayList<>();

    @Before
    public void setUp() {
        // Clears every path the previous test wrote before the Host sets up its data.
        db.removeValue();
        host = new Host();
    }

    /** The rooms close as Android closes them, so that none of them answers the next test's database writes as a seated user. */
    @After
    public void tearDown() {
        for (ViewAudioLiveActivity opened : rooms) {
            // Rooms a test already destroyed, after exit or a cleared task, are passed over.
            if (opened.isDestroyed()) continue;
            opened.finish();
            controller(opened).pause().stop().destroy();
        }
    }

    /** What the host's app (the host's side, not built) writes when Omar opens his room: ten seats, himself on seat0. */
    private void omarOpensHisRoom() {
        db.child("seatstotal/h200").setValue(10);
        seat("seat0", "h200", "Omar", 200);
    }

    private void seat(String seat, String uid, String name, int engineUid) {
        // engineUid is the id the voice engine reports volumes for; the first test reports 600 for
        // h600's seat. The picture URL points at the local backend.
        db.child("Audiance/h200/" + seat).setValue(new Viewer(uid, "http://127.0.0.1:8089/app/images/profile/" + uid + ".png", "host", name, engineUid, false, false));
    }

    /** uid's app enters Omar's room: its viewer entry; gives the entry's key. */
    private String viewerJoins(String uid, String name) {
        // push() gives a fresh unique key. Returning it lets a test remove this viewer later.
        DatabaseReference entry = db.child("Viewersmulti/h200").push();
        entry.setValue(new Viewer1(uid, "http://127.0.0.1:8089/app/images/profile/" + uid + ".png", "user", name, 0));
        return entry.getKey();
    }

    /** From the start as uid: the Party tab, then the room with that title. */
    private void enter(String uid, String title) {
        dashboard = FromStart.tab(host, uid, "Party");
        enterAgain(title);
    }

    /** On the dashboard's Party tab again, the user taps the room with that title. */
    private void enterAgain(String title) {
        host.screen = dashboard;
        // With following on, the room the tap starts becomes host.screen. The wait skips rooms
        // already in the list, so an earlier, finishing instance isn't taken for the new one.
        host.following = true;
        host.run(500, () -> host.texts().contains(title));
        host.click(title);
        host.run(500, () -> host.screen instanceof ViewAudioLiveActivity && !rooms.contains(host.screen));
        // Following off again, so taps inside the room only record the intents they start.
        host.following = false;
        room = (ViewAudioLiveActivity) host.screen;
        rooms.add(room);
        host.run(500);
        // Android's permission dialog is not one of the app's screens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static ActivityController<?> controller(Activity activity) {
        // Robolectric keeps the activity's controller in its shadow's private "controller" field.
        // Tests use it to pause, resume, stop and destroy a room as Android would.
        return (ActivityController<?>) ReflectionHelpers.getField(Shadow.extract(activity), "controller");
    }

    private View seatView(int position) {
        // Positions match seat numbers, seat0 at 0. The result is null if the layout manager
        // hasn't laid that position out.
        return ((RecyclerView) room.findViewById(R.id.seat_recycler)).getLayoutManager().findViewByPosition(position);
    }

    private List<String> comments() {
        RecyclerView list = room.findViewById(R.id.recylrcmnt);
        List<String> out = new ArrayList<>();
        // Only rows attached as children are read, so comments scrolled out of view are missed.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.cmnt)).getText().toString());
        return out;
    }

    /** The names a list of users (UsersAdapter rows) shows. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return out;
    }

    /** The value at path, as the database has it now. */
    private Object value(String path) {
        // The one-element array lets the listener hand back the value, since a lambda can only
        // capture effectively final variables. It stays null if the path is absent or the callback
        // hasn't arrived within the 100 ms run. Objects come back as maps; leaves as strings,
        // numbers or booleans.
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

    /** The user answers the microphone request the room made when it opened (and, allowed, the storage one after it). */
    private void answerMicrophone(boolean allow) {
        answer(Manifest.permission.RECORD_AUDIO, 2, allow);
        if (allow) answer(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4, true);
        host.run(200);
    }

    /**
     * Android hands the answer to the permission request back to the room; from Android 13 on it refuses the storage
     * one, without asking, to an app that targets 33 or more.
     */
    private void answer(String permission, int requestCode, boolean allow) {
        // Confirms the room asked for this permission with this request code before the answer is
        // delivered.
        assertEquals(permission, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(requestCode, shadowOf(room).getLastRequestedPermission().requestCode);
        allow &= !permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || room.getApplicationInfo().targetSdkVersion < 33;
        if (allow) shadowOf(room.getApplication()).grantPermissions(permission);
        // The extras mirror the result of the platform's permission screen: one name and one grant
        // or denial.
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The "@android:requestPermissions:" target routes the result to the room's permission
        // callback instead of onActivityResult.
        shadowOf(room).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, result);
    }

    /** Whether the seat's picture is ringed, as for a user speaking. */
    private boolean lit(int position) {
        // A border width of 6 marks a ringed seat; any other width counts as dark.
        return ((CircleImageView) seatView(position).findViewById(R.id.host_image)).getBorderWidth() == 6;
    }

    private void tapSeat(int position) {
        seatView(position).performClick();
        host.run(300);
    }

    private void click(int id) {
        room.findViewById(id).performClick();
        host.run(300);
    }

    private boolean shown(int id) {
        return room.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Map<?, ?> seated(String seat) {
        return (Map<?, ?>) value("Audiance/h200/" + seat);
    }

    private EngineConfig engine() {
        // The worker thread's config holds the joined channel and the client role, which the tests
        // poll.
        return ((AGApplication) room.getApplication()).getWorkerThread().getEngineConfig();
    }

    /** The seat records (Singlelive/createmylive.php) the backend holds. */
    private JSONObject record(int i) throws Exception {
        return host.backend.table("mylives").getJSONObject(i);
    }

    /** Whether the backend has uid following friend. */
    private boolean follows(String uid, String friend) {
        return host.backend.find("follows", "uid", uid, "friendsuid", friend) != null;
    }

    /** The pictures Picasso was asked for since its log was cleared. */
    private static String pictures() {
        StringBuilder out = new StringBuilder();
        // Needs Picasso logging on and the log cleared first, as the room info test does.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Picasso")) out.append(item.msg).append('\n');
        return out.toString();
    }

    private AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks the button id of the sheet shown last, after checking it shows label. */
    private void sheet(int id, String label) {
        TextView button = ShadowDialog.getLatestDialog().findViewById(id);
        assertEquals(label, button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        host.run(300);
    }

    private static long now() {
        // Seconds since the epoch, the unit KickOut values are stored in.
        return System.currentTimeMillis() / 1000;
    }

    private int drawn(int id) {
        // The resource id the ImageView's drawable was created from, so icons and backgrounds
        // compare by resource.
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
        // h600 sits on seat1 with engine uid 600, and theme "3" selects the livebackg3 background.
        omarOpensHisRoom();
        seat("seat1", "h600", "Yusuf", 600);
        db.child("themes/h200").setValue("3");
        enter("u100", "Omar's party");

        assertTrue(host.texts().containsAll(List.of("Omar's party", "ID : 100002", "Night Owls", "2.4k")));
        EngineConfig engine = engine();
        // Joining happens on the worker thread, hence the wait. The channel is the host's uid, and
        // the role stays audience until a seat is taken.
        assertTrue(host.run(100, () -> "h200".equals(engine.mChannel)));
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, engine.mClientRole);
        assertEquals(R.drawable.livebackg3, drawn(R.id.imgtheme));
        // The only viewer entry under Viewersmulti/h200 is u100's own, written on entry.
        assertEquals("u100", ((Map<?, ?>) ((Map<?, ?>) value("Viewersmulti/h200")).values().iterator().next()).get("id"));
        assertEquals("1", ((TextView) room.findViewById(R.id.talentviewers)).getText().toString());
        assertTrue(comments().contains("Sara : Join live Stream"));

        // The engine reports who speaks at each of its intervals: Omar loud, Yusuf quiet (listed first). Their phones are
        // not the engine's stand-in, which hears no one else, so the test reports them.
        assertTrue(host.run(300, () -> {
            // The volume report is sent again on each poll until seat0 lights, since the room may
            // not be listening yet. Volume 150 for engine uid 200 lights seat0, while 20 for 600
            // leaves seat1 dark.
            if (lit(0)) return true;
            ((AGApplication) room.getApplication()).getWorkerThread().eventHandler().mRtcEventHandler
                    .onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{volume(600, 20), volume(200, 150)}, 170);
            return false;
        }));
        assertFalse(lit(1));

        // Each click of the speaker button switches between the mute and speaker icons.
        room.findViewById(R.id.btnspeaker).performClick();
        assertEquals(R.drawable.mutespeaker, drawn(R.id.btnspeaker));
        room.findViewById(R.id.btnspeaker).performClick();
        assertEquals(R.drawable.speaker, drawn(R.id.btnspeaker));
    }

    @Test
    public void takesAFreeSeatMutesAndLeavesItThenAcceptsTheHostsInvitation() throws Exception {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        // Granting the microphone, and storage after it, keeps the room open; refusing is covered
        // by the next test.
        answerMicrophone(true);
        assertFalse(room.isFinishing());

        // Tapping a free seat writes u100 into Audiance/h200/seat2, switches the engine to
        // broadcaster and creates one backend seat record for stream h200.
        tapSeat(2);
        assertEquals("u100", seated("seat2").get("id"));
        assertTrue(host.run(100, () -> engine().mClientRole == Constants.CLIENT_ROLE_BROADCASTER));
        // The microphone hears Sara: her seat lights while she is unmuted, and goes dark while muted.
        assertTrue(host.run(300, () -> lit(2)));
        assertTrue(shown(R.id.btnmute) && shown(R.id.btnendcall));
        assertTrue(host.run(100, () -> host.backend.table("mylives").length() == 1));
        assertEquals("u100", record(0).getString("uid"));
        assertEquals("h200", record(0).getString("stream"));

        // Muting sets ismute in the seat entry, swaps the icon and darkens the ring, though the
        // microphone still hears the user.
        click(R.id.btnmute);
        assertEquals(true, seated("seat2").get("ismute"));
        assertEquals(R.drawable.mutenew, drawn(R.id.btnmute));
        assertFalse(lit(2));
        click(R.id.btnmute);
        assertEquals(false, seated("seat2").get("ismute"));
        assertTrue(host.run(300, () -> lit(2)));

        // Ending the call deletes the seat entry, marks the backend record "end" and returns the
        // engine to audience.
        click(R.id.btnendcall);
        assertEquals(null, seated("seat2"));
        assertTrue(host.run(100, () -> "end".equals(host.backend.table("mylives").optJSONObject(0).optString("status"))));
        assertTrue(host.run(100, () -> engine().mClientRole == Constants.CLIENT_ROLE_AUDIENCE));
        assertFalse(shown(R.id.btnmute) || shown(R.id.btnendcall));

        // Omar's app invites Sara to seat3.
        db.child("audiousercall/h200/u100").setValue("seat3");
        // An audiousercall entry naming a seat raises an invitation dialog. Accepting seats u100
        // there and creates a second record with status "live".
        host.run(300);
        assertTrue(latestAlert().isShowing());
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);
        assertEquals("u100", seated("seat3").get("id"));
        assertTrue(host.run(100, () -> host.backend.table("mylives").length() == 2));
        assertEquals("live", record(1).getString("status"));
        assertTrue(shown(R.id.btnendcall));
    }

    @Test
    public void aSeatIsTakenOnlyWhenFreeAndUnlockedAndAnInvitationCanBeRefused() {
        omarOpensHisRoom();
        // The lock key for seat4 is "seat410", matching the "seat510" the admin test writes when
        // locking seat5.
        db.child("Lockseats/h200/seat410").setValue("true");
        enter("u100", "Omar's party");
        // Refusing the microphone shows a dialog but leaves the room open.
        answerMicrophone(false);
        assertTrue(latestAlert().isShowing());
        assertFalse(room.isFinishing());
        latestAlert().dismiss();

        // A locked seat stays empty when tapped, and no call buttons appear.
        tapSeat(4);
        assertEquals(null, seated("seat4"));
        assertFalse(shown(R.id.btnendcall));

        // Tapping an occupied seat opens that user's mini profile rather than seating u100.
        tapSeat(0);
        assertEquals("h200", seated("seat0").get("id"));
        assertTrue(host.run(100, () -> shown(R.id.reltivesingle) && host.texts().contains("ID: 100002")));

        db.child("audiousercall/h200/u100").setValue("seat3");
        host.run(300);
        // Refusing the invitation deletes the audiousercall entry and seats no one.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(300);
        assertEquals(null, value("audiousercall/h200/u100"));
        assertEquals(null, seated("seat3"));
    }

    @Test
    public void anAdminMutesLocksUnlocksKicksOutRemovesAndTakesTheMic() {
        omarOpensHisRoom();
        db.child("admins/h200/a500").setValue("a500");
        seat("seat1", "u100", "Sara", 100);
        enter("a500", "Omar's party");

        // The seat sheet reuses the same buttons, with labels chosen by the seat's state. On an
        // occupied seat, btnsendgift mutes, btnmute removes and btnview shows the profile. On an
        // empty one, btnsendgift locks and btnview takes the mic. On a locked one, btnmute
        // unlocks.
        tapSeat(1);
        sheet(R.id.btnsendgift, "Mute/Unmute Seat");
        // An admin's mute is the value "m" under mute/h200/<uid>; tapping again deletes it.
        assertEquals("m", value("mute/h200/u100"));
        assertTrue(ShadowToast.showedToast("Mute now"));
        tapSeat(1);
        sheet(R.id.btnsendgift, "Mute/Unmute Seat");
        assertEquals(null, value("mute/h200/u100"));
        assertTrue(ShadowToast.showedToast("Unmute now"));
        tapSeat(0);
        // The host's own seat can't be muted: only a toast, and no entry is written.
        sheet(R.id.btnsendgift, "Mute/Unmute Seat");
        assertEquals("Can't mute to host", Host.toast());
        assertEquals(null, value("mute/h200/h200"));

        tapSeat(5);
        sheet(R.id.btnsendgift, "Lock Seat");
        assertEquals("true", value("Lockseats/h200/seat510"));
        tapSeat(5);
        sheet(R.id.btnmute, "UnLock Seat");
        assertEquals(null, value("Lockseats/h200/seat510"));

        tapSeat(1);
        sheet(R.id.btnview, "View Profile");
        assertTrue(host.run(100, () -> shown(R.id.btnkickout) && host.texts().contains("Sara")));
        click(R.id.btnkickout);
        // A 10-minute kick stores now + 600 seconds as a string. The 30-second tolerance covers
        // the time the run takes.
        sheet(R.id.btnmute, "For 10 Min");
        long until = Long.parseLong((String) value("KickOut/h200/u100"));
        assertTrue(Math.abs(until - (now() + 600)) < 30);
        assertTrue(comments().contains("Nadia : Kick out Sara for 10 Min"));

        tapSeat(1);
        // Removing deletes seat1's entry. Take Mic then seats the admin on seat5, unlocked
        // earlier.
        sheet(R.id.btnmute, "Remove from Seat");
        assertEquals(null, seated("seat1"));
        tapSeat(5);
        sheet(R.id.btnview, "Take Mic");
        assertEquals("a500", seated("seat5").get("id"));
    }

    @Test
    public void theMutedRemovedAndKickedUserSeesWhatTheAdminDid() {
        omarOpensHisRoom();
        // A kick that is over.
        db.child("KickOut/h200/u100").setValue(String.valueOf(now() - 60));
        enter("u100", "Omar's party");
        assertFalse(room.isFinishing());
        assertEquals(null, value("KickOut/h200/u100"));
        answerMicrophone(true);
        tapSeat(2);

        // An admin mutes Sara; unmuted again, she mutes herself, and an admin's mute keeps her muted.
        db.child("mute/h200/u100").setValue("m");
        host.run(300);
        assertEquals(true, seated("seat2").get("ismute"));
        assertEquals("Your mic is muted in this live", Host.toast());
        db.child("mute/h200/u100").removeValue();
        // With the admin's mute deleted, the first click unmutes and the second mutes. The admin
        // mute written next keeps the seat muted and the icon on mutenew.
        click(R.id.btnmute);
        click(R.id.btnmute);
        assertEquals(true, seated("seat2").get("ismute"));
        db.child("mute/h200/u100").setValue("m");
        host.run(300);
        assertEquals(true, seated("seat2").get("ismute"));
        assertEquals(R.drawable.mutenew, drawn(R.id.btnmute));

        // An admin removes her from the seat, later kicks her out.
        db.child("Audiance/h200/seat2").removeValue();
        // Deleting the seat entry ends the call on the user's side: call buttons hidden, audience
        // role, backend record ended. The user can still take another seat afterwards.
        host.run(300);
        assertFalse(shown(R.id.btnendcall));
        assertTrue(host.run(100, () -> engine().mClientRole == Constants.CLIENT_ROLE_AUDIENCE));
        assertTrue(host.run(100, () -> "end".equals(host.backend.table("mylives").optJSONObject(0).optString("status"))));
        tapSeat(3);
        assertEquals("u100", seated("seat3").get("id"));

        // A kick ending in the future closes the room with a toast.
        db.child("KickOut/h200/u100").setValue(String.valueOf(now() + 600));
        host.run(300);
        assertTrue(ShadowToast.showedToast("You are kicked out from the live"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void sendsACommentButNotAnEmptyOneAndSeesOthersWithLevelAndTag() {
        omarOpensHisRoom();
        enter("u100", "Omar's party");

        click(R.id.btnmsg);
        assertTrue(shown(R.id.txttext));
        // Sending with an empty box writes nothing, so only the join comment exists, and the input
        // stays open.
        click(R.id.btnsend);
        assertEquals(1, ((Map<?, ?>) value("livecomments/h200")).size());
        assertTrue(shown(R.id.txttext));
        host.type("Type a comment", "Hello everyone");
        click(R.id.btnsend);
        assertFalse(shown(R.id.txttext));
        Map<?, ?> sent = (Map<?, ?>) ((Map<?, ?>) value("livecomments/h200")).values().toArray()[1];
        // The level field is the sender's level and type joined by "@". A comment carrying
        // "9@host" shows "Lv 9".
        assertEquals("3@user", sent.get("level"));
        assertEquals("u100", sent.get("id"));

        // Yusuf's app comments.
        Comment yusuf = new Comment();
        yusuf.setName("Yusuf");
        yusuf.setLevel("9@host");
        yusuf.setComment("hi Omar");
        yusuf.setId("h600");
        // A comment pushed by another app appears in the list as "name : text".
        db.child("livecomments/h200").push().setValue(yusuf);
        host.run(500);
        assertTrue(comments().containsAll(List.of("Sara : Hello everyone", "Yusuf : hi Omar")));
        assertTrue(host.texts().contains("Lv 9"));

        // Tapping a comment opens its sender's mini profile.
        host.click("Yusuf : hi Omar");
        assertTrue(host.run(300, () -> shown(R.id.reltivesingle) && host.texts().contains("ID: 100006")));
        assertTrue(host.texts().contains("Yusuf"));
    }

    @Test
    public void theViewersCountAndListFollowJoinsAndLeaves() {
        omarOpensHisRoom();
        // Two viewers are present before entry, so with u100's own entry the count starts at 3.
        String yusuf = viewerJoins("h600", "Yusuf");
        viewerJoins("a500", "Nadia");
        enter("u100", "Omar's party");
        TextView count = room.findViewById(R.id.talentviewers);
        RecyclerView row = room.findViewById(R.id.usersrecyler);
        assertEquals("3", count.getText().toString());
        assertEquals(3, row.getAdapter().getItemCount());

        viewerJoins("h300", "Lina");
        host.run(300);
        assertEquals("4", count.getText().toString());
        // Deleting an entry by its push key lowers the count again.
        db.child("Viewersmulti/h200/" + yusuf).removeValue();
        host.run(300);
        assertEquals("3", count.getText().toString());

        click(R.id.lrnviews);
        assertTrue(shown(R.id.lrnviewers));
        // The panel lists the current viewers; h600 is no longer among them.
        assertTrue(host.run(300, () -> names(room.findViewById(R.id.recylerviewerslist)).equals(List.of("Nadia", "Sara", "Lina"))));
        assertTrue(host.texts().contains("ID : 100005"));
        click(R.id.closeviewers);
        assertFalse(shown(R.id.lrnviewers));
    }

    @Test
    public void aSeatsMiniProfileShowsTheUserAndFollowsMessagesMentionsAndOpensTheProfile() {
        omarOpensHisRoom();
        seat("seat1", "h600", "Yusuf", 600);
        enter("u100", "Omar's party");

        tapSeat(1);
        // The mini profile shows h600's name, level, id and gender icon.
        assertTrue(host.run(300, () -> host.texts().containsAll(List.of("Yusuf", "LV 9", "ID: 100006", "Follow"))));
        assertEquals(R.drawable.malegender, drawn(R.id.singlegendr));
        // Following from the mini profile writes a follows row from u100 to h600 and toasts
        // success.
        host.click("Follow");
        assertTrue(host.run(300, () -> host.texts().contains("Following")));
        assertEquals("Followed successfully", Host.toast());
        assertTrue(follows("u100", "h600"));

        click(R.id.btnmessage);
        Intent chat = Host.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The friends node was wiped in setUp, so the room id is built as "rmd" + h600 + u100.
        assertEquals("rmdh600u100", chat.getStringExtra("roomid"));
        assertEquals("h600", chat.getStringExtra("sendid"));
        assertEquals("Yusuf", chat.getStringExtra("username"));

        click(R.id.viewerimg);
        assertEquals("h600", Host.started().getStringExtra("uid"));

        // guestcall closes the mini profile and opens the comment box with "@" and the name filled
        // in.
        click(R.id.guestcall);
        assertFalse(shown(R.id.reltivesingle));
        assertTrue(shown(R.id.txttext));
        assertEquals("@Yusuf", ((TextView) room.findViewById(R.id.editcmnt)).getText().toString());
    }

    @Test
    public void aListenerWhoDoesNotFollowTheHostIsOfferedToAndFollowsFromTheRoom() {
        // h600's room comes from the backend's data. u100 doesn't follow h600, so a follow offer
        // naming him opens on entry.
        enter("u100", "Yusuf's music night");
        assertTrue(host.run(300, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("Yusuf", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.singlename)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        // Following from the room's button hides the button, writes the follows row and posts a
        // comment with the room title.
        click(R.id.imgfollowseller);
        assertTrue(host.run(300, () -> "Followed successfully".equals(Host.toast())));
        assertFalse(shown(R.id.imgfollowseller));
        assertTrue(follows("u100", "h600"));
        assertTrue(comments().contains("Sara : Follow Yusuf's music night"));
    }

    @Test
    public void roomInfoShowsTheRoomItsImageAndAdminsAndTheAdminRules() {
        omarOpensHisRoom();
        enter("u100", "Omar's party");

        // With logging on, Picasso logs each request. Clearing the log leaves only this dialog's
        // requests.
        Picasso.get().setLoggingEnabled(true);
        ShadowLog.clear();
        click(R.id.talentimg);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Omar's party", ((TextView) info.findViewById(R.id.hostname)).getText().toString());
        assertEquals("Omar's party", ((TextView) info.findViewById(R.id.txtremoname)).getText().toString());
        // With no admins there is only a toast. The list then fills live once an admin is written.
        assertEquals("No Admins", Host.toast());
        db.child("admins/h200/a500").setValue("a500");
        assertTrue(host.run(300, () -> names(info.findViewById(R.id.recyler)).equals(List.of("Nadia"))));
        // The dialog loads the room image from images/live/h200.png and none of u100's pictures.
        assertTrue(pictures().contains("images/live/h200.png"));
        assertFalse(pictures().contains("u100"));

        info.findViewById(R.id.imgadminrule).performClick();
        assertEquals("Admin Rules", ((TextView) latestAlert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void theViewersListStaysWhenTheHostSetsAnAdminAfterTheRoomInfoClosed() {
        omarOpensHisRoom();
        viewerJoins("h600", "Yusuf");
        enter("u100", "Omar's party");
        click(R.id.talentimg);
        // The info dialog is cancelled before the viewers panel opens, so the admin written later
        // must not change the viewers list.
        ShadowDialog.getLatestDialog().cancel();
        host.run(300);

        click(R.id.lrnviews);
        RecyclerView viewers = room.findViewById(R.id.recylerviewerslist);
        assertTrue(host.run(300, () -> names(viewers).equals(List.of("Yusuf", "Sara"))));
        db.child("admins/h200/a500").setValue("a500");
        // A full second gives any listener time to react to the admin write.
        host.run(1000);
        assertEquals(List.of("Yusuf", "Sara"), names(viewers));
    }

    @Test
    public void theSharedLinkOpensTheRoomAndAReportIsSubmitted() throws Exception {
        omarOpensHisRoom();
        enter("u100", "Omar's party");

        click(R.id.btnsharelive);
        Intent share = Host.started().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("You are invited by Sara to join Omar's party to join his live streaming"));
        // The link is the share text's last word.
        String link = text.substring(text.lastIndexOf(' ') + 1);

        room.findViewById(R.id.reportlive).performClick();
        host.run(300);
        // lrnlang is the "Improper Language" choice in the report dialog.
        latestAlert().findViewById(R.id.lrnlang).performClick();
        assertTrue(host.run(300, () -> "Report submitted".equals(Host.toast())));
        JSONObject report = host.backend.table("reports").getJSONObject(0);
        assertEquals("u100", report.getString("uid"));
        assertEquals("h200", report.getString("user"));
        assertEquals("Improper Language", report.getString("reason"));

        host.following = true;
        // Opening the shared link through the splash leads into a new instance of h200's room.
        host.launch(new Intent(room, SplashActivity.class).setData(Uri.parse(link)));
        host.run(8000, () -> host.texts().contains("Continue"));
        host.click("Continue");
        assertTrue(host.run(3000, () -> host.screen instanceof ViewAudioLiveActivity && host.screen != room));
        assertEquals("h200", ((Livesingle) host.screen.getIntent().getSerializableExtra("live")).getRoomid());
    }

    /** The user drags a finger up (dy < 0) or down across the room. */
    private void swipe(int dy) {
        View root = room.findViewById(R.id.rootLayout);
        View.OnTouchListener touch = shadowOf(root).getOnTouchListener();
        // Both events use x 160; only the up event's y moves off 240, so the drag length is dy
        // pixels.
        touch.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 240, 0));
        touch.onTouch(root, MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 160, 240 + dy, 0));
        host.run(300);
    }

    private String roomShown() {
        return ((TextView) host.screen.findViewById(R.id.talentname)).getText().toString();
    }

    @Test
    public void swipesToTheNextAndPreviousRoomAndOpensTheHostsFamily() {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        // The room list holds h200's and h600's rooms, h200's first.
        assertEquals(2, Constants.lives.size());

        // Dragging down on the first room opens nothing. Dragging up finishes it, deletes u100's
        // viewer entry and opens the next room, which then adds its own entry.
        swipe(200);
        assertEquals(null, Host.started());
        swipe(-200);
        assertTrue(room.isFinishing());
        assertEquals(null, value("Viewersmulti/h200"));
        host.following = true;
        host.run(300);
        assertEquals("Yusuf's music night", roomShown());
        room = (ViewAudioLiveActivity) host.screen;
        rooms.add(room);
        assertTrue(host.run(300, () -> value("Viewersmulti/h600") != null));

        host.following = false;
        // On the last room, dragging up does nothing; dragging down goes back to h200's room.
        swipe(-200);
        assertFalse(room.isFinishing());
        swipe(200);
        host.following = true;
        host.run(300);
        assertEquals("Omar's party", roomShown());
        room = (ViewAudioLiveActivity) host.screen;
        rooms.add(room);

        host.following = false;
        // The host's family name appears once loaded, and tapping it opens the families screen.
        assertTrue(host.run(300, () -> shown(R.id.txthostfamilyname)));
        host.click("Night Owls");
        assertEquals(FamiliesActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void minimisesToTheDashboardsRoomBarWhichReturnsToTheRoomOrEndsIt() {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        // The close button toggles the end panel; a second press hides it.
        click(R.id.btnclose);
        assertTrue(shown(R.id.lrnendlive));
        click(R.id.btnclose);
        assertFalse(shown(R.id.lrnendlive));

        click(R.id.btnclose);
        // Keep sets Constants.livehost to 1 and starts a new dashboard showing the room bar.
        click(R.id.keep);
        assertEquals(1, Constants.livehost);
        host.following = true;
        host.run(300);
        Activity over = host.screen;
        assertTrue(over instanceof DashboardActivity && over != dashboard);
        assertEquals(View.VISIBLE, over.findViewById(R.id.lrnlive).getVisibility());
        // The bar's button finishes that dashboard. Resuming the room resets livehost to 0, and
        // the room stays open.
        over.findViewById(R.id.btnlive).performClick();
        assertTrue(over.isFinishing());
        controller(room).pause().resume();
        assertEquals(0, Constants.livehost);
        assertFalse(room.isFinishing());

        host.screen = room;
        click(R.id.btnclose);
        click(R.id.keep);
        host.run(300);
        // The bar's close button resets livehost and restarts the dashboard with a cleared task.
        host.screen.findViewById(R.id.imgclose).performClick();
        assertEquals(0, Constants.livehost);
        Intent cleared = Host.started();
        assertEquals(DashboardActivity.class.getName(), cleared.getComponent().getClassName());
        assertTrue((cleared.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Android clears the task, the room with it.
        controller(room).pause().stop().destroy();
        // Destroying the room deletes u100's viewer entry.
        assertEquals(null, value("Viewersmulti/h200"));
    }

    @Test
    public void exitLeavesTheSeatTheViewersAndTheChannel() throws Exception {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        answerMicrophone(true);
        tapSeat(2);
        assertTrue(host.run(100, () -> host.backend.table("mylives").length() == 1));

        // Exit frees the seat, deletes the viewer entry, ends the backend record and finishes the
        // room. Once the room is destroyed, the engine leaves its channel.
        click(R.id.btnclose);
        click(R.id.exit);
        assertEquals(null, seated("seat2"));
        assertEquals(null, value("Viewersmulti/h200"));
        assertTrue(host.run(300, () -> "end".equals(host.backend.table("mylives").optJSONObject(0).optString("status"))));
        assertTrue(room.isFinishing());
        controller(room).pause().stop().destroy();
        assertTrue(host.run(100, () -> engine().mChannel == null));
    }

    @Test
    public void aKickedOrBlockedUserCannotStay() {
        omarOpensHisRoom();
        // A kick 1800 seconds ahead closes the room on entry.
        db.child("KickOut/h200/u100").setValue(String.valueOf(now() + 1800));
        enter("u100", "Omar's party");
        assertEquals("You are kicked out from the live", Host.toast());
        assertTrue(room.isFinishing());

        // A KickOut value that isn't a time also counts as a kick.
        db.child("KickOut/h200/u100").setValue("k");
        enterAgain("Omar's party");
        assertEquals("You are kicked out from the live", Host.toast());
        assertTrue(room.isFinishing());

        db.child("KickOut/h200/u100").removeValue();
        // Blocked/<host>/<user> means the host blocked the user; the reverse path means the user
        // blocked the host. Each closes the room with its own toast.
        db.child("Blocked/h200/u100").setValue("u100");
        enterAgain("Omar's party");
        assertEquals("You are blocked by the host", Host.toast());
        assertTrue(room.isFinishing());

        db.child("Blocked/h200/u100").removeValue();
        db.child("Blocked/u100/h200").setValue("h200");
        enterAgain("Omar's party");
        assertEquals("You have blocked the host", Host.toast());
        assertTrue(room.isFinishing());

        db.child("Blocked/u100/h200").removeValue();
        enterAgain("Omar's party");
        assertFalse(room.isFinishing());
        // An admin block written while the user is in the room restarts the app at the splash with
        // a cleared task.
        db.child("byadminblock/u100").setValue("a500");
        host.run(300);
        Intent splash = Host.started();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // lucky wheel
    /** The text a view of the room shows. */
    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    /** Taps spin and waits for the answer, the wheel's stop or a refusal; gives its toast. */
    private String spin() {
        // Counting toasts first makes the wait end on the toast this tap causes, not an earlier
        // one.
        int toasts = ShadowToast.shownToastCount();
        room.findViewById(R.id.spinBtn).performClick();
        host.run(100, () -> ShadowToast.shownToastCount() > toasts);
        return Host.toast();
    }

    /** The wheel's segments, their prizes in order. */
    private List<String> prizes() {
        List<String> out = new ArrayList<>();
        // The wheel view keeps its segments in a private "items" list, and each topText holds a
        // prize.
        List<com.alvanex.bicoliveparty.Util.LuckyWheelView.WheelItem> items = ReflectionHelpers.getField(room.findViewById(R.id.wheelview), "items");
        for (com.alvanex.bicoliveparty.Util.LuckyWheelView.WheelItem item : items) out.add(item.topText);
        return out;
    }

    /** The prize of the segment the wheel shows under its cursor, at the top. */
    private long underTheCursor() {
        float angle = ReflectionHelpers.getField(room.findViewById(R.id.wheelview), "angle");
        float sweep = 360f / prizes().size();
        // The angle modulo 360, measured back from the top, is divided by one segment's sweep and
        // rounded. With 8 prizes the sweep is 45, so an angle of 100 gives 260 / 45 ≈ 5.78,
        // segment 6, prize 300. The outer modulo turns a rounding up to 8 back into 0: an angle of
        // 10 gives 350 / 45 ≈ 7.78, segment 0.
        return Long.parseLong(prizes().get(Math.round((360 - angle % 360) % 360 / sweep) % prizes().size()));
    }

    /** The sounds among the players created whose source is the ding. */
    private static List<Integer> dings(List<org.robolectric.shadows.ShadowMediaPlayer> sounds) {
        List<Integer> out = new ArrayList<>();
        // One entry per player whose source is the ding, so the list's length counts dings.
        for (org.robolectric.shadows.ShadowMediaPlayer sound : sounds) if (sound.getSourceResId() == R.raw.ding) out.add(R.raw.ding);
        return out;
    }

    private String serverCoins() throws Exception {
        // Row 0 of the users table is u100's.
        return host.backend.table("users").getJSONObject(0).getString("coin");
    }

    @Test
    public void spinsTheHostsLuckyWheelForItsPrizesUntilTheCoinsRunShortAndGoesBack() throws Exception {
        omarOpensHisRoom();
        // Omar starts a lucky wheel game (the host's side, not built).
        db.child("game/h200/isrunning").setValue("running");
        enter("u100", "Omar's party");
        click(R.id.imgwheel);
        assertTrue(host.run(500, () -> !prizes().isEmpty()));
        assertTrue(shown(R.id.frgmntwheelgame));
        assertEquals(List.of("0", "10", "50", "100", "150", "200", "300", "500"), prizes());
        // Balance 500, no spins yet, 200 per spin.
        assertEquals(List.of("500", "0", "200"), List.of(text(R.id.CoinSHowTb), text(R.id.SpinCountTb), text(R.id.coin200)));

        // Each spin costs 200 and stops on a segment whose prize the backend credits.
        long coins = 500;
        int spins = 0;
        // Loops while a spin is affordable. From 500 at least two spins run: two zero prizes leave
        // 500 − 200 − 200 = 100, which ends the loop.
        while (coins >= 200) {
            String won = spin();
            long prize = underTheCursor();
            assertEquals("You won " + prize + " Coins", won);
            coins += prize - 200;
            // After each spin the screen's balance, the spin count and the backend's balance must
            // all agree.
            assertEquals(List.of("" + coins, "" + ++spins), List.of(text(R.id.CoinSHowTb), text(R.id.SpinCountTb)));
            assertEquals("" + coins, serverCoins());
        }
        assertTrue(spins >= 2);
        // A spin above the balance is not sent.
        assertEquals("Low coins", spin());
        // The refused spin made no backend record: there is one row per paid spin.
        assertEquals(spins, host.backend.table("wheelspins").length());

        // Back closes the wheel; the icon stays shown because the game still runs.
        click(R.id.SpinBackBtn);
        assertFalse(shown(R.id.frgmntwheelgame));
        assertTrue(shown(R.id.imgwheel));
    }

    @Test
    public void theGamesSheetOffersTheWheelWhileItRunsMuteSilencesItTheBackendRefusesAndTheHostEndsIt() throws Exception {
        List<org.robolectric.shadows.ShadowMediaPlayer> sounds = new ArrayList<>();
        // Collects every media player the room creates, so dings can be counted.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // Row 0 is u100's; 1000 coins cover several spins.
        host.backend.table("users").getJSONObject(0).put("coin", "1000");
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        // No game: the games sheet offers Teen Patti alone.
        click(R.id.imgteen);
        // Without a running game, the games sheet hides the wheel entry.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.imgwheel).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        db.child("game/h200/isrunning").setValue("running");
        host.run(100);
        click(R.id.imgteen);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgwheel).performClick();
        assertTrue(host.run(500, () -> !prizes().isEmpty()));
        assertTrue(shown(R.id.frgmntwheelgame));
        // The wheel's stop dings, unless muted.
        spin();
        assertEquals(List.of(R.raw.ding), dings(sounds));
        click(R.id.MuteBtn);
        assertTrue(spin().startsWith("You won"));
        // The muted spin still wins but plays no ding, so the list keeps its one entry.
        assertEquals(List.of(R.raw.ding), dings(sounds));

        // The backend refuses a spin its balance does not cover: the wheel does not turn.
        String coins = text(R.id.CoinSHowTb);
        // The backend's balance drops to 100 while the app still shows more. The backend refuses,
        // and the screen keeps its balance and its two spins.
        host.backend.table("users").getJSONObject(0).put("coin", "100");
        assertEquals("Not enough coins", spin());
        assertEquals(List.of(coins, "2"), List.of(text(R.id.CoinSHowTb), text(R.id.SpinCountTb)));

        // Omar ends the game: the wheel closes, the game is removed, and the icon, tapped, finds none and hides.
        db.child("game/h200/isrunning").setValue("completed");
        host.run(100);
        assertFalse(shown(R.id.frgmntwheelgame));
        assertEquals(null, value("game/h200"));
        // With the game removed, tapping the icon finds no game and hides the icon.
        click(R.id.imgwheel);
        assertFalse(shown(R.id.imgwheel));
    }

    // lucky bags and emoji
    /** uid's row of the backend's users table. */
    private JSONObject user(String uid) {
        return host.backend.find("users", "uid", uid);
    }

    /** Another user's app asks the backend. */
    private static JSONObject backend(String path) throws Exception {
        // Reads the whole response as UTF-8 and parses it as one JSON object; try-with-resources
        // closes the stream.
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:8089/app/" + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** uid's app sends a lucky bag into Omar's room: the backend takes the coins, the room gets the bag; gives its id. */
    private String bag(String uid, String name, long coins, int persons) throws Exception {
        // sendbag.php charges the sender and returns the new bag's id. The database entry then
        // carries that id, the sender's uid, "name@@coins" and the picture.
        String id = backend("Luckybag/sendbag.php?uid=" + uid + "&coins=" + coins + "&persons=" + persons + "&stm=1").getString("id");
        db.child("Luckybags/h200").push().setValue(new com.alvanex.bicoliveparty.Modal.Gift(id, uid, name + "@@" + coins,
                "http://127.0.0.1:8089/app/images/profile/" + uid + ".png"));
        return id;
    }

    /** The user taps the lucky bag badge, waits out the card's timer and opens the first bag. */
    private void openBag() {
        click(R.id.reltiveluckybags);
        // 29 seconds outlast the card's countdown, after which the label reads "Open".
        host.run(29000);
        click(R.id.txtluckybagtime);
    }

    /** The user leaves the room, which Android then destroys. */
    private void exit() {
        click(R.id.btnclose);
        click(R.id.exit);
        // Android would destroy the exited room; driving the controller runs its onDestroy.
        controller(room).pause().stop().destroy();
    }

    @Test
    public void aUserSendsALuckyBagThatAnotherUserGrabsOnce() throws Exception {
        omarOpensHisRoom();
        user("a500").put("coin", "5000");
        enter("a500", "Omar's party");
        // Tab 1 of the coins row is 3000 and tab 1 of the persons row is 10, as the backend's row
        // shows.
        click(R.id.imgluckybag);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((com.google.android.material.tabs.TabLayout) sheet.findViewById(R.id.coinstab)).getTabAt(1).select();
        ((com.google.android.material.tabs.TabLayout) sheet.findViewById(R.id.personstab)).getTabAt(1).select();
        sheet.findViewById(R.id.btnsend).performClick();
        assertTrue(host.run(300, () -> "Successfully done".equals(Host.toast())));
        assertFalse(sheet.isShowing());
        // 5000 − 3000 = 2000, both in the app and on the backend.
        assertEquals(2000, Constants.user.getCoin());
        assertEquals("2000", user("a500").getString("coin"));
        JSONObject sent = host.backend.table("luckybags").getJSONObject(0);
        assertEquals(3000, sent.getLong("coins"));
        assertEquals(10, sent.getInt("persons"));
        Map<?, ?> bag = (Map<?, ?>) ((Map<?, ?>) value("Luckybags/h200")).values().iterator().next();
        assertEquals(sent.getString("id"), bag.get("gift"));
        assertEquals("Nadia@@3000", bag.get("sendername"));
        // The banner every room shows.
        assertTrue(host.run(300, () -> text(R.id.txtluckyname).equals("Nadia Send Lucky Gift of 3000 ")));
        // The sender gets no badge for their own bag.
        assertFalse(shown(R.id.reltiveluckybags));
        exit();

        // Sara's app, from the start.
        host.following = true;
        enter("u100", "Omar's party");
        // u100 sees one bag to grab.
        assertTrue(shown(R.id.reltiveluckybags));
        assertEquals("1", text(R.id.txtluckycount));
        click(R.id.reltiveluckybags);
        assertTrue(shown(R.id.luckybagopen));
        assertTrue(host.texts().containsAll(List.of("Nadia", "3000")));
        click(R.id.txtluckybagtime);
        // Opening before the timer ends only toasts.
        assertEquals("Wait timer to finish", Host.toast());
        host.run(29000);
        assertEquals("Open", text(R.id.txtluckybagtime));
        click(R.id.txtluckybagtime);
        assertTrue(host.run(300, () -> host.backend.table("luckybaggets").length() == 1));
        long got = host.backend.table("luckybaggets").getJSONObject(0).getLong("coins");
        assertTrue(host.run(300, () -> ShadowToast.showedToast("You Got " + got)));
        // Grabbing posts a "Just Got" comment and adds the share in the app and on the backend. It
        // also follows the sender, hides the badge and stores the bag id under baggets/u100.
        assertTrue(((Map<?, ?>) value("livecomments/h200")).values().toString().contains("comment=Just Got " + got + " From Lucky bag, id=u100"));
        assertEquals(500 + got, Constants.user.getCoin());
        assertEquals(String.valueOf(500 + got), user("u100").getString("coin"));
        assertTrue(host.run(300, () -> follows("u100", "a500")));
        assertFalse(shown(R.id.reltiveluckybags) || shown(R.id.luckybagopen));
        assertEquals(List.of(sent.getString("id")), new ArrayList<>(((Map<?, ?>) value("baggets/u100")).values()));

        exit();
        // On re-entry, the bag id stored in baggets keeps the badge hidden.
        enterAgain("Omar's party");
        assertFalse(shown(R.id.reltiveluckybags));
    }

    @Test
    public void aBagNeedsTheCoinsInTheAppAndOnTheBackendAndTheLastBagGoneElsewhereHidesTheBadge() throws Exception {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        click(R.id.imgluckybag);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnsend).performClick();
        // 500 coins can't pay for the bag, so the app refuses and keeps the sheet open.
        assertEquals("You don't have enough coins, purchase coins", Host.toast());
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.imgclose).performClick();
        assertFalse(sheet.isShowing());

        // The app still counts coins the user has spent elsewhere.
        Constants.user.setCoin(5000);
        click(R.id.imgluckybag);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsend).performClick();
        // The app believes 5000 but the backend holds 500, so the backend refuses. No bag record
        // or database entry is made, and both balances stay as they were.
        assertTrue(host.run(300, () -> "Processing failed".equals(Host.toast())));
        assertEquals(5000, Constants.user.getCoin());
        assertEquals("500", user("u100").getString("coin"));
        assertEquals(null, value("Luckybags/h200"));
        assertEquals(0, host.backend.table("luckybags").length());

        // Yusuf's one-share bag: Lina's app takes the share, Omar's finds it empty and removes it, the room's last bag.
        user("h600").put("coin", "5000");
        String bag = bag("h600", "Yusuf", 1000, 1);
        assertTrue(host.run(300, () -> shown(R.id.reltiveluckybags)));
        // h300 takes the single share, then h200 finds it empty. Deleting the room's only bag node
        // hides the badge.
        assertEquals(1000, backend("Luckybag/checkgift.php?id=" + bag + "&uid=h300").getLong("coins"));
        assertEquals("Empty", backend("Luckybag/checkgift.php?id=" + bag + "&uid=h200").getString("message"));
        db.child("Luckybags/h200/" + ((Map<?, ?>) value("Luckybags/h200")).keySet().iterator().next()).removeValue();
        assertTrue(host.run(300, () -> !shown(R.id.reltiveluckybags)));
    }

    @Test
    public void theBadgeCountsTheBagsLeftToTheUserWhoGrabsEachOnceAndAnEmptyBagGoes() throws Exception {
        omarOpensHisRoom();
        user("h600").put("coin", "5000");
        user("h200").put("coin", "5000");
        user("u100").put("coin", "1500");
        // Four bags: h200's with five shares, h600's with one, u100's own, and another of h600's
        // with five.
        String open = bag("h200", "Omar", 1000, 5);
        String emptied = bag("h600", "Yusuf", 1000, 1);
        bag("u100", "Sara", 1000, 5);
        String taken = bag("h600", "Yusuf", 1000, 5);
        // Lina's app grabs the only share of the second bag; Sara's grabbed the last one before.
        assertEquals(1000, backend("Luckybag/checkgift.php?id=" + emptied + "&uid=h300").getLong("coins"));
        // before is the share u100 took from the fourth bag. Recording it under baggets makes the
        // backend answer "Already taken".
        long before = backend("Luckybag/checkgift.php?id=" + taken + "&uid=u100").getLong("coins");
        db.child("baggets/u100").push().setValue(taken);
        assertEquals("Already taken", backend("Luckybag/checkgift.php?id=" + taken + "&uid=u100").getString("message"));

        enter("u100", "Omar's party");
        // Two bags count, h200's and the emptied one; u100's own bag and the one already taken are
        // left out.
        assertEquals("2", text(R.id.txtluckycount));
        openBag();
        assertTrue(host.run(300, () -> host.backend.table("luckybaggets").length() == 3));
        JSONObject got = host.backend.table("luckybaggets").getJSONObject(2);
        assertEquals(open, got.getString("bagid"));
        // The first bag opened is h200's; the share drawn from its 1000 coins lands between 1 and
        // 399.
        assertTrue(got.getLong("coins") >= 1 && got.getLong("coins") < 400);
        // u100 started at 1500 and paid 1000 for its own bag, hence 500 + before + this share.
        assertEquals(String.valueOf(500 + before + got.getLong("coins")), user("u100").getString("coin"));
        assertEquals("1", text(R.id.txtluckycount));

        openBag();
        assertTrue(host.run(300, () -> ShadowToast.showedToast("Empty")));
        assertEquals(String.valueOf(500 + before + got.getLong("coins")), user("u100").getString("coin"));
        assertFalse(shown(R.id.reltiveluckybags));
        // Four bags were sent and three remain: the room deleted the empty one when it was opened.
        assertEquals(3, ((Map<?, ?>) value("Luckybags/h200")).size());
    }

    @Test
    public void aSeatedUserShowsAnEmojiOnTheirSeatForEveryone() {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        // The options button shows only while the user is seated.
        assertFalse(shown(R.id.btnoptions));
        answerMicrophone(true);
        tapSeat(2);
        assertTrue(shown(R.id.btnoptions));

        click(R.id.btnoptions);
        assertTrue(shown(R.id.giftslayout) && shown(R.id.lrmemoji));
        assertEquals("Emojis", text(R.id.crystal));
        host.click("Blush");
        host.run(300);
        // The emoji is written under the seat's name with its animation file and sender, and it
        // shows on that seat only.
        Map<?, ?> emoji = (Map<?, ?>) value("emoji/h200/seat2");
        assertEquals("emojiblush.svga", emoji.get("gift"));
        assertEquals("Sara", emoji.get("sendername"));
        assertFalse(shown(R.id.giftslayout));
        assertEquals(View.VISIBLE, seatView(2).findViewById(R.id.lottiemoji).getVisibility());
        assertEquals(View.GONE, seatView(0).findViewById(R.id.lottiemoji).getVisibility());

        // Omar's app sends one from his seat.
        db.child("emoji/h200/seat0").setValue(new com.alvanex.bicoliveparty.Modal.Gift("emojitears.svga", "h200", "Omar", ""));
        // An emoji another app writes for seat0 shows on seat0.
        host.run(300);
        assertEquals(View.VISIBLE, seatView(0).findViewById(R.id.lottiemoji).getVisibility());

        click(R.id.btnendcall);
        // Leaving the seat hides the options button again.
        assertFalse(shown(R.id.btnoptions));
    }

    // music and entry animations

    private final List<MediaPlayer> players = new ArrayList<>();

    /** The device's media store: two music files. */
    public static class DeviceMusic extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns both rows for any query, with the caller's projection as column names. The
            // rows assume an id column followed by a title column.
            MatrixCursor files = new MatrixCursor(projection);
            files.addRow(new Object[]{7, "Desert Wind"});
            files.addRow(new Object[]{9, "Night Drive"});
            return files;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's music file with that media id, as a player opens it. */
    private static DataSource file(long id) {
        // Builds the URI the app hands to its player: the external audio content URI with the
        // media id appended.
        return DataSource.toDataSource(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString());
    }

    /** The device holds its music files (a long song, 7, and a 3-second one, 9); the players the app creates are watched. */
    private void media() {
        // Frames come at the display's pace, so the banners' animations take their time (by default they end at once, moving the app's clock on).
        ShadowChoreographer.setPaused(true);
        // Registering under MediaStore's authority sends the app's media store queries to
        // DeviceMusic.
        Robolectric.setupContentProvider(DeviceMusic.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Durations in milliseconds: 180000 for file 7, 3000 for file 9.
        ShadowMediaPlayer.addMediaInfo(file(7), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaPlayer.addMediaInfo(file(9), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The title the music panel shows, then which file plays, if one does. */
    private String music() {
        String out = text(R.id.txtsong);
        for (MediaPlayer p : players) {
            if (shadowOf(p).getState() != ShadowMediaPlayer.State.STARTED) continue;
            // Only started players count, so a paused song leaves just the title.
            for (long id : new long[]{7, 9}) if (shadowOf(p).getDataSource().equals(file(id))) out += " playing file " + id;
        }
        return out;
    }

    /** The sounds playing now, by their resource ids. */
    private List<Integer> sounds() {
        List<Integer> out = new ArrayList<>();
        for (MediaPlayer p : players) if (shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED) out.add(shadowOf(p).getSourceResId());
        return out;
    }

    /** The name and level the join and "Just Got" banner shows. */
    private String banner() {
        View banner = room.findViewById(R.id.admintype);
        // The banner's name text and level text, joined by ", ".
        return ((TextView) banner.findViewById(R.id.txtadmintype)).getText() + ", " + ((TextView) banner.findViewById(R.id.level)).getText();
    }

    /** What a VIP's app writes on entering Omar's room: the viewer entry with the VIP type, and the join comment. */
    private void vipJoins(String uid, String name, String type) {
        db.child("Viewersmulti/h200").push().setValue(new Viewer1(uid, "http://127.0.0.1:8089/app/images/profile/" + uid + ".png", type, name, 0));
        // The join comment's level is "1@" followed by the VIP type.
        comment(uid, name, "1@" + type, " VIP Join live Stream");
    }

    private void comment(String uid, String name, String level, String text) {
        Comment comment = new Comment();
        comment.setId(uid);
        comment.setName(name);
        comment.setLevel(level);
        comment.setComment(text);
        db.child("livecomments/h200").push().setValue(comment);
        host.run(300);
    }

    /** What a sender's app writes for a gift every room announces: the gift, the sender's picture, "name@@count" and what was sent. */
    private void luxury(String sendername, String receiver) {
        // The Gift fields here are the gift name, the sender's picture, "name@@count" and the
        // banner text.
        db.child("luxurygifts").push().setValue(new Gift("Rose", "http://127.0.0.1:8089/app/images/profile/h600.png", sendername, receiver));
        host.run(300);
    }

    @Test
    public void aSeatedAdminPlaysTheDevicesMusic() {
        media();
        omarOpensHisRoom();
        db.child("admins/h200/a500").setValue("a500");
        enter("a500", "Omar's party");
        // Hidden for a listener; taking the mic as an admin shows it.
        assertFalse(shown(R.id.btnmusic));
        tapSeat(5);
        sheet(R.id.btnview, "Take Mic");

        click(R.id.btnmusic);
        assertTrue(shown(R.id.frgmntmusic));
        assertTrue(host.texts().containsAll(List.of("Desert Wind", "Night Drive")));
        click(R.id.btnplay);
        // Play starts the first song; next and previous move along the list.
        assertEquals("Desert Wind playing file 7", music());
        click(R.id.nmusic);
        assertEquals("Night Drive playing file 9", music());
        click(R.id.pmusic);
        assertEquals("Desert Wind playing file 7", music());
        SeekBar seek = room.findViewById(R.id.seekbar);
        // The seek bar's maximum is the song's duration, and a change made by the user seeks the
        // player to that position.
        assertEquals(180000, seek.getMax());
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 60000, true);
        host.run(100);
        assertTrue(players.get(players.size() - 1).getCurrentPosition() >= 60000);
        click(R.id.btndown);
        assertFalse(shown(R.id.frgmntmusic));
    }

    @Test
    public void onlyASeatedAdminHasTheMusicWhichPausesAndGoesOnFromSongToSong() {
        media();
        omarOpensHisRoom();
        enter("a500", "Omar's party");
        answerMicrophone(true);
        tapSeat(2);
        assertEquals("a500", seated("seat2").get("id"));
        // Seated but not an admin, so no music button.
        assertFalse(shown(R.id.btnmusic));
        click(R.id.btnendcall);

        // Omar makes Nadia an admin; she takes the mic again.
        db.child("admins/h200/a500").setValue("a500");
        tapSeat(2);
        sheet(R.id.btnview, "Take Mic");
        click(R.id.btnmusic);
        host.click("Night Drive");
        host.run(300);
        assertEquals("Night Drive playing file 9", music());
        // The 3-second song ends; the list starts over.
        host.run(3000);
        // After file 9's 3 seconds, playback wraps to the first song.
        assertEquals("Desert Wind playing file 7", music());
        click(R.id.btnplay);
        // btnplay pauses, leaving only the title, then resumes.
        assertEquals("Desert Wind", music());
        click(R.id.btnplay);
        assertEquals("Desert Wind playing file 7", music());

        click(R.id.btnendcall);
        // Leaving the seat hides the music button.
        assertFalse(shown(R.id.btnmusic));
    }

    @Test
    public void aVipsEntryTheLuxuryBannerWithItsCountAndTheJoinAndJustGotBannersShowInTheRoom() {
        media();
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        assertTrue(shown(R.id.admintype));
        // Entering shows the user's own join banner, "name, Lv level".
        assertEquals("Sara, Lv 3", banner());

        vipJoins("h300", "Lina", "knight");
        assertTrue(shown(R.id.premim));
        assertEquals("Lina", text(R.id.txtsupername));
        assertEquals("VIP-1", text(R.id.txtvipname));
        assertTrue(((ImageView) room.findViewById(R.id.svgavipentry)).getDrawable() instanceof SVGADrawable);
        assertTrue(((ImageView) room.findViewById(R.id.svgavipentryn)).getDrawable() instanceof SVGADrawable);
        // A knight entry shows both SVGA animations and plays only the bike sound.
        assertEquals(List.of(R.raw.bikeaudio), sounds());

        luxury("Yusuf@@3", "Send Rose on Omar's party Broad");
        assertTrue(shown(R.id.premim1));
        // The number after "@@" becomes the "x3" count.
        assertEquals("Yusuf x3 Send Rose on Omar's party Broad", text(R.id.txtluxuryname));

        // Nadia's app tells what she got from a lucky bag: her banner follows Sara's.
        comment("a500", "Nadia", "5@Admin", "Just Got 50 From Lucky bag");
        assertEquals("Sara, Lv 3", banner());
        // A "Just Got" comment queues a banner after the one showing and is kept out of the
        // comments list.
        assertTrue(host.run(100, () -> "Nadia Just Got 50 From Lucky bag, Lv 5".equals(banner())));
        assertFalse(comments().contains("Nadia : Just Got 50 From Lucky bag"));
    }

    @Test
    public void entriesAndLuxuryGiftsWaitTheirTurnAndOneSentBeforeTheRoomOpenedIsNotShown() {
        media();
        omarOpensHisRoom();
        luxury("Yusuf@@2", "Send Rose on Omar's party Broad");
        enter("u100", "Omar's party");
        // The luxury gift pushed before entry is never shown.
        assertFalse(shown(R.id.premim1));

        vipJoins("h300", "Lina", "knight");
        vipJoins("h600", "Yusuf", "king");
        assertEquals("Lina", text(R.id.txtsupername));
        // The second VIP entry waits for the first to finish. A king shows VIP-5 and plays the
        // dragon sound.
        assertTrue(host.run(100, () -> "Yusuf".equals(text(R.id.txtsupername))));
        assertEquals("VIP-5", text(R.id.txtvipname));
        assertTrue(sounds().contains(R.raw.dragonaudio));

        luxury("Lina@@1", "Send Rose on Omar's party Broad");
        luxury("Nadia@@5", "Send Rose to Multiple on Omar's party Broad");
        assertEquals("Lina x1 Send Rose on Omar's party Broad", text(R.id.txtluxuryname));
        // Luxury gifts wait their turn in the same way.
        assertTrue(host.run(100, () -> "Nadia x5 Send Rose to Multiple on Omar's party Broad".equals(text(R.id.txtluxuryname))));
    }

    // gifts
    /** In the open gift panel the user taps the gift, picks the combo entry and sends. */
    private void give(String gift, int combo) {
        // combo is the spinner position; position 1 sends the Flower ten times in the premium
        // test.
        host.click(gift);
        ((Spinner) room.findViewById(R.id.spinercombo)).setSelection(combo);
        host.click("Send gift");
        host.run(300);
    }

    /** The user picks the gift panel's tab: 0 premium, 1 flags, 2 lucky. */
    private void giftTab(int tab) {
        ((TabLayout) room.findViewById(R.id.tablayout)).getTabAt(tab).select();
        host.run(300);
    }

    /** The gift panel with the seated hosts it offers, after the user opens it. */
    private RecyclerView giftPanel() {
        click(R.id.btngift);
        RecyclerView hosts = room.findViewById(R.id.recylerhost);
        // Waits until the panel lists the seated hosts to choose from.
        host.run(300, () -> hosts.getChildCount() > 0);
        return hosts;
    }

    /** What another user's app writes into the room after the backend took their gift. */
    private void othersGift(String gift, String name, String uid, String receiver) {
        db.child("gifts/h200").push().setValue(new Gift(gift, "http://127.0.0.1:8089/app/images/profile/" + uid + "_thumb.png", name, receiver));
        host.run(100);
    }

    private String shownText(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    private Map<?, ?> lastGift() {
        Map<?, ?> gifts = (Map<?, ?>) value("gifts/h200");
        // Takes the last of the map's values as the newest gift.
        return (Map<?, ?>) gifts.values().toArray()[gifts.size() - 1];
    }

    @Test
    public void sendsPremiumAndFlagGiftsToOneAndToAllSeatedHostsAndSeesThem() throws Exception {
        user("u100").put("coin", "3000");
        omarOpensHisRoom();
        seat("seat1", "h600", "Yusuf", 600);
        enter("u100", "Omar's party");

        RecyclerView hosts = giftPanel();
        assertTrue(host.texts().contains("3000"));
        // One row per seated user, seat0 first.
        assertEquals(2, hosts.getChildCount());
        hosts.getChildAt(0).performClick();
        give("Flower", 1);
        // Position 1 sends ten Flowers for 100 coins, 3000 → 2900. The receiver list ends with a
        // comma.
        assertTrue(host.run(300, () -> "2900".equals(user("u100").optString("coin"))));
        assertEquals("2500", user("h200").optString("diamonds"));
        assertEquals(2900, Constants.user.getCoin());
        assertEquals("h200,", lastGift().get("receiver"));
        assertEquals("Sara@@10", lastGift().get("sendername"));
        // The room shows it (the luxury banner's five seconds outlast the gift's four).
        assertEquals(R.drawable.floweimg, drawn(R.id.imggift));
        assertTrue(shown(R.id.lottigift));
        assertEquals("Sara Send ", shownText(R.id.sendername));
        assertEquals("x10", shownText(R.id.senderx));
        assertEquals("Sara x10 Send Flower on Omar's party Broad", shownText(R.id.txtluxuryname));
        assertFalse(shown(R.id.giftslayout));

        // To all of them, a flag.
        giftPanel();
        // The switch sends to every seated host: 2900 − 900 = 2000 for two hosts, 1000 each. The
        // backend writes one gifting row per receiver.
        click(R.id.switchall);
        giftTab(1);
        give("India Flag", 0);
        assertTrue(host.run(300, () -> "900".equals(user("u100").optString("coin"))));
        assertEquals("3500", user("h200").optString("diamonds"));
        assertEquals("1600", user("h600").optString("diamonds"));
        assertEquals("h200,h600,", lastGift().get("receiver"));
        JSONArray gifting = host.backend.table("gifting");
        JSONObject last = gifting.optJSONObject(gifting.length() - 1);
        assertEquals("India Flag", last.optString("gift"));
        assertEquals("1000", last.optString("coins"));
        assertEquals("h600", last.optString("receiver"));

        // Too few coins for the next one: nothing goes out.
        giftPanel().getChildAt(0).performClick();
        giftTab(0);
        // Position 6 of Love Emoji costs more than the 900 left. The app refuses, and no gifting
        // row is added.
        give("Love Emoji", 6);
        assertEquals("You don't have enough coins, purchase coins", Host.toast());
        assertEquals(900, Constants.user.getCoin());
        assertEquals(gifting.length(), host.backend.table("gifting").length());
    }

    @Test
    public void aGiftGoesOnlyToAChosenHostAndComesBackWhenTheServerRefusesIt() throws Exception {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        giftPanel();
        give("Heart", 0);
        // A gift needs a selected host first.
        assertEquals("Select a host first", Host.toast());

        // Sara spent her coins on another device: the app still counts 500, the backend 3.
        user("u100").put("coin", "3");
        giftPanel().getChildAt(0).performClick();
        give("Love Emoji", 0);
        // The backend refuses. The app keeps its count at 500 and writes no gift into the room.
        assertTrue(host.run(300, () -> "Processing failed".equals(Host.toast())));
        assertEquals(500, Constants.user.getCoin());
        assertEquals("3", user("u100").optString("coin"));
        assertEquals(null, value("gifts/h200"));
    }

    @Test
    public void othersGiftsQueueEqualOnesCountTogetherAGifPlaysItsSoundAndTheTopperShows() {
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        omarOpensHisRoom();
        enter("u100", "Omar's party");

        // Four gifts queue, each showing for four seconds. The two Bells from the same sender show
        // together as x2, though the Love came between them.
        othersGift("Bell", "Nadia@@1", "a500", "h200,");
        othersGift("Bell", "Yusuf@@1", "h600", "h200,");
        othersGift("Love", "Yusuf@@1", "h600", "h200,");
        othersGift("Bell", "Yusuf@@1", "h600", "h200,");
        assertEquals("Nadia Send ", shownText(R.id.sendername));
        host.run(4000);
        assertEquals("Yusuf Send ", shownText(R.id.sendername));
        assertEquals("x2", shownText(R.id.senderx));
        host.run(4000);
        // The Love gift shows as an image animation with its sound, not in the lottie view.
        assertTrue(shown(R.id.img));
        assertFalse(shown(R.id.lottigift));
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());

        host.run(6000);
        assertFalse(shown(R.id.animatedlayout));
        // After six more seconds the animation layout is hidden, and a Topper with no receiver
        // still shows.
        othersGift("Topper", "Nadia", "a500", null);
        host.run(1000);
        assertTrue(shown(R.id.animatedlayout));
        assertEquals("Nadia Send ", shownText(R.id.sendername));
    }

    @Test
    public void aSeatedUserGivenAGiftEndsTheSeatWithThatEarning() throws Exception {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        answerMicrophone(true);
        tapSeat(2);
        assertTrue(host.run(100, () -> host.backend.table("mylives").length() == 1));

        // A gift listing u100 among its receivers raises u100's diamonds. The seat record closed
        // afterwards carries an earning of 20.
        othersGift("Cat", "Yusuf@@1", "h600", "u100,h200,");
        assertEquals("140", Constants.user.getDiamonds());
        click(R.id.btnendcall);
        assertTrue(host.run(100, () -> "end".equals(host.backend.table("mylives").optJSONObject(0).optString("status"))));
        assertEquals("20", record(0).getString("earning"));
    }

    /** The backend's lucky gift records. */
    private int luckyRecords() {
        JSONArray gifting = host.backend.table("gifting");
        int n = 0;
        // Counts rows whose type is "lucky", whoever sent them.
        for (int i = 0; i < gifting.length(); i++) n += gifting.optJSONObject(i).optString("type").equals("lucky") ? 1 : 0;
        return n;
    }

    /** The user sends the lucky gift to the host on seat0, and the resend button shows. */
    private void sendLucky(String gift, int combo) {
        giftPanel().getChildAt(0).performClick();
        giftTab(2);
        give(gift, combo);
        // After a lucky gift, the resend button appears.
        assertTrue(host.run(300, () -> shown(R.id.relativeluckyresend)));
    }

    @Test
    public void sendsALuckyGiftWinsOnTheResendAndSeesAnotherRoomsLuckyBanner() throws Exception {
        user("u100").put("coin", "3000");
        omarOpensHisRoom();
        enter("u100", "Omar's party");

        // Position 1 of Lucky Heart costs 20, so 3000 → 2980. The first send wins nothing, so no
        // dialog opens.
        sendLucky("Lucky Heart", 1);
        assertEquals("2980", user("u100").optString("coin"));
        assertEquals(2980, Constants.user.getCoin());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The second lucky send wins five times its 20 coins.
        click(R.id.relativeluckyresend);
        // The resend wins 5 × 20 = 100: 2980 − 20 + 100 = 3060, shown in a win dialog. Seven
        // seconds later the resend button is gone.
        assertTrue(host.run(300, () -> Constants.user.getCoin() == 3060));
        assertEquals("3060", user("u100").optString("coin"));
        assertEquals(2, luckyRecords());
        assertEquals("You Win\n 5x", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtwinner)).getText().toString());
        host.run(7000);
        assertFalse(shown(R.id.relativeluckyresend));

        // Nadia sends a lucky bag in Yusuf's room: the banner leads there.
        db.child("Luckygift").push().setValue(new Gift("Lucky Bag", "h600", "Nadia@@1000", "http://127.0.0.1:8089/app/images/profile/a500_thumb.png"));
        // Its animations run the clock on, so the user taps it as soon as it shows.
        for (int i = 0; i < 100 && !shown(R.id.luckybaganim); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // The Luckygift entry's second field is the room id, so tapping the banner opens h600's
        // room.
        assertEquals("Nadia Send Lucky Gift of 1000 ", shownText(R.id.txtluckyname));
        click(R.id.luckybaganim);
        assertEquals("h600", ((Livesingle) Host.started().getSerializableExtra("live")).getRoomid());
    }

    @Test
    public void aResendTappedWhileTheLastIsOnItsWaySendsAfterItAndNoneWithoutTheCoins() {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        sendLucky("Lucky Demon", 0);

        // Two quick taps: the second is sent after the first finishes, so the backend ends with
        // three lucky records.
        room.findViewById(R.id.relativeluckyresend).performClick();
        room.findViewById(R.id.relativeluckyresend).performClick();
        assertTrue(host.run(300, () -> luckyRecords() == 3));
        assertTrue(host.run(300, () -> Constants.user.getCoin() == 510));
        assertEquals("510", user("u100").optString("coin"));

        // With 4 coins, the app refuses the resend itself.
        Constants.user.setCoin(4);
        click(R.id.relativeluckyresend);
        assertEquals("You don't have enough coins, purchase coins", Host.toast());
        host.run(300);
        assertEquals(3, luckyRecords());
    }

    @Test
    public void aLuckyGiftThatCannotReachTheServerGivesItsCoinsBack() {
        omarOpensHisRoom();
        enter("u100", "Omar's party");
        giftPanel().getChildAt(0).performClick();
        giftTab(2);
        // With the backend stopped the send fails; the coins taken for it come back, and the limit
        // reads 0.
        host.backend.stop();
        give("Lucky Heart", 0);
        assertTrue(host.run(300, () -> "Error while Sending gift".equals(Host.toast())));
        assertEquals(500, Constants.user.getCoin());
        assertEquals(0, Constants.user.getLimit());
    }
}
