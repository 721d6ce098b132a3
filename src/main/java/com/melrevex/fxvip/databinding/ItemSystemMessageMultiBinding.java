/*
 * Binds the item_system_message_multi layout: a ConstraintLayout root with a nested card
 * ConstraintLayout, an icon image, an unread-dot image, a divider view and title, subtitle, detail
 * and time texts. Either inflate overload creates the tree and passes it to bind. bind resolves
 * the eight children by id in a fixed order and wraps them in a holder whose fields are assigned
 * once. The card is its own child found by card_root, distinct from the root returned by getRoot.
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

public final class ItemSystemMessageMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView unreadDotIcon;

  /**
   * Typed as plain View, so any widget declared under the id line fits.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemSystemMessageMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView iconImage,
      @NonNull ImageView unreadDotIcon, @NonNull View lineView, @NonNull TextView detailText,
      @NonNull TextView subTitleText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconImage = iconImage;
    this.unreadDotIcon = unreadDotIcon;
    this.lineView = lineView;
    this.detailText = detailText;
    this.subTitleText = subTitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false yields the inflated root with parent-based
    // layout parameters; addView performs the attach separately.
    View root = inflater.inflate(R.layout.item_system_message_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageMultiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break lands on the error path with the id that came back
    // null.
    missingId: {
      id = R.id.card_root;
      // The result is typed ConstraintLayout, so card_root declared with a different class throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // iv_icon is looked up after card_root, so a layout missing both reports card_root.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_unread_dot;
      ImageView unreadDotIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadDotIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds.
      return new ItemSystemMessageMultiBinding((ConstraintLayout) rootView, cardLayout, iconImage,
          unreadDotIcon, lineView, detailText, subTitleText, timeText, titleText);
    }
    // For a missing tv_sub_title, the message ends with the resource name "id/tv_sub_title"
    // instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
