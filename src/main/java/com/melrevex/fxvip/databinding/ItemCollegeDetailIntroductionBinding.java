/*
 * Binds the item_college_detail_introduction layout to one holder with six required views under a
 * ConstraintLayout root: an open-all TextView, a gradient shadow View, a ConstraintLayout Group, a
 * MaxHeightRecyclerView, a title TextView and a touch delegate View. inflate builds the view tree
 * and bind resolves each child by id in a fixed order. bind returns a holder only when all six are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MaxHeightRecyclerView;

public final class ItemCollegeDetailIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOpenAll;

  @NonNull
  public final View shadowView;

  /**
   * A ConstraintLayout Group helper; its own id must be present in the layout for bind to succeed,
   * just like the visible views.
   */
  @NonNull
  public final Group openAllGroup;

  @NonNull
  public final MaxHeightRecyclerView introductionRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View touchDelegateView;

  private ItemCollegeDetailIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonOpenAll, @NonNull View shadowView, @NonNull Group openAllGroup,
      @NonNull MaxHeightRecyclerView introductionRecyclerView, @NonNull TextView title,
      @NonNull View touchDelegateView) {
    this.rootView = rootView;
    this.buttonOpenAll = buttonOpenAll;
    this.shadowView = shadowView;
    this.openAllGroup = openAllGroup;
    this.introductionRecyclerView = introductionRecyclerView;
    this.title = title;
    this.touchDelegateView = touchDelegateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent while attaching is deferred, so a RecyclerView adapter
    // can pass false and let the list attach the row itself. Passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_college_detail_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeDetailIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The lookups run in the order button_open_all, gradient_shadow_view, group_open_all,
    // rcv_college_introduction, tv_title, view_touch_delegate. For example, if both tv_title and
    // view_touch_delegate are missing, id still holds tv_title when the block is left, so only
    // tv_title is reported.
    missingId: {
      id = R.id.button_open_all;
      TextView buttonOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenAll == null) {
        break missingId;
      }

      id = R.id.gradient_shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.group_open_all;
      Group openAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (openAllGroup == null) {
        break missingId;
      }

      id = R.id.rcv_college_introduction;
      MaxHeightRecyclerView introductionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (introductionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_touch_delegate;
      View touchDelegateView = ViewBindings.findChildViewById(rootView, id);
      if (touchDelegateView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, which is why every field can be marked
      // NonNull.
      return new ItemCollegeDetailIntroductionBinding((ConstraintLayout) rootView, buttonOpenAll,
          shadowView, openAllGroup, introductionRecyclerView, title, touchDelegateView);
    }
    // getResourceName turns the integer id back into its resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
