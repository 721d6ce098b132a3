package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outlines of one package of a bundle product; an empty packageName for a product that is not
 * a bundle.
 */
@Parcelize
data class BundleOutlineListUIBean(
    val packageName: String,
    val children: ArrayList<OutlineListUIBean>,
) : Parcelable
