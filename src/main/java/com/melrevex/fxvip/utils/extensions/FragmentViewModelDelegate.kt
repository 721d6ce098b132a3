/*
 * Delegate that gets a view model scoped to the fragment itself on first read and then returns the
 * cached instance.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.melrevex.common.base.BaseViewModel

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewModelDelegate<T : BaseViewModel>(private val clazz: Class<T>) :
    ReadOnlyProperty<Fragment, T> {

    private var viewModel: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        viewModel?.let { return it }
        // Uses the fragment as owner, so the instance lives as long as that fragment's view model
        // store.
        viewModel = ViewModelProvider(thisRef).get(clazz)
        return viewModel as T
    }


}
