// Stand-in for RecordView's RecordView (library not served here): turns the button's press-and-hold into record events.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Unlike the library's RecordView, which shows a timer and a slide-to-cancel hint and plays
 * sounds, this stub draws nothing and only turns touches into listener calls.
 */
public class RecordView extends RelativeLayout {
    private OnRecordListener listener;
    private long startTime;
    private float startX, startY;
    private boolean recording, locked;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    // Hold to record, slide left to cancel, slide up to lock (then a tap finishes).
    boolean onTouch(MotionEvent event) {
        float slide = 100 * getResources().getDisplayMetrics().density;
        long held = SystemClock.elapsedRealtime() - startTime;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                startY = event.getRawY();
                if (!recording) {
                    recording = true;
                    startTime = SystemClock.elapsedRealtime();
                    // If no listener was set, this throws a NullPointerException; the library
                    // checks for null first.
                    listener.onStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording && !locked) {
                    if (startX - event.getRawX() > slide) {
                        recording = false;
                        listener.onCancel();
                    } else if (startY - event.getRawY() > slide) {
                        locked = true;
                        listener.onLock();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (locked) {
                    locked = false;
                } else if (recording) {
                    recording = false;
                    if (held < 1000) {
                        listener.onLessThanSecond();
                    } else {
                        listener.onFinish(held, false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    locked = false;
                    listener.onCancel();
                }
                break;
        }
        return true;
    }
}
