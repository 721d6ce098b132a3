/*
 * Turns event names and properties into server event requests, adding identifiers from AppCache,
 * the QT app key and the login state, and hands them to ServerAnalyticsDispatcher. The dispatcher
 * is set up when the tracker is constructed, and events are sent only when the tracker runs in the
 * main process; in other processes both steps are skipped.
 */
package com.melrevex.fxvip.analytics.server

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.melrevex.fxvip.analytics.AnalyticsTracker
import com.melrevex.fxvip.analytics.qt.QTConfigProvider
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ProgressUtils

class ServerAnalyticsTracker private constructor(context: Context) : AnalyticsTracker {
  override val id: String = "server"
  private val appContext = context.applicationContext
  /**
   * Worked out once at construction, so the process check is not repeated on each track call.
   */
  private val enabled = isMainProcess(context)
  var ready: Boolean = false
  val persistent: Boolean = true

  init {
    if (enabled) ServerAnalyticsDispatcher.init(appContext)
  }

  /**
   * puid and umid come from the cache; ServerAnalyticsQueueStore rejects records that lack both.
   */
  private fun buildRequest(eventName: String, properties: Map<String, Any?>): ServerAnalyticsEventRequest {
    val cache = AppCache.getInstance()
    return ServerAnalyticsEventBuilder.build(
      eventName = eventName,
      properties = properties,
      puid = cache.unionUuid,
      umid = cache.deviceId,
      appKey = QTConfigProvider.getConfig(appContext).appKey,
      productName = AppUtils.getAppName(),
      appVersion = "1.6.6",
      isLogin = MyUtils.isLoggedIn(),
    )
  }

  /**
   * A null process name counts as the main process, so tracking stays on when the name is unknown.
   */
  private fun isMainProcess(context: Context): Boolean {
    val processName = ProgressUtils.getCurrentProcessName()
    return processName == null ||
      processName == context.packageName ||
      processName == "com.melrevex.fxvip"
  }

  override fun track(eventName: String, properties: Map<String, Any?>) {
    // Blank event names are dropped before a request is built.
    if (!enabled || eventName.isBlank()) return
    ServerAnalyticsDispatcher.enqueue(buildRequest(eventName, properties))
  }

  companion object {
    @JvmStatic
    fun create(context: Context): ServerAnalyticsTracker {
      return ServerAnalyticsTracker(context.applicationContext)
    }
  }
}
