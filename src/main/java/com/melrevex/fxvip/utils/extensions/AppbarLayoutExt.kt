/*
 * Registers an AppBarLayout offset listener that removes itself when the given lifecycle owner is
 * destroyed, so callers need no manual unregister.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.addAutoDestroyOffsetChangeListener(
    lifecycleOwner: LifecycleOwner,
    onOffsetChanged: (AppBarLayout, Int) -> Unit,
) {
    val listener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        onOffsetChanged(appBar!!, verticalOffset)
    }

    addOnOffsetChangedListener(listener)

    // Without this removal, the listener and whatever the callback captures would stay attached to
    // the view after the owner is gone.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeOnOffsetChangedListener(listener)
        }
    })
}
