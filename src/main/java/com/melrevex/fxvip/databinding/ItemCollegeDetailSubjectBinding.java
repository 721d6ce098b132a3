/*
 * Wraps the item_college_detail_subject layout in a holder of four required views under a
 * ConstraintLayout root: a RecyclerView and three TextViews for the level header, name header and
 * section title. inflate creates the tree from the layout and always finishes in bind. bind
 * resolves the ids rcv, tv_subject_level_title, tv_subject_name_title and tv_title in that order.
 * The first id that fails to resolve stops the search and is reported in a NullPointerException.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCollegeDetailSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to tv_subject_level_title.
   */
  @NonNull
  public final TextView levelTitle;

  /**
   * Bound to tv_subject_name_title.
   */
  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView title;

  private ItemCollegeDetailSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView levelTitle,
      @NonNull TextView nameTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.levelTitle = levelTitle;
    this.nameTitle = nameTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeDetailSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeDetailSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params, but attaching is done separately below, so
    // attachToParent true with a null parent throws at addView rather than here.
    View root = inflater.inflate(R.layout.item_college_detail_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeDetailSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // For example, if tv_subject_name_title and tv_title are both absent, the search stops at
    // tv_subject_name_title and tv_title is never checked.
    missingId: {
      id = R.id.rcv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_subject_level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject_name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The holder is built only when all four lookups succeed; the root must be a
      // ConstraintLayout or the cast throws.
      return new ItemCollegeDetailSubjectBinding((ConstraintLayout) rootView, recyclerView,
          levelTitle, nameTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
