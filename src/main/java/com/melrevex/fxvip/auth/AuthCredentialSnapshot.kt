/*
 * Carries a session version together with the token and user id captured alongside it.
 */
package com.melrevex.fxvip.auth

class AuthCredentialSnapshot(
    val sessionVersion: Long,
    val tokenSnapshot: String,
    val userIdSnapshot: String,
) {
    override fun toString(): String {
        // Masks the token and reduces the user id to a non-blank flag, so printing the snapshot
        // reveals neither value.
        return "AuthCredentialSnapshot(sessionVersion=$sessionVersion, tokenSnapshot=<redacted>, hasUserId=${userIdSnapshot.isNotBlank()})"
    }
}
