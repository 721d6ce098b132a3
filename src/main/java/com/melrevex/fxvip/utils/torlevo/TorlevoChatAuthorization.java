package com.melrevex.fxvip.utils.torlevo;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours of a chat speaker's role badge (authorization: actor, bgColor, fColor) as the server
 * sends them, made readable by Color.parseColor: "#RGB" is widened to "#RRGGBB", and a missing or
 * unreadable colour gives the default badge colours (white text on blue).
 */
public class TorlevoChatAuthorization {

    private static final String DEFAULT_BG_COLOR = "#2196F3";
    private static final String DEFAULT_F_COLOR  = "#FFFFFF";

    public static String fitBgColor(String bgColor) {
        return fit(bgColor, DEFAULT_BG_COLOR);
    }

    public static String fitfColor(String fColor) {
        return fit(fColor, DEFAULT_F_COLOR);
    }

    private static String fit(String color, String defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        if (value.length() == 4) {
            value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2)
                    + value.charAt(3) + value.charAt(3);
        }
        try {
            Color.parseColor(value);
            return value;
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
