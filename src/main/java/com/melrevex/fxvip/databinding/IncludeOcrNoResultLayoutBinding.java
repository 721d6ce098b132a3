/*
 * Wraps the include_ocr_no_result_layout view tree, a LinearLayout root with six tip ImageViews
 * and one title TextView, in an object of typed references. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and then hand it to bind. bind
 * resolves all seven children in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. The object holds nothing beyond the references set in the constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeOcrNoResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView tip1Image;

  @NonNull
  public final ImageView tip2Image;

  @NonNull
  public final ImageView tip3Image;

  @NonNull
  public final ImageView tip4Image;

  @NonNull
  public final ImageView tip5Image;

  @NonNull
  public final ImageView tip6Image;

  @NonNull
  public final TextView titleText;

  private IncludeOcrNoResultLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView tip1Image, @NonNull ImageView tip2Image, @NonNull ImageView tip3Image,
      @NonNull ImageView tip4Image, @NonNull ImageView tip5Image, @NonNull ImageView tip6Image,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.tip1Image = tip1Image;
    this.tip2Image = tip2Image;
    this.tip3Image = tip3Image;
    this.tip4Image = tip4Image;
    this.tip5Image = tip5Image;
    this.tip6Image = tip6Image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeOcrNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOcrNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view on its own. The addView call below does that, and it
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_ocr_no_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOcrNoResultLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched, so when the labeled block is left early it still names the
    // child that failed.
    int id;
    missingId: {
      // The tips are looked up from 1 to 6 and the title last. If both iv_tip3 and tv_title are
      // absent, the error names iv_tip3 because it is checked first.
      id = R.id.iv_tip1;
      ImageView tip1Image = ViewBindings.findChildViewById(rootView, id);
      if (tip1Image == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView tip2Image = ViewBindings.findChildViewById(rootView, id);
      if (tip2Image == null) {
        break missingId;
      }

      id = R.id.iv_tip3;
      ImageView tip3Image = ViewBindings.findChildViewById(rootView, id);
      if (tip3Image == null) {
        break missingId;
      }

      id = R.id.iv_tip4;
      ImageView tip4Image = ViewBindings.findChildViewById(rootView, id);
      if (tip4Image == null) {
        break missingId;
      }

      id = R.id.iv_tip5;
      ImageView tip5Image = ViewBindings.findChildViewById(rootView, id);
      if (tip5Image == null) {
        break missingId;
      }

      id = R.id.iv_tip6;
      ImageView tip6Image = ViewBindings.findChildViewById(rootView, id);
      if (tip6Image == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of the
      // wrong type throws ClassCastException rather than the missing-view message.
      return new IncludeOcrNoResultLayoutBinding((LinearLayout) rootView, tip1Image, tip2Image,
          tip3Image, tip4Image, tip5Image, tip6Image, titleText);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
