/*
 * Binds the refund confirmation layout: thirty-two named children, from price and tip texts to a
 * RecyclerView, a ConstraintLayout Group and two project refund widgets, plus the ConstraintLayout
 * root. inflate inflates the layout and passes its root to bind, and bind can also be given any
 * existing tree built from that layout. bind resolves each id in turn and either returns a binding
 * whose references are all non-null or throws, naming the first id it could not find. The class
 * only looks views up; it sets no text, adapter or visibility on them.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.RefundConfirmCourseView;
import com.melrevex.fxvip.widget.RefundConfirmView;

public final class ActivityRefundConfirmLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView actualTipText;
    @NonNull
    public final RefundConfirmCourseView refundCourseView;
    @NonNull
    public final TextView listText;
    @NonNull
    public final RefundConfirmView refundView;
    @NonNull
    public final LinearLayout deductDetailLayout;
    @NonNull
    public final TextView bottomTipText;
    @NonNull
    public final TextView numberText;
    /**
     * A ConstraintLayout helper rather than visible content; changing its visibility applies to
     * every view it references, so a set of views can be shown or hidden together.
     */
    @NonNull
    public final Group refundConfirmGroup;
    @NonNull
    public final ImageView refundBottomImage;
    @NonNull
    public final TextView refundTypeText;
    @NonNull
    public final TextView numberTitleText;
    @NonNull
    public final TextView userNameTitleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final Button seeAnotherButton;
    @NonNull
    public final TextView refundTimeText;
    @NonNull
    public final TextView minusTipText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView phoneTitleText;
    @NonNull
    public final TextView minusPriceText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView refundTypeTitleText;
    @NonNull
    public final TextView deductPriceText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView finalPriceText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView refundTimeTitleText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final NormalTitleBar titleBar;
    /**
     * Found by id only; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView listRecyclerView;
    /**
     * Typed as plain View, so only View methods are available on it, and the v_pure_bg element may
     * be any view class.
     */
    @NonNull
    public final View pureBackgroundView;
    @NonNull
    public final TextView refuseText;
    @NonNull
    public final TextView deductTipText;
    /**
     * Root of the tree, reachable only through getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * bind passes all thirty-three views by position, and twenty-two of the parameters are
     * TextViews, so reordering this list or the call in bind without changing the other would
     * compile and quietly bind the wrong texts.
     */
    private ActivityRefundConfirmLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull Button seeAnotherButton,
                                               @NonNull ConstraintLayout bottomLayout,
                                               @NonNull Group refundConfirmGroup,
                                               @NonNull ImageView refundBottomImage,
                                               @NonNull LinearLayout deductDetailLayout,
                                               @NonNull NormalTitleBar titleBar,
                                               @NonNull RecyclerView listRecyclerView,
                                               @NonNull RefundConfirmCourseView refundCourseView,
                                               @NonNull RefundConfirmView refundView,
                                               @NonNull TextView actualTipText,
                                               @NonNull TextView bottomTipText,
                                               @NonNull TextView confirmText,
                                               @NonNull TextView deductPriceText,
                                               @NonNull TextView deductTipText,
                                               @NonNull TextView listText,
                                               @NonNull TextView minusPriceText,
                                               @NonNull TextView minusTipText,
                                               @NonNull TextView numberText,
                                               @NonNull TextView numberTitleText,
                                               @NonNull TextView phoneText,
                                               @NonNull TextView phoneTitleText,
                                               @NonNull TextView finalPriceText,
                                               @NonNull TextView refundTimeText,
                                               @NonNull TextView refundTimeTitleText,
                                               @NonNull TextView refundTypeText,
                                               @NonNull TextView refundTypeTitleText,
                                               @NonNull TextView refuseText,
                                               @NonNull TextView totalText,
                                               @NonNull TextView totalPriceText,
                                               @NonNull TextView userNameText,
                                               @NonNull TextView userNameTitleText,
                                               @NonNull View pureBackgroundView) {
        // Fields are declared in a different order than they are assigned here; only these named
        // assignments tie each parameter to its field.
        this.rootLayout = rootLayout;
        this.seeAnotherButton = seeAnotherButton;
        this.bottomLayout = bottomLayout;
        this.refundConfirmGroup = refundConfirmGroup;
        this.refundBottomImage = refundBottomImage;
        this.deductDetailLayout = deductDetailLayout;
        this.titleBar = titleBar;
        this.listRecyclerView = listRecyclerView;
        this.refundCourseView = refundCourseView;
        this.refundView = refundView;
        this.actualTipText = actualTipText;
        this.bottomTipText = bottomTipText;
        this.confirmText = confirmText;
        this.deductPriceText = deductPriceText;
        this.deductTipText = deductTipText;
        this.listText = listText;
        this.minusPriceText = minusPriceText;
        this.minusTipText = minusTipText;
        this.numberText = numberText;
        this.numberTitleText = numberTitleText;
        this.phoneText = phoneText;
        this.phoneTitleText = phoneTitleText;
        this.finalPriceText = finalPriceText;
        this.refundTimeText = refundTimeText;
        this.refundTimeTitleText = refundTimeTitleText;
        this.refundTypeText = refundTypeText;
        this.refundTypeTitleText = refundTypeTitleText;
        this.refuseText = refuseText;
        this.totalText = totalText;
        this.totalPriceText = totalPriceText;
        this.userNameText = userNameText;
        this.userNameTitleText = userNameTitleText;
        this.pureBackgroundView = pureBackgroundView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRefundConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params and
        // the caller must add getRoot to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent only supplies layout params, and attaching is
        // left to the addView below.
        View view = inflater.inflate(R.layout.activity_refund_confirm_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityRefundConfirmLayoutBinding bind(@NonNull View rootView) {
        int id;
        // All thirty-two lookups sit inside this labeled block; the first one that returns null
        // breaks to the code after it, skipping the return, with id holding the id that failed.
        missingId:
        {
            // Ids are looked up in alphabetical order of their names, so when several are missing
            // the error names the earliest. For example, with both tv_refuse and v_pure_bg
            // missing, twenty-six lookups succeed and the message names tv_refuse.
            id = R.id.bt_see_another;
            Button seeAnotherButton = ViewBindings.findChildViewById(rootView, id);
            if (seeAnotherButton == null) break missingId;
            // Field names differ from ids, here con_bottom to bottomLayout; later pairs such as
            // normal_title to titleBar, recy_list to listRecyclerView and v_pure_bg to
            // pureBackgroundView do the same, so match this class to the layout by id, not by
            // field name.
            id = R.id.con_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) break missingId;

            id = R.id.group_refund_confirm;
            // A Group is a View in the tree, so the same search finds it; if the layout drops it,
            // binding fails here even though no visible view is missing.
            Group refundConfirmGroup = ViewBindings.findChildViewById(rootView, id);
            if (refundConfirmGroup == null) break missingId;
            id = R.id.iv_refund_bottom;
            ImageView refundBottomImage = ViewBindings.findChildViewById(rootView, id);
            if (refundBottomImage == null) break missingId;
            id = R.id.lin_deduct_detail;
            LinearLayout deductDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (deductDetailLayout == null) break missingId;
            id = R.id.normal_title;
            NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;
            id = R.id.recy_list;
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) break missingId;
            id = R.id.refund_course_view;
            // The declared type acts as a check: if the view with refund_course_view is not a
            // RefundConfirmCourseView, the assignment throws ClassCastException instead of
            // breaking to the missing-id path.
            RefundConfirmCourseView refundCourseView = ViewBindings.findChildViewById(rootView, id);
            if (refundCourseView == null) break missingId;
            id = R.id.refund_view;
            RefundConfirmView refundView = ViewBindings.findChildViewById(rootView, id);
            if (refundView == null) break missingId;
            id = R.id.tv_actual_tip;
            TextView actualTipText = ViewBindings.findChildViewById(rootView, id);
            if (actualTipText == null) break missingId;
            id = R.id.tv_bottom_tip;
            TextView bottomTipText = ViewBindings.findChildViewById(rootView, id);
            if (bottomTipText == null) break missingId;
            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) break missingId;
            id = R.id.tv_deduct_price;
            TextView deductPriceText = ViewBindings.findChildViewById(rootView, id);
            if (deductPriceText == null) break missingId;
            id = R.id.tv_deduct_tip;
            TextView deductTipText = ViewBindings.findChildViewById(rootView, id);
            if (deductTipText == null) break missingId;
            id = R.id.tv_list;
            TextView listText = ViewBindings.findChildViewById(rootView, id);
            if (listText == null) break missingId;
            id = R.id.tv_minus_price;
            TextView minusPriceText = ViewBindings.findChildViewById(rootView, id);
            if (minusPriceText == null) break missingId;
            id = R.id.tv_minus_tip;
            TextView minusTipText = ViewBindings.findChildViewById(rootView, id);
            if (minusTipText == null) break missingId;
            id = R.id.tv_number;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) break missingId;
            id = R.id.tv_number_title;
            TextView numberTitleText = ViewBindings.findChildViewById(rootView, id);
            if (numberTitleText == null) break missingId;
            id = R.id.tv_phone;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) break missingId;
            id = R.id.tv_phone_title;
            TextView phoneTitleText = ViewBindings.findChildViewById(rootView, id);
            if (phoneTitleText == null) break missingId;
            // The id tv_price_final fills finalPriceText; unlike the other tv_ ids, its words
            // appear in a different order in the field name.
            id = R.id.tv_price_final;
            TextView finalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceText == null) break missingId;
            id = R.id.tv_refund_time;
            TextView refundTimeText = ViewBindings.findChildViewById(rootView, id);
            if (refundTimeText == null) break missingId;
            id = R.id.tv_refund_time_title;
            TextView refundTimeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (refundTimeTitleText == null) break missingId;
            id = R.id.tv_refund_type;
            TextView refundTypeText = ViewBindings.findChildViewById(rootView, id);
            if (refundTypeText == null) break missingId;
            id = R.id.tv_refund_type_title;
            TextView refundTypeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (refundTypeTitleText == null) break missingId;
            id = R.id.tv_refuse;
            TextView refuseText = ViewBindings.findChildViewById(rootView, id);
            if (refuseText == null) break missingId;
            id = R.id.tv_total;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) break missingId;
            id = R.id.tv_total_price;
            TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) break missingId;
            id = R.id.tv_user_name;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) break missingId;
            id = R.id.tv_user_name_title;
            TextView userNameTitleText = ViewBindings.findChildViewById(rootView, id);
            if (userNameTitleText == null) break missingId;
            id = R.id.v_pure_bg;
            // Last in the alphabetical order, so it is checked only after all thirty-one other
            // children were found.
            View pureBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (pureBackgroundView == null) break missingId;

            // Arguments follow the same order as the lookups above, which matches the constructor;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRefundConfirmLayoutBinding((ConstraintLayout) rootView, seeAnotherButton, bottomLayout, refundConfirmGroup, refundBottomImage, deductDetailLayout, titleBar, listRecyclerView, refundCourseView, refundView, actualTipText, bottomTipText, confirmText, deductPriceText, deductTipText, listText, minusPriceText, minusTipText, numberText, numberTitleText, phoneText, phoneTitleText, finalPriceText, refundTimeText, refundTimeTitleText, refundTypeText, refundTypeTitleText, refuseText, totalText, totalPriceText, userNameText, userNameTitleText, pureBackgroundView);
        }
        // getResourceName gives the full name of the failing id, so a layout edit that drops or
        // renames one of these views shows up by name on the first bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
