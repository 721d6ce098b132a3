/*
 * Sealed share payload that is either a file path string or an in-memory bitmap.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap

internal sealed interface BadgeThirdPartySharePayload {
    data class ImagePath(val value: String) : BadgeThirdPartySharePayload
    data class ImageData(val value: Bitmap) : BadgeThirdPartySharePayload
}
