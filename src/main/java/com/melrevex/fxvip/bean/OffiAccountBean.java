/*
 * Holds one string, living_appointment, behind a plain getter and setter; nothing else is stored.
 */
package com.melrevex.fxvip.bean;

public class OffiAccountBean {
    private String living_appointment;

    public String getLiving_appointment() {
        return living_appointment;
    }

    public void setLiving_appointment(String living_appointment) {
        this.living_appointment = living_appointment;
    }
}
