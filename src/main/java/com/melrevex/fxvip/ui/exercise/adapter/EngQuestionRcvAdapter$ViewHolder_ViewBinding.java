/*
 * Binds the ten view fields of an EngQuestionRcvAdapter.ViewHolder to views looked up by id under
 * a source view, and clears them again on unbind. The constructor fills each field through
 * Utils.findRequiredViewAsType, which fails with an error naming the field if a view is absent or
 * of another type. unbind nulls the same fields and drops the stored holder, so a second unbind
 * throws.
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

public class EngQuestionRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields were filled; null once unbind has run, which is how a repeated unbind is
	 * detected.
	 */
	private EngQuestionRcvAdapter.ViewHolder target;

	@UiThread
	public EngQuestionRcvAdapter$ViewHolder_ViewBinding(EngQuestionRcvAdapter.ViewHolder target, View source) {
		this.target = target;

		// The quoted field name is only used in the error message if R.id.tv_question_no is
		// missing or not a TextView.
		target.mTvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'mTvQuestionNo'", TextView.class);
		target.mTvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'mTvQuestionName'", TextView.class);
		target.mTvObjTitle = Utils.findRequiredViewAsType(source, R.id.tv_obj_title, "field 'mTvObjTitle'", TextView.class);
		target.mLinAnswerMineWrapper = Utils.findRequiredViewAsType(source, R.id.lin_answer_mine_wrapper, "field 'mLinAnswerMineWrapper'", LinearLayout.class);
		target.mEtAnswerMine = Utils.findRequiredViewAsType(source, R.id.et_answer_mine, "field 'mEtAnswerMine'", EditText.class);
		target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
		target.mIvCorrect = Utils.findRequiredViewAsType(source, R.id.iv_correct, "field 'mIvCorrect'", ImageView.class);
		target.mTvAnswerCorrect = Utils.findRequiredViewAsType(source, R.id.tv_answer_correct, "field 'mTvAnswerCorrect'", TextView.class);
		target.mTvAnswerCorrectTag = Utils.findRequiredViewAsType(source, R.id.tv_answer_correct_tag, "field 'mTvAnswerCorrectTag'", TextView.class);
		target.mLinAnswerCorrect = Utils.findRequiredViewAsType(source, R.id.lin_answer_correct, "field 'mLinAnswerCorrect'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Reads the holder into a local first so the field can be cleared before the holder's own
		// fields are nulled.
		EngQuestionRcvAdapter.ViewHolder target = this.target;
		// Throwing here makes a double unbind visible instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvQuestionNo = null;
		target.mTvQuestionName = null;
		target.mTvObjTitle = null;
		target.mLinAnswerMineWrapper = null;
		target.mEtAnswerMine = null;
		target.mIvClear = null;
		target.mIvCorrect = null;
		target.mTvAnswerCorrect = null;
		target.mTvAnswerCorrectTag = null;
		target.mLinAnswerCorrect = null;
	}
}
