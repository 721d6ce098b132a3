/*
 * Shows a popup that lists share targets in a three-column grid and sends a ShareBean to QQ,
 * QZone, WeChat, WeChat Moments or Sina Weibo through ShareSDK. The constructor binds views,
 * builds SharePlatformRcvAdapter over the given keys and hands taps to a ShareItemListener. That
 * listener calls back into the static doShareTo methods, which forward to private builders. Each
 * builder fills Platform.ShareParams and submits it through MobUtils.share. One
 * PlatformActionListener field is shared by all five platforms and closes the popup on success.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.MobUtils;

import java.util.Arrays;
import java.util.HashMap;


public class ShareLiveDetailPopup extends BasePopupWindow {

    /**
     * Filled by ButterKnife.bind in the constructor and null before that call.
     */
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;

    public ShareLiveDetailPopup(Context context, ShareBean bean) {
        // Default cell order; with three columns, these six keys fill two full rows.
        this(context, bean, "WECHAT_ZONE", "WECHAT", "QQ", "QZONE", "SINA", "PICROTIAL_ENTRANCE");
    }

    /**
     * The order of list sets the order of the grid cells. A key that ShareItemListener does not
     * match still shows a cell, but a tap on it only posts the statistics event.
     */
    public ShareLiveDetailPopup(Context context, ShareBean bean, String... list) {
        super(context);
        // Must run before mRcvContent is touched below; getContentView is the view built by
        // onCreateContentView.
        ButterKnife.bind(this, getContentView());
        // Here a tap outside closes the popup, unlike ShareNotePictorialPopup.
        setOutSideDismiss(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRcvContent.setLayoutManager(gridLayoutManager);

        // Arrays.asList wraps the varargs array in a fixed-size list, so the adapter cannot add or
        // remove keys.
        mRcvContent.setAdapter(new SharePlatformRcvAdapter(context, Arrays.asList(list), new ShareItemListener(this, context, bean)));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_live_detail);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Shared by all five share paths. Results are moved onto the UI thread before showing a toast
     * or calling dismiss(). A cancel does nothing, so the popup stays open.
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

    /**
     * Builds a webpage share whose link is getTitleUrl. Text falls back to the share_sub_title
     * resource when the subtitle is null or empty; for example, a subtitle of "" sends the
     * resource string. With no image URL, the launcher icon is written to a file and passed as a
     * local path, because this path sets a file path rather than bitmap data.
     */
    private void shareToQq(ShareBean shareBean, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareBean.getTitle());
        params.setTitleUrl(shareBean.getTitleUrl());
        params.setText(!TextUtils.isEmpty(shareBean.getSubTitle()) ? shareBean.getSubTitle() : context.getResources().getString(R.string.share_sub_title));
        if (TextUtils.isEmpty(shareBean.getImg())) {
            // The returned path is passed on without an emptiness check.
            String path = MyUtils.saveBitmapToFile(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher), "ic_launcher");
            params.setImagePath(path);
        } else {
            String url = shareBean.getImg();
            params.setImageUrl(url);
        }

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platformListener);
        MobUtils.share(qq, params);
    }

    /**
     * Same as shareToQq, except that getTitleUrl is set as both url and titleUrl and the text is
     * set before the title.
     */
    private void shareToQZone(ShareBean shareBean, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setText(!TextUtils.isEmpty(shareBean.getSubTitle()) ? shareBean.getSubTitle() : context.getResources().getString(R.string.share_sub_title));
        params.setTitle(shareBean.getTitle());
        params.setUrl(shareBean.getTitleUrl());
        params.setTitleUrl(shareBean.getTitleUrl());
        if (TextUtils.isEmpty(shareBean.getImg())) {
            String path = MyUtils.saveBitmapToFile(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher), "ic_launcher");
            params.setImagePath(path);
        } else {
            String url = shareBean.getImg();
            params.setImageUrl(url);
        }

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(platformListener);
        MobUtils.share(qzone, params);
    }

    /**
     * Sends text only, with no share type and no image. The link comes from getUrl, not
     * getTitleUrl, and is appended with no separator: a subtitle "abc" and a URL "x" give the text
     * "abcx".
     */
    private void shareToSina(ShareBean shareBean) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText((!TextUtils.isEmpty(shareBean.getSubTitle()) ? shareBean.getSubTitle() : getContext().getResources().getString(R.string.share_sub_title)) + shareBean.getUrl());

        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(platformListener);
        MobUtils.share(sinaWeibo, params);
    }

    /**
     * WeChat links use getUrl. A fallback icon goes in as in-memory bitmap data instead of a saved
     * file, so no file write happens on this path.
     */
    private void shareToWechat(ShareBean shareBean, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareBean.getTitle());
        params.setText(!TextUtils.isEmpty(shareBean.getSubTitle()) ? shareBean.getSubTitle() : context.getResources().getString(R.string.share_sub_title));
        params.setUrl(shareBean.getUrl());
        if (TextUtils.isEmpty(shareBean.getImg())) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
            params.setImageData(bitmap);
        } else {
            params.setImageUrl(shareBean.getImg());
        }

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(platformListener);
        MobUtils.share(wechat, params);
    }

    /**
     * Same parameters as shareToWechat; only the target platform differs.
     */
    private void shareToWechatMoments(ShareBean shareBean, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareBean.getTitle());
        params.setText(!TextUtils.isEmpty(shareBean.getSubTitle()) ? shareBean.getSubTitle() : context.getResources().getString(R.string.share_sub_title));
        params.setUrl(shareBean.getUrl());
        if (TextUtils.isEmpty(shareBean.getImg())) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
            params.setImageData(bitmap);
        } else {
            params.setImageUrl(shareBean.getImg());
        }

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(platformListener);
        MobUtils.share(wechatMoments, params);
    }

    // Entry points used by ShareItemListener
    static void doShareToQq(ShareLiveDetailPopup popup, ShareBean bean, Context context) {
        popup.shareToQq(bean, context);
    }

    static void doShareToQZone(ShareLiveDetailPopup popup, ShareBean bean, Context context) {
        popup.shareToQZone(bean, context);
    }

    /**
     * The Sina wrapper takes no context because shareToSina reads resources through getContext().
     */
    static void doShareToSina(ShareLiveDetailPopup popup, ShareBean bean) {
        popup.shareToSina(bean);
    }

    static void doShareToWechat(ShareLiveDetailPopup popup, ShareBean bean, Context context) {
        popup.shareToWechat(bean, context);
    }

    static void doShareToWechatMoments(ShareLiveDetailPopup popup, ShareBean bean, Context context) {
        popup.shareToWechatMoments(bean, context);
    }
}
