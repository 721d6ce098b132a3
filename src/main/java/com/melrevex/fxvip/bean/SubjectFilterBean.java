/*
 * Filter option pairing a code with a display name. An empty or null code plus the STR_SELECT_ALL
 * label marks the select-all entry, which getInstance builds afresh on each call.
 */
package com.melrevex.fxvip.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SubjectFilterBean implements Serializable {

    public String code;
    public String name;

    public SubjectFilterBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static SubjectFilterBean getInstance() {
        return new SubjectFilterBean("", STR_SELECT_ALL);
    }

    private static final String STR_SELECT_ALL = "全选";

    /**
     * ("", label) and (null, label) both pass because TextUtils.isEmpty treats null as empty,
     * while ("math", label) fails.
     */
    public boolean isSelectAll() {
        return TextUtils.isEmpty(code) && STR_SELECT_ALL.equals(name);
    }
}
