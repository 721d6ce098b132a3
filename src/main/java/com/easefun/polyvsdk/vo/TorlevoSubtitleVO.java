/*
 * Holds subtitle style settings as plain fields, with setters that normalise some input: the
 * background color is converted from a CSS-style rgba(...) string to #AARRGGBB, and the double
 * flag is derived from a string.
 */
package com.easefun.polyvsdk.vo;

import android.text.TextUtils;

public class TorlevoSubtitleVO {
    String position;
    String backgroundColor;
    boolean isDouble;
    String fontColor;
    int fontSize;
    boolean fontBold;
    boolean fontItalics;

    /**
     * Example: "rgba(255, 0, 0, 0.5)" loses its five-character "rgba(" prefix and closing
     * parenthesis, splits into 255, 0, 0 and 0.5, scales alpha to (int)(0.5*255)=127 and returns
     * "#7FFF0000".
     */
    private String rgbaToArgb(String rgba) {
        // Null or empty input falls back to opaque white.
        if (TextUtils.isEmpty(rgba)) {
            return "#FFFFFFFF";
        }
        // Nine characters with a leading # are taken as already #AARRGGBB; other shapes, such as a
        // six-digit hex color, throw while parsing.
        if (rgba.startsWith("#") && rgba.length() == 9) {
            return rgba;
        }


        String[] rgbaValues = rgba.substring(5, rgba.length() - 1).split(",");
        int red = Integer.parseInt(rgbaValues[0].trim());
        int green = Integer.parseInt(rgbaValues[1].trim());
        int blue = Integer.parseInt(rgbaValues[2].trim());
        int alpha = (int)(Float.parseFloat(rgbaValues[3].trim()) * 255);

        return String.format("#%02X%02X%02X%02X", alpha, red, green, blue);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getPosition() {
        return position;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public boolean isFontBold() {
        return fontBold;
    }

    public boolean isFontItalics() {
        return fontItalics;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = rgbaToArgb(backgroundColor);
    }

    public void setDouble(String isDouble) {
        // Only the exact string "double" sets the flag; null or any other value clears it.
        this.isDouble = "double".equals(isDouble);
    }

    public void setFontBold(boolean fontBold) {
        this.fontBold = fontBold;
    }

    public void setFontColor(String fontColor) {
        // Stored unchanged, unlike the background color.
        this.fontColor = fontColor;
    }

    public void setFontItalics(boolean fontItalics) {
        this.fontItalics = fontItalics;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
