package com.melrevex.common.commonutils

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS socket factory and trust manager that OkHttp clients are built with.
 */
object HttpsUtils {

    class SSLParams(
        @JvmField val sSLSocketFactory: SSLSocketFactory,
        @JvmField val trustManager: X509TrustManager
    )

    /**
     * Trusts what the system trusts.
     */
    @JvmStatic
    fun getSslSocketFactory(): SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        return SSLParams(sslContext.socketFactory, trustManager)
    }
}
