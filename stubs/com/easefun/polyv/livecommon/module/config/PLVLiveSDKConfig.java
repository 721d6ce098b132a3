// Stand-in for the live UI SDK's init config; it keeps the parameters it is given.
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

public class PLVLiveSDKConfig {
    private static Parameter parameter;

    public static void init(Parameter parameter) {
        PLVLiveSDKConfig.parameter = parameter;
    }

    public static Parameter getParameter() {
        return parameter;
    }

    public static class Parameter {
        private final Application application;
        private boolean openDebugLog;
        private boolean enableHttpDns;

        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean openDebugLog) {
            this.openDebugLog = openDebugLog;
            return this;
        }

        public Parameter isEnableHttpDns(boolean enableHttpDns) {
            this.enableHttpDns = enableHttpDns;
            return this;
        }

        public Application getApplication() {
            return application;
        }
    }
}
