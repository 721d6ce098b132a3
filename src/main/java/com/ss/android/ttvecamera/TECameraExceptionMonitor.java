package com.ss.android.ttvecamera;

import java.lang.ref.WeakReference;

public class TECameraExceptionMonitor {

    /**
     * Held weakly, so registering a monitor does not keep it alive. Once it is collected, reports
     * are dropped.
     */
    private static WeakReference<IExceptionMonitor> monitorRef;

    public interface IExceptionMonitor {
        void handleException(Throwable e);
    }

    public static void setExceptionMonitor(IExceptionMonitor monitor) {
        // Null clears the monitor.
        monitorRef = monitor == null ? null : new WeakReference<>(monitor);
    }

    /**
     * Does nothing when no monitor is set.
     */
    public static void reportException(Throwable e) {
        // Read the reference once so a concurrent reset cannot slip in between the check and the get
        WeakReference<IExceptionMonitor> ref = monitorRef;
        IExceptionMonitor monitor = ref == null ? null : ref.get();
        if (monitor != null) {
            monitor.handleException(e);
        }
    }
}
