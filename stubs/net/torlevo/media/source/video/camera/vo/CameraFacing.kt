// Stand-in for the media SDK's camera facing: front or back, with the id each camera API gives it.
package net.torlevo.media.source.video.camera.vo

import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics

@Suppress("DEPRECATION")
enum class CameraFacing(val facingValue: Int, val lensFacing: Int) {
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT, CameraCharacteristics.LENS_FACING_FRONT),
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK, CameraCharacteristics.LENS_FACING_BACK)
}
