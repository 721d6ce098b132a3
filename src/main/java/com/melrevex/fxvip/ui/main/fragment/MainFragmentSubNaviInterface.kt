package com.melrevex.fxvip.ui.main.fragment

/**
 * A main tab with its own sub navigation, which MainManagerActivity switches from outside.
 */
interface MainFragmentSubNaviInterface {
    fun setSubNaviSelected(position: Int, isReshow: Boolean)
}
