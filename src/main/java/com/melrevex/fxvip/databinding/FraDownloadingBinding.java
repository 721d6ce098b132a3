/*
 * Holds typed references to the views of the fra_downloading layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each of the six required child views by id and constructs the binding only
 * when every one is found. If one is missing, it throws with the name of the first missing id. The
 * instance keeps no state beyond these final view references.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FraDownloadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view handed to bind, not one found by id, so it has no step
   * in the lookup chain.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clEmptyView;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RecyclerView rcvNote;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMemorySize;

  private FraDownloadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clEmptyView,
      @NonNull RecyclerView rcvContent, @NonNull RecyclerView rcvNote,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvMemorySize) {
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.rcvContent = rcvContent;
    this.rcvNote = rcvNote;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvMemorySize = tvMemorySize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // bind needs that root to search and cast. A non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fra_downloading, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id naming the view that
    // was not found. Because lookups run in field order, only the first missing view is reported.
    missingId: {
      id = R.id.cl_empty_view;
      LinearLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.rcv_note;
      RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvNote == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_memory_size;
      TextView tvMemorySize = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorySize == null) {
        break missingId;
      }

      return new FraDownloadingBinding((FrameLayout) rootView, clEmptyView, rcvContent, rcvNote,
          scrollView, tvContent, tvMemorySize);
    }
    // For example, if only rcv_note is absent, the first two lookups pass and the break leaves id
    // at R.id.rcv_note. getResourceName then yields its package:id/rcv_note form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
