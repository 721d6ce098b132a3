/*
 * Converts server product and course beans into UI beans for the product detail screen: prices,
 * buy button state, key attribute rows, bundle attribute groups, bundled rights, outline groups,
 * teacher lists and the SKU picker. Key attributes go through parseKeyAttributes, which splits
 * them into a name-keyed prioritized map and an ordered others list. From there they feed either
 * the flat course layout (buildCourseKeyAttributes) or the per-package bundle layout
 * (buildBundleKeyAttribute). The SKU picker starts in createSkuProductUI, which builds one
 * button-state map and a filtered SKU list. selectSkuOption then changes that same
 * SkuSingleProductUIBean in place, recomputing enabled flags, the unselected type names and the
 * exactly matching SKU. Price builders ask CoursePriceHelper for a status first, and the status
 * decides which field becomes the shown price.
 */
package com.melrevex.fxvip.ui.course.utils

import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.UserRightsType
import com.melrevex.fxvip.bean.CourseDetailBean
import com.melrevex.fxvip.bean.TeacherInfoBean
import com.melrevex.fxvip.bean.local.product.BundleOutlineListUIBean
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean
import com.melrevex.fxvip.bean.local.product.ProductBundledRightsUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseButtonUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseKeyAttributeUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseTrialUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseWrapper
import com.melrevex.fxvip.bean.local.product.ProductDetailKeyAttributeInBundleUIBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.bean.local.product.ProductTeacherUIBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuLocalBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuTypeBean
import com.melrevex.fxvip.bean.local.product.sku.SkuButtonUIStateBean
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.product.ProductDetailKeyAttributeBean
import com.melrevex.fxvip.bean.product.ProductDetailOutlineBean
import com.melrevex.fxvip.bean.product.ProductDetailTeacherBean
import com.melrevex.fxvip.bean.product.ProductDetailTrialCourseBean
import com.melrevex.fxvip.bean.product.ProductNameWithUserRightsBean
import com.melrevex.fxvip.bean.product.ProductSkuBean
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.melrevex.fxvip.ui.course.adapter.SkuDialogTypeAdapter
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.MessageUtils
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.isNonNegativeInteger

/**
 * Copies fields one to one, carrying both video fields, which toDetailTeacherList leaves null.
 */
fun List<TeacherInfoBean>.toProductTeacherList(): List<ProductTeacherUIBean> =
    map { bean ->
        ProductTeacherUIBean(
            uuid = bean.uuid,
            number = bean.number,
            name = bean.name,
            image = bean.image,
            videoId = bean.video_id,
            introduce = bean.introduce,
            time = bean.time,
            videoUrl = bean.video_url,
        )
    }

/**
 * Uses minPrice when its text passes isNonNegativeInteger and otherwise falls back to price, so a
 * minPrice of 99 shows "99" and a rejected minPrice shows price, which may be null.
 */
private fun ProductDetailBean.selectedPriceText(): String? =
    if (minPrice?.toString().isNonNegativeInteger()) minPrice?.toString()
    else price?.toString()

private fun ProductDetailBean.buildCoursePriceUI(): ProductPriceUIBean {
    // The status alone selects the branch below; each branch only decides which field fills
    // displayPrice and whether a line price is kept.
    val status = CoursePriceHelper.productStatus(this)

    // Stays empty when the chosen source is null, so the UI bean always gets a non-null price
    // string.
    var displayPrice = ""
    var linePriceText: String? = null

    when (status) {
        CoursePriceStatus.Upgrade,
        CoursePriceStatus.Coupon -> {
            // Upgrade and Coupon show minPrice only and never carry a line price.
            minPrice?.toString()?.let { displayPrice = it }
        }
        is CoursePriceStatus.PromotionPrice,
        CoursePriceStatus.Strikethrough -> {
            selectedPriceText()?.let { displayPrice = it }
            val lp = linePrice?.toString()
            // The line price is kept only when CoursePriceHelper.isStrikethroughHigher accepts it
            // against the already chosen displayPrice; otherwise strikePrice stays null.
            if (lp != null && CoursePriceHelper.isStrikethroughHigher(lp, displayPrice)) {
                linePriceText = lp
            }
        }
        else -> {
            selectedPriceText()?.let { displayPrice = it }
        }
    }

    // A null priceFrom is reported as not rising.
    return ProductPriceUIBean(
        type = status,
        price = displayPrice,
        strikePrice = linePriceText,
        isRise = priceFrom ?: false,
    )
}

