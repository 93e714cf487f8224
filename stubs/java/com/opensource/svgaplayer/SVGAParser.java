// Stand-in for the SVGA player's SVGAParser (renderer not served here): completes if the asset opens, else fails.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    // playCallback: the library's optional PlayCallback; the app always passes null.
    public void decodeFromAssets(String name, ParseCompletion callback, Object playCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = context.getAssets().open(name)) {
            in.read();
            main.post(() -> callback.onComplete(new SVGAVideoEntity()));
        } catch (IOException e) {
            main.post(callback::onError);
        }
    }
}
