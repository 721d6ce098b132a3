/*
 * Exercises SPUtils under Robolectric. An object stored under a key reads back as its class, and a
 * value that can't be read as that class reads back null. Lists round-trip through a type token
 * and read null after remove. A string set read out is a copy that is stored only when put back.
 */
package com.melrevex.common.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.melrevex.common.baseapp.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPUtilsTest {

    static class Ad {
        String path;
        long shownAt;
    }

    @Before
    public void setUp() throws Exception {
        // BaseApplication.setApplication would also start MMKV, whose native library the JVM host
        // lacks; SPUtils needs only the application context.
        Field application = BaseApplication.class.getDeclaredField("application");
        // The field is static, so set takes null as its target object.
        application.setAccessible(true);
        application.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void objectsAndListsSurviveAndUnreadableValuesReadAsNull() {
        Application app = RuntimeEnvironment.getApplication();
        Ad ad = new Ad();
        ad.path = "/splash/1.png";
        ad.shownAt = 42L;
        // The ad's own path serves as its key.
        SPUtils.getInstance().putObject(app, ad.path, ad);
        assertEquals(42L, SPUtils.getInstance().getObject(app, ad.path, Ad.class).shownAt);

        // MainManagerActivity overwrites an old ad with "" to retire it; the splash then reads null.
        SPUtils.getInstance().putObject(app, ad.path, "");
        assertNull(SPUtils.getInstance().getObject(app, ad.path, Ad.class));

        // The same ad twice still reads back as two entries, so duplicates are kept.
        SPUtils.setDataList(app, "ads", Arrays.asList(ad, ad));
        List<Ad> ads = SPUtils.getDataList(app, "ads", new TypeToken<List<Ad>>() {}.getType());
        assertEquals(2, ads.size());
        assertTrue(SPUtils.remove(app, "ads"));
        // After remove, the list reads back null, not an empty list.
        assertNull(SPUtils.getDataList(app, "ads", new TypeToken<List<Ad>>() {}.getType()));
    }

    @Test
    public void aChangedStringSetIsStoredOnlyWhenPutBack() {
        SPUtils sp = SPUtils.getInstance();
        sp.put("menu_top", Collections.singleton("a"));
        Set<String> shown = sp.getStringSet("menu_top", null);
        // Editing the returned set leaves the stored value alone, so callers must put the set back
        // after changing it.
        shown.add("b");
        assertFalse(sp.getStringSet("menu_top", null).contains("b"));
        sp.put("menu_top", shown);
        assertTrue(sp.getStringSet("menu_top", null).contains("b"));
        // A named instance has its own store. The key is absent there, so getBoolean returns its
        // false default.
        assertFalse(SPUtils.getInstance("other_user").getBoolean("menu_top"));
    }
}
