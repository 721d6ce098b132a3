/*
 * Stamps the time a splash ad was shown onto every entry in the list whose uuid matches the
 * current ad. The same list is then returned so the caller can keep or store it.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.bean.SplashAdvertisingBean

class SplashAdvertisingViewModel : BaseViewModel() {
    /**
     * 更新展示时间
     * @param splashAdvertisingList 广告列表
     * @param currentBean 当前广告实体
     * @param currentTimeMillis 展示时间戳
     */
    fun updateShowTime(
        splashAdvertisingList: List<SplashAdvertisingBean>?,
        currentBean: SplashAdvertisingBean?,
        currentTimeMillis: Long
    ): List<SplashAdvertisingBean>? {
        // If the current ad or the list is null, nothing is changed. The list, which may be null,
        // is still returned.
        currentBean?.let { current ->
            splashAdvertisingList?.forEach {
                // Entries are updated in place, and duplicate uuids each get the same time.
                if (current.uuid == it.uuid) {
                    // 开屏广告展示时间
                    it.setShowTime(currentTimeMillis)
                }
            }
        }
        return splashAdvertisingList
    }
}
