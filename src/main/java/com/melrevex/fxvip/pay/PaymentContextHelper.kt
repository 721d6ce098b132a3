/*
 * Keeps one payer tag and a pending flag as process-wide state. markPending sets both.
 * consumeMatching clears only the flag when the tag matches. clearForPayer resets both when the
 * tag matches.
 */
package com.melrevex.fxvip.pay

/**
 * 记录最近一次支付行为的标签及其是否待匹配。
 */
object PaymentContextHelper {
    private var payerTag: String? = null
    private var pending: Boolean = false

    interface PayerTag {
        val tag: String
    }

    fun clear() {
        payerTag = null
        pending = false
    }

    fun markPending(payer: PayerTag, isPending: Boolean) {
        payerTag = payer.tag
        pending = isPending
    }

    fun clearForPayer(payer: PayerTag): Boolean {
        val current = payerTag
        if (current != null && current == payer.tag) {
            clear()
            return true
        }
        return false
    }

    fun consumeMatching(payer: PayerTag): Boolean {
        // A second call for the same tag returns false, because the flag is already cleared.
        if (pending && payerTag == payer.tag) {
            // 保留 tag，仅清除待匹配标记。
            pending = false
            return true
        }
        return false
    }
}
