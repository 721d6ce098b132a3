/*
 * Binds item_speed, exposing its ConstraintLayout root both through getRoot and through the layout
 * field, plus the tvSpeed text view. inflate builds the tree and hands it to bind. bind fails with
 * a NullPointerException naming tv_speed when that child is absent.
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

public final class ItemSpeedBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Same object as rootLayout; it comes from casting rootView, not from an id lookup.
	 */
	@NonNull
	public final ConstraintLayout layout;

	@NonNull
	public final TextView tvSpeed;

	private ItemSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
	                         @NonNull TextView tvSpeed) {
		this.rootLayout = rootView;
		this.layout = layout;
		this.tvSpeed = tvSpeed;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                       boolean attachToParent) {
		// Inflating against parent without attaching keeps the returned view as the item root; a
		// true flag with a null parent throws at addView.
		View root = inflater.inflate(R.layout.item_speed, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSpeedBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		missingId:
		{
			// This cast runs before the lookup, so a root that is not a ConstraintLayout fails
			// with ClassCastException even if tv_speed exists.
			final ConstraintLayout layout = (ConstraintLayout) rootView;
			id = R.id.tv_speed;
			TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
			if (tvSpeed == null) {
				break missingId;
			}

			return new ItemSpeedBinding((ConstraintLayout) rootView, layout, tvSpeed);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
