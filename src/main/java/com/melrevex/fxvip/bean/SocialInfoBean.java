/*
 * Pairs a provider name with a flag saying whether it is bound; the flag is false and the provider
 * is null until set.
 */
package com.melrevex.fxvip.bean;

public class SocialInfoBean {

    private boolean bound;
    private String provider;

    public String getProvider() {
        return provider;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
