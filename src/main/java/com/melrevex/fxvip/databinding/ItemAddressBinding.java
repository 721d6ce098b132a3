/*
 * Wraps the item_address view tree, a SwipeItemLayout root with nine required children, in an
 * object of typed references. The children are two ImageViews, two LinearLayouts and five
 * TextViews. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, and delegate to bind. bind resolves the nine IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The object only stores the references
 * passed to its constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootLayout;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView deleteText;

  private ItemAddressBinding(@NonNull SwipeItemLayout rootLayout, @NonNull ImageView checkImage,
      @NonNull ImageView editImage, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout rightLayout, @NonNull TextView addressText, @NonNull TextView cityText,
      @NonNull TextView contactText, @NonNull TextView defaultText,
      @NonNull TextView deleteText) {
    this.rootLayout = rootLayout;
    this.checkImage = checkImage;
    this.editImage = editImage;
    this.addressLayout = addressLayout;
    this.rightLayout = rightLayout;
    this.addressText = addressText;
    this.cityText = cityText;
    this.contactText = contactText;
    this.defaultText = defaultText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout parameters. Attaching happens separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched, so a break leaves it pointing at the first
    // missing child.
    int id;
    missingId: {
      // ic_check is searched first and tv_delete last. If both are absent, the message names
      // ic_check.
      id = R.id.ic_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.iv_address_edit;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The root is cast to SwipeItemLayout only after all nine lookups succeed, so a wrong root
      // type shows up as ClassCastException rather than the missing-view message.
      return new ItemAddressBinding((SwipeItemLayout) rootView, checkImage, editImage, addressLayout,
          rightLayout, addressText, cityText, contactText, defaultText, deleteText);
    }
    // getResourceName gives the full package, type and entry name of the missing ID, so the
    // exception identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