/**
 * Branches are tested in order: owned, not enabled, not on sale, purchasable, and the first match
 * wins. An owned product is enabled with the theme background and shows a fixed text only for
 * non-stock-system items that coverLikeGoods accepts. A product that is not enabled is disabled.
 * One that is not on sale stays enabled with empty text. Only the last branch shows the
 * confirm-buy string.
 */
fun ProductDetailBean.buildProductButtonState(): ProductCourseButtonUIBean {
    val bottomText: String
    val btnEnable: Boolean
    val btnBg: Int
    if (isOwned == true) {
        // Compares the raw stockType number against the StockSystem entry's typeInt.
        val isStockSystem =
            stockType == ProductDetailBean.StockType.StockSystem.typeInt
        btnEnable = true
        btnBg = R.drawable.solid_theme_r22
        bottomText = if (isStockSystem.not() && coverLikeGoods()) {
            "已购买 去查看"
        } else {
            ""
        }
    } else if (!isEnable) {
        bottomText = ""
        btnEnable = false
        btnBg = R.drawable.gradient_red_product_buy_button
    } else if (!isSale) {
        bottomText = ""
        btnEnable = true
        btnBg = R.drawable.gradient_red_product_buy_button
    } else {
        bottomText = getString(R.string.product_confirm_buy)
        btnEnable = true
        btnBg = R.drawable.gradient_red_product_buy_button
    }

    // The cart shows only when the cart flag is true and the product reaches the purchasable
    // branch above: unowned, enabled and on sale.
    val showCart = isAddToShoppingTrolley == true
        && isOwned != true
        && isEnable
        && isSale

    return ProductCourseButtonUIBean(
        text = bottomText,
        isEnabled = btnEnable,
        buttonBgResource = btnBg,
        showCartBottom = showCart,
        cartCount = cartCount,
    )
}

/**
 * Filters out null values and blank strings; non-string values such as lists or numbers pass.
 * TIME_RANGE values become "start-end" rows in others, and FILE values are dropped. The three
 * known names go into prioritized, and any other name is kept in others only when isTextAttribute
 * holds. Because prioritized is a LinkedHashMap, a repeated name overwrites the earlier detail but
 * keeps its first position.
 */
private fun parseKeyAttributes(
    keyAttributes: List<ProductDetailKeyAttributeBean>?
): ParsedAttributeResult {
    val timeRanges = ArrayList<ProductCourseKeyAttributeUIBean>()
    val prioritized = linkedMapOf<String, ProductUserRightsBean>()
    val others = mutableListOf<ProductUserRightsBean>()

    // 过滤空值并遍历
    keyAttributes?.filter { bean ->
        bean.value != null && (bean.value as? String)?.isBlank() != true
    }?.forEach { bean ->
        when {
            // 时间范围类型
            bean.inputType == ProductDetailKeyAttributeBean.InputType.TIME_RANGE.value -> {
                // A value that is not a List gives null here, so start and end are both empty and
                // the detail becomes "-"; a list of "9:00" and "18:00" gives "9:00-18:00".
                val listVal = bean.value as? List<*>
                val start = listVal?.getOrNull(0) ?: ""
                val end = listVal?.getOrNull(1) ?: ""
                val name = bean.name.orEmpty()
                val detail = "$start-$end"

                others.add(ProductUserRightsBean(name = name, detail = detail))
            }

            bean.inputType == ProductDetailKeyAttributeBean.InputType.FILE.value -> {
                // 文件类型：跳过
            }

            // 普通类型（有效期、视频数量等）
            else -> {
                val name = bean.name.orEmpty()
                when (name) {
                    // The detail is the value's string form, so a number 12 becomes "12".
                    KeyAttributeName.VideoCount.label ->
                        prioritized[name] = ProductUserRightsBean(name = name, detail = "${bean.value}")

                    KeyAttributeName.ValidDays.label ->
                        prioritized[name] = ProductUserRightsBean(
                            name = name,
                            detail = (bean.value as? String)?.let {
                                // ValidDays is formatted only when the value is a String; any
                                // other type leaves the detail null, and buildCourseKeyAttributes
                                // then skips it.
                                MessageUtils.purchaseValidDays(BaseApplication.getAppContext(), it)
                            }
                        )

                    KeyAttributeName.ValidTime.label ->
                        prioritized[name] = ProductUserRightsBean(
                            name = name,
                            detail = (bean.value as? String)?.let { MessageUtils.validUntilDotted(it) }
                        )

                    else -> if (bean.isTextAttribute) {
                        // Non-text attributes with unknown names are dropped entirely.
                        others.add(ProductUserRightsBean(name = name, detail = bean.value?.toString()))
                    }
                }
            }
        }
    }

    return ParsedAttributeResult(timeRanges, prioritized, others)
}

