package com.melrevex.fxvip.push

/**
 * Holds no state, so the one object can be shared by every caller. Every call but getName keeps
 * PushProvider's empty default.
 */
object NoOpPushProvider : PushProvider {
    // "noop" has no factory in PushProviderInstaller, so the lookup there never selects this
    // provider.
    override fun getName(): String = "noop"
}
