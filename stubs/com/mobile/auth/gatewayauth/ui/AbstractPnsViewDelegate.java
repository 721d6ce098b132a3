// Plain stand-in for the one-key login SDK's AbstractPnsViewDelegate
// (com.mobile.auth.gatewayauth.ui): sets up the app's own views on the SDK's login page. The
// stand-in shows no login page, so onViewCreated is never called and no view is found.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
