package com.melrevex.common.commonutils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model of an MVP screen from its class's type arguments.
 */
public class TUtil {

    /**
     * A new instance of type argument {@code index} of the nearest generic superclass of
     * {@code owner}'s class, through its no-argument constructor; null when there is no such
     * argument or it cannot be instantiated.
     */
    public static <T> T createTypeInstance(Object owner, int index) {
        for (Class<?> cls = owner.getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index >= arguments.length || !(arguments[index] instanceof Class)) {
                return null;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<T> argument = (Class<T>) arguments[index];
                return argument.getDeclaredConstructor().newInstance();
            } catch (Exception | LinkageError e) {
                return null;
            }
        }
        return null;
    }
}
