/*
 * Shows a bottom popup that lays out a course's groups as wrapping chips in a RecyclerView and
 * hands the chosen group back to the caller. The constructor stores the course bean and callback,
 * then builds the list at once through setupFlexRecycler. That order matters: mBean must be
 * assigned before that call, and mRcvFlexSubjs must already be bound when it runs. Tapping a group
 * sends the group and its product to the ActionCallback and then dismisses, while the close icon
 * dismisses without calling back.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.ui.course.adapter.CourseGroupRcvAdapter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.Callback;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class BottomSkuPopup extends BasePopup {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_dialog_close)
    ImageView mIvClose;
    @BindView(R.id.mRcvFlexSubjs)
    RecyclerView mRcvFlexSubjs;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    private Context mActivity;
    private Handler mHandler;
    private CourseDetailBean mBean;
    /**
     * Called from the adapter's item callback with the tapped group and that group's product,
     * before the popup asks to dismiss.
     */
    private ActionCallback mListener;

    public BottomSkuPopup(Activity mActivity, CourseDetailBean bean, ActionCallback mCallback) {
        super(mActivity);
        setOverlayStatusbar(true);
        this.mActivity = mActivity;
        mBean = bean;
        mListener = mCallback;
        mHandler = new Handler();
        setupFlexRecycler(mActivity);
    }

    /**
     * If a CourseGroupRcvAdapter is already attached, new data is pushed into it. Otherwise a
     * row-wrapping flexbox layout and a fresh adapter are installed, so a repeat call refreshes
     * data instead of rebuilding the layout manager and adapter.
     */
    private void setupFlexRecycler(Context mActivity) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity, FlexDirection.ROW, FlexWrap.WRAP);
        if (mRcvFlexSubjs.getAdapter() instanceof CourseGroupRcvAdapter) {
            CourseGroupRcvAdapter attachedAdapter = (CourseGroupRcvAdapter) mRcvFlexSubjs.getAdapter();
            attachedAdapter.updateData(mBean.uuid, mBean.getGroups());
        } else {
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            mRcvFlexSubjs.setLayoutManager(flexboxLayoutManager);
            // The adapter receives the groups and the course uuid. Its callback runs onAction
            // first and dismiss second, so the listener sees the selection before dismissal is
            // requested.
            CourseGroupRcvAdapter adapter = new CourseGroupRcvAdapter(mActivity, mBean.getGroups(), mBean.uuid, new Callback<CourseDetailBean.GroupBean>() {
                @Override
                public void todo(CourseDetailBean.GroupBean groupBean) {
                    mListener.onAction(groupBean, groupBean.product);
                    dismiss();
                }
            });
            mRcvFlexSubjs.setAdapter(adapter);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_bottom_sku);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }


    /**
     * Lets the base class finish its dismiss handling, then drops the Handler reference made in
     * the constructor.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (mHandler != null) {
            mHandler = null;
        }
    }

    @OnClick(R.id.iv_dialog_close)
    public void onViewClicked() {
        dismiss();
    }
}
