/*
 * Groups a prepared badge bitmap with the candidate key and fingerprint it belongs to.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap

data class BadgeAchievementPreparedResources(
    val candidateKey: String,
    val fingerprint: String,
    val badgeBitmap: Bitmap
)
