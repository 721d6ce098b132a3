/*
 * Wraps the Sensors Analytics SDK for the app. initSensorsData starts the SDK and registers static
 * super properties (platform, app name, version) plus a dynamic is_login value. It then binds a
 * logged-in user, records the install event and install channel, and caches the anonymous and
 * distinct IDs in AppCache. The SensorPropertyBean track methods convert the bean with
 * toProperties and hand the result to AppAnalytics. trackBannerClick leaves a BannerClickContext
 * in BannerClickContextHolder; a detail page fetches it through getBannerClickContext and reports
 * view and click events with it. buildPropertiesJson and getPresetPropertiesJson return
 * Base64-encoded JSON of page, app and SDK properties.
 */
package com.melrevex.fxvip.utils

import android.app.Activity
import android.content.Context
import android.util.Base64
import android.view.View
import com.melrevex.common.baseapp.AppManager
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.BannerClickContext
import com.melrevex.fxvip.analytics.BannerClickContextHolder
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.bean.sensor.SensorPropertyBean
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.meituan.android.walle.ChannelInfo
import com.meituan.android.walle.WalleChannelReader
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

object SensorsDataUtil {

    /**
     * 注册公共属性
     */
    @JvmStatic
    fun refreshCommonProperties() {
        // Clearing first makes each call replace the whole super property set, so a key dropped
        // here does not linger from an earlier registration.
        SensorsDataAPI.sharedInstance().clearSuperProperties()
        val superProperty: JSONObject? = try {
            JSONObject()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        try {
            // The puts are null-safe, so if the object were null, nothing would be registered.
            superProperty?.put("platform_type", "Android")
            superProperty?.put(
                "product_name",
                AppInfoUtils.getAppName(BaseApplication.getAppContext())
            )
            superProperty?.put(
                "application_version",
                AppInfoUtils.getAppVersionName(BaseApplication.getAppContext())
            )
            // Super properties are attached to every event tracked afterwards.
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setPushRegistrationId(registrationId: String) {
        // Stores the push registration ID on the user profile under the key "jgId".
        SensorsDataAPI.sharedInstance().profilePushId("jgId", registrationId)
    }

    @JvmStatic
    fun setViewProperties(view: View?, properties: Map<String, String>) {
    }

    /**
     * 值为空或空白时不写入
     */
    @Throws(JSONException::class)
    private fun putIfNotBlank(jsonObject: JSONObject, key: String, value: String?): JSONObject {
        // Null, empty and whitespace-only values are skipped, e.g. a title of "  " writes no key.
        // The same object is returned for chaining.
        if (value != null && !value.isBlank()) {
            jsonObject.put(key, value)
        }
        return jsonObject
    }

    /**
     * 每页页面本身的参数
     */
    private fun addPageProperties(jsonObject: JSONObject) {
        try {
            // The forward_* keys are written only when there is a previous activity. Any
            // exception, such as a missing top activity, is swallowed, and the keys already
            // written stay.
            val previousActivity: Activity? = AppManager.getInstance().previousActivity
            if (previousActivity != null) {
                putIfNotBlank(
                    jsonObject,
                    "forward_page_address",
                    AppManager.getInstance().previousActivity.javaClass.name
                )
                putIfNotBlank(
                    jsonObject,
                    "forward_page_name",
                    AppManager.getInstance().previousActivity.title?.toString()
                )
            }
            putIfNotBlank(
                jsonObject, "page_address", AppManager.getInstance().topActivity.javaClass.name
            )
            // A null activity title turns into a null string, which putIfNotBlank skips.
            putIfNotBlank(jsonObject, "page_name", AppManager.getInstance().topActivity.title?.toString())
        } catch (e: Exception) {
        }

    }

    @JvmStatic
    fun trackEvent(eventName: String?, jsonObject: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
    }

    @JvmStatic
    fun trackOrderSubmit(property: SensorPropertyBean) {
        AppAnalytics.trackOrderSubmit(property.toProperties())
    }

    @JvmStatic
    fun trackTabClick(property: SensorPropertyBean) {
        AppAnalytics.trackTabClick(property.toProperties())
    }

    @JvmStatic
    fun trackButtonClick(property: SensorPropertyBean) {
        AppAnalytics.trackButtonClick(property.toProperties())
    }

    @JvmStatic
    fun trackCheckoutClick(property: SensorPropertyBean) {
        AppAnalytics.trackCheckoutClick(property.toProperties())
    }

    @JvmStatic
    fun trackCheckoutView(property: SensorPropertyBean) {
        AppAnalytics.trackCheckoutView(property.toProperties())
    }

    @JvmStatic
    fun trackCourseContentClick(property: SensorPropertyBean) {
        AppAnalytics.trackCourseContentClick(property.toProperties())
    }

    @JvmStatic
    fun trackCourseDetailClick(property: SensorPropertyBean) {
        AppAnalytics.trackCourseDetailClick(property.toProperties())
    }

    @JvmStatic
    fun trackCourseDetailView(property: SensorPropertyBean) {
        AppAnalytics.trackCourseDetailView(property.toProperties())
    }

    @JvmStatic
    fun trackPageView(property: SensorPropertyBean) {
        // A generic page view is reported as the banner page view event; trackPageClick does the
        // same for clicks.
        AppAnalytics.trackBannerPageView(property.toProperties())
    }

    @JvmStatic
    fun trackPageClick(property: SensorPropertyBean) {
        AppAnalytics.trackBannerPageClick(property.toProperties())
    }

    @JvmStatic
    fun initEmpty() {
    }

    private fun noopInternal() {
    }

    /**
     * 上传安装渠道
     */
    private fun uploadInstallChannel() {
        try {
            // profileSet writes install_channel to the user profile rather than sending it as an
            // event.
            val jsonObject =
                JSONObject().apply { put("install_channel", ChannelUtils.getChannel()) }
            SensorsDataAPI.sharedInstance().profileSet(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 神策初始化
     */
    @JvmStatic
    fun initSensorsData(context: Context = BaseApplication.getAppContext()) {
        // Automatic tracking covers only app start and app end, combined by bit-or. Visualized
        // tracking, heat maps and crash tracking are on; logging and the JavaScript bridge are
        // off.
        val sensorsAnalyticsSDKRemoteConfig =
            SAConfigOptions(DevEnvironmentConfig.sensorsUrl)
                .setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START or SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableVisualizedAutoTrack(true)
                .enableLog(false)
                .enableTrackAppCrash()
                .enableJavaScriptBridge(false)
                .enableHeatMap(true)
                .enableAutoAddChannelCallbackEvent(true)

        //初始化神策SDK
        SensorsDataAPI.startWithConfigOptions(
            context,
            sensorsAnalyticsSDKRemoteConfig
        )

        try {
            // The SDK has been started just above, so the shared instance used by
            // refreshCommonProperties and login is the configured one.
            refreshCommonProperties()
            // Only a logged-in user with a known unionUuid is bound through login; otherwise
            // events stay under the anonymous ID.
            if (MyUtils.isLoggedIn() && null != AppCache.getInstance().unionUuid) {
                login(AppCache.getInstance().unionUuid)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The lambda runs for every tracked event, so is_login follows the current login state,
        // unlike the fixed values set in refreshCommonProperties.
        SensorsDataAPI.sharedInstance()
            .registerDynamicSuperProperties { buildLoginProperties() }
        trackAppInstall()
        uploadInstallChannel()
        // Both IDs are read after the optional login call, so distinctId already reflects that
        // login.
        AppCache.getInstance().anonymousId = SensorsDataAPI.sharedInstance().anonymousId
        AppCache.getInstance().distinctId = SensorsDataAPI.sharedInstance().distinctId
    }

    private fun buildLoginProperties(): JSONObject? {
        return try {
            // put returns the same object. If building it fails, null is returned and no is_login
            // value is added.
            JSONObject().put("is_login", MyUtils.isLoggedIn())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun trackAppInstall() {
        try {
            // "normal" is kept when no channel info can be read from the package. Any exception is
            // swallowed, and then no install event is sent.
            var downloadChannel = "normal"
            val channelInfo: ChannelInfo? = WalleChannelReader.getChannelInfo(
                BaseApplication.getAppContext()
            )
            if (channelInfo != null) {
                downloadChannel = channelInfo.channel
            }
            val jsonObject: JSONObject =
                JSONObject().apply { put("download_channel", downloadChannel) }
            // Reports the install under the event name "AppInstall", with the channel as its
            // property.
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", jsonObject)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun noop(value: String?) {
    }

    private fun encodeBase64(json: JSONObject): String {
        // The JSON text is turned into bytes and encoded without line breaks, e.g. "{}" becomes
        // "e30=".
        val data = json.toString().toByteArray()
        val dataBase64 = Base64.encode(data, Base64.NO_WRAP)
        return String(dataBase64)
    }

    /**
     * banner 跳转到商品详情页,保存埋点参数
     */
    @JvmStatic
    fun trackBannerClick(property: SensorPropertyBean) {
        // The context is stored before the click event is reported, so the detail page opened by
        // this click can pick it up.
        BannerClickContextHolder.setPending(
            BannerClickContext.create(
                sourcePage = property.belongPage,
                moduleName = property.moduleName,
                mktId = property.mktId,
                mktName = property.mktName,
                mktRank = property.mktRank,
                bannerClickTargetUrl = property.bannerClickTargetUrl,
                trackSourcePageName = property.trackSourcePageName,
            )
        )
        AppAnalytics.trackBannerItemClick(property.toProperties())
    }

    /**
     * 首页banner跳转后 详情页点击事件上报
     */
    @JvmStatic
    fun trackBannerClickTarget(context: BannerClickContext, buttonName: String?) {
        // The button name is merged into the stored banner fields for the detail page click event.
        AppAnalytics.trackBannerPageClick(context.toAnalyticsMapWithButton(buttonName))
    }

    /**
     * 首页banner跳转后 详情页曝光
     */
    @JvmStatic
    fun trackBannerItem(context: BannerClickContext?) {
        // A null context, meaning the page was not reached from a banner, reports nothing.
        context?.let { AppAnalytics.trackBannerPageView(it.toAnalyticsMap()) }
    }

    /**
     * 获取并检查是否首页跳转商品详情页（有值）
     */
    @JvmStatic
    fun getBannerClickContext(): BannerClickContext? {
        // The result comes from BannerClickContextHolder.takePending; null means no banner context
        // is pending.
        return BannerClickContextHolder.takePending()
    }

    /**
     * 获取常见的页面属性
     */
    @JvmStatic
    fun getCommonProperties(): String {
        // Same output as buildPropertiesJson with no extra entries.
        return buildPropertiesJson(null)
    }

    /**
     * 获取常见的页面属性
     */
    @JvmStatic
    fun buildPropertiesJson(map: java.util.HashMap<String, String>? = null): String {
        val jsonObject = JSONObject()
        try {
            if (AppManager.getInstance().previousActivity != null) {
                jsonObject.put(
                    "forward_page_address",
                    AppManager.getInstance().previousActivity.javaClass.name
                )
                jsonObject.put("forward_page_name", AppManager.getInstance().previousActivity.title)
            }
            jsonObject.put(
                "page_address",
                AppManager.getInstance().topActivity.javaClass.name
            )
            // org.json drops a key that is put with a null value, so an untitled activity has no
            // page_name; forward_page_name works the same way.
            jsonObject.put("page_name", AppManager.getInstance().topActivity.title)
            jsonObject.put("anonymous_id",
                SensorsDataAPI.sharedInstance().anonymousId
            )
            jsonObject.put("platform_type", "Android")
            jsonObject.put(
                "application_name",
                BaseApplication.getAppContext().getString(R.string.app_name)
            )
            jsonObject.put("is_login", MyUtils.isLoggedIn())
            jsonObject.put(
                "application_version",
                AppInfoUtils.getAppVersionName(BaseApplication.getAppContext())
            )
            // The year comes from the "home_selected_year" preference, or 0 when it is unset.
            jsonObject.put("focus_year", SPUtils.getInstance().getInt("home_selected_year", 0))
            // Caller entries are applied last, so they override built-in keys, e.g. passing
            // "page_name" replaces the activity title.
            map?.let {
                for ((k, v) in it) {
                    jsonObject.put(k, v)
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        var encodeBase64: String
        try {
            encodeBase64 = encodeBase64(jsonObject)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            encodeBase64 = ""
        }
        return encodeBase64
    }

    /**
     * 获取神策预置属性的Base64编码
     */
    @JvmStatic
    fun getPresetPropertiesJson(): String {
        val presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties()
        var encodeBase64: String
        try {
            // The !! throws if the SDK returns no preset properties; that exception is not caught
            // here.
            encodeBase64 = encodeBase64(presetProperties!!)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            encodeBase64 = ""
        }
        return encodeBase64
    }

    @JvmStatic
    fun noop2() {
    }

    @JvmStatic
    fun login(unionUUid: String) {
        // After login, the SDK uses this ID as the distinct ID for later events.
        SensorsDataAPI.sharedInstance().login(unionUUid)
    }
}
