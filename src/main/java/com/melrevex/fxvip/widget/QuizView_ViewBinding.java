/*
 * Binds five views of QuizView by resource id into its fields when ButterKnife.bind is called, and
 * resets them to null on unbind. A missing id, or a view of another type, makes binding fail.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class QuizView_ViewBinding implements Unbinder {
  private QuizView target;

  @UiThread
  public QuizView_ViewBinding(QuizView target) {
    // QuizView is itself the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public QuizView_ViewBinding(QuizView target, View source) {
    this.target = target;

    // Each field gets a view of the exact class named here, so the layout's view for each id must
    // match it.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_quiz_close, "field 'mIvClose'", ImageView.class);
    target.mIvScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'mIvScreen'", ImageView.class);
    target.mEtSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'mEtSend'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'mTvInputNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvScreen = null;
    target.mEtSend = null;
    target.mTvSubmit = null;
    target.mTvInputNum = null;
  }
}
