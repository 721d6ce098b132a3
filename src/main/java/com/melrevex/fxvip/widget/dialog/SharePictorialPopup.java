/*
 * Builds a popup that shows a share poster (pictorial) filled from a ShareBean.SharePictorial,
 * with a horizontal row of share targets below it. The constructor binds the layout views and
 * fills in the texts, prices and images. It then gives SharePlatformRcvAdapter a fixed list of
 * targets and a callback. On a tap, the callback renders the poster view into a Bitmap. That
 * bitmap goes straight to WeChat or Moments, or, once storage permission is granted, is saved to
 * the gallery or written to a file for QQ and QZone. shareListener receives each SDK share result
 * and moves to the UI thread to show a toast and, on success, dismiss the popup.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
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
import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.databinding.ComponentSharePictorialBinding;
import com.melrevex.fxvip.databinding.PopupSharePictorialBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.MobUtils;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharePictorialPopup extends BasePopupWindow {
    /**
     * Views resolved in the constructor from the popup binding and its embedded pictorial
     * component; rootView is the poster area that gets rendered into the shared bitmap.
     */
    RecyclerView platformList;
    NiceImageView coverImage;
    TextView nameText;
    TextView subNameText;
    TextView priceText;
    TextView originPriceText;
    TextView countText;
    ImageView qrCodeImage;
    View rootView;
    ImageView groupBadge;
    // Declared for SharePictorialPopup_ViewBinding; nothing runs that binder, so these stay null.
    RecyclerView mRcvContent;
    NiceImageView mIvPoster;
    TextView mTvTitle;
    TextView mTvDesc;
    TextView mTvCurPrice;
    TextView mTvOriginPrice;
    TextView mTvSales;
    ImageView mIvQrCode;
    View mViewPictorial;
    ImageView mIvPriceType;
    private Disposable disposable;

    public SharePictorialPopup(Context context, ShareBean.SharePictorial sharePictorial) {
        super(context);
        // Binds whatever view getContentView() returns once the base constructor has run; this
        // binding and its pictorialBinding child supply every view used below.
        PopupSharePictorialBinding popupBinding = PopupSharePictorialBinding.bind(getContentView());
        ComponentSharePictorialBinding binding = popupBinding.pictorialBinding;
        platformList = popupBinding.contentRecycler;
        coverImage = binding.ivPoster;
        nameText = binding.tvTitle;
        subNameText = binding.tvDesc;
        priceText = binding.tvCurPrice;
        originPriceText = binding.tvOriginPrice;
        countText = binding.tvSales;
        qrCodeImage = binding.ivQrCode;
        rootView = binding.getRoot();
        groupBadge = binding.ivPriceType;
        popupBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                onCloseClick();
                ClickTracker.trackViewOnClick(v);
            }
        });
        // Taps outside the popup do not close it; it closes only through the close image or after
        // a successful share.
        setOutSideDismiss(false);
        nameText.getPaint().setFakeBoldText(true);
        nameText.setText(sharePictorial.getName());
        subNameText.setText(sharePictorial.getSubName());
        // The price is converted to a string and passed to MyUtils.formatFenAsYuan; unlike the
        // original price below, it gets no ¥ prefix here.
        priceText.setText(MyUtils.formatFenAsYuan("" + sharePictorial.getPrice()));
        String saleStr;
        // Type 1 shows the badge and the join-count wording; any other type hides the badge and
        // uses the purchase-count wording. For type 1 and a count of 12, the text reads 已有12人参与拼团.
        if (sharePictorial.getType() == 1) {
            groupBadge.setVisibility(View.VISIBLE);
            saleStr = "已有%d人参与拼团";
        } else {
            groupBadge.setVisibility(View.GONE);
            saleStr = "已有%d人购买";
        }
        countText.setText(String.format(saleStr, sharePictorial.getCount()));

        // If the two prices are equal, the original price is hidden; otherwise it is struck
        // through. OR-ing in the flag keeps the paint's other flags set.
        if (sharePictorial.getPrice() == sharePictorial.getOrigin_price()) {
            originPriceText.setVisibility(View.GONE);
        } else {
            originPriceText.getPaint().setFlags(originPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originPriceText.setText("¥" + MyUtils.formatFenAsYuan("" + sharePictorial.getOrigin_price()));
            originPriceText.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtils.displayWithOptionalCrop(context, coverImage, sharePictorial.getImgCover(), true);
        ImageLoaderUtils.displayWithOptionalCrop(context, qrCodeImage, sharePictorial.getQrCode(), true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // The order of this list is the display order in the row. The last key equals
        // SharePlatformRcvAdapter.PICTORIAL_GALLERY_SAVE, which the permission branch compares
        // against.
        List<String> platforms = new ArrayList<>();
        platforms.add("WECHAT_ZONE");
        platforms.add("WECHAT");
        platforms.add("QQ");
        platforms.add("QZONE");
        platforms.add("PICROTIAL_GALLERY_SAVE");
        platformList.setLayoutManager(linearLayoutManager);
        platformList.setAdapter(new SharePlatformRcvAdapter(context, platforms,
                new ICallBack1<String>() {
                    @Override
                    public void todo(String platform) {
                        // The poster is captured at tap time, before any branching, so every
                        // target receives the view exactly as it is currently rendered.
                        Bitmap pictorial = ImageUtils.view2Bitmap(rootView);
                        // WeChat and Moments receive the bitmap in memory and skip the permission
                        // request entirely.
                        if (TextUtils.equals(platform, "WECHAT")) {
                            Platform.ShareParams shareParams = new Platform.ShareParams();
                            shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                            shareParams.setImageData(pictorial);
                            shareParams.setText("这节课不错，好课推荐给你，一起来学吧");
                            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                            wechat.setPlatformActionListener(shareListener);
                            MobUtils.share(wechat, shareParams);
                        } else if (TextUtils.equals(platform, "WECHAT_ZONE")) {
                            Platform.ShareParams shareParams = new Platform.ShareParams();
                            shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                            shareParams.setImageData(pictorial);
                            shareParams.setText("这节课不错，好课推荐给你，一起来学吧");
                            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                            wechatMoments.setPlatformActionListener(shareListener);
                            MobUtils.share(wechatMoments, shareParams);
                        } else {
                            // Every other key (QQ, QZONE and the gallery save) first requests
                            // storage permission; those targets do nothing until it is granted.
                            PermissionHelper.requestPermission(SharePictorialPopup.this.getContext(), "STORAGE", new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    if (TextUtils.equals(platform, SharePlatformRcvAdapter.PICTORIAL_GALLERY_SAVE)) {
                                        // insertImage returns the new image's URI string, or null
                                        // on failure; isEmpty counts null as a failure.
                                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), pictorial,
                                                sharePictorial.getName(), sharePictorial.getSubName());
                                        ToastUtils.show(!TextUtils.isEmpty(url) ? "已保存到相册" : "保存失败，请检查授权");
                                    } else if (TextUtils.equals(platform, "QQ")) {
                                        // QQ shares by file path, so the bitmap is written to a
                                        // file first; an empty path shows a toast and stops
                                        // without sharing.
                                        String path = MyUtils.saveBitmapWithTimestamp(pictorial);
                                        if (TextUtils.isEmpty(path)) {
                                            ToastUtils.show("图片处理失败");
                                            return;
                                        }
                                        Platform.ShareParams shareParams = new Platform.ShareParams();
                                        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                                        shareParams.setImagePath(path);
                                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                        qq.setPlatformActionListener(shareListener);
                                        MobUtils.share(qq, shareParams);
                                    } else if (TextUtils.equals(platform, "QZONE")) {
                                        // Same file-path step as QQ, with the same early exit when
                                        // the path comes back empty.
                                        String path = MyUtils.saveBitmapWithTimestamp(pictorial);
                                        if (TextUtils.isEmpty(path)) {
                                            ToastUtils.show("图片处理失败");
                                            return;
                                        }
                                        Platform.ShareParams shareParams = new Platform.ShareParams();
                                        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                                        shareParams.setImagePath(path);
                                        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                                        qzone.setPlatformActionListener(shareListener);
                                        MobUtils.share(qzone, shareParams);
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    com.blankj.utilcode.util.ToastUtils.showShort("本功能需要内存权限");
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Every share call in this popup uses this one listener. Each callback goes through
     * runOnUiThread before it shows a toast or dismisses the popup.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            SharePictorialPopup.this.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("分享成功");
                    dismiss();
                }
            });
        }

        @Override
        public void onError(Platform platform, int action, final Throwable throwable) {
            SharePictorialPopup.this.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(throwable.getMessage());
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };

    @Override
    public View onCreateContentView() {
        // Inflates the layout that the constructor then binds through PopupSharePictorialBinding.
        return createPopupById(R.layout.popup_share_pictorial);
    }

    /**
     * Handler for the close image, the only in-popup way to close it apart from a successful
     * share.
     */
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
