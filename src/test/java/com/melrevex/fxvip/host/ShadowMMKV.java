/*
 * Each store id is bound to one MMKV object, which is built through its long-handle constructor
 * and kept until the @Resetter clears the id map. Every typed put or get on that object lands in
 * its own shadow's value map through the put and get helpers. A null put removes the key, and a
 * get returns the caller's default when the key is absent.
 */
package com.melrevex.fxvip.host;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * Host part, not app code: MMKV keeps its stores in a native library built for Android devices, which
 * the JVM that Robolectric runs on cannot load. This shadow keeps each store (by its id) in memory for
 * the run, with the members the app calls; the app's own code stays on the real MMKV class.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * These are shared by every test thread that opens a store, so all access to them synchronizes
     * on the map itself.
     */
    private static final Map<String, MMKV> instances = new HashMap<>();

    /**
     * put hands this object back as the Editor, which lets calls chain on the real MMKV type.
     */
    @RealObject private MMKV realMMKV;
    /**
     * The values are kept boxed, one map per store; clearAll and removeValueForKey touch only this
     * store's map.
     */
    private final Map<String, Object> values = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        // Nothing is created on disk; the returned root is the app's files directory plus "/mmkv".
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (instances) {
            MMKV mmkv = instances.get(mmapID);
            if (mmkv == null) {
                // The handle is the map size plus one, so the first store gets handle 1 and the
                // second gets handle 2, and numbering starts again at 1 after reset.
                mmkv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, instances.size() + 1L));
                instances.put(mmapID, mmkv);
            }
            return mmkv;
        }
    }

    @Implementation
    protected static MMKV defaultMMKV(int mode, String cryptKey) {
        // The crypt key is ignored, and the default store is simply the id "mmkv.default", so it
        // is the same object that mmkvWithID("mmkv.default", …) returns.
        return mmkvWithID("mmkv.default", mode);
    }

    @Resetter
    public static void reset() {
        synchronized (instances) {
            // MMKV objects that app code still holds keep their values after this, but any later
            // lookup by id gets a new empty store.
            instances.clear();
        }
    }

    private SharedPreferences.Editor put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return realMMKV;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        // The cast is unchecked and only fails where the caller unboxes or assigns the result; for
        // example, after putInt("a", 3), calling getLong("a", 0) throws ClassCastException because
        // an Integer is not a Long.
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putBytes(String key, byte[] value) {
        return put(key, value);
    }

    @Implementation
    protected byte[] getBytes(String key, byte[] defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected float getFloat(String key, float defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean containsKey(String key) {
        // This is true only for keys whose last put was non-null, because a null put removes the
        // key.
        return values.containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        values.remove(key);
    }

    @Implementation
    protected void clearAll() {
        values.clear();
    }
}
