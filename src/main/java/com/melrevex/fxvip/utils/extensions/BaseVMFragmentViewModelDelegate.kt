/*
 * Lazily gives a BaseVMFragment a view model held in the fragment's own ViewModelStore, not shared
 * with its activity or siblings, cached in the delegate and handed once to observeLoadingFragment.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.ext.observeLoadingFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  @description : fragment中创建viewMdoel
 *
 */
class BaseVMFragmentViewModelDelegate<T : BaseViewModel>(
    private val viewModelClass: Class<T>
) : ReadOnlyProperty<BaseVMFragment, T> {

    private var viewModel: T? = null

    override fun getValue(thisRef: BaseVMFragment, property: KProperty<*>): T {
        // Reads after the first skip observer setup.
        viewModel?.let { return it }
        val value = ViewModelProvider(thisRef)[viewModelClass]
        this.viewModel = value
        thisRef.observeLoadingFragment(value)
        return value
    }
}
