// Plain stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the signed-in account of a
// platform; the stand-in signs nobody in, so it holds none.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String exportData() {
        return "{}";
    }
}
