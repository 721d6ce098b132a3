// Plain stand-in for MobSDK (com.mob), which no registry here serves: the start of the share SDK
// and the user's privacy answer; the stand-in collects and sends nothing.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static void init(Context context) {
    }

    public static void submitPolicyGrantResult(MobCustomController controller, boolean granted) {
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
