package com.melrevex.fxvip.analytics

/**
 * How the user signed in; code is the login_type value of the app_login event.
 */
enum class AppLoginType(val code: String) {
    PASSWORD("password"),
    QUICK("sms_code"),
    ONE_KEY("one_key"),
    WX("wechat")
}
