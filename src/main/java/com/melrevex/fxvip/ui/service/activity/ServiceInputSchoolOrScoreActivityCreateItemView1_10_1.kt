package com.melrevex.fxvip.ui.service.activity

import android.content.Intent

// Intent 构建辅助 lambda：返回入参 Intent 本身
private val ServiceInputSchoolOrScoreActivityCreateItemView1_10_1_1 = {
        intent: Intent ->
    intent
}
