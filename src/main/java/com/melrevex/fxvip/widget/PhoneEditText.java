/*
 * Keeps a phone-number field grouped as it is typed. Every edit runs through the text watcher,
 * which rebuilds the whole text with the static format method and writes it back only when the
 * result differs. format keeps at most eleven digits and puts a space before the fourth and the
 * eighth, and getPhoneText strips those spaces again for callers.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框：输入时按 3-4-4 分组显示（138 1234 5678），getPhoneText 返回去掉空格的号码。
 */
public class PhoneEditText extends AppCompatEditText {

    private static final int PHONE_LENGTH = 11;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TYPE_CLASS_PHONE can still let through signs such as + or -, but format drops every
        // non-digit, so they never stay in the field.
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Eleven digits and the two separating spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH + 2)});
        addTextChangedListener(new TextWatcher() {
            // Set while the watcher writes the formatted text back, because that replace fires
            // afterTextChanged again; the nested call returns at once instead of formatting
            // recursively.
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /**
     * The number as typed, without the separating spaces.
     */
    public String getPhoneText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }

    /**
     * Example: "1381234567899" keeps its first eleven digits and becomes "138 1234 5678", "1381"
     * becomes "138 1", and input with no digits gives an empty string.
     */
    static String format(String input) {
        String digits = input.replaceAll("[^0-9]", "");
        if (digits.length() > PHONE_LENGTH) {
            digits = digits.substring(0, PHONE_LENGTH);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
