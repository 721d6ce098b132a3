/*
 * Routes named analytics events, each with a property map, to a list of registered trackers.
 * initialize adds the trackers first and then fills a routing table from event name to tracker
 * ids. Every public track method builds or forwards a property map and calls dispatchEvent. An
 * event found in the table goes only to trackers with a listed id. Any other event goes to every
 * tracker whose isEnabled() is true. The tracker list, the table, the launch flag and the two id
 * providers are object-wide state that the ForTest methods replace or reset.
 */
package com.melrevex.fxvip.analytics

import android.content.Context
import com.melrevex.fxvip.analytics.qt.QTAnalyticsTracker
import com.melrevex.fxvip.analytics.server.ServerAnalyticsTracker
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean

object AppAnalytics {
    /**
     * Holds at most one tracker per id, because addTracker drops any earlier tracker with the same
     * id. List order is the order in which trackers receive each event.
     */
    private val trackers: MutableList<AnalyticsTracker> = mutableListOf()
    /**
     * Maps an event name to the ids allowed to receive it. A name that is absent from this map
     * falls back to all enabled trackers.
     */
    private val trackerIdsByEvent: MutableMap<String, Set<String>> = mutableMapOf()
    /**
     * Set only by trackAppLaunchOnce and reset only by clearForTest.
     */
    private var appLaunchSent = false
    /**
     * Evaluated each time an event is built, so the ids are read from AppCache when the event is
     * sent rather than captured when this object is created.
     */
    private var anonymousIdProvider: () -> String? = { AppCache.getInstance().anonymousId }
    private var uidProvider: () -> String? = { AppCache.getInstance().unionUuid }

    @JvmStatic
    fun initialize(context: Context) {
        // Trackers are added before registerDefaultEventTrackers runs. Calling initialize again
        // replaces each tracker by id and rewrites the same routing entries.
        addTracker(UmengAnalyticsTracker(context))
        addTracker(QTAnalyticsTracker.create(context))
        addTracker(SensorsAnalyticsTracker())
        addTracker(ServerAnalyticsTracker.create(context))
        registerDefaultEventTrackers()
        LiveViewActivityTracker.register(context)
    }

    @JvmStatic
    fun addTracker(tracker: AnalyticsTracker) {
        // Replaces by id, so adding a second "qt" tracker removes the first one. The new tracker
        // goes to the end of the list, which changes the order of delivery.
        trackers.removeAll { it.id == tracker.id }
        trackers.add(tracker)
    }

    @JvmStatic
    fun removeTracker(tracker: AnalyticsTracker) {
        // Removes by equality, not by id, and leaves routing entries in place. Events routed to
        // that id then reach no tracker until another tracker with the same id is added.
        trackers.remove(tracker)
    }

    @JvmStatic
    fun setEventTrackers(eventName: String, vararg trackerIds: String) {
        // Overwrites any earlier set for the name. With no ids the set is empty, and because the
        // entry still exists, the event is sent to no tracker at all.
        trackerIdsByEvent[eventName] = trackerIds.toSet()
    }

    @JvmStatic
    fun removeEventTrackers(eventName: String) {
        // Afterwards the event goes to every enabled tracker.
        trackerIdsByEvent.remove(eventName)
    }

    @JvmStatic
    fun trackAppLaunch(userNCEEInfoBean: UserNCEEInfoBean?) {
        // The ids and the timestamp are read at call time. This method has no once-only guard of
        // its own.
        dispatchEvent(
            "App_Launch",
            AnalyticsProperties.buildUserProperties(
                anonymousId = anonymousIdProvider(),
                uid = uidProvider(),
                time = AnalyticsClock.formatCurrentTime(),
                year = userNCEEInfoBean?.year,
                province = userNCEEInfoBean?.province
            )
        )
    }

    @JvmStatic
    fun trackAppLaunchOnce(userNCEEInfoBean: UserNCEEInfoBean?) {
        // With no trackers registered, it returns without setting the flag, so a call made before
        // initialize does not use up the single launch event. After one send, later calls do
        // nothing until clearForTest.
        if (appLaunchSent || trackers.isEmpty()) return
        appLaunchSent = true
        trackAppLaunch(userNCEEInfoBean)
    }

