/*
 * Binds the views of the item_sail_record layout to typed fields, so callers read them directly
 * instead of searching by id. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up seven children in a fixed order. It then either returns a binding holding
 * all of them or throws, naming the first id it could not find. Instances are immutable and are
 * created only through bind.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 布局文件{@code item_sail_record.xml}的 {@link ViewBinding}, 避免使用 findViewById 的方式绑定 view
 */
public final class ItemSailRecordBinding implements ViewBinding {

    /**
     * bind casts the inflated root to ConstraintLayout, so a layout whose root is another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableImageView image;

    /**
     * Filled from the view with id line.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView classCodeText;

    @NonNull
    public final TextView courseSizeText;

    @NonNull
    public final TextView courseTimeText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so every instance comes from bind, which passes only views it has checked for null;
     * this keeps the NonNull fields true.
     */
    private ItemSailRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ShapeableImageView image,
            @NonNull View divider,
            @NonNull TextView classCodeText,
            @NonNull TextView courseSizeText,
            @NonNull TextView courseTimeText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.image = image;
        this.divider = divider;
        this.classCodeText = classCodeText;
        this.courseSizeText = courseSizeText;
        this.courseTimeText = courseTimeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not turned into LayoutParams; the
     * caller supplies them when adding the view.
     */
    @NonNull
    public static ItemSailRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root rather than the parent,
        // which bind needs. The parent still lets the XML layout_ attributes become LayoutParams.
        View root = inflater.inflate(R.layout.item_sail_record, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSailRecordBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break the exception names
        // exactly the view that was absent.
        int id;
        // Any failed lookup breaks out of this block; the return inside it is reached only when
        // all seven views exist, so the code after the block runs only on failure.
        missingId: {
            id = R.id.bt_action;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_class_code;
            TextView classCodeText = ViewBindings.findChildViewById(rootView, id);
            if (classCodeText == null) {
                break missingId;
            }

            id = R.id.tv_course_size;
            TextView courseSizeText = ViewBindings.findChildViewById(rootView, id);
            if (courseSizeText == null) {
                break missingId;
            }

            id = R.id.tv_course_time;
            TextView courseTimeText = ViewBindings.findChildViewById(rootView, id);
            if (courseTimeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemSailRecordBinding((ConstraintLayout) rootView, actionButton, image,
                    divider, classCodeText, courseSizeText, courseTimeText, titleText);
        }
        // getResourceName yields the full name, for example com.melrevex.fxvip:id/bt_action when
        // the button is absent; that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
