/*
 * Inflates or wraps the fra_major_selector layout and keeps typed references to its three
 * RecyclerViews, so callers can use them without their own lookups. Both inflate overloads pass
 * the root view to bind. bind resolves each child by ID, in order. It either builds the binding or
 * throws, naming the first ID it could not find. The root must be a LinearLayout, because bind
 * casts it to that type.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FraMajorSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvLvl0;

  @NonNull
  public final RecyclerView rcvLvl1;

  @NonNull
  public final RecyclerView rcvLvl2;

  private FraMajorSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvLvl0, @NonNull RecyclerView rcvLvl1,
      @NonNull RecyclerView rcvLvl2) {
    this.rootView = rootView;
    this.rcvLvl0 = rcvLvl0;
    this.rcvLvl1 = rcvLvl1;
    this.rcvLvl2 = rcvLvl2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraMajorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraMajorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout parameters for the root.
    // Attaching is left false here and done by hand below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fra_major_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraMajorSelectorBinding bind(@NonNull View rootView) {
    // Holds the ID that was tried last. After a break, it names the missing view in the exception
    // message.
    int id;
    missingId: {
      id = R.id.rcv_lvl0;
      RecyclerView rcvLvl0 = ViewBindings.findChildViewById(rootView, id);
      if (rcvLvl0 == null) {
        break missingId;
      }

      id = R.id.rcv_lvl1;
      RecyclerView rcvLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvLvl1 == null) {
        break missingId;
      }

      id = R.id.rcv_lvl2;
      RecyclerView rcvLvl2 = ViewBindings.findChildViewById(rootView, id);
      if (rcvLvl2 == null) {
        break missingId;
      }

      return new FraMajorSelectorBinding((LinearLayout) rootView, rcvLvl0, rcvLvl1, rcvLvl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
