/*
 * Binds the popup_express_and_refund_layout tree: a ConstraintLayout root with five TextView
 * actions and two plain View separators. The inflate overloads create the tree and call bind,
 * which casts the root, looks up the seven children in a fixed order and builds the instance
 * through the private constructor. The layout field is not a separate child: bind passes the root
 * for both rootView and layout, so they are the same object.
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

public final class PopupExpressAndRefundLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSeeAgreement;

    @NonNull
    public final TextView tvSeeChangeCourse;

    @NonNull
    public final TextView tvSeeExpress;

    @NonNull
    public final TextView tvSeeRefund;

    /**
     * Separators are kept as plain View, so bind needs no cast for them and accepts any view type
     * with this id.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    private PopupExpressAndRefundLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView tvCancel, @NonNull TextView tvSeeAgreement, @NonNull TextView tvSeeChangeCourse, @NonNull TextView tvSeeExpress, @NonNull TextView tvSeeRefund, @NonNull View viewLine, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvCancel = tvCancel;
        this.tvSeeAgreement = tvSeeAgreement;
        this.tvSeeChangeCourse = tvSeeChangeCourse;
        this.tvSeeExpress = tvSeeExpress;
        this.tvSeeRefund = tvSeeRefund;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @NonNull
    public static PopupExpressAndRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating against parent lets the root take layout params from it, while passing false to
     * the inflate call keeps the inflater from adding it. The manual addView then attaches it only
     * on request.
     */
    @NonNull
    public static PopupExpressAndRefundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_express_and_refund_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupExpressAndRefundLayoutBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i follows the current lookup. If tv_see_refund is the first absent view, i holds
        // R.id.tv_see_refund when control falls through to the throw.
        int i = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel != null) {
            i = R.id.tv_see_agreement;
            TextView tvSeeAgreement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_see_agreement);
            if (tvSeeAgreement != null) {
                i = R.id.tv_see_change_course;
                TextView tvSeeChangeCourse = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_see_change_course);
                if (tvSeeChangeCourse != null) {
                    i = R.id.tv_see_express;
                    TextView tvSeeExpress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_see_express);
                    if (tvSeeExpress != null) {
                        i = R.id.tv_see_refund;
                        TextView tvSeeRefund = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_see_refund);
                        if (tvSeeRefund != null) {
                            i = R.id.view_line;
                            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                            if (viewLine != null) {
                                i = R.id.view_line_1;
                                View viewLine1 = ViewBindings.findChildViewById(rootView, R.id.view_line_1);
                                if (viewLine1 != null) {
                                    // constraintLayout appears twice because the root also fills
                                    // the layout field.
                                    return new PopupExpressAndRefundLayoutBinding(constraintLayout, constraintLayout, tvCancel, tvSeeAgreement, tvSeeChangeCourse, tvSeeExpress, tvSeeRefund, viewLine, viewLine1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its resource name for the message, so the error shows the view's
        // name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
