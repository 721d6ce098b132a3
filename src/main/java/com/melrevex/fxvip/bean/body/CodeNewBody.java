/*
 * Holds a mobile number and an int valid_type, both as public fields.
 */
package com.melrevex.fxvip.bean.body;

public class CodeNewBody {
    public String mobile;
    public int valid_type;
}
