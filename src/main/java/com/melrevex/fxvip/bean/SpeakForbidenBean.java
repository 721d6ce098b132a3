/*
 * Carries one flag saying whether speaking is forbidden; it is false until set.
 */
package com.melrevex.fxvip.bean;

public class SpeakForbidenBean {
    private boolean speak_forbidden;

    public boolean isSpeak_forbidden() {
        return speak_forbidden;
    }

    public void setSpeak_forbidden(boolean speak_forbidden) {
        this.speak_forbidden = speak_forbidden;
    }
}
