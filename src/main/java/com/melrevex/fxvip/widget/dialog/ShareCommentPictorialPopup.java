/*
 * Builds a shareable card from a CommentBean and offers it to a horizontal row of four targets.
 * The constructor fills the card's views: avatar, nickname, time, comment, course cover, title,
 * section names and a QR code of the share link. When a target is tapped, the card container is
 * drawn into a bitmap at that moment. The two WeChat targets get that bitmap in memory; the other
 * targets first request storage permission, then save it to the gallery or write it to a file and
 * share it to QQ. One platformListener toasts the share result on the UI thread and dismisses on
 * success, and each dismiss reports to the ICallBack2 passed in.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.ICallBack2;
import com.melrevex.fxvip.utils.MobUtils;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The constructor dereferences every view that bindViews looks up, so the
 * popup_share_comment_pictorial layout must contain all of those ids. The class implements
 * OnClickListener only for the cancel button.
 */
public class ShareCommentPictorialPopup extends BasePopupWindow implements View.OnClickListener {

    private Disposable disposable;
    /**
     * Called from dismiss with no null check, so the constructor must receive a non-null callback.
     */
    private ICallBack2 callback;
    private ImageView headerImage;
    private TextView nameText;
    private TextView timeText;
    private TextView contentText;
    private ImageView coverImage;
    private TextView titleText;
    private TextView courseSectionNameText;
    private TextView chapterSectionNameText;
    private View divider;
    private ImageView qrCodeImage;
    RecyclerView shareList;
    /**
     * The card container that gets rendered into the shared or saved bitmap. Whatever it shows at
     * the moment of the tap is what leaves the popup.
     */
    FrameLayout contentLayout;
    TextView cancelButton;

