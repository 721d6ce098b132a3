// Stand-in for the SDK foundation's functional interfaces.
package com.pelrinex.foundationsdk.utils;

public class PLVSugarUtil {
    private PLVSugarUtil() {
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    public interface Supplier<T> {
        T get();
    }
}
