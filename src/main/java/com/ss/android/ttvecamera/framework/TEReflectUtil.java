/*
 * Calls instance or static methods by name through reflection, finding the target by its name and
 * by the runtime types of the arguments. findMethod scans declared methods, private ones included,
 * and recurses into superclasses until it finds one. parametersMatch compares each non-null
 * argument's runtime class with the declared parameter type. Any failure, including no match, is
 * logged as a warning and yields null instead of an exception.
 */
package com.ss.android.ttvecamera.framework;

import com.ss.android.ttvecamera.TELogUtils;

import java.lang.reflect.Method;

public class TEReflectUtil {
    private static final String TAG = "TEReflectUtil";

    private static Method findMethod(Class<? extends Object> clz, String name, Object[] args) {
        Method[] methods = clz.getDeclaredMethods();
        for (Method m : methods) {
            if (m.getName().equals(name) && parametersMatch(m.getParameterTypes(), args)) {
                return m;
            }
        }
        // Walk up the class hierarchy when the method is not declared here
        final Class<?> superClass = clz.getSuperclass();
        if (superClass != null) {
            return findMethod(superClass, name, args);
        } else {
            return null;
        }
    }

    public static <T> T invokeMethod(Object o, String name, Object[] args) {
        try {
            Method m = findMethod(o.getClass(), name, args);
            // If findMethod found nothing, m is null and this throws NullPointerException, which
            // the catch turns into a logged warning and a null result.
            m.setAccessible(true);
            return (T) m.invoke(o, args);
        } catch (Exception ex) {
            TELogUtils.w(TAG, "couldn't invoke " + name + " on " + o + ", " + ex);
        }
        return null;
    }

    public static <T> T invokeStaticMethod(String clzName, String name, Object[] args) {
        try {
            Class<?> clz = Class.forName(clzName);
            Method m = findMethod(clz, name, args);
            m.setAccessible(true);
            return (T) m.invoke(null, args);
        } catch (Exception ex) {
            TELogUtils.w(TAG, "couldn't invoke " + name + ", " + ex);
        }
        return null;
    }

    private static boolean parametersMatch(Class<?>[] params, Object[] args) {
        // A method with no parameters matches only a null or empty args array, and a null args
        // array never matches a method with parameters.
        if (params == null || params.length == 0) return (args == null || args.length == 0);
        if (args == null || params.length != args.length) return false;
        for (int i = 0; i < params.length; i++) {
            final Object arg = args[i];
            // A null argument matches any parameter type, so the first declared overload with the
            // right count wins. Primitive parameters never match a non-null argument: int.class is
            // not assignable from Integer.
            if (arg != null && !params[i].isAssignableFrom(arg.getClass())) return false;
        }
        return true;
    }
}
