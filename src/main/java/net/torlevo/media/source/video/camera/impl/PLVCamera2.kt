/*
 * Runs a Camera2 preview into a SurfaceView or TextureView, driven by CameraConfig values passed
 * to applyConfig. Each applyConfig call compares the new config with the one stored in an
 * immutable CameraState, replaced by copy, and sets its dirty flag when the camera id, preview
 * size or render view changes. The dirty flag makes the camera close and reopen. Opening is
 * asynchronous: openCamera reports to this class's own state callbacks on a background
 * HandlerThread, and onOpened builds the capture session once the view's surface exists. destroy
 * closes the device and stops the thread.
 */
package net.torlevo.media.source.video.camera.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import kotlin.math.max

import net.torlevo.media.source.video.camera.impl.helper.PLVCameraHelper
import net.torlevo.media.source.video.camera.vo.CameraConfig
import net.torlevo.media.source.video.camera.vo.CameraState

/**
 * camera2 实现
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class PLVCamera2 : CameraDevice.StateCallback(), IPLVCamera {


    // 后台线程，用于主线程之外，操作相机
    private var cameraThread: HandlerThread? = null
    /**
     * Looper handler of cameraThread; openCamera, the capture session callbacks and the repeating
     * request all report on it.
     */
    private var cameraHandler: Handler? = null

    private var cameraManager: CameraManager? = null
    /**
     * Null until the first applyConfig and again after destroy; each update replaces it with a
     * copy rather than mutating it.
     */
    private var cameraState: CameraState? = null
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * The SurfaceHolder callback added by the last deferred onOpened, kept so the next deferred
     * open can remove it first.
     */
    private var surfaceCallback: SurfaceHolder.Callback? = null

    /**
     * Resolves the camera for the requested lens facing by scanning cameraIdList. It skips the
     * scan while a camera is known and the facing is unchanged. When no camera matches,
     * indexOfFirst gives -1, getOrNull(-1) gives null and the id becomes the empty string, so
     * later steps treat the camera as absent. Dirty is set only when the id actually changes.
     */
    private fun updateCameraId(config: CameraConfig) {
        val current = cameraState!!
        if (current.cameraIndex >= 0 && current.config.lensFacing == config.lensFacing) {
            return
        }

        val cameraIds = cameraManager!!.cameraIdList
        val cameraIndex = cameraIds.indexOfFirst {
            val characteristics = cameraManager!!.getCameraCharacteristics(it)
            characteristics.get(CameraCharacteristics.LENS_FACING) == config.lensFacing.value
        }
        val cameraId = cameraManager!!.cameraIdList.getOrNull(cameraIndex) ?: ""

        val next = current.copy(
            cameraIndex = cameraIndex,
            cameraId = cameraId,
            dirty = current.dirty || current.cameraId != cameraId
        )
        cameraState = next
    }

    /**
     * Closes and, when enabled and a camera was found, reopens the device. Returns early when
     * nothing is dirty and the open state already matches config.enabled. opened becomes true as
     * soon as openCamera is requested, before onOpened fires. A missing permission throws
     * SecurityException before dirty is cleared. Otherwise dirty is always cleared at the end,
     * even if nothing could be opened.
     */
    private fun updateCameraOpenState(config: CameraConfig) {
        val current = cameraState!!
        if (!current.dirty && current.opened == config.enabled) {
            return
        }

        if (cameraState!!.opened) {
            closeCamera()
        }

        if (config.enabled && cameraState!!.cameraIndex >= 0) {
            val context = config.context
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                runCatching {
                    cameraManager!!.openCamera(cameraState!!.cameraId, this, cameraHandler)
                }.onSuccess { cameraState = cameraState?.copy(opened = true) }
                    .onFailure { closeCamera() }
            } else {
                throw SecurityException("Camera permission is not granted")
            }
        }
        cameraState = cameraState?.copy(dirty = false)
    }

    /**
     * Marks the state dirty when the render view object differs by reference equality, so
     * updateCameraOpenState reopens the camera onto the new view.
     */
    private fun updateRenderView(config: CameraConfig) {
        val current = cameraState!!
        if (current.config.renderView == config.renderView) {
            return
        }

        val next = current.copy(
            dirty = current.dirty || current.config.renderView != config.renderView
        )
        cameraState = next
    }

    /**
     * Picks a supported SurfaceTexture output size close to the requested width and height and
     * applies it to the view's buffer. It compares the stored chosen size with the requested size,
     * so a chosen size that differs from the request is recomputed on every call. Dirty is set
     * only when the chosen size changes. Any view type other than SurfaceView or TextureView,
     * including no view, throws.
     */
    private fun updatePreviewSize(config: CameraConfig) {
        val current = cameraState!!
        if (current.cameraIndex < 0 || (current.width == config.width && current.height == config.height)) {
            return
        }

        val helper = PLVCameraHelper
        val characteristics = cameraManager!!.getCameraCharacteristics(cameraState!!.cameraId)
        val streamConfigMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
        val sizes = streamConfigMap.getOutputSizes(SurfaceTexture::class.java)
        val previewSize = helper.findBestPreviewSize(sizes, config.width, config.height)
        val renderView = config.renderView
        when (renderView) {
            is SurfaceView -> {
                renderView.holder.setFixedSize(previewSize.width, previewSize.height)
            }
            is TextureView -> {
                val surfaceTexture = renderView.surfaceTexture
                surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            }
            else -> {
                throw IllegalArgumentException("Unsupported render view type")
            }
        }

        val next = current.copy(
            width = previewSize.width,
            height = previewSize.height,
            dirty = current.dirty || current.width != previewSize.width || current.height != previewSize.height
        )
        cameraState = next
    }

    /**
     * Returns in degrees how far the captured image is rotated from the display. rotation is in
     * degrees and is added for back lenses and subtracted for front ones. Example: back lens,
     * sensor 90, display 90 gives (90 + 90 + 360) % 360 = 180. Front lens, sensor 270, display 90
     * gives (270 - 90 + 360) % 360 = 180.
     */
    private fun computeImageOrientation(
        characteristics: CameraCharacteristics, rotation: Int
    ): Int {
        val sensorDegrees = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val sensorPosition = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
            /** The camera device faces the same direction as the device's screen. */
            // 前置
            CameraMetadata.LENS_FACING_FRONT -> 1
            // 后置
            else -> -1
        }
        return (sensorDegrees - (rotation * sensorPosition) + 360) % 360
    }

    /**
     * Uses the first AE target FPS range in the order the device lists them. It falls back to a
     * fixed 30..30 when the manager, the characteristic or any range is missing.
     */
    private fun getFpsRange(device: CameraDevice): Range<Int> {
        val fallback = Range(30, 30)
        val characteristic = cameraManager?.getCameraCharacteristics(device.id) ?: return fallback
        val fpsRanges: Array<Range<Int>> = characteristic.get(
            CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES
        ) ?: return fallback
        val fpsRange = fpsRanges.firstOrNull() ?: return fallback
        return fpsRange
    }

    /**
     * Sets a TextureView matrix that fills the view without distortion, then sizes the texture
     * buffer to the preview size. The buffer is cropped on at most one axis because the larger of
     * the two scale factors is used. Example: view 1080x1920, preview 1920x1080, back sensor 90,
     * display 0. The orientation is 90, so orientationSwapped is true. swapRequired is also true,
     * so the buffer becomes 1080x1920. Both scales are 1 and the matrix stays identity.
     */
    private fun configureTextureTransform(view: TextureView, device: CameraDevice): SurfaceTexture? {
        val context = cameraState!!.config.context
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        @Suppress("DEPRECATION")
        val rawRotation = defaultDisplay.rotation
        val displayRotation = when (rawRotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val viewSize = Size(view.width, view.height)
        val previewSize = Size(cameraState!!.width, cameraState!!.height)
        val characteristics = cameraManager!!.getCameraCharacteristics(device.id)
        val sensorDegrees = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        // 采集图像方向与显示方向是否相差 90°
        val orientationSwapped = computeImageOrientation(
            characteristics, displayRotation
        ) % 180 != 0
        // 是否需要继续交换横竖屏
        val swapRequired = orientationSwapped != (sensorDegrees == 0)
        // 真正参与缩放计算的宽、高
        val bufferHeight: Int
        val bufferWidth: Int
        if (swapRequired) {
            bufferHeight = previewSize.width
            bufferWidth = previewSize.height
        } else {
            bufferHeight = previewSize.height
            bufferWidth = previewSize.width
        }

        val scaleX: Float = viewSize.width.toFloat() / bufferWidth
        val scaleY: Float = viewSize.height.toFloat() / bufferHeight
        // 取较大的缩放比例，一定会完全填充，不会拉伸
        val scale: Float = max(scaleX, scaleY)
        // 中心点
        val cx: Float = viewSize.width / 2.toFloat()
        val cy: Float = viewSize.height / 2.toFloat()

        val matrix = Matrix()
        if (orientationSwapped) {
            // 交换宽高后，源（x，y）已经翻了个，但源的（左上角）起点，终点，依然不变
            // 拉伸到本体宽度，再按较大的比例缩放（最多留白2边，不会拉伸）
            matrix.setScale(1 / scaleX * scale, 1 / scaleY * scale, cx, cy)
        } else {
            // 如果显示方向与采集图像方向一致，则直接按对应的边长比例缩放
            // 反向是因为，使用 postRotate 反向旋转了
            matrix.setScale(
                viewSize.height / viewSize.width.toFloat() / scaleY * scale,
                viewSize.width / viewSize.height.toFloat() / scaleX * scale,
                cx, cy
            )
        }
        // 由于显示与采集可能不一致，因此需要使用屏幕显示的角度，作为旋转角度
        matrix.postRotate(-displayRotation.toFloat(), cx, cy)
        view.setTransform(matrix)

        // May be null if the view has no texture yet; setDefaultBufferSize is then skipped.
        val surfaceTexture: SurfaceTexture? = view.surfaceTexture
        surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
        return surfaceTexture
    }

    /**
     * Opens a single-surface preview session on the view's surface. The request uses auto control
     * mode, continuous-video autofocus and the range from getFpsRange. The session is stored only
     * in onConfigured, where the repeating request starts. Failure to build the request, create
     * the session or start repeating prints the error and closes the camera.
     */
    private fun createPreviewSession(device: CameraDevice) {
        val config = cameraState!!.config
        val surface = when (val renderView = config.renderView) {
            is SurfaceView -> {
                renderView.holder.surface
            }
            is TextureView -> {
                val surfaceTexture = configureTextureTransform(renderView, device)
                Surface(surfaceTexture)
            }
            else -> {
                throw IllegalArgumentException("Unsupported render view type")
            }
        }

        runCatching {
            val captureRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureRequestBuilder.addTarget(surface)
            captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            captureRequestBuilder.set(
                CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
            )
            captureRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getFpsRange(device))

            device.createCaptureSession(
                listOf(surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        runCatching {
                            session.stopRepeating()
                        }
                        captureSession = null
                    }

                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        runCatching {
                            session.setRepeatingRequest(
                                captureRequestBuilder.build(), null, cameraHandler
                            )
                        }.onFailure { it.printStackTrace(); closeCamera() }
                    }
                }, cameraHandler
            )

        }.onFailure { it.printStackTrace(); closeCamera() }
    }

    /**
     * Stops the repeating request and closes the device, each inside its own runCatching so a
     * failure in one still lets the other run. It can be called with nothing open, and always
     * leaves opened false.
     */
    private fun closeCamera() {
        runCatching { captureSession?.stopRepeating() }
        captureSession = null
        runCatching { cameraDevice?.close() }
        cameraDevice = null

        cameraState = cameraState?.copy(opened = false)
    }

    /**
     * 更新相机配置
     */
    override fun applyConfig(newCameraConfig: CameraConfig) {
        // The thread and handler are created lazily on the first call and reused afterwards, so
        // openCamera always has a handler.
        if (cameraThread == null) {
            cameraThread = HandlerThread("plv-camera2-source").apply {
                start()
            }
        }

        if (cameraHandler == null) {
            cameraHandler = Handler(cameraThread!!.looper)
        }

        // First call only: fetches the CameraManager and starts from an empty state with
        // cameraIndex -1, which forces updateCameraId to scan.
        if (cameraState == null) {
            cameraManager = newCameraConfig.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cameraState = CameraState(
                config = newCameraConfig,
                cameraId = "",
                cameraIndex = -1,
                width = 0,
                height = 0,
                opened = false,
            )
        }

        // Order matters. updatePreviewSize needs the id chosen by updateCameraId.
        // updateCameraOpenState consumes the dirty flag the earlier steps set. The new config is
        // stored last because every step compares against the previous config still held in
        // cameraState.
        updateCameraId(newCameraConfig)
        updatePreviewSize(newCameraConfig)
        updateRenderView(newCameraConfig)
        updateCameraOpenState(newCameraConfig)
        cameraState = cameraState?.copy(config = newCameraConfig)
    }

    // 释放相机与后台线程
    override fun destroy() {
        // Closes first so stopRepeating and close can still run while the handler thread is alive.
        closeCamera()
        cameraHandler = null
        // quitSafely ends the looper after pending callbacks, then the references are dropped.
        cameraThread?.quitSafely()
        cameraThread = null
        cameraState = null
        cameraManager = null
    }

    override fun onOpened(camera: CameraDevice) {
        // A callback arriving after destroy or a disabling applyConfig closes the device.
        if (cameraState?.opened != true) {
            camera.close()
            return
        }
        // The device is stored before any surface check so deferred listeners can find it through
        // cameraDevice.
        cameraDevice = camera
        val config = cameraState?.config ?: return
        // With no render view the device stays open but no session is created.
        val renderView = config.renderView ?: return
        when (renderView) {
            is TextureView -> {
                // A TextureView whose texture is not ready gets a listener that starts the session
                // once the texture becomes available. The listener's other callbacks do nothing,
                // and returning true lets the view release the texture when it is destroyed.
                if (renderView.surfaceTexture == null) {
                    renderView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                            cameraDevice?.let { createPreviewSession(it) }
                        }

                        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

                        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

                        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                    }
                    return
                }
            }
            is SurfaceView -> {
                val surface = renderView.holder.surface
                // An invalid surface defers session creation to surfaceCreated. Each deferred open
                // replaces the callback added by the previous one.
                if (!surface.isValid) {
                    surfaceCallback?.let { renderView.holder.removeCallback(it) }
                    val callback = object : SurfaceHolder.Callback {
                        override fun surfaceCreated(holder: SurfaceHolder) {
                            cameraDevice?.let { createPreviewSession(it) }
                        }

                        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

                        override fun surfaceDestroyed(holder: SurfaceHolder) {}
                    }
                    surfaceCallback = callback
                    renderView.holder.addCallback(callback)
                    return
                }
            }
        }
        // Reached when the surface is already usable, and also for any other view type, in which
        // case createPreviewSession throws.
        createPreviewSession(camera)
    }

    /**
     * Closes the disconnected device and drops the reference, so closeCamera and the deferred
     * surface callbacks skip it.
     */
    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
        cameraDevice = null
    }

    /**
     * On any device error the device is closed and forgotten in the same way, whatever the error
     * code.
     */
    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        cameraDevice = null
    }
}
