// Stand-in for the live UI SDK's seek bar utils: the bounds of a text at a text size (in px).
package com.easefun.polyv.livecommon.ui.widget.seekbar;

import android.graphics.Paint;
import android.graphics.Rect;

public class PLVSeekbarUtils {
    private PLVSeekbarUtils() {
    }

    public static Rect measureText(String text, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        if (text != null) paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
