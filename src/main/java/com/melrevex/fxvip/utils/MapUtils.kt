/*
 * Opens a place search in a map app. It checks through the package manager which of three map apps
 * are installed and launches the first available one using its own URI scheme, falling back to the
 * Amap website. Each navigateTo method returns whether it launched, which lets navigateToAnyMap
 * chain them.
 */
package com.melrevex.fxvip.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri

object MapUtils {
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a missing package, and that case is
        // turned into false.
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isAmapInstalled(context: Context): Boolean {
        val packageName = "com.autonavi.minimap"
        return isAppInstalled(context, packageName)
    }

    fun isBaiduMapInstalled(context: Context): Boolean {
        val packageName = "com.baidu.BaiduMap"
        return isAppInstalled(context, packageName)
    }

    fun isTencentMapInstalled(context: Context): Boolean {
        val packageName = "com.tencent.map"
        return isAppInstalled(context, packageName)
    }

    fun navigateToAmap(context: Context, poiName: String): Boolean {
        val amapIntent = Intent(Intent.ACTION_VIEW)
        amapIntent.addCategory(Intent.CATEGORY_DEFAULT)
        amapIntent.data =
            ("androidamap://poi?sourceApplication=fxvip&keywords=" + poiName).toUri()
        // The intent is built before the check but started only if the app is installed. Otherwise
        // the method returns false so the caller can try the next option.
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            context.startActivity(amapIntent)
            return true
        }
        return false
    }

    fun navigateToBaiduMap(context: Context, poiName: String): Boolean {
        val baiduMapIntent: Intent = Intent(Intent.ACTION_VIEW)
        var baiduMapUri =
            ("baidumap://map/place/search?query=" + poiName).toUri()
        baiduMapIntent.setData(baiduMapUri)
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            context.startActivity(baiduMapIntent)
            return true
        }
        return false
    }

    /**
     * The order is Amap, Baidu, Tencent, then the web. For example, with only Tencent installed,
     * the first two return false and the Tencent search opens.
     */
    fun navigateToAnyMap(context: Context, poiName: String) {
        if (navigateToAmap(context, poiName)) {
            return
        }
        if (navigateToBaiduMap(context, poiName)) {
            return
        }
        if (navigateToTencentMap(context, poiName)) {
            return
        }
        // Reached only when no map app was launched; the web page opens in whichever app handles
        // the https URL.
        openAmapWeb(context, poiName)
    }

    fun navigateToTencentMap(context: Context, poiName: String): Boolean {
        val tencentMapIntent: Intent = Intent(Intent.ACTION_VIEW)
        val tencentMapUri =
            ("qqmap://map/search?keyword=" + poiName).toUri()
        tencentMapIntent.setData(tencentMapUri)
        if (isAppInstalled(context, "com.tencent.map")) {
            context.startActivity(tencentMapIntent)
            return true
        }
        return false
    }

    fun openGoogleMaps(context: Context, latitude: Double, longitude: Double, poiName: String) {
        val gmmIntentUri: Uri = (("https://www.google.com/maps/search/?api=1" +
                "&query=$poiName" +
                "&query_place_id=$latitude" +
                "," +
                "$longitude"
                ).toUri())
        // Uses a plain ACTION_VIEW on an https URL, with no install check and no target package
        // set.
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        context.startActivity(mapIntent)
    }

    fun openAmapWeb(context: Context, poiName: String) {
        val url = "https://www.amap.com/search?query=$poiName"
        val mapIntent = Intent(Intent.ACTION_VIEW, url.toUri())
        context.startActivity(mapIntent)
    }
}
