package com.melrevex.fxvip.bean.body;

/**
 * Pairs a mobile number with a password as public string fields.
 */
public class MobilePwdBody {
    public String mobile;
    public String password;
}
