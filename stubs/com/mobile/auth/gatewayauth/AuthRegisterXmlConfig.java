// Plain stand-in for the one-key login SDK's AuthRegisterXmlConfig (com.mobile.auth.gatewayauth):
// the app's own layout on the SDK's login page. The stand-in shows no login page, so it is never
// inflated.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private AuthRegisterXmlConfig() {
    }

    public static class Builder {
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
