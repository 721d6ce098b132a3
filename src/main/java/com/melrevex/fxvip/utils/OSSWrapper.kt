/*
 * Uploads local files, mostly images, to Alibaba Cloud OSS through one shared OSSClient and builds
 * their URLs. Bucket and host come from the STS token endpoint: initBucket fills them at
 * construction from a cached StsTokenBean or an async request, the credential provider refreshes
 * them whenever the SDK asks for a token, and fetchBucket refreshes them at the start of a batch
 * when bucket is still empty. Batch uploads combine one bucket observable with one synchronous
 * upload observable per file. They then drop the first slot, so callers get object keys in input
 * order, with null for each failed file.
 */
package com.melrevex.fxvip.utils

import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.ImageUtils
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.http.Api
import com.melrevex.common.security.Md5Security
import com.melrevex.fxvip.api.ApiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.StsTokenBean
import java.io.File
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OSSWrapper private constructor() {

    /**
     * Stays null until a token response with a non-empty bucket arrives, and is set to an empty
     * string when the async request in initBucket fails.
     */
    private var bucket: String? = null
    /**
     * Used as the URL prefix in getObjectUrl and always updated together with bucket.
     */
    private var host: String? = null
    val client: OSSClient

    init {
        // Runs before client is built, so a cached bucket can be ready for the first request; the
        // network branch completes later on the main thread.
        initBucket()
        val credentialProvider =
            object : OSSFederationCredentialProvider() {
                // The SDK calls this when it needs credentials. It blocks the calling thread on
                // the token request and updates bucket and host as a side effect. It returns null
                // when the response has no bucket, and single() throws unless exactly one item is
                // emitted.
                override fun getFederationToken(): OSSFederationToken? {
                    return Api.getService(ApiService::class.java)
                        .stsToken
                        .map {
                            run {
                                var result: OSSFederationToken? = null
                                if (!it.data?.bucket.isNullOrEmpty()) {
                                    bucket = it.data?.bucket
                                    host = it.data?.host
                                    result =
                                        OSSFederationToken(
                                            it.data!!.accessKeyId,
                                            it.data!!.accessKeySecret,
                                            it.data!!.securityToken,
                                            it.data!!.expiration,
                                        )
                                }
                                result
                            }
                        }.toBlocking()
                        .single()
                }
            }
        // Timeouts are 15 s for connect and socket, with at most 5 requests in flight and up to 2
        // retries per failed request.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        client =
            OSSClient(BaseApplication.getAppContext(), AppConstant.ossEndpoint, credentialProvider, conf)
    }

    private fun toStringList(os: Array<Any?>) =
        ArrayList<String?>().apply { os.forEach { add(it as? String) } }

    private fun notifyProgress(
        function: ((completeSize: Int, totalSize: Int) -> Unit)?,
        completeSize: Ref.IntRef,
        i: Int,
    ) {
        // Pre-increments, so counts start at 1: with 3 files the calls are (1,3), (2,3), (3,3).
        function?.invoke(++completeSize.element, i)
    }

    // The first element is the bucket lookup result and is skipped
    private fun toStringListSkipFirst(os: Array<Any?>) =
        ArrayList<String?>().apply {
            // Non-String entries, such as the null key from a failed upload, become null; an array
            // holding only the bucket slot gives an empty list.
            if (os.size > 1) {
                os.asList().subList(1, os.size).forEach { add(it as? String) }
            }
        }

    /**
     * Uploads synchronously on the calling thread and returns the object key on success. Any
     * client or service error is logged and yields null.
     */
    private fun uploadFile(
        filePath: String,
        compress: Boolean,
    ): String? {
        val objectKey: String = generateObjectKey(filePath)
        val put =
            if (compress) {
                // Decodes the file, downsamples it with sample size 2 and uploads the re-encoded
                // bytes instead of the file itself.
                PutObjectRequest(
                    bucket,
                    objectKey,
                    ImageUtils.bitmap2Bytes(ImageUtils.compressBySampleSize(ImageUtils.getBitmap(filePath), 2)),
                )
            } else {
                PutObjectRequest(
                    bucket,
                    objectKey,
                    filePath,
                )
            }

        try {
            val putResult = client.putObject(put)
            Log.d("PutObject", "UploadSuccess")
            Log.d("ETag", putResult.eTag)
            Log.d("RequestId", putResult.requestId)
            return objectKey
        } catch (e: ClientException) {
            e.printStackTrace()
        } catch (e: ServiceException) {
            Log.e("RequestId", e.requestId)
            Log.e("ErrorCode", e.errorCode)
            Log.e("HostId", e.hostId)
            Log.e("RawMessage", e.rawMessage)
        }
        return null
    }

    /**
     * The key is imageDirectory, then the 14-digit yyyyMMddHHmmss time, then the last 4 characters
     * of the path's MD5, then "." and the detected image type.
     */
    private fun generateObjectKey(s: String): String {
        return "$imageDirectory${
            StringBuilder(TimeUtil.getCurrentTime("yyyyMMddHHmmss"))
                .append(Md5Security.md5(s).let { it.substring(it.length - 4) })
        }.${ImageUtils.getImageType(s).value}"
    }

    /**
     * retry(2) resubscribes up to two more times on error. A usable response is persisted under
     * bucketKey. The emitted value is the bucket field, which keeps its old value, possibly null,
     * when the response has no bucket.
     */
    private fun fetchBucket(): Observable<String> =
        Api
            .getService(ApiService::class.java)
            .stsToken
            .retry(2)
            .flatMap { r ->
                run {
                    r?.data?.let { data ->
                        if (!TextUtils.isEmpty(data.bucket)) {
                            bucket = data.bucket
                            host = data.host
                            KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.persistance, bucketKey, r.data)
                        }
                    }
                    Observable.just(bucket)
                }
            }

    private fun initBucket() {
        if (TextUtils.isEmpty(bucket).not()) return

        // Inside run, bucket and host refer to the cached StsTokenBean, hence this@OSSWrapper for
        // the fields. The cache is used only if both values are non-empty and isOutDate is false.
        KVDataPersistenceUtils.readObject(KVDataPersistenceUtils.persistance, bucketKey, StsTokenBean::class.java)?.run {
            if (TextUtils.isEmpty(bucket).not() && TextUtils.isEmpty(host).not() && !isOutDate) {
                this@OSSWrapper.bucket = this.bucket
                this@OSSWrapper.host = this.host
                return
            }
        }

        // When not logged in, bucket stays null, so the first batch upload falls back to
        // fetchBucket.
        if (MyUtils.isLoggedIn()) {
            Api
                .getService(ApiService::class.java)
                .stsToken
                .subscribeOn(Schedulers.io())
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.data?.let { data ->
                        if (!TextUtils.isEmpty(data.bucket)) {
                            bucket = data.bucket
                            host = data.host
                            KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.persistance, bucketKey, it.data)
                        }
                    }
                }, {
                    // Empty strings still count as missing for isNullOrEmpty, so a later batch
                    // retries fetchBucket.
                    bucket = ""
                    host = ""
                })
        }
    }

    fun getObjectUrl(name: String): String {
        // A null host yields the bare object key.
        return (host ?: "") + name
    }

    fun uploadFiles(localFiles: List<String>): Observable<List<String?>> {
        val list = ArrayList<Observable<*>>()

        // Slot 0 ensures a bucket exists. When bucket is already set, an empty-string placeholder
        // fills the slot so the file results still start at index 1.
        list.add(
            if (bucket.isNullOrEmpty()) {
                fetchBucket()
            } else {
                Observable.just("")
            },
        )
        // uploadFile reads bucket inside map when each source is subscribed, not when this list is
        // built.
        localFiles.forEach {
            list.add(
                Observable
                    .just(
                        it,
                    ).map { s -> uploadFile(s, false) }
                    .doOnCompleted {},
            )
        }

        // Each upload runs synchronously on the subscribing thread. An empty input emits an empty list.
        return Observable.combineLatest(list) { os -> toStringListSkipFirst(os) }
    }

    fun uploadFileAsync(
        localFile: String,
        callback: OSSProgressCallback<PutObjectRequest>?,
        calldone: OSSCompletedCallback<PutObjectRequest, PutObjectResult>?,
    ): OSSAsyncTask<*>? {
        val file = File(localFile)
        // Returns null without touching the client when the path does not exist.
        if (!file.exists()) {
            return null
        }
        val put =
            PutObjectRequest(
                bucket,
                generateObjectKey(localFile),
                localFile,
            ).apply {
                // Asks the SDK to verify the upload with a CRC64 checksum.
                setCRC64(OSSRequest.CRC64Config.YES)
                callback?.let { progressCallback = it }
            }
        OSSLog.logDebug(" asyncPutObject ")
        // Returns the task at once; calldone later receives either the result or the error.
        return client.asyncPutObject(put, calldone)
    }

    fun uploadFilesWithProgress(
        localFiles: List<String>,
        function: ((completeSize: Int, totalSize: Int) -> Unit)?,
    ): Observable<List<String?>> {
        val list = ArrayList<Observable<*>>()
        val size = localFiles.size
        // A single counter shared by all per-file observables; Ref.IntRef lets the lambdas mutate
        // it.
        val completeSize = Ref.IntRef()

        list.add(
            if (bucket.isNullOrEmpty()) {
                fetchBucket()
            } else {
                Observable.just("")
            },
        )
        // Progress fires after each single-file observable completes, whether its upload returned
        // a key or null.
        localFiles.forEach {
            list.add(
                Observable
                    .just(
                        it,
                    ).map { s -> uploadFile(s, false) }
                    .doOnCompleted { notifyProgress(function, completeSize, size) },
            )
        }

        return Observable.combineLatest(list) { os -> toStringListSkipFirst(os) }
    }

    companion object {
        /**
         * Built eagerly with the companion, so initBucket runs the first time the companion is
         * accessed.
         */
        @JvmStatic
        val instance = OSSWrapper()
        /**
         * Prefix for every generated object key.
         */
        private const val imageDirectory: String = "fxwljy/image/"
        /**
         * Persistence key under which the last usable token response is cached.
         */
        private const val bucketKey: String = "keyOssBucket"
    }
}
