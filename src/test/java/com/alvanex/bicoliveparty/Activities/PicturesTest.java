package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Photos picked in the album and in the profile editor: the backend keeps them and the profile tab shows them. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    private Host host;
    private Activity dashboard;

    @Before
    public void setUp() {
        host = new Host();
        dashboard = FromStart.tab(host, "u100", "Profile");
    }

    /**
     * Answers the photo picker the screen opened. Under Robolectric a picked photo reads as a blank 100 x 100
     * picture, which the app sends as a black JPEG: black tells it from the backend's grey placeholders.
     */
    private void pick() {
        Intent picker = shadowOf(host.screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(host.screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    private static boolean black(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.BLACK;
    }

    @Test
    public void albumUploadsAPickedPhotoIntoItsSlotAndTheProfileSliderShowsIt() {
        ImageView slide = (ImageView) ((ViewGroup) dashboard.findViewById(R.id.image_slider)).getChildAt(0);
        // The slider goes once through the user's picture and the six album slots.
        host.run(15000);
        dashboard.findViewById(R.id.imgalbm1).performClick();
        host.run(500);
        assertEquals("AlbumActivity", host.screen.getClass().getSimpleName());
        host.screen.findViewById(R.id.cardimg2).performClick();
        pick();
        assertTrue(host.run(3000, () -> "Successfully done".equals(Host.toast())));

        // Back on the profile, the slider comes to slot 3 and shows the new photo.
        host.screen.finish();
        host.screen = dashboard;
        assertTrue(host.run(16000, () -> black(slide)));
        // Opened again, the album shows slot 3 from the backend.
        dashboard.findViewById(R.id.imgalbm1).performClick();
        assertTrue(host.run(3000, () -> black(host.screen.findViewById(R.id.img2))));
        assertFalse(black(host.screen.findViewById(R.id.img1)));
    }

    @Test
    public void albumMadeAnewWhileThePickerIsOpenUploadsIntoTheTappedSlot() {
        dashboard.findViewById(R.id.imgalbm1).performClick();
        host.run(500);
        host.screen.findViewById(R.id.cardimg2).performClick();
        Intent picker = shadowOf(host.screen).getNextStartedActivityForResult().intent;
        // While the picker is open Android ends the album, keeping its state, and makes it anew on the way back.
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host.screen, saved);
        host.screen = Robolectric.buildActivity(AlbumActivity.class, host.screen.getIntent()).setup(saved).get();
        host.run(500);
        shadowOf(host.screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertTrue(host.run(3000, () -> "Successfully done".equals(Host.toast())));
        // Opened again, the album shows the photo in slot 3.
        dashboard.findViewById(R.id.imgalbm1).performClick();
        assertTrue(host.run(3000, () -> black(host.screen.findViewById(R.id.img2))));
    }

    @Test
    public void editProfileRefusesAnEmptyNameAndSavesANewNameAndAvatar() throws JSONException {
        dashboard.findViewById(R.id.setting).performClick();
        host.run(500);
        assertEquals("EditProfileActivity", host.screen.getClass().getSimpleName());
        assertTrue(host.texts().containsAll(List.of("Sara", "ID : 100001")));
        EditText name = host.screen.findViewById(R.id.txtfullname);
        name.setText(" ");
        host.click("Update");
        assertEquals("Fill all the fields", Host.toast());

        host.screen.findViewById(R.id.img).performClick();
        pick();
        name.setText("Sara Noor");
        host.click("Update");
        assertTrue(host.run(3000, () -> "Profile updated successfully".equals(Host.toast())));
        assertTrue(host.screen.isFinishing());
        assertEquals("Sara Noor", Constants.user.getFirstname());
        assertEquals("Sara Noor", host.backend.table("users").getJSONObject(0).getString("firstname"));

        // Back on the dashboard, the Profile tab afresh.
        host.screen = dashboard;
        host.click("Chat");
        host.run(500);
        host.click("Profile");
        host.run(500);
        assertTrue(host.texts().contains("Sara Noor"));
        assertTrue(host.run(3000, () -> black(dashboard.findViewById(R.id.userimg))));
    }
}
