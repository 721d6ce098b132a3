/*
 * Upload failure callback: it ends the loading state, then shows the given message, or 上传失败 when
 * the message is null.
 */
package com.melrevex.fxvip.ui.service.activity

// 图片上传失败回调：提示图片上传失败 lambda
/**
 * 图片上传失败时调用，用于提示失败原因。
 */
private class ServiceInputSchoolOrScoreActivityUploadImages3(
    private val activity: ServiceInputSchoolOrScoreActivity
) : Function1<String?, Unit> {

    /**
     * 展示上传失败原因并关闭加载状态。
     */
    private fun setupUploadError(message: String?) {
        this.activity.stopLoading()
        this.activity.showToast(message ?: "上传失败")
    }

    override fun invoke(p1: String?) {
        setupUploadError(p1)
    }
}
