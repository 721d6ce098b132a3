/*
 * Wraps the is_real flag, which stays null when JSON omits it.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

data class RealResponse(
    @SerializedName("is_real") val isReal: Boolean?
)
