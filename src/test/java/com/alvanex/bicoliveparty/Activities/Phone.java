package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Supplier;

/** What the phone gives the chat screens: a photo from the gallery and a voice note from the microphone. */
final class Phone {

    private Phone() {
    }

    /** Answers the photo picker the screen opened; under Robolectric the photo reads as a blank picture. */
    static void pick(Host host) {
        Intent picker = shadowOf(host.screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(host.screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
    }

    /**
     * Holds the record button for two seconds; meanwhile the microphone records sound into the file the screen
     * gave its recorder (Robolectric's recorder writes nothing itself).
     */
    static void record(Host host, Supplier<String> file, byte[] sound) throws IOException {
        touch(host, MotionEvent.ACTION_DOWN);
        Files.write(Paths.get(file.get()), sound);
        host.run(2000);
        touch(host, MotionEvent.ACTION_UP);
    }

    private static void touch(Host host, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        host.screen.findViewById(R.id.record_button).dispatchTouchEvent(event);
        event.recycle();
    }
}
