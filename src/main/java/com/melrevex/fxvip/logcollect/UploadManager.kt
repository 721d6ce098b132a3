/*
 * Uploads a collected log as one multipart request. It checks its inputs, fills in device and OS
 * fields, then sends five text parts and the zip file through LogCollectApiClient.service. Any
 * exception is saved with LogCollectStore and logged, and the call then returns false.
 */
package com.melrevex.fxvip.logcollect

import android.os.Build
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.app.AppCache
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object UploadManager {
    private val TEXT_MEDIA_TYPE = "text/plain".toMediaType()
    private val ZIP_MEDIA_TYPE = "application/zip".toMediaType()

    suspend fun uploadLog(content: String, rule: LogCollectRule, zipFile: File): Boolean {
        val ruleId = rule.ruleId.orEmpty().trim()
        // Returns false without any network call when the trimmed rule id or the content is blank,
        // or the zip file does not exist.
        if (ruleId.isBlank() || content.isBlank() || !zipFile.exists()) return false
        // A null or blank device id is sent as "unknown_device".
        val deviceId = AppCache.getInstance().deviceId.orEmpty().ifBlank { "unknown_device" }
        val appVersion = "1.6.6".ifBlank { "unknown" }
        // Falls back to the SDK level when RELEASE is null, giving for example "Android 34".
        val osVersion = "Android ${Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT}"
        return runCatching {
            val service = LogCollectApiClient.service
            val ruleIdBody = ruleId.toRequestBody(TEXT_MEDIA_TYPE)
            val contentBody = content.toRequestBody(TEXT_MEDIA_TYPE)
            val deviceIdBody = deviceId.toRequestBody(TEXT_MEDIA_TYPE)
            val appVersionBody = appVersion.toRequestBody(TEXT_MEDIA_TYPE)
            val osVersionBody = osVersion.toRequestBody(TEXT_MEDIA_TYPE)
            // The zip is sent under the form field "logFile", with its own file name and the zip
            // media type.
            val filePart = MultipartBody.Part.createFormData(
                "logFile",
                zipFile.name,
                zipFile.asRequestBody(ZIP_MEDIA_TYPE)
            )
            val response = service.uploadLog(
                ruleIdBody,
                contentBody,
                deviceIdBody,
                appVersionBody,
                osVersionBody,
                filePart
            )
            // The result is the response's success flag.
            response.success
        }.onFailure {
            LogCollectStore.saveLastError("upload failed: ${it.message}")
            LogUtils.logWarnFormat(
                "[LogCollect] 上传失败 ruleId=%s error=%s",
                ruleId,
                it.message ?: "unknown"
            )
        }.getOrDefault(false)
    }
}
