/*
 * Builds a camera2 OutputConfiguration from a surface size and a surface class, passing both
 * straight to its constructor.
 */
package com.ss.android.ttvecamera.framework;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class OutputConfigFactory {

    public static OutputConfiguration create(final Size surfaceSize, Class<?> klass) {
        return new OutputConfiguration(surfaceSize, klass);
    }
}
