/*
 * Extension helpers for CourseBean: one turns its image size into a "width:height" ratio string,
 * and the other reports whether a commodity course is a physical or combination product.
 */
package com.melrevex.fxvip.utils.extensions.bean

import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.product.ProductDetailBean

/**
 * 获取[CourseBean]中[imagesInfo]的宽高比，格式为"宽:高"，无效时为"1:1"
 */
val CourseBean.aspectRatio: String
    get() {
        return this.imagesInfo?.let { info ->
            val width = info.width?.takeIf { it > 0 } ?: 1
            // Any null, zero or negative side falls back to 1, so width 16 with a null height
            // gives "16:1".
            val height = info.height?.takeIf { it > 0 } ?: 1
            "${width}:${height}"
        } ?: "1:1"
    }

/**
 * [CourseBean]的[courseType]如果为[CourseType.Commodity]，
 * 表示此为商品成品课，当[CourseBean]的pType为[ProductDetailBean.ProductType.Goods]
 * 或[ProductDetailBean.ProductType.Combination]时，说明此商品课程是实物商品或组合商品。
 *
 * @return 商品是否为实物、组合商品
 */
fun CourseBean.isGoodsOrCombination(): Boolean {
    // A course that is not a commodity returns false without checking pType.
    return if (courseType == CourseType.Commodity.value) {
        getpType() == ProductDetailBean.ProductType.Goods.typeInt ||
            getpType() == ProductDetailBean.ProductType.Combination.typeInt
    } else {
        false
    }
}
