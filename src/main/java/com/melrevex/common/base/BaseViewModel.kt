/*
 * Gives view models shared EventLiveData channels for toasts, closing pages and key/value posts,
 * plus a reference-counted loading dialog. showDialog counts callers under a lock and posts a show
 * event only for the first one. Each DialogLease posts a dismiss event when its release brings the
 * count back to zero.
 */
package com.melrevex.common.base

import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ViewModel 基类，以 EventLiveData 承载通用页面事件。
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * 通用UI事件：加载弹窗、Toast、关闭页面、事件分发。
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }
    val showToast: EventLiveData<String> by lazy { EventLiveData() }
    val finishActivity: EventLiveData<Int> by lazy { EventLiveData() }
    val eventPost: EventLiveData<Pair<String, Any?>> by lazy { EventLiveData() }

    /**
     * 请求加载UI变化（显示dialog，关闭dialog）
     */
    inner class UiLoadingChange {

        // 引用计数：首个请求时显示，全部释放后关闭
        private var pendingCount = 0
        private val lock = Any()

        private val showDialogDelegate: EventLiveData<String> by lazy { EventLiveData() }
        private val dismissDialogDelegate: EventLiveData<Boolean> by lazy { EventLiveData() }

        fun getShowDialog(): EventLiveData<String> = showDialogDelegate
        fun getDismissDialog(): EventLiveData<Boolean> = dismissDialogDelegate

        fun showDialog(message: String = "加载中..."): DialogLease {
            val shouldShow = synchronized(lock) {
                // Example: two overlapping showDialog calls move the count from 0 to 1, which
                // posts a show, then from 1 to 2, which posts nothing.
                pendingCount++
                pendingCount == 1
            }
            if (shouldShow) {
                getShowDialog().postValue(message)
            }
            return DialogLease()
        }

        inner class DialogLease {
            private val released = AtomicBoolean(false)
            fun release() {
                // The atomic flag turns a second release of the same lease into a no-op, so one
                // lease can never decrement the count twice.
                if (!released.compareAndSet(false, true)) return
                val shouldDismiss = synchronized(lock) {
                    pendingCount = (pendingCount - 1).coerceAtLeast(0)
                    pendingCount == 0
                }
                if (shouldDismiss) {
                    getDismissDialog().postValue(false)
                }
            }
        }
    }
}
