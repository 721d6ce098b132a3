/*
 * Rechecks on every call whether AuthSessionManager still considers the captured auth snapshot
 * current, returning that result.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.fxvip.auth.AuthSessionManager

internal class DetailLoadingValidity(
    private val snapshot: AuthRequestSnapshot,
) : () -> Boolean {
    override fun invoke(): Boolean = AuthSessionManager.isCurrent(snapshot)
}
