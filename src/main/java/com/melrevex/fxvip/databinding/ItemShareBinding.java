/*
 * Binds item_share, whose FrameLayout root holds a single tvShare text view; inflate builds the
 * tree and bind checks that tv_share exists before returning.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemShareBinding implements ViewBinding {
	/**
	 * The FrameLayout root; bind casts the incoming view to it, so a root of any other type raises
	 * ClassCastException.
	 */
	@NonNull
	private final FrameLayout rootLayout;

	@NonNull
	public final TextView tvShare;

	private ItemShareBinding(@NonNull FrameLayout rootView, @NonNull TextView tvShare) {
		this.rootLayout = rootView;
		this.tvShare = tvShare;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params here; the flag check below does the attaching, so the
		// returned binding always wraps the item root, and a true flag with a null parent fails at
		// addView.
		View root = inflater.inflate(R.layout.item_share, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemShareBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		missingId:
		{
			// Only one child is checked, so a failure always reports tv_share.
			id = R.id.tv_share;
			TextView tvShare = ViewBindings.findChildViewById(rootView, id);
			if (tvShare == null) {
				break missingId;
			}

			return new ItemShareBinding((FrameLayout) rootView, tvShare);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
