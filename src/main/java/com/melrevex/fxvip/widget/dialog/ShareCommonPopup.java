/*
 * Shows a share sheet whose buttons come from the option strings passed to the constructor, laid
 * out in centred, wrapping rows. Tapping an option makes shareTo map its string to a share
 * platform name and a display label. shareTo then passes both to
 * PermissionHelper.showFirstTimeDialog together with a ShareResultListener. That listener later
 * calls either the action callback with the platform name or the failure callback, and it
 * dismisses the popup in both cases. The cancel view only dismisses.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;


public class ShareCommonPopup extends BasePopupWindow {


    public ShareCommonPopup(Context context,
                            ActionCallback<String, ShareCommonPopup> actionCallback,
                            Callback<ShareCommonPopup> onFailure,
                            @Range String... options) {
        super(context);
        // Binding here sets mRcvContent before the layout manager and adapter are attached below;
        // without it, those lines would hit a null field.
        ButterKnife.bind(this, getContentView());
        setOutSideDismiss(true);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.CENTER);
        mRcvContent.setLayoutManager(manager);
        // Options keep the order and any duplicates they were passed with, and each tap calls
        // shareTo with that option's string.
        mRcvContent.setAdapter(new SharePlatformRcvAdapter(context, Arrays.asList(options), item -> shareTo(context, actionCallback, onFailure, item)));
    }

    private void shareTo(Context context, ActionCallback actionCallback, Callback callback, @Range String item) {
        String name;
        String content;
        // Labels repeat across platforms: WECHAT and WECHAT_ZONE share one label, as do QQ and
        // QZONE, so the dialog text alone cannot tell them apart.
        switch (item) {
            case "WECHAT":
                name = Wechat.NAME;
                content = "微信";
                break;
            case "WECHAT_ZONE":
                name = WechatMoments.NAME;
                content = "微信";
                break;
            case "QQ":
                name = QQ.NAME;
                content = "QQ";
                break;
            case "QZONE":
                name = QZone.NAME;
                content = "QQ";
                break;
            case "SINA":
                name = SinaWeibo.NAME;
                content = "新浪微博";
                break;
            // Any other string still goes on to PermissionHelper.showFirstTimeDialog, with an empty name and label.
            default:
                name = "";
                content = "";
        }
        PermissionHelper.showFirstTimeDialog(context, content, new ShareResultListener(this, actionCallback, name, callback));

    }

    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_course);
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked() {
        dismiss();
    }

    /**
     * A marker with no members and source retention, so it only documents which strings the
     * options hold and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Range {
    }
}
