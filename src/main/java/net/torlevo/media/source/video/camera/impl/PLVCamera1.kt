/*
 * Drives the legacy android.hardware.Camera API from a stream of CameraConfig values, bringing the
 * camera in line with each new config. Each onCameraConfigChanged call runs a fixed pipeline:
 * choose the camera index for the requested facing, then open or release it, set preview size,
 * focus and fps, attach the render view, set display orientation, and finally start the preview.
 * The steps share a CameraState whose previewPending flag carries "preview must restart" from
 * earlier steps to updatePreviewState, which clears it. An orientation listener created with the
 * first config re-applies display orientation when the screen rotation changes, and destroy
 * releases the camera and stops that listener.
 */
package net.torlevo.media.source.video.camera.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.OrientationEventListener
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager
import androidx.core.content.ContextCompat
import net.torlevo.media.source.video.camera.impl.helper.PLVCameraHelper
import net.torlevo.media.source.video.camera.vo.CameraConfig
import net.torlevo.media.source.video.camera.vo.CameraFacing
import net.torlevo.media.source.video.camera.vo.CameraState

/**
 * Camera1 实现
 */
@Suppress("DEPRECATION")
class PLVCamera1 : IPLVCamera {

    /**
     * Null whenever no camera is open; releaseCamera resets it.
     */
    private var camera: Camera? = null

    /**
     * Null until the first config arrives. The private steps dereference it with !!, so they
     * depend on onCameraConfigChanged having created it. Its config field holds the previously
     * applied config, which the steps diff against.
     */
    private var cameraState: CameraState? = null

    /** 方向监听器 */
    private var orientationListener: OrientationEventListener? = null

    override fun onCameraConfigChanged(newCameraConfig: CameraConfig) {
        // The first call seeds cameraId -1 so that updateCameraId always searches, and starts the
        // orientation listener exactly once.
        if (cameraState == null) {
            cameraState = CameraState(
                config = newCameraConfig,
                cameraIdText = "",
                cameraId = -1,
                previewWidth = 0,
                previewHeight = 0,
                cameraOpened = false
            )
            // The callback reads cameraState when the event fires, so it uses the latest stored
            // config rather than this first one.
            observeOrientationChanged(newCameraConfig.context) { cameraState?.let { updateDisplayOrientation(it.config) } }
        }

        updateCameraId(newCameraConfig)
        updateCameraOpenState(newCameraConfig)
        configurePreviewSize(newCameraConfig)
        bindRenderView(newCameraConfig)
        updateDisplayOrientation(newCameraConfig)
        updatePreviewState(newCameraConfig)
        // The config is stored only after every step, so each step compares against the previous
        // config. If a step throws, the old config stays.
        cameraState = cameraState?.copy(config = newCameraConfig)
    }

    override fun destroy() {
        releaseCamera()
        disableOrientationListener()
    }

