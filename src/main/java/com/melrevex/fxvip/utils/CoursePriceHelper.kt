/*
 * Turns the price fields of several course, product, SKU, order and tour beans into one price
 * status (upgrade, coupon, promotion, strikethrough or normal) and, for list items, into a display
 * value holding the price text and an optional struck-out price. Each public method tests the
 * cases in a fixed order, and the first match wins: upgrade, then coupon, then promotion, then a
 * higher strike or line price, and finally normal. The private Long helpers serve the line-price
 * beans, and isStrikethroughHigher serves the beans that carry prices as strings. The object holds
 * no state, so calls can come in any order.
 */
package com.melrevex.fxvip.utils

import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.CourseDetailBean
import com.melrevex.fxvip.bean.CourseSkuProvinceBean
import com.melrevex.fxvip.bean.CourseSkuYearBean
import com.melrevex.fxvip.bean.ProCourseBean
import com.melrevex.fxvip.bean.fyyx.FyyxCourseBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuLocalBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.product.ProductSkuBean
import com.melrevex.fxvip.bean.tour.TourProductBean
import com.melrevex.fxvip.utils.extensions.isNonNegativeInteger

/**
 * Stateless helpers; every result depends only on the bean passed in, and applySku writes only to
 * the output it is given.
 */
object CoursePriceHelper {

    /** 判断 linePrice > 0 且 linePrice > price */
    private fun isLinePriceHigher(linePrice: Long?, price: Long?): Boolean {
        // With no line price there is nothing to strike through, so the price itself is not
        // examined.
        if (linePrice == null) return false
        // A missing price counts as 0, so linePrice 100 with price null gives true, while
        // linePrice 0 still gives false because of the > 0 rule.
        val p = price?.toLong() ?: 0L
        return linePrice > 0 && linePrice > p
    }

    /**
     * Returns the line price only when it should be shown struck out; for example, (100, 80) gives
     * 100 and (80, 100) gives null.
     */
    private fun linePriceOrNull(linePrice: Long?, price: Long?): Long? =
        if (isLinePriceHigher(linePrice, price)) linePrice else null

    /**
     * This is the string version of linePriceOrNull, used where prices arrive as text.
     */
    private fun strikePriceOrNull(strikethroughPrice: String?, price: String?): String? =
        if (isStrikethroughHigher(strikethroughPrice, price)) strikethroughPrice else null

    // -------------------- CourseDetailBean --------------------
    fun courseStatus(courseBean: CourseDetailBean): CoursePriceStatus {
        // Precedence matters: a course with both an upgrade price and a coupon price reports
        // Upgrade. This variant has no promotion case.
        return when {
            courseBean.afterUpgradation.isNonNegativeInteger() -> CoursePriceStatus.Upgrade
            courseBean.couponDiscountPrice != null -> CoursePriceStatus.Coupon
            // The Long price is turned into text so that the string comparison can be reused; a
            // null price becomes a null string and counts as 0.
            isStrikethroughHigher(courseBean.strikethroughPrice, courseBean.price?.toString()) -> CoursePriceStatus.Strikethrough
            else -> CoursePriceStatus.Normal
        }
    }

    fun skuStatus(
        detailPrice: CourseSkuYearBean?,
        skuBean: CourseSkuProvinceBean?
    ): CoursePriceStatus {
        // Either bean may be null; with both null, every test fails and the result is Normal.
        return when {
            // The upgrade case is decided by the province SKU, while all the other cases come from
            // the year bean.
            skuBean?.differFromPrice.isNonNegativeInteger() -> CoursePriceStatus.Upgrade
            detailPrice?.couponDiscountPrice != null -> CoursePriceStatus.Coupon
            // The promotion label comes from promotionPriceInfo.name, and an empty name is used
            // when that is missing.
            detailPrice != null && detailPrice.hasPromotion() -> CoursePriceStatus.PromotionPrice(
                detailPrice.promotionPriceInfo?.name.orEmpty()
            )

            // The safe calls pass nulls through when detailPrice is null, and
            // isStrikethroughHigher then returns false.
            isStrikethroughHigher(
                detailPrice?.strikethroughPrice,
                detailPrice?.price?.toString()
            ) -> CoursePriceStatus.Strikethrough

            else -> CoursePriceStatus.Normal
        }
    }

