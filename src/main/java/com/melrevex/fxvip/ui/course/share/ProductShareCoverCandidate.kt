/*
 * Pairs a candidate cover image URL with its optional size.
 */
package com.melrevex.fxvip.ui.course.share

import com.melrevex.fxvip.bean.fywj.CoverImageSizeBean

internal data class ProductShareCoverCandidate(
    val imageUrl: String,
    val imageSize: CoverImageSizeBean?
)
