/*
 * Picks the supported camera size closest to a requested one. It first looks only at sizes whose
 * width/height ratio is within 0.01 of the request and takes the nearest height. If none qualify,
 * it takes the nearest height whatever the ratio. The two extension functions convert the platform
 * size types to the local Size, run this selection, and map the result back by index.
 */
package net.torlevo.media.source.video.camera.impl.helper

import android.hardware.Camera
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.math.abs

object PLVCameraHelper {
    
    fun selectBestSize(preferSize: Size, supportSizes: List<Size>): Size {
        var bestSize: Size? = null
        val preferRatio: Float = preferSize.width.toFloat() / preferSize.height
        var curRatio: Float
        var deltaRatio: Float
        var deltaHeightMin = Float.MAX_VALUE
        for (supportSize: Size in supportSizes) {
            curRatio = (supportSize.width.toFloat()) / supportSize.height
            deltaRatio = abs(curRatio - preferRatio)
            // Example: preferring 1280x720 (ratio 1.778) keeps 1920x1080 (1.778) but skips 640x480
            // (1.333).
            if (deltaRatio > 0.01) continue
            // The strict less-than keeps the earliest entry when two heights are equally close.
            if (abs(supportSize.height - preferSize.height) < deltaHeightMin) {
                bestSize = supportSize
                deltaHeightMin = abs(supportSize.height - preferSize.height).toFloat()
            }
        }
        if (bestSize == null) {
            deltaHeightMin = Float.MAX_VALUE
            for (supportSize: Size in supportSizes) {
                if (abs(supportSize.height - preferSize.height) < deltaHeightMin) {
                    bestSize = supportSize
                    deltaHeightMin = abs(supportSize.height - preferSize.height).toFloat()
                }
            }
        }
        // An empty supportSizes leaves bestSize null, so this throws NullPointerException.
        return bestSize!!
    }
    
    fun List<Camera.Size>.findBestCameraSize(width: Int, height: Int): Camera.Size {
        // indexOf uses data-class equality, so duplicate sizes resolve to the first matching
        // index.
        return map { camSize: Camera.Size -> Size(camSize.width, camSize.height) }
            .run { indexOf(selectBestSize(Size(width, height), this)) }
            .run { get(this) }
    }
    
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun Array<android.util.Size>.findBestAndroidSize(width: Int, height: Int): android.util.Size {
        return map { camSize: android.util.Size -> Size(camSize.width, camSize.height) }
            .run { indexOf(selectBestSize(Size(width, height), this)) }
            .run { get(this) }
    }
    
    data class Size(val width: Int, val height: Int)
    
}
