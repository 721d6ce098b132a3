/*
 * Wraps a privacy switch as an int flag, 1 for on and 0 for off, built either from a boolean or
 * from a raw int; isOpen is true only when the flag is exactly 1.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class ChangePrivacyStatus implements Serializable {
    public int status;//0:关闭  1：开启
    public ChangePrivacyStatus(boolean status) {
        changePrivacyStatus(status);
    }
    private void changePrivacyStatus(boolean status){
        if (status){
            this.status = 1;
        }else {
            this.status = 0;
        }
    }

    public boolean isOpen(){
        if (status == 1){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Stores the int unchanged, so a value such as 2 is kept as is and isOpen then returns false.
     */
    public ChangePrivacyStatus(int status) {
        this.status = status;
    }
}
