/*
 * Holder for seven nullable about-page text fields, none with a default, so each must be passed.
 */
package com.melrevex.fxvip.bean.entity

data class AboutBean(
    val android_app_market: String?,
    val make_comments: String?,
    val policy: String?,
    val user_agreement: String?,
    val version: String?,
    val wechat_public_name: String?,
    val weibo_name: String?
)
