/*
 * Turns a checkout order and an optional server list of module types into an ordered list of
 * confirm-order UI modules, wrapped in a CheckoutTemplatePayload. buildCheckoutPayload walks the
 * server types, or a fixed default list when none parse, and sends each type to a builder. The
 * student-info and product-amount modules are created at most once, and their positions are
 * tracked so that later types patch that same instance through copy. Product cards are always
 * present: if no PRODUCT_INFO type was handled, they are inserted after the loop. A final pass
 * strips shipping data from the product cards when there is no address module.
 */
package com.melrevex.fxvip.ui.order.template

import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.UserRightsType
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.bean.cart.CartBestCouponBean
import com.melrevex.fxvip.bean.checkout.CheckoutTemplateResponse
import com.melrevex.fxvip.bean.local.product.ProductDetailKeyAttributeInBundleUIBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.product.ProductDetailKeyAttributeBean
import com.melrevex.fxvip.bean.product.ProductNameWithUserRightsBean
import com.melrevex.fxvip.ui.course.utils.buildKeyAttributeSummary
import com.melrevex.fxvip.ui.course.utils.createBundleKeyAttribute
import com.melrevex.fxvip.ui.order.utils.OrderSkuUtils
import com.melrevex.fxvip.utils.CoursePriceHelper

/**
 * Holds no mutable state: every function reads only its arguments and the two immutable lists
 * below, so calls need no particular order.
 */
object CheckoutTemplateMapper {

    /**
     * Used only when no server type parses, and its order becomes the display order. It has no
     * REAL_NAME, SUBJECT_INFO or GAOKAO_INFO, so hasSubjectInfoModule is false on this path.
     */
    private val defaultModuleTypes = listOf(
        TemplateModuleType.ADDRESS,
        TemplateModuleType.PRODUCT_INFO,
        TemplateModuleType.STUDENT_INFO_GROUP,
        TemplateModuleType.STUDENT_CONNECTION,
        TemplateModuleType.PRODUCT_AMOUNT,
        TemplateModuleType.UPGRADE_INFO,
        TemplateModuleType.PAY_TYPE,
        TemplateModuleType.VIRTUAL_TIP
    )

    /**
     * buildPayTypeModule always offers exactly these two entries, with index 0, value 0,
     * preselected; payWay values on the details are never read.
     */
    private val defaultPayTypes = listOf(
        PayTypeBean(name = "支付宝", value = 0),
        PayTypeBean(name = "微信支付", value = 1)
    )

    /**
     * Shared by the cart amount module and the pay-type visibility check, so the shown total and
     * whether payment is offered come from one figure.
     */
    fun getPayableAmount(checkOrderBean: CheckOrderBean): Int =
        checkOrderBean.aggregatePayableAmount()

