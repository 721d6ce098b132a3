/*
 * Property delegate that builds the activity's ViewBinding with the supplied inflate function on
 * first read, sets its root as the content view and caches it. Later reads return the same binding
 * without inflating again.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegateNoReflect<VB : ViewBinding>(
    private val inflateFunc: (LayoutInflater) -> VB
) : ReadOnlyProperty<AppCompatActivity, VB> {

    private var binding: VB? = null

    override fun getValue(
        thisRef: AppCompatActivity,
        property: KProperty<*>
    ): VB = binding ?: inflateFunc(thisRef.layoutInflater).also { inflated ->
        thisRef.setContentView(inflated.root)
        binding = inflated
    }
}
