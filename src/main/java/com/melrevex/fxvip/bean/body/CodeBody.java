/*
 * Request holder that pairs a mobile number with an int action code.
 */
package com.melrevex.fxvip.bean.body;

public class CodeBody {
    public int action;

    public String mobile;

}