    fun buildCheckoutPayload(
        checkOrderBean: CheckOrderBean,
        rawModules: List<CheckoutTemplateResponse?>?,
        hasVirtualProduct: Boolean,
        hasPhysicalProduct: Boolean
    ): CheckoutTemplatePayload {
        // With no valid details the method returns an empty, non-template payload before any
        // builder runs, because the builders rely on primaryDetail.
        val details = checkOrderBean.validDetails()
        if (details.isEmpty()) {
            return CheckoutTemplatePayload(
                modules = emptyList(),
                checkoutId = checkOrderBean.checkout_id,
                useTemplate = false
            )
        }
        val primaryDetail = details.first()
        val isMultiOrder = details.size > 1
        // Entries whose response is null, or for which fromValue returns null, are dropped. For
        // example, three responses with one null give at most two types. Server order and
        // duplicates are kept.
        val templateTypes = rawModules
            ?.mapNotNull { response -> TemplateModuleType.fromValue(response?.type) }
            ?.toMutableList()
            .orEmpty()
        // Address info is allowed only when the server sent a usable template. With the default
        // module list it is false even for physical products.
        val allowAddressInfo = hasPhysicalProduct && templateTypes.isNotEmpty()
        val sourceTypes = templateTypes.ifEmpty { defaultModuleTypes }
        // When GAOKAO_INFO appears anywhere in the list, every SUBJECT_INFO entry is ignored,
        // whatever the order.
        val hasSubjectInfoModule = sourceTypes.contains(TemplateModuleType.GAOKAO_INFO)

        val result = ArrayList<ConfirmOrderModule>()
        /** [result] 内 [StudentInfoModule] 的索引，-1 表示尚未创建。 */
        var studentInfoIndex = -1
        var productInfoInserted = false
        /** [result] 内 [ProductAmountModule] 的索引，-1 表示尚未创建。 */
        var productAmountIndex = -1

        // Order matters here. A type that patches the student-info or product-amount module adds
        // that module if it is missing, so whichever related type comes first decides where the
        // module sits in result.
        sourceTypes.forEach { type ->
            when (type) {
                TemplateModuleType.ADDRESS -> {
                    // Nothing is added when the address is not allowed and no detail is goods.
                    buildAddressModule(details, allowAddressInfo)?.let(result::add)
                }

                TemplateModuleType.PRODUCT_INFO -> {
                    // This guard stops duplicate PRODUCT_INFO entries from adding the product
                    // cards twice, and it also tells the fallback after the loop whether to insert
                    // them.
                    if (!productInfoInserted) {
                        result += buildProductInfoModules(
                            details = details,
                            withKeyAttributes = true,
                            isCartCheckout = checkOrderBean.isShoppingCartCheckout
                        )
                        productInfoInserted = true
                    }
                }

                TemplateModuleType.STUDENT_INFO_GROUP -> {
                    // If a placeholder or group module already exists, its index comes back
                    // unchanged and no group flags are computed. allowConnection is the inverse of
                    // allowAddressInfo.
                    studentInfoIndex = appendStudentInfoModule(
                        modules = result,
                        studentInfoIndex = studentInfoIndex,
                        details = details,
                        checkOrderBean = checkOrderBean,
                        hasVirtualProduct = hasVirtualProduct,
                        allowConnection = !allowAddressInfo
                    )
                }

                TemplateModuleType.REAL_NAME -> {
                    // REAL_NAME may come before STUDENT_INFO_GROUP. In that case an empty module
                    // is added here, and the later group entry returns this index without setting
                    // its own flags.
                    studentInfoIndex =
                        appendStudentInfoPlaceholder(result, studentInfoIndex)
                    // The cast holds because studentInfoIndex is only set from helpers that append
                    // a StudentInfoModule, replacements keep that type, and nothing is inserted
                    // before it until the loop ends.
                    val current = result[studentInfoIndex] as ConfirmOrderModule.StudentInfoModule
                    result[studentInfoIndex] =
                        current.copy(showRealNameSection = true)
                }

                TemplateModuleType.SUBJECT_INFO -> {
                    if (!hasSubjectInfoModule) {
                        studentInfoIndex =
                            appendStudentInfoPlaceholder(result, studentInfoIndex)
                        val current =
                            result[studentInfoIndex] as ConfirmOrderModule.StudentInfoModule
                        result[studentInfoIndex] =
                            current.copy(
                                subjects = current.subjects,
                                showSubjectSection = true
                            )
                    }
                }

                TemplateModuleType.GAOKAO_INFO -> {
                    studentInfoIndex =
                        appendStudentInfoPlaceholder(result, studentInfoIndex)
                    val current = result[studentInfoIndex] as ConfirmOrderModule.StudentInfoModule
                    // findDetailWithSkuInfo matches on year or province, so a detail that has only
                    // sku_province makes showSkuTip false.
                    val hasSubjectInfo = findDetailWithSkuInfo(details)?.sku_year.isNullOrEmpty().not()
                    result[studentInfoIndex] = current.copy(
                        showGaokaoSection = true,
                        showSkuTip = hasSubjectInfo
                    )
                }

                TemplateModuleType.STUDENT_CONNECTION -> {
                    // An entry is added for each STUDENT_CONNECTION type that passes, so duplicate
                    // types give duplicate modules.
                    if (checkOrderBean.needOrderInformation == true || allowAddressInfo) {
                        result += ConfirmOrderModule.StudentConnectionModule()
                    }
                }

                TemplateModuleType.PRODUCT_AMOUNT -> {
                    // The index stays -1 when buildProductAmountModule returns null; otherwise
                    // later calls reuse the index.
                    productAmountIndex = appendProductAmountModule(
                        modules = result,
                        productAmountIndex = productAmountIndex,
                        checkOrderBean = checkOrderBean
                    )
                }

                TemplateModuleType.UPGRADE_INFO -> {
                    // Reuses the PRODUCT_AMOUNT module, or creates it, so the upgrade fields land
                    // on the single amount module.
                    productAmountIndex = appendProductAmountModule(
                        modules = result,
                        productAmountIndex = productAmountIndex,
                        checkOrderBean = checkOrderBean
                    )
                    val current =
                        result[productAmountIndex] as ConfirmOrderModule.ProductAmountModule
                    // Upgrade info applies only to a single-detail order whose orderData has an
                    // originalPrice. Otherwise the module keeps showUpgrade false.
                    val orderData = primaryDetail.orderData?.takeIf {
                        !isMultiOrder && it.originalPrice != null
                    }
                    // Example: one detail whose orderData.originalPrice is 5000 gives showUpgrade
                    // true with a deduction of 5000. With two details, orderData becomes null and
                    // the module stays as built.
                    if (orderData != null) {
                        result[productAmountIndex] = current.copy(
                            showUpgrade = true,
                            upgradeCourseName = orderData.productName,
                            upgradeOrderNumber = orderData.orderNumber,
                            upgradeDeductionPrice = orderData.originalPrice
                        )
                    }
                }

                TemplateModuleType.PAY_TYPE -> {
                    // buildPayTypeModule returns null only when there are no valid details.
                    buildPayTypeModule(checkOrderBean)?.let(result::add)
                }

                TemplateModuleType.VIRTUAL_TIP -> {
                    // allowAddressInfo fills the hasVirtualProduct parameter, so tip suppression
                    // follows the address allowance, not the method argument of the same name.
                    buildVirtualTipModule(details, checkOrderBean, allowAddressInfo)
                        ?.let(result::add)
                }

                TemplateModuleType.UNKNOWN -> {
                    // UNKNOWN types leave a placeholder module in the list. Types with no branch
                    // add nothing.
                    result += ConfirmOrderModule.UnknownModule(TemplateModuleType.UNKNOWN.value)
                }

                else -> Unit
            }
        }

        // Runs when the server template lacked PRODUCT_INFO. Placement then follows
        // insertProductInfoModules instead of list order.
        if (!productInfoInserted) {
            val inserted = buildProductInfoModules(
                details = details,
                withKeyAttributes = true,
                isCartCheckout = checkOrderBean.isShoppingCartCheckout
            )
            insertProductInfoModules(result, inserted)
        }

        // True only when an ADDRESS module was actually added, which buildAddressModule may have
        // declined.
        val hasStudentInfoGroup = result.any {
            it.type == TemplateModuleType.ADDRESS
        }
        // Shipping cost and limit flag are only kept when an address module is shown.
        val normalized = result.map { module ->
            when (module) {
                is ConfirmOrderModule.ProductInfoModule -> module.copy(
                    shippingCost = if (hasStudentInfoGroup) module.shippingCost else null,
                    locationNotSupport = hasStudentInfoGroup && module.locationNotSupport
                )

                else -> module
            }
        }

        // useTemplate tells whether the server sent a usable template.
        return CheckoutTemplatePayload(
            modules = normalized,
            checkoutId = checkOrderBean.checkout_id,
            courseId = primaryDetail.uuid,
            needIdentify = hasVirtualProduct,
            useTemplate = templateTypes.isNotEmpty()
        )
    }

