/*
 * Keeps a single process-wide owner slot behind one lock, claimed with an identity token and
 * released only by that same token.
 */
package com.melrevex.fxvip.ui.share

internal class ThirdPartyShareDispatchOwnership {

    companion object {
        val shared = ThirdPartyShareDispatchOwnership()
    }

    private val lock = Any()
    private var owner: Any? = null

    fun claim(ownerToken: Any): Boolean {
        synchronized(lock) {
            // A second claim with the current token also fails, since any held slot refuses.
            if (this.owner != null) return false
            this.owner = ownerToken
            return true
        }
    }

    fun releaseOwner(ownerToken: Any): Boolean {
        synchronized(lock) {
            if (this.owner !== ownerToken) return false
            this.owner = null
            return true
        }
    }

    fun isOwnedBy(ownerToken: Any): Boolean {
        synchronized(lock) {
            return this.owner === ownerToken
        }
    }

    fun releaseIfOwner(
        ownerToken: Any,
        onOwnedCleanup: () -> Unit,
        onReleased: () -> Unit
    ): Boolean {
        synchronized(lock) {
            if (this.owner !== ownerToken) return false
            // A throwing cleanup is swallowed and the slot still clears; onReleased runs after the
            // lock drops, so another claim may already have succeeded.
            runCatching(onOwnedCleanup)
            this.owner = null
        }
        onReleased()
        return true
    }
}
