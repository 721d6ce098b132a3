/*
 * Creates a new YtRefreshHeader for each Context passed in, with no further setup.
 */
package com.melrevex.fxvip.ui.cart.compose

import android.content.Context
import com.melrevex.fxvip.widget.YtRefreshHeader

internal object YtRefreshHeaderFactory : (Context) -> YtRefreshHeader {
    override fun invoke(context: Context): YtRefreshHeader =
        YtRefreshHeader(context)
}