    /**
     * Shown when explicitly allowed or when any detail is goods. It is built with a null first
     * argument and true.
     */
    private fun buildAddressModule(
        details: List<CheckOrderBean.DetailBean>,
        allowAddressInfo: Boolean
    ): ConfirmOrderModule.AddressModule? {
        val showAddress = allowAddressInfo || details.any(CheckOrderBean.DetailBean::isGoods)
        if (!showAddress) return null
        return ConfirmOrderModule.AddressModule(null, true)
    }

    private fun appendStudentInfoModule(
        modules: MutableList<ConfirmOrderModule>,
        studentInfoIndex: Int,
        details: List<CheckOrderBean.DetailBean>,
        checkOrderBean: CheckOrderBean,
        hasVirtualProduct: Boolean = false,
        allowConnection: Boolean = false
    ): Int {
        // A second call, or a call after a placeholder, returns the same index and leaves the
        // module unchanged.
        if (studentInfoIndex >= 0) return studentInfoIndex

        // When needOrderInformation is true, isNonGoodsDetail is false for every detail, so both
        // lookups here give null.
        val addressDetail = details.firstOrNull { it.isNonGoodsDetail(checkOrderBean) }
        val connectionDetail = details.firstOrNull {
            it.isNonGoodsDetail(checkOrderBean) && !it.isTourProduct()
        }
        // Falls back to addressDetail when no detail carries a sku year or province.
        val subjectDetail = findDetailWithSkuInfo(details) ?: addressDetail

        val hasAddressInfo = hasVirtualProduct || details.any { it.isTourProduct() }
        val hasRealName = addressDetail != null
        val hasSubjectInfo = subjectDetail?.sku_year.isNullOrEmpty().not()
        // Example: with a connection detail and a real-name detail, allowConnection true gives
        // false, while allowConnection false gives true.
        val hasConnectionInfo = connectionDetail != null &&
            (!allowConnection || !hasRealName)

        // With nothing to show, the incoming index (negative) is returned, so a later REAL_NAME,
        // SUBJECT_INFO or GAOKAO_INFO can still add a placeholder.
        if (!hasAddressInfo && !hasRealName && !hasConnectionInfo) {
            return studentInfoIndex
        }

        // The local flags map onto sections exactly as written: hasAddressInfo to real name,
        // hasRealName to gaokao, hasConnectionInfo to subject.
        modules += ConfirmOrderModule.StudentInfoModule(
            showRealNameSection = hasAddressInfo,
            showGaokaoSection = hasRealName,
            showSubjectSection = hasConnectionInfo,
            showSkuTip = hasSubjectInfo
        )
        return modules.lastIndex
    }

