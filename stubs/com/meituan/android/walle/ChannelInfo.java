// Stand-in for Walle's ChannelInfo (com.meituan.android.walle): the channel written into the
// installed package.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
