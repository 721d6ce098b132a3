/*
 * Describes where a customer-acquisition request comes from and builds that request. Each case
 * fixes an entry scene, and only Detail adds JSON entry params carrying its product number.
 */
package com.melrevex.fxvip.ui.wechat

import com.google.gson.Gson

sealed class QwCustomerAcquisitionContext(
    val scene: Int
) {

    /**
     * Gson defaults to a new instance on every call; the when needs no else branch because the
     * class is sealed.
     */
    fun toRequestOrNull(gson: Gson = Gson()): QwCustomerAcquisitionRequest? {
        return when (this) {
            Home -> QwCustomerAcquisitionRequest(entry = scene, entryParams = null)
            MineGoodsConsult -> QwCustomerAcquisitionRequest(entry = scene, entryParams = null)
            is Detail -> {
                // A blank product number yields no request, while " P1 " becomes
                // {"product_number":"P1"}.
                val value = productNumber.trim().ifEmpty { return null }
                val extra = gson.toJson(mapOf(productNumberKey to value))
                QwCustomerAcquisitionRequest(entry = scene, entryParams = extra)
            }
        }
    }

    data object Home : QwCustomerAcquisitionContext(scene = 0)

    data object MineGoodsConsult : QwCustomerAcquisitionContext(scene = 2)

    data class Detail(
        val productNumber: String
    ) : QwCustomerAcquisitionContext(scene = 1)

    private companion object {
        @Deprecated("product_number 量较大且属随机字符串，暂不使用 MD5。")
        const val productNumberKey = "product_number"
    }
}