    /**
     * The default submitTime is evaluated on each call, not once.
     */
    @JvmStatic
    fun trackAppLogin(
        phone: String?,
        loginType: AppLoginType,
        submitTime: String = AnalyticsClock.formatCurrentTime()
    ) {
        dispatchEvent(
            "app_login",
            AnalyticsProperties.buildLoginProperties(phone, submitTime, loginType)
        )
    }

    /**
     * Emits lowercase "cart_add", which is routed to "qt". trackCartAddItem emits "Cart_Add",
     * which is routed to "umeng".
     */
    @JvmStatic
    fun trackCartAdd(
        productName: String?,
        productNumber: String?,
        channel: CartAddChannel,
        quantity: Int,
        submitTime: String = AnalyticsClock.formatCurrentTime()
    ) {
        dispatchEvent(
            "cart_add",
            AnalyticsProperties.buildCartAddProperties(
                productName = productName,
                productNumber = productNumber,
                channel = channel,
                quantity = quantity,
                submitTime = submitTime
            )
        )
    }

    @JvmStatic
    fun trackSettleOrder(
        items: List<CartItemBean>,
        submitTime: String = AnalyticsClock.formatCurrentTime()
    ) {
        dispatchEvent(
            "settle_order",
            AnalyticsProperties.buildSettleOrderProperties(items, submitTime)
        )
    }

    /**
     * 首页浏览事件。
     */
    @JvmStatic
    fun trackFirstPageView(properties: Map<String, Any?>) {
        dispatchEvent("FirstPage_View", properties)
    }

    /**
     * Banner 页面浏览事件。
     */
    @JvmStatic
    fun trackBannerPageView(properties: Map<String, Any?>) {
        dispatchEvent("BannerPage_View", properties)
    }

    /**
     * 按钮点击事件。
     */
    @JvmStatic
    fun trackButtonClick(properties: Map<String, Any?>) {
        dispatchEvent("Btn_Click", properties)
    }

    /**
     * 提交搜索时记录埋点。
     *
     * @param searchKey 当前提交的搜索词。
     */
    @JvmStatic
    fun trackSearchSubmit(searchKey: String?) {
        dispatchEvent(
            "Search_submit",
            AnalyticsProperties.buildSearchCourseProperties(searchKey)
        )
    }

    /**
     * Banner 页面点击事件。
     */
    @JvmStatic
    fun trackBannerPageClick(properties: Map<String, Any?>) {
        dispatchEvent("BannerPage_Click", properties)
    }

    /**
     * Banner 点击事件。
     */
    @JvmStatic
    fun trackBannerItemClick(properties: Map<String, Any?>) {
        dispatchEvent("Banner_Click", properties)
    }

    /**
     * 课程内容点击事件。
     */
    @JvmStatic
    fun trackCourseContentClick(properties: Map<String, Any?>) {
        dispatchEvent("CourseContent_Click", properties)
    }

    /**
     * 课程详情页浏览事件。
     */
    @JvmStatic
    fun trackCourseDetailView(properties: Map<String, Any?>) {
        dispatchEvent("CourseDetail_View", properties)
    }

    /**
     * 课程详情页点击事件。
     */
    @JvmStatic
    fun trackCourseDetailClick(properties: Map<String, Any?>) {
        dispatchEvent("CourseDetail_Click", properties)
    }

    /**
     * The SKU text is sent as the skuName property.
     */
    @JvmStatic
    fun trackCartAddItem(productId: String?, productName: String?, productSkuAttributes: String?) {
        dispatchEvent(
            "Cart_Add",
            AnalyticsProperties.buildProductProperties(
                anonymousId = anonymousIdProvider(),
                uid = uidProvider(),
                time = AnalyticsClock.formatCurrentTime(),
                productId = productId,
                productName = productName,
                skuName = productSkuAttributes
            )
        )
    }

    /**
     * Collapses the selected SKUs into one string, so receivers see the same shape as
     * trackCartAddItem.
     */
    @JvmStatic
    fun trackCartAddSkus(productId: String?, productName: String?, selectedSkus: List<ProductSkuAttributeMapBean>) {
        trackCartAddItem(productId, productName, AnalyticsProperties.joinSkuAttributes(selectedSkus))
    }

