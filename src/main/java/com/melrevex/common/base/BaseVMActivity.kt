/*
 * Supplies a base activity that binds an RxManager, applies a white status bar style and registers
 * itself with AppManager on create. Loading dialogs and toasts go through shared helpers, and
 * dialog failures are only printed. A flag set in onConfigurationChanged decides in onDestroy
 * whether the activity is taken out of AppManager.
 */
package com.melrevex.common.base

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.R
import com.melrevex.common.baseapp.AppManager
import com.melrevex.common.baserx.RxManager
import com.melrevex.common.baserx.RxManagerUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.common.utils.SystemUiUtils

/**
 * activity基类
 */
abstract class BaseVMActivity : AppCompatActivity() {

    /**
     * 加载对话框是否可取消
     **/
    protected open val isCancelable = true
    var rxManager: RxManager? = null

    protected var lightStatusBar = true // 状态栏样式参数，onCreate 中传给 SystemUiUtils

    /**
     * Reset to false in every onCreate, so each created instance starts unflagged.
     */
    private var isConfigurationChanged = false

    /**
     * 判断是否当前顶层 activity
     *
     * @param context
     */
    fun isTopActivity(context: Context?): Boolean {
        // getRunningTasks(1) asks only for the top task, and any null along the chain makes the
        // result false.
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val cn = am?.getRunningTasks(1)?.firstOrNull()?.topActivity ?: return false
        // Compares the top activity's class name with the class of the passed context, so any
        // instance of the same class counts as top.
        return cn.className == context?.javaClass?.name
    }

    open fun showToastRes(@StringRes res: Int) {
        ToastUtils.showShort(getString(res))
    }

    open fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    /**
     * 弹出对话框
     *
     * @param message 提示
     */
    open fun showLoading(message: String?) {
        try {
            // A null or empty message uses the dialog's default text; otherwise isCancelable
            // decides whether the user can dismiss it.
            if (TextUtils.isEmpty(message)) {
                YtLoadingDialog.showLoading(this)
            } else {
                YtLoadingDialog.showLoading(this, message, isCancelable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭对话框
     */
    open fun stopLoading() {
        try {
            // Takes no activity argument, and any exception is printed rather than thrown.
            YtLoadingDialog.cancelLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.isConfigurationChanged = true
    }

    /**
     * 绑定RxManager
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxManagerUtils.instance.bindRxManager(this)
        // 设置状态栏样式
        SystemUiUtils.getInstance().applyBarStyle(this, R.color.white, isDarkFont = lightStatusBar)
        isConfigurationChanged = false
        AppManager.getInstance().pushActivity(this)
    }

    override fun onDestroy() {
        // The activity stays registered in AppManager only when a configuration change was seen
        // and ActivityUtils.isActivityAlive returns true; otherwise it is removed before super.onDestroy.
        if (!isConfigurationChanged || !ActivityUtils.isActivityAlive(this)) {
            AppManager.getInstance().removeActivity(this)
        }
        super.onDestroy()
    }
}
