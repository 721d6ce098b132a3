/*
 * Lists video bit rates in a RecyclerView, shows the selected rate in the theme colour, and
 * reports the tapped rate through an ICallBack1 before dismissing. container and recyclerView come
 * from onCreatePopupView(), which picks the land or portrait layout from
 * AppConstant.isOfflineMode. The constructors then build the adapter and attach it to that
 * RecyclerView. One constructor shows a caller-supplied list and the other shows a fixed list of
 * four rates. setSelectedRate moves the highlight by redrawing the rows.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.PolyvBitRate;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.databinding.PopupSpeedLandLayoutBinding;
import com.melrevex.fxvip.databinding.PopupSpeedLayoutBinding;
import com.melrevex.fxvip.utils.ICallBack1;

import java.util.Arrays;
import java.util.List;

public class ModifyBitRatePopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow
        implements BaseQuickAdapter.OnItemClickListener {
    ConstraintLayout container;
    RecyclerView recyclerView;
    // Declared for ModifyBitRatePopup_ViewBinding; nothing runs that binder, so these stay null.
    ConstraintLayout mClickToDismiss;
    RecyclerView mRecyclerView;
    /**
     * The adapter rows and onItemClick both read this same list, so a clicked position maps to the
     * rate shown in that row.
     */
    private List<PolyvBitRate> rates;
    /**
     * Optional; onItemClick checks it for null before use.
     */
    private final ICallBack1<PolyvBitRate> callback;
    private BaseQuickAdapter<PolyvBitRate, BaseViewHolder> adapter;
    /**
     * Compared by reference in convert(), so the highlight appears only on a list entry that is
     * the same instance.
     */
    private PolyvBitRate selectedRate;

    public ModifyBitRatePopup(Activity activity, int width, List<PolyvBitRate> bitRates, PolyvBitRate selectedRate, ICallBack1<PolyvBitRate> callBack) {
        super(activity, DisplayUtil.dp2px(120), width);

        rates = Arrays.asList(PolyvBitRate.chaoQing, PolyvBitRate.gaoQing, PolyvBitRate.liuChang, PolyvBitRate.ziDong);
        // The caller's list is the one the adapter shows and the one onItemClick indexes.
        rates = bitRates;
        setDismissWhenTouchOutside(true);
        this.selectedRate = selectedRate;
        callback = callBack;
        // The item layout follows the same isOfflineMode flag as onCreatePopupView(), so rows match the popup
        // variant.
        adapter = new BaseQuickAdapter<PolyvBitRate, BaseViewHolder>(AppConstant.isOfflineMode ? R.layout.item_speed_land : R.layout.item_speed, rates) {
            @Override
            protected void convert(BaseViewHolder helper, PolyvBitRate item) {
                helper.setText(R.id.tv_speed, item.getName());
                // The selected rate gets color_theme and every other row gets white.
                helper.setTextColor(R.id.tv_speed, ContextCompat.getColor(ModifyBitRatePopup.this.getContext(), item == ModifyBitRatePopup.this.selectedRate ? R.color.color_theme : R.color.white));
            }
        };

        adapter.setOnItemClickListener(this);
        // recyclerView is assigned in onCreatePopupView(), so it must already have run inside the super
        // constructor by this point.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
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
        View view = createPopupById(AppConstant.isOfflineMode ? R.layout.popup_speed_land_layout : R.layout.popup_speed_layout);
        if (AppConstant.isOfflineMode) {
            PopupSpeedLandLayoutBinding mPageBind = PopupSpeedLandLayoutBinding.bind(view);
            container = mPageBind.contentLayout;
            recyclerView = mPageBind.recyclerView;
        } else {
            PopupSpeedLayoutBinding mPageBind = PopupSpeedLayoutBinding.bind(view);
            container = mPageBind.contentLayout;
            recyclerView = mPageBind.recyclerView;
        }
        return view;
    }

    @Override
    public View getClickToDismissView() {
        // The list is given to the base popup as its click-to-dismiss view, and container as the
        // animated view.
        return recyclerView;
    }

    @Override
    public View getAnimationView() {
        return container;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (callback != null) {
            // Reports the rate at the clicked position, then always dismisses, whether or not a
            // callback was set.
            callback.todo(rates.get(position));
        }
        dismiss();
    }

    /**
     * 调用该方法会主动刷新bitRates列表
     */
    public void setSelectedRate(PolyvBitRate selectedRate) {
        // Does nothing while adapter is null. Otherwise it stores the new rate and rebinds every
        // row, so the theme colour moves to the new rate.
        if (adapter != null) {
            this.selectedRate = selectedRate;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the fixed list in the order chaoQing, gaoQing, liuChang, ziDong, so clicking position
     * 0 reports chaoQing.
     */
    public ModifyBitRatePopup(Activity activity, int width, PolyvBitRate selectedRate, ICallBack1<PolyvBitRate> callBack) {
        super(activity, DisplayUtil.dp2px(120), width);

        rates = Arrays.asList(PolyvBitRate.chaoQing, PolyvBitRate.gaoQing, PolyvBitRate.liuChang, PolyvBitRate.ziDong);
        setDismissWhenTouchOutside(true);
        this.selectedRate = selectedRate;
        callback = callBack;
        adapter = new BaseQuickAdapter<PolyvBitRate, BaseViewHolder>(AppConstant.isOfflineMode ? R.layout.item_speed_land : R.layout.item_speed, rates) {
            @Override
            protected void convert(BaseViewHolder helper, PolyvBitRate item) {
                helper.setText(R.id.tv_speed, item.getName());
                helper.setTextColor(R.id.tv_speed, ContextCompat.getColor(ModifyBitRatePopup.this.getContext(), item == ModifyBitRatePopup.this.selectedRate ? R.color.color_theme : R.color.white));
            }
        };

        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
