/*
 * Returns the credential used for progress reporting, or null when there is none.
 */
package com.melrevex.fxvip.player.progress;

import org.jetbrains.annotations.Nullable;

/**
 * 用途：提供播放进度所需的凭证
 */
public interface PlaybackProgressCredentialProvider {
    @Nullable
    PlaybackProgressCredential getCredential();
}