    /**
     * Adds an all-default StudentInfoModule only when none exists. The callers then turn on one
     * section through copy.
     */
    private fun appendStudentInfoPlaceholder(
        modules: MutableList<ConfirmOrderModule>,
        studentInfoIndex: Int
    ): Int {
        if (studentInfoIndex >= 0) return studentInfoIndex
        modules += ConfirmOrderModule.StudentInfoModule()
        return modules.lastIndex
    }

    /**
     * needOrderInformation being true makes every detail count as goods for the student-info
     * checks.
     */
    private fun CheckOrderBean.DetailBean.isNonGoodsDetail(checkOrderBean: CheckOrderBean): Boolean {
        if (checkOrderBean.needOrderInformation == true) return false
        return ptype != ProductDetailBean.ProductType.Goods.typeInt
    }

    /**
     * Returns the first detail with a non-empty sku_year or sku_province, or null.
     */
    private fun findDetailWithSkuInfo(
        details: List<CheckOrderBean.DetailBean>
    ): CheckOrderBean.DetailBean? =
        details.firstOrNull {
            it.sku_year.isNullOrEmpty().not() || it.sku_province.isNullOrEmpty().not()
        }

    /**
     * productIndex is each detail's position in the list, and keyAttribute and cart flags are the
     * same for every card.
     */
    private fun buildProductInfoModules(
        details: List<CheckOrderBean.DetailBean>,
        withKeyAttributes: Boolean = true,
        isCartCheckout: Boolean = false
    ): List<ConfirmOrderModule.ProductInfoModule> = details.mapIndexed { index, detail ->
        buildProductInfoModule(
            detail = detail,
            detailIndex = index,
            withKeyAttributes = withKeyAttributes,
            isCartCheckout = isCartCheckout
        )
    }

    /**
     * Cart checkouts get per-item price UI, and other checkouts get null checkoutPrice.
     * shippingCost is kept only when withKeyAttributes is true, and locationNotSupport is true
     * only for limit == true, so null counts as false.
     */
    fun buildProductInfoModule(
        detail: CheckOrderBean.DetailBean,
        detailIndex: Int,
        withKeyAttributes: Boolean,
        isCartCheckout: Boolean = false
    ): ConfirmOrderModule.ProductInfoModule {
        val rights = buildProductInfoRights(detail)
        val productData = OrderSkuUtils.buildFromCheckOrderDetail(detail)
        val itemPriceData = if (isCartCheckout) {
            CoursePriceHelper.checkOrderPriceUi(detail)
        } else {
            null
        }
        // productKey falls back from uuid to number to the id as text, and is null when all are
        // missing.
        return ConfirmOrderModule.ProductInfoModule(
            productInfo = productData,
            checkoutPrice = itemPriceData,
            productCount = detail.quantity,
            showPart = detail.isBundle(),
            productIndex = detailIndex,
            productKey = detail.uuid ?: detail.number ?: detail.id?.toString(),
            bundledNormalInfo = rights.bundledNormalInfo,
            summary = rights.normalRightsSummary,
            distributionSummary = rights.distributionSummary,
            keyAttributesSummary = rights.keyAttributesSummary,
            bundledRights = rights.bundledRights,
            shippingCost = if (withKeyAttributes) detail.shippingCost else null,
            locationNotSupport = detail.limit == true
        )
    }

