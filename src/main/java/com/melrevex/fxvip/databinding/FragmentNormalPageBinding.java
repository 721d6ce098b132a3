/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a SmartRefreshLayout.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up both
 * children in order and returns a holder only if both exist. Otherwise it throws a
 * NullPointerException naming the first id whose lookup came back null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNormalPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentNormalPageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, so the root keeps no LayoutParams from
    // its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflate call, so the root returned is the layout's own
    // root. The optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_normal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // rcv is checked before smart_refresh. If both are absent, the error names rcv.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups. A root of another type passes the
      // lookups and then fails here with ClassCastException.
      return new FragmentNormalPageBinding((ConstraintLayout) rootView, rcv, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
