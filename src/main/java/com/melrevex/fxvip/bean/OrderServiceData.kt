/*
 * Carries a service's uuid and type as read from JSON.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

data class OrderServiceData(
    @SerializedName("service_uuid")
    val uuid: String? = null,
    @SerializedName("service_type")
    val type: String? = null
) {
    /**
     * Null, empty or whitespace-only text in either field makes this false.
     */
    val isValid: Boolean
        get() = !uuid.isNullOrBlank() && !type.isNullOrBlank()
}
