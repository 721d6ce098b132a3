/*
 * Binds the joint-discount screen's course view, tip, list and price labels into
 * JointDiscountActivity's fields, and routes taps on the go-buy and buy-need views to its
 * onViewClick. unbind later nulls those fields and detaches both listeners. The one-argument
 * constructor roots every lookup at the window's decor view, and unbind may run only once.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JointCourseView;

public class JointDiscountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as a second call.
     */
    private JointDiscountActivity activity;
    /**
     * Kept only so unbind can remove the go-buy view's listener.
     */
    private View goBuyView;
    private View buyNeedView;

    @UiThread
    public JointDiscountActivity_ViewBinding(JointDiscountActivity activity) {
        // Lookups start at the decor view, so the activity's content view must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        JointDiscountActivity target = activity;
        // A second unbind fails fast with an exception instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mJointCourseView = null;
        target.mTvBottomTip = null;
        target.mRecyclerView = null;
        target.mTvTotal = null;
        target.mTvPriceFinal = null;
        // Removing the listeners drops the anonymous classes' reference to the activity.
        goBuyView.setOnClickListener(null);
        goBuyView = null;
        buyNeedView.setOnClickListener(null);
        buyNeedView = null;
    }

    @UiThread
    public JointDiscountActivity_ViewBinding(final JointDiscountActivity activity, View view) {
        this.activity = activity;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that message.
        activity.mJointCourseView = Utils.findRequiredViewAsType(view, R.id.joint_course_view, "field 'mJointCourseView'", JointCourseView.class);
        activity.mTvBottomTip = Utils.findRequiredViewAsType(view, R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recy_joint, "field 'mRecyclerView'", RecyclerView.class);
        activity.mTvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        activity.mTvPriceFinal = Utils.findRequiredViewAsType(view, R.id.tv_price_final, "field 'mTvPriceFinal'", TextView.class);
        View clickView = Utils.findRequiredView(view, R.id.tv_go_buy, "method 'onViewClick'");
        goBuyView = clickView;
        // The debouncing listener drops a tap that follows too closely on the last one; both views
        // call the same handler, which receives the tapped view.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClick(p0);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_buy_need, "method 'onViewClick'");
        buyNeedView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClick(p0);
            }
        });
    }
}
