/*
 * Provides one shared handler that receives a timeline content type on click and deliberately
 * ignores it, so no action occurs.
 */
package com.melrevex.fxvip.ui.order.widget

// Default no-op click handler of LogisticsUpdateContent.
internal class LogisticsUpdateContentCallback private constructor() : Function1<OrderDetailTimelineContentType, Unit> {
    override fun invoke(callType: OrderDetailTimelineContentType) {
    }

    /**
     * The private constructor forces every use through this single instance.
     */
    companion object {
        @JvmStatic
        val instance = LogisticsUpdateContentCallback()
    }
}
