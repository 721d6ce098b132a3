package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.PrivacyBean;
import com.melrevex.fxvip.databinding.ItemUserPrivacyBinding;
import com.melrevex.fxvip.databinding.PopupUserPrivacyBinding;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.utils.ICallBack1;

import java.util.List;

import rx.Subscription;

/**
 * 用户隐私协议弹窗：首次启动时展示，同意后才初始化各 SDK。
 * The consent is stored under AppConstant.protocolUserPrivacyKey ("protocol_user_privacy"),
 * the key AppApplication reads at the next start.
 */
public class UserPrivacyPopup extends BasePopupWindow {

    private final PopupUserPrivacyBinding binding;
    private final ICallBack1 callback;

    public UserPrivacyPopup(Activity context, PrivacyBean privacyBean, ICallBack1 callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_user_privacy);
        binding = PopupUserPrivacyBinding.bind(getContentView());
        setPopupGravity(Gravity.CENTER);
        // Only the two buttons close the popup.
        setOutSideDismiss(false);
        setBackPressEnable(false);

        showPrivacy(privacyBean);
        binding.protocolText1.setOnClickListener(v -> WebViewActivity.startNewTask(getContext(),
                AppConstant.userAgreementUrl, getContext().getString(R.string.service_tip)));
        binding.protocolText2.setOnClickListener(v -> WebViewActivity.startNewTask(getContext(),
                AppConstant.policyUrl, getContext().getString(R.string.secret_tip)));
        binding.confirmActionText.setOnClickListener(this::onAgree);
        binding.cancelActionText.setOnClickListener(this::onRefuse);
    }

    /**
     * Shows the popup unless the consent was given before. The callback receives true once the
     * user has agreed (at once when the consent is stored) and false when the user refuses.
     * The returned subscription fetches the current privacy version; a version newer than the
     * local copy replaces it and asks for the consent again.
     */
    public static Subscription showIfNeeded(Activity activity, ICallBack1 callback) {
        boolean agreed = SPUtils.getInstance().getBoolean(AppConstant.protocolUserPrivacyKey, false);
        UserPrivacyPopup popup = null;
        if (agreed) {
            callback.todo(true);
        } else {
            popup = new UserPrivacyPopup(activity, PrivacyBean.getLocalPrivacy(), callback);
            popup.showPopupWindow();
        }
        final UserPrivacyPopup shown = popup;
        return Api.getService(OpenService.class).getPrivacy()
                .compose(RxSchedulers.ioMain())
                .subscribe(bean -> {
                    PrivacyBean privacyBean = bean == null ? null : bean.getData();
                    if (privacyBean == null || !PrivacyBean.updatePrivacy(privacyBean)) {
                        return;
                    }
                    if (shown != null && !SPUtils.getInstance().getBoolean(AppConstant.protocolUserPrivacyKey, false)) {
                        shown.showPrivacy(privacyBean);
                    } else if (!activity.isFinishing()) {
                        // The SDKs already run: agreeing again only stores the consent.
                        new UserPrivacyPopup(activity, privacyBean, t -> {
                        }).showPopupWindow();
                    }
                }, throwable -> {
                    // Without the server copy the local one stays in force.
                });
    }

    private void showPrivacy(PrivacyBean privacyBean) {
        binding.privacyLayout.removeAllViews();
        List<String> content = privacyBean == null ? null : privacyBean.getContent();
        if (content == null) {
            return;
        }
        for (String paragraph : content) {
            ItemUserPrivacyBinding item = ItemUserPrivacyBinding.inflate(getContext().getLayoutInflater(),
                    binding.privacyLayout, true);
            item.getRoot().setText(paragraph);
        }
    }

    private void onAgree(View view) {
        SPUtils.getInstance().putBoolean(AppConstant.protocolUserPrivacyKey, true);
        dismiss();
        callback.todo(true);
    }

    private void onRefuse(View view) {
        SPUtils.getInstance().putBoolean(AppConstant.protocolUserPrivacyKey, false);
        dismiss();
        callback.todo(false);
        // Without the consent the app cannot be used: the start screen closes.
        getContext().finish();
    }
}
