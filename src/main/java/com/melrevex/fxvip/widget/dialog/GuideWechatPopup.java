/*
 * Shows a guide popup with a header image and message text, plus two buttons. The close button
 * only dismisses. The action button opens the installed app whose package is named in the code, if
 * it is present, and then dismisses either way.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;


public class GuideWechatPopup extends BasePopupWindow {
    @BindView(R.id.iv_header)
    NiceImageView mIvHeader;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * header is a resource id that is passed to the image loader, not a URL.
     */
    public GuideWechatPopup(Context context, int header, String content) {
        super(context);
        ButterKnife.bind(this, getContentView());
        ImageLoaderUtils.displayResource(context, mIvHeader, header);
        mTvContent.setText(content);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_guide_wechat);
    }

    /**
     * Both bound buttons come through here and are told apart by view id.
     */
    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_action:
                PackageManager packageManager = getContext().getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                // Only launch when WeChat is installed
                if (launchIntent != null) {
                    // Builds a fresh MAIN/LAUNCHER intent that names only the resolved component,
                    // so the target app is brought up as if started from the launcher.
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK is required because getContext() may not be an Activity, and
                    // starting an activity from a non-Activity context needs it.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setComponent(launchIntent.getComponent());
                    getContext().startActivity(i);
                }
                // Dismisses whether or not the app was found, so on a device without it the button
                // simply closes the popup.
                dismiss();
                break;
        }
    }
}
