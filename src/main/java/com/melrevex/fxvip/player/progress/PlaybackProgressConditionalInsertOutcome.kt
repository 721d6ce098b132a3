/*
 * Pairs a conditional insert's result with the conflicting stored snapshot, if any.
 */
package com.melrevex.fxvip.player.progress

data class PlaybackProgressConditionalInsertOutcome(
    val result: PlaybackProgressConditionalInsertResult,
    val conflictingSnapshot: PlaybackProgressSnapshotBean? = null,
)
