// Stand-in for the video SDK's download folder util: the folder and its sub-folders (per-viewer
// spaces) where downloaded videos lie.
package com.easefun.polyvsdk.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TorlevoDownloadDirUtil {
    private TorlevoDownloadDirUtil() {
    }

    public static List<File> mergeSubDir(File downloadDir) {
        List<File> dirs = new ArrayList<>();
        if (downloadDir == null || !downloadDir.isDirectory()) return dirs;
        dirs.add(downloadDir);
        File[] children = downloadDir.listFiles(File::isDirectory);
        if (children != null) {
            for (File child : children) dirs.add(child);
        }
        return dirs;
    }
}
