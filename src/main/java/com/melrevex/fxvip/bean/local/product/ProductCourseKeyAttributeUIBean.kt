/*
 * Holds one attribute row for a product course: its type is one of four fixed kinds, with a label,
 * a value and optional link, detail and dialog text.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
data class ProductCourseKeyAttributeUIBean(
    val type: AttributeType,
    var keyName: String,
    var value: @WriteWith<NullableAnyParceler> Any? = null,
    var url: String? = null,
    var detail: String? = null,
    var dialogTitle: String? = null,
    var dialogDetail: String? = null,
) : Parcelable, java.io.Serializable {

    @Parcelize
    sealed class AttributeType : Parcelable, java.io.Serializable

    @Parcelize
    object Distribution : AttributeType()

    @Parcelize
    object Protection : AttributeType()

    @Parcelize
    object NormalText : AttributeType()

    @Parcelize
    object UnKownd : AttributeType()
}
