package com.melrevex.fxvip.ui.service.activity

import android.view.View
import com.melrevex.fxvip.databinding.ItemServiceUploadInfoDetailBinding

// 当前专业内容绑定 lambda
private val ServiceInputSchoolOrScoreActivityUpdateMajor1 = { it: View ->
    ItemServiceUploadInfoDetailBinding.bind(
        it
    )
}
