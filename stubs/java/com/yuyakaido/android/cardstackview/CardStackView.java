// Stand-in for CardStackView (library not served here): a plain RecyclerView.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's view, it accepts any layout manager and has no swipe or rewind calls.
 */
public class CardStackView extends RecyclerView {
    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
