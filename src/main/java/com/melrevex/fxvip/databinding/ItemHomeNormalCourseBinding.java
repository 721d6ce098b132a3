/*
 * Binds the item_home_normal_course layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout. The card holds a content ConstraintLayout, an audition image, an avatar, a
 * price view, a tag container and the Space below it, plus a title. inflate builds the card and
 * forwards it to bind. bind resolves all seven children by id and returns the binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * getRoot returns the card itself, so a caller treats the whole item as that card.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.SingleLineFlowLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeNormalCourseBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A child ConstraintLayout found by its own id; it is a separate view from the card root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAudition;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final NormalPriceView normalPrice;

  @NonNull
  public final Space spaceTagContainerBottom;

  @NonNull
  public final SingleLineFlowLayout tagContainer;

  @NonNull
  public final JustifyAlignTextView tvTitle;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ItemHomeNormalCourseBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAudition,
      @NonNull ShapeableImageView ivAvatar, @NonNull NormalPriceView normalPrice,
      @NonNull Space spaceTagContainerBottom, @NonNull SingleLineFlowLayout tagContainer,
      @NonNull JustifyAlignTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAudition = ivAudition;
    this.ivAvatar = ivAvatar;
    this.normalPrice = normalPrice;
    this.spaceTagContainerBottom = spaceTagContainerBottom;
    this.tagContainer = tagContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNormalCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNormalCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the card as the returned root even when a parent is given.
    // The parent still supplies the layout params the card is measured with.
    View root = inflater.inflate(R.layout.item_home_normal_course, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNormalCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order. If, say, iv_audition is missing, id is R.id.iv_audition
    // when the block exits, and iv_avatar and the later views are never searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_audition;
      ImageView ivAudition = ViewBindings.findChildViewById(rootView, id);
      if (ivAudition == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The field normalPrice is stored from the view with the id norma_price; the id is used
      // exactly as named in the layout.
      id = R.id.norma_price;
      NormalPriceView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      // A Space takes part in the layout but draws nothing. It is still required, so removing it
      // from the layout makes bind throw.
      id = R.id.space_tag_container_bottom;
      Space spaceTagContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceTagContainerBottom == null) {
        break missingId;
      }

      id = R.id.tag_container;
      SingleLineFlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a different root type fails this cast with
      // ClassCastException.
      return new ItemHomeNormalCourseBinding((MaterialCardView) rootView, clContent, ivAudition,
          ivAvatar, normalPrice, spaceTagContainerBottom, tagContainer, tvTitle);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
