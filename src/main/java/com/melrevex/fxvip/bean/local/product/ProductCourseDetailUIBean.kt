/*
 * Holds the display data for a course product detail page and derives display strings from it.
 * Covers are filtered by type, key attributes are joined per type, teacher names and IDs are
 * comma-joined, and the first cover prefers a non-empty preview image.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ProductCourseDetailUIBean(
    var covers: List<ProductCoverUIBean>? = null,
    var title: String? = null,
    var features: List<String>? = null,
    var price: ProductPriceUIBean? = null,
    var teachers: List<ProductTeacherUIBean>? = null,
    var isHasAuditions: Boolean? = null,
    var buttonUI: ProductCourseButtonUIBean? = null,
    var keyAttributes: List<ProductCourseKeyAttributeUIBean>? = null,
    var outlines: ArrayList<BundleOutlineListUIBean>? = null,
    var subTitle: String? = null,
    var reviews: List<ProductDetailReviewUIBean>? = null,
    var reviewCounts: Int? = null,
    var bundledRights: List<ProductBundledRightsUIBean>? = null,
    var bundledNormalInfo: List<ProductDetailKeyAttributeInBundleUIBean>? = null,
    var refundSingle: Boolean = true,
    var previewImage: String? = null,
    var receivableCoupons: List<ReceivableCouponUiModel> = emptyList(),
) : Parcelable, Serializable {
    /**
     * Computed once from the constructor's covers, so reassigning covers later leaves it stale. It
     * is kept out of the parcel and recomputed when the object is rebuilt on unparcelling.
     */
    @IgnoredOnParcel
    val maxRatio: String? = covers?.firstOrNull()?.ratio
    fun getImageCovers(): List<String> = covers?.filter { it.type == ProductCoverUIBean.Type.IMAGE }?.map { it.uri } ?: listOf()
    fun getVideoCovers(): List<String> = covers?.filter { it.type == ProductCoverUIBean.Type.VIDEO }?.map { it.uri } ?: listOf()
    /**
     * Non-String values are dropped before casting, and entries are joined with a full-width bar.
     * No matches yields an empty string, while a null keyAttributes yields null.
     */
    fun getNormalTextAttributes(): String? = keyAttributes?.filter { it.type == ProductCourseKeyAttributeUIBean.NormalText }?.filter { it.value is String }?.map { it.value as String }?.joinToString("｜")
    fun getDistributionTextAttributes(): String? = keyAttributes?.filter { it.type == ProductCourseKeyAttributeUIBean.Distribution }?.map { it.value as String }?.joinToString(" ")
    fun getNormalProtectionTextAttributes(): String? = keyAttributes?.filter { it.type == ProductCourseKeyAttributeUIBean.Protection }?.map { it.value as String }?.joinToString(" ")
    /**
     * A previewImage of "" falls through to the first IMAGE cover's uri, and the result is null
     * when there is no such cover.
     */
    fun getFirstCover(): String? = previewImage?.takeIf { it.isNotEmpty() } ?: covers?.firstOrNull { it.type == ProductCoverUIBean.Type.IMAGE }?.uri
    /**
     * A teacher with a null name leaves an empty slot, so ["A", null] gives "A,". An empty list
     * gives null, not "".
     */
    fun getTeacherNames(): String? = teachers?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.name ?: "" }
    fun getTeacherIds(): String? = teachers?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.uuid ?: "" }
    // 是否存在尚未领取的优惠券
    fun getHasUnreceivedCoupons(): Boolean = ReceivableCouponPolicy.hasUnreceived(receivableCoupons)
}
