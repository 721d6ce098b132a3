// Plain stand-in for the Flutter embedding's FlutterEngineGroup (io.flutter.embedding.engine):
// makes engines, none of which runs a Dart program (see FlutterEngine).
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint entrypoint) {
        return new FlutterEngine();
    }
}