    /**
     * Shares the event name "Cart_Checkout" with trackCartItemsCheckout, but builds per-product
     * properties instead of a property map built from a list of cart items.
     */
    @JvmStatic
    fun trackCartCheckout(productId: String?, productName: String?, productSkuAttributes: String?) {
        dispatchEvent(
            "Cart_Checkout",
            AnalyticsProperties.buildProductProperties(
                anonymousId = anonymousIdProvider(),
                uid = uidProvider(),
                time = AnalyticsClock.formatCurrentTime(),
                productId = productId,
                productName = productName,
                skuName = productSkuAttributes
            )
        )
    }

    /**
     * Uses the same event name as trackCartCheckout, so both reach the "umeng" route.
     */
    @JvmStatic
    fun trackCartItemsCheckout(items: List<CartItemBean>) {
        dispatchEvent(
            "Cart_Checkout",
            AnalyticsProperties.buildCartCheckoutProperties(
                anonymousId = anonymousIdProvider(),
                uid = uidProvider(),
                time = AnalyticsClock.formatCurrentTime(),
                items = items
            )
        )
    }

    /**
     * 结算页浏览事件。
     */
    @JvmStatic
    fun trackCheckoutView(properties: Map<String, Any?>) {
        dispatchEvent("Checkout_View", properties)
    }

    /**
     * 结算页点击事件。
     */
    @JvmStatic
    fun trackCheckoutClick(properties: Map<String, Any?>) {
        dispatchEvent("Checkout_Click", properties)
    }

    /**
     * 订单提交事件。
     */
    @JvmStatic
    fun trackOrderSubmit(properties: Map<String, Any?>) {
        dispatchEvent("Order_Submit", properties)
    }

    /**
     * TAB 点击事件。
     */
    @JvmStatic
    fun trackTabClick(properties: Map<String, Any?>) {
        dispatchEvent("Tab_Click", properties)
    }

    /**
     * 分享事件（reward_share）。
     */
    @JvmStatic
    fun trackRewardShare(properties: Map<String, Any?>) {
        dispatchEvent("reward_share", properties)
    }

    /**
     * 页面浏览事件（Senior_value_view）。
     */
    @JvmStatic
    fun trackSeniorValueView(properties: Map<String, Any?>) {
        dispatchEvent("Senior_value_view", properties)
    }

    /**
     * 详情分享事件。
     */
    @JvmStatic
    fun trackDetailShare(properties: Map<String, Any?>) {
        dispatchEvent("detail_share", properties)
    }

    /**
     * 课程试听事件。
     */
    @JvmStatic
    fun trackCourseAudition(properties: Map<String, Any?>) {
        dispatchEvent("Course_audition", properties)
    }

    /**
     * Banner 跳转点击埋点（banner_click）。
     *
     * @param navId          跳转对象主键。
     * @param navTitle       跳转对象名称。
     * @param callAtLocation 位置。
     * @param pageName       页面。
     */
    @JvmStatic
    fun trackBannerClick(
        navId: String?,
        navTitle: String?,
        callAtLocation: String,
        pageName: String
    ) {
        dispatchEvent("banner_click", AnalyticsProperties.buildJumpProperties(
            navId, navTitle, callAtLocation, pageName
        ))
    }

    /**
     * 中部广告跳转点击埋点（mid_AD_click）。
     *
     * @param navId          跳转对象主键。
     * @param navTitle       跳转对象名称。
     * @param callAtLocation 位置。
     * @param pageName       页面。
     */
    @JvmStatic
    fun trackMidAdClick(
        navId: String?,
        navTitle: String?,
        callAtLocation: String,
        pageName: String
    ) {
        dispatchEvent("mid_AD_click", AnalyticsProperties.buildJumpProperties(
            navId, navTitle, callAtLocation, pageName
        ))
    }

    /**
     * 导航入口点击埋点（navbar_click）。
     *
     * @param navId          导航主键。
     * @param callAtLocation 位置。
     * @param pageName       页面名称。
     */
    @JvmStatic
    fun trackNavEntryClick(
        navId: String?,
        callAtLocation: String,
        pageName: String
    ) {
        dispatchEvent("navbar_click", AnalyticsProperties.buildCallProperties(
            navId, callAtLocation, pageName
        ))
    }