/** 普通课程：关键属性按固定顺序 [validDays + validTime + videoCount] + 其他 */
private fun buildCourseKeyAttributes(result: ParsedAttributeResult): ArrayList<ProductCourseKeyAttributeUIBean> {
    // Produces at most one combined row from the prioritized entries, then the time-range list,
    // then one "name:detail" row per other entry in parse order.
    val attributes = ArrayList<ProductCourseKeyAttributeUIBean>()

    // ValidDays and ValidTime details are joined with no separator, and missing ones are skipped,
    // so only ValidTime gives just its text.
    val title = listOfNotNull(
        result.prioritized[KeyAttributeName.ValidDays.label]?.detail,
        result.prioritized[KeyAttributeName.ValidTime.label]?.detail,
    ).joinToString("")
    val videoCount = result.prioritized[KeyAttributeName.VideoCount.label]?.detail

    // Example: a title of "A" and a videoCount of "12" give "A12"; with no title it is "12"; with
    // neither it is empty and no row is added.
    val normalValue = when {
        title.isNotBlank() && videoCount != null -> "$title" + "$videoCount"
        title.isNotBlank() -> title
        videoCount != null -> "$videoCount"
        else -> ""
    }

    if (normalValue.isNotBlank()) {
        // When there is no validity text, the video count alone serves as the row's title.
        val actualTitle = title.ifBlank { normalValue }
        attributes.add(
            ProductCourseKeyAttributeUIBean(
                ProductCourseKeyAttributeUIBean.NormalText,
                "",
                normalValue,
                null,
                null,
                "",
                actualTitle,
            )
        )
    }
    attributes.addAll(result.timeRanges)
    result.others.forEach { right ->
        attributes.add(
            ProductCourseKeyAttributeUIBean(
                ProductCourseKeyAttributeUIBean.NormalText,
                "",
                "${right.name}:${right.detail}",
                null,
                null,
                right.name,
                right.detail,
            )
        )
    }

    return attributes
}

/** 套餐：按 [validDays, validTime, videoCount] 固定顺序取出 + 其余全部 */
private fun buildBundleKeyAttribute(
    coursePackageName: String?,
    result: ParsedAttributeResult,
): ProductDetailKeyAttributeInBundleUIBean? {
    // The order is fixed regardless of input order, so ValidDays always precedes ValidTime and
    // VideoCount, and the other entries follow in parse order.
    val orderedKeys = listOf(
        KeyAttributeName.ValidDays.label,
        KeyAttributeName.ValidTime.label,
        KeyAttributeName.VideoCount.label,
    )
    val ordered = orderedKeys.mapNotNull { result.prioritized[it] }.toMutableList()
    ordered.addAll(result.others)
    // Returns null when nothing survived parsing; the mapNotNull in buildBundleAttributeList
    // relies on this to drop empty groups.
    if (ordered.isEmpty()) return null
    return ProductDetailKeyAttributeInBundleUIBean(coursePackageName.orEmpty(), ordered)
}

/**
 * An option is enabled when at least one available SKU has that option and also matches every
 * current selection of the other types. The selection in the option's own type is ignored so the
 * user can switch within a type. Example: with Color=Red selected, Size=L is enabled only if some
 * SKU is Red and L, while Color=Blue is enabled if any SKU is Blue. With nothing selected, any
 * option held by some SKU is enabled.
 */
