/*
 * Lazily created singleton that holds the logged-in user's summary and other session values for
 * the whole process. Its constructor loads the summary from the key-value store, falling back to
 * the older SharedPreferences copy and migrating it, and loads the device id from
 * SharedPreferences. Profile getters read straight from that summary and return null while none is
 * loaded. Login changes flow through updateLogin, updateSummary or updateSummaryIfPresent into
 * saveSummary. saveSummary persists first, then swaps the in-memory summary and may resync the
 * Torlevo viewer info.
 */
package com.melrevex.fxvip.app;

import android.webkit.CookieManager;

import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.commonutils.KVDataPersistenceUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.utils.TorlevoUtils;
import com.meituan.android.walle.WalleChannelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of session and profile data. Only the profile summary, the device id and the
 * never-show flag are persisted. Distinct id, tag, channel, anonymous id, custom beans and the login flag
 * live in memory and reset with the process.
 */
public class AppCache {
    /**
     * The same key names the summary in both the key-value store and SharedPreferences, which is
     * what lets the constructor find and migrate the older copy.
     */
    private static final String CACHE_SUMMARY_KEY = "summary_user_info_cache";
    private static final String CACHE_UNIQUE_DEVICE_ID = "unique_device_id_cache";
    private static final String CACHE_NEVER_SHOW_MEMBER_INFO_AGAIN = "never_show_member_info_again";

    /**
     * The list is never reassigned; setCustomBeans replaces its contents in place, so a list
     * obtained earlier from getCustomBeans sees the new beans.
     */
    private List<CustomBean> customBeans = new ArrayList<>();
    private String channel = "";
    private String anonymousId = "";
    private String distinctId = "";
    private String userTag = ""; //AppCache-内存--缓存
    /**
     * The value is an empty string when nothing was stored, because both the constructor default
     * and setDeviceId turn absence or null into "".
     */
    private String deviceId;
    private LoginBean.SummaryBean summary;
    private boolean loginFlag = true;

    /**
     * The field is volatile so the double-checked lock in getInstance cannot publish a half-built
     * instance to another thread.
     */
    private static volatile AppCache instance;
    /**
     * 标识位
     */
    public static boolean initialized = false;

