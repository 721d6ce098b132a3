/*
 * Sends a progress snapshot only when its user id, the current user id and the credential's user
 * id all agree and the token is not blank. It then re-reads the credential and forwards a
 * duplicate of the snapshot, with the bound token, to the authenticated delegate. Any mismatch
 * reports false through the callback and nothing is sent.
 */
package com.melrevex.fxvip.player.progress

class CredentialBoundPlaybackProgressSender(
    private val currentUserIdProvider: () -> String?,
    private val credentialProvider: PlaybackProgressCredentialProvider,
    private val delegate: AuthenticatedPlaybackProgressSender,
) : PlaybackProgressSender {

    override fun send(
        snapshot: PlaybackProgressSnapshotBean,
        callback: (Boolean) -> Unit,
    ) {
        val boundCredential = credentialProvider.getCredential()
        // Blank ids count as missing. A blank snapshot id fails outright, and a blank current id
        // never matches.
        val snapshotUserId = snapshot.userId.takeIf { !it.isNullOrBlank() }
        val currentUserId = currentUserIdProvider()?.takeIf { !it.isNullOrBlank() }
        if (boundCredential == null ||
            boundCredential.token.isBlank() ||
            snapshotUserId == null ||
            snapshotUserId != boundCredential.userId ||
            snapshotUserId != currentUserId
        ) {
            callback(false)
            return
        }
        // The credential must not have changed between the check and the send.
        val currentCredential = credentialProvider.getCredential()
        // Besides the user id and token, a changed sessionVersion alone also rejects the send.
        if (currentCredential == null ||
            currentCredential.userId != boundCredential.userId ||
            currentCredential.token != boundCredential.token ||
            currentCredential.sessionVersion != boundCredential.sessionVersion
        ) {
            callback(false)
            return
        }
        delegate.sendAuthenticated(
            snapshot.duplicate(),
            boundCredential.token,
            callback,
        )
    }
}
