/*
 * Service list popup: the constructor appends one ServiceItemView per given string to the animated
 * root, in list order, and touching outside dismisses it. The close icon calls the callback with
 * null and then dismisses. The show animation is the default animator, applied to that same root.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.widget.ServiceItemView;

import java.util.List;

/**
 * 服务项目弹框
 */
public class CourseServicePopup extends BasePopup {
    @BindView(R.id.popup_anim_root)
    LinearLayout mPopupAnimRoot;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;

    private Callback mListener;

    public CourseServicePopup(Activity context, List<String> string, Callback listener) {
        super(context);
        setDismissWhenTouchOutside(true);
        // An empty list adds no rows.
        addServiceItems(context, string);
        mListener = listener;
    }

    /**
     * 添加服务项目内容Item
     */
    private void addServiceItems(Context context, List<String> list) {
        // Each string becomes one row titled with it. addView appends, so the rows follow any
        // children the layout already gives the root.
        for (int i = 0; i < list.size(); i++) {
            ServiceItemView serviceItemView = new ServiceItemView(context);
            serviceItemView.setTvTitle(list.get(i));
            mPopupAnimRoot.addView(serviceItemView);
        }
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    public View getAnimationView() {
        return mPopupAnimRoot;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_service);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // A missing callback is allowed; the popup still closes. The callback always receives
        // null, since a close carries no value.
        if (mListener != null) {
            mListener.todo(null);
        }
        dismiss();
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