    private AppCache() {
        summary =
                KVDataPersistenceUtils.readObject(KVDataPersistenceUtils.getPersistance(),
                        CACHE_SUMMARY_KEY, LoginBean.SummaryBean.class);
        // A legacy summary is copied into the key-value store, so later launches take the first
        // read. The SharedPreferences copy stays until saveSummary is called with null.
        if (summary == null) {
            // 兼容 SPUtils 中已有的画像数据，读出后写入 KVDataPersistenceUtils
            LoginBean.SummaryBean compatSummary = SPUtils.getInstance().getObject(BaseApplication.getAppContext(), CACHE_SUMMARY_KEY, LoginBean.SummaryBean.class);
            if (compatSummary != null) {
                summary = compatSummary;
                KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.getPersistance(), CACHE_SUMMARY_KEY, summary);
            }
        }
        deviceId = SPUtils.getInstance().getString(CACHE_UNIQUE_DEVICE_ID, "");
    }



    public static AppCache getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache();
                }
            }
        }
        return instance;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }


    public void setLoginFlag(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }


    public void setCustomBeans(List<CustomBean> customBeans) {
        // Copying first matters when the caller passes the list from getCustomBeans: clearing that
        // same list before copying it would leave it empty. A null argument throws
        // NullPointerException before anything changes.
        List<CustomBean> copy = new ArrayList<>(customBeans);
        this.customBeans.clear();
        this.customBeans.addAll(copy);
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }


    public void setDeviceId(String deviceId) {
        // A null id is stored and kept as "", so getDeviceId does not return null after this call.
        if (deviceId == null) deviceId = "";
        SPUtils.getInstance().putString(CACHE_UNIQUE_DEVICE_ID, deviceId);
        this.deviceId = deviceId;
    }

    /**
     * 落盘并更新内存中的 {@code summary}；为 {@code null} 时同时清除 {@link SPUtils} 中的旧数据。
     *
     * @param syncTorlevoUserSdk 是否在落盘之后同步保利威观看者信息（{@code summary} 为 {@code null} 时调
     *     {@link TorlevoUtils#setViewerInfoForLoginState()}，否则调 {@link TorlevoUtils#setViewerInfoFromUser()}）。
     */
    private void saveSummary(LoginBean.SummaryBean sum, boolean syncTorlevoUserSdk) {
        // This writes even when sum is null. A null also removes the legacy SharedPreferences
        // copy, so the constructor cannot migrate a stale summary back on the next launch.
        KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.getPersistance(), CACHE_SUMMARY_KEY, sum);
        if (sum == null) {
            SPUtils.remove(BaseApplication.getAppContext(), CACHE_SUMMARY_KEY);
        }
        this.summary = sum;
        // Returning here still leaves storage and memory updated; only the viewer-info sync is
        // skipped.
        if (!syncTorlevoUserSdk) {
            return;
        }
        if (sum == null) {
            TorlevoUtils.setViewerInfoForLoginState();
        } else {
            TorlevoUtils.setViewerInfoFromUser();
        }
    }

    /**
     * 落盘画像并总是同步保利威观看者信息。
     */
    public void updateSummary(LoginBean.SummaryBean sum) {
        saveSummary(sum, true);
    }

    /**
     * 落盘画像；{@code sum} 为 {@code null} 时只清除画像，不同步保利威；非空时同步保利威观看者信息。
     */
    public void updateSummaryIfPresent(LoginBean.SummaryBean sum) {
        // For example, updateSummaryIfPresent(null) clears storage and memory with no Torlevo
        // call, while updateSummary(null) clears them and also calls setViewerInfoForLoginState.
        saveSummary(sum, sum != null);
    }


    public String getAddress() {
        return summary == null ? null : summary.getAddress();
    }


    public String getAnonymousId() {
        return anonymousId;
    }


    public String getBirthday() {
        return summary == null ? null : summary.getBirthday();
    }


    /**
     * The channel is read from the installed package on each call. Any failure, such as null
     * channel info, is printed and yields "".
     */
    public String getWalleChannel() {
        try {
            return WalleChannelReader.getChannelInfo(BaseApplication.getAppContext()).getChannel();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public String getUserTag() {
        return userTag;
    }

    public String getDistinctId() {
        return distinctId;
    }


    public String getGender() {
        // Sex code 0 maps to "男" and every other value to "女"; without a summary the result is
        // null.
        return summary == null ? null : summary.getSex() == 0 ? "男" : "女";
    }


    public String getAvatar() {
        return summary == null ? null : summary.getFace();
    }


    public String getLastLogin() {
        return summary == null ? null : summary.getLast_login();
    }


    public List<CustomBean> getCustomBeans() {
        return customBeans;
    }


    public String getMobile() {
        return summary == null ? null : summary.getMobile();
    }


    public String getNickname() {
        return summary == null ? null : summary.getNickname();
    }


    public String getNum() {
        return summary == null ? null : summary.getNum();
    }


    public String getRegTime() {
        return summary == null ? null : summary.getReg_time();
    }


    public String getChannel() {
        return channel;
    }


    public String getUnionUuid() {
        return summary == null ? null : summary.getUnionuuid();
    }


    public String getDeviceId() {
        return deviceId;
    }

    /**
     * This returns the cached object itself, so edits to it show up in every getter but reach
     * storage only on the next saveSummary.
     */
    @Deprecated
    public LoginBean.SummaryBean getSummary() {
        return summary;
    }


    public String getUuid() {
        return summary == null ? null : summary.getUuid();
    }

    public boolean isLoginFlag() {
        return loginFlag;
    }

    /**
     * 是否已标记不再显示会员信息
     */
    public boolean isNeverShowMemberInfo() {
        // A missing entry reads as false, so the flag stays off until markNeverShowMemberInfo
        // writes true.
        Boolean result = KVDataPersistenceUtils.readValue(KVDataPersistenceUtils.getPersistance(), CACHE_NEVER_SHOW_MEMBER_INFO_AGAIN, Boolean.class);
        return result == null ? false : result;
    }

    public void markNeverShowMemberInfo() {
        KVDataPersistenceUtils.writeValue(KVDataPersistenceUtils.getPersistance(), CACHE_NEVER_SHOW_MEMBER_INFO_AGAIN, Boolean.TRUE);
    }

    public void updateLogin(LoginBean loginBean) {
        // A null bean means logout. All WebView cookies are removed and flushed to storage before
        // the summary is cleared and the viewer info is reset to the logged-out state.
        if (loginBean == null) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            updateSummary(null);
            return;
        }
        // If the bean carries no user info, this clears the summary as a logout would, but it
        // leaves the cookies in place.
        updateSummary(loginBean.getUser_info());
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }



    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }
}
