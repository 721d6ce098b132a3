/*
 * Wraps the QT analytics SDK: preInit sets the storage path, domains and app key, then init runs
 * once to start the SDK. init also switches on automatic Activity and Fragment page collection,
 * registers app-wide properties and matches the SDK's signed-in profile to the app's login state.
 * The object's own state is the initialized flag, the fragment-filter flag and a list of dynamic
 * property providers. The two immersionbar fragment classes are kept out of page tracking by the
 * SDK's ignore list and by a reflection proxy that drops SDK fragment callbacks for those classes.
 */
package com.melrevex.fxvip.analytics.qt

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.utils.ChannelUtils
import com.melrevex.fxvip.utils.MyUtils
import com.quick.qt.analytics.MobclickAgent
import com.quick.qt.analytics.QtTrackAgent
import com.quick.qt.analytics.autotrack.AutoTrackManager
import com.quick.qt.analytics.autotrack.n
import com.quick.qt.commonsdk.QtConfigure
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * QT 埋点管理器：负责 SDK 初始化、登录态同步、全局/动态属性以及 Activity/Fragment 页面自动采集。
 */
object QTManager {
    private const val TAG = "QTManager"

    /**
     * Set only after SDK setup and auto-track configuration finish; later init calls return at
     * once, so providers and callbacks are not registered twice.
     */
    private var initialized = false

    /**
     * Every provider is called on each collectDynamicProperties call, in registration order;
     * nothing removes them.
     */
    private val dynamicPropertyProviders = mutableListOf<() -> Map<String, Any>>()

    @JvmStatic
    fun collectDynamicProperties(): Map<String, Any> {
        if (dynamicPropertyProviders.isEmpty()) return emptyMap()
        val result = linkedMapOf<String, Any>()
        // On duplicate keys the later provider wins: if the first returns is_login=false and a
        // second returns is_login=true, the result holds true. An exception in any provider
        // reaches the caller.
        dynamicPropertyProviders.forEach { provider ->
            result.putAll(provider.invoke())
        }
        return result
    }

    @JvmStatic
    fun registerDynamicProperties(provider: () -> Map<String, Any>) {
        dynamicPropertyProviders.add(provider)
    }

