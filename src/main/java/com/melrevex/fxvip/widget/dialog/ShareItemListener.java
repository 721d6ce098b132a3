package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.text.TextUtils;

import com.melrevex.common.baserx.RxManager;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.PermissionHelper;

/**
 * Routes a tapped grid key to its action. Each platform share waits for
 * PermissionHelper.showFirstTimeDialog to succeed. On denial (b) nothing happens.
 */
class ShareItemListener implements ICallBack1<String> {
    /**
     * The same popup instance whose dismiss() and share methods every branch calls;
     * ShareLiveDetailPopup passes itself in from inside its own constructor.
     */
    final ShareLiveDetailPopup popup;
    final Context context;
    /**
     * Supplies both the pictorial data and the share content for every platform branch.
     */
    final ShareBean bean;

    ShareItemListener(ShareLiveDetailPopup popup, Context context, ShareBean bean) {
        this.popup = popup;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void todo(String s) {
        // The pictorial entrance needs no permission. It opens SharePictorialPopup with the bean's
        // pictorial data and then calls dismiss() on this popup.
        if (TextUtils.equals(s, "PICROTIAL_ENTRANCE")) {
            new SharePictorialPopup(context, bean.getPictorial()).showPopupWindow();
            popup.dismiss();
        } else if (TextUtils.equals(s, "QQ")) {
            // QQ and QZONE both pass the same "QQ" label to the permission helper, so both show
            // the same prompt text.
            PermissionHelper.showFirstTimeDialog(context, "QQ", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ShareLiveDetailPopup.doShareToQq(popup, bean, context);
                }

                @Override
                public void onDenied() {

                }
            });
        } else if (TextUtils.equals(s, "QZONE")) {
            PermissionHelper.showFirstTimeDialog(context, "QQ", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ShareLiveDetailPopup.doShareToQZone(popup, bean, context);
                }

                @Override
                public void onDenied() {

                }
            });
        } else if (TextUtils.equals(s, "WECHAT")) {
            // WECHAT and WECHAT_ZONE share one label, in the same way QQ and QZONE do.
            PermissionHelper.showFirstTimeDialog(context, "微信", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ShareLiveDetailPopup.doShareToWechat(popup, bean, context);
                }

                @Override
                public void onDenied() {

                }
            });
        } else if (TextUtils.equals(s, "WECHAT_ZONE")) {
            PermissionHelper.showFirstTimeDialog(context, "微信", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ShareLiveDetailPopup.doShareToWechatMoments(popup, bean, context);
                }

                @Override
                public void onDenied() {

                }
            });
        } else if (TextUtils.equals(s, "SINA")) {
            PermissionHelper.showFirstTimeDialog(context, "新浪微博", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Sina is the only share path that is called without the context.
                    ShareLiveDetailPopup.doShareToSina(popup, bean);
                }

                @Override
                public void onDenied() {

                }
            });
        }
        // This runs after the branch for every key, including keys no branch matches and platform
        // taps whose permission is later denied, so the event counts taps rather than completed
        // shares.
        new RxManager().postEvent(AppConstant.eventShareStatics, s);
    }
}
