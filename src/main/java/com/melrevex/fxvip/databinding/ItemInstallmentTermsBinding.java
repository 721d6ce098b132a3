/*
 * Binds the item_installment_terms layout: a ConstraintLayout root with a RoundCornerTextView for
 * free interest and two TextViews for term fee and term info. inflate creates the layout and hands
 * the root to bind. bind resolves the three children by id, in that order, and returns a binding
 * only when all are present; the first one it cannot find ends the search with an exception that
 * names it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemInstallmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundCornerTextView rather than TextView, so callers can use that widget's own API
   * without casting.
   */
  @NonNull
  public final RoundCornerTextView tvFreeInterest;

  @NonNull
  public final TextView tvTermFee;

  @NonNull
  public final TextView tvTermInfo;

  private ItemInstallmentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView tvFreeInterest, @NonNull TextView tvTermFee,
      @NonNull TextView tvTermInfo) {
    this.rootView = rootView;
    this.tvFreeInterest = tvFreeInterest;
    this.tvTermFee = tvTermFee;
    this.tvTermInfo = tvTermInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout attributes be resolved against
    // it, while the root stays the returned view.
    View root = inflater.inflate(R.layout.item_installment_terms, parent, false);
    // Attaching needs a non-null parent; the single-argument overload passes null and false, so it
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentTermsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id tracks the lookup in progress; for a layout missing tv_term_fee, the break happens here
      // and id is R.id.tv_term_fee.
      id = R.id.tv_free_interest;
      RoundCornerTextView tvFreeInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeInterest == null) {
        break missingId;
      }

      id = R.id.tv_term_fee;
      TextView tvTermFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTermFee == null) {
        break missingId;
      }

      id = R.id.tv_term_info;
      TextView tvTermInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTermInfo == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ItemInstallmentTermsBinding((ConstraintLayout) rootView, tvFreeInterest, tvTermFee,
          tvTermInfo);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
