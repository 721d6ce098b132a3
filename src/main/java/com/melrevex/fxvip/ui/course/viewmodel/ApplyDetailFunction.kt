package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.bean.local.product.ProductCourseWrapper

internal class ApplyDetailFunction(
    private val model: SingleCourseDetailViewModel,
) : (ProductCourseWrapper?) -> Unit {
    /**
     * A null wrapper is passed to applyProductWrapper unchanged.
     */
    override fun invoke(wrapper: ProductCourseWrapper?) {
        model.applyProductWrapper(wrapper)
    }
}
