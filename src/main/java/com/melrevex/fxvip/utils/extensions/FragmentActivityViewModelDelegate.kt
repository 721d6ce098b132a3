/*
 * Delegate that fetches an activity-scoped view model when the fragment reaches onCreate, through
 * a lifecycle observer registered as the delegate is built, and then hands out that cached
 * instance.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.melrevex.common.base.BaseViewModel

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 共享Activity的ViewModel，在Fragment的onCreate时获取
 */
class FragmentActivityViewModelDelegate<T : BaseViewModel>(
    private val fragment: Fragment,
    private val clazz: Class<T>
) :
    ReadOnlyProperty<Fragment, T?> {

    private var viewModel: T? = null

    init {

        fragment.lifecycle.addObserver(object:DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Scoped to the host activity, so fragments asking for the same class get the
                // activity's single instance.
                viewModel =  ViewModelProvider(fragment.requireActivity()).get(clazz)
            }
        })
    }


    /**
     * Returns null when read before the fragment's onCreate has run, so callers must handle null.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        return viewModel
    }


}
