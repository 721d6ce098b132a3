/*
 * Subclasses the push SDK's common service and adds no behavior of its own.
 */
package com.melrevex.fxvip.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
