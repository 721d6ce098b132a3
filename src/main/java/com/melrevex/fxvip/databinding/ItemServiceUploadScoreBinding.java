/*
 * Binds the item_service_upload_score layout, giving typed access to a divider and the position,
 * score and see text views. Callers inflate the layout or bind a view that already exists. bind
 * checks the four children in order and either returns a complete binding or throws, naming the
 * first absent child.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * 上传成绩
 */

public final class ItemServiceUploadScoreBinding implements ViewBinding {
	/**
	 * The item root itself; bind casts the given view to ConstraintLayout, so the layout's top
	 * element must be one.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final View divideLine;

	@NonNull
	public final TextView tvPosition;

	@NonNull
	public final TextView tvScore;

	@NonNull
	public final TextView tvSee;

	private ItemServiceUploadScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View divideLine,
	                                      @NonNull TextView tvPosition, @NonNull TextView tvScore,
	                                      @NonNull TextView tvSee) {
		this.rootLayout = rootView;
		this.divideLine = divideLine;
		this.tvPosition = tvPosition;
		this.tvScore = tvScore;
		this.tvSee = tvSee;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ItemServiceUploadScoreBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemServiceUploadScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                                    boolean attachToParent) {
		// Inflating against parent without attaching gives the root layout params derived from
		// parent, while the returned view stays the root itself.
		View root = inflater.inflate(R.layout.item_service_upload_score, parent, false);
		// Requires a non-null parent; a null one makes addView throw NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemServiceUploadScoreBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		// The order matters only for reporting: with both tv_score and tv_see missing, id is
		// R.id.tv_score when the block is left, since tv_score is checked first.
		missingId:
		{
			id = R.id.divide_line;
			View divideLine = ViewBindings.findChildViewById(rootView, id);
			if (divideLine == null) {
				break missingId;
			}

			id = R.id.tv_position;
			TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
			if (tvPosition == null) {
				break missingId;
			}

			id = R.id.tv_score;
			TextView tvScore = ViewBindings.findChildViewById(rootView, id);
			if (tvScore == null) {
				break missingId;
			}

			id = R.id.tv_see;
			TextView tvSee = ViewBindings.findChildViewById(rootView, id);
			if (tvSee == null) {
				break missingId;
			}

			// Reached only after all four lookups succeeded.
			return new ItemServiceUploadScoreBinding((ConstraintLayout) rootView, divideLine, tvPosition, tvScore,
					tvSee);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
