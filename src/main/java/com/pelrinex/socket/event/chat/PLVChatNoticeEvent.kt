/*
 * Wraps a chat notice's text as a socket event whose two event-name getters both return an empty
 * string.
 */
package com.pelrinex.socket.event.chat

import com.pelrinex.socket.event.PLVBaseEvent

data class PLVChatNoticeEvent(val content: String) : PLVBaseEvent() {

    override fun getEVENT(): String {
        return ""
    }

    override fun getListenEvent(): String {
        return ""
    }

}
