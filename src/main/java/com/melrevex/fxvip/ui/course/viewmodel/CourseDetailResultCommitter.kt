/*
 * Returns true only while AuthSessionManager still treats the auth snapshot captured at
 * construction as current.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.fxvip.auth.AuthSessionManager

internal class CourseDetailResultCommitter(
    private val snapshot: AuthRequestSnapshot,
) : () -> Boolean {
    override fun invoke(): Boolean = AuthSessionManager.isCurrent(snapshot)
}
