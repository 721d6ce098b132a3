/*
 * Pairs a label with a float speed, both fixed by the constructor.
 */
package com.melrevex.fxvip.bean;

public class SpeedBean {

    @Override
    public boolean equals(Object obj) {
        // Two beans with equal txt are equal whatever their speed, so ("A", 1f) equals ("A", 2f).
        // A null txt on the other bean throws NullPointerException, and objects of any other type
        // fall back to identity.
        if (obj instanceof SpeedBean){
            return ((SpeedBean) obj).getTxt().equals(txt);
        }
        return super.equals(obj);
    }

    private String txt;
    private float speed;

    public SpeedBean(String txt, float speed) {
        this.txt = txt;
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public String getTxt() {
        return txt;
    }
}
