/*
 * Wraps the popup_exam_gift_course layout in typed fields. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up the list, the animated container, the title
 * and the cancel view beneath a FrameLayout root. Every field is final and set once in the private
 * constructor, so an instance exists only after all four children were found.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupExamGiftCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView title;

  /**
   * Held as plain View, so whatever widget carries tv_cancel in the layout is accepted without any
   * narrower type check.
   */
  @NonNull
  public final View tvCancel;

  private PopupExamGiftCourseBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull RelativeLayout popupAnim, @NonNull TextView title, @NonNull View tvCancel) {
    this.rootView = rootView;
    this.listView = listView;
    this.popupAnim = popupAnim;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExamGiftCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExamGiftCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added by
    // hand, and a null parent would then throw.
    View root = inflater.inflate(R.layout.popup_exam_gift_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExamGiftCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.listView;
      // The lookup searches the root's descendants, not the root itself; a child found with the
      // wrong widget type throws ClassCastException at this assignment instead of reaching the
      // missing-id report.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PopupExamGiftCourseBinding((FrameLayout) rootView, listView, popupAnim, title,
          tvCancel);
    }
    // id names the lookup that failed, so a missing popup_anim reports popup_anim even though
    // listView was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
