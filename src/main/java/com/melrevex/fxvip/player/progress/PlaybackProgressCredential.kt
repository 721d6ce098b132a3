/*
 * Holds a user's progress-reporting token and session version. toString hides the token and shows
 * only whether a user id exists.
 */
package com.melrevex.fxvip.player.progress

class PlaybackProgressCredential(
    val userId: String,
    val token: String,
    val sessionVersion: Long,
) {
    override fun toString(): String {
        return "PlaybackProgressCredential(" +
            "hasUserId=${!userId.isBlank()}, " +
            "token=<redacted>, " +
            "sessionVersion=$sessionVersion)"
    }
}
