package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

/**
 * 招生计划信息列使用的空回调。
 */
internal val enrollmentPlanInfoColumnCallback: (String) -> Unit = {}
