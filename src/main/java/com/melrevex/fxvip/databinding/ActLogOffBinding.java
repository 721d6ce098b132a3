/*
 * Gives typed access to the act_log_off layout, including four included item layouts that are
 * exposed as nested bindings. inflate builds the layout and calls bind, which looks up each
 * required view by id in a fixed order. It wraps each include's root with
 * IncludeActLogOffItemBinding.bind, then passes everything to the private constructor. The first
 * id that cannot be found ends binding with a NullPointerException naming that id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * The four layoutTip fields are nested bindings rather than raw views; the views inside each
   * included item are reached through these objects.
   */
  @NonNull
  public final IncludeActLogOffItemBinding layoutTip1;

  @NonNull
  public final IncludeActLogOffItemBinding layoutTip2;

  @NonNull
  public final IncludeActLogOffItemBinding layoutTip3;

  @NonNull
  public final IncludeActLogOffItemBinding layoutTip4;

  @NonNull
  public final LinearLayout linProtocol;

  @NonNull
  public final NormalTitleBar titlebar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private; only bind calls it, after every lookup has succeeded and each include has been
   * wrapped.
   */
  private ActLogOffBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull IncludeActLogOffItemBinding layoutTip1,
      @NonNull IncludeActLogOffItemBinding layoutTip2,
      @NonNull IncludeActLogOffItemBinding layoutTip3,
      @NonNull IncludeActLogOffItemBinding layoutTip4, @NonNull LinearLayout linProtocol,
      @NonNull NormalTitleBar titlebar, @NonNull TextView tvConfirm, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.layoutTip1 = layoutTip1;
    this.layoutTip2 = layoutTip2;
    this.layoutTip3 = layoutTip3;
    this.layoutTip4 = layoutTip4;
    this.linProtocol = linProtocol;
    this.titlebar = titlebar;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a given parent only supplies layout params, and
    // attachment happens below.
    View root = inflater.inflate(R.layout.act_log_off, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogOffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in this order: cb_protocol, the four tip includes in turn, then lin_protocol,
    // titlebar, tv_confirm and tv_protocol; id always holds the id of the lookup in progress.
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.layout_tip_1;
      // An include is first found as a plain View under its include id; it is wrapped only after
      // the null check passes.
      View layoutTip1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip1 == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it raises ends this method
      // before later ids are examined.
      IncludeActLogOffItemBinding binding_layoutTip1 = IncludeActLogOffItemBinding.bind(layoutTip1);

      id = R.id.layout_tip_2;
      View layoutTip2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip2 == null) {
        break missingId;
      }
      IncludeActLogOffItemBinding binding_layoutTip2 = IncludeActLogOffItemBinding.bind(layoutTip2);

      id = R.id.layout_tip_3;
      View layoutTip3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip3 == null) {
        break missingId;
      }
      IncludeActLogOffItemBinding binding_layoutTip3 = IncludeActLogOffItemBinding.bind(layoutTip3);

      id = R.id.layout_tip_4;
      View layoutTip4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip4 == null) {
        break missingId;
      }
      IncludeActLogOffItemBinding binding_layoutTip4 = IncludeActLogOffItemBinding.bind(layoutTip4);

      id = R.id.lin_protocol;
      LinearLayout linProtocol = ViewBindings.findChildViewById(rootView, id);
      if (linProtocol == null) {
        break missingId;
      }

      id = R.id.titlebar;
      NormalTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException instead.
      return new ActLogOffBinding((LinearLayout) rootView, cbProtocol, binding_layoutTip1,
          binding_layoutTip2, binding_layoutTip3, binding_layoutTip4, linProtocol, titlebar,
          tvConfirm, tvProtocol);
    }
    // Example: if layout_tip_3 is absent, id still holds R.id.layout_tip_3 here, and the message
    // ends with a name of the form package:id/layout_tip_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
