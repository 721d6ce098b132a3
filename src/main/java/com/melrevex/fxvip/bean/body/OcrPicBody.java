package com.melrevex.fxvip.bean.body;

/**
 * Holds a single picture_url string as a public field.
 */
public class OcrPicBody {
    public String picture_url;
}
