/*
 * Opens ShareCoursePopup for a product or a tour product, and does nothing when the bean is null.
 * A product bean converts itself with toShareBean. A tour bean is mapped field by field: its name
 * becomes the title, its image becomes the background image, and the subtitle is a fixed string
 * resource.
 */
package com.melrevex.fxvip.utils

import android.content.Context
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.ShareBean
import com.melrevex.fxvip.bean.local.product.ProductShareBean
import com.melrevex.fxvip.bean.tour.TourProductDetailBean
import com.melrevex.fxvip.widget.dialog.ShareCoursePopup

/**
 * Description: 社交分享工具类
 */
class SocialShareUtils {
    companion object {
        /**
         * 分享商品
         */
        fun shareProduct(context: Context, bean: ProductShareBean?) {
            if(bean == null) {
                return
            }
            ShareCoursePopup(context, bean.toShareBean()).showPopupWindow()
        }

        fun shareTourProduct(context: Context, bean: TourProductDetailBean?, color: Int) {
            if (bean == null) {
                return
            }
            val shareBean = ShareBean()
            shareBean.setTitle(bean.name)
            shareBean.setTitleUrl("")
            // A null uuid becomes "" before the course details URL is built, and color goes into
            // the URL builder unchanged.
            shareBean.setUrl(WebRouterUtils.getCourseDetailsUrl(bean.uuid ?: "", color))
            shareBean.setSubTitle(context.getString(R.string.share_sub_title))
            shareBean.setImg(bean.backgroundImageURL)
            ShareCoursePopup(context, shareBean).showPopupWindow()
        }
    }
}
