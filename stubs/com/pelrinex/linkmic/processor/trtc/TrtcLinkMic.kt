// Stand-ins for the link-mic SDK's Trtc processor and event dispatcher: the Trtc RTC engine can't be
// had, so the processor joins no call and the dispatcher has no engine handler.
package com.pelrinex.linkmic.processor.trtc

import com.pelrinex.linkmic.processor.BaseEventDispatcher
import com.pelrinex.linkmic.processor.EmptyLinkMicProcessor

class TrtcLinkMicProcessor : EmptyLinkMicProcessor()

class TrtcEventDispatcher(val uid: String) : BaseEventDispatcher() {
    override fun createEventHandler(): Any? = null
}
