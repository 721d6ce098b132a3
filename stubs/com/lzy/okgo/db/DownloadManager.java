// Stand-in for OkGo's download table (com.lzy.okgo.db.DownloadManager): keeps the Progress of the
// saved download tasks, one per tag, for this process.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, Progress> progressByTag = new LinkedHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(progressByTag.values());
    }

    /** Stores the progress under its tag, in place of any earlier one. */
    public synchronized boolean update(Progress progress) {
        progressByTag.put(progress.tag, progress);
        return true;
    }

    public synchronized void delete(String tag) {
        progressByTag.remove(tag);
    }
}
