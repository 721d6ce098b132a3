/*
 * The same price-and-label bar as the buy-alone button, with the start-group label and the theme
 * colour as its background; only the constructors differ.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.melrevex.fxvip.R;

/**
 * 拼团课程详情底部的“发起拼团”按钮：上面是拼团价，下面是文案，样式同单独购买，底色为主题色。
 */
public class StartSpellView extends SpellSingleBuyView {

    public StartSpellView(Context context) {
        this(context, null);
    }

    public StartSpellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.string.start_spell, R.color.color_theme);
    }
}
