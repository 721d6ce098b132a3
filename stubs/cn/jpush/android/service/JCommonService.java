// Plain stand-in for JPush's JCommonService (cn.jpush.android.service): the service the SDK keeps
// its connection in; the stand-in connects to nothing, so it serves no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
