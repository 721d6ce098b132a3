/*
 * Builds the ordered cover list for a product: an optional video entry first, then each non-blank
 * image, all sharing one "1:value" ratio string taken from the cover sizes or from a default.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.fywj.CoverImageSizeBean
import com.melrevex.fxvip.utils.extensions.parseRatio
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.math.max

@Parcelize
class ProductCoverUIBean(
    var uri: String,
    var type: Type,
    var ratio: String,
) : Parcelable, Serializable {
    enum class Type {
        IMAGE,
        VIDEO,
    }

    companion object {
        fun createProductCovers(
            videoUri: String?,
            coverImages: List<String>?,
            covers: List<CoverImageSizeBean>? = null,
            defaultRatio: String,
            defaultMinRatio: Float? = null,
        ): List<ProductCoverUIBean> {
            // Uses the largest height ratio among the covers; a null or empty list, or no maximum
            // found, falls back to parsing defaultRatio.
            val ratioValue = if (!covers.isNullOrEmpty()) {
                covers.asSequence()
                    .maxByOrNull(CoverImageSizeBean::getHeightRatio)
                    ?.getHeightRatio() ?: defaultRatio.parseRatio()
            } else defaultRatio.parseRatio()

            // defaultMinRatio acts as a floor: a value of 1.0 with a minimum of 1.2 gives 1:1.2,
            // and without a minimum the value is used unchanged.
            val realRatioString = "1:${defaultMinRatio?.let { max(ratioValue, it) } ?: ratioValue}"

            return mutableListOf<ProductCoverUIBean>().apply {
                // A null or blank video URI adds no video entry.
                if (!videoUri.isNullOrBlank()) {
                    add(
                        ProductCoverUIBean(
                            videoUri,
                            Type.VIDEO,
                            realRatioString,
                        ),
                    )
                }

                // Blank image URIs are dropped, and the rest keep their input order.
                coverImages?.asSequence()
                    ?.filter(String::isNotBlank)
                    ?.forEach { cover ->
                        add(newImageCover(cover, realRatioString))
                    }
            }.toList()
        }

        fun newImageCover(uri: String, ratio: String): ProductCoverUIBean {
            return ProductCoverUIBean(
                uri,
                Type.IMAGE,
                ratio,
            )
        }
    }
}
