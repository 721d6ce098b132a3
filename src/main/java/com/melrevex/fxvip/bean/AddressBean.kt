/*
 * Models a paged list of addresses, each ResultsBean entry filled from JSON keys by Gson and
 * passable as Parcelable or Serializable. toFlutterMap turns an entry into a map for Flutter, and
 * fromMap rebuilds one from such a map using the same keys.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

class AddressBean : PageBean<AddressBean.ResultsBean>(), Serializable {
    @Parcelize
    data class ResultsBean(
        @SerializedName(value = "uuid")
        @JvmField
        var uuid: String? = null,
        @SerializedName(value = "name")
        @JvmField
        var name: String? = null,
        @SerializedName(value = "mobile")
        @JvmField
        var mobile: String? = null,
        @SerializedName(value = "province")
        @JvmField
        var province: String? = null,
        @SerializedName(value = "city")
        @JvmField
        var city: String? = null,
        @SerializedName(value = "area")
        @JvmField
        var area: String? = null,
        @SerializedName(value = "location")
        @JvmField
        var location: String? = null,
        @SerializedName(value = "is_default")
        @JvmField
        var isDefaultInt: Int? = null,
    ) : Parcelable, Serializable {

        /**
         * True only when is_default equals 1; null, 0 or any other value give false.
         */
        val isDefault: Boolean
            get() = isDefaultInt == 1

        // 转换为Flutter可用的Map
        fun toFlutterMap(): Map<String, Any> = buildMap {
            // Null fields are left out rather than stored as null, which keeps every value
            // non-null as the Map<String, Any> type requires.
            uuid?.let { put("uuid", it) }
            name?.let { put("name", it) }
            mobile?.let { put("mobile", it) }
            province?.let { put("province", it) }
            city?.let { put("city", it) }
            area?.let { put("area", it) }
            location?.let { put("location", it) }
            isDefaultInt?.let { put("is_default", it) }
        }

        companion object {
            /**
             * Safe casts turn a null map, missing key or wrong type into null; is_default takes
             * any Number, so 1.0 becomes 1.
             */
            fun fromMap(map: Map<String?, Any?>?) = ResultsBean(
                (map?.get("uuid") as? String),
                (map?.get("name") as? String),
                (map?.get("mobile") as? String),
                (map?.get("province") as? String),
                (map?.get("city") as? String),
                (map?.get("area") as? String),
                (map?.get("location") as? String),
                (map?.get("is_default") as? Number)?.toInt()
            )
        }
    }
}
