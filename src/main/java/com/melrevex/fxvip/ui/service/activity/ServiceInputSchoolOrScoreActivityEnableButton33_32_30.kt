/*
 * Upload-success callback for the score form: ends loading, shows a toast, stores the returned
 * addresses, then submits score info.
 */
package com.melrevex.fxvip.ui.service.activity

// 图片上传成功回调 lambda
/**
 * 图片上传成功后调用，保存图片地址并提交信息。
 */
private class ServiceInputSchoolOrScoreActivityEnableButton33_32_30(
    private val activity: ServiceInputSchoolOrScoreActivity,
    private val other: ServiceInputSchoolOrScoreActivity
) : Function1<List<String>, Unit> {

    /**
     * 用上传后的图片地址替换已有列表，随后提交信息。
     */
    private fun setupUploadedList(it: List<String>) {
        this.activity.stopLoading()
        this.activity.showToast("上传成功")
        // Replacing through clear and addAll keeps only this upload's addresses, and an empty
        // result list leaves imageUrls empty.
        ServiceInputSchoolOrScoreActivity.viewModelOf(this.activity).imageUrls.run {
            clear()
            addAll(it)
        }
        ServiceInputSchoolOrScoreActivity.viewModelOf(other).submitScoreInfo()
    }

    override fun invoke(p1: List<String>) {
        setupUploadedList(p1)
    }
}
