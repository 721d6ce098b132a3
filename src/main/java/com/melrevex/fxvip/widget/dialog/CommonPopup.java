package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupCommonBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

// 模板类弹窗
public class CommonPopup extends BasePopupWindow {
    /**
     * The view fields are bound once in the constructor from the popup_common layout, and
     * setContent only changes their text and visibility.
     */
    ImageView closeIcon;
    TextView titleText;
    ImageView iconImage;
    TextView messageText;
    TextView confirmButton;
    // Declared for CommonPopup_ViewBinding; the popup binds its views through PopupCommonBinding and runs no ButterKnife.bind, so these stay null.
    ImageView mIvClose;
    TextView mTvTitle;
    ImageView mIvContent;
    TextView mTvContent;
    TextView mTvAction;
    private ICallBack1 callback;

    public CommonPopup(Activity context) {
        super(context);

        // The binding has to come from getContentView(), because binding another view would leave the click
        // listeners below on views the popup does not show.
        PopupCommonBinding binding = PopupCommonBinding.bind(getContentView());
        closeIcon = binding.ivClose;
        titleText = binding.tvTitle;
        iconImage = binding.ivContent;
        messageText = binding.tvContent;
        confirmButton = binding.tvAction;

        closeIcon.setOnClickListener(this::onButtonClick);
        confirmButton.setOnClickListener(this::onButtonClick);

        setOverlayStatusbar(true);
    }

    /**
     * @param title               标题
     * @param icon                图标：图片地址 or 资源id
     * @param message             消息
     * @param confirmText         确定文本
     * @param showCloseIcon       显示关闭图标
     * @param callback            确定按钮回调
     * @return 弹窗自身
     */
    public CommonPopup setContent(String title, Object icon, String message, String confirmText, boolean showCloseIcon, ICallBack1 callback) {
        this.callback = callback;

        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        if (icon == null) {
            iconImage.setVisibility(View.GONE);
        } else if (icon instanceof Integer) {
            iconImage.setImageResource((int) icon);
            iconImage.setVisibility(View.VISIBLE);
        } else if (icon instanceof String) {
            ImageLoaderUtils.displayCircle(getContext(), iconImage, (String) icon);
            iconImage.setVisibility(View.VISIBLE);
        } else {
            iconImage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
        }

        // An empty confirmText keeps the button text from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        // The same flag controls the close icon, setOutSideDismiss and setBackPressEnable, so one
        // showCloseIcon value always drives all three together.
        closeIcon.setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
        setOutSideDismiss(showCloseIcon);
        setBackPressEnable(showCloseIcon);

        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_common);
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        // dismiss() runs before any callback, for both the close icon and the confirm button.
        dismiss();

        if(view==confirmButton){
            // Only the confirm button reaches the callback, and it always receives null. A popup
            // built without a callback just closes.
            if(callback != null) callback.todo(null);
        }

        ClickTracker.trackViewOnClick(view);
    }

}
