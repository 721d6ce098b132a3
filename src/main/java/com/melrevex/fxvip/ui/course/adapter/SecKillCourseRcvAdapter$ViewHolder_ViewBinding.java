/*
 * Looks up the twelve views of a flash-sale course row and stores them in the matching
 * SecKillCourseRcvAdapter.ViewHolder fields, using ButterKnife's Utils helpers; unbind() sets
 * those same fields back to null. ButterKnife.bind() in the holder's constructor creates this
 * binding, so the holder's fields are filled before any other constructor code uses them.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class SecKillCourseRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); null means the bindings were cleared.
   */
  private SecKillCourseRcvAdapter.ViewHolder target;

  @UiThread
  public SecKillCourseRcvAdapter$ViewHolder_ViewBinding(SecKillCourseRcvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    target.mRcvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.rcv_teacher_info, "field 'mRcvTeacherInfo'", RecyclerView.class);
    target.mLinCounter = Utils.findRequiredViewAsType(source, R.id.lin_counter, "field 'mLinCounter'", LinearLayout.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mIvCouponSymbol = Utils.findRequiredViewAsType(source, R.id.iv_coupon_symbol, "field 'mIvCouponSymbol'", ImageView.class);
    target.mTvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'mTvPriceSymbol'", TextView.class);
    target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
    target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'mTvCounter'", TextView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvAudition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'mTvAudition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillCourseRcvAdapter.ViewHolder target = this.target;
    // unbind() may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTag = null;
    target.mTvUserNum = null;
    target.mRcvTeacherInfo = null;
    target.mLinCounter = null;
    target.mTvOriginPrice = null;
    target.mIvCouponSymbol = null;
    target.mTvPriceSymbol = null;
    target.mTvCurPrice = null;
    target.mTvCounter = null;
    target.mViewLine = null;
    target.mTvAudition = null;
  }
}
