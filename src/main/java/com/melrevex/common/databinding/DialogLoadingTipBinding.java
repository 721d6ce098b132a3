/*
 * Gives typed access to the dialog_loading_tip layout: a LinearLayout root holding an action
 * button, a logo image, a progress bar and a tips TextView. bind checks the four ids in a fixed
 * order (bt_operate, img_tip_logo, progress, tv_tips) and stops at the first one it cannot find,
 * so when several are absent only the earliest is reported. The inflate overloads add nothing but
 * layout inflation and optional attachment before delegating to bind.
 */
package com.melrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.R;

public final class DialogLoadingTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button operateButton;

  @NonNull
  public final ImageView tipLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tipsText;

  private DialogLoadingTipBinding(@NonNull LinearLayout rootView, @NonNull Button operateButton,
      @NonNull ImageView tipLogo, @NonNull ProgressBar progressBar, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.operateButton = operateButton;
    this.tipLogo = tipLogo;
    this.progressBar = progressBar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bt_operate;
      Button operateButton = ViewBindings.findChildViewById(rootView, id);
      if (operateButton == null) {
        break missingId;
      }

      id = R.id.img_tip_logo;
      ImageView tipLogo = ViewBindings.findChildViewById(rootView, id);
      if (tipLogo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById returns its result as the requested type, so a view with
      // this id that is not a ProgressBar fails with ClassCastException at this assignment rather
      // than reaching the null check.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new DialogLoadingTipBinding((LinearLayout) rootView, operateButton, tipLogo,
          progressBar, tipsText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
