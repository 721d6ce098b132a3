// Stand-ins for the link-mic SDK's Agora processor and event dispatcher: the Agora RTC engine can't be
// had, so the processor joins no call and the dispatcher has no engine handler.
package com.pelrinex.linkmic.processor.agora

import com.pelrinex.linkmic.processor.BaseEventDispatcher
import com.pelrinex.linkmic.processor.EmptyLinkMicProcessor

class AgoraLinkMicProcessor : EmptyLinkMicProcessor()

class AgoraEventDispatcher(val uid: String) : BaseEventDispatcher() {
    override fun createEventHandler(): Any? = null
}
