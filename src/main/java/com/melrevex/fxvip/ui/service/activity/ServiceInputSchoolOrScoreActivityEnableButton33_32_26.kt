/*
 * Upload-success callback for the college form: ends loading, shows a toast, stores the returned
 * addresses, then submits college info.
 */
package com.melrevex.fxvip.ui.service.activity

// 图片上传成功回调 lambda
/**
 * 图片上传成功后调用，保存图片地址并提交信息。
 */
private class ServiceInputSchoolOrScoreActivityEnableButton33_32_26(
    private val activity: ServiceInputSchoolOrScoreActivity,
    private val other: ServiceInputSchoolOrScoreActivity
) : Function1<List<String>, Unit> {

    /**
     * 用上传后的图片地址替换已有列表，随后提交信息。
     */
    private fun setupUploadedList(it: List<String>) {
        activity.stopLoading()
        activity.showToast("上传成功")
        // Clear then addAll replaces the list instead of appending to it, so only the latest
        // upload's addresses remain when submitting.
        ServiceInputSchoolOrScoreActivity.viewModelOf(activity).imageUrls.run {
            clear()
            addAll(it)
        }
        ServiceInputSchoolOrScoreActivity.viewModelOf(other).submitCollegeInfo()
    }

    override fun invoke(it: List<String>) {
        setupUploadedList(it)
    }
}