    @JvmStatic
    fun preInit(application: Application) {
        // Runs before QtConfigure.preInit; the domain pair and the app key both come from the same
        // QTConfigProvider config.
        QtConfigure.resetStorePath()
        QTMonitorBridge.prepare()
        val config = QTConfigProvider.getConfig(application)
        QtConfigure.setCustomDomain(config.collectDomain, config.standbyDomain)

        QtConfigure.preInit(application, config.appKey, ChannelUtils.getChannel())
    }

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        // The SDK and the bridge get the application context even when an Activity is passed in.
        val appContext = context.applicationContext
        QtConfigure.init(
            appContext,
            QTConfigProvider.getConfig(appContext).appKey,
            ChannelUtils.getChannel(),
            1,
            ""
        )
        QTMonitorBridge.bindContext(appContext)
        configureAutoTrack()
        // Set before the property and login steps, so an exception in them still leaves init
        // marked as done.
        initialized = true
        // This already sends is_login, and syncLoginState sends it again after choosing sign-in or
        // sign-off.
        registerAppProperties(appContext)
        registerDefaultDynamicProperties()
        syncLoginState(appContext)
    }

    private fun configureAutoTrack() {
        QtTrackAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Ignore rules are installed before Activity and Fragment page collection are enabled.
        ignoreFragmentAutoTrack()
        QtTrackAgent.enableActivityPageCollection()
        QtTrackAgent.enableFragmentPageCollection(true)
        QtTrackAgent.setAutoEventEnabled(false)
    }


    private fun registerAppProperties(appContext: Context) {
        registerGlobalProperties(
            appContext, mapOf(
                "platform_type" to "Android",
                "product_name" to AppUtils.getAppName(),
                "application_version" to "1.6.6",
                "is_login" to (MyUtils.isLoggedIn()),
            )
        )
    }

    /**
     * These are compared by name in the proxy filter, so they still apply there even when
     * Class.forName cannot load them.
     */
    private val ignoredFragmentClassNames = listOf(
        "com.gyf.immersionbar.SupportRequestManagerFragment",
        "com.gyf.immersionbar.RequestManagerFragment",
    )

    /**
     * Stays false if installation throws or finds no matching callbacks, so the guard in
     * installFragmentLeaveFilter lets a later call try again.
     */
    private var fragmentFilterInstalled = false

    private fun ignoreFragmentAutoTrack() {
        val autoTrackManager = AutoTrackManager.getInstance()
        // Classes that fail to load are logged and dropped by mapNotNull, so the list holds zero
        // to two loadable classes.
        val classes = ignoredFragmentClassNames.mapNotNull { className ->
            runCatching {
                Class.forName(className)
            }.onFailure { throwable ->
                LogUtils.logDebugWithTag(
                    TAG, "[AutoTrackIgnore] class not found className=$className error=${throwable.message.orEmpty()}"
                )
            }.getOrNull()
        }
        // With no loadable classes the SDK ignore list is skipped, but the name-based filter is
        // still installed.
        if (classes.isEmpty()) {
            LogUtils.logDebugWithTag(TAG, "[AutoTrackIgnore] no fragment classes to ignore")
            installFragmentLeaveFilter(ignoredFragmentClassNames.toSet())
            return
        }

        // A failure here is only logged; on success, each class is logged with what the SDK now
        // reports for it.
        runCatching {
            autoTrackManager.ignoreAutoTrackFragments(classes)
        }.onFailure { throwable ->
            LogUtils.logWarn(
                TAG, "[AutoTrackIgnore] ignore failed count=${classes.size} error=${throwable.message.orEmpty()}"
            )
        }.onSuccess {
            classes.forEach { fragmentClass ->
                val shouldAutoTrack = autoTrackManager.isFragmentAutoTrackAppViewScreen(fragmentClass)
                LogUtils.logDebugWithTag(
                    TAG, "[AutoTrackIgnore] ignored className=${fragmentClass.canonicalName} shouldTrack=$shouldAutoTrack"
                )
            }
        }
        installFragmentLeaveFilter(ignoredFragmentClassNames.toSet())
    }

    private fun installFragmentLeaveFilter(ignoredClassNames: Set<String>) {
        if (fragmentFilterInstalled || ignoredClassNames.isEmpty()) return
        runCatching {
            // The whole reflection path runs inside runCatching, so a missing class or field or a
            // failed cast ends in a warning, not a crash.
            val fragmentTrackerClass = Class.forName("com.quick.qt.analytics.autotrack.FragmentTracker")
            val fragmentCallbacksField = fragmentTrackerClass.getDeclaredField("FRAGMENT_CALLBACKS")
            fragmentCallbacksField.isAccessible = true
            val callbacks = fragmentCallbacksField.get(null) as MutableSet<Any>
            // filter builds a separate list, so removing from and adding to callbacks in the loop
            // below does not disturb the iteration.
            val leaveCallbacks = callbacks.filter {
                it.javaClass.name == "com.quick.qt.analytics.autotrack.i"
            }
            // Because runCatching is inline, this return leaves installFragmentLeaveFilter itself
            // and leaves the flag false.
            if (leaveCallbacks.isEmpty()) {
                LogUtils.logWarn(TAG, "[AutoTrackIgnore] FragmentPageLeaveCallbacks not found")
                return
            }
            // Each matching callback is replaced by a proxy implementing n that forwards to it, so
            // the set's size is unchanged.
            leaveCallbacks.forEach { callback ->
                callbacks.remove(callback)
                val proxy = Proxy.newProxyInstance(
                    n::class.java.classLoader, arrayOf(n::class.java)
                ) { _, method, args ->
                    invokeFilteredCallback(ignoredClassNames, callback, method, args)
                }
                @Suppress("UNCHECKED_CAST") callbacks.add(proxy)
            }
            fragmentFilterInstalled = true
            LogUtils.logDebugWithTag(
                TAG, "[AutoTrackIgnore] FragmentPageLeaveCallbacks filter installed count=${leaveCallbacks.size}"
            )
        }.onFailure { throwable ->
            LogUtils.logWarn(
                TAG,
                "[AutoTrackIgnore] install FragmentPageLeaveCallbacks filter failed error=${throwable.message.orEmpty()}"
            )
        }
    }

    private fun invokeFilteredCallback(
        ignoredClassNames: Set<String>,
        delegate: Any,
        method: Method,
        args: Array<Any?>?,
    ): Any? {
        // Only the first argument's class is checked. With no arguments, or an anonymous or local
        // class whose canonicalName is null, the call passes through.
        val className = args?.firstOrNull()?.javaClass?.canonicalName
        if (className != null && ignoredClassNames.contains(className)) {
            LogUtils.logDebugWithTag(
                TAG, "[AutoTrackIgnore] suppress fragment page callback method=${method.name} className=$className"
            )
            // A proxy that returns null for a primitive return type throws NullPointerException,
            // so suppressed calls return a zero value instead.
            return defaultValueFor(method.returnType)
        }
        return invokeDelegate(delegate, method, args)
    }

    private fun invokeDelegate(
        delegate: Any,
        method: Method,
        args: Array<Any?>?,
    ): Any? {
        // A proxy receives null args for methods without parameters, so the delegate is then
        // invoked with no arguments.
        return if (args == null) {
            method.invoke(delegate)
        } else {
            method.invoke(delegate, *args)
        }
    }

    /**
     * Maps primitive return types to zero or false; void and reference types get null, which a
     * proxy may return for them.
     */
    private fun defaultValueFor(returnType: Class<*>): Any? {
        return when (returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Character.TYPE -> 0.toChar()
            java.lang.Double.TYPE -> 0.0
            java.lang.Float.TYPE -> 0f
            java.lang.Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Void.TYPE -> null
            else -> null
        }
    }

    @JvmStatic
    fun syncLoginState(context: Context) {
        // A null or whitespace-only union UUID leads to sign-off even when MyUtils reports a
        // login.
        val uuid = (AppCache.getInstance().getUnionUuid() ?: "").trim()
        if (MyUtils.isLoggedIn() && uuid.isNotEmpty()) {
            signInProfile(uuid)
        } else {
            signOffProfile()
        }
        refreshLoginProperty(context)
    }

    @JvmStatic
    fun signIn(context: Context, loginId: String?) {
        signInProfile(loginId)
        refreshLoginProperty(context)
    }

    @JvmStatic
    fun signInProfile(loginId: String?) {
        // Null or blank IDs are ignored without signing off, so any earlier profile stays signed
        // in; IDs are trimmed, e.g. " 42 " becomes "42".
        loginId?.trim().orEmpty().takeIf { it.isNotEmpty() }?.also {
            QtTrackAgent.onProfileSignIn(it)
        }
    }

    @JvmStatic
    fun signOff(context: Context) {
        signOffProfile()
        refreshLoginProperty(context)
    }

    @JvmStatic
    fun signOffProfile() {
        QtTrackAgent.onProfileSignOff()
    }

    @JvmStatic
    fun startPage(pageName: String) {
        QtTrackAgent.onPageStart(pageName)
    }

    @JvmStatic
    fun endPage(pageName: String) {
        QtTrackAgent.onPageEnd(pageName)
    }

    @JvmStatic
    fun registerGlobalProperties(context: Context, properties: Map<String, Any>) {
        // The map is copied into a HashMap before the SDK call, and the application context is
        // passed in place of the given one.
        QtTrackAgent.registerGlobalProperties(context.applicationContext, HashMap(properties))
    }

    @JvmStatic
    fun setPageProperties(context: Context, pageName: String, properties: Map<String, Any?>) {
        QtTrackAgent.setPageProperty(
            context.applicationContext, pageName, HashMap(properties)
        )
    }

    @JvmStatic
    fun unregisterGlobalProperty(context: Context, propertyName: String) {
        QtTrackAgent.unregisterGlobalProperty(context.applicationContext, propertyName)
    }

    @JvmStatic
    fun clearGlobalProperties(context: Context) {
        QtTrackAgent.clearGlobalProperties(context.applicationContext)
    }

    @JvmStatic
    fun reportUserProfile(context: Context, properties: Map<String, Any?>) {
        // The profile is sent as an ordinary event named $$_user_profile; the backslash only
        // escapes the dollar sign in Kotlin.
        QtTrackAgent.onEventObject(context.applicationContext, "\$\$_user_profile", HashMap(properties))
    }

    @JvmStatic
    fun disableActivityPageCollection() {
        QtTrackAgent.disableActivityPageCollection()
    }

    @JvmStatic
    fun disableSDK() {
        QtTrackAgent.disableSDK()
    }

    @JvmStatic
    fun enableSDK() {
        QtTrackAgent.enableSDK()
    }

    @JvmStatic
    fun onProcessKill(context: Context) {
        QtTrackAgent.onKillProcess(context.applicationContext)
    }

    private fun refreshLoginProperty(context: Context) {
        // The global is_login holds the value at this call; the dynamic provider below reads
        // MyUtils.isLoggedIn() again on each collection.
        registerGlobalProperties(
            context, mapOf("is_login" to MyUtils.isLoggedIn())
        )
    }

    private fun registerDefaultDynamicProperties() {
        registerDynamicProperties {
            mapOf("is_login" to MyUtils.isLoggedIn())
        }
    }
}
