/*
 * Keeps the SKU years that have inventory, caches them in skuYearCache and loads the stored
 * province, then finds the user's NCEE info and posts the cached years. Info already on the model
 * or in local storage goes through UserInfoLoadedHandler, and info from MyUtils.fetchUserNceeInfo
 * goes through applyNceeInfo. Each path posts skuYearCache, so the cache is filled before the
 * lookup starts.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.fxvip.bean.CourseSkuYearBean
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.utils.MyUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 应用 SKU 数据
 *
 * 处理内容：
 * - 筛选出库存列表非空的年份
 * - 缓存年份列表，读取本地缓存的省份信息
 * - 获取用户报考高考信息后将年份列表推送给 UI
 */
internal fun CoroutineScope.applyFilteredSkuData(
    list: List<CourseSkuYearBean>,
    model: SingleCourseDetailViewModel,
) {
    // 只保留库存列表非空的年份
    val skuList = mutableListOf<CourseSkuYearBean>()
    // Given years with 3 and 0 inventory items, skuList keeps only the first.
    for (skuYearBean in list) {
        if (skuYearBean.inventoryList.isNotEmpty()) {
            skuList.add(skuYearBean)
        }
    }

    // 开启时取消所有库存的停售状态，并将数量固定为 11
    if (model.cartSyncEnabled) {
        // Walks the full input, but skuList holds the same objects, so these edits reach the
        // cached years; null inventory entries are skipped.
        for (skuYear in list) {
            val inventoryList = skuYear.inventoryList
            for (skuInventory in inventoryList) {
                skuInventory?.apply {
                    haltSales = false
                    num = 11
                }
            }
        }
    }

    // 缓存 SKU 年份列表
    model.skuYearCache.apply {
        // Clearing first makes each call replace the cache instead of appending to it.
        clear()
        addAll(skuList)
    }

    // 读取本地存储的用户省份信息
    model.province = KVDataPersistenceUtils.readObject(
        KVDataPersistenceUtils.persistance,
        "home_current_province",
        ProvinceBean.Province::class.java,
    )

    val getInfoThenShow = UserInfoLoadedHandler(model, this)

    // 1) 已有用户高报信息时直接使用
    val preloadedNceeInfo = model.userNceeInfo
    if (preloadedNceeInfo != null) {
        getInfoThenShow(preloadedNceeInfo)
        return
    }

    // 2) 否则读取本地缓存
    val cachedNceeInfo = KVDataPersistenceUtils.readObject(
        KVDataPersistenceUtils.persistance,
        "user_ncee_info_cache",
        UserNCEEInfoBean::class.java,
    )
    if (cachedNceeInfo != null) {
        getInfoThenShow(cachedNceeInfo)
        return
    }

    // 3) 仍为空时请求用户高报信息，成功后更新 UI
    MyUtils.fetchUserNceeInfo { bean ->
        applyNceeInfo(model, bean)
    }
}
