// Stand-ins for the link-mic SDK's processors and event dispatchers. The RTC engines behind them
// can't be had, so a processor joins no call and a dispatcher routes no engine callback.
package com.pelrinex.linkmic.processor

interface LinkMicProcessor

interface EventDispatcher {
    fun getEventHandler(): Any?
}

open class EmptyLinkMicProcessor : LinkMicProcessor

abstract class BaseEventDispatcher : EventDispatcher {
    private val handler by lazy { createEventHandler() }

    abstract fun createEventHandler(): Any?

    override fun getEventHandler(): Any? = handler
}
