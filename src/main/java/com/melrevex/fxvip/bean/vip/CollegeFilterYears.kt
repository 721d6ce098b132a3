package com.melrevex.fxvip.bean.vip

/**
 * 招生计划筛选年份
 */
data class CollegeFilterYears(
    val enrollmentYear: String? = null,
    val years: List<String> = emptyList()
)
