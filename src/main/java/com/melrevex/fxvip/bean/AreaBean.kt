/*
 * A region node read from JSON that nests child regions of its own type in sub, so a whole area
 * tree parses in one pass and can be passed around as a Parcelable.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.melrevex.fxvip.bean.local.ListSelectedHelper
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaBean(
    @SerializedName("level")
    val level: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("sub")
    var sub: List<AreaBean>?
): ListSelectedHelper(), Parcelable
