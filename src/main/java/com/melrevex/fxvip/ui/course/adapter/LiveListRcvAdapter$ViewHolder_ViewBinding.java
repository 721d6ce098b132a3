/*
 * Connects a LiveListRcvAdapter.ViewHolder to the five views it uses and later disconnects them,
 * following the ButterKnife Unbinder contract. The constructor looks up each id under the given
 * source view and stores it in the matching holder field. unbind clears those fields and the
 * target reference.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public class LiveListRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveListRcvAdapter.ViewHolder target;

  @UiThread
  public LiveListRcvAdapter$ViewHolder_ViewBinding(LiveListRcvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and it names
    // the field in its error message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", NiceImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListRcvAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTeacherName = null;
    target.mTvAction = null;
  }
}
