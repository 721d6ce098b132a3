/*
 * Collects diagnostics for each playback in one process-wide instance and returns them as JSON.
 * The private constructor records device and SDK details once. startNewSession then clears the
 * session state, stamps the app version and refreshes network details. The other methods append
 * steps, options, logs, errors and user actions as playback goes on. Every call forwards to one
 * shared TorlevoPlayerLogData, so sessions reuse the same buffers. Client IPs and DNS servers are
 * gathered on a single background thread, and all other writes happen on the caller's thread;
 * getLogJson serializes whatever has been gathered so far.
 */
package com.easefun.polyvsdk.log;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.util.TorlevoDnsUtil;
import com.easefun.polyvsdk.util.TorlevoSharedPreferences;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide log collector that forwards everything to one TorlevoPlayerLogData. A new session
 * reuses that data object, so per-session state is cleared in place by reset rather than rebuilt.
 */
public class TorlevoPlayerLogCollector {
    private static final String                     TAG                = "TorlevoPlayerLogCollector";
    /**
     * Read once when the singleton is built. Because the field is final, a null here stays null
     * for the process: updateNetworkInfo then does nothing and getAppVersion returns "unknown".
     */
    private final        Application                context            = TorlevoSharedPreferences.getApplication();
    /**
     * The only data sink for every session. It is created once and reset in place by
     * startNewSession, so the device info and SDK version set at construction carry over into
     * every session.
     */
    private final        TorlevoPlayerLogData         logData            = new TorlevoPlayerLogData();
    /**
     * One worker thread, so network refresh tasks run one at a time in the order submitted, and a
     * later refresh's lists overwrite an earlier one's.
     */
    private final        ExecutorService            executorService    = Executors.newSingleThreadExecutor();
    /**
     * Updated only by startNewSession and read by getCurrentVideoId; reset on the data object does
     * not touch it.
     */
    private              String                     currentVideoId;

    // 单例模式
    private static class Holder {
        /**
         * Built by class initialization on the first getInstance call, so the constructor and its
         * device probe run once per process.
         */
        private static final TorlevoPlayerLogCollector INSTANCE = new TorlevoPlayerLogCollector();
    }

    public static TorlevoPlayerLogCollector getInstance() {
        return Holder.INSTANCE;
    }

    private TorlevoPlayerLogCollector() {
        initDeviceInfo();
    }

