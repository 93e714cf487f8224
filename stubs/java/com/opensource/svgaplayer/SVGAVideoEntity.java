// Stand-in for the SVGA player's SVGAVideoEntity (renderer not served here): a parsed animation, no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
