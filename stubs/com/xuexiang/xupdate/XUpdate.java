// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: the app-wide update
// settings (its http service and parser) and the builder of one update check. The app asks its own
// update server itself (utils/UpdateUtil), so the switches that would steer a built-in check only
// pass through. Written from the app's callers.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    IUpdateHttpService updateHttpService;
    IUpdateParser updateParser;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        updateHttpService = service;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        updateParser = parser;
        return this;
    }

    /** Nothing more to set up: the settings above are all a check needs. */
    public void init(Application application) {
    }

    /** The app's update service is asked by the app itself, so updateUrl only names it. */
    public static UpdateManager.Builder newBuild(Context context, String updateUrl) {
        return new UpdateManager.Builder(context);
    }
}
