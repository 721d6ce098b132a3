package com.melrevex.fxvip.bean.body;

/**
 * The school chosen for a directional course.
 */
public class SelectSchoolBody {
    private String code;
    private String name;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
