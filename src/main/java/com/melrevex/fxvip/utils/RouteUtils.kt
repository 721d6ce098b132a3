/*
 * Routes a link to one of three openers based on the file extension in its path. PDFs go to
 * MyUtils.openPdf, listed document, image, audio, video and archive types go to
 * BrowserUtils.openUrl, and anything else opens in WebViewActivity. Every check reads the
 * extension through getFileExtension, so all routing shares one parsing rule.
 */
package com.melrevex.fxvip.utils

import android.content.Context
import com.melrevex.fxvip.ui.main.activity.WebViewActivity

class RouteUtils {
    companion object {
        /**
         * 获取链接中的文件后缀（小写），没有后缀时返回空串
         */
        private fun getFileExtension(url: String): String {
            // The query and fragment are cut first, then the last path segment is kept, e.g.
            // "a/Report.PDF?v=1#p2" becomes "Report.PDF", and the extension is "pdf".
            val name = url.substringBefore('?')
                .substringBefore('#')
                .trim()
                .substringAfterLast('/', "")
            // A segment without a dot, or a link ending in '/', yields an empty extension, which
            // matches neither check.
            if ('.' !in name) return ""
            return name.substringAfterLast('.', "").lowercase()
        }

        /**
         * 判断是否是文档、图片 和视屏
         */
        private fun isOfficeOrMediaFile(url: String): Boolean {
            // The set is rebuilt on each call. An empty extension is never in it, so links without
            // an extension fall through to the web view.
            return setOf(
                "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt",
                "png", "jpg", "jpeg", "webp", "gif", "bmp",
                "mp4", "mov", "m4v", "avi", "mkv", "flv", "wmv", "3gp",
                "mp3", "m4a", "aac", "wav", "flac", "ogg", "wma",
                "zip", "rar", "7z"
            ).contains(getFileExtension(url))
        }

        /**
         * 判断是否是pdf
         */
        private fun isPdf(url: String): Boolean {
            return getFileExtension(url).equals("pdf", true)
        }

        fun openUrl(context: Context, title: String?, targetUrl: String) {
            // A blank target does nothing at all, so no viewer, browser or web page is opened.
            if (targetUrl.isBlank()) return
            when {
                isPdf(targetUrl) -> {
                    // A null title becomes "" here and in the web view branch.
                    MyUtils.openPdf(context, title ?: "", targetUrl, "pdf")
                }
                isOfficeOrMediaFile(targetUrl) -> {
                    BrowserUtils.openUrl(context, targetUrl)
                }
                else -> {
                    // The trailing true is passed only on this path; openWebPage calls start
                    // without it.
                    WebViewActivity.start(context, targetUrl, title ?: "", true)
                }
            }
        }

        /**
         * 打开自定义webview
         * @param title
         * @param targetUrl
         */
        fun openWebPage(context: Context, title: String?, targetUrl: String) {
            // This skips the blank check and the extension routing, so even a PDF link opens in
            // the web view.
            WebViewActivity.start(context, targetUrl, title ?: "")
        }
    }
}
