package com.melrevex.fxvip.ui.course.utils

import com.melrevex.fxvip.bean.local.product.ProductCourseKeyAttributeUIBean
import com.melrevex.fxvip.bean.product.ProductUserRightsBean

/**
 * 解析后的属性结果
 */
internal data class ParsedAttributeResult(
    val timeRanges: List<ProductCourseKeyAttributeUIBean>,
    val prioritized: Map<String, ProductUserRightsBean>,
    val others: List<ProductUserRightsBean>,
)
