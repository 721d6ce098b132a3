/*
 * Binds item_single_product_sku, whose root holds a divider line, a product name text view and a
 * NoScrollRecyclerView. Callers inflate the layout or bind a view that already exists. bind
 * resolves the three children in order and throws, naming the first one that is absent.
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

import com.melrevex.common.commonwidget.NoScrollRecyclerView;
import com.melrevex.fxvip.R;

/**
 * 一个商品对应的sku规格信息区域
 */
public final class ItemSingleProductSkuBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final View itemDivideLine;

	/**
	 * bind only looks this list up; no adapter or layout manager is set here.
	 */
	@NonNull
	public final NoScrollRecyclerView rcvSingleTypeSku;

	@NonNull
	public final TextView tvProductName;

	private ItemSingleProductSkuBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivideLine,
	                                    @NonNull NoScrollRecyclerView rcvSingleTypeSku,
	                                    @NonNull TextView tvProductName) {
		this.rootLayout = rootView;
		this.itemDivideLine = itemDivideLine;
		this.rcvSingleTypeSku = rcvSingleTypeSku;
		this.tvProductName = tvProductName;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ItemSingleProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSingleProductSkuBinding inflate(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup parent, boolean attachToParent) {
		// parent contributes layout params without attaching, so the returned view is the item
		// root; addView below requires parent to be non-null.
		View root = inflater.inflate(R.layout.item_single_product_sku, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSingleProductSkuBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		// Checked in the order item_divide_line, rcv_single_type_sku, tv_product_name. If the list
		// is missing, id is R.id.rcv_single_type_sku when the block is left, and tv_product_name
		// is never checked.
		missingId:
		{
			id = R.id.item_divide_line;
			View itemDivideLine = ViewBindings.findChildViewById(rootView, id);
			if (itemDivideLine == null) {
				break missingId;
			}

			id = R.id.rcv_single_type_sku;
			NoScrollRecyclerView rcvSingleTypeSku = ViewBindings.findChildViewById(rootView, id);
			if (rcvSingleTypeSku == null) {
				break missingId;
			}

			id = R.id.tv_product_name;
			TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
			if (tvProductName == null) {
				break missingId;
			}

			// Casts the root to ConstraintLayout, which throws ClassCastException for any other
			// root type.
			return new ItemSingleProductSkuBinding((ConstraintLayout) rootView, itemDivideLine, rcvSingleTypeSku,
					tvProductName);
		}
		// Resource name of the first missing id, used in the NullPointerException message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
