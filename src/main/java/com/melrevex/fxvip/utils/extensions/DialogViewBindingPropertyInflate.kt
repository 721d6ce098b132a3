/*
 * Same lazy delegate as the reflective one, except inflation goes through the supplied function,
 * so the first read both builds the binding and makes its root the dialog's content view.
 */
package com.melrevex.fxvip.utils.extensions

import android.app.Dialog
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogViewBindingPropertyInflate<VB : ViewBinding>(inflateFunc: ((LayoutInflater) -> VB)) :
    ReadOnlyProperty<Dialog, VB> {

    private val inflater = inflateFunc

    private var binding: VB? = null

    override fun getValue(thisRef: Dialog, property: KProperty<*>): VB {
        // Later reads return the cached binding without calling setContentView again.
        binding?.let { return it }


        val invoke = inflater(thisRef.layoutInflater)
        binding = invoke
        thisRef.setContentView(invoke.root)
        return invoke

    }

}
