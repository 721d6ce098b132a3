package com.melrevex.fxvip.widget.dialog;

import com.melrevex.common.baseapp.BaseApplication;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;


/**
 * 刷题开启弹窗
 */
public class QuizTipsPopup extends BasePopupWindow {

    public QuizTipsPopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_quiz_tips);
    }

    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onViewClicked(View view) {
        // Either button marks the tip as notified before dismiss() runs. The key must match the one read
        // in isQuizTipNotified().
        SPUtils.getInstance().put("quiz_tip_is_notified_user", true);
        dismiss();
    }

    /**
     * 是否已经通知用户开启刷题
     *
     */
    public static boolean isQuizTipNotified() {
        // Returns false until a button on this popup has been tapped.
        return SPUtils.getInstance().getBoolean("quiz_tip_is_notified_user", false);
    }
}
