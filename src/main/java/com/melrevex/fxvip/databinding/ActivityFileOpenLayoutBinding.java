/*
 * Binds the two required children of activity_file_open_layout, a PDFView and a title bar, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which checks pdfView first
 * and then titlebar before constructing the binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds activity_file_open_layout. Once bind returns, pdfView and titleBar are both non-null.
 */
public final class ActivityFileOpenLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so binding any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  /**
   * Found under R.id.titlebar, spelled in lower case, unlike the field.
   */
  @NonNull
  public final NormalTitleBar titleBar;

  private ActivityFileOpenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView pdfView, @NonNull NormalTitleBar titleBar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which is what bind expects.
    // Attaching, if requested, is left to addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_open_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileOpenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFileOpenLayoutBinding((ConstraintLayout) rootView, pdfView, titleBar);
    }
    // Reached only after a break. If both views are absent, id is R.id.pdfView, since that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
