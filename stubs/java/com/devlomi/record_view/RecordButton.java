// Stand-in for RecordView's RecordButton (library not served here): a mic button whose touches go to its RecordView.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {
    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_btn_speak_now);
        }
    }

    public void setRecordView(RecordView recordView) {
        // Unlike the library's button, which also scales up while held, this stub only passes
        // touches to the RecordView.
        setOnTouchListener((v, event) -> recordView.onTouch(event));
    }
}
