package com.melrevex.fxvip.bean.body

/**
 * 解绑实名认证信息参数
 */
data class UnbindRealNameBody(
    val authcode: String
)
