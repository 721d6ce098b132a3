/*
 * Pairs a redirect type with a string argument from JSON keys tp and args, and can be parcelled or
 * Java-serialized.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
open class RedirectBean @JvmOverloads constructor(
    // 类型
    @SerializedName("tp") var tp: Int? = null,
    // 存参
    @SerializedName("args") var args: String? = null
) : Parcelable, Serializable {
    companion object {
        /**
         * Static for Java callers, and both values are required here.
         */
        @JvmStatic
        fun generate(tp: Int, args: String) = RedirectBean(tp, args)
    }
}
