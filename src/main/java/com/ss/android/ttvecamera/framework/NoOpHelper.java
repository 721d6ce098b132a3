/*
 * Provides a static method with an empty body that does nothing when called.
 */
package com.ss.android.ttvecamera.framework;

public final class NoOpHelper {

    public static void noOp() {}
}
