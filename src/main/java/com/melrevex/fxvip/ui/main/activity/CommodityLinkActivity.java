/*
 * Opens a commodity link inside the web-view activity and shows the live player's floating window
 * when overlay permission allows it. The link comes from the launching URI. Each resume either
 * closes the page, skips once after a permission request, or checks permission and loads the link.
 * Loading the link sets pendingFinish, so the next resume hides the floating window and finishes
 * the activity.
 */
package com.melrevex.fxvip.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.easefun.polyv.livecommon.ui.widget.floating.permission.PLVFloatPermissionUtils;
import com.easefun.polyv.liveecommerce.modules.player.floating.PLVECFloatingWindow;
import com.pelrinex.foundationsdk.component.di.PLVDependManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class CommodityLinkActivity extends WebViewActivity {

    private static final int REQUEST_CODE = 152;

    private PLVECFloatingWindow floatingWindow;
    private String commodityLink = "";
    /**
     * Set when the user accepts the permission dialog, so the resume caused by the permission
     * request does not prompt again. That resume clears it.
     */
    private boolean skipNextResume = false;
    /**
     * Set once the link has been loaded. The next resume then closes the activity instead of
     * checking permission and reloading.
     */
    private boolean pendingFinish = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getQueryParameter already decodes once, and a non-empty value is decoded a second time.
        // For example, %253A becomes %3A and then ":". With no URI or no such parameter, the link
        // stays empty or becomes null.
        Uri uri = getIntent().getData();
        if (uri != null) {
            commodityLink = uri.getQueryParameter("commodityLink");
            if (!TextUtils.isEmpty(commodityLink)) {
                commodityLink = Uri.decode(commodityLink);
            }
        }
        // The floating window is fetched before super.onCreate, so it is already set when the base
        // class sets up. onResume and onDestroy rely on it.
        initFloatingWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        floatingWindow.showByCommodityPage(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The branch order matters. A finished load wins over the one-shot skip, and only a plain
        // resume checks permission.
        if (pendingFinish) {
            floatingWindow.showByCommodityPage(false);
            finish();
        } else if (skipNextResume) {
            skipNextResume = false;
        } else {
            checkFloatingPermission(this);
        }
    }

    private void checkFloatingPermission(Context context) {
        // With permission granted, the window is shown and the link loaded at once. Otherwise a
        // dialog asks whether to go and enable the overlay permission.
        if (PLVFloatPermissionUtils.checkPermission(((Activity) context))) {
            floatingWindow.showByCommodityPage(true);
            loadCommodityPage();
        } else {
            // The dialog is attached to the current top activity when one is known, and to this
            // activity otherwise.
            Context activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                activity = context;
            }

            new AlertDialog.Builder(activity)
                    .setMessage("悬浮小窗播放功能需要在应用设置中开启悬浮窗权限，是否前往开启权限？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        @QtDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            skipNextResume = true;
                            PLVFloatPermissionUtils.requestPermission(((Activity) context), new PLVFloatPermissionUtils.IPLVOverlayPermissionListener() {
                                @Override
                                public void onResult(boolean permission) {
                                    // The link is loaded whatever the result; only showing the
                                    // floating window depends on the permission being granted.
                                    if (permission) {
                                        floatingWindow.showByCommodityPage(true);
                                    }
                                    loadCommodityPage();
                                }
                            });
                            ClickTracker.trackDialog(dialog, which);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Declining still loads the link, but without showing the floating window.
                    loadCommodityPage();
                    ClickTracker.trackDialog(dialog, which);
                }
            }).show();
        }
    }

    private void loadCommodityPage() {
        loadPage(commodityLink);
        // Set after loading starts, so the following resume closes this activity rather than
        // loading the link again.
        pendingFinish = true;
    }

    private void initFloatingWindow() {
        floatingWindow = PLVDependManager.getInstance().get(PLVECFloatingWindow.class);
    }

}
