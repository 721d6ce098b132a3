// Stand-in for the camera SDK's Camera2 hardware proxy base: it keeps the context its vendor
// proxies are made with. No camera device is driven here.
package com.ss.android.ttvecamera.hardware;

import android.content.Context;

public class TECameraHardware2Proxy {
    protected final Context mContext;

    public TECameraHardware2Proxy(Context context) {
        mContext = context;
    }
}
