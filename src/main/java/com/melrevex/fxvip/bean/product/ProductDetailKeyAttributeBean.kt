/*
 * Holds one key attribute of a product detail: an id, a name, an integer input_type code and an
 * untyped value that NullableAnyParceler writes to a Parcel. isTextAttribute compares the code
 * with the InputType values, so any code except 2 and 4, including unknown ones, counts as
 * displayable text.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.local.product.NullableAnyParceler
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * 产品详情的关键属性（attributes 字段）
 */
@Parcelize
data class ProductDetailKeyAttributeBean(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("name") val name: String,
    // input_type 所有支持的类型枚举
    @SerializedName("input_type") val inputType: Int,
    @SerializedName("value") val value: @WriteWith<NullableAnyParceler>() Any? = null
) : Parcelable, Serializable {
    /**
     * 判断该字段是否可以显示到 UI 中：时间区间和文件类型不展示
     */
    val isTextAttribute: Boolean
        get() = inputType != InputType.TIME_RANGE.value && inputType != InputType.FILE.value

    /**
     * input_type 的取值
     */
    enum class InputType(val value: Int) {
        RADIO(0),
        TEXT(1),
        FILE(2),
        REGION(3),
        TIME_RANGE(4),
        RADIO_PROVINCE(5);

        companion object {
            fun fromValue(value: Int): InputType? {
                // A linear search over all entries, so any code outside 0 to 5 returns null; for
                // example, fromValue(7) gives null and fromValue(4) gives TIME_RANGE.
                return values().find { it.value == value }
            }
        }
    }
}
