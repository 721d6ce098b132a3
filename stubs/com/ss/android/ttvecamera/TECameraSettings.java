// Stand-in for the camera SDK's camera settings: the facing annotation and the callback and
// operation types its camera modes take.
package com.ss.android.ttvecamera;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TECameraSettings {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    @IntDef({CAMERA_FACING_BACK, CAMERA_FACING_FRONT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraFacing {
    }

    public interface PictureCallback {
        void onPictureTaken(Object frame);

        void onTakenFail(Exception e);
    }

    public interface ZoomCallback {
        void onZoomSupport(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom);
    }

    public interface CaptureBufferFrameCallback {
        void onCaptureBufferFrame(Object frame, int index);
    }

    public interface Operation {
        int getType();
    }
}
