/*
 * Supplies a fragment's view model through a read-only property delegate. The first read wraps
 * repositoryProvider and viewModelCreator in a factory, gets the model for clazz from the
 * fragment's ViewModelProvider, caches it and starts loading observation on the fragment. Later
 * reads return the cached model.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.ext.observeLoadingFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BaseVMFragmentViewModelWithLazyRepoDelegate<T : BaseViewModel, R>(
    private val clazz: Class<T>,
    private val repositoryProvider: (Fragment) -> R,
    private val viewModelCreator: (R) -> T
) : ReadOnlyProperty<BaseVMFragment, T> {
    private var viewModel: T? = null

    override fun getValue(thisRef: BaseVMFragment, property: KProperty<*>): T {
        if (viewModel == null) {
            val factory = object : ViewModelProvider.Factory {
                // The provider calls this only when the fragment's store has no model for clazz,
                // so the repository is built only then.
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // 将thisRef（实际上是Fragment）传递给repositoryProvider以获取R类型的实例
                    @Suppress("UNCHECKED_CAST")
                    return viewModelCreator(repositoryProvider(thisRef)) as VM
                }
            }
            val vm = ViewModelProvider(thisRef, factory)[clazz]
            viewModel = vm
            thisRef.observeLoadingFragment(vm)
        }
        return viewModel!!
    }
}
