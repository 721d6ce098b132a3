// Stand-in for the socket SDK's "message pinned to top" event: the pinned message and the others
// pinned with it.
package com.pelrinex.socket.event.chat;

import com.pelrinex.socket.event.PLVBaseEvent;

import java.util.List;

public class PLVToTopEvent extends PLVBaseEvent {
    private String nick;
    private String content;
    private List<PLVToTopEvent> others;

    public PLVToTopEvent(String nick, String content) {
        this.nick = nick;
        this.content = content;
    }

    public String getNick() { return nick; }
    public String getContent() { return content; }
    public List<PLVToTopEvent> getOthers() { return others; }
    public void setOthers(List<PLVToTopEvent> others) { this.others = others; }

    @Override
    public String getEVENT() {
        return "TO_TOP";
    }

    @Override
    public String getListenEvent() {
        return "speak";
    }
}
