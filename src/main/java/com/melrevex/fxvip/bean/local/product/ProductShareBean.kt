/*
 * Collects what sharing a product needs in one object, as link fields plus poster (pictorial)
 * fields, and can be put in an Intent or Bundle as a Parcelable or Serializable.
 * fromCourseDetailBean fills it from a CourseDetailBean, and toShareBean turns it back into a
 * ShareBean with a nested SharePictorial.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.CourseDetailBean
import com.melrevex.fxvip.bean.ShareBean
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ProductShareBean(
        var title: String? = null,
        var titleUrl: String? = null,
        var url: String? = null,
        var subTitle: String? = null,
        var img: String? = null,
        var name: String? = null,
        var subName: String? = null,
        var price: Int = 0,
        var origin_price: Int = 0,
        var count: Int = 0,
        var imgCover: String? = null,
        var qrCode: String? = null,
        var type: Int = 0
) : Parcelable, Serializable {

    /**
     * The first five fields are copied onto the ShareBean itself and the rest go into a new
     * SharePictorial attached as pictorial, each value assigned as it is, nulls included.
     */
    fun toShareBean(): ShareBean {
        val shareBean = ShareBean()

        shareBean.title = this.title
        shareBean.titleUrl = this.titleUrl
        shareBean.url = this.url
        shareBean.subTitle = this.subTitle
        shareBean.img = this.img

        val pictorial = ShareBean.SharePictorial()
        pictorial.name = this.name
        pictorial.subName = this.subName
        pictorial.price = this.price
        pictorial.origin_price = this.origin_price
        pictorial.count = this.count
        pictorial.imgCover = this.imgCover
        pictorial.qrCode = this.qrCode
        pictorial.type = this.type

        shareBean.pictorial = pictorial

        return shareBean
    }

    companion object {
        @JvmStatic
        fun fromCourseDetailBean(courseDetail: CourseDetailBean?): ProductShareBean? {
            // A null course detail gives a null result, so callers must handle null.
            if (courseDetail == null) return null

            return ProductShareBean(
                    title = if (courseDetail.share_title.isNullOrEmpty()) {
                        courseDetail.name
                    } else {
                        courseDetail.share_title
                    },
                    titleUrl = courseDetail.mstation_url,
                    url = courseDetail.mstation_url,
                    subTitle = courseDetail.share_content,
                    img = courseDetail.share_img,
                    name = courseDetail.name,
                    subName = courseDetail.sub_title,
                    price = courseDetail.price,
                    origin_price = courseDetail.origin_price,
                    count = courseDetail.count,
                    imgCover = courseDetail.img_cover,
                    qrCode = courseDetail.mstation_qrcode,
                    type = 0
            )
        }
    }
}