private fun updateButtonEnabledStates(bean: SkuSingleProductUIBean) {
    // One entry per type; selectSkuOption keeps at most one selected option per type, and
    // associate would keep the last one otherwise.
    val activeSelections = bean.buttonState.values
        .filter { it.isSelected }
        .associate { it.type to it.name }

    bean.buttonState.forEach { (key, buttonState) ->
        val (type, name) = key
        val isValid = bean.availableSku.any { sku ->
            sku.attributes[type] == name &&
                    activeSelections.all { (activeType, activeName) ->
                        activeType == type || sku.attributes[activeType] == activeName
                    }
        }
        buttonState.isEnabled = isValid
    }
}

/**
 * Toggles the tapped option. Tapping a selected option deselects it. Tapping an unselected one
 * replaces the selection in its type. Both paths recompute enabled flags before rebuilding the
 * unselected-type list, because that list counts only options that are both selected and enabled.
 * Without a button state the call does nothing.
 */
fun selectSkuOption(item: SkuSingleProductUIBean, sku: SkuDialogTypeAdapter.MultiSkuType) {
    val buttonState = sku.buttonState ?: return

    if (buttonState.isSelected) {
        // 情况 A：取消当前已选中的选项
        item.selectedSku = null

        // 更新状态：反选
        item.buttonState[sku.typeName to buttonState.name]?.isSelected = false

        // 重新计算其他选项的禁用/启用状态
        updateButtonEnabledStates(item)

        // 同步“未选择组”列表
        val activeSelections = item.buttonState.values
            .filter { it.isSelected && it.isEnabled }
            .map { it.type to it.name }
            .toSet()

        // A selection that became disabled after the recompute counts as unselected here.
        updateUnSelectSkuTypes(item, activeSelections)

    } else {
        // 情况 B：选中新选项 (替换同组其他项)
        item.buttonState.forEach { (key, state) ->
            if (key.first == sku.typeName) {
                // Only the tapped option in its type ends up selected; selections in other types
                // stay as they were.
                state.isSelected = key.second == buttonState.name
            }
        }

        // 更新其他组合的启用状态
        updateButtonEnabledStates(item)

        // Cleared first so that a partial or non-matching selection leaves no stale SKU behind.
        item.selectedSku = null

        val activeSelections = item.buttonState.values
            .filter { it.isSelected && it.isEnabled }
            .map { it.type to it.name }
            .toSet()

        updateUnSelectSkuTypes(item, activeSelections)

        // 尝试寻找精确匹配的库存单位 (SKU)
        if (activeSelections.isNotEmpty()) {
            // An exact match needs one selection per attribute of the SKU, and each selection must
            // agree. A SKU of Red and L with only Color=Red selected fails the size check, so
            // selectedSku stays null.
            item.selectedSku = item.availableSku.find { sku ->
                activeSelections.size == sku.attributes.size &&
                        activeSelections.all { (type, name) -> sku.attributes[type] == name }
            }
        }
    }
}

/** 记录尚未选择任何选项的规格类型 */
private fun updateUnSelectSkuTypes(bean: SkuSingleProductUIBean, selections: Set<Pair<String, String>>) {
    // The remaining names follow the order of attributeTypesForDisplay.
    val selectedTypes = selections.map { it.first }
    bean.unSelectSkuTypeList = bean.attributeTypesForDisplay
        .filter { !selectedTypes.contains(it.name) }
        .map { it.name }
}

/**
 * Button states are created first, and SKU filtering then checks every SKU option against them.
 * The first surviving SKU becomes the default selection. Every type's option list is assumed to
 * line up position by position with each SKU's options list.
 */
