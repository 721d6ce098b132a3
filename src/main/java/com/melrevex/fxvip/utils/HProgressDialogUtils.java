/*
 * Shows one app-wide horizontal progress dialog, kept in a static field, and drives it from
 * download progress. show replaces any open dialog. The update methods convert byte counts to
 * whole megabytes, and the progress setters close and clear the dialog once progress reaches max,
 * after which updates are ignored until show runs again.
 */
package com.melrevex.fxvip.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class HProgressDialogUtils {
    /**
     * Null whenever no dialog is showing; every method checks it before use.
     */
    private static ProgressDialog progressDialog;

    private HProgressDialogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void dismissDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 更新进度（单位换算成M）
     */
    public static void updateProgress(long totalSize, long progress) {
        if (progressDialog == null) return;
        // Max is set only on the call reporting zero progress, so a 0 update must come first; for
        // example 10485760 total bytes gives a max of 10.
        if (progress == 0) {
            progressDialog.setMax((int) totalSize / (1024 * 1024));
        }
        // Bytes become whole MB, e.g. 5242880 becomes 5 against a max of 10.
        progressDialog.setProgress((int) progress / (1024 * 1024));
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void setProgressMax(long totalSize) {
        if (progressDialog != null) {
            progressDialog.setMax((int) totalSize / (1024 * 1024));
        }
    }

    /**
     * Takes a value already in the dialog's units, with no byte conversion.
     */
    public static void setProgress(int progress) {
        if (progressDialog == null) return;
        progressDialog.setProgress(progress);
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void setProgressBytes(long progress) {
        if (progressDialog == null) return;
        progressDialog.setProgress((int) progress / (1024 * 1024));
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @SuppressLint("NewApi")
    public static void show(Context context, String message, boolean mbFormat) {
        // Closing the previous dialog first keeps only one on screen.
        dismissDialog();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            if (mbFormat) {
                progressDialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }
}