    public ShareCommentPictorialPopup(Context context, final CommentBean comment, ICallBack2 callBack) {
        super(context);
        this.callback = callBack;
        bindViews();
        // Taps outside do not close the popup; the cancel button and a successful share do.
        setOutSideDismiss(false);

        cancelButton.setOnClickListener(this);

        // 头像
        ImageLoaderUtils.displayCircle(context, this.headerImage, comment.getFace());
        // 昵称
        this.nameText.setText(this.TxtOfEmptyCheck(comment.getNickname()));
        // 时间
        this.timeText.setText(TextUtils.isEmpty(comment.getPublish_time()) ? "" : "发表于 " + comment.getPublish_time());
        // 评论内容
        this.contentText.setText(this.TxtOfEmptyCheck(comment.getComment()));
        // 课程封面
        ImageLoaderUtils.displayRoundCorners(context, this.coverImage, comment.getImage_cover(), DisplayUtil.dip2px(context, 4f));
        // 课程名称
        this.titleText.setText(TextUtils.isEmpty(comment.getProduct_name()) ? "" : comment.getProduct_name());
        // 目录名称
        this.courseSectionNameText.setText(TextUtils.isEmpty(comment.getCourse_section_name()) ? "" : comment.getCourse_section_name());
        // 分隔线
        this.divider.setVisibility(TextUtils.isEmpty(comment.getCourse_section_name()) ? View.GONE : View.VISIBLE);
        // 章节名称
        this.chapterSectionNameText.setText((TextUtils.isEmpty(comment.getChapter_name()) ? "" : comment.getChapter_name()) + "-" + (TextUtils.isEmpty(comment.getSection_name()) ? "" : comment.getSection_name()));
        // 二维码
        final Bitmap qrCodeBitmap = MyUtils.generateQrCodeBitmap(
                comment.getShare_link(),
                DisplayUtil.dip2px(getContext(), 60f),
                DisplayUtil.dip2px(getContext(), 60f));
        // If generation returns null, the QR view keeps whatever image the layout gives it.
        if (qrCodeBitmap != null) {
            this.qrCodeImage.setImageBitmap(qrCodeBitmap);
        }

        final LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        final List<String> platformList = new ArrayList<>();
        platformList.add("PICROTIAL_GALLERY_SAVE");
        platformList.add("WECHAT");
        platformList.add("WECHAT_ZONE");
        platformList.add("QQ");
        shareList.setLayoutManager(manager);
        shareList.setAdapter(new SharePlatformRcvAdapter(context, platformList, new ICallBack1<String>() {
            @Override
            public void todo(String platformName) {
                // Captured on every tap, before any permission prompt. A denied request therefore
                // still renders the bitmap, which is then dropped.
                final Bitmap shareBitmap = ImageUtils.view2Bitmap(contentLayout);
                // Both WeChat branches pass the bitmap in memory through setImageData, so they
                // skip the storage permission request.
                if(TextUtils.equals(platformName, "WECHAT")) {
                    final Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_IMAGE);
                    sp.setImageData(shareBitmap);
                    sp.setText("这节课不错，好课推荐给你，一起来学吧");
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(platformListener);
                    MobUtils.share(wechat, sp);
                } else if(TextUtils.equals(platformName, "WECHAT_ZONE")) {
                    final Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_IMAGE);
                    sp.setImageData(shareBitmap);
                    sp.setText("这节课不错，好课推荐给你，一起来学吧");
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.setPlatformActionListener(platformListener);
                    MobUtils.share(wechatMoments, sp);
                } else {
                    // 存储检测
                    PermissionHelper.requestPermission(
                            getContext(),
                            "STORAGE",
                            new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    if(TextUtils.equals(platformName, "PICROTIAL_GALLERY_SAVE")) {
                                        // insertImage returns null when the insert fails, and
                                        // TextUtils.isEmpty treats that as failure. The nickname
                                        // becomes the image title and the publish time its
                                        // description.
                                        String url = MediaStore.Images.Media.insertImage(
                                                context.getContentResolver(),
                                                shareBitmap,
                                                comment.getNickname(),
                                                comment.getPublish_time());
                                        ToastUtils.showShort(TextUtils.isEmpty(url) ? "保存失败，请检查授权" : "已保存到相册");
                                    } else if(TextUtils.equals(platformName, "QQ")) {
                                        // QQ receives a file path rather than bitmap data, so the
                                        // image is written to a timestamped file first. An empty
                                        // path means the write failed, and only a toast follows.
                                        final String path = MyUtils.saveBitmapWithTimestamp(shareBitmap);
                                        if(TextUtils.isEmpty(path)) {
                                            ToastUtils.showShort("图片处理失败");
                                        } else {
                                            final Platform.ShareParams sp = new Platform.ShareParams();
                                            sp.setShareType(Platform.SHARE_IMAGE);
                                            sp.setImagePath(path);
                                            Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                            qq.setPlatformActionListener(platformListener);
                                            MobUtils.share(qq, sp);
                                        }
                                    } else if(TextUtils.equals(platformName, "QZONE")) {
                                        final String path = MyUtils.saveBitmapWithTimestamp(shareBitmap);
                                        if(TextUtils.isEmpty(path)) {
                                            ToastUtils.showShort("图片处理失败");
                                        } else {
                                            final Platform.ShareParams sp = new Platform.ShareParams();
                                            sp.setShareType(Platform.SHARE_IMAGE);
                                            sp.setImagePath(path);
                                            Platform zone = ShareSDK.getPlatform(QZone.NAME);
                                            zone.setPlatformActionListener(platformListener);
                                            MobUtils.share(zone, sp);
                                        }
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    // On denial nothing is saved or shared; only a toast is shown.
                                    com.blankj.utilcode.util.ToastUtils.showShort("本功能需要内存权限");
                                }
                            }
                    );
                }
            }
        }));
    }

    /**
     * Shared by every share branch. Toasts and dismiss are posted through runOnUiThread, so they
     * run on the main thread whichever thread the platform reports on.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("分享成功");
                    // Success closes the popup, which in turn fires callback through the
                    // overridden dismiss.
                    ShareCommentPictorialPopup.this.dismiss();
                }
            });
        }

        @Override
        public void onError(Platform platform, int action, final Throwable throwable) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Errors only toast the throwable's message and keep the popup open, so the
                    // user can pick another target.
                    ToastUtils.showShort(throwable.getMessage());
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // do nothing
        }
    };

    /**
     * Turns null or "" into "", so setText always receives a non-null string.
     */
    private String TxtOfEmptyCheck(String txt) {
        return TextUtils.isEmpty(txt) ? "" : txt;
    }

    /**
     * Must run before any view field is used; the constructor calls it right after super.
     */
    public void bindViews() {
        this.headerImage = findViewById(R.id.iv_header);
        this.nameText = findViewById(R.id.tv_name);
        this.timeText = findViewById(R.id.tv_time);
        this.contentText = findViewById(R.id.tv_content);
        this.coverImage = findViewById(R.id.iv_cover);
        this.titleText = findViewById(R.id.tv_title);
        this.courseSectionNameText = findViewById(R.id.tv_section_name);
        this.chapterSectionNameText = findViewById(R.id.tv_section_name_1);
        this.divider = findViewById(R.id.view_line);
        this.qrCodeImage = findViewById(R.id.iv_qr_code);
        this.shareList = findViewById(R.id.rcv_content);
        this.contentLayout = findViewById(R.id.fl_content);
        this.cancelButton = findViewById(R.id.tv_cancel);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_comment_pictorial);
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs first, then the callback is notified with a fixed pair of
        // strings. Cancel and successful shares both go through here.
        super.dismiss();
        callback.onResult("dissmiss", "dismiss");
    }

    @Override
    @QtDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            this.dismiss();
        }
        // Tracks the click for whichever view was clicked, after any dismiss has run.
        ClickTracker.trackViewOnClick(v);
    }
}
