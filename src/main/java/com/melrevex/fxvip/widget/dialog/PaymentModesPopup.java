/*
 * Lists the payment modes built by MyUtils.buildPayList and passes the chosen mode's pay type to
 * an ICallBack1, then closes. onCreatePopupView binds the views during super(...), so the
 * constructor can set up the RecyclerView right away. A separate cancel button and outside touches
 * close the popup without calling the callback.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.PayBean;
import com.melrevex.fxvip.bean.OrderDetailBean;
import com.melrevex.fxvip.databinding.PopupPaymentModesBinding;
import com.melrevex.fxvip.ui.order.adapter.OrderPayAdapter;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.MyUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * 支付方式选择弹窗
 */
public class PaymentModesPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    FrameLayout rootLayout;
    LinearLayout contentLayout;
    RecyclerView recyclerView;
    // Declared for PaymentModesPopup_ViewBinding; nothing runs ButterKnife.bind here, so these stay null.
    LinearLayout mPopupAnimRoot;
    FrameLayout mClickToDismiss;
    RecyclerView mRecyclerView;
    /**
     * Invoked without a null check when a row is tapped, so a non-null callback is required.
     */
    private ICallBack1<Integer> callback;
    /**
     * The same list feeds the adapter and the click handler, so a position always maps to the row
     * that was shown.
     */
    private List<PayBean> payModes;


    public PaymentModesPopup(Activity activity, OrderDetailBean orderDetailBean, ICallBack1<Integer> callback) {
        super(activity);
        setDismissWhenTouchOutside(true);
        this.callback = callback;
        payModes = MyUtils.buildPayList(activity);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        // recyclerView was assigned in onCreatePopupView, which ran inside super(...).
        recyclerView.setLayoutManager(manager);
        OrderPayAdapter adapter = new OrderPayAdapter(activity, payModes, R.layout.order_pay_item);
        adapter.setDataSource(payModes);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes only the pay type of the tapped entry, not the PayBean itself, and then
                // dismisses.
                PaymentModesPopup.this.callback.todo(payModes.get(position).getPayType());
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @QtDataInstrumented
    public void onCancelClicked(View view) {
        // Only tv_cancel dismisses here; any other id is just tracked.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }


    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_payment_modes);
        PopupPaymentModesBinding binding = PopupPaymentModesBinding.bind(view);
        contentLayout = binding.popupAnimRoot;
        rootLayout = binding.clickToDismiss;
        recyclerView = binding.recyclerView;
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        return view;
    }

    @Override
    public View getAnimationView() {
        return contentLayout;
    }

    @Override
    public View getClickToDismissView() {
        return rootLayout;
    }
}
