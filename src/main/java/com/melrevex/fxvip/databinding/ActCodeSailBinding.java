/*
 * Binds the views of the act_code_sail layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the view tree and hands it to bind, which looks up eighteen ids in a fixed
 * order, wraps the included empty-state view in its own binding, and only then calls the private
 * constructor. If any lookup returns null, control leaves the labeled block and the method throws
 * with the resource name of that id. On success every field is non-null and points into the same
 * tree that getRoot returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActCodeSailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as ConstraintLayout, which is why bind
   * casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAction;

  @NonNull
  public final ConstraintLayout consResult;

  /**
   * Held as a binding rather than as a view: bind finds the view under empty_view and wraps it
   * with ItemEmptyLayoutBinding.bind.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group draws nothing itself and applies visibility changes to the views it
   * references.
   */
  @NonNull
  public final Group groupCourse;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCourseBgBottom;

  @NonNull
  public final ImageView ivCourseBgTop;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final Space spaceDivide;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvFindCourse;

  /**
   * Typed as MaterialButton, so the view under tv_search must be a MaterialButton and not a plain
   * TextView.
   */
  @NonNull
  public final MaterialButton tvSearch;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActCodeSailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btAction,
      @NonNull ConstraintLayout consResult, @NonNull ItemEmptyLayoutBinding emptyLayout,
      @NonNull EditText etSearch, @NonNull Group groupCourse, @NonNull ImageView ivClear,
      @NonNull ImageView ivCourseBgBottom, @NonNull ImageView ivCourseBgTop,
      @NonNull ImageView ivDashLine, @NonNull ShapeableImageView ivImage,
      @NonNull NetworkErrorView networkView, @NonNull Space spaceDivide,
      @NonNull NormalTitleBar toolbar, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvCurPrice, @NonNull TextView tvFindCourse,
      @NonNull MaterialButton tvSearch, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.consResult = consResult;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.groupCourse = groupCourse;
    this.ivClear = ivClear;
    this.ivCourseBgBottom = ivCourseBgBottom;
    this.ivCourseBgTop = ivCourseBgTop;
    this.ivDashLine = ivDashLine;
    this.ivImage = ivImage;
    this.networkView = networkView;
    this.spaceDivide = spaceDivide;
    this.toolbar = toolbar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCurPrice = tvCurPrice;
    this.tvFindCourse = tvFindCourse;
    this.tvSearch = tvSearch;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater ignores the root's
   * layout_ attributes from XML.
   */
  @NonNull
  public static ActCodeSailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCodeSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so root is always the inflated
    // layout itself; passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.act_code_sail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCodeSailBinding bind(@NonNull View rootView) {
    // The lookups run in the same order as the fields, and id is reassigned before each one so
    // that after a break it still holds the id that failed. Example: if bt_action and cons_result
    // resolve but empty_view does not, control breaks with id equal to R.id.empty_view and the
    // message ends with that id's resource name.
    int id;
    missingId: {
      id = R.id.bt_action;
      MaterialButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.cons_result;
      ConstraintLayout consResult = ViewBindings.findChildViewById(rootView, id);
      if (consResult == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because the included layout is wrapped by its own binding two
      // lines below; the null check must come first so the nested bind never receives null.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ItemEmptyLayoutBinding emptyLayout = ItemEmptyLayoutBinding.bind(emptyView);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_course;
      Group groupCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupCourse == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_course_bg_bottom;
      ImageView ivCourseBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_course_bg_top;
      ImageView ivCourseBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBgTop == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      // spaceDivide is an androidx.legacy.widget.Space, so the view under space_divide must be
      // that class and not android.widget.Space.
      id = R.id.space_divide;
      Space spaceDivide = ViewBindings.findChildViewById(rootView, id);
      if (spaceDivide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_find_course;
      TextView tvFindCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCourse == null) {
        break missingId;
      }

      id = R.id.tv_search;
      MaterialButton tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActCodeSailBinding((ConstraintLayout) rootView, btAction, consResult, emptyLayout,
          etSearch, groupCourse, ivClear, ivCourseBgBottom, ivCourseBgTop, ivDashLine, ivImage,
          networkView, spaceDivide, toolbar, tvCourseTitle, tvCurPrice, tvFindCourse, tvSearch,
          tvTeacher);
    }
    // Reached only by a break; getResourceName gives the full name in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
