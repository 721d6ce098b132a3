// Plain stand-in for the one-key login SDK's ActivityResultListener (com.mobile.auth.gatewayauth):
// results of activities its login page starts, which the stand-in never shows.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
