/*
 * Waits to load until the fragment's view exists and the fragment is visible to the user,
 * whichever comes last. lazyLoad gets true on its first call and false after that, and
 * onLazyInvisible runs each time the fragment is hidden.
 */
package com.melrevex.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment懒加载
 */
public abstract class BaseLazyFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {
    private boolean isFirstLoad = true;
    public  boolean isVisibleToUser;
    private boolean isViewCreated;

    /**
     * 懒加载
     *
     * @param isFirstLoad 是否是第一次加载
     */
    protected abstract void lazyLoad(boolean isFirstLoad);

    protected void onLazyInvisible() {

    }

    /**
     * Called from both onViewCreated and setUserVisibleHint because either may come first; each
     * later visible hint after creation runs lazyLoad(false) again.
     */
    private void lazyLoadIfReady() {
        if (!isViewCreated || !isVisibleToUser) {
            return;
        }
        lazyLoad(isFirstLoad);
        isFirstLoad = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoadIfReady();
    }

    /**
     * 可见时尝试懒加载，不可见时回调onLazyInvisible
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads getUserVisibleHint() after super has stored the new value.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            lazyLoadIfReady();
        } else {
            this.isVisibleToUser = false;
            onLazyInvisible();
        }
    }
}
