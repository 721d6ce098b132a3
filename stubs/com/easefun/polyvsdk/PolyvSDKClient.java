// Stand-in for the video SDK's client singleton: it keeps the settings the app hands it (context,
// viewer, user id, download folder) and the local play-progress records the player resumes from.
// No account, licence or server of the SDK is contacted.
package com.easefun.polyvsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.easefun.polyvsdk.po.PolyvViewerInfo;

import java.io.File;
import java.util.UUID;

public class PolyvSDKClient {
    private static final String SDK_NAME_VERSION = "torlevo-vod-standin-1.0";
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private static Context applicationContext;

    private PolyvViewerInfo viewerInfo = new PolyvViewerInfo();
    private String userId;
    private File downloadDir;
    private final HttpDnsService httpDnsService = new HttpDnsService();
    private final ProgressService videoProgressService = new ProgressService("vid:");
    private final ProgressService pathProgressService = new ProgressService("path:");

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getSdkNameVersion() {
        return SDK_NAME_VERSION;
    }

    /** Keeps the application context; the download folder defaults to the app's files folder. */
    public void initSetting(Context context) {
        applicationContext = context.getApplicationContext();
        if (downloadDir == null) {
            downloadDir = new File(applicationContext.getFilesDir(), "torlevo_download");
        }
    }

    /** Sets the account user id; an empty id is refused. */
    public boolean settingsUserid(String userId, String readToken, String writeToken) {
        if (TextUtils.isEmpty(userId)) return false;
        this.userId = userId;
        return true;
    }

    public String getUserId() {
        return userId;
    }

    public PolyvViewerInfo getViewerInfo() {
        return viewerInfo;
    }

    public void setViewerInfo(PolyvViewerInfo viewerInfo) {
        this.viewerInfo = viewerInfo;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void enableHttpDns(boolean enable) {
        httpDnsService.dnsOptimizeEnabled = enable;
    }

    public HttpDnsService getHttpDnsService() {
        return httpDnsService;
    }

    public ProgressService getVideoProgressService() {
        return videoProgressService;
    }

    public ProgressService getPathProgressService() {
        return pathProgressService;
    }

    /** The HTTP DNS switch; resolving itself is left to the system resolver. */
    public static class HttpDnsService {
        private final String sessionId = UUID.randomUUID().toString();
        private boolean dnsOptimizeEnabled;

        public String getSessionId() {
            return sessionId;
        }

        public boolean isDnsOptimizeEnabled() {
            return dnsOptimizeEnabled;
        }
    }

    /** One play position, in milliseconds. */
    public static class Progress {
        private final String key;
        private final long progress;

        Progress(String key, long progress) {
            this.key = key;
            this.progress = progress;
        }

        public String getKey() {
            return key;
        }

        public long getProgress() {
            return progress;
        }
    }

    /** Play positions kept in the app's preferences, by video id or by file path. */
    public static class ProgressService {
        private final String prefix;

        ProgressService(String prefix) {
            this.prefix = prefix;
        }

        private SharedPreferences prefs() {
            return applicationContext == null ? null
                    : applicationContext.getSharedPreferences("torlevo_play_progress", Context.MODE_PRIVATE);
        }

        public Progress getVideoProgress(String vid) {
            return get(vid);
        }

        public Progress getPathProgress(String path) {
            return get(path);
        }

        private Progress get(String key) {
            SharedPreferences prefs = prefs();
            if (prefs == null || key == null || !prefs.contains(prefix + key)) return null;
            return new Progress(key, prefs.getLong(prefix + key, 0L));
        }

        public void saveProgress(String key, long progress) {
            SharedPreferences prefs = prefs();
            if (prefs != null && key != null) prefs.edit().putLong(prefix + key, progress).apply();
        }

        public void removeProgress(String key) {
            SharedPreferences prefs = prefs();
            if (prefs != null && key != null) prefs.edit().remove(prefix + key).apply();
        }
    }
}
