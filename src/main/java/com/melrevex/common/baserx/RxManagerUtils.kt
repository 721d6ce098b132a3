/*
 * Provides one lazily created shared instance that gives an Activity or Fragment its own
 * RxManager. That RxManager is cleared when the owner's lifecycle reaches onDestroy.
 */
package com.melrevex.common.baserx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.base.BaseVMFragment

/**
 * Rx统一管理类
 */
class RxManagerUtils private constructor() {
    companion object {
        // 1. 创建一个私有的、懒加载的单例实例
        private val lazyInstance: Lazy<RxManagerUtils> = lazy { RxManagerUtils() }

        // 2. 提供一个公开的 getter 方法来获取这个单例
        @JvmStatic
        val instance: RxManagerUtils
            get() = lazyInstance.value
    }

    fun bindRxManager(activity: BaseVMActivity) {
        val rxManager = RxManager()

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The property is read at destroy time, so this clears whichever RxManager is
                // assigned then, not necessarily the one created above.
                activity.rxManager?.clear()
                super.onDestroy(owner)
            }
        })
        activity.rxManager = rxManager
    }

    fun bindRxManager(fragment: BaseVMFragment) {
        val rxManager = RxManager()
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // fragment.lifecycle is the Fragment's own lifecycle, not the lifecycle of its
                // view.
                fragment.rxManager?.clear()
                super.onDestroy(owner)
            }
        })
        fragment.rxManager = rxManager
    }
}
