/*
 * Gives typed access to the item_home_live_parent layout, whose root is the project's
 * CornerConstraintLayout. bind first takes the root as contentLayout, then resolves seven
 * descendants by id, and builds the instance only when all of them are found. Several fields are
 * renamed from their ids: courseInfoImage from iv_single_course_info, liveList from rcv_live_list,
 * moreLiveText from tv_more_live, and singleLiveGroup from group_single_live.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;

/**
 * Views of item_home_live_parent. getRoot() and contentLayout return the same
 * CornerConstraintLayout instance.
 */
public final class ItemHomeLiveParentBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final CornerConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group; its visibility is pushed to every view it references in the layout,
   * so one call shows or hides them together.
   */
  @NonNull
  public final Group singleLiveGroup;

  @NonNull
  public final ImageView ivLiveTitle;

  @NonNull
  public final ImageView courseInfoImage;

  /**
   * bind only locates this list. Adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final TextView moreLiveText;

  @NonNull
  public final TextView singleLiveTeacherName;

  @NonNull
  public final TextView singleLiveTitle;

  private ItemHomeLiveParentBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull CornerConstraintLayout contentLayout, @NonNull Group singleLiveGroup,
      @NonNull ImageView ivLiveTitle, @NonNull ImageView courseInfoImage,
      @NonNull RecyclerView liveList, @NonNull TextView moreLiveText,
      @NonNull TextView singleLiveTeacherName, @NonNull TextView singleLiveTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.singleLiveGroup = singleLiveGroup;
    this.ivLiveTitle = ivLiveTitle;
    this.courseInfoImage = courseInfoImage;
    this.liveList = liveList;
    this.moreLiveText = moreLiveText;
    this.singleLiveTeacherName = singleLiveTeacherName;
    this.singleLiveTitle = singleLiveTitle;
  }

  /**
   * The return type is narrowed from View to CornerConstraintLayout, so callers can use the root's
   * own methods without casting.
   */
  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the inflater apply the parent's layout params. The optional
    // addView is then the single point of attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_live_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. A root of the wrong type therefore throws
      // ClassCastException, not the missing-view NullPointerException, and no lookup runs.
      CornerConstraintLayout contentLayout = (CornerConstraintLayout) rootView;

      // From here each id is stored before its search, so a break leaves id naming the first view
      // that was not found.
      id = R.id.group_single_live;
      Group singleLiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleLiveGroup == null) {
        break missingId;
      }

      id = R.id.iv_live_title;
      ImageView ivLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTitle == null) {
        break missingId;
      }

      id = R.id.iv_single_course_info;
      ImageView courseInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoImage == null) {
        break missingId;
      }

      id = R.id.rcv_live_list;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView moreLiveText = ViewBindings.findChildViewById(rootView, id);
      if (moreLiveText == null) {
        break missingId;
      }

      id = R.id.tv_single_live_teacher_name;
      TextView singleLiveTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (singleLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_single_live_title;
      TextView singleLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLiveTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; the first two arguments are the same object.
      return new ItemHomeLiveParentBinding((CornerConstraintLayout) rootView, contentLayout,
          singleLiveGroup, ivLiveTitle, courseInfoImage, liveList, moreLiveText,
          singleLiveTeacherName, singleLiveTitle);
    }
    // Reached only by a break. The message carries the resource name of the id that failed, not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
