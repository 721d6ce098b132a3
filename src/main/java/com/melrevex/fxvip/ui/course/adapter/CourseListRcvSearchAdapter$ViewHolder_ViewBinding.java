/*
 * Connects the course search row holder's view fields to the views under a given root and releases
 * them again. The constructor looks each view up by resource id and casts it to the field's type,
 * and unbind clears them. Once cleared, the binding cannot be reused.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Holds the holder whose fields were filled; it is set in the constructor and nulled by the first
 * unbind, which is what makes a second unbind detectable.
 */
public class CourseListRcvSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CourseListRcvSearchAdapter.ViewHolder target;

    /**
     * Fills every annotated field of the holder from the inflated row; the quoted description
     * names the field in the error ButterKnife raises when a required view is absent or of the
     * wrong type.
     */
    @UiThread
    public CourseListRcvSearchAdapter$ViewHolder_ViewBinding(CourseListRcvSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.rcv_teacher_info, "field 'mRcvTeacherInfo'", RecyclerView.class);
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
        target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
        target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
        target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
        target.mGroupPieceGroup1 = Utils.findRequiredViewAsType(source, R.id.group_piece_group_1, "field 'mGroupPieceGroup1'", Group.class);
        target.mGroupPieceGroup2 = Utils.findRequiredViewAsType(source, R.id.group_piece_group_2, "field 'mGroupPieceGroup2'", Group.class);
        target.mTvPieceGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_piece_group_status, "field 'mTvPieceGroupStatus'", TextView.class);
        target.mTvPieceGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_piece_group_desc, "field 'mTvPieceGroupDesc'", TextView.class);
        target.mIvCouponSymbol = Utils.findRequiredViewAsType(source, R.id.iv_coupon_symbol, "field 'mIvCouponSymbol'", ImageView.class);
        // The price container is looked up under the id const_price and cast to ConstraintLayout,
        // matching the holder's declared field type, even though the field name says group.
        target.mGroupPrice = Utils.findRequiredViewAsType(source, R.id.const_price, "field 'mGroupPrice'", ConstraintLayout.class);
        target.mTvAudition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'mTvAudition'", TextView.class);
        target.mTvCustomize = Utils.findRequiredViewAsType(source, R.id.tv_customize, "field 'mTvCustomize'", TextView.class);
        target.rcv_tag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'rcv_tag'", RecyclerView.class);
    }

    /**
     * Releases the view references so the holder stops keeping the row's views alive; it must run
     * on a bound instance only.
     */
    @Override
    @CallSuper
    public void unbind() {
        CourseListRcvSearchAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields makes this guard catch any later call, even
        // if a field reset below were to throw.
        this.target = null;

        target.mTvTitle = null;
        target.mRcvTeacherInfo = null;
        target.mTvSales = null;
        target.mTvOriginPrice = null;
        target.mTvTemp = null;
        target.mTvCurPrice = null;
        target.mGroupPieceGroup1 = null;
        target.mGroupPieceGroup2 = null;
        target.mTvPieceGroupStatus = null;
        target.mTvPieceGroupDesc = null;
        target.mIvCouponSymbol = null;
        target.mGroupPrice = null;
        target.mTvAudition = null;
        target.mTvCustomize = null;
        target.rcv_tag = null;
    }
}