    /**
     * Device fields and SDK version are written only here, and reset does not clear them. If a
     * JSONException occurs, deviceInfo is left unset but the SDK version is still recorded.
     */
    private void initDeviceInfo() {
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("brand", android.os.Build.BRAND);
            deviceInfo.put("model", android.os.Build.MODEL);
            deviceInfo.put("osVersion", android.os.Build.VERSION.RELEASE);
            deviceInfo.put("apiLevel", android.os.Build.VERSION.SDK_INT);
            deviceInfo.put("cpuAbi", Build.CPU_ABI);
            logData.setDeviceInfo(deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logData.setSdkVersion(PolyvSDKClient.getSdkNameVersion());
    }

    // -------------------------------------------------------------------------------- 公共方法 --------------------------------------------------------------------------------

    /**
     * 开始新的会话并重置日志数据
     *
     * @param playId  标识本次会话的ID
     * @param videoId 视频ID
     * @param bitrate 当前的清晰度
     */
    public void startNewSession(String playId, String videoId, int bitrate) {
        currentVideoId = videoId;
        // Reset runs before the app version and network refresh, so those values land in the new
        // session instead of being wiped by it.
        logData.reset(playId, videoId, bitrate);
        logData.setAppVersion(getAppVersion());
        updateNetworkInfo();
    }

    /**
     * 更新网络信息
     */
    public void updateNetworkInfo() {
        // Without an application context nothing is refreshed, not even the network type or the
        // HTTP DNS flags.
        if (context == null) {
            return;
        }
        // 设置网络类型
        String networkType = PolyvSDKUtil.getNetworkType(context);
        logData.setNetworkType(networkType);

        // 设置HTTP DNS信息
        logData.setHttpDnsEnabled(TorlevoDnsUtil.checkEnableHttpDns());
        // Session id and DNS optimize flag are set only when an HTTP DNS service exists. Otherwise
        // they keep their current values, which are null and false right after reset.
        if (PolyvSDKClient.getInstance().getHttpDnsService() != null) {
            logData.setHttpDnsSessionId(PolyvSDKClient.getInstance().getHttpDnsService().getSessionId());
            logData.setDnsOptimizeEnabled(PolyvSDKClient.getInstance().getHttpDnsService().isDnsOptimizeEnabled());
        }

        // 耗时操作异步完成
        executorService.execute(() -> {
            // 获取所有设备IP地址
            List<String> clientIP = PolyvSDKUtil.getAllIPAddresses();
            // Runs later on the executor thread, so a getLogJson issued right after this method
            // can still show the previous lists. The new list replaces the data object's list
            // instead of being copied into it.
            logData.setClientIps(clientIP);

            // 获取DNS服务器地址
            List<String> dnsServers = getDnsServers(context);
            // getDnsServers calls getHostName on each address, which can mean a reverse lookup;
            // here it runs off the caller's thread.
            logData.setDnsServers(dnsServers);
        });
    }

    /**
     * 更新视频配置
     */
    public void setVideoConfig(String priorityMode,
                               boolean isAutoContinue,
                               boolean isOpenTeaser,
                               boolean isOpenAd,
                               int seekType,
                               int audioSeekType,
                               long seekAtStart,
                               boolean isAutoRecover,
                               boolean isOpenLoadTimeoutRetry,
                               boolean isOpenBufferTimeoutRetry) {
        // 更新基本信息
        Map<String, Object> videoConfig = new LinkedHashMap<>();
        // Keys iterate in the order they were put. setVideoConfig swaps this map in whole, so
        // earlier config for the session is replaced, not merged. The last two values are stored
        // as openLoadTimeout and openBufferTimeout rather than under their parameter names.
        videoConfig.put("priorityMode", priorityMode);
        videoConfig.put("isAutoContinue", isAutoContinue);
        videoConfig.put("isOpenTeaser", isOpenTeaser);
        videoConfig.put("isOpenAd", isOpenAd);
        videoConfig.put("seekType", seekType);
        videoConfig.put("audioSeekType", audioSeekType);
        videoConfig.put("seekAtStart", seekAtStart);
        videoConfig.put("isAutoRecover", isAutoRecover);
        videoConfig.put("openLoadTimeout", isOpenLoadTimeoutRetry);
        videoConfig.put("openBufferTimeout", isOpenBufferTimeoutRetry);
        logData.setVideoConfig(videoConfig);
    }

    /**
     * 设置启动追踪日志
     */
    public void setStartTraceLog(String startTraceLog){
        logData.setStartTraceLog(startTraceLog);
    }

    /**
     * 设置观看时间
     *
     * @param watchDuration 观看时间
     */
    public void setWatchTime(int watchDuration) {
        logData.setWatchTime(watchDuration);
    }

    /**
     * 设置停留时间
     *
     * @param stayDuration 停留时间
     */
    public void setStayTime(int stayDuration) {
        logData.setStayTime(stayDuration);
    }

    /**
     * 添加播放流程步骤
     *
     * @param step 当前播放步骤
     */
    public void logPlayFlowStep(PLVPlayStep step) {
        // step must be non-null. Its step and desc strings go into a new entry whose elapsed time
        // is measured from the session start.
        logData.addPlayFlowStep(step.getStep(), step.getDesc());
    }

    /**
     * 添加播放流程步骤
     */
    public void logPlayFlowStep(PLVPlayStep step, Map<String, Object> params) {
        // params is kept by reference, so later changes to the map show up when the log is
        // serialized.
        logData.addPlayFlowStep(step.getStep(), step.getDesc(), params);
    }

    /**
     * 添加播放器参数
     *
     * @param key   参数名
     * @param value 参数值
     */
    public void addPlayerOption(String key, String value) {
        logData.addPlayerOption(key, value);
    }

    /**
     * 重置播放器参数
     */
    public void resetPlayerOption() {
        logData.resetPlayerOptions();
    }

    /**
     * 添加网络请求记录
     */
    public void addRequestMetric(String simpleIP, List<String> requestEvents) {
        // A repeated simpleIP replaces that IP's earlier event list.
        logData.addRequestMetric(simpleIP, requestEvents);
    }

    /**
     * 添加 IJK 网络日志
     *
     * @param logList 单条日志
     */
    public void addIJKNetworkLog(String logList) {
        logData.addIJKNetworkLog(logList);
    }

    /**
     * 设置最大网络日志条数
     */
    public void setNetworkLogMaxCount(int count) {
        // Writes a static, so it affects every TorlevoPlayerLogData and applies at serialization
        // time. Stored entries are not dropped; only the output is cut to the newest count, for
        // both requestMetrics and networkLog.
        TorlevoPlayerLogData.NETWORK_LOG_MAX_COUNT = count;
    }

    /**
     * 添加 IJK 控制台日志
     *
     * @param logList 日志数组
     */
    public void addIJKConsoleLog(List<String> logList) {
        logData.addIJKConsoleLog(logList);
    }

    /**
     * 设置最大控制台日志条数
     */
    public void setConsoleLogMaxCount(int count) {
        // Also a static; it limits only consoleLog in the output.
        TorlevoPlayerLogData.CONSOLE_LOG_MAX_COUNT = count;
    }

    /**
     * 添加播放错误日志
     *
     * @param type         错误类型
     * @param code         错误码
     * @param message      错误信息
     * @param extraMessage 额外信息
     */
    public void logError(String type, String code, String message, String extraMessage) {
        // The timestamp is taken here, at the moment of the call.
        logData.addError(type, code, message, System.currentTimeMillis(), extraMessage);
    }

    /**
     * 设置用户行为日志
     *
     * @param action 行为
     */
    public void logUserAction(PLVUserAction action) {
        // Each overload fills some slots of addUserAction and passes null for the rest; null
        // fields are left out of the action's JSON.
        logData.addUserAction(action.getDesc(), null, null, null, null, null, null);
    }

    /**
     * 设置用户行为日志
     *
     * @param action    当前行为
     * @param inBackground 当前是否在后台
     */
    public void logUserAction(PLVUserAction action, Boolean inBackground) {
        logData.addUserAction(action.getDesc(), null, null, inBackground, null, null, null);
    }

    /**
     * 设置用户行为日志
     *
     * @param action 当前行为
     * @param from   切换前的值
     * @param to     切换后的值
     */
    public void logUserAction(PLVUserAction action, Integer from, Integer to) {
        logData.addUserAction(action.getDesc(), from, to, null, null, null, null);
    }

    /**
     * 设置用户行为日志
     *
     * @param action   当前行为
     * @param from     切换前的值
     * @param to       切换后的值
     * @param inPlaybackState 播放状态
     */
    public void logUserAction(PLVUserAction action, Integer from, Integer to, Boolean inPlaybackState) {
        logData.addUserAction(action.getDesc(), from, to, null, null, inPlaybackState, null);
    }

    /**
     * 设置用户行为日志
     *
     * @param speed 当前速度
     * @param fromUser 是否是用户切换
     */
    public void logUserActionSpeed(Float speed, Boolean fromUser) {
        // Speed goes in the last slot and fromUser in the fifth, matching addUserAction's order:
        // action, from, to, inBackground, fromUser, inPlaybackState, speed.
        logData.addUserAction(PLVUserAction.SET_SPEED.getDesc(), null, null, null, fromUser, null, speed);
    }

    /**
     * 获取当前的视频 id
     */
    public String getCurrentVideoId() {
        return currentVideoId;
    }

    /**
     * 获取当前的日志 json
     */
    public JSONObject getLogJson() {
        // Builds a new JSONObject on each call and, as a side effect, sets the report time to now.
        return logData.toJson();
    }

    /**
     * 获取当前的日志 json string
     */
    public String getLogJsonString() {
        return getLogJson().toString();
    }

    /**
     * 获取 app 版本
     */
    private String getAppVersion() {
        // Any failure, including a null context, yields "unknown".
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * 获取 Dns 服务器
     */
    private List<String> getDnsServers(Context context) {
        List<String> dnsServers = new ArrayList<>();
        // Returns an empty list rather than null when there is no context, so the caller can store
        // the result directly.
        if (context == null) {
            return dnsServers;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Only the active network's DNS servers are read; if getLinkProperties returns null,
            // the list stays empty.
            Network network = cm.getActiveNetwork();
            LinkProperties properties = cm.getLinkProperties(network);
            if (properties != null) {
                Collection<InetAddress> addrServers = properties.getDnsServers();
                for (InetAddress address : addrServers) {
                    String hostName = address.getHostName();
                    String hostAddress = address.getHostAddress();
                    // Host name and address are joined by a hyphen. When no name resolves,
                    // getHostName returns the literal address, so both halves match.
                    dnsServers.add(hostName + "-" + hostAddress);
                }
            }
        }
        return dnsServers;
    }
}
