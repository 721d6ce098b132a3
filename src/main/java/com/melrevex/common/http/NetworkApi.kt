/*
 * Builds Retrofit service proxies whose OkHttp clients get their headers, base URL and converter
 * from an IApiProvider, which setProvider must install first. Each createService call assembles a
 * fresh OkHttpClient with 60-second timeouts, a header interceptor, the cache-rewriting
 * interceptor, a Chucker interceptor and body-level logging. It then wraps that client in a
 * Retrofit instance with RxJava call adapters. Every client shares one disk Cache, held in the
 * companion object and created lazily under a class lock.
 */
package com.melrevex.common.http

import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.HttpsUtils
import com.melrevex.common.utils.ChuckerUtils
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

class NetworkApi {

    private val timeoutMillis = 60_000L
    /**
     * The header interceptor reads this field on every request rather than capturing it at build
     * time. A later setProvider therefore changes headers for clients already built, while their
     * base URL and converter stay as they were at creation.
     */
    private lateinit var mProvider: IApiProvider

    companion object {
        @JvmStatic
        val instance: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }

        private var sharedCache: Cache? = null
    }

    fun <T> createService(serviceClass: Class<T>): T {
        // Precondition: createService throws until setProvider has been called at least once.
        if (!this::mProvider.isInitialized) {
            throw Exception("NetworkApi未初始化")
        }
        val loggingInterceptor = LoggerInterceptor("OkGo").apply {
            setLevel(LoggerInterceptor.Level.BODY)
            setLogLevel(Level.INFO)
        }
        // 100 MiB, that is 104,857,600 bytes. It matters only on the first call, since later calls
        // reuse sharedCache.
        val cacheSize = 100 * 1024 * 1024L
        val cacheDirectory = File(BaseApplication.getAppContext().cacheDir, "cache")
        // Locking on the class object means two threads calling createService at once still open
        // the cache directory with a single Cache instance.
        val cache = synchronized(NetworkApi::class.java) {
            sharedCache ?: Cache(cacheDirectory, cacheSize).also { sharedCache = it }
        }

        // 添加请求头的拦截器
        val headerInterceptor = Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            mProvider.addHeaders(serviceClass, requestBuilder)
            chain.proceed(requestBuilder.build())
        }
        val sslParams = HttpsUtils.getSslSocketFactory()
        // This one instance is added both as an application and as a network interceptor. It
        // rewrites requests before the cache lookup, and rewrites network responses before OkHttp
        // stores them in the cache.
        val cacheInterceptor = RewriteCacheControlInterceptor()
        val builder = OkHttpClient.Builder()

            .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(cacheInterceptor)
            // 拦截器-网络请求查看
            .addInterceptor(
                ChuckerUtils.createInterceptor(
                    BaseApplication.getAppContext()
                )
            )
            // 设置缓存拦截器
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(loggingInterceptor)
            // 设置证书
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            // 设置缓存
            .cache(cache)

        // Each service gets a new client, and with it a new connection pool; only the Cache is
        // shared.
        val client = builder.build()

        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(mProvider))
            // Services that return rx.Observable (those reached through Api)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(mProvider.getBaseUrl(serviceClass))
            .build()
            .create(serviceClass)
    }

    fun setProvider(provider: IApiProvider) {
        this.mProvider = provider
    }
}
