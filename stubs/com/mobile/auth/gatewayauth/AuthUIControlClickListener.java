// Plain stand-in for the one-key login SDK's AuthUIControlClickListener (com.mobile.auth.gatewayauth):
// clicks on its login page, which the stand-in never shows.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
