/*
 * Records the first choice made from a message notification. trySetResult accepts only the first
 * value and returns false after that, so getResult never changes once set.
 */
package com.melrevex.fxvip.ui.mine.notification

class MyMessageNotificationTerminal() {
    enum class NotificationResult {
        OPEN_MESSAGES,
        OPEN_SETTINGS;
    }

    private var result: NotificationResult? = null

    fun trySetResult(result: NotificationResult): Boolean {
        if (this.result != null) {
            return false
        }
        this.result = result
        return true
    }

    fun getResult(): NotificationResult? = result

}
