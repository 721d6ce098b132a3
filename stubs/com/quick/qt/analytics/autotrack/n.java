// Plain stand-in for QuickTracking's fragment page callback interface, which the SDK ships under
// the name n (com.quick.qt.analytics.autotrack.n) and the app names so (analytics/qt/QTManager
// wraps the SDK's callbacks in it). The stand-in keeps no such callbacks, so it declares nothing.
package com.quick.qt.analytics.autotrack;

public interface n {
}
