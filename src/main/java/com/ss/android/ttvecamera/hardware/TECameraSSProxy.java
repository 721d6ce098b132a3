/*
 * Picks, among front-facing cameras, the one with the tallest physical sensor.
 * findCameraWithLargestSensor reads each camera's characteristics, stores the sensor height of
 * each matching camera in the shared sensorHeights map, and only when this call stored at least
 * two asks findLargestSensorId for the id with the greatest height. Nothing here clears the map,
 * so heights stored by earlier calls stay and take part in later selections.
 */
package com.ss.android.ttvecamera.hardware;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.SizeF;

import com.ss.android.ttvecamera.TECameraSettings;

import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TECameraSSProxy extends TECameraHardware2Proxy {
    public Map<String, Float> sensorHeights = new HashMap<>();

    public TECameraSSProxy(Context context) {
        super(context);
    }

    public void recordSensorHeight(CameraCharacteristics characteristics, String cameraId) {
        final SizeF size = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        // SENSOR_INFO_PHYSICAL_SIZE is the sensor's physical size in millimetres; only its height
        // is compared.
        float height = size.getHeight();
        sensorHeights.put(cameraId, height);
    }

    public String findLargestSensorId() {
        if (sensorHeights == null) { return null; }
        float largestHeight = 0;
        String largestId = "";
        for (String sensorId : sensorHeights.keySet()) {
            // The comparison is strict, so on equal heights the id met first in HashMap iteration
            // order is kept, and that order is unspecified. If the map is empty or every height is
            // 0, the result is the empty string.
            float height = sensorHeights.get(sensorId);
            if (largestHeight < height) {
                largestId = sensorId;
                largestHeight = height;
            }
        }
        return largestId;
    }

    public String findCameraWithLargestSensor(CameraManager manager, int requestedFacing, String[] cameraIds) throws CameraAccessException {
        int sensorNum = 0;
        int facing;

        for (String id : cameraIds) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            int lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // Any facing other than back, external cameras included, is treated as front.
            facing = lensFacing == CameraCharacteristics.LENS_FACING_BACK ? TECameraSettings.CAMERA_FACING_BACK : TECameraSettings.CAMERA_FACING_FRONT;
            // Only non-back cameras are recorded. With requestedFacing CAMERA_FACING_BACK nothing
            // matches and the result is null.
            if (facing == requestedFacing && facing == TECameraSettings.CAMERA_FACING_FRONT) {
                recordSensorHeight(characteristics, id);
                sensorNum++;
            }
        }
        String selectedSensorId = null;
        // Example: front cameras "1" at 3.6 mm and "2" at 4.2 mm give sensorNum 2 and return "2";
        // a single front camera gives sensorNum 1 and returns null.
        if (sensorNum >= 2) {
            selectedSensorId = findLargestSensorId();
        }
        return selectedSensorId;
    }
}
