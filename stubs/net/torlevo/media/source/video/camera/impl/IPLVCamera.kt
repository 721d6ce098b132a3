// Stand-in for the media SDK's camera interface, as its camera implementations implement it.
package net.torlevo.media.source.video.camera.impl

import net.torlevo.media.source.video.camera.vo.CameraConfig

interface IPLVCamera {
    fun onCameraConfigChanged(newCameraConfig: CameraConfig)

    fun destroy()
}
