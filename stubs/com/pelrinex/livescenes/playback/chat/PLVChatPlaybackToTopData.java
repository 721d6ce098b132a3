// Stand-in for the live SDK's playback pin record: at which play time a message was pinned (or
// unpinned), by whom and with what text.
package com.pelrinex.livescenes.playback.chat;

import com.pelrinex.socket.event.chat.PLVToTopEvent;

public class PLVChatPlaybackToTopData {
    private final int relativeTime;
    private final boolean toTop;
    private final String nick;
    private final String content;

    public PLVChatPlaybackToTopData(int relativeTime, boolean toTop, String nick, String content) {
        this.relativeTime = relativeTime;
        this.toTop = toTop;
        this.nick = nick;
        this.content = content;
    }

    public int getRelativeTime() { return relativeTime; }
    public boolean isToTop() { return toTop; }
    public String getNick() { return nick; }
    public String getContent() { return content; }

    public PLVToTopEvent toTopEvent() {
        return new PLVToTopEvent(nick, content);
    }

    @Override
    public String toString() {
        return "PLVChatPlaybackToTopData{relativeTime=" + relativeTime + ", toTop=" + toTop
                + ", nick='" + nick + "', content='" + content + "'}";
    }
}
