/*
 * Supplies a fragment's view model through a read-only property delegate, with the repository
 * fixed when the delegate is constructed. The first read builds a factory that passes that
 * repository to viewModelCreator, gets the model for clazz from the fragment's ViewModelProvider,
 * caches it and starts loading observation. Later reads return the cached model.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.ext.observeLoadingFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BaseVMFragmentViewModelWithRepoDelegate<T : BaseViewModel, R>(
    private val clazz: Class<T>,
    private val repository: R,
    private val viewModelCreator: (R) -> T
) : ReadOnlyProperty<BaseVMFragment, T> {
    private var viewModel: T? = null

    override fun getValue(thisRef: BaseVMFragment, property: KProperty<*>): T {
        if (viewModel == null) {
            val factory = object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelCreator(repository) as VM
                }
            }
            val vm = ViewModelProvider(thisRef, factory)[clazz]
            viewModel = vm
            thisRef.observeLoadingFragment(vm)
        }
        return viewModel!!
    }
}
