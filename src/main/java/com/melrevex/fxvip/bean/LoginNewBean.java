package com.melrevex.fxvip.bean;

/**
 * The answer of a login: the access token, with which the account summary is fetched.
 */
public class LoginNewBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
