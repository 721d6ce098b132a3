/*
 * Wraps one mutable int count of wrong answers that defaults to zero.
 */
package com.melrevex.fxvip.bean;

public class WrongNumBean {
    private int wrong_num;           //错题数量

    public int getWrong_num() {
        return wrong_num;
    }

    public void setWrong_num(int wrong_num) {
        this.wrong_num = wrong_num;
    }
}
