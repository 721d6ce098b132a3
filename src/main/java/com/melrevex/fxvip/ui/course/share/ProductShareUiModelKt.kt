/*
 * Turns a product detail into the share-card model by picking a brand from the shop's brand names
 * and a cover image with its height-to-width ratio, then building the title, tags, price and
 * detail link. Cover choice runs buildCover, then findCoverImage to pair each URL with a size
 * entry, then computeImageRatio and clampAspectRatio.
 */
package com.melrevex.fxvip.ui.course.share

import com.melrevex.fxvip.bean.fywj.CoverImageSizeBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.ui.course.utils.buildDisplayPriceUI

/**
 * These are the height-to-width bounds of the card. A 2.0 ratio becomes about 1.333, and 0.3
 * becomes 0.56.
 */
const val MIN_RATIO = 0.56f
const val MAX_RATIO = 4f / 3f

fun ProductDetailBean.toUiModel(): ProductShareUiModel {
    val brand = shop?.brandNames.findBrand()
    val productName = name.trim()
    // The model's coverLikeGoods receives the crop decision from computeImageRatio, not the input
    // flag.
    val cover = buildCover(
        coverLikeGoods = coverLikeGoods(),
        images = images,
        imageSizes = imageSize,
        previewImage = previewImage
    )

    return ProductShareUiModel(
        productId = id.toString(),
        courseNumber = number,
        productName = productName,
        shareTitle = prefixTitleWithBrand(productName, brand),
        shareSubtitle = "让我们共同努力，一步步达成所愿",
        coverUrl = cover.imageUrl,
        aspectRatio = cover.imageHeightRatio,
        coverLikeGoods = cover.shouldCropCover,
        tags = tagNames.orEmpty().filter(String::isNotBlank),
        priceInfo = buildDisplayPriceUI(),
        shareUrl = buildDetailUrl(DevEnvironmentConfig.ytBaseUrl, id.toString()),
        brandId = brand?.index
    )
}

/**
 * A brand hint "A" and name "B" give "A【B】". With no brand or a null hint, the plain name is used.
 */
fun prefixTitleWithBrand(productName: String, brand: ProductShareBrand?): String {
    return brand?.hint
        ?.let { "$it【${productName}】" }
        ?: productName
}

/**
 * trimEnd strips every trailing slash, so "base/" and "base" both give
 * "base/course/detail/42?course_type=commodity".
 */
fun buildDetailUrl(baseUrl: String, productId: String): String {
    return "${baseUrl.trimEnd('/')}/course/detail/$productId?course_type=commodity"
}

/**
 * 按图片宽高解析分享卡片的高宽比，缺少有效宽高时使用 defaultRatio。
 */
fun resolveAspectRatio(
    imageSize: CoverImageSizeBean?,
    defaultRatio: Float = 1f
): Float {
    return computeImageRatio(imageSize, defaultRatio).imageHeightRatio
}

fun Float.clampAspectRatio(): Float {
    // NaN, infinite, zero or negative values fall back to 1 before clamping.
    val sanitized = takeIf { !it.isInfinite() && !it.isNaN() && it > 0f } ?: 1f
    return sanitized.coerceIn(MIN_RATIO, MAX_RATIO)
}

/**
 * Names are trimmed and empties dropped. The first name, in list order, that exactly equals some
 * entry's label wins.
 */
fun List<String?>?.findBrand(): ProductShareBrand? {
    return orEmpty()
        .mapNotNull { it?.trim()?.ifEmpty { null } }
        .firstNotNullOfOrNull { brandName ->
            ProductShareBrand.entries.firstOrNull { it.label == brandName }
        }
}

fun buildCover(
    coverLikeGoods: Boolean,
    images: List<String>?,
    imageSizes: List<CoverImageSizeBean?>?,
    previewImage: String?,
    defaultRatio: Float = 1f
): ProductShareCover {
    val sizes = imageSizes.orEmpty()
    val previewCandidate = previewImage
        ?.takeIf { it.isNotBlank() }
        ?.let { ProductShareCoverCandidate(it, findCoverImage(sizes, it, null)) }

    /**
     * coverLikeGoods 时优先使用 imageSize 中带 URL 的图片，否则优先使用商品图片。
     */
    val blockCandidate = sizes
        .firstNotNullOfOrNull { image ->
            image?.url
                ?.takeIf { it.isNotBlank() }
                ?.let { ProductShareCoverCandidate(imageUrl = it, imageSize = image) }
        }
    // mapIndexedNotNull keeps the original list index, so a blank image still occupies its slot
    // when findCoverImage pairs by position.
    val normalCandidate = images
        .orEmpty()
        .mapIndexedNotNull { index, imageUrl ->
            imageUrl
                .takeIf { it.isNotBlank() }
                ?.let { ProductShareCoverCandidate(it, findCoverImage(sizes, it, index)) }
        }
        .firstOrNull()
    val prefersBlockCandidate = coverLikeGoods
    // Order is block, normal, then preview when coverLikeGoods is set; otherwise normal, block,
    // then preview.
    val primaryCandidate = when {
        prefersBlockCandidate -> blockCandidate ?: normalCandidate
        else -> normalCandidate ?: blockCandidate
    }
    val selected = primaryCandidate ?: previewCandidate
    val ratio = computeImageRatio(selected?.imageSize, defaultRatio)
    return ProductShareCover(
        imageUrl = selected?.imageUrl,
        imageHeightRatio = ratio.imageHeightRatio,
        shouldCropCover = ratio.shouldCropCover
    )
}

/**
 * 按 URL 在 imageSize 中查找对应尺寸；找不到时按下标取没有 URL 的尺寸项。
 */
private fun findCoverImage(
    imageSizes: List<CoverImageSizeBean?>,
    imageUrl: String?,
    index: Int?
): CoverImageSizeBean? {
    // A URL match wins. Otherwise the same-index entry is used only if it has no URL. The preview
    // passes a null index, so it can match by URL only.
    return imageSizes.firstOrNull { image -> image?.url?.takeIf { it.isNotBlank() } == imageUrl }
        ?: index
            ?.let(imageSizes::getOrNull)
            ?.takeIf { image -> image.url.isNullOrBlank() }
}

private fun computeImageRatio(
    imageSize: CoverImageSizeBean?,
    defaultRatio: Float
): ProductShareImageRatio {
    val width = imageSize?.width?.takeIf { it > 0 }
    val height = imageSize?.height?.takeIf { it > 0 }
    val hasRealRatio = width != null && height != null
    val rawRatio = when {
        width != null && height != null -> height.toFloat() / width.toFloat()
        else -> defaultRatio
    }.takeIf { !it.isInfinite() && !it.isNaN() && it > 0f } ?: 1f
    val clampedRatio = rawRatio.clampAspectRatio()
    // Cropping is flagged only for a real size whose ratio was clamped. For example, 1000 wide by
    // 2000 high gives 2.0, clamped to about 1.333, with crop true. A missing size with any default
    // gives crop false.
    return ProductShareImageRatio(clampedRatio, hasRealRatio && clampedRatio != rawRatio)
}