    @JvmStatic
    @JvmOverloads
    fun trackLiveView(
        liveNumber: String,
        liveName: String?,
        startTime: String = AnalyticsClock.formatCurrentTime()
    ) {
        dispatchEvent(
            "live_view",
            AnalyticsProperties.buildLiveRoomProperties(liveNumber, liveName, startTime)
        )
    }

    /**
     * Sends a literal map without the anonymous id, uid or time properties that the other Cart_
     * and App_ events carry.
     */
    @JvmStatic
    fun trackYanxueProductDetailOpen(uuid: String, title: String) {
        dispatchEvent(
            "YanXueProductDetailOpen",
            mapOf("uuid" to uuid, "title" to title)
        )
    }

    /**
     * Routing entries are kept, so a routed event reaches the test tracker only if its id is
     * listed for that event.
     */
    fun setTrackerForTest(testTracker: AnalyticsTracker) {
        trackers.clear()
        addTracker(testTracker)
    }

    /**
     * Captures fixed values in place of the AppCache lookups until clearForTest restores them.
     */
    fun setUserPropertiesForTest(
        anonymousId: String? = "",
        uid: String? = ""
    ) {
        anonymousIdProvider = { anonymousId }
        uidProvider = { uid }
    }

    /**
     * Empties the routing table as well as the trackers. Until reregisterDefaultEvents runs, every
     * event goes to all enabled trackers.
     */
    fun clearForTest() {
        trackers.clear()
        trackerIdsByEvent.clear()
        appLaunchSent = false
        anonymousIdProvider = { AppCache.getInstance().anonymousId }
        uidProvider = { AppCache.getInstance().unionUuid }
    }

    /**
     * Lets tests rebuild the default routing after clearForTest without adding any trackers.
     */
    fun reregisterDefaultEvents() {
        registerDefaultEventTrackers()
    }

    // 已配置的事件只发给指定 id 的 tracker，其余事件发给所有启用的 tracker
    private fun dispatchEvent(eventName: String, properties: Map<String, Any?>) {
        // A null result means the event has no route, which is different from a route with an
        // empty set of ids.
        val targetIds = trackerIdsByEvent[eventName]
        val targetTrackers = if (targetIds != null) {
            // Routed delivery ignores isEnabled. For example, "reward_share" reaches the tracker
            // with id "qt" even if that tracker is disabled, while an unlisted name such as "Foo"
            // reaches only the enabled trackers.
            trackers.filter { it.id in targetIds }
        } else {
            trackers.filter { it.isEnabled() }
        }
        // Every target receives the same properties map instance.
        targetTrackers.forEach { it.track(eventName, properties) }
    }

    private fun registerDefaultEventTrackers() {
        // Each list maps its names to one set of tracker ids. A later setEventTrackers call for
        // the same name replaces the earlier set.
        listOf(
            "App_Launch",
            "Cart_Add",
            "Cart_Checkout",
            "YanXueProductDetailOpen"
        ).forEach { setEventTrackers(it, "umeng") }
        listOf(
            "Search_submit",
            "Senior_value_view",
            "Course_audition",
            "detail_share",
            "live_view"
        ).forEach { setEventTrackers(it, "qt", "server") }
        setEventTrackers("reward_share", "qt")
        listOf(
            "app_login",
            "cart_add",
            "settle_order",
            "banner_click",
            "mid_AD_click",
            "navbar_click"
        ).forEach {
            setEventTrackers(it, "qt")
        }
        // Includes "Error_View", the event name emitted by trackErrorView further down.
        listOf(
            "Tab_Click",
            "Btn_Click",
            "FirstPage_View",
            "Banner_Click",
            "BannerPage_View",
            "BannerPage_Click",
            "Error_View",
            "CourseContent_Click",
            "CourseDetail_View",
            "CourseDetail_Click",
            "Checkout_View",
            "Checkout_Click",
            "Order_Submit"
        ).forEach { setEventTrackers(it, "sensors") }
    }

    /**
     * 错误页浏览埋点。
     */
    @JvmStatic
    fun trackErrorView(properties: Map<String, Any?>) {
        // Routed only to the tracker with id "sensors".
        dispatchEvent("Error_View", properties)
    }
}
