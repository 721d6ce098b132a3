/*
 * Maps four order-related beans onto one OrderProductInfoUIBean for display. Each build function
 * pulls its bean's fields, flattens SKU names into one string and hands everything to
 * createProductInfo. createProductInfo chooses the image and subtitle, groups user rights by tag,
 * and then fills either protection or extraInfo. buildFromOrder and buildFromOrderDetail first
 * pass the validity through resolveValidTypeOrTeacher. Only the checkout mapping passes showPrice
 * = false.
 */
package com.melrevex.fxvip.ui.order.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.melrevex.fxvip.app.CoursePlayType
import com.melrevex.fxvip.app.UserRightsType
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderProductInfoUIBean
import com.melrevex.fxvip.bean.product.ProductUserRightsBean

/**
 * SKU 逻辑适配器
 * 业务逻辑：处理 SKU 信息的转换逻辑
 * UI模块：列表展示的 SKU 文案
 */
@StabilityInferred(parameters = 1)
object OrderSkuUtils {

    /**
     * 确定最终使用的有效期或讲师信息
     */
    private fun resolveValidTypeOrTeacher(vt: String?, cpt: String?, teachers: String?): String? {
        // A blank validity is treated as missing, so the lecturer fallback also applies when it is
        // only spaces.
        val validType = vt?.takeIf { it.isNotBlank() }
        // The fallback applies only to audio courses with non-empty teachers, so vt " ", cpt Audio
        // and teachers "A" give "主讲人：A". In every other case the validity is returned as it is,
        // and may be null.
        return if (validType.isNullOrEmpty() && cpt == CoursePlayType.Audio.value && !teachers.isNullOrEmpty()) {
            "主讲人：$teachers"
        } else {
            validType
        }
    }

    /**
     * 从 CheckOrderBean.DetailBean 映射转换
     */
    fun buildFromCheckOrderDetail(detail: CheckOrderBean.DetailBean): OrderProductInfoUIBean {
        // Used only to supply the tour background image.
        val goods = detail.yanxueGoods

        // skuNames joins each SKU's names with spaces and then joins the SKUs with "; ", so [[A,
        // B], [C]] gives "A B; C". An empty result stays null, so the subtitle can fall back.
        // tourSubtitle is never null here: name A and date range B give "A(B)", and with no tour
        // it is "".
        return createProductInfo(
            isLikeProduct = detail.showLikeGoods(),
            name = detail.name,
            image = detail.app_img,
            validType = detail.getValidType(),
            isTour = detail.isTourProduct(),
            bgImage = goods?.backgroundImageURL,
            tourSubtitle = (detail.yanxueTour?.name ?: "") + (detail.yanxueTour?.dateRange?.let { "($it)" } ?: ""),
            skuYear = detail.sku_year,
            skuProvince = detail.sku_province,
            skuNames = detail.skuList?.filterNotNull()?.filter { !it.names.isNullOrEmpty() }?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { it.names?.joinToString(" ") }?.joinToString("; "),
            userRights = detail.userRights,
            showPrice = false,
            quantity = detail.quantity,
        )
    }

    /**
     * 从 OrderBean 映射转换
     */
    fun buildFromOrder(order: OrderBean): OrderProductInfoUIBean {
        // Validity with the audio lecturer fallback applied, reused for both the subtitle and
        // extraInfo.
        val finalValidType = resolveValidTypeOrTeacher(
            vt = order.getValidType(),
            cpt = order.coursePlayType,
            teachers = order.teachers
        )

        // suppressExtraInfo is true, so this mapping never sets extraInfo. userRights are
        // pre-filtered to the normal tag, so distribution rights never reach the grouping step.
        return createProductInfo(
            isLikeProduct = order.isGoodsOrder(),
            name = order.name ?: "",
            image = order.appImg,
            validType = finalValidType,
            isTour = order.isTourProduct,
            bgImage = order.tourOrderInfo?.backgroundImageUrl,
            tourSubtitle = order.tourOrderInfo?.tourInfo,
            skuYear = order.skuYear,
            skuProvince = order.skuProvince,
            skuNames = order.skuList?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
                ?.joinToString(" "),
            suppressExtraInfo = true,
            showPrice = true,
            quantity = order.quantity,
            userRights = order.userRights?.filter { it?.tag == UserRightsType.TYPE_NORMAL.code }
        )
    }

    /**
     * 从 OrderDetailBean.OrderDetailSubProductBean 映射转换
     */
    fun buildFromOrderDetailSubProduct(
        bean: OrderDetailBean.OrderDetailSubProductBean,
        parentId: Int
    ): OrderProductInfoUIBean {
        // Tour status comes from whether tourOrderInfo is present, not from a flag on the bean.
        val isTour = bean.tourOrderInfo != null

        // isLikeProduct is fixed to true for every sub-product.
        return createProductInfo(
            isLikeProduct = true, 
            name = bean.name,
            image = bean.appImg,
            validType = bean.getValidType(),
            isTour = isTour,
            bgImage = bean.tourOrderInfo?.backgroundImageUrl,
            tourSubtitle = bean.tourOrderInfo?.tourInfo,
            skuYear = bean.skuYear,
            skuProvince = bean.skuProvince,
            skuNames = bean.skuList?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
                ?.joinToString(" "),
            showPrice = true,
            quantity = bean.quantity ?: 1, // 数量缺失时默认为 1
            userRights = bean.userRights?.filter { it?.tag == UserRightsType.TYPE_NORMAL.code }
        )
    }

