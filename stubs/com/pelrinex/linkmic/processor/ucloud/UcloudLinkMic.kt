// Stand-ins for the link-mic SDK's Ucloud processor and event dispatcher: the Ucloud RTC engine can't be
// had, so the processor joins no call and the dispatcher has no engine handler.
package com.pelrinex.linkmic.processor.ucloud

import com.pelrinex.linkmic.processor.BaseEventDispatcher
import com.pelrinex.linkmic.processor.EmptyLinkMicProcessor

class UcloudLinkMicProcessor : EmptyLinkMicProcessor()

class UcloudEventDispatcher(val uid: String) : BaseEventDispatcher() {
    override fun createEventHandler(): Any? = null
}
