/*
 * Buys a VIP tier from the profile tab and checks that it takes effect. page finds a tier's
 * fragment among the screen's fragments, plays tells whether an image view holds an SVGA
 * animation, and perk opens a perk's dialog and returns its title and detail. The test gives Sara
 * exactly 30000 coins and checks the VIP-2 page's animations and perk texts. It then buys VIP-2,
 * is refused VIP-3 with no coins left, and returns to the profile tab to see the tier's frame.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Fragments.BasicVipFragment;
import com.alvanex.bicoliveparty.Fragments.BroneVipFragment;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGADrawable;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckMyVipActivityTest {

    private Host host;

    /**
     * Throws an AssertionError naming the class when no fragment of that type is attached, instead
     * of returning null.
     */
    private View page(Class<? extends Fragment> tier) {
        for (Fragment f : ((AppCompatActivity) host.screen).getSupportFragmentManager().getFragments()) {
            if (tier.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + tier.getSimpleName());
    }

    /**
     * True only when the drawable is an SVGADrawable, so a static image or no image counts as not
     * playing.
     */
    private boolean plays(View v, int id) {
        return ((ImageView) v.findViewById(id)).getDrawable() instanceof SVGADrawable;
    }

    /** Opens the perk's dialog; gives its title and text. */
    private String perk(View page, int row) {
        page.findViewById(row).performClick();
        host.run(100);
        // Reads the newest dialog, so this relies on the click having opened that perk's dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.txtname)).getText() + ": " + ((TextView) dialog.findViewById(R.id.txtdetail)).getText();
    }

    @Test
    public void aUserWithThePriceInCoinsBuysVip2AndTheProfileShowsIt() throws JSONException {
        host = new Host();
        // JSONObject.put returns the same object, so sara remains a live handle on the backend row
        // for the checks after the purchase.
        JSONObject sara = host.backend.table("users").getJSONObject(0).put("coin", "30000");
        Activity dashboard = FromStart.tab(host, "u100", "Profile");
        // Before the purchase, the profile shows no animated frame.
        assertFalse(plays(dashboard.getWindow().getDecorView(), R.id.officialdeco));
        dashboard.findViewById(R.id.lrnvip).performClick();
        host.run(500);
        assertEquals("CheckMyVipActivity", host.screen.getClass().getSimpleName());
        assertTrue(host.texts().containsAll(java.util.List.of("VIP-2", "VIP-3")));

        View vip2 = page(BasicVipFragment.class);
        assertTrue(plays(vip2, R.id.suprsvga) && plays(vip2, R.id.suprsvga1));
        assertEquals("Room Card: Check out Room Card exciting feature of Vip-2 ", perk(vip2, R.id.lrnroomcard));
        assertTrue(plays(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.ivVipDetails));
        assertEquals("Mic Sound: Check out Mic Sound exciting feature of Vip-2 ", perk(vip2, R.id.lrnmicsound));
        ShadowDialog.getLatestDialog().findViewById(R.id.isee).performClick();

        // Exactly the price buys VIP-2.
        vip2.findViewById(R.id.btnpurchase).performClick();
        assertTrue(host.run(500, () -> "Vip Purchase Successfully".equals(Host.toast())));
        // 30000 coins buy VIP-2 and leave 0. The type becomes "viscountuser" both in memory and in
        // the backend.
        assertEquals("viscountuser", Constants.user.getType());
        assertEquals(0, Constants.user.getCoin());
        assertEquals("viscountuser", sara.getString("type"));
        assertEquals("0", sara.getString("coin"));

        // Nothing left for VIP-3.
        page(BroneVipFragment.class).findViewById(R.id.btnpurchase).performClick();
        // Checked straight after the click, without running the host, so the refusal toast appears
        // at once.
        assertEquals("Low Coin Buy First", Host.toast());

        // The profile tab shows the tier's frame.
        host.screen.finish();
        host.screen = dashboard;
        host.click("Chat");
        host.run(500);
        host.click("Profile");
        host.run(500);
        assertTrue(plays(dashboard.getWindow().getDecorView(), R.id.officialdeco));
    }
}
