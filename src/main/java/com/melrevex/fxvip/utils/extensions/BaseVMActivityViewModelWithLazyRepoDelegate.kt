/*
 * Lazily builds a BaseVMActivity view model from a repository fetched at first read, caches it and
 * hands it once to observeLoadingActivity.
 */
package com.melrevex.fxvip.utils.extensions

import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.ext.observeLoadingActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  @description : activity中创建ViewModel的委托实现
 *  @custom.param repositoryProvider 仓库获取函数
 *  @custom.param viewModelCreator ViewModel创建函数（接收仓库作为参数）
 *
 */
class BaseVMActivityViewModelWithLazyRepoDelegate<VM : BaseViewModel, R>(
    private val repositoryProvider: (BaseVMActivity) -> R,
    private val viewModelCreator: (R) -> VM
) : ReadOnlyProperty<BaseVMActivity, VM> {

    private var viewModel: VM? = null

    override fun getValue(thisRef: BaseVMActivity, property: KProperty<*>): VM {
        viewModel?.let { return it }

        // 获取仓库并创建ViewModel
        val repository = repositoryProvider(thisRef)
        // The repository is fetched only now, so it may be set up after the delegate but must be
        // ready before the first read; if the provider or creator throws, nothing is cached and
        // the next read retries.
        val newViewModel = viewModelCreator(repository)

        this.viewModel = newViewModel
        thisRef.observeLoadingActivity(newViewModel)
        return newViewModel
    }
}