fun createSkuProductUI(
    title: String?,
    previewImage: String?,
    isReserve: Boolean,
    skuList: List<ProductSkuLocalBean>,
    skuTypeList: List<ProductSkuTypeBean>,
): SkuSingleProductUIBean {

    // Positions here pair with sku.options by index, so the order of skuTypeList defines what each
    // SKU option means.
    val allTypes = skuTypeList.map { it.name }
    val allButtonStates = mutableMapOf<Pair<String, String>, SkuButtonUIStateBean>()
    val item = SkuSingleProductUIBean(title ?: "").apply {
        defaultProductImage = previewImage
    }

    // A. 为每个规格选项建立按钮状态
    skuTypeList.forEach { type ->
        type.options.forEach { optName ->
            val key = type.name to optName
            // getOrPut collapses a repeated option name within one type into a single button.
            allButtonStates.getOrPut(key) {
                SkuButtonUIStateBean(false, false, false, name = optName, type = type.name)
            }
        }
    }
    item.buttonState = allButtonStates.toMap()

    // B. 生成可用SKU
    val validSkus = mutableListOf<ProductSkuAttributeMapBean>()
    // A SKU is kept only when it has exactly one option per type, is in stock or the product is
    // reservable, is visible, and every type and option pair has a button.
    skuList.forEach { sku ->
        if (sku.options.size == allTypes.size && (sku.stock || isReserve) && sku.isVisible) {
            // Types Color and Size with options Red and L give a map of Color=Red and Size=L; if
            // two types shared a name, the later one would win.
            val optionsMap = allTypes.zip(sku.options).toMap()
            // 确保 skuMap 里的所有组合都在我们生成的 buttonState 里
            val isAllBtnExist = optionsMap.all { (k, v) -> item.buttonState.containsKey(k to v) }

            if (isAllBtnExist) {
                // Reservable products mark every kept SKU as in stock, and an empty or missing SKU
                // image falls back to the preview image.
                validSkus.add(ProductSkuAttributeMapBean(
                    uuid = sku.uuid,
                    code = sku.code,
                    attributes = optionsMap.mapValues { it.value.orEmpty() },
                    stock = sku.stock || isReserve,
                    isVisible = sku.isVisible,
                    strikePrice = sku.strikePrice,
                    discountPrice = sku.discountPrice,
                    image = sku.image.takeIf { !it.isNullOrEmpty() } ?: previewImage,
                    price = sku.price,
                    priceType = sku.priceType,
                ))
            }
        }
    }
    item.availableSku = validSkus
    item.attributeTypesForDisplay = skuTypeList

    // C. 默认选中第一个可用 SKU：除最后一个属性外直接标记选中，最后一个属性交给 selectSkuOption
    var lastAttributeType: SkuDialogTypeAdapter.MultiSkuType? = null
    // With no surviving SKU nothing is preselected, and selectedSku stays unset.
    item.availableSku.getOrNull(0)?.let { firstSku ->
        firstSku.attributes.entries.forEachIndexed { index, (key, value) ->
            if (index == firstSku.attributes.size - 1) {
                // The last attribute is handed to selectSkuOption instead of being marked
                // directly. That way one call runs the enabled-state recompute, the
                // unselected-type update and the exact SKU search with all earlier attributes
                // already selected.
                lastAttributeType = SkuDialogTypeAdapter.MultiSkuType(
                    type = SkuDialogTypeAdapter.SkuDialogTypeAdapterViewType.TYPE_SKU,
                    typeName = key,
                    buttonState = item.buttonState[key to value]
                )
            } else {
                item.buttonState[key to value]?.isSelected = true
            }
        }
        // Set here so the check below passes; selectSkuOption clears it and then searches for it
        // again.
        item.selectedSku = firstSku
    }

    val finalSelectedType = lastAttributeType
    // Skipped when the first SKU has no attributes. If the last button state is missing,
    // selectSkuOption returns at once, and firstSku stays selected without any enabled flags
    // computed.
    if (item.selectedSku != null && finalSelectedType != null) {
        selectSkuOption(item = item, sku = finalSelectedType)
    }

    return item
}

/**
 * Always returns a one-item list, even when no right survives, unlike buildBundleKeyAttribute,
 * which returns null for an empty group. Blank validity strings are skipped, while any non-null
 * class_hours becomes the VideoCount detail.
 */
fun CourseDetailBean.buildCourseBundleAttributes(): List<ProductDetailKeyAttributeInBundleUIBean>? {
    val coursePackageName = name

    val rightsList = listOfNotNull(
        valid_days?.takeIf { it.isNotBlank() }?.let {
            ProductUserRightsBean(
                name = KeyAttributeName.ValidDays.label,
                detail = MessageUtils.purchaseValidDays(BaseApplication.getAppContext(), it)
            )
        },
        valid_end_time?.takeIf { it.isNotBlank() }?.let {
            ProductUserRightsBean(
                name = KeyAttributeName.ValidTime.label,
                detail = MessageUtils.validUntilDotted(it)
            )
        },
        class_hours?.let {
            ProductUserRightsBean(
                name = KeyAttributeName.VideoCount.label,
                detail = "$it"
            )
        }
    )
    return listOf(
        ProductDetailKeyAttributeInBundleUIBean(
            name = coursePackageName,
            attributeLabels = rightsList
        )
    )
}

