// Plain stand-in for the one-key login SDK's TokenResultListener (com.mobile.auth.gatewayauth):
// the answer to a token request, as JSON (see model.TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
