/*
 * Maps numeric after-sale status codes to singleton statuses, each with a display label and an
 * active flag. Code 1 is shared by two processing subtypes, so findByCode takes an extra flag to
 * choose between them. Every other known code maps to exactly one object.
 */
package com.melrevex.fxvip.app.sealed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class AfterSaleStatus(
    val code: Int,
    val label: String,
    val isActive: Boolean
) {

    public object PENDING : AfterSaleStatus(0, "待审核", true)

    /** 共用 code = 1 的处理中状态 */
    @StabilityInferred(parameters = 1)
    sealed class Processing(label: String) : AfterSaleStatus(1, label, true) {
        public object RefundingOnly : Processing("退款中")
        public object AwaitingReturnLogistics : Processing("待买家填写寄回单号")
    }

    public object COMPLETED : AfterSaleStatus(2, "已完成", false)
    public object REJECTED : AfterSaleStatus(3, "已拒绝", false)
    public object CANCELLED : AfterSaleStatus(4, "已取消", false)
    public object FAILED : AfterSaleStatus(5, "退款失败", false)
    public object RETURN_PROCESS : AfterSaleStatus(6, "买家已寄回,待商家签收", true)
    public object SYSTEM_CANCELLED : AfterSaleStatus(7, "系统取消", false)
    /**
     * Unlike RETURN_REJECTED_CLOSE (9), this rejection still counts as active.
     */
    public object RETURN_REJECTED : AfterSaleStatus(8, "寄回商家拒收", true)
    public object RETURN_REJECTED_CLOSE : AfterSaleStatus(9, "寄回商家关闭", false)

    companion object {
        /** 按状态码查找；code 为 1 时由 awaitingReturn 决定具体的处理中状态，未知状态码返回 null */
        fun findByCode(code: Int, awaitingReturn: Boolean): AfterSaleStatus? = when (code) {
            PENDING.code -> PENDING
            // A literal 1 is used because no single object owns this code. For example,
            // findByCode(1, true) gives AwaitingReturnLogistics, while findByCode(1, false) gives
            // RefundingOnly.
            1 ->
                if (awaitingReturn) Processing.AwaitingReturnLogistics else Processing.RefundingOnly
            COMPLETED.code -> COMPLETED
            REJECTED.code -> REJECTED
            CANCELLED.code -> CANCELLED
            FAILED.code -> FAILED
            RETURN_PROCESS.code -> RETURN_PROCESS
            SYSTEM_CANCELLED.code -> SYSTEM_CANCELLED
            RETURN_REJECTED.code -> RETURN_REJECTED
            RETURN_REJECTED_CLOSE.code -> RETURN_REJECTED_CLOSE
            else -> null
        }
    }
}
