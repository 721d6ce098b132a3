// Plain stand-in for MobSDK's MobCustomController (com.mob): what the app lets the SDK collect;
// the stand-in collects nothing, so nothing reads it.
package com.mob;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

public abstract class MobCustomController {
    public boolean isLocationDataEnable() {
        return false;
    }

    public boolean isAppListDataEnable() {
        return false;
    }

    public Location getLocation() {
        return null;
    }

    public List<PackageInfo> getPackageInfos() {
        return null;
    }
}
