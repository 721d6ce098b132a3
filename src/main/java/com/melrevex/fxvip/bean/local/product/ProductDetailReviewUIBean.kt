/*
 * Review entry for a product detail page, holding the reviewer name, title, face, images and add
 * time, with Gson mapping addTime from add_time.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.product.ProductEvaluationItemBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
class ProductDetailReviewUIBean(
    var name: String? = null,
    var title: String? = null,
    var face: String? = null,
    var images: List<String>? = null,
    @SerializedName("add_time")
    var addTime: String? = null,
) : Parcelable, Serializable {
    companion object {
        /**
         * Copies the evaluation item field by field: nickname becomes name, content becomes title,
         * and face, images and addTime keep their names.
         */
        fun convertFrom(bean: ProductEvaluationItemBean): ProductDetailReviewUIBean {
            return ProductDetailReviewUIBean(
                name = bean.nickname,
                title = bean.content,
                face = bean.face,
                images = bean.images,
                addTime = bean.addTime,
            )
        }
    }
}
