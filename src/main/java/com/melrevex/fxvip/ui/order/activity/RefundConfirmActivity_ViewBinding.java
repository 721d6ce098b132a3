/*
 * Binds the refund-confirmation screen's views to fields of RefundConfirmActivity and routes three
 * buttons to its handlers. The constructor looks up every view under a root view and writes it
 * into the activity's fields. It also attaches debounced click listeners that call onRefuseClick,
 * onExitClick and onBackClick. The clickable views are kept in this object's own fields so unbind
 * can detach those listeners later. unbind reverses all of it once, clearing every field and
 * listener.
 */
package com.melrevex.fxvip.ui.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.RefundConfirmCourseView;
import com.melrevex.fxvip.widget.RefundConfirmView;

public class RefundConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private RefundConfirmActivity target;
    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
     * their listeners after those fields are cleared.
     */
    private View viewTvRefuse;
    private View viewBtSeeAnother;
    private View viewTvConfirm;

    @UiThread
    public RefundConfirmActivity_ViewBinding(RefundConfirmActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content and the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundConfirmActivity_ViewBinding(final RefundConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type; the quoted text names the field in that error.
        target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title, "field 'mNormalTitleBar'", NormalTitleBar.class);
        target.mRefundConfirmCourseView = Utils.findRequiredViewAsType(source, R.id.refund_course_view, "field 'mRefundConfirmCourseView'", RefundConfirmCourseView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNum'", TextView.class);
        target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
        target.mTvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'mTvRefundType'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'mTvList'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTotalPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_actual_tip, "field 'mTvTotalPriceTip'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvDiscountTip = Utils.findRequiredViewAsType(source, R.id.tv_minus_tip, "field 'mTvDiscountTip'", TextView.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_minus_price, "field 'mTvDiscountPrice'", TextView.class);
        target.tv_deduct_tip = Utils.findRequiredViewAsType(source, R.id.tv_deduct_tip, "field 'tv_deduct_tip'", TextView.class);
        target.tv_deduct_price = Utils.findRequiredViewAsType(source, R.id.tv_deduct_price, "field 'tv_deduct_price'", TextView.class);
        target.mTvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_final, "field 'mTvFinalPrice'", TextView.class);
        target.mRefundConfirmView = Utils.findRequiredViewAsType(source, R.id.refund_view, "field 'mRefundConfirmView'", RefundConfirmView.class);
        target.mLinDeductDetail = Utils.findRequiredViewAsType(source, R.id.lin_deduct_detail, "field 'mLinDeductDetail'", LinearLayout.class);


        // Found as a plain View with no type check, so any view type is accepted for this id.
        target.mBottomView = Utils.findRequiredView(source, R.id.con_bottom, "field 'mBottomView'");

        // tv_refuse is stored as a plain View both in the activity field and here; the listener
        // below closes over target, which is why the parameter is final.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse' and method 'onRefuseClick'");
        target.mTvRefuse = view;
        viewTvRefuse = view;
        // The debouncing listener ignores further taps until its reset has run on the main thread,
        // so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefuseClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_see_another, "field 'mBtSeeAnother' and method 'onExitClick'");
        // The same view is cast to Button for the activity field, while the uncast reference goes
        // into viewBtSeeAnother for later listener removal.
        target.mBtSeeAnother = Utils.castView(view, R.id.bt_see_another, "field 'mBtSeeAnother'", Button.class);
        viewBtSeeAnother = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClick(p0);
            }
        });
        target.mGroupRefundConfirm = Utils.findRequiredViewAsType(source, R.id.group_refund_confirm, "field 'mGroupRefundConfirm'", Group.class);

        // tv_confirm has no field in the activity; it is bound only so its click can be routed to
        // onBackClick.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onBackClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        RefundConfirmActivity target = this.target;
        // A second unbind fails here instead of reaching setOnClickListener on the already nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNormalTitleBar = null;
        target.mRefundConfirmCourseView = null;
        target.mTvNum = null;
        target.mTvRefundTime = null;
        target.mTvRefundType = null;
        target.mTvUserName = null;
        target.mTvPhone = null;
        target.mTvList = null;
        target.mRecyclerView = null;
        target.mTvTotalPriceTip = null;
        target.mTvTotalPrice = null;
        target.mTvDiscountTip = null;
        target.mTvDiscountPrice = null;
        target.tv_deduct_tip = null;
        target.tv_deduct_price = null;
        target.mTvFinalPrice = null;
        target.mRefundConfirmView = null;
        target.mLinDeductDetail = null;

        target.mBottomView = null;


        target.mTvRefuse = null;
        target.mBtSeeAnother = null;
        target.mGroupRefundConfirm = null;

        // Listeners are removed because each anonymous listener holds the activity, which would
        // otherwise stay reachable from these views.
        viewTvRefuse.setOnClickListener(null);
        viewTvRefuse = null;
        viewBtSeeAnother.setOnClickListener(null);
        viewBtSeeAnother = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
