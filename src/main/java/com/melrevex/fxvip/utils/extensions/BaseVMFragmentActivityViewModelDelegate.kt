/*
 * Gives a BaseVMFragment its activity's view model, fetched when the fragment's lifecycle reaches
 * ON_CREATE rather than on read; before that the property reads null.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  @description : fragment中获取activity的ViewModel
 *
 */
class BaseVMFragmentActivityViewModelDelegate<T : BaseViewModel>(
    private val fragment: BaseVMFragment,
    private val viewModelClass: Class<T>
) : ReadOnlyProperty<BaseVMFragment, T?> {

    private var viewModel: T? = null

    init {
        // Registered during construction, so the fragment must already exist; the observer is
        // never removed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // The fragment is attached by onCreate, so requireActivity can succeed here.
                val viewModel = ViewModelProvider(fragment.requireActivity())[viewModelClass]
                this@BaseVMFragmentActivityViewModelDelegate.viewModel = viewModel
            }
        })
    }

    override fun getValue(thisRef: BaseVMFragment, property: KProperty<*>): T? {
        return viewModel
    }
}
