/*
 * Binds the views of the fra_exercise layout, whose root is a CoordinatorLayout, to typed fields.
 * These include a title bar, a subject header with countdown texts, a TabLayout, a ViewPager and
 * an empty-state text. Both inflate overloads produce the tree and pass it to bind. bind looks up
 * each id in order and either builds the binding with every view or throws naming the first id not
 * found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public final class FraExerciseBinding implements ViewBinding {
  /**
   * The root is typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other
   * bindings, and getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final ImageView subjectManageIcon;

  @NonNull
  public final LinearLayout headerSubjectsLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView headerCountdownText;

  @NonNull
  public final TextView headerCountdownTargetText;

  @NonNull
  public final TextView headerSubjectsNameText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private and reached only from bind after all nine lookups have succeeded.
   * It stores the references unchecked.
   */
  private FraExerciseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout titleBarLayout, @NonNull ImageView subjectManageIcon,
      @NonNull LinearLayout headerSubjectsLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView emptyText, @NonNull TextView headerCountdownText,
      @NonNull TextView headerCountdownTargetText, @NonNull TextView headerSubjectsNameText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.subjectManageIcon = subjectManageIcon;
    this.headerSubjectsLayout = headerSubjectsLayout;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.headerCountdownText = headerCountdownText;
    this.headerCountdownTargetText = headerCountdownTargetText;
    this.headerSubjectsNameText = headerSubjectsNameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload creates the tree with no parent, so the root gets no container layout params and
   * stays detached.
   */
  @NonNull
  public static FraExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the fragment layout's own root.
    // Attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fra_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block ends early through break on the first missing view. Falling out of it
    // leads only to the exception.
    missingId: {
      id = R.id.const_title_bar;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_subj_manage;
      ImageView subjectManageIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectManageIcon == null) {
        break missingId;
      }

      id = R.id.lin_header_subjects;
      LinearLayout headerSubjectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSubjectsLayout == null) {
        break missingId;
      }

      // The id here is tabs while the field is tabLayout. A failure message shows the resource
      // name, not the field name.
      id = R.id.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_header_countdown;
      TextView headerCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (headerCountdownText == null) {
        break missingId;
      }

      id = R.id.tv_header_countdown_target;
      TextView headerCountdownTargetText = ViewBindings.findChildViewById(rootView, id);
      if (headerCountdownTargetText == null) {
        break missingId;
      }

      id = R.id.tv_header_subjects_name;
      TextView headerSubjectsNameText = ViewBindings.findChildViewById(rootView, id);
      if (headerSubjectsNameText == null) {
        break missingId;
      }

      // The generic lookup is cast to ViewPager at this assignment. A view with this id of another
      // type throws ClassCastException here.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups. A root of another type fails
      // here rather than with the missing-view message.
      return new FraExerciseBinding((CoordinatorLayout) rootView, titleBarLayout,
          subjectManageIcon, headerSubjectsLayout, tabLayout, emptyText, headerCountdownText,
          headerCountdownTargetText, headerSubjectsNameText, viewPager);
    }
    // id holds the first id that failed, since the lookups stop there. For example, with tv_empty
    // and view_pager both absent, tv_empty is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
