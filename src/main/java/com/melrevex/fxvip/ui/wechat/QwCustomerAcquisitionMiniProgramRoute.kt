/*
 * Builds a mini-program page path whose query string carries a required QR image URL and at least
 * one background image URL, each percent-encoded. A fixed page path is used when no path is given.
 */
package com.melrevex.fxvip.ui.wechat

import java.net.URLEncoder

object QwCustomerAcquisitionMiniProgramRoute {
    private const val defaultPath = "/pages/qrcode/index"

    fun buildQrCodeUrl(
        rawPath: String?,
        qrImageUrl: String?,
        backgroundImageUrls: List<String>?,
    ): String? {
        val basePath = rawPath?.trim()?.takeIf { it.isNotEmpty() } ?: defaultPath
        // Missing or blank QR image makes the whole route null.
        val qrCode = qrImageUrl?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val bgs = (backgroundImageUrls ?: emptyList())
            .mapNotNull { url -> url.trim().takeIf { it.isNotEmpty() } }
        if (bgs.isEmpty()) return null

        val queryPairs = buildList {
            add("qr" to qrCode)
            // Backgrounds are numbered from one, so two URLs give qr=…&bg1=…&bg2=….
            bgs.forEachIndexed { index, bgUrl ->
                add("bg${index + 1}" to bgUrl)
            }
        }.joinToString("&") { (key, value) ->
            "$key=${encodeQueryComponent(value)}"
        }

        // Appends to any existing query, and adds nothing when the path already ends in ? or &.
        val separator = when {
            !basePath.contains('?') -> "?"
            basePath.endsWith('?') || basePath.endsWith('&') -> ""
            else -> "&"
        }
        return "$basePath$separator$queryPairs"
    }

    private fun encodeQueryComponent(value: String): String {
        // Form encoding writes spaces as +, so they become %20, * becomes %2A and ~ stays literal.
        return URLEncoder.encode(value, Charsets.UTF_8.name())
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")
    }
}
