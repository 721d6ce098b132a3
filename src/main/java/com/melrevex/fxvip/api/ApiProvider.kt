/*
 * Supplies the HTTP layer with per-service base URLs, request headers, Gson adapters and
 * server-error parsing. Each addHeaders call rebuilds the header map from AppCache and
 * AuthSessionManager and passes it to applyHeaders, which drops the global token when the request
 * already sets one. getHeaders builds the same map with no service class.
 */
package com.melrevex.fxvip.api

import android.text.TextUtils
import android.util.Pair
import com.melrevex.common.baserx.ServerException
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.http.IApiProvider
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.product.CheckProductBody
import com.melrevex.fxvip.bean.product.CheckProductBodyAdapter
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Request

class ApiProvider : IApiProvider {

    companion object {
        const val apiVersion = "1.36"
    }

    private val gson = Gson()

    /**
     * A null service matches both branches below, so the result includes the auth headers and the
     * token; the linked map keeps insertion order when the headers are applied.
     */
    private fun buildHeaders(service: Class<*>? = null): Map<String, String> {
        val headers = linkedMapOf<String, String>()

        val deviceId = AppCache.getInstance().deviceId
        headers["uuid"] = deviceId
        headers["platform"] = "Android"
        headers["Content-Type"] = "application/json"

        if (service == AuthService::class.java ||
            service == AuthServiceKT::class.java ||
            service == null
        ) {
            headers["x-yt-application"] = "vip"
            headers["auth-sys"] = "default"
        }

        // OpenServiceKT matches neither branch, so its requests get only the common headers.
        if (service == null ||
            service == ApiService::class.java ||
            service == ApiServiceKT::class.java ||
            service == TourServiceKT::class.java ||
            service == NonePreFixServiceKT::class.java
        ) {
            headers["token"] = AuthSessionManager.getCurrentToken()
        }

        val channel = AppCache.getInstance().channel
        // TextUtils.isEmpty is true for null, so each !! below runs only on a non-empty value.
        if (!TextUtils.isEmpty(channel)) {
            headers["x-yt-trace-cp"] = ""
            headers["x-yt-trace-lp"] = channel!!
        }

        val anonymousId = AppCache.getInstance().anonymousId
        if (!TextUtils.isEmpty(anonymousId)) {
            headers["x-yt-anonymousid"] = anonymousId!!
            headers["x-yt-sensor-anonymous"] = anonymousId
        }

        val distinctId = AppCache.getInstance().distinctId
        if (!TextUtils.isEmpty(distinctId)) {
            headers["x-yt-sensor-distinct"] = distinctId!!
        }

        val teacherInfo = SalesLinkHeaderTemp.INSTANCE.takePendingLink()
        if (teacherInfo != null) {
            headers["x-yt-teacher-info"] = teacherInfo
        }

        return headers
    }

    override fun parseServerException(response: String): ServerException? {
        try {
            // Any parse failure lands in the catch and yields null, so a malformed body is not
            // reported as a server error.
            val base = gson.fromJson(response, BaseBean::class.java)
            // Normal behaviour when code == 20000
            if (base.code != AppConstant.ApiStatus.code20000) {
                var msg = base.msg

                // Codes 403, 50022, 50015 and 50021 replace the server msg with fixed local text;
                // any other code that is not 20000 keeps base.msg.
                when (base.code) {
                    403 -> msg = "拒绝访问"
                    50022 -> msg =
                        "你的账号在其他设备登录，如非本人操作，密码可能已经泄漏，建议立即修改密码！"
                    50015, 50021 -> msg = "您的登录已过期，请重新登录"
                }

                LogUtils.logDebugMessage("login intercept msg:$msg")

                return ServerException(base.code, msg)
            }
        } catch (e: Exception) {
            LogUtils.logErrorFormat(e, "ApiProvider")
        }

        return null
    }

    /**
     * With apiVersion 1.36, an ApiServiceKT request resolves to baseUrl + "ytky/V1.36/", and
     * TourServiceKT gets that same path; only the auth services and the short-link service differ.
     */
    override fun getBaseUrl(service: Class<*>): String {
        return when {
            service == AuthService::class.java || service == AuthServiceKT::class.java ->
                DevEnvironmentConfig.baseUrl + "auth/v1/"

            service == NonePreFixServiceKT::class.java -> AppConstant.shortLinkBaseUrl

            service == TourServiceKT::class.java -> DevEnvironmentConfig.baseUrl + "ytky/V${apiVersion}/"
            else -> DevEnvironmentConfig.baseUrl + "ytky/V${apiVersion}/"
        }
    }

    // Gson type adapters for request bodies
    override fun getTypeAdapters(): List<Pair<Type, Any>> = listOf(
        Pair(CheckProductBody::class.java, CheckProductBodyAdapter())
    )

    // Headers used for dynamic addition
    override fun addHeaders(service: Class<*>, builder: Request.Builder) {
        applyHeaders(builder, buildHeaders(service))
    }

    fun getHeaders(): Map<String, String> =
        buildHeaders()

    fun applyHeaders(builder: Request.Builder, headers: Map<String, String>) {
        // build() needs the builder's URL to be set already; here it only reads the header names
        // the caller added explicitly.
        val explicitHeaderNames = builder.build().headers.names()

        for ((k, v) in headers) {
            // addHeader appends, so only an existing token is protected from a duplicate; other
            // names may repeat.
            if (ApiGlobalHeaderPolicy.shouldApplyHeader(k, explicitHeaderNames)) {
                builder.addHeader(k, v)
            }
        }
    }
}
