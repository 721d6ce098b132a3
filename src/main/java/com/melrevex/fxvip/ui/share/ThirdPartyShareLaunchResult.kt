/*
 * Holds the result of trying to start a third-party share: an outcome, an optional error, and
 * whether the dispatch counts as accepted.
 */
package com.melrevex.fxvip.ui.share

/**
 * 第三方平台分享发起阶段的结果事件。
 */
data class ThirdPartyShareLaunchResult(
    /**
     * 本次分享发起的最终状态。
     */
    val outcome: ThirdPartyShareLaunchOutcome,

    /**
     * 发起失败时附带的异常。
     */
    val error: Throwable? = null,

    /**
     * 本次发起是否已被视为成功分发。
     */
    val dispatchAccepted: Boolean = false,
) {
    /**
     * ERROR and TIMEOUT both count as failure, even though a timeout result carries
     * dispatchAccepted true. BUSY is not a failure.
     */
    fun isFailure(): Boolean {
        return outcome == ThirdPartyShareLaunchOutcome.ERROR || outcome == ThirdPartyShareLaunchOutcome.TIMEOUT
    }

    fun isLaunched(): Boolean {
        return outcome == ThirdPartyShareLaunchOutcome.LAUNCHED
    }

    fun isBusy(): Boolean {
        return outcome == ThirdPartyShareLaunchOutcome.BUSY
    }
}
