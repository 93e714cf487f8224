package com.alvanex.bicoliveparty;

import android.view.View;

// Clicks on the rows of the app's lists.
public interface ItemClickListnere1 {
    void onPositionClicked(View view, int position);

    void onLongClicked(int position);
}
