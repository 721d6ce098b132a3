/*
 * Binds the expressage layout, a ConstraintLayout with a dot icon, content and time texts, and a
 * line view. inflate builds the view tree and hands its root to bind. bind looks up the four
 * children in field order and either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find.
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

public final class ViewExpressageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View lineView;

  private ViewExpressageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dotIcon, @NonNull TextView contentText, @NonNull TextView timeText,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.dotIcon = dotIcon;
    this.contentText = contentText;
    this.timeText = timeText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpressageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpressageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the inflater returns the layout root, which bind
    // needs. A given parent only supplies layout params, and a requested attach happens below.
    View root = inflater.inflate(R.layout.view_expressage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpressageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id tracks the lookup in progress. With iv_dot and tv_content present but tv_time absent, the
    // break leaves id as R.id.tv_time and the exception reports it.
    missingId: {
      id = R.id.iv_dot;
      ImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children have been found.
      return new ViewExpressageLayoutBinding((ConstraintLayout) rootView, dotIcon, contentText,
          timeText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
