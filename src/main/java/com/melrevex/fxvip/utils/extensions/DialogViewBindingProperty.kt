/*
 * Read-only delegate that inflates a dialog's view binding on first read through the binding
 * class's static inflate(LayoutInflater) method, installs its root as the dialog content and
 * returns that same instance on later reads.
 */
package com.melrevex.fxvip.utils.extensions

import android.app.Dialog
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 这样设置之后，就不需要在应用最后手动释放[binding]了
 *
 */
class DialogViewBindingProperty<VB : ViewBinding>(
    private val bindingClass: Class<VB>
) : ReadOnlyProperty<Dialog, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Dialog, property: KProperty<*>): VB {
        binding?.let { return it }

        @Suppress("UNCHECKED_CAST")
        val invoke = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater) as VB
        binding = invoke
        // The first read also sets the content view, so it replaces any content set earlier; a
        // class without that inflate method throws at getMethod.
        thisRef.setContentView(invoke.root)
        return invoke

    }

}
