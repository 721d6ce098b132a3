/*
 * Loads the fx_runtime native library at class init; invoke passes an opcode to native code.
 */
package com.melrevex.common.runtime;

public final class NativeBridge {
    static {
        System.loadLibrary("fx_runtime");
    }

    private NativeBridge() {
    }

    public static native byte[] invoke(int opcode);
}
