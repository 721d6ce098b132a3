/*
 * Base MVP fragment. onCreateView inflates and binds the layout once and keeps it in rootView, but
 * creates a new RxManager, presenter and model on every call, then runs initData before initView.
 * onDestroyView releases the presenter and clears the RxManager, while rootView is kept for the
 * next onCreateView. Helpers wrap ToastUtils, YtLoadingDialog and explicit-intent navigation. Each
 * lifecycle and visibility override reports to FragmentTracker after calling super.
 */
package com.melrevex.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.melrevex.common.R;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.commonutils.TUtil;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.YtLoadingDialog;
import com.melrevex.common.widget.NetworkErrorView;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.FragmentTracker;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    public     T                presenter;
    public     E                model;
    public     RxManager        rxManager;
    public     NetworkErrorView networkErrorView;
    /**
     * Kept across view destruction, so a later onCreateView returns this same view instead of
     * inflating it again.
     */
    protected  View             rootView;

    /**
     * 布局资源文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化操作
     */
    protected abstract void initView();

    /**
     * Shows ToastUtils info toasts, as does showShortToast, which goes through this method;
     * showInfoToast and showMessageToast use ToastUtils.showToast instead.
     */
    public void showToast(int resId) {
        ToastUtils.showInfoToast(resId);
    }

    public void showToast(String message) {
        ToastUtils.showInfoToast(message);
    }

    public void showIconToast(String message, int iconResId) {
        ToastUtils.showIconToast(message, iconResId);
    }

    public void navigateTo(Class<?> clz) {
        navigateToWithBundle(clz, null);
    }

    /**
     * Unlike the activity version, there is no destroyed check; getContext() is passed as it is,
     * and any exception is printed and swallowed.
     */
    public void showLoading(String title) {
        try {
            if (TextUtils.isEmpty(title)) {
                YtLoadingDialog.showLoading(getContext());
            } else {
                YtLoadingDialog.showLoading(getContext(), title, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the target by class with getActivity() as the source; a null bundle adds no extras.
     */
    public void navigateToWithBundle(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void hideNetworkErrorView() {
        if (networkErrorView != null) {
            networkErrorView.hide();
        }
    }

    public void navigateForResult(Class<?> clz, int requestCode) {
        navigateForResultWithBundle(clz, null, requestCode);
    }

    public void showShortToast(String message) {
        showToast(message);
    }

    /**
     * The result returns to this fragment's onActivityResult under requestCode; a null bundle adds
     * no extras.
     */
    public void navigateForResultWithBundle(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showInfoToast(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showMessageToast(String message) {
        ToastUtils.showToast(message);
    }

    public void showNetworkErrorToast() {
        ToastUtils.showIconToast(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rxManager = new RxManager();
        // Inflation and ButterKnife binding happen only the first time; later calls reuse the view
        // that is already bound.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
        }
        // Presenter and model are rebuilt on every onCreateView, even when rootView is reused; the
        // presenter's context is the host activity.
        presenter = (T) TUtil.createTypeInstance(this, 0);
        model     = (E) TUtil.createTypeInstance(this, 1);
        if (this.presenter != null) {
            this.presenter.context = this.getActivity();
        }
        // Null when the layout lacks network_view, which makes showNetworkErrorView and
        // hideNetworkErrorView do nothing.
        networkErrorView = rootView.findViewById(R.id.network_view);
        this.initData();
        this.initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter and RxManager are released here rather than in onDestroy, matching their
        // recreation in onCreateView.
        super.onDestroyView();
        if (this.presenter != null) {
            this.presenter.release();
        }
        if (this.rxManager != null) {
            this.rxManager.clear();
        }
    }

    /**
     * 初始化数据
     */
    public abstract void initData();



    public void showErrorToast(String message) {
        ToastUtils.showIconToast(message, R.drawable.ic_wifi_off);
    }

    public void stopLoading() {
        try {
            YtLoadingDialog.cancelLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNetworkErrorView() {
        if (networkErrorView != null) {
            networkErrorView.show();
        }
    }

    @Override
    @QtDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking override calls super first, then passes the fragment and event to
        // FragmentTracker; BaseLazyFragment builds on onViewCreated and setUserVisibleHint through
        // super.
        FragmentTracker.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @QtDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTracker.trackFragmentPause(this);
    }

    @Override
    @QtDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTracker.trackFragmentResume(this);
    }

    @Override
    @QtDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @QtDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
