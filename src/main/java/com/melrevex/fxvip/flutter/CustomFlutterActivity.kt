package com.melrevex.fxvip.flutter

import android.os.Bundle
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodChannel

/** The page that FlutterNavigationUtils opens: it shows a Flutter route on the engine cached for it. */
class CustomFlutterActivity : FlutterFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The jump that opened this page is done: the same route may be opened again.
        FlutterNavigationUtils.releaseRouteLock(intent.getStringExtra(FlutterNavigationUtils.EXTRA_ROUTE_LOCK_KEY))
    }

    /** Calls [method] on the Dart side of this page's engine; a page without an engine calls nothing. */
    fun invokeFlutterFunction(method: String, params: Map<String, Any?>) {
        val engine = flutterEngine ?: return
        MethodChannel(engine.dartExecutor.binaryMessenger, FlutterNavigationUtils.CHANNEL_NAME)
            .invokeMethod(method, params, null)
    }
}
