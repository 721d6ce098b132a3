package com.melrevex.fxvip.ui.badge

import com.melrevex.fxvip.bean.badge.BadgePendingDisplayBean

/**
 * 读取待补弹勋章展示意图的结果。
 */
sealed class BadgePendingDisplayRestoreResult {

    /** 有一条可补弹的展示意图。 */
    data class Found(val record: BadgePendingDisplayBean) : BadgePendingDisplayRestoreResult()

    /** 确认没有展示意图。 */
    object ConfirmedAbsent : BadgePendingDisplayRestoreResult()

    /** 资源失败次数已用尽：只清理意图，不再补弹。 */
    object ExhaustedCleanupOnly : BadgePendingDisplayRestoreResult()

    /** 存储不可读或内容无效，无法判断。 */
    object UnavailableOrInvalid : BadgePendingDisplayRestoreResult()
}
