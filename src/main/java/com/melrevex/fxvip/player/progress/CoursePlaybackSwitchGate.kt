/*
 * Guards course playback switches with one claim flag and a token counter. A caller takes a token
 * with nextToken and claims it, then draws load, seek or switch sequence numbers. Those tokens and
 * sequence numbers stay valid only while the token is the latest one issued. Callbacks from older
 * operations fail the is*Current checks and can tell they are outdated. Every public method
 * synchronizes on the instance.
 */
package com.melrevex.fxvip.player.progress

class CoursePlaybackSwitchGate {
    private var switchCounter: Long = 0L
    private var seekCounter: Long = 0L
    private var tokenCounter: Long = 0L
    private var loadCounter: Long = 0L
    private var claimed: Boolean = false

    @Synchronized
    fun acquire(): Boolean {
        val token = nextToken()
        return token != NO_TOKEN && claim(token)
    }

    @Synchronized
    fun nextToken(): Long {
        // While a claim is held no token is issued, so the holder cannot be superseded until
        // release or reset.
        if (claimed) {
            return NO_TOKEN
        }
        // Tokens start at 1 and only grow. Issuing token 4 makes token 3 stale for isCurrent,
        // claim and release.
        tokenCounter += 1
        return tokenCounter
    }

    @Synchronized
    fun isIdle(): Boolean {
        return !claimed
    }

    @Synchronized
    fun currentToken(): Long {
        return tokenCounter
    }

    @Synchronized
    fun claim(token: Long): Boolean {
        // Claiming fails if a claim is already held, or if a newer token was issued after this
        // one.
        if (claimed || !isCurrent(token)) {
            return false
        }
        claimed = true
        return true
    }

    @Synchronized
    fun reset() {
        claimed = false
    }

    @Synchronized
    fun release(token: Long) {
        // Only the holder of the latest token can clear the claim this way; reset clears it
        // unconditionally.
        if (isCurrent(token)) {
            claimed = false
        }
    }

    @Synchronized
    fun isCurrent(token: Long): Boolean {
        return token != NO_TOKEN && token == tokenCounter
    }

    @Synchronized
    fun isLoadCurrent(token: Long, loadSeq: Long): Boolean {
        return matches(token, loadSeq, loadCounter)
    }

    /**
     * This is reached only from synchronized callers, so the counters are read under the same
     * lock.
     */
    private fun matches(token: Long, seq: Long, expectedSeq: Long): Boolean {
        return isCurrent(token) && seq != NO_TOKEN && seq == expectedSeq
    }

    @Synchronized
    fun isSeekCurrent(token: Long, seekSeq: Long): Boolean {
        return matches(token, seekSeq, seekCounter)
    }

    @Synchronized
    fun isSwitchCurrent(token: Long, switchSeq: Long): Boolean {
        return matches(token, switchSeq, switchCounter)
    }

    @Synchronized
    fun nextLoadSeq(token: Long): Long {
        return if (isCurrent(token)) {
            // The counters are never reset, so sequences keep rising across tokens. After seqs 5
            // and 6 are drawn, only 6 passes isLoadCurrent.
            loadCounter += 1
            loadCounter
        } else {
            NO_TOKEN
        }
    }

    private inline fun withValidLoad(
        token: Long,
        block: () -> Long,
    ): Long {
        return if (isCurrent(token)) block() else NO_TOKEN
    }

    @Synchronized
    fun nextSeekSeq(token: Long): Long {
        return if (isCurrent(token)) {
            seekCounter += 1
            seekCounter
        } else {
            NO_TOKEN
        }
    }

    @Synchronized
    fun nextSwitchSeq(token: Long): Long {
        return if (isCurrent(token)) {
            switchCounter += 1
            switchCounter
        } else {
            NO_TOKEN
        }
    }

    companion object {
        /**
         * Real tokens and sequences start at 1, so this sentinel never equals one of them.
         */
        const val NO_TOKEN: Long = -1L
    }
}
