/*
 * Handles the broadcasts built by createLaunchIntent, passing path and params to startFlutterRoute
 * with the receiver's context, so the activity is started with NEW_TASK.
 */
package com.melrevex.fxvip.flutter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** 接收通知点击并跳转到对应 Flutter 页面的广播接收器。 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val path = intent.getStringExtra(EXTRA_PATH)
        // Params that are absent or not a HashMap become null, and a missing path opens nothing.
        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<Any, Any>
        path?.let {
            FlutterNavigationUtils.startFlutterRoute(context, it, params)
        }
    }

    companion object {
        const val EXTRA_PATH = "flutter_path"
        const val EXTRA_PARAMS = "flutter_params"
    }
}
