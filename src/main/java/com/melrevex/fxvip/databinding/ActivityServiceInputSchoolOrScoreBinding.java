/*
 * Binds the views of the activity_service_input_school_or_score layout to typed final fields, so
 * screen code reaches each view without its own lookups. Either inflate overload inflates the
 * layout and hands the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind searches for all thirteen child views by id in a fixed order and builds the object only
 * when every one is found. The first absent id ends the search with a NullPointerException naming
 * it. The nested upload area is held as its own binding object rather than as a bare view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and set once in the private constructor, and only bind reaches that
 * constructor, so an instance holds a full set of views or does not exist.
 */
public final class ActivityServiceInputSchoolOrScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout clImageRoot;

  @NonNull
  public final FrameLayout flButtonRoot;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivSingleImage;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final LinearLayout llInputRoot;

  @NonNull
  public final RecyclerView rcvScreenshot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvSignExample;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Holds a binding object for the included upload layout, not a view; reach its child views
   * through that object's fields.
   */
  @NonNull
  public final ItemServiceProcessUploadScoreBinding uploadRoot;

  /**
   * Arguments are positional and several share a type, such as the two TextViews and the two
   * FrameLayouts, so swapping them in the call from bind still compiles but points fields at the
   * wrong views.
   */
  private ActivityServiceInputSchoolOrScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout clImageRoot,
      @NonNull FrameLayout flButtonRoot, @NonNull FrameLayout flImageContainer,
      @NonNull ImageView ivSingleImage, @NonNull LinearLayout llContentRoot,
      @NonNull LinearLayout llInputRoot, @NonNull RecyclerView rcvScreenshot,
      @NonNull ScrollView scrollView, @NonNull NormalTitleBar titleBar,
      @NonNull TextView tvSignExample, @NonNull TextView tvUploadTitle,
      @NonNull ItemServiceProcessUploadScoreBinding uploadRoot) {
    this.rootView = rootView;
    this.button = button;
    this.clImageRoot = clImageRoot;
    this.flButtonRoot = flButtonRoot;
    this.flImageContainer = flImageContainer;
    this.ivSingleImage = ivSingleImage;
    this.llContentRoot = llContentRoot;
    this.llInputRoot = llInputRoot;
    this.rcvScreenshot = rcvScreenshot;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvSignExample = tvSignExample;
    this.tvUploadTitle = tvUploadTitle;
    this.uploadRoot = uploadRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceInputSchoolOrScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // own layout_ attributes are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceInputSchoolOrScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below, while still passing
    // parent so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_service_input_school_or_score, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceInputSchoolOrScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_image_root;
      ConstraintLayout clImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (clImageRoot == null) {
        break missingId;
      }

      id = R.id.fl_button_root;
      FrameLayout flButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (flButtonRoot == null) {
        break missingId;
      }

      id = R.id.fl_image_container;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_single_image;
      ImageView ivSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.ll_content_root;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.ll_input_root;
      LinearLayout llInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (llInputRoot == null) {
        break missingId;
      }

      id = R.id.rcv_screenshot;
      RecyclerView rcvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rcvScreenshot == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_sign_example;
      TextView tvSignExample = ViewBindings.findChildViewById(rootView, id);
      if (tvSignExample == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.upload_root;
      // Looked up as a plain View because the field type is the included layout's binding, built
      // from this view on the next line; an exception thrown by that bind is not caught here.
      View uploadRoot = ViewBindings.findChildViewById(rootView, id);
      if (uploadRoot == null) {
        break missingId;
      }
      ItemServiceProcessUploadScoreBinding binduploadRoot = ItemServiceProcessUploadScoreBinding.bind(uploadRoot);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, and only after every lookup above has passed.
      return new ActivityServiceInputSchoolOrScoreBinding((ConstraintLayout) rootView, button,
          clImageRoot, flButtonRoot, flImageContainer, ivSingleImage, llContentRoot, llInputRoot,
          rcvScreenshot, scrollView, titleBar, tvSignExample, tvUploadTitle, binduploadRoot);
    }
    // Turns the failing int id into its resource name, a string of the form package:id/entry, so
    // the message shows which entry, for example tv_upload_title, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