    // -------------------- ProductDetailBean --------------------
    fun productStatus(courseBean: ProductDetailBean): CoursePriceStatus {
        return when {
            // The flags are compared with == true, so a null flag is treated as false.
            courseBean.minIsUpgrade == true -> CoursePriceStatus.Upgrade
            courseBean.isCoupon == true -> CoursePriceStatus.Coupon
            courseBean.hasPromotion() -> CoursePriceStatus.PromotionPrice(
                courseBean.promotionPriceInfo?.name.orEmpty()
            )

            isLinePriceHigher(
                courseBean.linePrice?.toLong(),
                courseBean.minPrice ?: courseBean.price?.toLong()
            ) -> CoursePriceStatus.Strikethrough

            else -> CoursePriceStatus.Normal
        }
    }

    // -------------------- ProductSkuBean --------------------
    fun applySku(input: ProductSkuBean, output: ProductSkuLocalBean) {
        // All three output fields are written in every branch, so values left from a previously
        // applied SKU never survive.
        when {
            (input.upgradePrice?.toString()).isNonNegativeInteger() -> {
                // Upgrade and coupon show their own price with no strike price, because the
                // struck-out line price is cleared.
                output.price = input.upgradePrice
                output.strikePrice = null
                output.priceType = CoursePriceStatus.Upgrade
            }

            (input.couponPrice?.toString()).isNonNegativeInteger() -> {
                output.price = input.couponPrice
                output.strikePrice = null
                output.priceType = CoursePriceStatus.Coupon
            }

            // A promotion keeps the line price as the strike price, but only when that line price
            // is above the sale price.
            input.hasPromotion() -> {
                output.price = input.price
                output.strikePrice = linePriceOrNull(input.linePrice, input.price)
                output.priceType = CoursePriceStatus.PromotionPrice(
                    input.promotionPriceInfo?.name.orEmpty()
                )
            }

            // Reached only when there is no upgrade, coupon or promotion; the line price, already
            // known to be higher, becomes the strike price.
            isLinePriceHigher(input.linePrice, input.price) -> {
                output.price = input.price
                output.strikePrice = input.linePrice
                output.priceType = CoursePriceStatus.Strikethrough
            }

            else -> {
                output.price = input.price
                output.strikePrice = null
                output.priceType = CoursePriceStatus.Normal
            }
        }
    }

    /** 将确认订单中的价格信息封装为统一的 [ProductPriceUIBean] */
    fun checkOrderPriceUi(detail: CheckOrderBean.DetailBean): ProductPriceUIBean {
        // The price after discounts is preferred, and the plain price is used when finalPrice is
        // null.
        val finalPrice = detail.finalPrice ?: detail.price
        return when {
            // Any positive coupon concession wins over a promotion, and no strike price is shown
            // in that case.
            detail.coupon_concession > 0 -> ProductPriceUIBean(
                CoursePriceStatus.Coupon,
                finalPrice.toString(),
                isRise = false
            )

            // This tests only whether promotionPriceInfo is non-null, not hasPromotion. The strike
            // price is kept only if it exceeds the final price.
            detail.promotionPriceInfo != null -> ProductPriceUIBean(
                CoursePriceStatus.PromotionPrice(
                    detail.promotionPriceInfo?.name.orEmpty()
                ),
                finalPrice.toString(),
                strikePriceOrNull(detail.strikethroughPrice, finalPrice.toString()),
                false
            )

            // Every branch here passes isRise false, so order prices never show the rise marker.
            isStrikethroughHigher(
                detail.strikethroughPrice,
                finalPrice.toString()
            ) -> ProductPriceUIBean(
                CoursePriceStatus.Strikethrough,
                finalPrice.toString(),
                detail.strikethroughPrice,
                false
            )

            else -> ProductPriceUIBean(
                CoursePriceStatus.Normal,
                finalPrice.toString(),
                isRise = false
            )
        }
    }

    /**
     * Both strings must be blank, null or whole-number text that fits an Int, because toInt throws
     * on anything else. For example, ("199", "99") gives true, ("199", null) gives true, and ("0",
     * "") gives false.
     */
    fun isStrikethroughHigher(strikethroughPrice: String?, price: String?): Boolean {
        if (strikethroughPrice.isNullOrBlank()) return false
        // strikethroughPrice is known to be non-blank here, because the blank check above returned
        // early.
        val strike = strikethroughPrice.toInt()
        // A null or blank price counts as 0.
        val priceValue = price?.takeIf { it.isNotBlank() }?.toInt() ?: 0
        return strike > 0 && strike > priceValue
    }

