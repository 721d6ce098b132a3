package com.melrevex.fxvip.bean;

/**
 * A name with its code: a school, or a subject the user follows.
 */
public class CodeBean {
    private String name;
    private String code;

    public CodeBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
