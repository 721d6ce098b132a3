/*
 * Binds an admitted college to a detail row by setting its content text to the college's name in
 * the title colour.
 */
package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean
import com.melrevex.fxvip.databinding.ItemServiceUploadInfoDetailBinding
import com.melrevex.fxvip.utils.extensions.getColor

// 当前院校内容刷新 lambda
/**
 * 绑定录取院校名称展示。
 */
private class ServiceInputSchoolOrScoreActivityUpdateCurrentCollege2(private val college: AdmittedCollegeBean) :
    Function1<ItemServiceUploadInfoDetailBinding, Unit> {

    /**
     * 更新院校名称展示样式。
     */
    private fun setupAdmittedCollege(binding: ItemServiceUploadInfoDetailBinding) {
        // Colour and text are both set on every call, so binding a different college overwrites
        // both.
        binding.tvContent.run {
            setTextColor(getColor(R.color.color_title))
            text = college.name
        }
    }

    override fun invoke(p1: ItemServiceUploadInfoDetailBinding) {
        setupAdmittedCollege(p1)
    }
}
