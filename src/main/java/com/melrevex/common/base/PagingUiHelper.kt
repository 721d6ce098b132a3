package com.melrevex.common.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 带分页功能【下拉刷新落地】
 * 用于自动处理分页数据的UI更新、加载状态和结束刷新/加载。
 *
 * @param T 列表项数据类型。
 * @param VM 继承自 BasePagingViewModel 的ViewModel类型。
 * @param lifecycleOwner 用于观察LiveData的生命周期拥有者 (Activity或Fragment)。
 * @param viewModel 继承自 BasePagingViewModel 的ViewModel实例。
 * @param smartRefreshLayout 用于处理下拉刷新和上拉加载的控件。
 * @param onDataUpdated 当新的完整数据列表加载更新后执行的回调，用于更新适配器。
 */
class PagingUiHelper<T : Any, VM : BasePagingViewModel<T>>(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: VM,
    private val smartRefreshLayout: SmartRefreshLayout,
    private val onDataUpdated: (List<T?>) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Registering here sets up observers at onCreate. If the owner is already past CREATED, the
     * lifecycle replays onCreate on registration, so they still attach.
     */
    init {
        // 监听生命周期，在 onCreate 时注册观察者
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        setupPagingObservers()
    }

    /**
     * Nothing to release here: LiveData observers bound to lifecycleOwner are removed when it is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
    }

    private fun setupPagingObservers() {
        // --- 观察数据变化 ---
        viewModel.items.observe(lifecycleOwner) { fullList ->
            onDataUpdated(fullList)
        }

        // --- 观察加载状态变化 ---
        viewModel.loadingState.observe(lifecycleOwner) { isLoading ->
            smartRefreshLayout.setNoMoreData(isLoading)
        }

        // --- 观察【分页合并状态】的变化来自动结束刷新和加载 ---
        viewModel.blockedEvent.observe(lifecycleOwner) {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
        }
    }
}
