/*
 * Holds a single has_oto flag with a getter only; it reads false unless written.
 */
package com.melrevex.fxvip.bean;

public class CheckOtoBean {
    private boolean has_oto;

    public boolean isHas_oto() {
        return has_oto;
    }
}
