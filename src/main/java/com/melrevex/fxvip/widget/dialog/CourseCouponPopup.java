/*
 * Shows a course's coupons in a popup with two lists: coupons that can still be claimed, each row
 * forwarding its claim tap to the supplied callback, and coupons already claimed. The constructor
 * fills both lists once, and refreshCanGet and refreshHasGet rebuild a list from new data.
 * updateAutoGetButton hides the claim-all button once every claimable row reports its tag visible.
 * Tapping claim-all updates every row and then notifies the callback with 0.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.DiscountBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.widget.DiscountGetView;
import com.melrevex.fxvip.widget.DiscountHasGetView;

import java.util.List;

/**
 * 课程优惠券弹窗
 */
public class CourseCouponPopup extends BasePopup {
    @BindView(R.id.popup_anim_root)
    LinearLayout mPopupAnimRoot;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    @BindView(R.id.tv_auto_get)
    TextView mTvAutoGet;
    @BindView(R.id.ll_can_get)
    LinearLayout mGetRootView;
    @BindView(R.id.ll_has_get)
    LinearLayout mHasGetRootView;
    @BindView(R.id.rl_content)
    RelativeLayout mContentView;
    @BindView(R.id.tv_no_discount)
    View mNoResultView;
    @BindView(R.id.rl_has_get)
    View mHasGetView;
    /**
     * The lists and the listener may be null. The refresh methods treat a null list like an empty
     * one, and the click handlers skip a null listener.
     */
    private List<DiscountBean> canGetDiscounts;
    private List<DiscountBean> hasGetDiscounts;
    private ActionCallback discountListener;

    public CourseCouponPopup(Activity context,
                             List<DiscountBean> canGetDiscount,
                             List<DiscountBean> hasGetDiscount,
                             ActionCallback listener) {
        super(context);
        setPriority(Priority.HIGH);//顶层
        this.canGetDiscounts = canGetDiscount;
        this.hasGetDiscounts = hasGetDiscount;
        this.discountListener = listener;
        // This runs right after super(context), so the bound views it uses must already be set by
        // then or the refreshes would hit null fields.
        setupDiscounts();
    }


    private void setupDiscounts() {
        refreshCanGet(canGetDiscounts);
        refreshHasGet(hasGetDiscounts);
    }

    public void refreshCanGet(final List<DiscountBean> list) {
        if (list != null && list.size() > 0) {
            mTvAutoGet.setVisibility(View.VISIBLE);
            mNoResultView.setVisibility(View.GONE);
            // Old rows are removed before new ones are added, so a refresh replaces the rows
            // rather than appending to them.
            mGetRootView.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                final DiscountBean bean = list.get(i);
                // Only DiscountGetView rows go into this container, which the casts in
                // updateAutoGetButton and onViewClicked rely on.
                final DiscountGetView getView = new DiscountGetView(getContext());
                getView.bindData(bean);
                getView.setAcquireClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 领取
                        if (discountListener != null) {
                            discountListener.onAction(bean, getView);
                        }
                    }
                });
                mGetRootView.addView(getView);
            }
            // Must run after the rows are added because it reads whether each row is acquired.
            updateAutoGetButton();
        } else {
            // With no claimable coupons, the claim-all button is removed from the layout and the
            // empty message is shown.
            mTvAutoGet.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshHasGet(final List<DiscountBean> list) {
        if (list != null && list.size() > 0) {
            mHasGetView.setVisibility(View.VISIBLE);
            mHasGetRootView.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                DiscountBean bean = list.get(i);
                final DiscountHasGetView hasGetView = new DiscountHasGetView(getContext());
                hasGetView.setData(bean);
                hasGetView.setAcquireClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a claimed coupon only changes that row's display; the callback
                        // is not called.
                        hasGetView.showHasGet();
                    }
                });
                mHasGetRootView.addView(hasGetView);
            }
        } else {
            // 不显示已领取
            mHasGetView.setVisibility(View.GONE);
        }
    }

    public void hideAutoGetButton() {
        // INVISIBLE hides the button but keeps its space, unlike the GONE used when the list is
        // empty.
        mTvAutoGet.setVisibility(View.INVISIBLE);
    }

    public void updateAutoGetButton() {
        // This starts true, so an empty container counts as all claimed. With 3 rows where the
        // second has no tag, the loop stops at index 1 and the button stays visible; with 0 rows
        // the button becomes invisible.
        boolean isAllChecked = true;
        for (int i = 0; i < mGetRootView.getChildCount(); i++) {
            DiscountGetView view = (DiscountGetView) mGetRootView.getChildAt(i);
            if (!view.isTagVisible()) {
                isAllChecked = false;
                break;
            }
        }
        if (isAllChecked) {
            mTvAutoGet.setVisibility(View.INVISIBLE);
        } else {
            mTvAutoGet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 给PopupWindow指定的动画root View
     */
    @Override
    public View getAnimationView() {
        return null;
    }

    /**
     * 点击哪里可以dismiss掉PopupWindow
     */
    @Override
    public View getClickToDismissView() {
        return null;
    }


    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_discount);
    }

    /**
     * PopupWindow的Animator动画
     */
    @Override
    protected Animator initShowAnimator() {
        // The show animation comes from the base class's default animator, while initShowAnimation
        // returns null.
        return getDefaultAnimator();
    }


    @OnClick({R.id.iv_close, R.id.tv_auto_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_auto_get:
                // 一键领取
                for (int i = 0; i < mGetRootView.getChildCount(); i++) {
                    DiscountGetView child = (DiscountGetView) mGetRootView.getChildAt(i);
                    // Each row is updated with its own current tag state before the callback runs.
                    child.updateAcquireState(child.isTagVisible());
                }
                if (discountListener != null) {
                    // 0 is passed where a single-row claim passes its DiscountBean, so the
                    // callback can tell a claim-all from a claim on one coupon.
                    discountListener.onAction(0, view);
                }
                break;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
