/*
 * Supplies a base fragment whose initView runs once per view, on the first onResume after the view
 * is created, guarded by mIsPrepare. Each created view binds an RxManager, and onDestroyView
 * clears it and rearms initView. Lifecycle and visibility callbacks also go to FragmentTracker,
 * and the loading and toast helpers match those of the activity base.
 */
package com.melrevex.common.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.melrevex.common.baserx.RxManager
import com.melrevex.common.baserx.RxManagerUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.FragmentTracker

abstract class BaseVMFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    var rxManager: RxManager? = null

    private var mIsPrepare = false

    /**
     * 初始化 view
     */
    abstract fun initView()

    open fun showLoading(message: String?) {
        try {
            if (TextUtils.isEmpty(message)) {
                YtLoadingDialog.showLoading(context)
            } else {
                // Unlike the activity base, a dialog shown with a message here is always
                // cancelable.
                YtLoadingDialog.showLoading(context, message, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLongToast(msg: String) {
        ToastUtils.showLong(msg)
    }

    open fun stopLoading() {
        try {
            YtLoadingDialog.cancelLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onDestroyView() {
        mIsPrepare = false
        // When rxManager is null, the clear call is skipped.
        rxManager?.clear()
        super.onDestroyView()
    }

    @QtDataInstrumented
    override fun onResume() {
        super.onResume()
        // Later resumes of the same view, such as returning from another screen, skip initView.
        if (!mIsPrepare) {
            mIsPrepare = true
            // initView runs after super.onResume and before the resume is tracked.
            initView()
        }
        FragmentTracker.trackFragmentResume(this)
    }

    @QtDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    @QtDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens after super.onViewCreated, once for each created view.
        RxManagerUtils.instance.bindRxManager(this)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @QtDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    @QtDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
