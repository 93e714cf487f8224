package com.alvanex.bicoliveparty.Modal;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

// Tells when the soft keyboard shows or hides, from the height of the activity's visible area.
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    public static void addKeyboardToggleListener(Activity act, final SoftKeyboardToggleListener listener) {
        final View root = act.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            Boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int hidden = root.getRootView().getHeight() - r.height();
                // more than a fifth of the screen covered: the keyboard is up
                boolean visible = hidden > root.getRootView().getHeight() / 5;
                if (shown == null || shown != visible) {
                    shown = visible;
                    listener.onToggleSoftKeyboard(visible);
                }
            }
        });
    }
}
