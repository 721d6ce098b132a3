/*
 * Launches the system camera so it writes a photo into a new JPEG file in app-specific storage,
 * and keeps that file's path and content Uri for the caller to read once the result returns.
 * dispatchCaptureIntent creates the file, resolves a FileProvider authority, wraps the file in a
 * Uri, grants read and write access on it to each matching camera activity, and starts the
 * activity. The authority comes first from the capture strategy if it maps to a provider of this
 * package, then from this app's MainProvider entry, then from the unchecked strategy authority,
 * and last from the package name plus ".fileprovider". A strategy set after dispatch has no effect
 * on that dispatch, and both getters return null before any dispatch.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FxMediaStoreCompat {

    private final Context context;
    private CaptureStrategy captureStrategy;
    // 保存原始拍照路径
    private String photoPath;
    /**
     * Stays null if Uri creation fails, even though photoPath has already been set for that
     * attempt.
     */
    private Uri captureUri;

    public FxMediaStoreCompat(Context context) {
        this.context = context;
    }

    /**
     * The file must lie under a path covered by the resolved provider's configuration, or
     * FileProvider.getUriForFile throws IllegalArgumentException instead of returning.
     */
    @Nullable
    private Uri toContentUri(File file) {
        String authority = resolveAuthority();
        if (authority == null || authority.isEmpty()) {
            return null;
        }
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * The timestamp prefix plus the random suffix that createTempFile adds keep names unique, even
     * for two captures in the same second; the directory is null when external storage is
     * unavailable.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            throw new IOException("external files dir is null");
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("create image dir failed");
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Looks up the providers this package declares and returns the first authority of the one
     * implemented by MainProvider; any lookup failure yields null instead of an exception.
     */
    @Nullable
    private String findProviderAuthority() {
        try {
            PackageInfo packageInfo;
            // Android 13 added the PackageInfoFlags overload, and older releases need the int-flag
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_PROVIDERS));
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_PROVIDERS);
            }
            if (packageInfo.providers == null) {
                return null;
            }
            String providerName = MainProvider.class.getName();
            for (ProviderInfo info : packageInfo.providers) {
                if (providerName.equals(info.name)) {
                    return trimAuthority(info.authority);
                }
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Accepts the authority only if the system maps it to a provider registered by this same
     * package, so an authority owned by another app or not registered is rejected.
     */
    private boolean isOwnProvider(@Nullable String authority) {
        if (authority == null || authority.isEmpty()) {
            return false;
        }
        ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(authority, 0);
        return providerInfo != null && context.getPackageName().equals(providerInfo.packageName);
    }

    /**
     * A provider may declare several authorities separated by ';', and only the first is kept:
     * "a.b;a.c" gives "a.b", while a leading ';' at index 0 leaves the string unchanged.
     */
    @Nullable
    private String trimAuthority(@Nullable String authority) {
        if (authority == null || authority.isEmpty()) {
            return null;
        }
        int firstSeparator = authority.indexOf(';');
        return firstSeparator > 0 ? authority.substring(0, firstSeparator) : authority;
    }

    @Nullable
    private String resolveAuthority() {
        String authority = trimAuthority(captureStrategy == null ? null : captureStrategy.authority);
        if (isOwnProvider(authority)) {
            return authority;
        }
        String manifestAuthority = findProviderAuthority();
        if (manifestAuthority != null && !manifestAuthority.isEmpty()) {
            return manifestAuthority;
        }
        // Reached only when the manifest lookup found nothing, so the strategy authority is used
        // without the ownership check.
        if (authority != null && !authority.isEmpty()) {
            return authority;
        }
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Each early return shows a toast and starts no camera.
     */
    public void dispatchCaptureIntent(Activity activity, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = activity.getPackageManager();
        if (captureIntent.resolveActivity(packageManager) == null) {
            ToastUtils.showShort("未找到可用相机应用");
            return;
        }
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            ToastUtils.showShort("创建拍照文件失败");
            return;
        }
        photoPath = photoFile.getAbsolutePath();
        captureUri = toContentUri(photoFile);
        if (captureUri == null) {
            ToastUtils.showShort("创建拍照Uri失败");
            return;
        }
        // EXTRA_OUTPUT makes the camera write the full image to the Uri, and the ClipData carries
        // that Uri so the grant flags apply to it.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        captureIntent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, captureUri));

        // Also grants the permissions explicitly to every package that can handle the intent, in
        // addition to the grant carried by the intent flags.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    captureUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
        }

        // The result comes back through the activity's onActivityResult with requestCode, and the
        // caller then reads the path and Uri from this same instance.
        activity.startActivityForResult(captureIntent, requestCode);
    }

    @Nullable
    public String getPhotoPath() {
        return photoPath;
    }

    @Nullable
    public Uri getCaptureUri() {
        return captureUri;
    }

    public void setCaptureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
    }
}
