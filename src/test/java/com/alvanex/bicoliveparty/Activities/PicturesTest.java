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
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Photos picked in the album: the backend keeps them and the profile tab shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
}