    /**
     * Builds the list-item price display for a course. When the course is not for sale and a
     * reserve callback is given, the callback runs first and then the same upgrade, coupon,
     * promotion, strikethrough and normal chain applies. As a result, the returned value is the
     * same whether or not the callback runs.
     */
    fun courseDisplay(
        bean: CourseBean,
        reserve: (() -> Unit)? = null
    ): PriceState.Display =
        when {
            // Without a reserve callback, a course that is not for sale falls through to the outer
            // branches below.
            !bean.isVendible() && reserve != null -> {
                reserve.invoke()
                if (bean.afterUpgradation.isNonNegativeInteger()) {
                    // The upgrade price text is shown as it is; a null value becomes an empty
                    // string.
                    PriceState.Display.Upgrade(
                        ProductPriceUIBean(
                            CoursePriceStatus.Upgrade,
                            bean.afterUpgradation.orEmpty(),
                            isRise = bean.isPriceRise())
                    )
                } else if (bean.couponDiscountPrice != null) {
                    PriceState.Display.Coupon(
                        ProductPriceUIBean(
                            CoursePriceStatus.Coupon,
                            bean.couponDiscountPrice?.toString().orEmpty(),
                            isRise = bean.isPriceRise())
                    )
                } else if (bean.hasPromotion()) {
                    // The shown price is minPrice unless it is null or empty, in which case it is
                    // price; the !! throws when both are missing.
                    PriceState.Display.Promotion(
                        ProductPriceUIBean(
                            CoursePriceStatus.PromotionPrice(
                                bean.promotionPriceInfo?.name.orEmpty()
                            ),
                            (bean.minPrice.takeIf { it != null && it != "" } ?: bean.price)!!,
                            strikePriceOrNull(bean.strikethroughPrice, bean.minPrice.takeIf { it != null && it != "" } ?: bean.price),
                            bean.isPriceRise()
                        )
                    )
                } else if (isStrikethroughHigher(bean.strikethroughPrice, bean.getBasicPrice())) {
                    // The strikethrough test compares against getBasicPrice(), while the shown
                    // text comes from minPrice or price.
                    PriceState.Display.Strikethrough(
                        ProductPriceUIBean(
                            CoursePriceStatus.Strikethrough,
                            (bean.minPrice.takeIf { it != null && it != "" } ?: bean.price)!!,
                            bean.strikethroughPrice,
                            isRise = bean.isPriceRise()
                        )
                    )
                } else {
                    PriceState.Display.Normal(
                        ProductPriceUIBean(
                            CoursePriceStatus.Normal,
                            (bean.minPrice.takeIf { it != null && it != "" } ?: bean.price)!!,
                            isRise = bean.isPriceRise()
                        )
                    )
                }
            }

            // These outer branches repeat the order of the nested branches above; a change to one
            // chain needs the same change in the other.
            bean.afterUpgradation.isNonNegativeInteger() -> PriceState.Display.Upgrade(
                ProductPriceUIBean(
                    CoursePriceStatus.Upgrade,
                    bean.afterUpgradation.orEmpty(),
                    isRise = bean.isPriceRise()
                )
            )

            bean.couponDiscountPrice != null -> PriceState.Display.Coupon(
                ProductPriceUIBean(
                    CoursePriceStatus.Coupon,
                    bean.couponDiscountPrice?.toString().orEmpty(),
                    isRise = bean.isPriceRise()
                )
            )

            bean.hasPromotion() -> PriceState.Display.Promotion(
                ProductPriceUIBean(
                    CoursePriceStatus.PromotionPrice(
                        bean.promotionPriceInfo?.name.orEmpty()
                    ),
                    (bean.minPrice.takeIf { it != null && it != "" } ?: bean.price)!!,
                    strikePriceOrNull(bean.strikethroughPrice, bean.minPrice.takeIf { it != null && it != "" } ?: bean.price),
                    bean.isPriceRise()
                )
            )

            isStrikethroughHigher(bean.strikethroughPrice, bean.getBasicPrice()) -> PriceState.Display.Strikethrough(
                ProductPriceUIBean(
                    CoursePriceStatus.Strikethrough,
                    (bean.minPrice.takeIf { it != null && it != "" } ?: bean.price)!!,
                    bean.strikethroughPrice,
                    isRise = bean.isPriceRise()
                )
            )

            else -> PriceState.Display.Normal(
                ProductPriceUIBean(
                    CoursePriceStatus.Normal,
                    (bean.minPrice.takeIf { it != null && it != "" } ?: bean.price)!!,
                    isRise = bean.isPriceRise()
                )
            )
        }

