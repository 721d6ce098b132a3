// Stand-in for the SDK foundation's dependency manager: one instance per class, made with the
// class's no-argument constructor on first request.
package com.pelrinex.foundationsdk.component.di;

import java.util.HashMap;
import java.util.Map;

public class PLVDependManager {
    private static final PLVDependManager INSTANCE = new PLVDependManager();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static PLVDependManager getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
