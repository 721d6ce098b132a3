// Stand-in for the camera SDK's camera base: the callback types its camera modes take. No camera
// device is driven here.
package com.ss.android.ttvecamera;

public abstract class TECameraBase {
    public interface PreviewSizeCallBack {
        void onPreviewSize(int width, int height);
    }

    public interface PictureSizeCallBack {
        void onPictureSize(int width, int height);
    }

    public interface CameraFpsConfigCallback {
        void onFpsConfig(int minFps, int maxFps);
    }
}
