/*
 * Picks the link-mic processor and event dispatcher for an RTC type string: "trtc", "urtc", "volc"
 * or "agora". Both public methods first check whether that type's engine class can be loaded. If
 * it cannot, they log a warning and return a do-nothing fallback instead of failing. A type
 * outside the four known strings also fails that check, so it gets the fallback as well.
 */
package com.pelrinex.linkmic.processor.common

import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.linkmic.processor.BaseEventDispatcher
import com.pelrinex.linkmic.processor.EmptyLinkMicProcessor
import com.pelrinex.linkmic.processor.EventDispatcher
import com.pelrinex.linkmic.processor.LinkMicProcessor
import com.pelrinex.linkmic.processor.agora.AgoraEventDispatcher
import com.pelrinex.linkmic.processor.agora.AgoraLinkMicProcessor
import com.pelrinex.linkmic.processor.trtc.TrtcEventDispatcher
import com.pelrinex.linkmic.processor.trtc.TrtcLinkMicProcessor
import com.pelrinex.linkmic.processor.ucloud.UcloudEventDispatcher
import com.pelrinex.linkmic.processor.ucloud.UcloudLinkMicProcessor
import com.pelrinex.linkmic.processor.volcengine.VolcEventDispatcher
import com.pelrinex.linkmic.processor.volcengine.VolcLinkMicProcessor
import com.pelrinex.rtc.PLVARTCEngine
import com.pelrinex.rtc.trtc.PLVTRTCEngine
import com.pelrinex.rtc.urtc.PLVURTCEngine
import com.pelrinex.rtc.vrtc.PLVVRTCEngine

object PLVLinkMicProcessorFactory {
    private val LOG_TAG = PLVLinkMicProcessorFactory::class.java.simpleName

    @JvmStatic
    fun createProcessor(type: String): LinkMicProcessor {
        // Unknown type strings take this branch too, because isRtcAvailable returns false for
        // them.
        if (!isRtcAvailable(type)) {
            PLVCommonLog.w(LOG_TAG, "Require rtc dependency for type $type not exist, use empty processor instead")
            return EmptyLinkMicProcessor()
        }
        return when (type) {
            "trtc" -> TrtcLinkMicProcessor()
            "urtc" -> UcloudLinkMicProcessor()
            "volc" -> VolcLinkMicProcessor()
            "agora" -> AgoraLinkMicProcessor()
            else -> throw IllegalArgumentException("rtc type $type is not supported")
        }
    }

    // Checks whether the rtc engine class of the given type is on the classpath
    private fun isRtcAvailable(type: String): Boolean {
        // runCatching catches any Throwable, including the error raised when the engine class
        // literal refers to a class missing from the classpath. So an absent dependency or an
        // unknown type both turn into false here instead of an exception.
        return kotlin.runCatching {
            when (type) {
                "trtc" -> PLVTRTCEngine::class.java
                "urtc" -> PLVURTCEngine::class.java
                "volc" -> PLVVRTCEngine::class.java
                "agora" -> PLVARTCEngine::class.java
                else -> throw IllegalArgumentException("rtc type $type is not supported")
            }
        }.isSuccess
    }

    /**
     * The uid is handed unchanged to whichever concrete dispatcher matches the type. The fallback
     * dispatcher ignores it.
     */
    @JvmStatic
    fun createEventDispatcher(type: String, uid: String): EventDispatcher {
        if (!isRtcAvailable(type)) {
            PLVCommonLog.w(LOG_TAG, "Require rtc dependency for type $type not exist, use empty event dispatcher instead")
            // This fallback is an anonymous BaseEventDispatcher whose createEventHandler returns
            // null, so no engine callbacks are created for it.
            return object : BaseEventDispatcher() { override fun createEventHandler(): Any? = null }
        }
        return when (type) {
            "trtc" -> TrtcEventDispatcher(uid)
            "urtc" -> UcloudEventDispatcher(uid)
            "volc" -> VolcEventDispatcher(uid)
            "agora" -> AgoraEventDispatcher(uid)
            else -> throw IllegalArgumentException("rtc type $type is not supported")
        }
    }

}
