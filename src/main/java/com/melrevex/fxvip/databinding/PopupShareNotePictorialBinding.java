/*
 * Gives typed references to the ConstraintLayout root of the popup_share_note_pictorial layout and
 * to sixteen views inside it: image views, text views, a RecyclerView, a LinearLayout, a nested
 * ConstraintLayout and two plain views. Both inflate overloads create the root and pass it to
 * bind, which searches for each child by ID in a fixed order. A binding is built only when all
 * sixteen are found, so every public field is non-null; the first missing view stops the search
 * and is named in the exception.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupShareNotePictorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQuoteBottom;

  @NonNull
  public final ImageView ivShareHeader;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvSectionName;

  /**
   * Bound to the ID tv_section_name_1, a different view from tvSectionName; the field name simply
   * drops the underscore.
   */
  @NonNull
  public final TextView tvSectionName1;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareTime;

  /**
   * vDivider and viewLine are typed as plain View, so only generic View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewLine;

  private PopupShareNotePictorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivCover,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivQuoteBottom,
      @NonNull ImageView ivShareHeader, @NonNull LinearLayout linBottom,
      @NonNull RecyclerView rcvContent, @NonNull TextView tvCancel, @NonNull TextView tvCourseName,
      @NonNull TextView tvNoteContent, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionName1, @NonNull TextView tvShareName,
      @NonNull TextView tvShareTime, @NonNull View vDivider, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.ivQuoteBottom = ivQuoteBottom;
    this.ivShareHeader = ivShareHeader;
    this.linBottom = linBottom;
    this.rcvContent = rcvContent;
    this.tvCancel = tvCancel;
    this.tvCourseName = tvCourseName;
    this.tvNoteContent = tvNoteContent;
    this.tvSectionName = tvSectionName;
    this.tvSectionName1 = tvSectionName1;
    this.tvShareName = tvShareName;
    this.tvShareTime = tvShareTime;
    this.vDivider = vDivider;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareNotePictorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareNotePictorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_share_note_pictorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareNotePictorialBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so on a break id names the view that was not found
    // and the views after it are never searched.
    missingId: {
      id = R.id.cl_content;
      // The lookup's result takes the declared local type, so a view with this ID but a different
      // class fails at this assignment with ClassCastException rather than returning null.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_quote_bottom;
      ImageView ivQuoteBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteBottom == null) {
        break missingId;
      }

      id = R.id.iv_share_header;
      ImageView ivShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHeader == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_section_name_1;
      // Searched after tv_section_name; both IDs must be present for the binding to be built.
      TextView tvSectionName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName1 == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Declared as View, so a view of any class with the ID v_divider passes this step.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopupShareNotePictorialBinding((ConstraintLayout) rootView, clContent, ivCover,
          ivQrCode, ivQuoteBottom, ivShareHeader, linBottom, rcvContent, tvCancel, tvCourseName,
          tvNoteContent, tvSectionName, tvSectionName1, tvShareName, tvShareTime, vDivider,
          viewLine);
    }
    // Reached only through a break. Example: if only view_line is absent, the fifteen earlier
    // lookups succeed, id holds R.id.view_line, and the message ends with that ID's
    // package:id/view_line resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
