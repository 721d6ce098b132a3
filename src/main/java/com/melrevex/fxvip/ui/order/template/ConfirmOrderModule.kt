/*
 * Models the order confirmation screen as a list of sections, with one sealed, parcelable state
 * record per section kind. Each variant returns its own fixed TemplateModuleType, and key() turns
 * that kind into a string identifier. Only the product variant widens that identifier with its
 * position and product key, so several product sections can sit side by side. Because every
 * variant is @Parcelize, any section can be written to a Parcel.
 */
package com.melrevex.fxvip.ui.order.template

import android.os.Parcelable
import androidx.annotation.StringRes
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.ModifyAddressResponse
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.bean.local.order.OrderProductInfoUIBean
import com.melrevex.fxvip.bean.local.product.ProductDetailKeyAttributeInBundleUIBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.bean.product.ProductNameWithUserRightsBean
import kotlinx.parcelize.Parcelize

/**
 * 确认订单页面每个 section 的状态模型。
 */
sealed interface ConfirmOrderModule : Parcelable {

    val type: TemplateModuleType

    /**
     * The default key is just the section kind's value, so two instances of the same variant share
     * one key unless the variant overrides it.
     */
    fun key(): String = type.value

    /**
     * Fallback section for a kind that no other variant covers; it keeps the raw type string and
     * payload exactly as given, and both may be null.
     */
    @Parcelize
    data class UnknownModule(
        val rawType: String? = null,
        val payload: String? = null
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.UNKNOWN
    }

    @Parcelize
    data class VirtualTipModule(
        @param:StringRes val tipRes: Int
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.VIRTUAL_TIP
    }

    /**
     * Each show flag is stored apart from the data it governs and defaults to false, so filled-in
     * values and visibility can disagree.
     */
    @Parcelize
    data class StudentInfoModule(
        val studentName: String? = null,
        val studentIdCard: String? = null,
        val showRealNameSection: Boolean = false,
        val province: String? = null,
        val year: String? = null,
        val score: String? = null,
        val showGaokaoSection: Boolean = false,
        val subjects: List<String> = emptyList(),
        val showSubjectSection: Boolean = false,
        val showSkuTip: Boolean = false,
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.STUDENT_INFO_GROUP
    }

    @Parcelize
    data class ProductInfoModule(
        val productInfo: OrderProductInfoUIBean?,
        val checkoutPrice: ProductPriceUIBean? = null,
        val productCount: Int = 1,
        val showPart: Boolean,
        val productIndex: Int = 0,
        val productKey: String? = null,
        val shippingCost: Long? = null,
        val locationNotSupport: Boolean = false,
        val summary: String? = null,
        val distributionSummary: String? = null,
        val keyAttributesSummary: String? = null,
        var bundledNormalInfo: List<ProductDetailKeyAttributeInBundleUIBean>? = null,
        val bundledRights: List<ProductNameWithUserRightsBean?>? = null
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.PRODUCT_INFO

        /**
         * With productIndex 2 and productKey "sku1" the key is type.value followed by ":2:sku1". A
         * null productKey leaves an empty last segment, as in ":0:".
         */
        override fun key(): String = "${type.value}:$productIndex:${productKey.orEmpty()}"
    }

    @Parcelize
    data class UserRightsModule(
        val summary: String? = null,
        val showPart: Boolean = false,
        val distributionSummary: String? = null,
        val keyAttributesSummary: String? = null,
        var bundledNormalInfo: List<ProductDetailKeyAttributeInBundleUIBean>? = null,
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.USER_RIGHTS
    }

    @Parcelize
    data class StudentConnectionModule(
        val studentName: String? = null,
        val contact: String? = null
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.STUDENT_CONNECTION
    }

    @Parcelize
    data class AddressModule(
        val address: ModifyAddressResponse?,
        val editable: Boolean = true
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.ADDRESS
    }

    /**
     * Every price field is held as given. None of them, concession included, is computed from the
     * others here.
     */
    @Parcelize
    data class ProductAmountModule(
        val priceNeedPay: Int,
        val originalPrice: Int,
        val couponConcession: Int,
        val otherConcession: Int,
        val concession: Int,
        val productAmount: Int = 0,
        val upgradeCourseName: String? = null,
        val upgradeOrderNumber: String? = null,
        val upgradeDeductionPrice: Int? = null,
        val showUpgrade: Boolean = false,
        val couponInfo: CheckOrderBean.DetailBean.CouponInfoBean? = null,
        val shippingCost: Long? = null,
        val canChangeCoupon: Boolean = true,
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.PRODUCT_AMOUNT
    }

    @Parcelize
    data class PayTypeModule(
        val payTypes: List<PayTypeBean> = emptyList(),
        val selectedIndex: Int = 0,
        val legacyMode: Boolean = false,
        val showAll: Boolean = false,
        val visible: Boolean = true
    ) : ConfirmOrderModule {
        override val type: TemplateModuleType
            get() = TemplateModuleType.PAY_TYPE

        /**
         * getOrNull returns null instead of throwing when selectedIndex is negative or past the
         * end, which includes the default empty payTypes list.
         */
        val selectedPayType: PayTypeBean?
            get() = payTypes.getOrNull(selectedIndex)
    }
}
