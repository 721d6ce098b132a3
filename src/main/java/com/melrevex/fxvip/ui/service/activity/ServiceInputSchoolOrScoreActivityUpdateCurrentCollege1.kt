package com.melrevex.fxvip.ui.service.activity

import android.view.View
import com.melrevex.fxvip.databinding.ItemServiceUploadInfoDetailBinding

// 当前院校内容绑定 lambda
private val ServiceInputSchoolOrScoreActivityUpdateCurrentCollege1 = { it: View ->
    ItemServiceUploadInfoDetailBinding.bind(
        it
    )
}
