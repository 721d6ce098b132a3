/*
 * Wraps the more_view layout so callers get its root and three named children as typed, final
 * fields. Both inflate overloads create the view tree and pass it to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one it cannot find, throwing an error that
 * names that ID; if all are found it builds the binding.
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

public final class MoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout conClick;

  @NonNull
  public final TextView tvExchangeSubject;

  @NonNull
  public final TextView tvMyDownload;

  /**
   * Only bind calls this constructor, and it passes the same ConstraintLayout for rootView and
   * rootLayout, so both always refer to one object.
   */
  private MoreViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout conClick, @NonNull TextView tvExchangeSubject,
      @NonNull TextView tvMyDownload) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.conClick = conClick;
    this.tvExchangeSubject = tvExchangeSubject;
    this.tvMyDownload = tvMyDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without adding the view. The view is added below instead, so a true flag with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout is exposed both as the binding root and as a public field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.con_click;
      ConstraintLayout conClick;
      if ((conClick = ViewBindings.findChildViewById(rootView, R.id.con_click)) == null) {
        break missingId;
      }

      id = R.id.tv_exchange_subject;
      TextView tvExchangeSubject = ViewBindings.findChildViewById(rootView, R.id.tv_exchange_subject);
      if (tvExchangeSubject == null) {
        break missingId;
      }

      id = R.id.tv_my_download;
      TextView tvMyDownload = ViewBindings.findChildViewById(rootView, R.id.tv_my_download);
      if (tvMyDownload == null) {
        break missingId;
      }

      return new MoreViewBinding(rootLayout, rootLayout, conClick, tvExchangeSubject,
          tvMyDownload);
    }
    // id still holds the last ID tried, which is the one that failed, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
