/*
 * Binds a layout with a ConstraintLayout root holding a plain View, an ImageView, a
 * MaxHeightRecyclerView and a TextView. bind resolves the four children by id in a fixed order and
 * reports the first absent one by its resource name. Otherwise it builds a binding that exposes
 * them as final fields. The inflate overloads produce the root first and then delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MaxHeightRecyclerView;

public final class DialogCollegeIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as MaxHeightRecyclerView, so the layout must declare that class or a subclass for
   * rcv_introduction; a view of any other class there fails the typed assignment in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView rcvIntroduction;

  @NonNull
  public final TextView tvTitle;

  private DialogCollegeIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView rcvIntroduction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivClose = ivClose;
    this.rcvIntroduction = rcvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollegeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout params are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollegeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_college_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollegeIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A break here jumps to the error path with id still set to the view that was not found.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_introduction;
      MaxHeightRecyclerView rcvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogCollegeIntroductionBinding((ConstraintLayout) rootView, divideLine, ivClose,
          rcvIntroduction, tvTitle);
    }
    // Example: if only divide_line is missing, the first lookup breaks, the other three are never
    // checked, and the message names divide_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
