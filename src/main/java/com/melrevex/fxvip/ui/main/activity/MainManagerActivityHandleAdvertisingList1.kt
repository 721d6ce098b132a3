/*
 * Comparator function that orders splash advertising beans by ascending showTime, so an earlier
 * showTime sorts before a later one.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.SplashAdvertisingBean

private object MainManagerActivityHandleAdvertisingList1 : (
    SplashAdvertisingBean,
    SplashAdvertisingBean
) -> Int {
    override fun invoke(
        p1: SplashAdvertisingBean,
        p2: SplashAdvertisingBean
    ): Int = p1.showTime.compareTo(p2.showTime)
}
