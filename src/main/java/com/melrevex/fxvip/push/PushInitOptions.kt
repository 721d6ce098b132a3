/*
 * Wraps one integer, default zero, that PushManager.init hands to the provider's initialize.
 */
package com.melrevex.fxvip.push

class PushInitOptions @JvmOverloads constructor(
    private val value: Int = 0,
) {

    fun getValue(): Int = value
}
