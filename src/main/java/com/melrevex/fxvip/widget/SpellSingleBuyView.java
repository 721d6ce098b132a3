/*
 * A vertical, centred bar with a bold price above a label, used as the buy-alone button. The
 * package-private constructor lets subclasses supply their own label and background colour, and
 * setPrice fills the price line.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;

/**
 * 拼团课程详情底部的“单独购买”按钮：上面是单买价格，下面是文案。
 */
public class SpellSingleBuyView extends LinearLayout {

    private final TextView mTvPrice;

    public SpellSingleBuyView(Context context) {
        this(context, null);
    }

    public SpellSingleBuyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.string.single_buy, R.color.color_subtitle);
    }

    /**
     * colorRes is a colour resource for the whole bar's background, and labelRes is a string
     * resource for the lower line.
     */
    SpellSingleBuyView(Context context, @Nullable AttributeSet attrs, int labelRes, int colorRes) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, colorRes));
        // The layout is attached to this bar, so the price and label views are found among its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_spell_buy_layout, this);
        mTvPrice = findViewById(R.id.tv_spell_price);
        TextView label = findViewById(R.id.tv_spell_label);
        label.setText(labelRes);
        mTvPrice.getPaint().setFakeBoldText(true);
    }

    /**
     * price is already formatted (yuan); it is shown after the currency sign, and an empty price
     * shows nothing.
     */
    public void setPrice(String price) {
        // For example, "99.00" shows as "¥99.00"; null also counts as empty.
        mTvPrice.setText(TextUtils.isEmpty(price) ? "" : "¥" + price);
    }
}
