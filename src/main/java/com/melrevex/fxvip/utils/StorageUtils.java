package com.melrevex.fxvip.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the storage that downloads are saved to.
 */
public class StorageUtils {

    /**
     * Bytes still free on the external storage.
     */
    public static long getAvailableSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getAvailableBytes();
    }
}
