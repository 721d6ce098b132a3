/*
 * Delegate that hands a fragment the view model owned by its parent fragment, or by the activity
 * when there is no parent, creating it on first read.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.melrevex.common.base.BaseViewModel

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 共享父Fragment的ViewModel
 */
class FragmentParentViewModelDelegate<T : BaseViewModel>(
    private val clazz: Class<T>
) :
    ReadOnlyProperty<Fragment, T> {

    private var viewModel: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // The instance is cached in the delegate, so later reads skip the lookup even if the
        // fragment's parent changes.
        viewModel?.let { return it }
        val viewModelStoreOwner: ViewModelStoreOwner = thisRef.parentFragment ?: thisRef.requireActivity()
        viewModel = ViewModelProvider(viewModelStoreOwner).get(clazz)
        return viewModel as T
    }


}
