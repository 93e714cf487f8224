// Stand-in for ImageSlider's ScaleTypes (library not served here).
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    CENTER_CROP
}