    private fun buildProductInfoRights(detail: CheckOrderBean.DetailBean): ProductInfoRights {
        // Keeps rights tagged normal, drops blank names and joins the rest with a full-width bar.
        // For example, the names A, a blank name and B give "A｜B". An empty result becomes null,
        // not an empty string.
        val normalRightsSummary = detail.userRights
            ?.filterNotNull()
            ?.filter { it.tag == UserRightsType.TYPE_NORMAL.code }
            ?.mapNotNull { it.name?.takeIf { n -> n.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString("｜")

        val distributionSummary = detail.userRights
            ?.filterNotNull()
            ?.filter { it.tag == UserRightsType.TYPE_DISTRIBUTION.code }
            ?.mapNotNull { it.name?.takeIf { n -> n.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString("｜")

        val keyAttributes = resolveProductInfoKeyAttributes(detail)
        // Rights are synthesized into bundledRights only when at least one of the two summaries
        // exists.
        val hasPrimaryRights = !normalRightsSummary.isNullOrEmpty() ||
            !distributionSummary.isNullOrEmpty()
        val bundledRights = resolveBundledRights(detail, hasPrimaryRights)

        return ProductInfoRights(
            normalRightsSummary = normalRightsSummary,
            distributionSummary = distributionSummary,
            keyAttributesSummary = keyAttributes?.summary,
            bundledNormalInfo = keyAttributes?.bundledNormalInfo,
            bundledRights = bundledRights
        )
    }

    private fun resolveBundledRights(
        detail: CheckOrderBean.DetailBean,
        hasPrimaryRights: Boolean
    ): List<ProductNameWithUserRightsBean>? {
        // Server bundledRights win. Otherwise the detail's own userRights, all tags and not only
        // the two summarized, are wrapped in one entry named after the detail.
        if (!detail.bundledRights.isNullOrEmpty()) {
            return detail.bundledRights
        }
        if (!hasPrimaryRights) return null
        val userRights = detail.userRights?.filterNotNull()
        if (userRights.isNullOrEmpty()) return null
        return listOf(
            ProductNameWithUserRightsBean(
                name = detail.name,
                userRights = userRights
            )
        )
    }

    private fun resolveProductInfoKeyAttributes(
        detail: CheckOrderBean.DetailBean
    ): ProductInfoKeyAttributes? {
        // Each non-null bundle becomes a group only if its labels give a non-blank summary and a
        // UI bean. Null bundles and failed groups are skipped, and an empty list becomes null.
        val bundleAttributes = detail.bundleAttributeLabels
            ?.mapNotNull { bundle ->
                if (bundle == null) {
                    null
                } else {
                    buildKeyAttributeGroup(
                        productName = bundle.name ?: "",
                        attributeLabels = bundle.attributeLabels
                    )
                }
            }
            ?.takeIf { it.isNotEmpty() }

        if (bundleAttributes != null) {
            // Bundle groups take priority. For example, two bundles with summaries x and y give
            // "x｜y" and two UI entries, and the detail's own labels are then ignored.
            return ProductInfoKeyAttributes(
                summary = bundleAttributes.joinToString("｜") { it.summary },
                bundledNormalInfo = bundleAttributes.map { it.bundledNormalInfo }
            )
        }

        // Null when the detail's own labels give no summary or no UI bean, which leaves
        // keyAttributesSummary and bundledNormalInfo null.
        val single = buildKeyAttributeGroup(
            productName = detail.name ?: "",
            attributeLabels = detail.attributeLabels
        ) ?: return null
        return ProductInfoKeyAttributes(
            summary = single.summary,
            bundledNormalInfo = listOf(single.bundledNormalInfo)
        )
    }

    private fun buildKeyAttributeGroup(
        productName: String,
        attributeLabels: List<ProductDetailKeyAttributeBean?>?
    ): ProductInfoKeyAttributeGroup? {
        // A group needs both a non-blank summary and a non-null result from
        // createBundleKeyAttribute; if either is missing, the group is dropped.
        val keyAttributes = attributeLabels?.filterNotNull()
        val summary = buildKeyAttributeSummary(keyAttributes)
            ?.takeIf { it.isNotBlank() } ?: return null
        val bundledInfo = createBundleKeyAttribute(
            name = productName,
            attributes = keyAttributes
        ) ?: return null
        return ProductInfoKeyAttributeGroup(
            summary = summary,
            bundledNormalInfo = bundledInfo
        )
    }

    /**
     * Places cards after the last ADDRESS module, otherwise before the first PRODUCT_AMOUNT,
     * otherwise at the front. For example, [ADDRESS, student info, amount] inserts at index 1.
     */
    private fun insertProductInfoModules(
        modules: MutableList<ConfirmOrderModule>,
        productInfoModules: List<ConfirmOrderModule.ProductInfoModule>
    ) {
        if (productInfoModules.isEmpty()) return
        val addressIndex = modules.indexOfLast {
            it.type == TemplateModuleType.ADDRESS
        }
        val successIndex = modules.indexOfFirst {
            it.type == TemplateModuleType.PRODUCT_AMOUNT
        }
        val insertIndex = when {
            addressIndex >= 0 -> addressIndex + 1
            successIndex >= 0 -> successIndex
            else -> 0
        }
        modules.addAll(insertIndex, productInfoModules)
    }

    private fun resolveCouponInfo(
        checkOrderBean: CheckOrderBean,
        details: List<CheckOrderBean.DetailBean>
    ): CheckOrderBean.DetailBean.CouponInfoBean? {
        // One detail takes its coupon_info, and no details give null. Multi-detail orders use the
        // first non-null totalData best coupon, converted to the detail coupon shape.
        if (details.size <= 1) {
            return details.firstNotNullOfOrNull { it.coupon_info }
        }
        return (checkOrderBean.totalData?.bestCoupon ?: emptyList())
            .filterNotNull()
            .firstOrNull()
            ?.toCouponInfo()
    }

    /**
     * Missing numeric coupon fields default to 0. The cart coupon uuid fills both uuid and
     * received_uuid; the best coupon is the selected one.
     */
    private fun CartBestCouponBean.toCouponInfo(): CheckOrderBean.DetailBean.CouponInfoBean {
        val discount = DiscountBean(
            received_uuid = uuid,
            uuid = uuid,
            name = name,
            number = number,
            mold = mold ?: 0,
            mini_amount = miniAmount ?: 0,
            discount = this.discount ?: 0,
            amount = amount ?: 0,
            scope_tp = scopeTp ?: 0,
            description = description,
            usage_end_time = usageEndTime
        )
        return CheckOrderBean.DetailBean.CouponInfoBean(
            selected_coupon = discount
        )
    }

    /**
     * Returns null only without valid details. Outside the cart, every amount comes from the first
     * detail except quantity, which is summed over all details, and shipping is left null.
     */
    fun buildProductAmountModule(checkOrderBean: CheckOrderBean): ConfirmOrderModule.ProductAmountModule? {
        val details = checkOrderBean.validDetails()
        val primaryDetail = details.firstOrNull() ?: return null
        val quantity = details.sumOf { it.quantity }

        if (!checkOrderBean.isShoppingCartCheckout) {
            return ConfirmOrderModule.ProductAmountModule(
                priceNeedPay = primaryDetail.price_need_pay,
                originalPrice = primaryDetail.price,
                couponConcession = primaryDetail.coupon_concession,
                otherConcession = primaryDetail.other_concession,
                concession = primaryDetail.concession,
                productAmount = quantity,
                showUpgrade = false,
                couponInfo = primaryDetail.coupon_info,
                shippingCost = null,
                canChangeCoupon = checkOrderBean.canChangeCoupon()
            )
        }

        // In the cart branch, each totalData field is preferred and per-detail sums are the
        // fallback; priceNeedPay is always the aggregate payable amount.
        val payableAmount = getPayableAmount(checkOrderBean)
        val totalData = checkOrderBean.totalData
        // Example: with no totalData and detail prices 0 and 0, the sum 0 fails the > 0 check, so
        // originalPrice becomes the payable amount.
        val originalPrice = totalData?.totalOriginalPrice
            ?: details.sumOf { it.price }.takeIf { it > 0 }
            ?: payableAmount
        val couponConcession = totalData?.couponConcession
            ?: details.sumOf { it.coupon_concession }
        val otherConcession = totalData?.otherConcession
            ?: details.sumOf { it.other_concession }
        // Example: with no totalData, concessions summing to 0, a coupon of 300 and other
        // concessions of 200, concession becomes 500.
        val concession = totalData?.concession
            ?: details.sumOf { it.concession }.takeIf { it > 0 }
            ?: (couponConcession + otherConcession)
        return ConfirmOrderModule.ProductAmountModule(
            priceNeedPay = payableAmount,
            originalPrice = originalPrice,
            couponConcession = couponConcession,
            otherConcession = otherConcession,
            concession = concession,
            productAmount = quantity,
            showUpgrade = false,
            couponInfo = resolveCouponInfo(checkOrderBean, details),
            shippingCost = totalData?.shippingFee,
            canChangeCoupon = checkOrderBean.canChangeCoupon() &&
                !checkOrderBean.isMultiCartCheckout
        )
    }

    private fun buildPayTypeModule(checkOrderBean: CheckOrderBean): ConfirmOrderModule.PayTypeModule? {
        val details = checkOrderBean.validDetails()
        // This returns null only when there are no valid details; any non-empty list has a first
        // element, so the payWay test never decides on its own.
        if (details.firstOrNull { it.payWay.isNullOrEmpty().not() } == null &&
            details.firstOrNull() == null
        ) {
            return null
        }
        val payTypes = defaultPayTypes
        if (payTypes.isEmpty()) return null
        // The module is hidden when the payable amount is zero or negative, with the first type
        // preselected.
        return ConfirmOrderModule.PayTypeModule(
            payTypes = payTypes,
            selectedIndex = 0,
            legacyMode = true,
            showAll = false,
            visible = getPayableAmount(checkOrderBean) > 0
        )
    }

    private fun buildVirtualTipModule(
        details: List<CheckOrderBean.DetailBean>,
        checkOrderBean: CheckOrderBean,
        hasVirtualProduct: Boolean
    ): ConfirmOrderModule.VirtualTipModule? {
        // When the flag is false, the tip is suppressed for needOrderInformation, any tour detail
        // or any goods detail. When it is true, the tip is always built.
        if (!hasVirtualProduct) {
            if (checkOrderBean.needOrderInformation == true) return null
            if (details.any { it.isTourProduct() }) return null
            if (details.any { it.isGoods() }) return null
        }
        // Any bundle detail switches to the in-bundle tip text.
        val tipRes = if (details.any { it.isBundle() }) {
            R.string.confirm_order_virtual_in_bundle_tip
        } else {
            R.string.confirm_order_virtual_tip
        }
        return ConfirmOrderModule.VirtualTipModule(tipRes = tipRes)
    }

    /**
     * Same once-only pattern as the student-info helper: an existing index is returned untouched,
     * and a null build leaves the index unchanged.
     */
    private fun appendProductAmountModule(
        modules: MutableList<ConfirmOrderModule>,
        productAmountIndex: Int,
        checkOrderBean: CheckOrderBean
    ): Int {
        if (productAmountIndex >= 0) return productAmountIndex
        val productAmount = buildProductAmountModule(checkOrderBean) ?: return productAmountIndex
        modules += productAmount
        return modules.lastIndex
    }

    /**
     * One product's key-attribute summary with its bundle UI bean; resolveProductInfoKeyAttributes
     * joins these into ProductInfoKeyAttributes.
     */
    private data class ProductInfoKeyAttributeGroup(
        val summary: String,
        val bundledNormalInfo: ProductDetailKeyAttributeInBundleUIBean
    )

    private data class ProductInfoKeyAttributes(
        val summary: String,
        val bundledNormalInfo: List<ProductDetailKeyAttributeInBundleUIBean>
    )

    /**
     * Collects the rights and attribute values that buildProductInfoModule copies field by field
     * into a ProductInfoModule.
     */
    private data class ProductInfoRights(
        val normalRightsSummary: String?,
        val distributionSummary: String?,
        val keyAttributesSummary: String?,
        val bundledNormalInfo: List<ProductDetailKeyAttributeInBundleUIBean>?,
        val bundledRights: List<ProductNameWithUserRightsBean>?
    )
}
