/*
 * Shows a two-column grid of share targets for a ShareBean. The constructor takes target names (by
 * default WECHAT_ZONE then WECHAT) and drops PICROTIAL_ENTRANCE when the bean has no pictorial. It
 * hands the list to SharePlatformRcvAdapter, whose callback routes each tap. An app target first
 * passes a first-time dialog from PermissionHelper and an install check, then one of four shareVia
 * methods builds webpage share params from the bean and passes them to MobUtils.share. The
 * pictorial entry opens SharePictorialPopup and closes this one. Share results go through
 * platformListener, and taps post a statistics event with the target name.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.PermissionUtils;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.databinding.PopupShareCourseBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.MobUtils;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ShareCoursePopup extends BasePopupWindow {
    RecyclerView shareList;

    /**
     * Wrapper around dismiss, used by the cancel view's click handler.
     */
    public void closePopup() {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_course);
    }

    public ShareCoursePopup(final Context context, ShareBean bean) {
        // Grid order follows argument order and fills row by row across two columns. For example,
        // four names make two rows of two.
        this(context, bean,
                "WECHAT_ZONE",
                "WECHAT");
    }

    public ShareCoursePopup(final Context context, final ShareBean bean, String... platforms) {
        super(context);
        // bind expects the popup_share_course layout that onCreateContentView inflates. A layout
        // without those views fails here.
        final PopupShareCourseBinding popupShareCourseBinding = PopupShareCourseBinding.bind(getContentView());
        shareList = popupShareCourseBinding.contentRecycler;
        popupShareCourseBinding.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                closePopup();
                ClickTracker.trackViewOnClick(v);
            }
        });
        setOutSideDismiss(true);
        final GridLayoutManager manager = new GridLayoutManager(context, 2);
        shareList.setLayoutManager(manager);
        // The names are copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and remove would throw UnsupportedOperationException. remove drops only the first
        // matching entry.
        List<String> platformList = new ArrayList<>(Arrays.asList(platforms));
        // 检测是否有画报可分享，没有则去除画报入口
        ShareBean.SharePictorial sharePictorial = bean == null ? null : bean.getPictorial();
        if(null == sharePictorial) {
            platformList.remove("PICROTIAL_ENTRANCE");
        }
        shareList.setAdapter(new SharePlatformRcvAdapter(context, platformList, new ICallBack1<String>() {
            @Override
            public void todo(String platformName) {
                if(TextUtils.equals(platformName, "PICROTIAL_ENTRANCE")) {
                    // The pictorial is checked again at tap time. The early return shows a toast
                    // and also skips the statistics event at the end.
                    ShareBean.SharePictorial pictorial = bean == null ? null : bean.getPictorial();
                    if(null == pictorial) {
                        ToastUtils.showShort("暂无可分享画报");
                        return;
                    }
                    // The pictorial popup is shown before this one is dismissed.
                    new SharePictorialPopup(context, pictorial).showPopupWindow();
                    ShareCoursePopup.this.dismiss();
                } else if(TextUtils.equals(platformName, "QQ")) {
                    // The install check and the share run only after the dialog's onGranted. A
                    // denial does nothing: no share and no toast.
                    PermissionHelper.showFirstTimeDialog(context, "QQ", new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (!ValidateUtil.isQqInstalled(context)) {
                                com.blankj.utilcode.util.ToastUtils.showShort("请先安装QQ");
                            } else {
                                shareViaQQ(bean, context);
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                } else if(TextUtils.equals(platformName, "QZONE")) {
                    PermissionHelper.showFirstTimeDialog(context, "QQ", new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (!ValidateUtil.isQqInstalled(context)) {
                                com.blankj.utilcode.util.ToastUtils.showShort("请先安装QQ");
                            } else {
                                shareViaQZone(bean, context);
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                } else if(TextUtils.equals(platformName, "WECHAT")) {
                    PermissionHelper.showFirstTimeDialog(context, "微信", new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (!ValidateUtil.isWechatInstalled(context)) {
                                com.blankj.utilcode.util.ToastUtils.showShort("请先安装微信");
                            } else {
                                shareViaWechat(bean, context);
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                } else if(TextUtils.equals(platformName, "WECHAT_ZONE")) {
                    PermissionHelper.showFirstTimeDialog(context, "微信", new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (!ValidateUtil.isWechatInstalled(context)) {
                                com.blankj.utilcode.util.ToastUtils.showShort("请先安装微信");
                            } else {
                                shareViaWechatMoments(bean, context);
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                // Posted once the branch above returns, whether or not the share later completes;
                // only the missing-pictorial return skips it.
                new RxManager().postEvent(AppConstant.eventShareStatics, platformName);
            }
        }));
    }

    /**
     * The subtitle falls back to the share_sub_title string resource. With no image URL, the
     * launcher icon is decoded and passed as in-memory data.
     */
    private void shareViaWechatMoments(ShareBean bean, Context context) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(bean.getTitle());
        sp.setText(TextUtils.isEmpty(bean.getSubTitle()) ? context.getResources().getString(R.string.share_sub_title) : bean.getSubTitle());
        sp.setUrl(bean.getUrl());
        if(TextUtils.isEmpty(bean.getImg())) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
            sp.setImageData(bitmap);
        } else {
            sp.setImageUrl(bean.getImg());
        }
        final Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoments.setPlatformActionListener(platformListener);
        MobUtils.share(weChatMoments, sp);
    }

    private void shareViaWechat(ShareBean bean, Context context) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(bean.getTitle());
        sp.setText(TextUtils.isEmpty(bean.getSubTitle()) ? context.getResources().getString(R.string.share_sub_title) : bean.getSubTitle());
        sp.setUrl(bean.getUrl());
        if(TextUtils.isEmpty(bean.getImg())) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
            sp.setImageData(bitmap);
        } else {
            sp.setImageUrl(bean.getImg());
        }
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(platformListener);
        MobUtils.share(wechat, sp);
    }

    private void shareViaQZone(ShareBean bean, Context context) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(TextUtils.isEmpty(bean.getSubTitle()) ? context.getResources().getString(R.string.share_sub_title) : bean.getSubTitle());
        sp.setTitle(bean.getTitle());
        // QZone takes both its url and its titleUrl from getTitleUrl, while both WeChat methods
        // use getUrl.
        sp.setUrl(bean.getTitleUrl());
        sp.setTitleUrl(bean.getTitleUrl());
        if(TextUtils.isEmpty(bean.getImg())) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
            // The default icon is written to a file named from "ic_launcher" because this branch
            // passes an image path instead of bitmap data.
            sp.setImagePath(MyUtils.saveBitmapToFile(bitmap, "ic_launcher"));
        } else {
            sp.setImageUrl(bean.getImg());
        }
        final Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.setPlatformActionListener(platformListener);
        MobUtils.share(qZone, sp);
    }

    private void shareViaQQ(ShareBean bean, Context context) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(bean.getTitle());
        // No setUrl here; the QQ webpage link comes only from titleUrl.
        sp.setTitleUrl(bean.getTitleUrl()); // 标题的超链接
        sp.setText(TextUtils.isEmpty(bean.getSubTitle()) ? context.getResources().getString(R.string.share_sub_title) : bean.getSubTitle());

        if(TextUtils.isEmpty(bean.getImg())) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
            // As in the QZone method, the launcher icon is saved to a file and shared by path.
            sp.setImagePath(MyUtils.saveBitmapToFile(bitmap, "ic_launcher"));
        } else {
            sp.setImageUrl(bean.getImg());
        }
        final Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platformListener);
        MobUtils.share(qq, sp);
    }

    /**
     * Shared by all four shareVia methods. Toasts and dismiss run through runOnUiThread on the
     * main thread.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("分享成功");
                    // Success closes the grid popup.
                    ShareCoursePopup.this.dismiss();
                }
            });
        }

        @Override
        public void onError(Platform platform, int action, final Throwable throwable) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Errors only toast the message and leave the popup open; a cancel is ignored.
                    ToastUtils.showShort(throwable.getMessage());
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // do nothing
        }
    };
}
