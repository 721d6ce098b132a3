/*
 * Binds the item_question_list layout, whose root is a LinearLayout holding eleven required
 * children: texts for title, subject, status, time, reply and closely counts, a video info row
 * with its own texts, an images RecyclerView, a dot view and a Space. inflate creates the tree and
 * passes it to bind. bind looks up each id in turn, and only when every one resolves does it build
 * the binding. Lookup order, constructor order and field order differ, so a new child needs
 * matching changes in all three.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space dotLocateSpace;

  /**
   * Typed as a plain View, so any view class with id view_dot is accepted.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final TextView closelyCountText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoNodeText;

  @NonNull
  public final TextView videoTitleText;

  @NonNull
  public final LinearLayout videoInfoLayout;

  /**
   * Parameters follow field order, not the order in which bind looks the views up, so arguments
   * must be matched by name when adding a view.
   */
  private ItemQuestionListBinding(@NonNull LinearLayout rootView, @NonNull Space dotLocateSpace,
      @NonNull View dotView, @NonNull RecyclerView imagesRecycler,
      @NonNull TextView closelyCountText, @NonNull TextView replyCountText,
      @NonNull TextView statusText, @NonNull TextView subjectText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView videoNodeText, @NonNull TextView videoTitleText,
      @NonNull LinearLayout videoInfoLayout) {
    this.rootView = rootView;
    this.dotLocateSpace = dotLocateSpace;
    this.dotView = dotView;
    this.imagesRecycler = imagesRecycler;
    this.closelyCountText = closelyCountText;
    this.replyCountText = replyCountText;
    this.statusText = statusText;
    this.subjectText = subjectText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.videoNodeText = videoNodeText;
    this.videoTitleText = videoTitleText;
    this.videoInfoLayout = videoInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up layout params from that
    // parent, which a RecyclerView or other container needs for its sizing.
    View root = inflater.inflate(R.layout.item_question_list, parent, false);
    if (attachToParent) {
      // Only reached when the caller asked to attach, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below,
    // without nested ifs.
    missingId: {
      // lin_video_info is checked first. If it and tv_status are both missing, the exception names
      // lin_video_info, because later lookups never run.
      id = R.id.lin_video_info;
      LinearLayout videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      id = R.id.rcv_images;
      // findChildViewById is generic, so the declared type fixes the cast. A view with this id
      // that is not a RecyclerView throws ClassCastException, not the missing-view exception.
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.tv_question_closely_count;
      TextView closelyCountText = ViewBindings.findChildViewById(rootView, id);
      if (closelyCountText == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView replyCountText = ViewBindings.findChildViewById(rootView, id);
      if (replyCountText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_video_node;
      TextView videoNodeText = ViewBindings.findChildViewById(rootView, id);
      if (videoNodeText == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.view_dot_locate;
      // The last lookup. Reaching the return means all eleven children were found.
      Space dotLocateSpace = ViewBindings.findChildViewById(rootView, id);
      if (dotLocateSpace == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, and any other root class
      // throws ClassCastException.
      return new ItemQuestionListBinding((LinearLayout) rootView, dotLocateSpace, dotView,
          imagesRecycler, closelyCountText, replyCountText, statusText, subjectText, timeText,
          titleText, videoNodeText, videoTitleText, videoInfoLayout);
    }
    // Reached only through a break. id then holds whichever lookup returned null first, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
