// Stand-in for the SVGA player's SVGADrawable (renderer not served here): a plain colour placeholder.
package com.opensource.svgaplayer;

import android.graphics.drawable.ColorDrawable;

public class SVGADrawable extends ColorDrawable {
    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(0x80FFD700);
    }
}
