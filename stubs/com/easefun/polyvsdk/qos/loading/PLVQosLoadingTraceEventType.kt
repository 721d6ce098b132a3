// Stand-in for the video SDK's loading trace event types, with the category each counts in and
// how many events of it a tracer keeps.
package com.easefun.polyvsdk.qos.loading

enum class PLVQosLoadingTraceEventCategory {
    PLAYER,
    BUSINESS
}

enum class PLVQosLoadingTraceEventType(val category: PLVQosLoadingTraceEventCategory, val maxCount: Int) {
    PLAYER_FROM_START_TO_RENDER(PLVQosLoadingTraceEventCategory.PLAYER, 1),
    PLAYER_TIME(PLVQosLoadingTraceEventCategory.PLAYER, 1),
    BUSINESS_GET_VIDEO_JSON(PLVQosLoadingTraceEventCategory.BUSINESS, 5),
    BUSINESS_GET_VIDEO_TOKEN(PLVQosLoadingTraceEventCategory.BUSINESS, 5)
}
