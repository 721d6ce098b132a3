// Stand-in for the socket SDK's "pin cancelled" event.
package com.pelrinex.socket.event.chat;

import com.pelrinex.socket.event.PLVBaseEvent;

public class PLVCancelTopEvent extends PLVBaseEvent {
    @Override
    public String getEVENT() {
        return "CANCEL_TOP";
    }

    @Override
    public String getListenEvent() {
        return "speak";
    }
}