    private fun updateCameraId(config: CameraConfig) {
        // The scan is skipped when an index is already chosen and the facing is unchanged.
        if (cameraState!!.cameraId >= 0 && cameraState!!.config.facing == config.facing) {
            return
        }

        // The first index whose facing matches wins. If none matches, cameraId keeps its old
        // value, for example -1, and opening is skipped.
        val count = Camera.getNumberOfCameras()
        for (index in 0 until count) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(index, info)
            if (info.facing == config.facing.facingValue()) {
                // previewPending turns true only when the index changes, for example when
                // switching from back camera 0 to front camera 1.
                cameraState = cameraState?.copy(
                    cameraIdText = index.toString(),
                    cameraId = index,
                    previewPending = cameraState!!.cameraId != index
                )
                return
            }
        }
    }

    private fun updateCameraOpenState(config: CameraConfig) {
        // Nothing to do when no change is pending and the open flag already matches
        // config.cameraOpen.
        if (!cameraState!!.previewPending && cameraState!!.cameraOpened == config.cameraOpen) {
            return
        }

        // An open camera is released first, so a facing switch closes the old index before opening
        // the new one.
        if (cameraState!!.cameraOpened) {
            releaseCamera()
        }

        if (config.cameraOpen && cameraState!!.cameraId >= 0) {
            // The SecurityException propagates out of onCameraConfigChanged.
            if (ContextCompat.checkSelfPermission(config.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                throw SecurityException("Camera permission is not granted")
            }
            camera = Camera.open(cameraState!!.cameraId)
            cameraState = cameraState?.copy(
                cameraOpened = true
            )
        }

        // Set even when the camera stays closed, so the later steps re-run.
        cameraState = cameraState?.copy(
            previewPending = true
        )
    }

    private fun configurePreviewSize(config: CameraConfig) {
        if (!cameraState!!.previewPending &&
            cameraState!!.previewWidth == config.width &&
            cameraState!!.previewHeight == config.height
        ) {
            return
        }

        val cameraValue = camera ?: return
        // While nothing is pending the preview is running, so it is stopped before its parameters
        // change; updatePreviewState restarts it.
        if (!cameraState!!.previewPending) {
            cameraValue.stopPreview()
        }
        val source = cameraValue.parameters
        val size = PLVCameraHelper.findBestPreviewSize(source.supportedPreviewSizes, config.width, config.height)
        val parameters = cameraValue.parameters
        parameters.setPreviewSize(size.width, size.height)

        val supportedFocusModes = parameters.supportedFocusModes
        val focusModePriority = listOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_AUTO
        )
        // Picks the supported mode that ranks earliest in the priority list. Unranked modes score
        // Int.MAX_VALUE. For example, supported [auto, continuous-picture] gives
        // continuous-picture, with index 1 beating 2. If no mode is ranked, they all tie and the
        // first supported mode is taken.
        parameters.focusMode = supportedFocusModes.minByOrNull { focusModePriority.indexOf(it).takeIf { index -> index >= 0 } ?: Int.MAX_VALUE }
            ?: parameters.supportedFocusModes[0]
        // Uses the minimum and maximum of the first fps range the device reports.
        parameters.setPreviewFpsRange(
            parameters.supportedPreviewFpsRange.first()[0],
            parameters.supportedPreviewFpsRange.first()[1]
        )

        cameraValue.parameters = parameters
        cameraState = cameraState?.copy(
            previewWidth = size.width,
            previewHeight = size.height,
            previewPending = true
        )
    }

    private fun bindRenderView(config: CameraConfig) {
        // Rebinds only when a change is pending or the render view differs by equals.
        if (!cameraState!!.previewPending && cameraState!!.config.renderView == config.renderView) {
            return
        }
        if (camera == null) {
            return
        }

        // A SurfaceView binds through its holder and a TextureView through its SurfaceTexture. Any
        // other view type throws.
        when (val view = config.renderView) {
            is SurfaceView -> camera!!.setPreviewDisplay(view.holder)
            is TextureView -> camera!!.setPreviewTexture(view.surfaceTexture)
            else -> throw IllegalArgumentException("Unsupported render view type")
        }
        cameraState = cameraState?.copy(
            previewPending = cameraState!!.previewPending
        )
    }

    private fun updateDisplayOrientation(config: CameraConfig) {
        if (camera == null) return

        val wm = config.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation = wm.defaultDisplay.rotation
        val degrees = when (rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraState!!.cameraId, info)

        val result = when (config.facing) {
            // Mirrored front camera: with sensor 270 and display 0, (270+0)%360=270, then
            // 360-270=90.
            CameraFacing.FRONT -> (360 - (info.orientation + degrees) % 360) % 360
            // Back camera: with sensor 90 and display 90, (90-90+360)%360=0.
            CameraFacing.BACK -> (info.orientation - degrees + 360) % 360
        }

        camera!!.setDisplayOrientation(result)
    }

    private fun updatePreviewState(config: CameraConfig) {
        // The preview is only (re)started after an earlier step flagged a change.
        if (!cameraState!!.previewPending) {
            return
        }

        if (camera == null) {
            cameraState = cameraState?.copy(
                previewPending = false
            )
            return
        }

        // The pending flag is cleared either way; the preview starts only when the config asks for
        // an open camera.
        if (config.cameraOpen) {
            camera!!.startPreview()
        }

        cameraState = cameraState?.copy(
            previewPending = false
        )
    }

    /**
     * 监听设备屏幕方向变化。
     * @param context Context
     * @param onChanged 旋转角度变化回调
     */
    @Suppress("SameParameterValue")
    private fun observeOrientationChanged(context: Context, onChanged: () -> Unit) {
        disableOrientationListener()
        orientationListener = object : OrientationEventListener(context) {
            // Null until the first event, so the first sensor event always triggers onChanged.
            var lastRotation: Int? = null
            val windowManager: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // Sensor events arrive often, but onChanged runs only when the display rotation value
            // differs from the last one seen.
            override fun onOrientationChanged(orientation: Int) {
                // 屏幕旋转0、90、180、270
                val rotation = windowManager.defaultDisplay.rotation
                if (lastRotation == null || lastRotation != rotation) {
                    onChanged()
                    lastRotation = rotation
                }
            }
        }.apply { enable() }
    }

    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.release()
        camera = null
        // Clearing cameraOpened lets updateCameraOpenState see the camera as closed.
        cameraState = cameraState?.copy(cameraOpened = false)
    }

    private fun disableOrientationListener() {
        orientationListener?.disable()
        orientationListener = null
    }
}
