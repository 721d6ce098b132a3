// Stand-in for the socket SDK's event base: the event's name and the socket event it listens on.
package com.pelrinex.socket.event;

public abstract class PLVBaseEvent {
    public abstract String getEVENT();

    public abstract String getListenEvent();
}
