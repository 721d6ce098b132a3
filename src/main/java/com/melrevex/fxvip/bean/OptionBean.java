package com.melrevex.fxvip.bean;

/**
 * An option of the feedback popup.
 */
public class OptionBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
