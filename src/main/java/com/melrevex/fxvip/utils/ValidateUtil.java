/*
 * Static helpers for validating input (phone number, ID number, Chinese name, emoji), making an
 * MD5 hex digest, throttling clicks and querying installed apps, running tasks, services and the
 * SIM state through platform managers. The throttling methods keep timestamps in static fields:
 * isDoubleClick and isRapidClick share lastClickTime, while isWithinInterval uses its own
 * lastCheckTime. Each named app check goes through isAppInstalled.
 */
package com.melrevex.fxvip.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.fxvip.utils.extensions.AndroidSDKExtKt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtil {

    /**
     * An immutable list of package names that isQqInstalled probes in order, stopping at the first
     * one installed.
     */
    public static final List<String> QQ_PACKAGES = Collections.unmodifiableList(Arrays.asList("com.tencent.mobileqq",
            "com.tencent.tim", "com.tencent.minihd.qq", "com.tencent.mobileqqi", "com.tencent.qqlite"));
    private static long lastCheckTime;
    private static long lastClickTime;
    /**
     * Matches an 11-character string that starts with 1 and continues with ten characters from the
     * classes that follow.
     */
    private static Pattern PHONE_PATTERN = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]{9}$");
    private static Pattern EMOJI_PATTERN = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Returns 32 lowercase hex characters; if MD5 is unavailable, it returns the decimal hashCode
     * of the input instead, which has a different format.
     */
    public static String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            return toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(input.hashCode());
        }
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255: -1 becomes "ff", and 0x0a
            // becomes "a", which is padded to "0a".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Returns -1 when the package is not found or any exception occurs.
     */
    public static int getAppUid(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName, 0);
            if (info != null) {
                return info.uid;
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only absent and unknown count as having no SIM; every other state, including a locked
        // SIM, returns true.
        int result = telephonyManager.getSimState();
        if (result == TelephonyManager.SIM_STATE_ABSENT
                || result == TelephonyManager.SIM_STATE_UNKNOWN) {
            return false;
        }
        return true;
    }

    public static boolean isTaskRunning(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Reads at most 100 tasks; on newer Android versions this call returns only the caller's
        // own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager
                .getRunningTasks(100);

        if (tasks.size() <= 0) {
            return false;
        }
        ListIterator<ActivityManager.RunningTaskInfo> iterator = tasks.listIterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningTaskInfo taskInfo = iterator.next();
            // Compares the package of each task's base activity only.
            if (taskInfo.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否包含表情符
     *
     * @param content
     * @return
     */
    public static boolean containsEmoji(String content) {
        // find() succeeds if any single character in the content falls within the pattern's
        // ranges.
        return EMOJI_PATTERN.matcher(content).find();
    }

    /**
     * 是否是连续点击  1000毫秒 内
     *
     * @return
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // For example, with the last click at 1000000 and now 1000400, timeD is 400, so it returns
        // true and keeps the old timestamp. A zero or negative difference, such as after a clock
        // change, counts as a new click.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 是否是连续点击  3000毫秒 内
     *
     * @return
     */
    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Shares lastClickTime with isDoubleClick, so a click accepted by either method resets
        // both windows.
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 设置时间间隔单位毫秒
     *
     * @return
     */
    public static boolean isWithinInterval(long intervals) {
        long time = System.currentTimeMillis();
        long timeD = time - lastCheckTime;
        // An interval of zero or less never throttles.
        if (0 < timeD && timeD < intervals) {
            return true;
        }
        lastCheckTime = time;
        return false;
    }

    /**
     * 判断身份证
     *
     * @param code
     * @return
     */
    public static boolean isIdCard(String code) {
        // Checks only the 18-character layout: a six-digit region that does not start with 0, a
        // year starting with 18, 19, 20 or 3, a month from 01 to 12, a day pattern, three digits,
        // and a final digit or X.
        String p = "^[1-9]\\d{5}(18|19|20|(3\\d))\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
        Pattern pattern = Pattern.compile(p);
        Matcher matcher = pattern.matcher(code);
        return matcher.matches();
    }

    /**
     * 判断中文名字
     *
     * @param name
     * @return
     */
    public static boolean isChineseName(String name) {
        // Rejects empty and one-character names.
        if (name.length() <= 1) {
            return false;
        }
        // With a middle dot, the name must be Chinese characters, one dot, then Chinese
        // characters, for example two given-name parts around the dot.
        if (name.contains("·") || name.contains("•")) {
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
                return true;
            }
        } else {
            if (name.matches("^[\\u4e00-\\u9fa5]+$")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否已安装应用
     *
     * @param packageName
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // From API 33 onward, the flags overload is used instead of the int-flag lookup.
            if (AndroidSDKExtKt.isTiramisuOrLater()) {
                context.getPackageManager().getApplicationInfo(
                        packageName,
                        PackageManager.ApplicationInfoFlags.of(0));
            } else {
                context.getPackageManager().getPackageInfo(packageName, 0);
            }
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            // 未安装应用 ignored
        } catch (Throwable t) {
            // Errors other than not-found are logged and also give false.
            LogUtils.logDebugMessage("isPackageInstalled throw: " + t.getMessage());
        }
        return false;
    }

    /** 手机号码验证 **/
    public static boolean isPhoneNumber(String phoneNum) {
        return PHONE_PATTERN.matcher(phoneNum).matches();
    }

    /**
     * 判断服务是否开启
     *
     * @return
     */
    public static boolean isServiceRunningWithUid(Context context, int uid) {

        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 200 running services and returns true if any of them runs under the given
        // uid, such as one returned by getAppUid.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(200);
        if (runningService.size() > 0) {
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningService) {

                if(uid == runningServiceInfo.uid){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否已安装QQ
     *
     */
    public static boolean isQqInstalled(Context context) {
        for (String pk : QQ_PACKAGES) {
            if (ValidateUtil.isAppInstalled(context, pk)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否已安装微博
     *
     */
    public static boolean isWeiboInstalled(Context context) {
        return ValidateUtil.isAppInstalled(context, "com.sina.weibo");
    }

    /**
     * 是否已安装淘宝
     *
     */
    public static boolean isTaobaoInstalled(Context context) {
        return ValidateUtil.isAppInstalled(context, "com.taobao.taobao");
    }

    /**
     * 是否已安装微信
     *
     */
    public static boolean isWechatInstalled(Context context) {
        return ValidateUtil.isAppInstalled(context, "com.tencent.mm");
    }

}
