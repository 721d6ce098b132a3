package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

/**
 * An advertisement of the home pages: its image and where a tap leads (redirectTp and link, as in
 * RedirectBean).
 */
data class HomeAdvertisementBean(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = null,
    @SerializedName("redirect_tp")
    val redirectTp: Int? = null,
    @SerializedName("link")
    val link: String? = null,
)
