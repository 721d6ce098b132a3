package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.widget.dialog.BottomSelector2Popup;

/**
 * A reason for refusing a refund result: its code (sent back) and its text, which the selector shows.
 */
public class ReasonBean implements BottomSelector2Popup.SelectorEntity {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getContent() {
        return msg;
    }
}
