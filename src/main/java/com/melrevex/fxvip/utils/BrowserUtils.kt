/*
 * Opens a link in an external app through the system chooser, or shows a toast when the link is
 * null or blank or no app can take it; openUrl is the same call with the default chooser title.
 */
package com.melrevex.fxvip.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.melrevex.common.commonutils.ToastUtils

/**
 * 浏览器工具类
 * 用于处理外部浏览器跳转
 */
@StabilityInferred(parameters = 1)
object BrowserUtils {
    
    private const val tag = "BrowserUtils"
    
    /**
     * 使用浏览器打开URL
     * @param context 上下文
     * @param url 要打开的URL地址
     */
    fun openUrl(context: Context, url: String?) {
        openUrlWithChooser(context, url)
    }
    
    /**
     * 使用浏览器打开URL，支持选择器
     * @param context 上下文
     * @param url 要打开的URL地址
     * @param chooserTitle 选择器标题，默认为"选择浏览器打开"
     */
    fun openUrlWithChooser(
        context: Context, 
        url: String?, 
        chooserTitle: String = "选择浏览器打开"
    ) {
        if (url.isNullOrBlank()) {
            ToastUtils.showToast("链接地址无效")
            return
        }
        
        try {
            // 确保URL以http://或https://开头
            val finalUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                url
            } else {
                "https://$url"
            }
            
            // 创建Intent
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
            
            // 使用选择器让用户选择浏览器
            val chooser = Intent.createChooser(intent, chooserTitle)
            
            context.startActivity(chooser)
            
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("未找到可以打开此链接的浏览器")
        } catch (e: Exception) {
            ToastUtils.showToast("无法打开链接")
        }
    }
}
