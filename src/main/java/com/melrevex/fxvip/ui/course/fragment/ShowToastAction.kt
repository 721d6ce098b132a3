/*
 * Passes the message to the view model's showToast through postValue, which can be called off the
 * main thread.
 */
package com.melrevex.fxvip.ui.course.fragment

/**
 * 将提示消息转发到 ViewModel 的 showToast 的动作类。
 */
class ShowToastAction(private val fragment: SingleCourseDetailFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.viewModel.showToast.postValue(message)
    }
}
