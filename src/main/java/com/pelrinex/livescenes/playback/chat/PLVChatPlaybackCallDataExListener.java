/*
 * Listener base for pinned content in playback chat: the pinned-data list sets lastCallToTopData
 * before calling onToTopEvent or onCancelTopEvent, which do nothing by default, while
 * onLoadPreviousEnabled must be implemented.
 */
package com.pelrinex.livescenes.playback.chat;

import androidx.annotation.Nullable;

import com.pelrinex.socket.event.chat.PLVCancelTopEvent;
import com.pelrinex.socket.event.chat.PLVToTopEvent;

public abstract class PLVChatPlaybackCallDataExListener implements IPLVChatPlaybackCallDataListener {

    /**
     * Holds the newest pinned entry last reported, or null after a cancel; callToCancel fires only
     * when it is non-null.
     */
    public PLVChatPlaybackToTopData lastCallToTopData;

    /**
     * 当前播放进度没有置顶内容或手动撤销置顶时回调，
     * 用于清除回放聊天室置顶区域的置顶内容。
     *
     * @param cancelTopEvent cancelTopEvent
     */
    public void onCancelTopEvent(@Nullable PLVCancelTopEvent cancelTopEvent) {
    }

    public abstract void onLoadPreviousEnabled(boolean enabled, boolean hasPrevious);

    /**
     * 当前播放进度有置顶内容时回调
     *
     * @param toTopEvent 第一顺位的置顶内容，其余置顶内容从第二个顺位开始放入 {@code others} 里
     */
    public void onToTopEvent(PLVToTopEvent toTopEvent) {
    }
}
