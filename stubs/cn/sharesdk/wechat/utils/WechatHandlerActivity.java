// Plain stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils): the activity that
// WeChat answers; the share stand-in sends nothing to WeChat, so it adds nothing to Activity.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
