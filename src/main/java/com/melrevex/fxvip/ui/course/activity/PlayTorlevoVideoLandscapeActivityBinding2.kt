/*
 * Supplies one shared function that inflates the landscape player layout's view binding from a
 * LayoutInflater.
 */
package com.melrevex.fxvip.ui.course.activity

import android.view.LayoutInflater
import com.melrevex.fxvip.databinding.ActivityPlayTorlevoVideoLandscapeLayoutBinding

internal class PlayTorlevoVideoLandscapeActivityBinding2 : Function1<LayoutInflater, ActivityPlayTorlevoVideoLandscapeLayoutBinding> {
    companion object {
        /**
         * Keeps no state, so one instance serves every caller.
         */
        val instance = PlayTorlevoVideoLandscapeActivityBinding2()
    }

    override fun invoke(p1: LayoutInflater) = ActivityPlayTorlevoVideoLandscapeLayoutBinding.inflate(p1)
}
