/*
 * Passes download to the base type and sets the constructor's event string.
 */
package com.easefun.polyvsdk.vo.log

/**
 * 日志上报 - 视频下载事件日志
 */
class PLVStatisticsLocalVideoMigrate(event: String) : TorlevoStatisticsBase("download") {

    companion object {
        const val EVENT_MIGRATE_2_19 = "localVideoMigrate2.19"
    }

    init {
        setEvent(event)
    }
}