/**
 * Builds the trial list once and shares that same list across every outline row. A trial needs
 * both a non-empty videoId and a name. Null outlines give an empty list, and null trials leave
 * trialCourse null.
 */
private fun buildOutlineList(
    outlines: List<ProductDetailOutlineBean>?,
    trialCourses: List<ProductDetailTrialCourseBean>?,
    parentId: Int,
    canAudition: Boolean,
    teacherField: String?,
    infoField: String?,
    isPayVersion: Boolean,
): ArrayList<OutlineListUIBean> {
    val trialCourseList = trialCourses?.mapNotNullTo(ArrayList()) { tc ->
        if (!tc.videoId.isNullOrEmpty() && !tc.name.isNullOrEmpty())
            ProductCourseTrialUIBean(videoId = tc.videoId, name = tc.name)
        else null
    }

    return outlines?.map { outline ->
        OutlineListUIBean(
            productId = parentId.toString(),
            outlineId = outline.uuid,
            name = outline.name,
            trialCourse = trialCourseList,
            isAudio = canAudition,
            courseNumber = teacherField,
            courseName = infoField,
            isFxwl = isPayVersion,
        )
    }?.toCollection(ArrayList()) ?: ArrayList()
}

/**
 * Missing fields default to an empty code, empty options and false stock and visibility, and only
 * the first image is kept. CoursePriceHelper.applySku then receives both beans before the local
 * one is returned.
 */
fun List<ProductSkuBean>.toSkuLocalList(): List<ProductSkuLocalBean> =
    map { sku ->
        val localSku = ProductSkuLocalBean(
            uuid = sku.uuid,
            code = sku.code ?: "",
            options = sku.options?.toMutableList() ?: mutableListOf(),
            image = sku.image?.getOrNull(0),
            stock = sku.stock ?: false,
            isVisible = sku.isEnable ?: false,
        )
        CoursePriceHelper.applySku(sku, localSku)
        localSku
    }

/**
 * Detail teachers carry no video, so both video fields are left null.
 */
fun List<ProductDetailTeacherBean>.toDetailTeacherList(): List<ProductTeacherUIBean> =
    map { bean ->
        ProductTeacherUIBean(
            uuid = bean.uuid,
            number = bean.number,
            name = bean.name,
            image = bean.teacherImage,
            videoId = null,
            introduce = bean.introduce,
            time = bean.time,
            videoUrl = null,
        )
    }

/**
 * Returns null when no attribute survives parsing.
 */
fun createBundleKeyAttribute(
    name: String,
    attributes: List<ProductDetailKeyAttributeBean>?,
): ProductDetailKeyAttributeInBundleUIBean? {
    val parsed = parseKeyAttributes(attributes)
    return buildBundleKeyAttribute(name, parsed)
}

/**
 * Joins the string values of the flat layout's NormalText rows with no separator, and returns null
 * when there are none.
 */
fun buildKeyAttributeSummary(attributes: List<ProductDetailKeyAttributeBean>?): String? {
    val parsed = parseKeyAttributes(attributes?.filterNotNull())
    val courseAttrs = buildCourseKeyAttributes(parsed)
    return courseAttrs.joinNormalTexts()
}

/**
 * A non-null bundle list is used even when empty, which then gives an empty list. Only a null one
 * falls back to the product's own attributes under its name, giving a one-item list or null.
 */
fun ProductDetailBean.buildBundleAttributeList(): List<ProductDetailKeyAttributeInBundleUIBean>? {
    return bundleAttributeLabels?.mapNotNull { bundleAttribute ->
        val parsed = parseKeyAttributes(bundleAttribute.attributeLabels)
        buildBundleKeyAttribute(bundleAttribute.name.orEmpty(), parsed)
    } ?: buildBundleKeyAttribute(
        name,
        parseKeyAttributes(attributeLabels)
    )?.let { listOf(it) }
}

