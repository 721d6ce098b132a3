/*
 * Binds an admitted major string to a detail row, showing it in the title colour.
 */
package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemServiceUploadInfoDetailBinding
import com.melrevex.fxvip.utils.extensions.getColor

// 当前专业内容刷新 lambda
/**
 * 绑定录取专业名称展示。
 */
private class ServiceInputSchoolOrScoreActivityUpdateMajor2(
    private val major: String
) : Function1<ItemServiceUploadInfoDetailBinding, Unit> {

    /**
     * 更新专业名称展示样式。
     */
    private fun setupAdmittedMajor(binding: ItemServiceUploadInfoDetailBinding) {
        // Colour and text are both set on every call, so a second bind with another major
        // overwrites both.
        binding.tvContent.run {
            setTextColor(getColor(R.color.color_title))
            text = major
        }
    }

    override fun invoke(p1: ItemServiceUploadInfoDetailBinding) {
        setupAdmittedMajor(p1)
    }
}
