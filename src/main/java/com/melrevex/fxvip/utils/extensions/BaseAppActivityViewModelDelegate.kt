/*
 * Lazily supplies a BaseAppActivity property with its view model from the activity's
 * ViewModelProvider, caching it and binding the activity to the model's UI streams.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.app.BaseAppActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  @description : activity中创建viewMdoel
 *
 */
class BaseAppActivityViewModelDelegate<VM : BaseViewModel>(
    private val viewModelClass: Class<VM>
) : ReadOnlyProperty<BaseAppActivity<*, *>, VM> {

    private var viewModel: VM? = null

    override fun getValue(thisRef: BaseAppActivity<*, *>, property: KProperty<*>): VM {
        // Later reads return the cached model, so observers are added only once.
        viewModel?.let { return it }
        val viewModel = ViewModelProvider(thisRef).get(viewModelClass)
        this.viewModel = viewModel
        thisRef.observeLoading(viewModel)
        return viewModel
    }
}
