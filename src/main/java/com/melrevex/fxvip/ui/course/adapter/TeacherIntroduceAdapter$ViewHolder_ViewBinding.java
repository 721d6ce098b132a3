/*
 * Looks up the five views of a teacher introduction row and stores them in the matching
 * TeacherIntroduceAdapter.ViewHolder fields; unbind() sets them back to null.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class TeacherIntroduceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherIntroduceAdapter.ViewHolder target;

  @UiThread
  public TeacherIntroduceAdapter$ViewHolder_ViewBinding(TeacherIntroduceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or has another type.
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mRuleLine = Utils.findRequiredView(source, R.id.rule_line, "field 'mRuleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntroduceAdapter.ViewHolder target = this.target;
    // A second unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvater = null;
    target.mTvName = null;
    target.mIvPlay = null;
    target.mTvIntroduce = null;
    target.mRuleLine = null;
  }
}
