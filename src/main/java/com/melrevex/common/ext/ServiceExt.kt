/*
 * Removes the foreground notification first, then stops the service.
 */
package com.melrevex.common.ext

import android.app.Service

/**
 * 停止前台服务（移除通知）并停止服务自身
 */
fun Service.stopForegroundAndSelf() {
    stopForeground(Service.STOP_FOREGROUND_REMOVE)
    stopSelf()
}
