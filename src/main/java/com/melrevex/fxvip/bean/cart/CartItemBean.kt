/*
 * Holds one cart line as the server sends it, and it can be passed between Android components as a
 * Parcelable or a Serializable. Read-only properties derive display text, SKU identifiers and
 * stock state from the raw fields. Each status check builds on normalizedStatus, so a raw status
 * is compared only after trimming and upper-casing. copyForUiState makes a fresh item that keeps
 * the identity and SKU data but takes new selection and quantity, and can take prices from another
 * item.
 */
package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.melrevex.fxvip.bean.PromotionPriceInfoBean
import com.melrevex.fxvip.bean.product.BundleDetailSkuBean
import com.melrevex.fxvip.bean.product.BundleProductSkuBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.product.ProductDetailSkuBean
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

@Parcelize
open class CartItemBean(
    @com.google.gson.annotations.SerializedName("uuid") @JvmField var id: String? = null,
    @com.google.gson.annotations.SerializedName("product_id") @JvmField var productId: String? = null,
    @com.google.gson.annotations.SerializedName("name") @JvmField var productName: String? = null,
    @com.google.gson.annotations.SerializedName("number") @JvmField var number: String? = null,
    @com.google.gson.annotations.SerializedName("status") @JvmField var status: String? = null,
    @com.google.gson.annotations.SerializedName("image") @JvmField var image: List<String>? = null,
    @com.google.gson.annotations.SerializedName("original_price") @JvmField var originalPrice: Int? = null,
    @com.google.gson.annotations.SerializedName("price") @JvmField var price: Int? = null,
    @com.google.gson.annotations.SerializedName("coupon_discount_price") @JvmField var couponDiscountPrice: Int? = null,
    @com.google.gson.annotations.SerializedName("promotion_price_info") @JvmField var promotionPriceInfo: PromotionPriceInfoBean? = null,
    @com.google.gson.annotations.SerializedName("strikethrough_price") @JvmField var strikethroughPrice: String? = null,
    @com.google.gson.annotations.SerializedName("discount_amount")
    @JsonAdapter(FinalPriceIntAdapter::class)
    @JvmField var discountAmount: Int? = null,
    @com.google.gson.annotations.SerializedName("final_price")
    @JsonAdapter(FinalPriceIntAdapter::class)
    @JvmField var finalPrice: Int? = null,
    @com.google.gson.annotations.SerializedName("quantity") @JvmField var quantity: Int? = null,
    @com.google.gson.annotations.SerializedName("sku") @JvmField var sku: List<SkuSummaryBean?>? = null,
    @com.google.gson.annotations.SerializedName("sku_detail") @JvmField var skuDetail: List<SkuDetailBean?>? = null,
    @com.google.gson.annotations.SerializedName("sku_columns") @JvmField var skuColumns: List<ProductDetailSkuBean?>? = null,
    @SerializedName("bundle_sku_columns") @JvmField var bundleSkuColumns: List<BundleDetailSkuBean?>? = null,
    @com.google.gson.annotations.SerializedName("bundle_type") @JvmField var bundleType: Int? = null,
    @com.google.gson.annotations.SerializedName("bundle") @JvmField var bundle: List<BundleProductSkuBean?>? = null,
    @SerializedName("coupons_available_user") @JvmField var couponList: List<CouponInfoBean>? = null,
    @SerializedName("user_rights") @JvmField var userRights: MutableList<BenefitInfoBean>? = null,
    @SerializedName("ptype") @JvmField var ptype: Int? = null,
    @SerializedName("is_selected") @Transient
    @JvmField var isSelected: Boolean = false,
    @SerializedName("has_other_sku_in_stock") @JvmField var hasOtherSkuInStock: Boolean = false,
    @SerializedName("buy_num_min") @JvmField var buyNumMin: Int? = null,
    @SerializedName("buy_num_max") @JvmField var buyNumMax: Int? = null
) : Parcelable, Serializable {

    // Returns the first image entry that is neither null nor blank, so a list such as ["",
    // "x.png"] gives "x.png". It is null when the list is missing or has no usable entry.
    val productImage: String?
        get() = image?.firstOrNull { !it.isNullOrBlank() }

    // Joins the uuids of the non-null SKU entries with commas and drops null uuids. For example,
    // uuids "a" and "b" give "a,b". The result is an empty string when sku is null.
    val skuId: String
        get() = sku?.mapNotNull { it?.uuid }?.joinToString(",") ?: ""

    // Takes the first non-blank productId among the SKU details, or an empty string when there is
    // none.
    val skuProductId: String
        get() = skuDetail?.mapNotNull { it?.productId }?.firstOrNull { it.isNotBlank() }.orEmpty()

    // Sum of the SKU origin prices, or null when none is known
    val originPrice: Int?
        get() = skuDetail?.mapNotNull { it?.originPrice }?.takeIf { it.isNotEmpty() }?.sum()

    // Within one detail the options are joined with spaces, and details whose text is blank are
    // dropped. The remaining details are joined with a full-width semicolon. For example, options
    // ["Red","L"] and ["Blue"] give "Red L；Blue".
    val selectedSkuName: String
        get() = skuDetail
            .orEmpty()
            .filterNotNull()
            .mapNotNull { detail ->
                detail.options
                    .orEmpty()
                    .joinToString(" ")
                    .takeIf { it.isNotBlank() }
            }
            .joinToString(separator = "；")

    // Gives an empty list instead of null, so callers can iterate without a null check.
    val benefitList: List<BenefitInfoBean>
        get() = userRights.orEmpty()

    // Trims and upper-cases the status with Locale.ROOT, so " normal " matches "NORMAL" whatever
    // the device locale is. A null status becomes an empty string.
    val normalizedStatus: String
        get() = status?.trim()?.uppercase(Locale.ROOT).orEmpty()

    // This is false for a null, empty or whitespace-only status.
    val hasExplicitStatus: Boolean
        get() = normalizedStatus.isNotBlank()

    val isNormalStatus: Boolean
        get() = normalizedStatus == "NORMAL"

    val isLowStocksStatus: Boolean
        get() = normalizedStatus == "LOW_STOCKS"

    val isDropStatus: Boolean
        get() = normalizedStatus == "DROP"

    val isSoldOutStatus: Boolean
        get() = normalizedStatus in CartItemBeanKt.CART_ITEM_STATUS_SOLD_OUT_VALUES

    val isLoseStatus: Boolean
        get() = normalizedStatus in CartItemBeanKt.CART_ITEM_STATUS_LOSE_VALUES

    // LOW_STOCKS counts as unavailable here, alongside sold-out, lost and dropped.
    val hasExplicitUnavailableStatus: Boolean
        get() = isLowStocksStatus || isSoldOutStatus || isLoseStatus || isDropStatus

    // Only a NORMAL status allows checkout selection, so LOW_STOCKS and a missing status both
    // return false.
    val canCheckoutSelect: Boolean
        get() = isNormalStatus

    val hasSelectableSkuOptions: Boolean
        get() {
            // Any product type other than Combination is judged only on its own skuColumns.
            if (ptype != ProductDetailBean.ProductType.Combination.typeInt) {
                return CartItemBeanKt.hasSkuOptionSet(skuColumns)
            }
            // For a fixed bundle, at least one SKU across all bundle products must have both a
            // non-blank uuid and a non-blank code.
            if (bundleType == ProductDetailBean.BundleType.Fixed.typeInt) {
                return bundle
                    .orEmpty()
                    .filterNotNull()
                    .flatMap { it.skuList.orEmpty() }
                    .any { !it.uuid.isNullOrBlank() && !it.code.isNullOrBlank() }
            }
            // Any other bundle type is selectable when any bundle column group has an option set.
            return bundleSkuColumns
                .orEmpty()
                .filterNotNull()
                .any { CartItemBeanKt.hasSkuOptionSet(it.skuColumns) }
        }

    // Uses the item id when present, otherwise builds a key from product and SKU data plus the index
    fun manageSelectionKey(index: Int): String {
        // A non-blank id is used as it is. Without one, the key joins the parts with underscores,
        // and the index keeps otherwise identical lines apart. For example, "p1", "s1", code "c1",
        // name "Tee", options "Red" and index 2 give "p1_s1_c1_Tee_Red_2".
        return id?.takeIf { it.isNotBlank() } ?: listOf(
            productId.orEmpty(),
            skuId,
            skuDetail.orEmpty().filterNotNull().mapNotNull { it.code }.joinToString(","),
            productName.orEmpty(),
            selectedSkuName,
            index.toString()
        ).joinToString("_")
    }

    // Copies the item with new selection and quantity; price fields are taken from priceSource when given
    fun copyForUiState(
        isSelected: Boolean = this.isSelected,
        quantity: Int? = this.quantity,
        priceSource: CartItemBean? = null,
    ): CartItemBean {
        // originalPrice, promotionPriceInfo and strikethroughPrice fall back to this item's values
        // when priceSource or its field is null. discountAmount and finalPrice come only from
        // priceSource, so they are null when no source is given. The lists are passed by
        // reference, so the copy and the original share them.
        return CartItemBean(
            id = id,
            productId = productId,
            productName = productName,
            number = number,
            status = status,
            image = image,
            originalPrice = priceSource?.originalPrice ?: originalPrice,
            price = price,
            couponDiscountPrice = couponDiscountPrice,
            promotionPriceInfo = priceSource?.promotionPriceInfo ?: promotionPriceInfo,
            strikethroughPrice = priceSource?.strikethroughPrice ?: strikethroughPrice,
            discountAmount = priceSource?.discountAmount,
            finalPrice = priceSource?.finalPrice,
            quantity = quantity,
            sku = sku,
            skuDetail = skuDetail,
            skuColumns = skuColumns,
            bundleSkuColumns = bundleSkuColumns,
            bundleType = bundleType,
            bundle = bundle,
            couponList = couponList,
            userRights = userRights,
            ptype = ptype,
            isSelected = isSelected,
            hasOtherSkuInStock = hasOtherSkuInStock,
            buyNumMin = buyNumMin,
            buyNumMax = buyNumMax
        )
    }

}
