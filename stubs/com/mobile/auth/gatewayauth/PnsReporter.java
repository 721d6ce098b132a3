// Plain stand-in for the one-key login SDK's PnsReporter (com.mobile.auth.gatewayauth): its log
// switch; the stand-in logs and reports nothing.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
