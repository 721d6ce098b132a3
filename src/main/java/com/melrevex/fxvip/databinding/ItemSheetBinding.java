/*
 * Binds item_sheet, exposing the ConstraintLayout root twice, as getRoot and as layout, plus a
 * mark image and a number text view. inflate passes the new tree to bind. bind resolves iv_mark
 * and then tv_num, and throws naming whichever is missing first.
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

public final class ItemSheetBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Refers to the same object as rootLayout: bind casts rootView once for this field and again
	 * for the root, so both point at the item root.
	 */
	@NonNull
	public final ConstraintLayout layout;

	@NonNull
	public final ImageView ivMark;

	@NonNull
	public final TextView tvNum;

	private ItemSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
	                         @NonNull ImageView ivMark, @NonNull TextView tvNum) {
		this.rootLayout = rootView;
		this.layout = layout;
		this.ivMark = ivMark;
		this.tvNum = tvNum;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                       boolean attachToParent) {
		// parent only supplies layout params; with attachToParent true it must not be null, or
		// addView throws.
		View root = inflater.inflate(R.layout.item_sheet, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSheetBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		missingId:
		{
			// The root is used as layout directly rather than looked up by id, so this step cannot
			// fail except by ClassCastException when the root is not a ConstraintLayout.
			final ConstraintLayout layout = (ConstraintLayout) rootView;
			id = R.id.iv_mark;
			ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
			if (ivMark == null) {
				break missingId;
			}

			id = R.id.tv_num;
			TextView tvNum = ViewBindings.findChildViewById(rootView, id);
			if (tvNum == null) {
				break missingId;
			}

			return new ItemSheetBinding((ConstraintLayout) rootView, layout, ivMark, tvNum);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
