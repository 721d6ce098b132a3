/*
 * Lazily supplies a BaseVMActivity property with its view model, taken from the activity's
 * ViewModelStore through the default factory, cached in the delegate and handed once to
 * observeLoadingActivity.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.ext.observeLoadingActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  @description : activity中创建viewMdoel
 *
 */
class BaseVMActivityViewModelDelegate<VM : BaseViewModel>(
    private val viewModelClass: Class<VM>
) : ReadOnlyProperty<BaseVMActivity, VM> {

    private var viewModel: VM? = null

    override fun getValue(thisRef: BaseVMActivity, property: KProperty<*>): VM {
        // Caching keeps observeLoadingActivity from being called again on each read.
        viewModel?.let { return it }

        val viewModel = ViewModelProvider(
            thisRef,
            thisRef.defaultViewModelProviderFactory
        )[viewModelClass]
        this.viewModel = viewModel
        thisRef.observeLoadingActivity(viewModel)
        return viewModel
    }
}
