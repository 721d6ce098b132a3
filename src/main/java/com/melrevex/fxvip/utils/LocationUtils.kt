/*
 * Reads and writes the user's location data in key-value stores. The area list, the located
 * position and the school area live in the cache store, while the exam-info province and the home
 * province are read from the persistence store. The province lookup prefers exam info over the
 * located position. requestLocation wraps the location permission request and reports the result
 * through a single Boolean callback.
 */
package com.melrevex.fxvip.utils

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.common.commonutils.KVDataPersistenceUtils.Companion.cache
import com.melrevex.common.commonutils.KVDataPersistenceUtils.Companion.persistance
import com.melrevex.common.commonutils.KVDataPersistenceUtils.Companion.readList
import com.melrevex.common.commonutils.KVDataPersistenceUtils.Companion.readObject
import com.melrevex.common.commonutils.KVDataPersistenceUtils.Companion.writeObject
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.bean.AreaBean
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.local.UserLocationInfoBean

object LocationUtils {

    /**
     * level gives the depth of each division, from 0 for a province to 2 for a district.
     */
    enum class LocationType(val level: Int) {
        PROVINCE(0),
        CITY(1),
        DISTRICT(2)
    }

    /**
     * These are cache-store keys; changing one leaves previously saved data under the old key,
     * where it can no longer be read.
     */
    private const val KEY_AREA_LIST_DATA = "key_area_list_data_new"
    private const val KEY_USER_LOCATION = "key_user_location"
    private const val KEY_SCHOOL_AREA = "key_school_area"

    /**
     * 获取缓存地址列表
     */
    @JvmStatic
    fun getAreaList(): List<AreaBean>? {
        return readList(cache, KEY_AREA_LIST_DATA, AreaBean::class.java)
    }

    /**
     * 获取缓存用户地址
     */
    @JvmStatic
    fun getUserAdCode(): String {
        // Returns an empty string both when no location is saved and when the saved location has
        // no adCode.
        return readObject(cache, KEY_USER_LOCATION, UserLocationInfoBean::class.java)?.adCode
            ?: ""
    }

    /**
     * 获取定位到的用户位置
     */
    @JvmStatic
    fun getUserLocation(): UserLocationInfoBean? {
        return readObject(cache, KEY_USER_LOCATION, UserLocationInfoBean::class.java)
    }

    /**
     * 获取当前定位省份
     */
    @JvmStatic
    fun getUserProvince(): String? {
        // A non-null province from the persisted exam info always wins. Only when it is missing is
        // the cached located province used, and that may also be null.
        readObject(persistance, "user_ncee_info_cache", UserNCEEInfoBean::class.java)?.province?.let { return it }

        return getUserLocation()?.province
    }

    /**
     * 获取学籍定位
     */
    @JvmStatic
    fun getSchoolArea(): UserLocationInfoBean? {
        return readObject(cache, KEY_SCHOOL_AREA, UserLocationInfoBean::class.java)
    }

    /**
     * 是否有位置
     */
    @JvmStatic
    fun hasUserAdCode(): Boolean {
        // True only when a saved location exists and its adCode is neither null nor blank. A
        // whitespace-only code therefore counts as absent, even though getUserAdCode would return
        // it.
        return !readObject(
            cache,
            KEY_USER_LOCATION,
            UserLocationInfoBean::class.java
        )?.adCode.isNullOrBlank()
    }

    /**
     * 首页是否有定位省份
     */
    @JvmStatic
    fun hasHomeProvince(): Boolean {
        // Checks only that a province object can be read back, not what it contains.
        return readObject(
            persistance,
            "home_current_province",
            ProvinceBean.Province::class.java
        ) != null
    }

    /**
     * 保存地址列表
     */
    @JvmStatic
    fun saveAreaList(areas: List<AreaBean>) {
        // Replaces any earlier list stored under the same key.
        writeObject(cache, KEY_AREA_LIST_DATA, areas)
    }

    /**
     * 保存用户地址
     */
    @JvmStatic
    fun saveUserLocation(locationInfoBean: UserLocationInfoBean) {
        writeObject(cache, KEY_USER_LOCATION, locationInfoBean)
    }

    /**
     * 保存学籍
     */
    @JvmStatic
    fun saveSchoolArea(locationInfoBean: UserLocationInfoBean) {
        writeObject(cache, KEY_SCHOOL_AREA, locationInfoBean)
    }

    /**
     * 申请定位权限
     */
    @JvmStatic
    fun requestLocation(
        context: Context,
        showExplain: Boolean = true,
        onPermissionGranted: (Boolean) -> Unit
    ) {
        // If the permission is already granted, the callback fires at once with true and no
        // request is made.
        if (PermissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            onPermissionGranted(true)
        } else {
            val callback = object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    onPermissionGranted(true)
                }

                override fun onDenied() {
                    // A denial shows a short toast before reporting false.
                    ToastUtils.show("未授予定位权限", Toast.LENGTH_SHORT)
                    onPermissionGranted(false)
                }
            }
            // Both branches request the same LOCATION group with the same callback; they differ
            // only in whether an explanation is shown first.
            if (showExplain) {
                PermissionHelper.requestPermission(
                    context,
                    "LOCATION",
                    callback
                )
            } else {
                PermissionHelper.requestPermissionWithoutExplain(
                    context,
                    "LOCATION",
                    callback
                )
            }
        }
    }

}
