/*
 * Drives one chat through the Host and Chats helpers and checks each row of the chat list. The
 * other party sends a photo and a voice note. The user then sends a web link, an email address and
 * plain text. Rows are created and bound straight from the list's adapter, so any position can be
 * bound, and rebound, whatever is on screen. Each click is checked against what Android does next:
 * either the activity Robolectric records as started, or the state of the shadow media player.
 * Link and mail clicks reach an app only after installAppFor registers one.
 */
package com.alvanex.bicoliveparty.Adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Activities.Chats;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageAdapterTest {

    /**
     * The same URL registers the clip with the shadow media player and is compared with the
     * player's data source, so both uses must stay identical.
     */
    private static final String VOICE = "http://127.0.0.1:8089/app/images/voice/h200_2.mp3";

    private Host host;

    /** A row of the chat's list bound to the message at position, as the list binds it. */
    private RecyclerView.ViewHolder row(int position) {
        // Creating and binding through the adapter, rather than reading laid-out children, makes
        // every position available whether or not it is scrolled into view. getItemViewType picks
        // the layout, and the layout-id check below depends on that choice.
        RecyclerView list = host.screen.findViewById(R.id.recyclerChat);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    /**
     * Both row layouts keep the message text under this id, so link, mail and plain rows share one
     * lookup.
     */
    private static TextView text(RecyclerView.ViewHolder row) {
        return row.itemView.findViewById(R.id.textContentUser);
    }

    /** An app on the phone that opens intents like this one (a browser, a mail app). */
    private static void installAppFor(Intent intent) {
        // Robolectric's package manager resolves no intents by default. This ResolveInfo with a
        // made-up package gives the intent one matching activity.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.app";
        app.activityInfo.name = "org.example.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void rowsShowWhoWroteTheirPhotoVoiceOrLinkAndOpenOrPlayIt() {
        host = new Host();
        Chats chats = new Chats(host);
        chats.omarSends("\uD83D\uDCF7 photo", "http://127.0.0.1:8089/app/images/chat/h200_1.jpg");
        chats.omarSends("\uD83C\uDFA4 voice message", VOICE);
        chats.open();
        // The first two messages arrive before the chat opens, and the other three are sent from
        // the open chat. So items 0 and 1 are received and items 2 to 4 are sent, which the count
        // of 5 and the layout check both confirm.
        Chats.send(host, "http://example.com");
        Chats.send(host, "omar@example.com");
        Chats.send(host, "see you");
        assertEquals(5, ((RecyclerView) host.screen.findViewById(R.id.recyclerChat)).getAdapter().getItemCount());
        // From here on, started activities are read with getNextStartedActivity instead of through
        // host.screen.
        host.following = false;

        // Omar's rows and Sara's own rows have their own layouts.
        assertEquals(List.of(R.id.layout2, R.id.layout2, R.id.layout1, R.id.layout1, R.id.layout1),
                List.of(row(0).itemView.getId(), row(1).itemView.getId(), row(2).itemView.getId(), row(3).itemView.getId(), row(4).itemView.getId()));

        RecyclerView.ViewHolder photo = row(0);
        assertEquals(View.VISIBLE, photo.itemView.findViewById(R.id.imgmsg).getVisibility());
        assertEquals(View.GONE, photo.itemView.findViewById(R.id.audio_player).getVisibility());
        // Tapping the image must start the viewer with the image URL and the sender's name as
        // extras.
        photo.itemView.findViewById(R.id.imgmsg).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(".Activities.ImageViewActivity", viewer.getComponent().getShortClassName());
        assertEquals("http://127.0.0.1:8089/app/images/chat/h200_1.jpg", viewer.getStringExtra("image"));
        assertEquals("Omar", viewer.getStringExtra("titlte"));

        // Android's media player plays the voice note's file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener records every player created after this point, so players.get(0) is the one
        // the voice row creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        RecyclerView.ViewHolder voice = row(1);
        ViewGroup player = voice.itemView.findViewById(R.id.audio_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, voice.itemView.findViewById(R.id.imgmsg).getVisibility());
        // The first child of the player layout is clicked as its play control. Running the host
        // for 200 ms lets preparing and starting happen before the state is read.
        player.getChildAt(0).performClick();
        host.run(200);
        assertEquals(DataSource.toDataSource(VOICE), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com"));
        installAppFor(browse);
        RecyclerView.ViewHolder link = row(2);
        // A link row shows blue text, with an underline span covering at least its first
        // character.
        assertEquals(Color.BLUE, text(link).getCurrentTextColor());
        assertEquals(1, ((Spanned) text(link).getText()).getSpans(0, 1, UnderlineSpan.class).length);
        text(link).performClick();
        // filterEquals compares action, data, type, class and categories but ignores extras.
        assertTrue(browse.filterEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // The row, reused for a plain message, shows it as plain text.
        ((RecyclerView) host.screen.findViewById(R.id.recyclerChat)).getAdapter().bindViewHolder(link, 4);
        assertNotEquals(Color.BLUE, text(link).getCurrentTextColor());
        assertEquals("see you", text(link).getText().toString());

        // A SENDTO app for mailto is registered, and the click must start SENDTO with the tapped
        // address as the only entry in EXTRA_EMAIL.
        installAppFor(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        text(row(3)).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"omar@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
