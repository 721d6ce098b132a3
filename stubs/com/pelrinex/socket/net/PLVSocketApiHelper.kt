// Stand-in for the socket SDK's API helper: the chat token comes from the live service, which
// can't be had, so the request fails as not connected; nothing is sent.
package com.pelrinex.socket.net

import io.reactivex.Observable
import java.io.IOException

data class PLVChatTokenVO(val data: Data) {
    data class Data(val token: String)
}

object PLVSocketApiHelper {
    @JvmStatic
    fun getChatToken(userId: String, roomId: String, userType: String, groupId: String?): Observable<PLVChatTokenVO> =
        Observable.error(IOException("chat token: live service not connected"))
}
