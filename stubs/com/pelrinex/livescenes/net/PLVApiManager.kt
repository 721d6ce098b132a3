// Stand-in for the live SDK's API manager: the chat API of the live service, which can't be had.
// Each call answers with a "not connected" failure; nothing is sent.
package com.pelrinex.livescenes.net

import com.pelrinex.livescenes.model.PLVLiveViewerListVO
import java.io.IOException
import okhttp3.ResponseBody

object PLVApiManager {
    private val chatApi = PLVApichatApi()

    @JvmStatic
    fun getPlvApichatApiKt(): PLVApichatApi = chatApi
}

class PLVApichatApi {
    private fun <T> notConnected(): Result<T> = Result.failure(IOException("live chat service not connected"))

    suspend fun getChatHistoryByTimestamp(
        specialToken: String?, roomId: String, userId: String, token: String, order: String,
        timestamp: Long?, index: Long?, size: Long
    ): Result<ResponseBody> = notConnected()

    suspend fun getLiveViewerList(roomId: String): Result<PLVLiveViewerListVO> = notConnected()

    suspend fun getLiveViewerListWithGroup(roomId: String, groupId: String): Result<PLVLiveViewerListVO> = notConnected()

    suspend fun getChatHistoryBySessionId(roomId: String, sessionId: String, size: Int, page: Int): Result<ResponseBody> =
        notConnected()
}
