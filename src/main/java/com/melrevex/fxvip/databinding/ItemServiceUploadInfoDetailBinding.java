/*
 * Wraps the item_service_upload_info_detail layout, exposing its divider, editable field, arrow
 * image and two text views as fields. inflate creates the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and throws as soon as one is missing, so a returned
 * binding always has every field set.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * 服务-信息上传item-详细信息
 */

public final class ItemServiceUploadInfoDetailBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final View divideLine;

	/**
	 * The only editable view here; bind attaches no listeners or text watchers, so any input
	 * handling has to be set on this field after binding.
	 */
	@NonNull
	public final EditText etContent;

	@NonNull
	public final ImageView ivRightArrow;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvTitle;

	private ItemServiceUploadInfoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divideLine,
	                                           @NonNull EditText etContent, @NonNull ImageView ivRightArrow,
	                                           @NonNull TextView tvContent, @NonNull TextView tvTitle) {
		this.rootLayout = rootView;
		this.divideLine = divideLine;
		this.etContent = etContent;
		this.ivRightArrow = ivRightArrow;
		this.tvContent = tvContent;
		this.tvTitle = tvTitle;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ItemServiceUploadInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemServiceUploadInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
	                                                         @Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout params only, so inflate returns the item root rather than the
		// parent; attachment happens explicitly below.
		View root = inflater.inflate(R.layout.item_service_upload_info_detail, parent, false);
		// A true flag with a null parent ends in NullPointerException at addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemServiceUploadInfoDetailBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		// Lookups run divide_line, et_content, iv_right_arrow, tv_content, tv_title, and the first
		// null breaks out with id still pointing at that view. For example, a layout without
		// iv_right_arrow fails with id == R.id.iv_right_arrow even if later views exist.
		missingId:
		{
			id = R.id.divide_line;
			View divideLine = ViewBindings.findChildViewById(rootView, id);
			if (divideLine == null) {
				break missingId;
			}

			id = R.id.et_content;
			EditText etContent = ViewBindings.findChildViewById(rootView, id);
			if (etContent == null) {
				break missingId;
			}

			id = R.id.iv_right_arrow;
			ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
			if (ivRightArrow == null) {
				break missingId;
			}

			id = R.id.tv_content;
			TextView tvContent = ViewBindings.findChildViewById(rootView, id);
			if (tvContent == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ItemServiceUploadInfoDetailBinding((ConstraintLayout) rootView, divideLine, etContent,
					ivRightArrow, tvContent, tvTitle);
		}
		// Resolves the failing id to its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
