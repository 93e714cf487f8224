// Stand-in for the SVGA player's SVGAImageView (renderer not served here): shows the placeholder drawable it is given.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Playing shows the placeholder as it is.
    public void startAnimation() {
        invalidate();
    }

    public void clear() {
        setImageDrawable(null);
    }

    // Kotlin view-cache method the library exposes; nothing is cached here.
    public void _$_clearFindViewByIdCache() {
    }
}
