// Stand-in for CardStackView's layout manager (library not served here): lays the cards out as a plain list.
package com.yuyakaido.android.cardstackview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CardStackLayoutManager extends LinearLayoutManager {
    public CardStackLayoutManager(Context context) {
        super(context);
    }
}
