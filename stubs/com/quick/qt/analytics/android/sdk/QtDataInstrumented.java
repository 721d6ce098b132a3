// Plain stand-in for QuickTracking's QtDataInstrumented (com.quick.qt.analytics.android.sdk): the
// mark its build plugin leaves on click handlers it has instrumented.
package com.quick.qt.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface QtDataInstrumented {
}
