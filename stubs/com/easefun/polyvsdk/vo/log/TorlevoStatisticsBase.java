// Stand-in for the video SDK's statistics log base: the module and event a log entry is about.
package com.easefun.polyvsdk.vo.log;

public class TorlevoStatisticsBase {
    private final String module;
    private String event;

    public TorlevoStatisticsBase(String module) {
        this.module = module;
    }

    public String getModule() { return module; }
    public String getEvent() { return event; }
    public void setEvent(String event) { this.event = event; }
}
