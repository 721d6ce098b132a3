package com.melrevex.fxvip.bean.body;

/**
 * The carrier token of a one-key login.
 */
public class OneKeyBody {
    public String token;
}
