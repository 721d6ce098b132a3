// Plain stand-in for the Flutter embedding's DartExecutor (io.flutter.embedding.engine.dart): no
// Dart program runs, so its messenger reaches no handler (see MethodChannel).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger() {
    };

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
