package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MineInfoBean;
import com.melrevex.fxvip.databinding.PopupCompleteInfoBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class CompleteInfoPopup extends BasePopupWindow {

    ImageView closeIcon;
    ImageView pictureImage;
    // Declared for CompleteInfoPopup_ViewBinding; the popup binds its views through PopupCompleteInfoBinding and runs no ButterKnife.bind, so these stay null.
    ImageView mIvClose;
    ImageView mIvContent;

    private ICallBack1<String> resultCallback;

    public CompleteInfoPopup(Activity context, ICallBack1<String> resultCallback, MineInfoBean bean) {
        super(context);

        // The close icon and the picture share one handler, which tells them apart by view id.
        PopupCompleteInfoBinding binding = PopupCompleteInfoBinding.bind(getContentView());
        closeIcon = binding.ivClose;
        pictureImage = binding.ivContent;

        closeIcon.setOnClickListener(this::onButtonClick);
        pictureImage.setOnClickListener(this::onButtonClick);
        this.resultCallback = resultCallback;
        // bean must be non-null. With no picture address, the layout's own image stays.
        if (bean.schoolInfoPopupPic != null) {
            ImageLoaderUtils.displayUrl(getContext(), pictureImage, bean.schoolInfoPopupPic);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_complete_info);
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        dismiss();

        if (view.getId() == R.id.iv_content) {
            // resultCallback has no null check here, so the constructor needs a non-null one.
            // Callers get "action" for the picture and "close" for the close icon.
            resultCallback.todo("action");
        } else if (view.getId() == R.id.iv_close) {
            resultCallback.todo("close");
        }

        ClickTracker.trackViewOnClick(view);
    }
}
