/*
 * Seeds a photo message from Omar through the Chats helper, opens the chat and taps the picture,
 * then checks that the full-screen viewer shows the sender's name and, once loaded, the backend's
 * image.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void aPhotoInTheChatOpensFullScreenWithTheSendersName() {
        Host host = new Host();
        Chats chats = new Chats(host);
        chats.omarSends("\uD83D\uDCF7 photo", "http://127.0.0.1:8089/app/images/chat/h200_1.jpg");
        chats.open();
        RecyclerView list = host.screen.findViewById(R.id.recyclerChat);
        list.getChildAt(0).findViewById(R.id.imgmsg).performClick();
        assertTrue(host.run(1000, () -> host.screen instanceof ImageViewActivity));

        assertTrue(host.texts().contains("Omar"));
        ImageView photo = host.screen.findViewById(R.id.img);
        // The backend's picture (grey) in place of the logo the layout starts with.
        assertTrue(host.run(3000, () -> grey(photo)));
    }

    /**
     * Compares the bitmap's centre pixel with the opaque ARGB value 0xFF9E9E9E; the cast throws if
     * the drawable is not a BitmapDrawable.
     */
    private static boolean grey(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == 0xFF9E9E9E;
    }
}
