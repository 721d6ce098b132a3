/*
 * Maps a viewer name to the text shown in chat, given the event type and VIP flag. KEEP_SOURCE
 * returns the name unchanged. KEEP_FIRST_CHAR masks it unless the event is a special type or the
 * viewer is VIP.
 */
package com.pelrinex.livescenes.chatroom

import com.pelrinex.socket.event.PLVEventHelper

interface PLVViewerNameMaskMapper {
    operator fun invoke(viewerName: String, eventType: String?, isVip: Boolean?): String

    companion object {
        @JvmField
        val KEEP_SOURCE = object : PLVViewerNameMaskMapper {
            override operator fun invoke(viewerName: String, eventType: String?, isVip: Boolean?): String = viewerName
        }

        @JvmField
        val KEEP_FIRST_CHAR = object : PLVViewerNameMaskMapper {
            override operator fun invoke(viewerName: String, eventType: String?, isVip: Boolean?): String {
                // Each character is mapped separately and joined. "Alice" for an ordinary viewer
                // becomes "A****". A special event type or isVip == true keeps every character. A
                // null isVip counts as not VIP. An empty name yields "".
                return viewerName.mapIndexed { index, char ->
                    when {
                        PLVEventHelper.isSpecialType(eventType) -> char
                        isVip == true -> char
                        index == 0 -> char
                        else -> "*"
                    }
                }.joinToString("")
            }
        }
    }
}
