/*
 * Snapshot of the config, chosen camera id, index and size, plus the opening and update flags.
 */
package net.torlevo.media.source.video.camera.vo

internal data class CameraState(
    val cameraConfig: CameraConfig,
    val cameraId: String,
    val cameraIndex: Int,
    val cameraWidth: Int,
    val cameraHeight: Int,
    val cameraOpening: Boolean,
    /* 是否需要更新摄像头 */
    val needUpdateCamera: Boolean = false,
)
