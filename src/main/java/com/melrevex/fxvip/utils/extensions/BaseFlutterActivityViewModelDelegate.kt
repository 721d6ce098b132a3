/*
 * Lazily supplies a FlutterFragmentActivity property with its view model from the activity's
 * ViewModelStore, caching it in the delegate; unlike the other activity delegates, it registers no
 * loading or toast observers.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseViewModel
import io.flutter.embedding.android.FlutterFragmentActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  @description : FlutterActivity中创建viewMdoel
 *
 */
class BaseFlutterActivityViewModelDelegate<VM : BaseViewModel>(
    private val viewModelClass: Class<VM>
) : ReadOnlyProperty<FlutterFragmentActivity, VM> {

    private var viewModel: VM? = null

    override fun getValue(thisRef: FlutterFragmentActivity, property: KProperty<*>): VM {
        viewModel?.let { return it }

        // Within one activity, the same class always yields the same stored instance.
        val viewModel = ViewModelProvider(
            thisRef,
            thisRef.defaultViewModelProviderFactory
        )[viewModelClass]
        this.viewModel = viewModel
        return viewModel
    }
}
