// Stand-ins for the link-mic SDK's Volc processor and event dispatcher: the Volc RTC engine can't be
// had, so the processor joins no call and the dispatcher has no engine handler.
package com.pelrinex.linkmic.processor.volcengine

import com.pelrinex.linkmic.processor.BaseEventDispatcher
import com.pelrinex.linkmic.processor.EmptyLinkMicProcessor

class VolcLinkMicProcessor : EmptyLinkMicProcessor()

class VolcEventDispatcher(val uid: String) : BaseEventDispatcher() {
    override fun createEventHandler(): Any? = null
}
