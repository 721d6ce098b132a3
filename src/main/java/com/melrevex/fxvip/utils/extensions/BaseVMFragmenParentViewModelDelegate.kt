/*
 * Lazily gives a BaseVMFragment the view model shared with its parent fragment, or with its
 * activity when there is none, caching it without adding any observers.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  @description : fragment中获取父fragment或者activity的ViewModel
 *
 */
class BaseVMFragmenParentViewModelDelegate<T : BaseViewModel>(
    private val viewModelClass: Class<T>
) : ReadOnlyProperty<BaseVMFragment, T> {

    private var viewModel: T? = null

    override fun getValue(thisRef: BaseVMFragment, property: KProperty<*>): T {
        viewModel?.let { return it }
        val value =
            ViewModelProvider(thisRef.parentFragment ?: thisRef.requireActivity())[viewModelClass]
        this.viewModel = value
        return value
    }
}
