package com.melrevex.fxvip.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Colours parts of a text shown in a TextView.
 */
public class SpannableTextUtil {

    /**
     * Shows the text in the TextView at once; each span set afterwards is shown with it.
     */
    public static class Builder {
        private final Context context;
        private final TextView textView;
        private final SpannableStringBuilder text;

        public Builder(Context context, TextView textView, String text) {
            this.context = context;
            this.textView = textView;
            this.text = new SpannableStringBuilder(text);
            textView.setText(this.text);
        }

        /**
         * Colours the characters from start (inclusive) to end (exclusive).
         */
        public Builder setForegroundColor(@ColorRes int color, int start, int end) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(text);
            return this;
        }
    }
}
