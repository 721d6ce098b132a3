// Stand-in for the video SDK's DNS util: whether the client's HTTP DNS switch is on.
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvSDKClient;

public class TorlevoDnsUtil {
    private TorlevoDnsUtil() {
    }

    public static boolean checkEnableHttpDns() {
        return PolyvSDKClient.getInstance().getHttpDnsService().isDnsOptimizeEnabled();
    }
}
