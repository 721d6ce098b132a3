/*
 * Collects the popup_course_list_menu views: a FrameLayout root, a dismiss FrameLayout, a
 * LinearLayout container and two RecyclerViews. Either inflate overload produces the tree and
 * passes it to bind. bind requires all four child ids and reports the first missing one by name.
 * The RecyclerViews are only exposed here; this class sets no adapter or layout manager on them.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupCourseListMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final LinearLayout popupAnimRoot;

  /**
   * rcvMenu and rcvSubmenu are separate lists, and both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView rcvMenu;

  @NonNull
  public final RecyclerView rcvSubmenu;

  private PopupCourseListMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull LinearLayout popupAnimRoot,
      @NonNull RecyclerView rcvMenu, @NonNull RecyclerView rcvSubmenu) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.popupAnimRoot = popupAnimRoot;
    this.rcvMenu = rcvMenu;
    this.rcvSubmenu = rcvSubmenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCourseListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent params are applied without attaching. addView below does the attaching, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_course_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseListMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.popup_anim_root;
      LinearLayout popupAnimRoot = ViewBindings.findChildViewById(rootView, id);
      if (popupAnimRoot == null) {
        break missingId;
      }

      // Lookups go click_to_dismiss, popup_anim_root, rcv_menu, rcv_submenu. That order decides
      // which id the error names when several are absent.
      id = R.id.rcv_menu;
      RecyclerView rcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvMenu == null) {
        break missingId;
      }

      id = R.id.rcv_submenu;
      RecyclerView rcvSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubmenu == null) {
        break missingId;
      }

      // The root must be a FrameLayout. All four children are known to be non-null at this point.
      return new PopupCourseListMenuBinding((FrameLayout) rootView, clickToDismiss, popupAnimRoot,
          rcvMenu, rcvSubmenu);
    }
    // Example: a layout lacking only rcv_submenu ends here with id equal to R.id.rcv_submenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
