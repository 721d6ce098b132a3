/*
 * Renders a note as a shareable card and offers a four-cell grid to save that card to the gallery
 * or share it as an image. The card shows the author's avatar and nickname from AppCache, the note
 * text, a cover, course names and a QR code built from the share link. Each tap snapshots
 * contentLayout into a bitmap, so the image is whatever the card shows at that moment. WeChat
 * targets send the bitmap directly; gallery save and QQ go through a storage permission request
 * first, and QQ first writes the bitmap to a file. A successful share and the cancel button both
 * end in dismiss(), which reports to the caller's ActionCallback.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ImageLoaderUtilsKt;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.NoteDetailBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.utils.MobUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class ShareNotePictorialPopup extends BasePopupWindow implements View.OnClickListener {
    private ActionCallback resultCallback;
    /**
     * The card container that view2Bitmap captures on every grid tap; the views bound below sit
     * inside the picture it takes.
     */
    ConstraintLayout contentLayout;
    private ImageView headerImage;
    private TextView nameText;
    private TextView timeText;
    private TextView noteContentText;
    private ImageView coverImage;
    private TextView courseNameText;
    private TextView sectionNameText;
    private TextView chapterNameText;
    private View lineView;
    private ImageView qrCodeView;
    RecyclerView contentRecycler;
    TextView cancelText;

    /**
     * actionCallback must be non-null, because every call to dismiss() invokes it. bindViews must run
     * before any view field is touched.
     */
    public ShareNotePictorialPopup(Context context, NoteDetailBean noteDetailBean, ActionCallback actionCallback) {
        super(context);
        this.resultCallback = actionCallback;
        bindViews();
        // An outside tap does not close this popup; only cancel or a successful share reaches
        // dismiss().
        setOutSideDismiss(false);
        cancelText.setOnClickListener(this);

        ImageLoaderUtils.displayCircle(context, headerImage, AppCache.getInstance().getAvatar());
        nameText.setText(nonNullText(AppCache.getInstance().getNickname()));
        // An empty publish time leaves the line blank rather than showing the prefix alone.
        timeText.setText(TextUtils.isEmpty(noteDetailBean.getPublish_time()) ? "" : "发表于 " + noteDetailBean.getPublish_time());
        // The leading spaces indent the first line of the note text.
        noteContentText.setText("      " + nonNullText(noteDetailBean.getNote_content()));
        ImageLoaderUtils.displayRoundCorners(context, coverImage, noteDetailBean.getImage_cover(), DisplayUtil.dip2px(context, 4));
        courseNameText.setText(TextUtils.isEmpty(noteDetailBean.getProduct_name()) ? "" : noteDetailBean.getProduct_name());
        sectionNameText.setText(TextUtils.isEmpty(noteDetailBean.getCourse_section_name()) ? "" : noteDetailBean.getCourse_section_name());
        // The divider is shown only when a section name exists.
        lineView.setVisibility(TextUtils.isEmpty(noteDetailBean.getCourse_section_name()) ? View.GONE : View.VISIBLE);
        // The "-" is always added, so a chapter "Ch1" with no section shows "Ch1-", and both
        // missing shows "-".
        chapterNameText.setText((TextUtils.isEmpty(noteDetailBean.getChapter_name()) ? "" : noteDetailBean.getChapter_name()) + "-" + (TextUtils.isEmpty(noteDetailBean.getSection_name()) ? "" : noteDetailBean.getSection_name()));
        // The QR code is a 70dp square; on a null bitmap, qrCodeView keeps whatever the layout
        // gives it.
        Bitmap bitmap = MyUtils.generateQrCodeBitmap(noteDetailBean.getShare_link(), DisplayUtil.dip2px(getContext(), 70), DisplayUtil.dip2px(getContext(), 70));
        if (bitmap != null) {
            ImageLoaderUtilsKt.displayRoundCorners(qrCodeView, bitmap, DisplayUtil.dp2px(8.0F), true);
        }

        // Four columns with four keys make a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Only these four keys can arrive, so the SINA and QZONE branches below are not reached
        // from this grid.
        List<String> list = new ArrayList<>();
        list.add("PICROTIAL_GALLERY_SAVE");
        list.add("WECHAT");
        list.add("WECHAT_ZONE");
        list.add("QQ");
        contentRecycler.setLayoutManager(gridLayoutManager);
        ICallBack1<String> itemListener = new ICallBack1<String>() {
            @Override
            public void todo(String type) {
                // The snapshot is taken before branching, on every tap, including taps that then
                // wait on the permission dialog; the permission callback uses this captured
                // bitmap.
                Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(contentLayout);

                if (TextUtils.equals(type, "WECHAT")) {
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setShareType(Platform.SHARE_IMAGE);
                    params.setImageData(bitmap);
                    params.setText("这节课不错，好课推荐给你，一起来学吧");

                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(platformListener);
                    MobUtils.share(wechat, params);
                } else if (TextUtils.equals(type, "WECHAT_ZONE")) {
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setShareType(Platform.SHARE_IMAGE);
                    params.setImageData(bitmap);
                    params.setText("这节课不错，好课推荐给你，一起来学吧");

                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.setPlatformActionListener(platformListener);
                    MobUtils.share(wechatMoments, params);
                } else if (TextUtils.equals(type, "SINA")) {
                    // Unlike the other branches, no share type is set for Sina.
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setImageData(bitmap);
                    params.setText("这节课不错，好课推荐给你，一起来学吧");

                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    sinaWeibo.setPlatformActionListener(platformListener);
                    MobUtils.share(sinaWeibo, params);
                } else {
                    // Every key other than WECHAT, WECHAT_ZONE and SINA goes through the STORAGE
                    // request. After a grant, only PICROTIAL_GALLERY_SAVE, QQ and QZONE do
                    // anything.
                    PermissionHelper.requestPermission(getContext(), "STORAGE", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (TextUtils.equals(type, "PICROTIAL_GALLERY_SAVE")) {
                                // MediaStore.insertImage returns the new image's URI string, or
                                // null when the insert fails. The nickname becomes the image title
                                // and the publish time its description, and the toast is chosen by
                                // whether that result is empty.
                                String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, AppCache.getInstance().getNickname(), noteDetailBean.getPublish_time());
                                ToastUtils.showShort(!TextUtils.isEmpty(url) ? "已保存到相册" : "保存失败，请检查授权");
                            } else {
                                if (TextUtils.equals(type, "QQ")) {
                                    // QQ takes the image by file path, so the snapshot is written
                                    // to disk first; an empty path stops here with a toast, and
                                    // nothing is shared.
                                    String path = MyUtils.saveBitmapWithTimestamp(bitmap);
                                    if (TextUtils.isEmpty(path)) {
                                        ToastUtils.showShort("图片处理失败");
                                        return;
                                    }
                                    Platform.ShareParams params = new Platform.ShareParams();
                                    params.setShareType(Platform.SHARE_IMAGE);
                                    params.setImagePath(path);
                                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                    qq.setPlatformActionListener(platformListener);
                                    MobUtils.share(qq, params);
                                } else if (TextUtils.equals(type, "QZONE")) {
                                    String path = MyUtils.saveBitmapWithTimestamp(bitmap);
                                    if (TextUtils.isEmpty(path)) {
                                        ToastUtils.showShort("图片处理失败");
                                        return;
                                    }
                                    Platform.ShareParams params = new Platform.ShareParams();
                                    params.setShareType(Platform.SHARE_IMAGE);
                                    params.setImagePath(path);
                                    Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                                    qzone.setPlatformActionListener(platformListener);
                                    MobUtils.share(qzone, params);
                                }
                            }
                        }

                        @Override
                        public void onDenied() {
                            // A denial only shows a toast; the popup stays open.
                            ToastUtils.showShort("本功能需要内存权限");
                        }
                    });
                }
            }
        };
        contentRecycler.setAdapter(new SharePlatformRcvAdapter(context, list, itemListener));
    }

    /**
     * Maps both null and "" to "", so setText never receives null.
     */
    private String nonNullText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Looks up each view field by id in this popup's layout. Note that chapterNameText maps to
     * tv_section_name_1, while sectionNameText maps to tv_section_name.
     */
    public void bindViews() {
        headerImage = findViewById(R.id.iv_share_header);
        nameText = findViewById(R.id.tv_share_name);
        timeText = findViewById(R.id.tv_share_time);
        noteContentText = findViewById(R.id.tv_note_content);
        coverImage = findViewById(R.id.iv_cover);
        courseNameText = findViewById(R.id.tv_course_name);
        sectionNameText = findViewById(R.id.tv_section_name);
        chapterNameText = findViewById(R.id.tv_section_name_1);
        lineView = findViewById(R.id.view_line);
        qrCodeView = findViewById(R.id.iv_qr_code);
        contentRecycler = findViewById(R.id.rcv_content);
        contentLayout = findViewById(R.id.cl_content);
        cancelText = findViewById(R.id.tv_cancel);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_note_pictorial);
    }

    /**
     * Every call to dismiss() notifies resultCallback, whether it comes from the cancel button or from a
     * successful share.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The callback fires after super.dismiss() has run, with these fixed action strings passed
        // as they stand.
        resultCallback.onAction("dissmiss", "dismiss");
    }

    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void onClick(View view) {
        // Cancel is the only view that registers this listener, so the id check selects it.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * A success shows a toast and calls dismiss(), which also fires resultCallback. An error shows the
     * throwable's message on the UI thread. A cancel is ignored.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("分享成功");
                    dismiss();
                }
            });
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(throwable.getMessage());
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };
}
