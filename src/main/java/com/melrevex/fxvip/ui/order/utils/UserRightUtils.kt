/*
 * Joins the names of normal-tagged user rights into one display string separated by "｜".
 */
package com.melrevex.fxvip.ui.order.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.melrevex.fxvip.app.UserRightsType
import com.melrevex.fxvip.bean.product.ProductUserRightsBean

@StabilityInferred(parameters = 1)
object UserRightUtils {
    fun getRightsString(rights: List<ProductUserRightsBean?>?): String? {
        // A null list gives null. Entries with blank names are dropped, and if nothing matches the
        // result is "".
        return rights?.filter { !it?.name.isNullOrBlank() && it?.tag == UserRightsType.TYPE_NORMAL.code }
            ?.joinToString("｜") { it?.name ?: "" }
    }
}
