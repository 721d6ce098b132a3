/*
 * Binds item_single_feedback_normal_question, giving typed fields for a bottom line, a detail
 * image and the sign and title text views under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind resolves the four children in order and returns only when all of them exist,
 * so no field of a binding is ever null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemSingleFeedbackNormalQuestionBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final View bottomLine;

	@NonNull
	public final ImageView ivDetail;

	@NonNull
	public final TextView tvSign;

	@NonNull
	public final TextView tvTitle;

	private ItemSingleFeedbackNormalQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
	                                                @NonNull ImageView ivDetail, @NonNull TextView tvSign,
	                                                @NonNull TextView tvTitle) {
		this.rootLayout = rootView;
		this.bottomLine = bottomLine;
		this.ivDetail = ivDetail;
		this.tvSign = tvSign;
		this.tvTitle = tvTitle;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ItemSingleFeedbackNormalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSingleFeedbackNormalQuestionBinding inflate(@NonNull LayoutInflater inflater,
	                                                              @Nullable ViewGroup parent, boolean attachToParent) {
		// parent is given only for layout params; if asked, the inflated root is attached by the
		// explicit addView below, which needs a non-null parent.
		View root = inflater.inflate(R.layout.item_single_feedback_normal_question, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSingleFeedbackNormalQuestionBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		// Example: a layout that has bottom_line and iv_detail but lacks tv_sign leaves the block
		// with id == R.id.tv_sign, and tv_title is never looked up.
		missingId:
		{
			id = R.id.bottom_line;
			View bottomLine = ViewBindings.findChildViewById(rootView, id);
			if (bottomLine == null) {
				break missingId;
			}

			id = R.id.iv_detail;
			ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
			if (ivDetail == null) {
				break missingId;
			}

			id = R.id.tv_sign;
			TextView tvSign = ViewBindings.findChildViewById(rootView, id);
			if (tvSign == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// Casting here throws ClassCastException if the root is not a ConstraintLayout, even
			// after all four lookups succeeded.
			return new ItemSingleFeedbackNormalQuestionBinding((ConstraintLayout) rootView, bottomLine, ivDetail,
					tvSign, tvTitle);
		}
		// Converts the id into its resource name so the thrown message names the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
