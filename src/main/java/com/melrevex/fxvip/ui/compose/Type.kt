package com.melrevex.fxvip.ui.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.melrevex.fxvip.R

// HarmonyOS Sans SC（数字字体）
val sansNumberFontFamily = FontFamily(
    Font(R.font.harmonyos_sans_sc_number_regular, FontWeight.Normal),
    Font(R.font.harmonyos_sans_sc_number_medium, FontWeight.Medium),
    Font(R.font.harmonyos_sans_sc_number_bold, FontWeight.Bold)
)

// 图标字体
val iconFontFamily = FontFamily(
    Font(R.font.iconfont)
)
