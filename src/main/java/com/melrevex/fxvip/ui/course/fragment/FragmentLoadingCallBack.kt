/*
 * Bridges RxSubscriber loading events to the fragment: showLoading opens its loading indicator
 * with an empty message, and hideLoading calls stopLoading.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.common.baserx.RxSubscriber

/**
 * 将加载状态转发给 Fragment 显示或隐藏加载框的回调实现。
 */
class FragmentLoadingCallBack(private val fragment: SingleCourseDetailFragment) : RxSubscriber.LoadingCallBack {
    override fun hideLoading() {
        fragment.stopLoading()
    }

    override fun showLoading() {
        fragment.showLoading("")
    }
}
