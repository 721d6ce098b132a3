/*
 * Wraps the Matisse image picker and the camera so an activity can pick or shoot photos and read
 * back file paths or URIs. A caller first calls withCaptureRequest and/or withPickRequest, which
 * store positive request codes and build the camera helper or the selection builder, then calls
 * launchPicker. The signs of the two codes choose album only, camera only, or a bottom popup
 * offering both. Every route asks PermissionHelper for the needed permissions first and, on
 * denial, shows a toast and notifies the cancel listener. After the activity receives its result,
 * getResultPaths or getResultUris map the request code back to its source. The static
 * openImagePicker is a separate route through an ActivityResultLauncher and the shared Matisse
 * selection spec.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Glide48Engine;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.widget.dialog.BottomSelectorPopup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * desc: 图片选择器集成
 */

public class MatisseLoader {

    private final Activity activity;
    /**
     * -1 marks a source as not configured. launchPicker only treats positive codes as enabled, and
     * the with* methods reject codes of zero or below, so a configured code never equals this
     * marker.
     */
    private int captureRequestCode = -1;
    private int pickRequestCode = -1;
    /**
     * Built the first time launchPicker runs with both sources configured, then reused on later
     * launches.
     */
    private BottomSelectorPopup<String> selectorPopup;
    private SelectionCreator selectionCreator;
    /**
     * Created by withCaptureRequest; it keeps the photo path and URI of the last capture, which
     * getResultPaths and getResultUris read back.
     */
    private FxMediaStoreCompat mediaStoreCompat;

    public MatisseLoader(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs withCaptureRequest to have run first, since it uses mediaStoreCompat and
     * captureRequestCode; the camera intent is dispatched only from the grant callback.
     */
    private void requestCameraCapture() {
        PermissionHelper.requestPermission(activity, "CAMERA", new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                mediaStoreCompat.dispatchCaptureIntent(activity, captureRequestCode);//--调用相机
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("此功能需要照相机权限");
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }

    /**
     * Android 13 and above ask for one image permission. Older versions ask for read access and,
     * only after that is granted, for write access, so the picker opens only when both succeed. A
     * denial at either step toasts and reports a cancel. Needs withPickRequest to have run first.
     */
    private void requestAlbum() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermission(activity, "MEDIA_IMAGES", new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    selectionCreator.forResult(pickRequestCode);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("此功能需要图像权限");
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
        } else {
            PermissionHelper.requestPermission(activity, "STORAGE_READ", new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    PermissionHelper.requestPermission(activity, "STORAGE_WRITE", new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            selectionCreator.forResult(pickRequestCode);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("此功能需要内存写权限");
                            if (cancelListener != null) {
                                cancelListener.onCancel();
                            }
                        }
                    });
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("此功能需要内存读取权限");
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
        }

    }