    /**
     * 从 OrderDetailBean 映射转换
     */
    fun buildFromOrderDetail(detail: OrderDetailBean): OrderProductInfoUIBean {
        // Same as buildFromOrder except that extraInfo is not suppressed, so the validity can
        // still appear beside the SKU subtitle.
        val finalValidType = resolveValidTypeOrTeacher(
            vt = detail.getValidType(),
            cpt = detail.coursePlayType,
            teachers = detail.teachers
        )

        return createProductInfo(
            isLikeProduct = detail.showLikeGoods,
            name = detail.name ?: "",
            image = detail.appImg,
            validType = finalValidType,
            isTour = detail.isTourProduct(),
            bgImage = detail.tourOrderInfo?.backgroundImageUrl,
            tourSubtitle = detail.tourOrderInfo?.tourInfo,
            skuYear = detail.skuYear,
            skuProvince = detail.skuProvince,
            skuNames = detail.skuList?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
                ?.joinToString(" "),
            showPrice = true,
            quantity = detail.quantity,
            userRights = detail.userRights?.filter { it?.tag == UserRightsType.TYPE_NORMAL.code }
        )
    }

    /**
     * 组装商品展示信息
     */
    fun createProductInfo(
        isLikeProduct: Boolean,
        name: String?,
        image: String?,
        validType: String?,
        isTour: Boolean,
        bgImage: String? = null,
        tourSubtitle: String? = null,
        skuYear: String? = null,
        skuProvince: String? = null,
        skuNames: String? = null,
        suppressExtraInfo: Boolean = false,
        userRights: List<ProductUserRightsBean?>? = null,
        showPrice: Boolean = true,
        quantity: Int
    ): OrderProductInfoUIBean {
        // showPrice is set for the order's own products (detail and list) and not for the checkout
        // ones: the bean's inOrder.
        val model = OrderProductInfoUIBean(
            showLikeGoods = isLikeProduct,
            title = name ?: "",
            inOrder = showPrice
        )

        // Tour products skip the year and province subtitle and the validity subtitle entirely.
        if (isTour) {
            // 研学商品：优先使用背景图，副标题优先使用行程信息
            model.image = bgImage.takeIf { !it.isNullOrEmpty() } ?: image
            // Only a null tourSubtitle falls back to skuNames. An empty string is kept as it is.
            model.subTitle = tourSubtitle ?: skuNames
        } else {
            model.image = image

            // 副标题依次取：SKU 名称、届别+省份、有效期
            model.subTitle = if (!skuNames.isNullOrEmpty()) {
                // First priority for the subtitle: the SKU names.
                skuNames
            } else if (!skuYear.isNullOrEmpty() && !skuProvince.isNullOrEmpty()) {
                "${skuYear}届 $skuProvince"
            } else {
                // Last fallback for the subtitle. For example, skuNames null, skuYear "26" and
                // skuProvince "X" give "26届 X". With skuProvince also null, the validity is used
                // instead.
                validType
            }
        }

        // 按权益类型分组
        val normalRightsList = mutableListOf<String>()
        // Names of distribution-tagged rights are collected only to decide the branch below; they
        // are never displayed.
        val teacherRightsList = mutableListOf<String>()

        // Null entries, null names and tags other than normal and distribution are skipped.
        userRights?.filterNotNull()?.forEach { rights ->
            when (rights.tag) {
                UserRightsType.TYPE_NORMAL.code -> rights.name?.let { normalRightsList.add(it) }
                UserRightsType.TYPE_DISTRIBUTION.code -> rights.name?.let { teacherRightsList.add(it) }
            }
        }

        // Any right, of either kind, switches to this branch. With only distribution rights,
        // protection becomes "" and extraInfo stays unset.
        if (normalRightsList.isNotEmpty() || teacherRightsList.isNotEmpty()) {
            // 有权益时只展示普通权益
            model.protection = normalRightsList.joinToString("｜")
        } else {
            // 无权益时，非研学商品在副标题不同于有效期且未被抑制时展示有效期
            val displaySubTitle = model.subTitle
            // Skipped when the subtitle already fell back to the validity, because the two are
            // then equal. For example, subtitle "A B" and validType "1年" give extraInfo "1年".
            if (!isTour && displaySubTitle != validType && !suppressExtraInfo) {
                model.extraInfo = validType
            }
        }

        // Quantity is copied unchanged; the callers supply any default.
        model.quantity = quantity

        return model
    }
}
