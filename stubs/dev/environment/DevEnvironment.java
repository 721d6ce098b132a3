// Stand-in for the class that the DevEnvironment annotation processor generates from the app's
// @Module/@Environment config (com.melrevex.fxvip.environment.DevEnvironmentConfig); no processor
// runs here, so its modules and environments are written out below as that config declares them.
// It keeps the environment chosen for each module (in a small file in the cache folder, whose name
// holds "DevEnvironment" as the config's cache clearing expects), returns it or the module's
// release environment, and tells the registered listeners when a choice changes.
package dev.environment;

import android.content.Context;

import dev.environment.bean.EnvironmentBean;
import dev.environment.bean.ModuleBean;
import dev.environment.listener.OnEnvironmentChangeListener;
import dev.environment.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DevEnvironment {
    private static final List<ModuleBean> MODULES = new ArrayList<>();
    private static final Map<ModuleBean, EnvironmentBean> RELEASE = new HashMap<>();
    private static final Map<ModuleBean, EnvironmentBean> SELECTED = new HashMap<>();
    private static final List<OnEnvironmentChangeListener> LISTENERS = new ArrayList<>();

    static {
        module("WechatMiniProgramVersion", "redirectTo 小程序版本（仅 Debug）",
                new String[]{"trialVersion", "false", "体验版（默认）"},
                new String[]{"formalVersion", "true", "正式版"});
        module("ReleaseUrl", "服务器请求地址:需要重启",
                new String[]{"productionEnvironment", "true", "生产环境"},
                new String[]{"testEnvironment", "false", "测试环境"});
        module("CoursePlayerScreenCapture", "课程播放器截图（仅 Debug，重新进入生效）",
                new String[]{"screenshotBlocked", "true", "禁止截图（默认）"},
                new String[]{"screenshotAllowed", "false", "允许截图"});
        module("QuickerMode", "快速调试功能",
                new String[]{"quickModeOff", "false", "关闭"},
                new String[]{"quickModeOn", "true", "打开"});
    }

    private DevEnvironment() {
    }

    /** The first environment given is the module's release one (isRelease = true in the config). */
    private static void module(String name, String alias, String[]... environments) {
        ModuleBean module = new ModuleBean(name, alias);
        for (String[] e : environments) {
            module.getEnvironments().add(new EnvironmentBean(e[0], e[1], e[2], module));
        }
        MODULES.add(module);
        RELEASE.put(module, module.getEnvironments().get(0));
    }

    public static List<ModuleBean> getModuleList() {
        return Collections.unmodifiableList(MODULES);
    }

    private static File selectionFile(Context context, ModuleBean module) {
        return new File(context.getCacheDir(), "DevEnvironment_" + module.getName());
    }

    /** The environment chosen for the module, else its release environment. */
    public static synchronized EnvironmentBean getEnvironment(Context context, ModuleBean module) {
        EnvironmentBean selected = SELECTED.get(module);
        if (selected == null && context != null) {
            File file = selectionFile(context, module);
            if (file.isFile()) {
                try {
                    String name = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                    for (EnvironmentBean bean : module.getEnvironments()) {
                        if (bean.getName().equals(name)) selected = bean;
                    }
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
            if (selected != null) SELECTED.put(module, selected);
        }
        return selected != null ? selected : RELEASE.get(module);
    }

    public static String getEnvironmentValue(Context context, ModuleBean module) {
        EnvironmentBean bean = getEnvironment(context, module);
        return bean == null ? null : bean.getValue();
    }

    /** Chooses an environment of a listed module; listeners hear of a change. False for an unknown one. */
    public static boolean setEnvironment(Context context, EnvironmentBean newEnvironment) {
        ModuleBean module = newEnvironment == null ? null : newEnvironment.getModule();
        if (module == null || !MODULES.contains(module) || !module.getEnvironments().contains(newEnvironment)) {
            return false;
        }
        EnvironmentBean oldEnvironment;
        List<OnEnvironmentChangeListener> listeners;
        synchronized (DevEnvironment.class) {
            oldEnvironment = getEnvironment(context, module);
            SELECTED.put(module, newEnvironment);
            if (context != null) {
                try {
                    Files.write(selectionFile(context, module).toPath(), newEnvironment.getName().getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
            listeners = new ArrayList<>(LISTENERS);
        }
        if (!newEnvironment.equals(oldEnvironment)) {
            for (OnEnvironmentChangeListener listener : listeners) {
                listener.onEnvironmentChanged(module, oldEnvironment, newEnvironment);
            }
        }
        return true;
    }

    public static synchronized boolean addOnEnvironmentChangeListener(OnEnvironmentChangeListener listener) {
        return listener != null && !LISTENERS.contains(listener) && LISTENERS.add(listener);
    }

    public static synchronized boolean removeOnEnvironmentChangeListener(OnEnvironmentChangeListener listener) {
        return LISTENERS.remove(listener);
    }
}
