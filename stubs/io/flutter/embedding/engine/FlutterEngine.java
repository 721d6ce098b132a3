// Plain stand-in for the Flutter embedding's FlutterEngine (io.flutter.embedding.engine): no Dart
// program runs; it holds the executor whose messenger the app's channels are made on.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Nothing runs, so there is nothing to release. */
    public void destroy() {
    }
}
