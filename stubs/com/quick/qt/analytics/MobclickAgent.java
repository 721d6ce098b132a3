// Plain stand-in for QuickTracking's MobclickAgent (com.quick.qt.analytics): its page collection
// modes, which the tracking stand-in takes and acts on in no way.
package com.quick.qt.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }
}
