/*
 * Declares the operations a camera mode offers its caller: opening and closing the camera,
 * configuring capture and the preview surface, starting preview, and controlling focus, exposure,
 * flash, zoom, frame rate, stabilization and still, snapshot or burst capture. It holds no state
 * and no code, so the order of calls and the behaviour of each are left to implementations. Some
 * queries declare CameraAccessException from the camera2 API, so anyone calling them must handle
 * it.
 */
package com.ss.android.ttvecamera.framework;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.os.Bundle;

import com.ss.android.ttvecamera.TECameraBase;
import com.ss.android.ttvecamera.TECameraSettings;
import com.ss.android.ttvecamera.TEFocusSettings;
import com.ss.android.ttvecamera.model.BurstRequest;

public interface ITECameraMode {
    /**
     * Two integer mode values; methods such as configureCapture take a plain int mode, so nothing
     * in the interface itself limits a mode argument to these.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;

    int getFocusMode();

    int getFlashMode();

    void setPreviewSizeCallback(TECameraBase.PreviewSizeCallBack previewSizeCallback);

    void setExposureMode(int exposureMode);

    int[] getFpsRanges();

    void setExposureTime(long timeInMs);

    void setFpsConfigCallback(TECameraBase.CameraFpsConfigCallback cb);

    int selectFpsRange(int minFps, int maxFps);

    void setVideoStabilization(boolean on);

    void openCamera();

    int[] getPreviewSizes();

    void setAutoFocusEnabled(boolean enable);

    int[] getPictureSizes();

    void setExposureCompensation(float value);

    /**
     * The surface is passed untyped, and the declared ClassCastException lets an implementation
     * reject an object of the wrong type.
     */
    void setPreviewSurface(Object obj) throws ClassCastException;

    int getSensorOrientation() throws CameraAccessException;

    String getCameraIdByFacing(@TECameraSettings.CameraFacing int facing) throws CameraAccessException;

    float[] getApertures();

    Rect getFocusRect(float zoomRatio);

    void applyExtraParams(Bundle extraParam);

    void prepareCapture();

    int configureCapture(int width, int height, float fps, int previewFormat, int mode);

    void setFocusDistance(float distance);

    int setFlashEnabled(boolean enable);

    float getZoomRatio();

    int getCameraIndex();

    int[] getVideoSizes();

    int getOrientation();

    void close();

    int getDisplayOrientation();

    void takePicture(int width, int height, TECameraSettings.PictureCallback callback);

    void lockExposure();

    int startZoom(float level, TECameraSettings.ZoomCallback callback);

    boolean isFeatureSupported(int feat);

    void executeOperation(TECameraSettings.Operation op);

    void setFeature(boolean enable, String feature);

    int setFocusArea(TEFocusSettings settings);

    int getParameterInt(String paramName, int defaultVal) throws CameraAccessException;

    void takeSnapshot(TECameraSettings.PictureCallback callback, int shot_cnt);

    int getBufferCount();

    /**
     * Start burst capture.
     * @param request  The request of burst capture.
     * @param index  The index to use.
     * @param callback  The callback to hold bufferframe
     */
    void startBurstCapture(BurstRequest request, int index, TECameraSettings.CaptureBufferFrameCallback callback);

    Rect getZoomCropRegion(float zoomRatio);

    void stopRecording();

    int getFocusState();

    void reset();

    void disableFlash();

    /**
     * Declares a broad Exception, so callers must catch or rethrow any checked exception an
     * implementation throws here.
     */
    int startPreview() throws Exception;

    long[] getFrameDuration();

    float[] getFocalLengths();

    void setDisplayRotation(int rotation);

    void setPictureSizeCallback(TECameraBase.PictureSizeCallBack pictureSizeCallback);

    void setIsoSensitivity(int iso);

    void setZoom(float level, TECameraSettings.ZoomCallback callback);
}
