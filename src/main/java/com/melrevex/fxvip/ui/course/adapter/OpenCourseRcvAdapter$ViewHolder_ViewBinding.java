/*
 * Binds the row views of an OpenCourseRcvAdapter.ViewHolder to the holder's fields and later
 * releases them. The constructor looks up each of the thirteen views by id inside the row view,
 * checks its type and stores it on the holder. unbind() then drops the holder reference and nulls
 * those same thirteen fields. One bind is followed by at most one unbind.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class OpenCourseRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private OpenCourseRcvAdapter.ViewHolder holder;

  @UiThread
  public OpenCourseRcvAdapter$ViewHolder_ViewBinding(OpenCourseRcvAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    // Each lookup is required: if an id is absent from the row view, or its view has another type,
    // Butterknife's Utils throws and names the field from the description string.
    holder.cl_content = Utils.findRequiredViewAsType(view, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    // Kept as a plain View, so no type check applies to this one.
    holder.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
    holder.mIvAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvUserNum = Utils.findRequiredViewAsType(view, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    holder.mTvOriginPrice = Utils.findRequiredViewAsType(view, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    holder.mTvCurPrice = Utils.findRequiredViewAsType(view, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
    holder.mIvCouponSymbol = Utils.findRequiredViewAsType(view, R.id.iv_coupon_symbol, "field 'mIvCouponSymbol'", ImageView.class);
    holder.mTvGoStudy = Utils.findRequiredViewAsType(view, R.id.tv_go_study, "field 'mTvGoStudy'", TextView.class);
    holder.mTvFreeTag = Utils.findRequiredViewAsType(view, R.id.tv_free_tag, "field 'mTvFreeTag'", TextView.class);
    holder.mTvAudition = Utils.findRequiredViewAsType(view, R.id.tv_audition, "field 'mTvAudition'", TextView.class);
    holder.mTvCustomize = Utils.findRequiredViewAsType(view, R.id.tv_customize, "field 'mTvCustomize'", TextView.class);
    holder.tv_tag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCourseRcvAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later unbind() call fails at the check above.
    this.holder = null;

    holder.cl_content = null;
    holder.mViewLine = null;
    holder.mIvAvatar = null;
    holder.mTvTitle = null;
    holder.mTvUserNum = null;
    holder.mTvOriginPrice = null;
    holder.mTvCurPrice = null;
    holder.mIvCouponSymbol = null;
    holder.mTvGoStudy = null;
    holder.mTvFreeTag = null;
    holder.mTvAudition = null;
    holder.mTvCustomize = null;
    holder.tv_tag = null;
  }
}
