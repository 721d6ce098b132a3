/*
 * Error callback that returns true for every ServerException it receives.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.common.baserx.ServerException

private object AgreeProtocolOnError : (ServerException) -> Boolean {
    override fun invoke(it: ServerException): Boolean = true
}
