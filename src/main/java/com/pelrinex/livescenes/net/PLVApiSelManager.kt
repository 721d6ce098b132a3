/*
 * Wraps the chat API calls as cold RxJava Observables that Java callers can use. On each
 * subscription, every function blocks the subscribing thread with runBlocking, runs the request,
 * emits exactly one value and then completes. Any exception thrown inside runCatching goes to
 * onError instead. getChatHistory fetches a chat token before its timestamp query. The
 * session-based query rewrites each item's quote field in the returned list.
 */
package com.pelrinex.livescenes.net

import com.pelrinex.foundationsdk.component.coroutine.subscribeAsResult
import com.pelrinex.livescenes.model.PLVLiveViewerListVO
import com.pelrinex.socket.event.PLVEventHelper
import com.pelrinex.socket.net.PLVSocketApiHelper
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

object PLVApiSelManagerKt {

    /**
     * 聊天回放获取API
     */
    @JvmStatic
    fun getChatHistory(
        roomId: String,
        userId: String,
        userType: String,
        groupId: String?,
        timestamp: Long?,
        index: Long?,
        size: Int
    ): Observable<String> {
        // runBlocking runs on whatever thread subscribes, so subscribing on the main thread would
        // block it for the whole request.
        return Observable.create { emitter ->
            runCatching {
                emitter.onNext(
                    runBlocking {
                        val chatTokenFlow = PLVSocketApiHelper.getChatToken(userId, roomId, userType, groupId)
                        // A failed token request is rethrown here. The history call is then
                        // skipped, and runCatching reports the error through onError.
                        val chatTokenVo = chatTokenFlow.subscribeAsResult().getOrThrow()
                        val isSpecialType = PLVEventHelper.isSpecialType(userType)
                        // The same token goes to two parameters. The first gets it only when
                        // isSpecialType is true and gets null otherwise. The fourth always gets
                        // it.
                        val historyResponse = PLVApiManager.getPlvApichatApiKt().getChatHistoryByTimestamp(
                            chatTokenVo.data.token.takeIf { isSpecialType },
                            roomId,
                            userId,
                            chatTokenVo.data.token,
                            "desc",
                            timestamp,
                            index,
                            size.toLong()
                        ).getOrThrow()
                        // If "data" is missing, the !! throws a NullPointerException that ends up
                        // in onError. If "list" is missing, optString emits an empty string. For
                        // {"data":{"list":[1]}} the emitted value is "[1]".
                        JSONObject(historyResponse.string()).optJSONObject("data")!!.optString("list")
                    }
                )
                emitter.onComplete()
            }.exceptionOrNull()?.let {
                emitter.onError(it)
            }
        }
    }

    @JvmStatic
    fun getLiveViewerList(roomId: String, groupId: String?): Observable<PLVLiveViewerListVO> {
        return Observable.create { emitter ->
            runCatching {
                emitter.onNext(
                    runBlocking {
                        // A non-null groupId selects the group-scoped endpoint, and null selects
                        // the room-wide one.
                        if (groupId != null) {
                            PLVApiManager.getPlvApichatApiKt().getLiveViewerListWithGroup(roomId, groupId)
                        } else {
                            PLVApiManager.getPlvApichatApiKt().getLiveViewerList(roomId)
                        }.getOrThrow()
                    }
                )
                emitter.onComplete()
            }.exceptionOrNull()?.let {
                emitter.onError(it)
            }
        }
    }

    @JvmStatic
    fun getChatHistoryBySessionId(roomId: String, sessionId: String, page: Int, size: Int): Observable<String> {
        // Replaces the string value of the given field in each array item with its parsed JSON object, or null
        fun String.mapStringFieldToObject(field: String): String {
            val jsonArray = JSONArray(this)
            for (i in 0 until jsonArray.length()) {
                jsonArray.getJSONObject(i).apply {
                    // When quote is absent or not JSON (for example ""), the parse fails and null
                    // is stored. In org.json, storing null removes the key entirely.
                    put(field, runCatching { JSONObject(optString(field)) }.getOrNull())
                    jsonArray.put(i, this)
                }
            }

            return jsonArray.toString()
        }

        return Observable.create { emitter ->
            runCatching {
                emitter.onNext(
                    runBlocking {
                        // Note the argument order: size is passed before page.
                        PLVApiManager.getPlvApichatApiKt().getChatHistoryBySessionId(roomId, sessionId, size, page).map {
                            // Exceptions thrown inside map are not captured by Result. They
                            // propagate to the outer runCatching and so reach onError.
                            JSONObject(it.string()).optJSONObject("data")!!.optString("list").mapStringFieldToObject("quote")
                        }.getOrThrow()
                    }
                )
                emitter.onComplete()
            }.exceptionOrNull()?.let {
                emitter.onError(it)
            }
        }
    }
}