    /**
     * 配置唤起相机的requestCode
     *
     * @param captureRequestCode 请求返回码
     * @return MatisseLoader
     */
    public MatisseLoader withCaptureRequest(int captureRequestCode) {
        // Zero and negative codes are rejected because launchPicker reads negative values as "not
        // configured".
        if (captureRequestCode <= 0) {
            throw new IllegalArgumentException("request code err");
        }
        this.captureRequestCode = captureRequestCode;
        mediaStoreCompat = new FxMediaStoreCompat(activity);
        // Camera output is shared through the file-provider authority read from the app's string
        // resources.
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(false, activity.getString(R.string.main_provider_file_authorities)));
        return this;
    }

    /**
     * 配置唤起相册的requestCode
     *
     * @param maxCount        最大选择的数量
     * @param pickRequestCode 请求返回码
     * @return MatisseLoader
     */
    public MatisseLoader withPickRequest(@IntRange(from = 1, to = 9) int maxCount, int pickRequestCode) {
        if (pickRequestCode <= 0) {
            throw new IllegalArgumentException("request code err");
        }
        // Only the upper bound is checked here; the @IntRange annotation documents 1 as the lower
        // bound. The builder limits the picker to JPEG and PNG, without numbered selection badges.
        if (maxCount > 9) {
            throw new IllegalArgumentException("max selectable less than 9");
        }
        this.pickRequestCode = pickRequestCode;
        selectionCreator = Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(maxCount)
                .gridExpectedSize(SizeUtils.dp2px(120.0F))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85F)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new Glide48Engine());
        return this;
    }

    /**
     * 解析图片文件路径
     *
     * @param requestCode 请求code
     * @param resultCode  resultCode
     * @param data        data
     * @return List<String> 文件全路径
     */
    @Nullable
    public List<String> getResultPaths(int requestCode, int resultCode, @Nullable Intent data) {
        // The pick code is tested first, so if both codes were equal a capture result would be
        // read as a pick result; launchPicker refuses that setup. Any other code, or a non-OK
        // result such as a user cancel, gives null.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            return Matisse.obtainPathResult(data);
        }
        if (requestCode == captureRequestCode && resultCode == Activity.RESULT_OK) {
            // A capture yields exactly one entry: the path recorded by mediaStoreCompat when the
            // camera intent was dispatched.
            return Collections.singletonList(mediaStoreCompat.getPhotoPath());
        }
        return null;
    }

    /**
     * 解析图片Uri
     *
     * @param requestCode 请求code
     * @param resultCode  resultCode
     * @param data        data
     * @return List<Uri> 图片Uri
     */
    @Nullable
    public List<Uri> getResultUris(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // Same matching as getResultPaths, but it returns URIs; the capture URI comes from the
            // same mediaStoreCompat.
            return Matisse.obtainResult(data);
        }
        if (requestCode == captureRequestCode && resultCode == Activity.RESULT_OK) {
            return Collections.singletonList(mediaStoreCompat.getCaptureUri());
        }
        return null;
    }

    /**
     * Invoked when a permission is denied and when the chooser popup is dismissed. Choosing an
     * item in the popup sets it to null, so after that neither event reports a cancel until the
     * caller sets a listener again.
     */
    OnCancelListener cancelListener;

    /**
     * 唤起选择器
     */
    public void launchPicker() {
        // Also throws when nothing was configured, because both codes are then still -1. For
        // example, pick 100 with capture -1 opens the album directly, capture 200 with pick -1
        // opens the camera, and 100 with 200 shows the chooser.
        if (captureRequestCode == pickRequestCode) {
            throw new IllegalArgumentException("request code equals err");
        }
        if (pickRequestCode > 0 && captureRequestCode < 0) {
            requestAlbum();
        } else if (pickRequestCode < 0 && captureRequestCode > 0) {
            requestCameraCapture();
        } else if (pickRequestCode > 0 && captureRequestCode > 0) {

            if (null == selectorPopup) {
                ArrayList<String> strings = new ArrayList<>(Arrays.asList("拍照", "相册"));
                selectorPopup = new BottomSelectorPopup<>(activity, strings, new BottomSelectorPopup.ICallBack<String>() {
                    @Override
                    public String toText(String s) {
                        return s;
                    }

                    @Override
                    public void todo(String s) {
                        // Clearing the listener first means neither the popup's dismiss callback
                        // nor a denial on the chosen route reports a cancel.
                        if (TextUtils.equals(s, "拍照")) {
                            cancelListener = null;
                            requestCameraCapture();
                        } else if (TextUtils.equals(s, "相册")) {
                            cancelListener = null;
                            requestAlbum();
                        }
                    }
                });
            }
            // Dismissing the popup reports a cancel through whatever listener is stored at that
            // moment.
            selectorPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
            selectorPopup.showPopupWindow();
        }
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }


    /**
     * 打开图片选择器
     * <p>
     * Glide48Engine
     *
     * @param requestCode 最大选择的数量
     */
    public static void openImagePicker(Context context, ActivityResultLauncher<Intent> launcher, int requestCode) {
        // Despite its name, requestCode is the maximum number of selectable images and is checked
        // against 9, as withPickRequest checks maxCount. A denied permission only toasts, because
        // this static route has no cancel listener.
        if (requestCode > 9) {
            throw new IllegalArgumentException("max selectable less than 9");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android13
            PermissionHelper.requestPermission(context, "MEDIA_IMAGES", new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    launchMatisseActivity(context, launcher, requestCode);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("此功能需要图像权限");
                }
            });
        } else {
            PermissionHelper.requestPermission(context, "STORAGE_READ", new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    PermissionHelper.requestPermission(context, "STORAGE_WRITE", new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            launchMatisseActivity(context, launcher, requestCode);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("此功能需要内存写权限");
                        }
                    });
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("此功能需要内存读取权限");
                }
            });
        }


    }

    // 配置参数
    private static void launchMatisseActivity(Context context, @NonNull ActivityResultLauncher<Intent> launcher, int requestCode) {
        // No request code travels with the Intent; the result comes back through launcher. The
        // requestCode value only ends up in spec.maxSelectable.
        SelectionSpec spec = SelectionSpec.getInstance();
        // Fields are written directly onto the Matisse singleton that MatisseActivity reads when
        // it starts, so all of them must be set before the launch. Unlike withPickRequest, this
        // route also accepts WebP and BMP, shows numbered selection, and keeps mediaTypeExclusive
        // on.
        spec.mimeTypeSet = MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.BMP);
        spec.mediaTypeExclusive = true;
        spec.themeId = R.style.Matisse_Dracula;
        spec.countable = true;
        spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        spec.maxSelectable = requestCode;
        spec.gridExpectedSize = SizeUtils.dp2px(120.0F);
        spec.thumbnailScale = 0.85F;
        spec.originalable = true;
        spec.originalMaxSize = 10;
        spec.imageEngine = new Glide48Engine();
        launcher.launch(new Intent(context, MatisseActivity.class));
    }

}
