// Stand-in for XUpdate's OnFileDownloadListener (com.xuexiang.xupdate.service): the progress of a
// new version's download; onCompleted returns whether to go on and install it.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
