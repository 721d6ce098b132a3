/*
 * Wraps SharedPreferences. getInstance hands out one cached instance per file name, created under
 * the class lock. The instance methods read and write that file, asynchronously unless a commit
 * flag is passed. Objects and lists are stored as JSON strings through one shared Gson. The static
 * list and remove methods use the default file, while the object methods reopen the instance's
 * file through the given context or the application's. Absent or unreadable JSON reads as null.
 */
package com.melrevex.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevex.common.baseapp.BaseApplication;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 工具类：一个实例对应一个偏好文件，对象与列表以 JSON 保存。
 */
public final class SPUtils {

    private static final String DEFAULT_NAME = "sp_utils";
    /**
     * This plain HashMap is touched only inside the synchronized getInstance.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final String name;
    private final SharedPreferences sp;

    private SPUtils(String name) {
        this.name = name;
        // The SharedPreferences object is fetched once and kept for the instance's life.
        this.sp = BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * A blank name gives the default file.
     */
    public static synchronized SPUtils getInstance(String name) {
        // Null, empty and all-whitespace names fall back to the default file. Other names are used
        // untrimmed, so " a" and "a" are two different files.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            name = DEFAULT_NAME;
        }
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    /**
     * @param isCommit true writes synchronously (commit), false in the background (apply)
     */
    public void put(String key, String value, boolean isCommit) {
        // Each write opens a fresh editor and saves at once, so every put stands alone.
        save(sp.edit().putString(key, value), isCommit);
    }

    public void put(String key, boolean value) {
        // boolean, int and long writes always use apply.
        save(sp.edit().putBoolean(key, value), false);
    }

    public void put(String key, int value) {
        save(sp.edit().putInt(key, value), false);
    }

    public void put(String key, long value) {
        save(sp.edit().putLong(key, value), false);
    }

    public void put(String key, Set<String> value) {
        put(key, value, false);
    }

    public void put(String key, Set<String> value, boolean isCommit) {
        save(sp.edit().putStringSet(key, value), isCommit);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * Returns a copy: the set SharedPreferences hands out must not be changed.
     */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> stored = sp.getStringSet(key, null);
        // A missing key returns defaultValue itself, not a copy of it.
        return stored == null ? defaultValue : new HashSet<>(stored);
    }

    public void remove(String key) {
        save(sp.edit().remove(key), false);
    }

    /**
     * Saves the object as JSON in this instance's file; a null object removes the key.
     */
    public void putObject(Context context, String key, Object object) {
        // prefs falls back to the application context when context is null.
        SharedPreferences.Editor editor = prefs(context, name).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, GSON.toJson(object));
        }
        save(editor, false);
    }

    /**
     * Null when nothing is stored under the key or the stored text is not a {@code clazz}.
     */
    public <T> T getObject(Context context, String key, Class<T> clazz) {
        // clazz is passed to fromJson as a Type.
        return fromJson(prefs(context, name).getString(key, null), clazz);
    }

    public static boolean remove(Context context, String key) {
        // Unlike the instance remove(key), this writes synchronously and reports whether the
        // commit succeeded.
        return prefs(context, DEFAULT_NAME).edit().remove(key).commit();
    }

    public static <T> void setDataList(Context context, String key, List<T> list) {
        SharedPreferences.Editor editor = prefs(context, DEFAULT_NAME).edit();
        if (list == null) {
            editor.remove(key);
        } else {
            editor.putString(key, GSON.toJson(list));
        }
        save(editor, false);
    }

    /**
     * @param type the list's type, e.g. {@code new TypeToken<List<Bean>>(){}.getType()}
     * @return null when nothing readable is stored
     */
    public static <T> List<T> getDataList(Context context, String key, Type type) {
        // This reads the default file only, the same file setDataList writes.
        return fromJson(prefs(context, DEFAULT_NAME).getString(key, null), type);
    }

    private static SharedPreferences prefs(Context context, String name) {
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static <T> T fromJson(String json, Type type) {
        // Null and empty text both return null before Gson is called.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            // commit blocks until the write reaches disk; apply updates memory at once and writes
            // later.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
