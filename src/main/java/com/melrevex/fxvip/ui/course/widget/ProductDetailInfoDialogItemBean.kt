/*
 * Mutable, all-nullable holder for one product detail dialog item, with an optional drawable icon.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.annotation.DrawableRes

data class ProductDetailInfoDialogItemBean(
    var uuid: String? = null,
    var name: String? = null,
    var detail: String? = null,
    var url: String? = null,
    @DrawableRes var icon: Int? = null
)
