// Plain stand-in for SVGAPlayer's SVGAParser: no SVGA decoder is rebuilt, so each decode reports
// an error to its ParseCompletion, on the main thread, as the real parser does when it can't read
// a file.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onError);
        }
    }
}
