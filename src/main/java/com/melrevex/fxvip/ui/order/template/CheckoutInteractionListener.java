/*
 * Callbacks a checkout screen sends to its host: back and retry, refresh, confirm and cancel, tip
 * dismissal, agreement, pay type and pay button, coupon and option choices, bundle and instalment
 * changes, the student info view, and two rights lists. The two rights-list callbacks have helpers
 * in DefaultImpls that let a caller leave out the list, in which case null is delivered.
 */
package com.melrevex.fxvip.ui.order.template;

import android.view.View;

import com.melrevex.fxvip.bean.HbInstPlanBean;
import com.melrevex.fxvip.bean.local.product.ProductDetailKeyAttributeInBundleUIBean;
import com.melrevex.fxvip.bean.product.ProductNameWithUserRightsBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface CheckoutInteractionListener {
    void onBackClick();

    void onRetryClick();

    void onRefresh();

    void onConfirmClick();

    void onCancelClick();

    void onFloatingTipDismiss();

    void onAgreementClick();

    void onPayClick();

    void onPayTypeSelected(int payType);

    void onCouponClick();

    /**
     * Either id may be null, so implementations must cope with a missing attribute id or access
     * id.
     */
    void onOptionSelected(@Nullable String attrId, @Nullable String accessId);

    void onBundleAttributesChanged(@Nullable List<ProductDetailKeyAttributeInBundleUIBean> data);

    void onHbInstPlanSelected(@Nullable HbInstPlanBean selected);

    /**
     * Passes the student info view, or null, to the host.
     */
    void onStudentInfoLayoutReady(@Nullable View infoLayout);

    void onDistributionRightsClick(@Nullable List<ProductNameWithUserRightsBean> productNameWithUserRightsBeans);

    void onUserRightsClick(@Nullable List<ProductNameWithUserRightsBean> productNameWithUserRightsBeans);

    /**
     * Both helpers follow one rule: a non-null handler throws UnsupportedOperationException;
     * otherwise, when bit 1 of mask is set, the list counts as omitted and null is forwarded.
     */
    public static final class DefaultImpls {
        // Equivalent to Kotlin default `productNameWithUserRightsBeans = null`
        public static void onDistributionRightsClick(CheckoutInteractionListener checkoutInteractionListener, List list, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDistributionRightsClick");
            } else if ((mask & 1) != 0) {
                list = null;
            }
            checkoutInteractionListener.onDistributionRightsClick(list);
        }

        // Equivalent to Kotlin default `productNameWithUserRightsBeans = null`
        public static void onUserRightsClick(CheckoutInteractionListener checkoutInteractionListener, List list, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onUserRightsClick");
            } else if ((mask & 1) != 0) {
                list = null;
            }
            checkoutInteractionListener.onUserRightsClick(list);
        }
    }
}
