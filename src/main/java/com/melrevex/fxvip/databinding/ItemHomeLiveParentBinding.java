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
 * Views of item_home_live_parent. getRoot() and clLiveParent return the same
 * CornerConstraintLayout instance.
 */
public final class ItemHomeLiveParentBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final CornerConstraintLayout clLiveParent;

  @NonNull
  public final Group groupSingleLive;

  @NonNull
  public final ImageView ivLiveTitle;

  @NonNull
  public final ImageView ivSingleCourseInfo;

  @NonNull
  public final RecyclerView rcvLiveList;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvSingleLiveTeacherName;

  @NonNull
  public final TextView tvSingleLiveTitle;

  private ItemHomeLiveParentBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull CornerConstraintLayout clLiveParent, @NonNull Group groupSingleLive,
      @NonNull ImageView ivLiveTitle, @NonNull ImageView ivSingleCourseInfo,
      @NonNull RecyclerView rcvLiveList, @NonNull TextView tvMoreLive,
      @NonNull TextView tvSingleLiveTeacherName, @NonNull TextView tvSingleLiveTitle) {
    this.rootView = rootView;
    this.clLiveParent = clLiveParent;
    this.groupSingleLive = groupSingleLive;
    this.ivLiveTitle = ivLiveTitle;
    this.ivSingleCourseInfo = ivSingleCourseInfo;
    this.rcvLiveList = rcvLiveList;
    this.tvMoreLive = tvMoreLive;
    this.tvSingleLiveTeacherName = tvSingleLiveTeacherName;
    this.tvSingleLiveTitle = tvSingleLiveTitle;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes from XML stay unapplied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root even when a parent is given. bind
    // depends on that.
    View root = inflater.inflate(R.layout.item_home_live_parent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child lookup. A root of the wrong type throws ClassCastException
      // before any missing ID can be reported.
      CornerConstraintLayout clLiveParent = (CornerConstraintLayout) rootView;

      // Seven children are required, checked in field order. The first one absent ends the block
      // with its ID in id.
      id = R.id.group_single_live;
      Group groupSingleLive = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleLive == null) {
        break missingId;
      }

      id = R.id.iv_live_title;
      ImageView ivLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTitle == null) {
        break missingId;
      }

      id = R.id.iv_single_course_info;
      ImageView ivSingleCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCourseInfo == null) {
        break missingId;
      }

      id = R.id.rcv_live_list;
      RecyclerView rcvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLiveList == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.tv_single_live_teacher_name;
      TextView tvSingleLiveTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_single_live_title;
      TextView tvSingleLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLiveTitle == null) {
        break missingId;
      }

      return new ItemHomeLiveParentBinding((CornerConstraintLayout) rootView, clLiveParent,
          groupSingleLive, ivLiveTitle, ivSingleCourseInfo, rcvLiveList, tvMoreLive,
          tvSingleLiveTeacherName, tvSingleLiveTitle);
    }
    // The exception names only one view, even if later lookups would also have failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
