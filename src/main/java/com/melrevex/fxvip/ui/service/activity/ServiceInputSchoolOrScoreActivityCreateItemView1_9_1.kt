package com.melrevex.fxvip.ui.service.activity

import android.text.SpannableStringBuilder

/**
 * 构建选择提示文案。
 */
private class ServiceInputSchoolOrScoreActivityCreateItemView1_9_1(
    private val params: ServiceInputSchoolOrScoreActivity.ViewParams
) : Function1<SpannableStringBuilder, Unit> {

    /**
     * 追加“请选择”加表单项标题的提示。
     */
    private fun appendSelectHint(builder: SpannableStringBuilder) {
        // Appends to what the builder already holds; e.g. title 录取学校 gives 请选择录取学校.
        builder.append("请选择${params.title}")
    }

    override fun invoke(it: SpannableStringBuilder) {
        appendSelectHint(it)
    }
}
