// Stand-in for the customer-service SDK's log.
package cn.jalsavel.util;

import android.util.Log;

public class KSLog {
    private KSLog() {
    }

    public static void print(String message) {
        Log.d("KSSDK", String.valueOf(message));
    }
}
