package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.product.ProductDetailBean
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The business side of a product or course detail (what the buttons and checks need, not what is
 * shown): its ids, ownership, reserve and SKU state, product type (pType, see
 * ProductDetailBean.ProductType), source (courseType, a CourseType value), stock and cart rules.
 */
@Parcelize
data class ProductCourseBusinessBean(
    val uuid: String,
    val isReal: Boolean? = null,
    val isReserve: Boolean? = null,
    val hasSku: Boolean? = null,
    val isOwned: Boolean? = null,
    val pType: Int? = null,
    val courseType: String? = null,
    val number: String? = null,
    val stockType: Int? = null,
    val deducted: Int? = null,
    val packageType: Int? = null,
    val canAddCart: Boolean? = null,
    val buyNumMin: Int? = null,
    val buyNumMax: Int? = null,
    val isSeniorCourseBrand: Boolean? = null,
) : Parcelable, Serializable {

    val isGoods: Boolean
        get() = pType == ProductDetailBean.ProductType.Goods.typeInt

    val isBundle: Boolean
        get() = pType == ProductDetailBean.ProductType.Combination.typeInt

    val isFixedBundle: Boolean
        get() = isBundle && packageType == ProductDetailBean.BundleType.Fixed.typeInt
}