    /**
     * This works like courseDisplay but has no reserve path, and it takes every shown price from
     * getBasicPrice().
     */
    fun fyyxCourseDisplay(
        bean: FyyxCourseBean
    ): PriceState.Display =
        when {
            // A null priceRise counts as no rise in every branch.
            bean.afterUpgradation.isNonNegativeInteger() -> PriceState.Display.Upgrade(
                ProductPriceUIBean(
                    CoursePriceStatus.Upgrade,
                    bean.afterUpgradation.orEmpty(),
                    isRise = bean.priceRise ?: false
                )
            )

            bean.couponDiscountPrice != null -> PriceState.Display.Coupon(
                ProductPriceUIBean(
                    CoursePriceStatus.Coupon,
                    bean.couponDiscountPrice?.toString().orEmpty(),
                    isRise = bean.priceRise ?: false
                )
            )

            // The promotion strike price is kept only when it exceeds the basic price.
            bean.hasPromotion() -> PriceState.Display.Promotion(
                ProductPriceUIBean(
                    CoursePriceStatus.PromotionPrice(
                        bean.promotionPriceInfo?.name.orEmpty()
                    ),
                    bean.getBasicPrice(),
                    strikePriceOrNull(bean.strikethroughPrice, bean.getBasicPrice()),
                    bean.priceRise ?: false
                )
            )

            isStrikethroughHigher(bean.strikethroughPrice, bean.getBasicPrice()) -> PriceState.Display.Strikethrough(
                ProductPriceUIBean(
                    CoursePriceStatus.Strikethrough,
                    bean.getBasicPrice(),
                    bean.strikethroughPrice,
                    isRise = bean.priceRise ?: false
                )
            )

            else -> PriceState.Display.Normal(
                ProductPriceUIBean(
                    CoursePriceStatus.Normal,
                    bean.getBasicPrice(),
                    isRise = bean.priceRise ?: false
                )
            )
        }

    /**
     * Tours have no upgrade case, so a coupon price is checked first.
     */
    fun tourDisplay(bean: TourProductBean): PriceState.Display =
        when {
            // The coupon price is shown as it is, with no strike price.
            bean.couponDiscountPrice != null -> PriceState.Display.Coupon(
                ProductPriceUIBean(
                    CoursePriceStatus.Coupon,
                    bean.couponDiscountPrice.toString(),
                    isRise = bean.isPriceRise()
                )
            )

            // A missing minPrice is shown as "0".
            bean.hasPromotion() -> PriceState.Display.Promotion(
                ProductPriceUIBean(
                    CoursePriceStatus.PromotionPrice(
                        bean.promotionPriceInfo?.name.orEmpty()
                    ),
                    bean.minPrice?.toString() ?: "0",
                    strikePriceOrNull(
                        bean.strikethroughPrice,
                        bean.minPrice?.toString()
                    ),
                    bean.isPriceRise()
                )
            )

            // With minPrice null, the strike price is compared against 0, so any positive strike
            // price selects this branch.
            isStrikethroughHigher(
                bean.strikethroughPrice,
                bean.minPrice?.toString()
            ) -> PriceState.Display.Strikethrough(
                ProductPriceUIBean(
                    CoursePriceStatus.Strikethrough,
                    bean.minPrice?.toString() ?: "0",
                    bean.strikethroughPrice,
                    isRise = bean.isPriceRise()
                )
            )

            else -> PriceState.Display.Normal(
                ProductPriceUIBean(
                    CoursePriceStatus.Normal,
                    bean.minPrice?.toString() ?: "0",
                    isRise = bean.isPriceRise()
                )
            )
        }

    /**
     * Dispatches a click on a professional course to exactly one of the upgrade, coupon,
     * strikethrough or normal callbacks. This dispatch has no promotion case.
     */
    fun proCourseClick(
        bean: ProCourseBean,
        onReserve: () -> Unit,
        onUpgrade: () -> Unit,
        onCoupon: () -> Unit,
        onStrikeThrough: () -> Unit,
        onNormal: () -> Unit
    ) {
        // onReserve runs in addition to, not instead of, the price callback, and only when
        // isVendible is explicitly false; a null value does not trigger it.
        if (bean.isVendible == false) {
            onReserve.invoke()
        }
        when {
            // The order matches courseStatus: upgrade first, then coupon, then strikethrough
            // against the plain price.
            bean.afterUpgradation.isNonNegativeInteger() -> onUpgrade.invoke()
            bean.couponDiscountPrice != null -> onCoupon.invoke()
            isStrikethroughHigher(
                bean.strikethroughPrice,
                bean.price?.toString()
            ) -> onStrikeThrough.invoke()

            else -> onNormal.invoke()
        }
    }
}
