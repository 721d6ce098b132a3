/*
 * Upload progress callback: each call updates the loading message with the current and total
 * counts, so 2 and 5 give 当前进度 2/5.
 */
package com.melrevex.fxvip.ui.service.activity

// 图片上传进度回调：回显上传进度 lambda
/**
 * 图片上传过程中调用，用于向用户展示当前上传进度。
 */
private class ServiceInputSchoolOrScoreActivityUploadImages1(
    private val activity: ServiceInputSchoolOrScoreActivity
) : Function2<Int, Int, Unit> {

    /**
     * 展示上传进度文案。
     */
    private fun setupUploadProgress(current: Int, total: Int) {
        activity.showLoading("当前进度 $current/$total")
    }

    override fun invoke(p1: Int, p2: Int) {
        setupUploadProgress(p1, p2)
    }
}
