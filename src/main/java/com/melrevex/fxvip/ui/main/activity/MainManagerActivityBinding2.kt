/*
 * Wraps ActMainBinding.inflate as a function from LayoutInflater to binding, giving the activity
 * its main view binding.
 */
package com.melrevex.fxvip.ui.main.activity

import android.view.LayoutInflater
import com.melrevex.fxvip.databinding.ActMainBinding

private object MainManagerActivityBinding2 : (LayoutInflater) -> ActMainBinding {
    override fun invoke(p1: LayoutInflater): ActMainBinding = ActMainBinding.inflate(p1)
}
