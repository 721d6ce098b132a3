/*
 * Paints a solid background of the given colour behind the text it covers.
 */
package com.melrevex.fxvip.widget.markview;

import android.text.style.BackgroundColorSpan;

/**
 * @explain 背景样式
 */
public class BackgroundTextSpan extends BackgroundColorSpan {
    public BackgroundTextSpan( int color) {
        super( color);
    }
}
