/*
 * Binds item_sku_dialog_type_text_view, whose root is itself a TextView with no child views to
 * look up.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ItemSkuDialogTypeTextViewBinding implements ViewBinding {
	@NonNull
	private final TextView rootView;

	private ItemSkuDialogTypeTextViewBinding(@NonNull TextView rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public TextView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemSkuDialogTypeTextViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSkuDialogTypeTextViewBinding inflate(@NonNull LayoutInflater inflater,
	                                                       @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only gives layout params; attachment via addView needs a non-null parent.
		View root = inflater.inflate(R.layout.item_sku_dialog_type_text_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSkuDialogTypeTextViewBinding bind(@NonNull View rootView) {
		// With no children to check, the only failure cases are a null view, rejected here with
		// NullPointerException, and a root that is not a TextView, which fails the cast below with
		// ClassCastException.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ItemSkuDialogTypeTextViewBinding((TextView) rootView);
	}
}