fun ProductDetailBean.buildBundledRightsList(): List<ProductBundledRightsUIBean>? {
    // Null entries and groups without normal or distribution rights are dropped; an empty result
    // becomes null.
    return bundledRights?.mapNotNull { it?.toBundledRightsUI() }?.takeIf { it.isNotEmpty() }
}

fun CourseDetailBean.buildCourseButtonState(): ProductCourseButtonUIBean {
    // The button is disabled only when the course is not owned and not on sale; every branch
    // returns the same selector background.
    var isValid = true
    val text = if (is_owned) {
        ""
    } else if (!is_sale) {
        isValid = false
        ""
    } else if (isVendible && !isLearningAppointment) {
        val isFree = if (!minPrice.isNullOrEmpty()) {
            minPrice == "0" && !isPriceRise
        } else {
            price == 0 && !isPriceRise
        }
        if (isFree) "" else ""
    } else {
        ""
    }
    return ProductCourseButtonUIBean(
        text = text,
        isEnabled = isValid,
        buttonBgResource = R.drawable.selector_sku_button,
    )
}

fun ProductDetailBean.buildKeyAttributeList(): ArrayList<ProductCourseKeyAttributeUIBean>? {
    // Flattens each bundle package's flat layout into one list, without package headers.
    val fromBundle = bundleAttributeLabels?.flatMap {
        buildCourseKeyAttributes(parseKeyAttributes(it.attributeLabels))
    }
    // Falls back to the product's own attributes when the bundle list is null or yields no rows.
    if (!fromBundle.isNullOrEmpty()) return ArrayList(fromBundle)
    return buildCourseKeyAttributes(parseKeyAttributes(attributeLabels))
}

fun CourseDetailBean.buildValidTypeAttributes(): List<ProductCourseKeyAttributeUIBean> {
    return ArrayList<ProductCourseKeyAttributeUIBean>().apply {
        // Builds a single row whose keyName is getValidType() and whose value is empty.
        add(
            ProductCourseKeyAttributeUIBean(
                type = ProductCourseKeyAttributeUIBean.NormalText,
                value = "",
                keyName = getValidType(),
            )
        )
    }
}

fun ProductDetailBean.appendUserRightTags(): List<ProductCourseKeyAttributeUIBean>? {
    // Rights are appended after the key attributes in input order: TYPE_NORMAL rows become
    // Protection, TYPE_DISTRIBUTION rows become Distribution, and other tags are ignored.
    return buildKeyAttributeList()?.apply {
        userRights?.filterNotNull()?.forEach { item ->
            when (item.tag) {
                UserRightsType.TYPE_NORMAL.code -> {
                    add(
                        ProductCourseKeyAttributeUIBean(
                            ProductCourseKeyAttributeUIBean.Protection,
                            "",
                            item.name,
                            item.url,
                            item.detail,
                        )
                    )
                }

                UserRightsType.TYPE_DISTRIBUTION.code -> {
                    add(
                        ProductCourseKeyAttributeUIBean(
                            ProductCourseKeyAttributeUIBean.Distribution,
                            "",
                            item.name,
                            item.url,
                            item.detail,
                        )
                    )
                }
            }
        }
    }
}

fun ProductDetailBean.buildBundleOutlineList(): ArrayList<BundleOutlineListUIBean> {
    // These four product-level values are shared by every outline row in every group.
    val teacherField = number
    val infoField = name
    val isPayVersion = isFxwl()
    val parentId = id

    val bundleResult = bundleOutlines?.map {
        // Each bundle package gets its own trials and audition flag from its own bundle data.
        BundleOutlineListUIBean(
            packageName = it.coursePackageName.orEmpty(),
            children = buildOutlineList(
                outlines = it.outlines,
                trialCourses = it.trialCourses,
                parentId = parentId,
                canAudition = it.isAudio(),
                teacherField = teacherField,
                infoField = infoField,
                isPayVersion = isPayVersion,
            )
        )
    }

    // A non-empty bundle list wins even when its groups have no outline children.
    if (!bundleResult.isNullOrEmpty()) return ArrayList(bundleResult)

    // The fallback builds one group with an empty package name from the product's own outlines and
    // trials.
    if (!outlines.isNullOrEmpty()) {
        return ArrayList(
            listOf(
                BundleOutlineListUIBean(
                    packageName = "",
                    children = buildOutlineList(
                        outlines = outlines,
                        trialCourses = trialCourses?.filterNotNull(),
                        parentId = parentId,
                        canAudition = isAudio(),
                        teacherField = teacherField,
                        infoField = infoField,
                        isPayVersion = isPayVersion,
                    )
                )
            )
        )
    }
    return ArrayList()
}

