/*
 * Wraps an inflated item_download_detail layout whose root is a SwipeItemLayout, giving typed
 * access to a checkbox, a main LinearLayout, a rule line and seven text views. Callers get an
 * instance from inflate, which inflates and then binds, or from bind on a view tree they already
 * have. bind checks the nine children one at a time in a fixed order and calls the private
 * constructor only after all are found. If any child is missing, construction stops with a
 * NullPointerException naming that id, so each returned binding holds only non-null views.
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

import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;

public final class ItemDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView deleteText;

  /**
   * Bound to lin_main.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final TextView progressText;

  /**
   * Bound to rule_line and typed as a plain View.
   */
  @NonNull
  public final View ruleLine;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final TextView titleText;

  /**
   * Seven parameters share the TextView type, so arguments match only by position; swapping two of
   * them still compiles and would quietly bind the wrong views.
   */
  private ItemDownloadDetailBinding(@NonNull SwipeItemLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView categoryText, @NonNull TextView createTimeText,
      @NonNull TextView deleteText, @NonNull LinearLayout linMain, @NonNull TextView memoryText,
      @NonNull TextView progressText, @NonNull View ruleLine, @NonNull TextView scanText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.categoryText = categoryText;
    this.createTimeText = createTimeText;
    this.deleteText = deleteText;
    this.linMain = linMain;
    this.memoryText = memoryText;
    this.progressText = progressText;
    this.ruleLine = ruleLine;
    this.scanText = scanText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so parent serves only for layout params; attaching is done
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_download_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the id names in alphabetical order: checkbox, lin_main, rule_line, then the
    // tv_ ids. If tv_memory is the first id missing, id holds R.id.tv_memory at the break, and the
    // message ends with its resource name in the package:type/entry form.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.lin_main;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a SwipeItemLayout; the
      // arguments follow the constructor's order, not the lookup order.
      return new ItemDownloadDetailBinding((SwipeItemLayout) rootView, checkbox, categoryText,
          createTimeText, deleteText, linMain, memoryText, progressText, ruleLine, scanText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
