/*
 * Pairs an int key with a list of Integer values. value stays null until setValue runs, and the
 * caller's list reference is stored as is, so later edits to that list show through here.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * desc: My Answer
 */
public class MyAnswerBean {

    private int key;
    private List<Integer> value;

    public int getKey() {
        return key;
    }

    public List<Integer> getValue() {
        return value;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setValue(List<Integer> value) {
        this.value = value;
    }
}