fun CourseDetailBean.buildCoursePriceUI(): ProductPriceUIBean? {
    // A course that hides its price gets no price UI at all.
    if (!is_show_price) return null
    val status = CoursePriceHelper.courseStatus(this)

    var displayPrice = ""
    var linePriceText: String? = null

    when (status) {
        CoursePriceStatus.Upgrade -> {
            afterUpgradation?.let { displayPrice = it }
        }
        CoursePriceStatus.Coupon -> {
            couponDiscountPrice?.toString()?.let { displayPrice = it }
        }
        // Unlike the product version, the strikethrough price is taken as is, without comparing it
        // against the shown price.
        CoursePriceStatus.Strikethrough -> {
            displayPrice = if (!minPrice.isNullOrEmpty()) {
                minPrice ?: ""
            } else {
                price.toString()
            }
            linePriceText = strikethroughPrice
        }
        else -> {
            // With an empty or null minPrice the integer price is shown, so a price of 199 gives
            // "199".
            displayPrice = if (minPrice.isNullOrEmpty()) {
                price.toString()
            } else {
                minPrice ?: ""
            }
        }
    }

    return ProductPriceUIBean(
        type = status,
        price = displayPrice,
        strikePrice = linePriceText,
        isRise = isPriceRise,
    )
}

fun ProductDetailBean.buildPurchasePriceUI(): ProductPriceUIBean? {
    // Owners get no purchase price.
    return if (isOwned == true) null else buildCoursePriceUI()
}

fun ProductDetailBean.buildDisplayPriceUI(): ProductPriceUIBean? =
    buildCoursePriceUI().takeIf { it.price.isNonNegativeInteger() }

private fun List<ProductCourseKeyAttributeUIBean>.joinNormalTexts(): String? {
    // Rows whose value is not a String are skipped; null is returned when no NormalText row
    // remains.
    return filter { it.type == ProductCourseKeyAttributeUIBean.NormalText }
        .mapNotNull { it.value as? String }
        .takeIf { it.isNotEmpty() }
        ?.joinToString("")
}

fun buildSkuProductUI(
    wrapper: ProductCourseWrapper?,
    localSkuList: List<ProductSkuLocalBean>,
    skuTypeList: List<ProductSkuTypeBean>,
): SkuSingleProductUIBean {
    // A missing title becomes empty, a blank preview image falls back to the first cover, and
    // reservation defaults to false.
    val title = wrapper?.uiData?.title.orEmpty()
    val defaultImage = wrapper?.uiData?.previewImage?.takeIf { it.isNotBlank() }
        ?: wrapper?.uiData?.getImageCovers()?.getOrNull(0)
    val isReserve = wrapper?.businessData?.isReserve ?: false

    return createSkuProductUI(
        title = title,
        previewImage = defaultImage,
        isReserve = isReserve,
        skuList = localSkuList,
        skuTypeList = skuTypeList,
    )
}

private fun ProductNameWithUserRightsBean.toBundledRightsUI(): ProductBundledRightsUIBean? {
    // Returns null for a missing rights list and for groups with neither right type; an empty type
    // list is passed as null.
    val rights = userRights?.filterNotNull() ?: return null
    val normalRights = rights.filter { it.tag == UserRightsType.TYPE_NORMAL.code }
    val distributionRights = rights.filter { it.tag == UserRightsType.TYPE_DISTRIBUTION.code }
    return if (normalRights.isEmpty() && distributionRights.isEmpty()) null
    else ProductBundledRightsUIBean(
        productName = name,
        normalRights = normalRights.takeIf { it.isNotEmpty() },
        distributionRights = distributionRights.takeIf { it.isNotEmpty() },
    )
}
