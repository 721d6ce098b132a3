/*
 * Pairs a numeric feedback type with its text as two independent fields with plain accessors;
 * neither field is derived from the other.
 */
package com.melrevex.fxvip.bean;

public class FeedbackBean {

    private int type_no;
    private String type_text;

    public int getType_no() {
        return type_no;
    }

    public void setType_no(int type_no) {
        this.type_no = type_no;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }
}
