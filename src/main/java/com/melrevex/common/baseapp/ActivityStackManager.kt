/*
 * Tracks every Activity created after register hooks this object into the Application's lifecycle
 * callbacks, and keeps them in creation order until each one is destroyed. The query methods
 * filter that shared list by exact runtime class. The finish helpers act on it directly.
 */
package com.melrevex.common.baseapp

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity 栈管理者
 */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {

    /**
     * Entries are added in creation order by onActivityCreated and are removed only by
     * onActivityDestroyed or finishAll.
     */
    private val activityStack: MutableList<Activity> = mutableListOf()

    /**
     * 给 Application 注册栈管理器
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 栈中是否有 Activity
     */
    fun hasActivities(): Boolean {
        return activityStack.isNotEmpty()
    }

    /**
     * 完成所有 Activity
     */
    fun finishAll() {
        for (activity in activityStack) {
            activity.finish()
        }
        // The list is cleared at once rather than waiting for each onActivityDestroyed, so those
        // later remove calls find nothing to remove.
        activityStack.clear()
    }

    /**
     * 获得 同类的Activity 的数量
     */
    fun countActivities(activityClazz: Class<out Activity>): Int {
        var count = 0
        activityStack.forEach {
            // This is an exact class match, so subclasses of activityClazz are not counted.
            if (it.javaClass == activityClazz) {
                count++
            }
        }
        return count
    }

    /**
     * 同类的Activity 达到某个数量时，关闭其中最早的一个
     *
     * @param count 存在的数量
     * @param activityClazz 同类的 activity 类对象
     */
    fun finishExcessActivities(count: Int, activityClazz: Class<out Activity>) {
        getActivities(activityClazz).let {
            // getActivities keeps creation order, so index 0 is the oldest instance. For example,
            // with count 3 and three live instances, the first one is finished. It stays listed
            // until its onActivityDestroyed runs.
            if (it.size >= count) {
                it.getOrNull(0)?.finish()
            }
        }
    }

    fun getActivities(activityClazz: Class<out Activity>): List<Activity> {
        val activities = mutableListOf<Activity>()
        this.activityStack.forEach {
            if (it.javaClass == activityClazz) {
                activities.add(it)
            }
        }
        return activities
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        this.activityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
