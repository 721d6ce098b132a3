package com.melrevex.fxvip.bean.body;

/**
 * Pairs a code with a mobile number as public string fields.
 */
public class ModifyPhoneBody {
    public String code;
    public String mobile;
}
