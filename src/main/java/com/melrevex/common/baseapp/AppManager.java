/*
 * Keeps a process-wide stack of activities. Callers push and remove entries, and the stack is used
 * to find the top or previous activity, finish activities by instance, by class or down to a
 * class, finish everything, or restart the app. A single lazily built instance owns the stack, and
 * getInstance creates the stack together with that instance, so the other methods assume
 * getInstance ran first. Nothing here pushes automatically: entries change only through
 * pushActivity, removeActivity and the finish methods.
 */
package com.melrevex.common.baseapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

/**
 * Activity管理类
 */
@Deprecated
public class AppManager {

    private static volatile AppManager instance;
    /**
     * Shared static stack whose last element is treated as the top, most recently pushed activity.
     */
    private static Stack<Activity> activityStack;

    private AppManager() {
    }

    //双重校验锁,获取单一实例
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                    // The stack is built only alongside the first instance, inside the lock, so it
                    // exists before any method that reads it without a null check.
                    activityStack = new Stack<>();
                }
            }
        }
        return instance;
    }

    /**
     * 重启整个APP
     */
    public void restartApplication(Context context, Boolean isDebugMode) {
        try {
            // Activities are finished first. With isDebugMode false the process then exits whether
            // or not the restart call throws, since both the catch and the finally end in
            // System.exit.
            finishAllActivities();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.restartPackage(context.getPackageName());
        } catch (Exception e) {
            if (!isDebugMode) {
                System.exit(0);
            }
        } finally {
            if (!isDebugMode) {
                System.exit(0);
            }
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        try {
            // lastElement throws on an empty stack, and the field may be null; both cases are
            // caught and turned into a null result.
            return activityStack.lastElement();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishTopActivity() {
        // Unlike getTopActivity this has no guard: an empty stack makes lastElement throw, so
        // callers must make sure at least one activity is pushed.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The entry is removed before finish(), so the stack stops reporting it as top
            // straight away.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivityOfClass(Class<?> cls) {
        try {
            // Iterates over an array copy because finishActivity removes from the stack, and
            // removing from the live stack inside a for-each would throw
            // ConcurrentModificationException. Matching is by exact class, so subclasses are not
            // finished.
            for (Activity activity : activityStack.toArray(new Activity[0])) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        int size = activityStack.size();
        // Finishes by index without removing, so the indices stay valid through the loop; the
        // single clear afterwards empties the stack.
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 判断堆栈是否含有该Activity的存在
     */
    public boolean hasActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Compares classes by identity, so an instance of a subclass does not count as the
                // given class.
                if (cls == activity.getClass()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取上一个Activity
     */
    public Activity getPreviousActivity() {
        // Second element from the top. With three activities pushed this is index 1; with one or
        // none the position is negative and null is returned.
        int position = activityStack.size() - 2;
        if (position < 0) {
            return null;
        }
        return activityStack.get(position);
    }

    /**
     * 移除 activity
     */
    public void removeActivity(Activity targetActivity) {
        if (targetActivity != null) {
            activityStack.remove(targetActivity);
        }
    }

    /**
     * 返回退栈
     */
    public void finishActivitiesUntil(Class<?> cls) {
        // Repeatedly finishes the top activity, which finishActivity also removes, until the top's
        // class is exactly cls. If no such class is on the stack, every activity is finished and
        // the stack ends empty.
        while (activityStack.size() != 0 && activityStack.peek().getClass() != cls) {
            finishActivity(activityStack.peek());
        }
    }



}
