/*
 * Wraps the home screen header layout so callers reach its countdown view, location and search
 * widgets, customer icon and view flipper through typed fields. Either inflate overload builds the
 * tree and passes it to bind. bind resolves the children beneath the root in a fixed order and
 * throws at the first one absent, so a built instance always has every view present. The container
 * field is not a separate child: it is the root itself, taken without a lookup.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.IconFontTextView;
import com.melrevex.fxvip.widget.NCEECountDownView;

public final class IncludeFraHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NCEECountDownView countDownView;

  @NonNull
  public final IconFontTextView location;

  @NonNull
  public final ImageView qwCustomer;

  @NonNull
  public final IconFontTextView search;

  @NonNull
  public final LinearLayout linSearch;

  /**
   * Refers to the same object as the private rootView, because bind assigns the root here rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ViewFlipper viewFlipper;

  private IncludeFraHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NCEECountDownView countDownView, @NonNull IconFontTextView location,
      @NonNull ImageView qwCustomer, @NonNull IconFontTextView search,
      @NonNull LinearLayout linSearch, @NonNull ConstraintLayout container,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationText,
      @NonNull TextView searchHint, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.location = location;
    this.qwCustomer = qwCustomer;
    this.search = search;
    this.linSearch = linSearch;
    this.container = container;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.searchHint = searchHint;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFraHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the header comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFraHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView step
    // below.
    View root = inflater.inflate(R.layout.include_fra_home_header, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so callers
    // who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFraHomeHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When several views are absent, the error
      // names whichever comes first; for instance, with both count_down_view and view_flipper
      // absent, only count_down_view is reported.
      id = R.id.count_down_view;
      NCEECountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv_location;
      IconFontTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.iv_qw_customer;
      ImageView qwCustomer = ViewBindings.findChildViewById(rootView, id);
      if (qwCustomer == null) {
        break missingId;
      }

      id = R.id.iv_search;
      IconFontTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      // Taking the root as the container needs no null check, and it sits between lookups without
      // changing id. A failure in a later lookup therefore still reports that later id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_location;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Both the rootView argument and container are the same ConstraintLayout. The cast fails
      // with ClassCastException if the layout's root is some other type.
      return new IncludeFraHomeHeaderBinding((ConstraintLayout) rootView, countDownView, location,
          qwCustomer, search, linSearch, container, locationLayout, locationText, searchHint,
          viewFlipper);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
