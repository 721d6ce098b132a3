/*
 * Keeps, for each home popup ad, the time it was last shown, stored as one JSON string map under a
 * single key-value entry. loadShowHistory parses that entry, and recordShow reads it, overwrites
 * one ad's time and writes the whole map back.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.fxvip.bean.AdsBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 首页弹窗广告展示历史（按 UUID 记录展示时间）。
 *
 * 每条记录：{ "uuid": 展示时间 }（仅最新时间覆盖）
 */
object HomePopupAdHistory {

    private const val KEY_SHOW_TIME = "mainpage_advertisement_show_time"

    private val gson = Gson()
    private val mapType: Type = object : TypeToken<MutableMap<String, String>>() {}.type

    fun loadShowHistory(): MutableMap<String, String> {
        val rawStr = KVDataPersistenceUtils.persistance.getString(KEY_SHOW_TIME, null)
        // A missing, empty or unparsable stored value all give a fresh empty map instead of an
        // error.
        if (rawStr.isNullOrEmpty()) return mutableMapOf()
        return runCatching { gson.fromJson<MutableMap<String, String>>(rawStr, mapType) }
            .getOrNull() ?: mutableMapOf()
    }

    /**
     * 记录该广告的当前展示时间，返回是否写入成功。
     */
    fun recordShow(ads: AdsBean): Boolean {
        val uuid = ads.uuid?.trim().orEmpty()

        // Ads with a null or blank uuid are never recorded.
        if (uuid.isEmpty()) return false

        val history = loadShowHistory()
        history[uuid] = TimeUtil.getCurrentTime(TimeUtil.DATE_FORMAT)
        // Returns false only if the write throws.
        return runCatching {
            KVDataPersistenceUtils.persistance.putString(KEY_SHOW_TIME, gson.toJson(history))
        }.isSuccess
    }
}
