/*
 * Closes the fragment's host activity when invoked; requireActivity throws if the fragment is not
 * attached.
 */
package com.melrevex.fxvip.ui.course.fragment

/**
 * 提供关闭当前页面的回调。
 */
class FinishActivityAction(private val fragment: SingleCourseDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
