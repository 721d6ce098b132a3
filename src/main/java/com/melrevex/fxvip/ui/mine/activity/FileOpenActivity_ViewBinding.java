/*
 * Looks up FileOpenActivity's title bar and PDF view in a root view, stores them in the activity's
 * fields, and clears them on unbind.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

/**
 * Binds the title bar and the PDF view of FileOpenActivity.
 */
public class FileOpenActivity_ViewBinding implements Unbinder {
  private FileOpenActivity target;

  @UiThread
  public FileOpenActivity_ViewBinding(FileOpenActivity target) {
    // The single-argument form searches the window's decor view, so the activity's content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileOpenActivity_ViewBinding(FileOpenActivity target, View source) {
    this.target = target;

    // The view at titlebar must be a NormalTitleBar, or the typed lookup throws.
    target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mNormalTitleBar'", NormalTitleBar.class);
    // muPdf must be a PDFView in the layout, or findRequiredViewAsType throws.
    target.muPdf = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'muPdf'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileOpenActivity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalTitleBar = null;
    target.muPdf = null;
  }
}
