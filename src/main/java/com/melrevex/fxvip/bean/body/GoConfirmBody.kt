package com.melrevex.fxvip.bean.body

import com.google.gson.annotations.SerializedName

/**
 * What a web page sends to open the checkout: the course and whether real-name info is needed.
 */
data class GoConfirmBody(
    @SerializedName("courseId")
    val courseId: String? = null,
    @SerializedName("needRealName")
    val needRealName: Boolean? = null,
)
