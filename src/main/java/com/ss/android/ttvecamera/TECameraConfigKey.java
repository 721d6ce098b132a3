/*
 * Defines the string keys for camera configuration settings, covering capture, focus, face
 * detection, device caching, zoom bounds and gyroscope monitoring, each prefixed with "ve_".
 */
package com.ss.android.ttvecamera;

/**
 * Holds only public static final constants, so callers refer to the keys by field name without
 * creating an instance.
 */
public class TECameraConfigKey {
    /**
     * The string value, not the field name, is the actual key text, so spelling in the literal
     * must be kept as is.
     */
    public static final String enableCollectCameraCapabilities = "ve_enable_collect_camera_capbilities";
    public static final String enableCameraDevicesCache = "ve_enable_camera_devices_cache";
    public static final String enableFaceDetection = "ve_enable_face_detection";
    public static final String enableCameraCaptureStream = "ve_enable_camera_capture_stream";
    public static final String enableRefactorCameraFocus = "ve_enable_refactor_camera_focus";
    public static final String enableCamera2ZslCapture = "ve_enable_camera2_zsl_capture";
    public static final String enableYuvBufferCapture = "ve_enable_yuv_buffer_capture";

    public static final String supportCameraMulticamZoom = "ve_support_camera_multicam_zoom";

    public static final String enableCamera2DeferredSurface = "ve_enable_camera2_deferred_surface";
    public static final String enableCameraApi2Detect = "ve_enable_camera_api2_detect";

    public static final String cameraZoomRatioMin = "ve_camera_zoom_ratio_min"; // 缩放倍数下限
    public static final String cameraZoomRatioMax = "ve_camera_zoom_ratio_max"; // 缩放倍数上限

    public static final String enableCamera2MonitorGyroscope = "ve_enable_camera2_monitor_gyroscope";
}
