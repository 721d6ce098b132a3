package com.melrevex.fxvip.api

import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.LoginNewBean
import com.melrevex.fxvip.bean.body.CodeNewBody
import com.melrevex.fxvip.bean.body.MobilePwdBody
import com.melrevex.fxvip.bean.body.ResetPwdBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Coroutine endpoints of the account server (base URL: apiBaseUrl + "auth/v1/"). Each login
 * answers with the access token in LoginNewBean; the account summary is fetched with it afterwards.
 */
interface AuthServiceKT {

    /**
     * 发送短信验证码
     */
    @POST("sms/code")
    suspend fun sendSmsCode(@Body body: CodeNewBody): BaseBean<Any?>

    /**
     * 手机号 + 验证码登录
     */
    @POST("login/sms")
    suspend fun loginWithSms(@Body body: ResetPwdBody): BaseBean<LoginNewBean>

    /**
     * 手机号 + 密码登录
     */
    @POST("login/password")
    suspend fun loginWithPassword(@Body body: MobilePwdBody): BaseBean<LoginNewBean>

    /**
     * 手机号 + 验证码注册并登录：mobile_info 中带手机号和验证码，另带密码
     */
    @POST("user/register")
    suspend fun register(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseBean<LoginNewBean>

    /**
     * 第三方账号（uid）登录
     */
    @POST("login/social")
    suspend fun socialUidLogin(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseBean<LoginNewBean>

    /**
     * 第三方账号绑定手机号，绑定后即登录
     */
    @POST("social/bind_mobile")
    suspend fun bindSocialMobile(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseBean<LoginNewBean>

    /**
     * 重置密码：mobile_info 中带手机号、验证码和新密码
     */
    @POST("password/reset")
    suspend fun resetPassword(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseBean<LoginNewBean>
}
