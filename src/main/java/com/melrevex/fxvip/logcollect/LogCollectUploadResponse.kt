/*
 * Holds the upload reply parsed by Gson; success is false unless the server sends true.
 */
package com.melrevex.fxvip.logcollect

import com.google.gson.annotations.SerializedName

data class LogCollectUploadResponse(
    @SerializedName("success")
    val success: Boolean = false
)
