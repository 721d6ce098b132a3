// Stand-in for the live SDK's chat playback data listener; its callers add their own callbacks.
package com.pelrinex.livescenes.playback.chat;

public interface IPLVChatPlaybackCallDataListener {
}
