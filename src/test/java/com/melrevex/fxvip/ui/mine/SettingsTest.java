/*
 * Opens the settings screen for a signed-in user and walks through its rows in a single test: the
 * about page, the recommendation switch, the WeChat unbinding and the cache clearing. openSettings
 * waits until the WeChat row shows the bound text, which marks the settings data as loaded.
 * Screens started from settings are built through MineUi.started and checked after settling.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.SettingActivity;
import com.melrevex.fxvip.widget.MineItemView;
import com.melrevex.fxvip.widget.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The settings: the about text, the recommendation switch, the bound WeChat account, the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final AppServer server = new AppServer();

    private static Activity openSettings() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppStart.settleUntil(() -> settings.getString(R.string.has_bind)
                .contentEquals(((TextView) settings.findViewById(R.id.tv_wechat_bind)).getText()));
        return settings;
    }

    @Test
    public void aboutRecommendationWechatAndCacheAreSetFromTheStore() throws Exception {
        // A 2 MB zero-filled file in the cache dir makes the cache row show 2.0MB. It is written
        // before the screen opens, so the shown size includes it.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html").toPath(),
                new byte[2 * 1024 * 1024]);  // the app's own cache files (requests, its database) add a few KB
        server.signIn("13800000001");
        Activity settings = openSettings();

        AppStart.tap(settings.findViewById(R.id.tv_about_us));
        Activity about = MineUi.started(settings);
        AppStart.settleUntil(() -> "学习伙伴服务号".equals(((MineItemView) about.findViewById(R.id.wechat_view)).getSubTxt()));
        assertEquals("学习伙伴服务号", ((MineItemView) about.findViewById(R.id.wechat_view)).getSubTxt());

        AppStart.tap(settings.findViewById(R.id.tv_privacy));
        Activity privacy = MineUi.started(settings);
        AppStart.tap(privacy.findViewById(R.id.tv_privacy));
        Activity recommend = MineUi.started(privacy);
        SwitchButton recommendation = recommend.findViewById(R.id.switch_btn_privacy);
        // The switch starts in the on state from the server. Turning it off needs the confirm
        // dialog, and a second instance of the same screen must then load it as off.
        AppStart.settleUntil(recommendation::isChecked);
        assertTrue(recommendation.isChecked());
        AppStart.tap(recommendation);
        AppStart.tap(MineUi.inDialog(recommend.getString(R.string.setting_privacy_confirm_ok)));
        AppStart.settle();
        Activity again = MineUi.startedAgain(recommend);
        AppStart.settle();
        assertFalse(((SwitchButton) again.findViewById(R.id.switch_btn_privacy)).isChecked());

        // A package with this name is registered in the shadow package manager before the unbind
        // tap. The yes dialog then confirms, and the row changes to the bind text after the 解绑成功
        // toast.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        AppStart.tap(settings.findViewById(R.id.tv_wechat_bind));
        AppStart.tap(MineUi.inDialog(settings.getString(R.string.yes_message)));
        AppStart.settleUntil(() -> "解绑成功".equals(MineUi.toast()));
        assertEquals(settings.getString(R.string.bind_message),
                ((TextView) settings.findViewById(R.id.tv_wechat_bind)).getText().toString());

        // After the confirm dialog, clearing removes both the file and the 2.0MB label at once and
        // shows the success toast.
        MineItemView cache = settings.findViewById(R.id.mine_cache);
        assertNotNull(MineUi.withText(cache, "2.0MB"));
        AppStart.tap(cache);
        AppStart.tap(MineUi.inDialog(settings.getString(R.string.dialog_confirm)));
        assertNull(MineUi.withText(cache, "2.0MB"));
        assertEquals(settings.getString(R.string.clear_cache_success), MineUi.toast());
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html").exists());
    }
}
