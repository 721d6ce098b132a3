/*
 * Pairs a code with a mobile number, the same shape as ModifyPhoneBody.
 */
package com.melrevex.fxvip.bean.body;

public class ResetPwdBody {
    public String code;
    public String mobile;
}
