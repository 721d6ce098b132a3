package com.melrevex.fxvip.bean;

/**
 * The answer to a search word that is a code (a "password"): where it leads, as redirect args.
 */
public class PasswordCodeBean {
    private String redirect_args;

    public String getRedirect_args() {
        return redirect_args;
    }
}
