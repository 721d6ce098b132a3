/*
 * Binds the nine view fields of an EngQuestionRcvAdapterCopy.ViewHolder to the views with matching
 * ids inside one item layout, and releases them again. The constructor looks up each view by id
 * and expected type and fails with a message naming the field if the view is absent or of another
 * type. unbind sets the same fields back to null and can run only once for each binding.
 */
package com.melrevex.fxvip.ui.exercise.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class EngQuestionRcvAdapterCopy$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EngQuestionRcvAdapterCopy.ViewHolder target;

  @UiThread
  public EngQuestionRcvAdapterCopy$ViewHolder_ViewBinding(EngQuestionRcvAdapterCopy.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'mTvQuestionNo'", TextView.class);
    target.mTvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'mTvQuestionName'", TextView.class);
    target.mTvObjTitle = Utils.findRequiredViewAsType(source, R.id.tv_obj_title, "field 'mTvObjTitle'", TextView.class);
    target.mLinAnswerMineWrapper = Utils.findRequiredViewAsType(source, R.id.lin_answer_mine_wrapper, "field 'mLinAnswerMineWrapper'", LinearLayout.class);
    target.mEtAnswerMine = Utils.findRequiredViewAsType(source, R.id.et_answer_mine, "field 'mEtAnswerMine'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mIvCorrect = Utils.findRequiredViewAsType(source, R.id.iv_correct, "field 'mIvCorrect'", ImageView.class);
    target.mTvAnswerCorrect = Utils.findRequiredViewAsType(source, R.id.tv_answer_correct, "field 'mTvAnswerCorrect'", TextView.class);
    target.mLinAnswerCorrect = Utils.findRequiredViewAsType(source, R.id.lin_answer_correct, "field 'mLinAnswerCorrect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngQuestionRcvAdapterCopy.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the holder after
    // release.
    this.target = null;

    target.mTvQuestionNo = null;
    target.mTvQuestionName = null;
    target.mTvObjTitle = null;
    target.mLinAnswerMineWrapper = null;
    target.mEtAnswerMine = null;
    target.mIvClear = null;
    target.mIvCorrect = null;
    target.mTvAnswerCorrect = null;
    target.mLinAnswerCorrect = null;
  }
}
