// Plain stand-in for the Flutter embedding's MethodChannel (io.flutter.plugin.common): no Dart
// program runs, so no handler takes a call and each call answers notImplemented on the main thread,
// as a channel with no handler on the Dart side does.
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

public class MethodChannel {
    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::notImplemented);
        }
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
