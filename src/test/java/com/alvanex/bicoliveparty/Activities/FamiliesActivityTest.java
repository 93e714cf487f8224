package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Family;
import com.alvanex.bicoliveparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamiliesActivityTest {

    private Host host;

    /** From the start as uid, the profile tab's family icon: the families list once loaded. */
    private void familiesOf(String uid) {
        host = new Host();
        FromStart.tab(host, uid, "Profile");
        host.screen.findViewById(R.id.lrnfamily).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof FamiliesActivity && host.texts().contains("Night Owls")));
        host.following = false;
    }

    private String text(int id) {
        return ((TextView) host.screen.findViewById(id)).getText().toString();
    }

    // The backend's flag images are green squares; its other pictures are grey.
    static boolean flag(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == 0xFF2E7D32;
    }

    @Test
    public void podiumShowsTheTopThreeWithFlagsAndOpensAFamilyAndTheCreateForm() {
        familiesOf("u100");
        assertEquals(List.of("Golden Voices", "Desert Roses", "Night Owls"), List.of(text(R.id.top1name), text(R.id.top2name), text(R.id.top3name)));
        assertEquals("2", text(R.id.top3members));
        // Desert Roses' flag: Picasso shares one load of an address among the tests, and the other two flags are
        // those the party tab loads too.
        assertTrue(host.run(3000, () -> flag(host.screen.findViewById(R.id.top2country))));

        host.screen.findViewById(R.id.top3join).performClick();
        Family family = (Family) Host.started().getSerializableExtra("obj");
        assertEquals("Night Owls", family.getName());
        assertEquals("h200", family.getAdmin());

        host.click("Create family");
        assertEquals(CreateFamilyActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void createButtonIsHiddenForTheAdminOfAPodiumFamily() {
        familiesOf("a500");
        assertEquals(View.GONE, host.screen.findViewById(R.id.btnjoin).getVisibility());
        // the podium's flag loads are let finish, not left to the next test's shared load
        host.run(3000, () -> flag(host.screen.findViewById(R.id.top2country)));
    }
}
