/*
 * Holds typed references to the views of the popup_share_pictorial layout, so callers can use them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind;
 * bind can also wrap a tree that was inflated elsewhere. bind looks up four required children in a
 * fixed order and stores them in final fields. If any child is missing it throws, so a returned
 * object has every field set.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupSharePictorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  /**
   * Holds a second binding object, not a plain View: the child found under view_pictorial is
   * passed to ComponentSharePictorialBinding.bind and its result is kept here.
   */
  @NonNull
  public final ComponentSharePictorialBinding pictorialBinding;

  private PopupSharePictorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView contentRecycler, @NonNull ComponentSharePictorialBinding pictorialBinding) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.bottomLayout = bottomLayout;
    this.contentRecycler = contentRecycler;
    this.pictorialBinding = pictorialBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSharePictorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSharePictorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent can supply layout parameters without the inflater attaching the
    // view, then attaches it by hand below. When attachToParent is true, parent must not be null,
    // because it is dereferenced.
    View root = inflater.inflate(R.layout.popup_share_pictorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSharePictorialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each step stores its id before the lookup, so
    // a break leaves id naming the first view not found. For example, if iv_close and lin_bottom
    // exist but rcv_content does not, id is R.id.rcv_content and view_pictorial is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.view_pictorial;
      View viewPictorial = ViewBindings.findChildViewById(rootView, id);
      if (viewPictorial == null) {
        break missingId;
      }
      ComponentSharePictorialBinding pictorialBinding = ComponentSharePictorialBinding.bind(viewPictorial);

      // The root is cast only after every lookup passes, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new PopupSharePictorialBinding((ConstraintLayout) rootView, closeImage, bottomLayout,
          contentRecycler, pictorialBinding);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
