/*
 * Delegate that returns a fragment's view binding by calling getBinding with the binding class on
 * the fragment's current root view, storing nothing in the delegate.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * [Fragment]使用[ViewBinding]的惰性代理，更按照什么时候使用什么时候创建
 *
 */
class FragmentViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) :
    ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws when the fragment has no view yet or its view has been destroyed.
        return (thisRef.view
            ?: throw IllegalArgumentException("The constructor missing layout id or the property of " + property.name + " has been destroyed."))
            .getBinding(bindingClass)
    }
}
