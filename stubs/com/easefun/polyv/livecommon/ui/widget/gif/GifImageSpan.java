// Stand-in for the live UI SDK's span of an animated (GIF) face; drawn as its drawable draws.
package com.easefun.polyv.livecommon.ui.widget.gif;

import android.graphics.drawable.Drawable;

public class GifImageSpan extends RelativeImageSpan {
    public GifImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
