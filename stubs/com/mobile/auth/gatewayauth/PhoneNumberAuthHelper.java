// Plain stand-in for the one-key login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
// which no registry here serves. Sign-in is not rebuilt: no carrier is asked and nobody is signed
// in. A token request answers onTokenFailed on the main thread, with no code and a message that
// one-key login is not available, so the app falls back to its other ways of signing in. The
// login page and its settings are kept by nothing, since no page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final PhoneNumberAuthHelper INSTANCE = new PhoneNumberAuthHelper();

    private final PnsReporter reporter = new PnsReporter();
    private volatile TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        INSTANCE.listener = listener;
        return INSTANCE;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener target = listener;
            if (target != null) {
                target.onTokenFailed(failure());
            }
        });
    }

    private static String failure() {
        try {
            return new JSONObject().put("msg", "one-key login is not available in this build").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setActivityResultListener(ActivityResultListener listener) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
