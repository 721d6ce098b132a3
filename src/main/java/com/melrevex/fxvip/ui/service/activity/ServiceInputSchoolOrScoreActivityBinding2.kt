package com.melrevex.fxvip.ui.service.activity

import android.view.LayoutInflater
import com.melrevex.fxvip.databinding.ActivityServiceInputSchoolOrScoreBinding

// 视图绑定 lambda：ActivityServiceInputSchoolOrScoreBinding.inflate(inflater)
private val ServiceInputSchoolOrScoreActivityBinding2 = { inflater: LayoutInflater ->
    ActivityServiceInputSchoolOrScoreBinding.inflate(inflater)
}
