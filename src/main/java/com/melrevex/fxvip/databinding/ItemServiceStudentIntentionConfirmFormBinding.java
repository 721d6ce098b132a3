/*
 * Binds the item_service_student_intention_confirm_form layout to typed fields so callers can
 * reach its three Groups, the dash-line image, the spacer and its text views without repeating id
 * lookups. Both inflate overloads create the view tree and hand it to bind. bind resolves every
 * child id in a fixed order and builds an instance only once all of them are found. A binding
 * keeps its views for its whole life and never looks them up again, so the layout must keep every
 * id that bind checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * 服务-升学意向表的确认信息-item
 */

public final class ItemServiceStudentIntentionConfirmFormBinding implements ViewBinding {
	/**
	 * Same object passed to bind as rootView, cast to ConstraintLayout; getRoot returns it so the
	 * whole item can be attached or measured.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * A ConstraintLayout Group: setting its visibility applies to every view it references in the
	 * layout, so each section can be shown or hidden as one unit.
	 */
	@NonNull
	public final Group groupAdvance;

	@NonNull
	public final Group groupCollege;

	@NonNull
	public final Group groupMajor;

	@NonNull
	public final ImageView dashLine;

	@NonNull
	public final Space spaceCenterHorizon;

	@NonNull
	public final TextView tvAdvance;

	@NonNull
	public final TextView tvAdvanceTitle;

	@NonNull
	public final TextView tvCollege;

	@NonNull
	public final TextView tvCollegeTitle;

	@NonNull
	public final TextView tvGender;

	@NonNull
	public final TextView tvMajor;

	@NonNull
	public final TextView tvMajorTitle;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvSchool;

	@NonNull
	public final TextView tvSee;

	/**
	 * Private so that instances only come from bind, which passes a constructor argument only
	 * after checking it is not null.
	 */
	private ItemServiceStudentIntentionConfirmFormBinding(@NonNull ConstraintLayout rootView,
	                                                      @NonNull Group groupAdvance, @NonNull Group groupCollege,
	                                                      @NonNull Group groupMajor, @NonNull ImageView dashLine,
	                                                      @NonNull Space spaceCenterHorizon,
	                                                      @NonNull TextView tvAdvance,
	                                                      @NonNull TextView tvAdvanceTitle, @NonNull TextView tvCollege,
	                                                      @NonNull TextView tvCollegeTitle, @NonNull TextView tvGender,
	                                                      @NonNull TextView tvMajor, @NonNull TextView tvMajorTitle,
	                                                      @NonNull TextView tvName, @NonNull TextView tvSchool,
	                                                      @NonNull TextView tvSee) {
		this.rootLayout = rootView;
		this.groupAdvance = groupAdvance;
		this.groupCollege = groupCollege;
		this.groupMajor = groupMajor;
		this.dashLine = dashLine;
		this.spaceCenterHorizon = spaceCenterHorizon;
		this.tvAdvance = tvAdvance;
		this.tvAdvanceTitle = tvAdvanceTitle;
		this.tvCollege = tvCollege;
		this.tvCollegeTitle = tvCollegeTitle;
		this.tvGender = tvGender;
		this.tvMajor = tvMajor;
		this.tvMajorTitle = tvMajorTitle;
		this.tvName = tvName;
		this.tvSchool = tvSchool;
		this.tvSee = tvSee;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Inflates with no parent, so the root gets no layout params from a container and is not
	 * attached anywhere.
	 */
	@NonNull
	public static ItemServiceStudentIntentionConfirmFormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemServiceStudentIntentionConfirmFormBinding inflate(@NonNull LayoutInflater inflater,
	                                                                    @Nullable ViewGroup parent,
	                                                                    boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater build layout params from parent
		// while leaving attachment to the branch below; a null parent is allowed here.
		View root = inflater.inflate(R.layout.item_service_student_intention_confirm_form, parent, false);
		// With attachToParent true the parent must be non-null, otherwise addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemServiceStudentIntentionConfirmFormBinding bind(@NonNull View rootView) {
		// Leaves the block with id set to the first child view that is missing.
		int id;
		// Each lookup that returns null breaks out of this block with id still naming that view,
		// so falling past the block always means a missing child. Example: if every view through
		// tv_gender is found but tv_major is absent, id holds R.id.tv_major when control reaches
		// the code after the block.
		missingId:
		{
			id = R.id.group_advance;
			Group groupAdvance = ViewBindings.findChildViewById(rootView, id);
			if (groupAdvance == null) {
				break missingId;
			}

			id = R.id.group_college;
			Group groupCollege = ViewBindings.findChildViewById(rootView, id);
			if (groupCollege == null) {
				break missingId;
			}

			id = R.id.group_major;
			Group groupMajor = ViewBindings.findChildViewById(rootView, id);
			if (groupMajor == null) {
				break missingId;
			}

			id = R.id.iv_dash_line;
			ImageView dashLine = ViewBindings.findChildViewById(rootView, id);
			if (dashLine == null) {
				break missingId;
			}

			id = R.id.space_center_horizon;
			Space spaceCenterHorizon = ViewBindings.findChildViewById(rootView, id);
			if (spaceCenterHorizon == null) {
				break missingId;
			}

			id = R.id.tv_advance;
			TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
			if (tvAdvance == null) {
				break missingId;
			}

			id = R.id.tv_advance_title;
			TextView tvAdvanceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvAdvanceTitle == null) {
				break missingId;
			}

			id = R.id.tv_college;
			TextView tvCollege = ViewBindings.findChildViewById(rootView, id);
			if (tvCollege == null) {
				break missingId;
			}

			id = R.id.tv_college_title;
			TextView tvCollegeTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvCollegeTitle == null) {
				break missingId;
			}

			id = R.id.tv_gender;
			TextView tvGender = ViewBindings.findChildViewById(rootView, id);
			if (tvGender == null) {
				break missingId;
			}

			id = R.id.tv_major;
			TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
			if (tvMajor == null) {
				break missingId;
			}

			id = R.id.tv_major_title;
			TextView tvMajorTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvMajorTitle == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_school;
			TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
			if (tvSchool == null) {
				break missingId;
			}

			id = R.id.tv_see;
			TextView tvSee = ViewBindings.findChildViewById(rootView, id);
			if (tvSee == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the supplied root is not a ConstraintLayout,
			// even when all children were found.
			return new ItemServiceStudentIntentionConfirmFormBinding((ConstraintLayout) rootView, groupAdvance,
					groupCollege, groupMajor, dashLine, spaceCenterHorizon, tvAdvance, tvAdvanceTitle, tvCollege,
					tvCollegeTitle, tvGender, tvMajor, tvMajorTitle, tvName, tvSchool, tvSee);
		}
		// Turns the numeric id into its package:type/name form so the message identifies which
		// view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
