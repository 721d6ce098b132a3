package com.melrevex.fxvip.ui.course.adapter

import android.content.Context
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity

/**
 * A null or unknown courseType falls back to COURSE. A commodity whose typeId is null or unmatched
 * becomes PRODUCT.
 */
fun resolveDetailType(courseType: String?, typeId: Int?): DetailType = when {
    courseType == CourseType.Course.value -> DetailType.COURSE
    courseType == CourseType.Commodity.value -> when (typeId) {
        ProductDetailBean.ProductType.Goods.typeInt -> DetailType.GOODS
        ProductDetailBean.ProductType.Combination.typeInt -> DetailType.BUNDLE
        else -> DetailType.PRODUCT
    }
    else -> DetailType.COURSE
}

/**
 * Tour takes precedence over combination, and a null flag counts as false. The combination screen
 * does not receive detailType.
 */
fun openCourseDetail(context: Context, isCombination: Boolean?, isTour: Boolean?, detailType: DetailType, uuid: String, salesLink: String? = null) {
    when {
        isTour == true -> TourProductDetailActivity.launchWithSalesLink(
            context,
            uuid,
            detailType,
            salesLink = salesLink
        )
        isCombination == true -> CombinationCourseDetailActivity.startWithSalesLink(
            context,
            uuid,
            salesLink = salesLink
        )
        else -> CourseDetailActivityNew.startWithTourPrivilege(
            context,
            uuid,
            detailType,
            false,
            salesLink = salesLink
        )
    }
}
