/*
 * The same switch as SwitchButton under another name, adding no behaviour and offering only the
 * one- and two-argument constructors.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 开关视图，与 SwitchButton 相同的开关。
 */
public class SwitchView extends SwitchButton {

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
