// Plain stand-in for the Flutter embedding's BinaryMessenger (io.flutter.plugin.common): the line
// to the Dart side, which no Dart program answers here.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
