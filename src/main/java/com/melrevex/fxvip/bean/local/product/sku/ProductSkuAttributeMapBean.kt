package com.melrevex.fxvip.bean.local.product.sku

import android.os.Parcelable
import com.melrevex.fxvip.utils.CoursePriceStatus
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Implements both Parcelable and Serializable, so any new field needs a type that both can write.
 * Prices are in fen: a price of 19900 shows as 199.00 yuan.
 */
@Parcelize
data class ProductSkuAttributeMapBean(
    /**
     * 唯一ID
     */
    var uuid: String? = null,
    /**
     * sku code
     */
    var code: String,

    /**
     * sku 属性值 e.g.
     * 1232: 年度课
     * 1233: 巅峰带学/PQ_VIP
     */
    var attributes: Map<String, String>,
    /**
     * 是否还有库存
     * true: 库存充足
     * false: 无库存
     */
    var stock: Boolean,
    /**
     * 是否可见
     * true: 可见
     * false: 不可见
     */
    var isVisible: Boolean,
    /**
     * 课程原价
     * 单位：分
     */
    var strikePrice: Long? = null,
    /**
     * 课程折扣价，如果有原价也要显示原价
     * 单位：分
     */
    var discountPrice: Long? = null,
    /**
     * sku 图片为空时，使用商品主图
     */
    var image: String? = null,
    /**
     * 课程售价
     * 单位：分
     */
    var price: Long? = null,
    /**
     * 价格类型
     * PriceType = 1 原价
     * PriceType = 2 折扣价
     * PriceType = 3 限时折扣价
     * PriceType = 4 预售价
     */
    var priceType: CoursePriceStatus,
    /**
     * 打包售卖关联的其他商品SKU
     */
    var bundleSkuIdentities: List<ProductSkuIdentityBean> = emptyList(),
) : Parcelable, Serializable
