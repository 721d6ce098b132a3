// Stand-in for the video SDK's viewer info bean (who watches), written from its callers.
package com.easefun.polyvsdk.po;

public class PolyvViewerInfo {
    private String viewerId;
    private String viewerName;
    private String viewerExtraInfo2;

    public String getViewerId() { return viewerId; }
    public void setViewerId(String viewerId) { this.viewerId = viewerId; }
    public String getViewerName() { return viewerName; }
    public void setViewerName(String viewerName) { this.viewerName = viewerName; }
    public String getViewerExtraInfo2() { return viewerExtraInfo2; }
    public void setViewerExtraInfo2(String viewerExtraInfo2) { this.viewerExtraInfo2 = viewerExtraInfo2; }
}
