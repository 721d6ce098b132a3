/*
 * Holds one playback session's diagnostic record and renders it as a nested JSON report. Setters
 * and add methods fill scalars and concurrent collections, and reset clears the session fields in
 * place between sessions. toJson walks everything into header, playFlow, playParams, networkInfo,
 * ijkLogs, errors and userActions sections, and the nested step, error and action classes
 * serialize themselves with month-day time strings. Request metrics, network logs and console logs
 * grow without limit while collected; the static limits apply only when toJson builds its output,
 * keeping the newest entries.
 */
package com.easefun.polyvsdk.log;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorlevoPlayerLogData {
    private        String                        playId;
    private        String                        videoId;
    private        int                           bitrate;
    private        long                          startTime; // 开始时间
    /**
     * Stamped by toJson each time it runs, not by reset.
     */
    private        long                          reportTime; // 上报时间
    private        String                        platform             = "android";
    private        String                        sdkVersion;
    private        String                        appVersion;
    /**
     * Set once by the collector and not cleared by reset, so it carries over between sessions.
     */
    private        JSONObject                    deviceInfo;
    private        int                           watchTime; // 观看时间
    private        int                           stayTime; // 停留时间
    /**
     * Copy-on-write lists let toJson iterate a snapshot while other threads keep adding; each add
     * copies the backing array.
     */
    private        List<PlayFlowStep>            playFlowSteps        = new CopyOnWriteArrayList<>();
    /**
     * setVideoConfig swaps in the caller's map, and reset then clears whichever map the field
     * holds.
     */
    private        Map<String, Object>           videoConfig          = new ConcurrentHashMap<>();
    private        List<Map<String, String>>      playerOptions        = new CopyOnWriteArrayList<>();
    private        List<String>                  clientIps            = new CopyOnWriteArrayList<>();
    private        List<String>                  dnsServers           = new CopyOnWriteArrayList<>();
    private        String                        networkType;
    private        boolean                       httpDnsEnabled;
    private        String                        httpDnsSessionId;
    private        boolean                       dnsOptimizeEnabled;
    /**
     * Keyed by simple IP in insertion order. Putting an existing key replaces its list but keeps
     * the key's first position, so the trim in toJson drops the IPs first seen earliest.
     */
    private        Map<String, List<String>>     requestMetrics       = Collections.synchronizedMap(new LinkedHashMap<String, List<String>>());
    private        List<String>                  networkLogs          = new CopyOnWriteArrayList<>();
    private        List<String>                  consoleLogs          = new CopyOnWriteArrayList<>();
    private        String                        startTraceLog;
    private        List<ErrorEntry>              errors               = new CopyOnWriteArrayList<>();
    private        List<UserAction>              userActions          = new CopyOnWriteArrayList<>();
    // 配置
    static         int                           CONSOLE_LOG_MAX_COUNT    = 30;
    static         int                           NETWORK_LOG_MAX_COUNT    = 30;
    /**
     * Base for each step's elapsedMs. The initializer and reset keep it equal to startTime.
     */
    private        long                          flowStartTime; // 开始时间
    {
        // Gives both times a value at construction, so steps added before the first reset measure
        // from object creation.
        flowStartTime = startTime = System.currentTimeMillis();
    }

    // -------------------------------------------------------------------------------- 工具类方法 --------------------------------------------------------------------------------

    public void reset(String playId, String videoId, int bitrate) {
        // Clears the session state in place so the same object serves the next session;
        // deviceInfo, sdkVersion, appVersion, platform and reportTime are left as they are.
        // Collections are cleared, not replaced, so a list or map that a setter handed in earlier
        // is emptied too.
        this.playId = playId;
        this.videoId = videoId;
        this.bitrate = bitrate;
        // startTime and flowStartTime share one clock reading, so elapsedMs counts from zero at
        // the session start.
        startTime = System.currentTimeMillis();
        watchTime = 0;
        stayTime = 0;
        flowStartTime = startTime;

        playFlowSteps.clear();
        videoConfig.clear();
        playerOptions.clear();
        clientIps.clear();
        dnsServers.clear();
        // Network fields go back to defaults; startNewSession refills them straight after through
        // updateNetworkInfo.
        networkType = null;
        httpDnsEnabled = false;
        httpDnsSessionId = null;
        dnsOptimizeEnabled = false;
        requestMetrics.clear();
        networkLogs.clear();
        consoleLogs.clear();
        startTraceLog = null;

        errors.clear();
        userActions.clear();
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Stores the given list itself. A later reset clears that list, and toJson copies it into a
     * new JSONArray on each call.
     */
    public void setClientIps(List<String> clientIps) {
        this.clientIps = clientIps;
    }

    public void setDeviceInfo(JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDnsOptimizeEnabled(boolean dnsOptimizeEnabled) {
        this.dnsOptimizeEnabled = dnsOptimizeEnabled;
    }

    public void setDnsServers(List<String> dnsServers) {
        this.dnsServers = dnsServers;
    }

    public void setHttpDnsEnabled(boolean httpDnsEnabled) {
        this.httpDnsEnabled = httpDnsEnabled;
    }

    public void setHttpDnsSessionId(String httpDnsSessionId) {
        this.httpDnsSessionId = httpDnsSessionId;
    }

    /**
     * Replaces the network log list wholesale; addIJKNetworkLog then appends to whatever list was
     * passed here.
     */
    public void setIJKNetworkLog(List<String> networkLogs) {
        this.networkLogs = networkLogs;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setStartTraceLog(String startTraceLog) {
        this.startTraceLog = startTraceLog;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public void setVideoConfig(Map<String, Object> videoConfig) {
        this.videoConfig = videoConfig;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * 获取 json 数据
     *
     * @return json
     */
    public JSONObject toJson() {
        // A new SimpleDateFormat per call, so concurrent toJson calls never share one formatter.
        // The pattern has no year and uses the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
        JSONObject logData = new JSONObject();
        // One try wraps every section: an exception stops the build where it happens, and the
        // partially built object is returned, never null.
        try {
            // 基本信息
            JSONObject header = new JSONObject();
            // JSONObject.put with a null value removes the key, so null strings such as playId or
            // appVersion are left out rather than written as null.
            header.put("playId", playId);
            header.put("videoId", videoId);
            header.put("bitrate", bitrate);
            header.put("startTime", dateFormat.format(new Date(startTime)));
            // Each call records the current time as reportTime before formatting it.
            header.put("reportTime", dateFormat.format(new Date(reportTime = System.currentTimeMillis())));
            header.put("watchTime", watchTime);
            header.put("stayTime", stayTime);
            header.put("sdkVersion", sdkVersion);
            header.put("appVersion", appVersion);
            header.put("platform", platform);
            header.put("deviceInfo", deviceInfo);
            logData.put("header", header);

            // 播放流程
            JSONObject playFlow = new JSONObject();
            JSONArray stepsArray = new JSONArray();
            for (PlayFlowStep step : playFlowSteps) {
                stepsArray.put(step.toJson());
            }
            playFlow.put("steps", stepsArray);
            logData.put("playFlow", playFlow);

            // 播放参数
            JSONObject playParams = new JSONObject();
            // 视频配置
            JSONObject configJson = new JSONObject();
            // Iteration follows the map's own order, which for the collector's LinkedHashMap is
            // the order the keys were put.
            for (Map.Entry<String, Object> entry : videoConfig.entrySet()) {
                configJson.put(entry.getKey(), entry.getValue());
            }
            playParams.put("videoConfig", configJson);
            // 播放器配置
            playParams.put("playerOptions", new JSONArray(playerOptions));
            logData.put("playParams", playParams);

            // 网络信息
            JSONObject networkInfo = new JSONObject();
            networkInfo.put("clientIps", new JSONArray(clientIps));
            networkInfo.put("dnsServers", new JSONArray(dnsServers));
            networkInfo.put("networkType", networkType);
            networkInfo.put("httpDnsEnabled", httpDnsEnabled);
            networkInfo.put("httpDnsSessionId", httpDnsSessionId);
            networkInfo.put("dnsOptimizeEnabled", dnsOptimizeEnabled);
            // 请求记录 只保留最近的条数
            JSONArray requestMetricsJsonArray = new JSONArray();
            // Snapshot of the values in insertion order, and the trim keeps the tail. For example,
            // 45 IPs with a limit of 30 gives subList(15, 45): the 30 IPs first seen most
            // recently.
            List<List<String>> requestMetricList = new ArrayList<>(requestMetrics.values());
            if (requestMetricList.size() > NETWORK_LOG_MAX_COUNT) {
                requestMetricList = requestMetricList.subList(requestMetricList.size() - NETWORK_LOG_MAX_COUNT, requestMetricList.size());
            }
            for (List<String> requestEvents : requestMetricList) {
                JSONObject requestEventsJsonObject = new JSONObject();
                // The event list is written as one string in List.toString form, such as [a, b],
                // not as a JSON array.
                requestEventsJsonObject.put("requestEvent", requestEvents.toString());
                requestMetricsJsonArray.put(requestEventsJsonObject);
            }
            networkInfo.put("requestMetrics", requestMetricsJsonArray);
            logData.put("networkInfo", networkInfo);

            // 原生日志
            JSONObject ijkLogs = new JSONObject();
            // 网络 只保留最近的条数
            JSONArray networkLogJsonArray = new JSONArray();
            // Same newest-N trim as the request metrics, applied to a copy so the stored logs are
            // untouched.
            List<String> networkLogsList = new ArrayList<>(networkLogs);
            if (networkLogsList.size() > NETWORK_LOG_MAX_COUNT) {
                networkLogsList = networkLogsList.subList(networkLogsList.size() - NETWORK_LOG_MAX_COUNT, networkLogsList.size());
            }
            for (String networkLog : networkLogsList) {
                networkLogJsonArray.put(networkLog);
            }
            ijkLogs.put("networkLog", networkLogJsonArray);
            // 控制台 只保留最近的条数
            JSONArray consoleLogJsonArray = new JSONArray();
            List<String> consoleLogsList = new ArrayList<>(consoleLogs);
            if (consoleLogsList.size() > CONSOLE_LOG_MAX_COUNT) {
                consoleLogsList = consoleLogsList.subList(consoleLogsList.size() - CONSOLE_LOG_MAX_COUNT, consoleLogsList.size());
            }
            for (String consoleLog : consoleLogsList) {
                consoleLogJsonArray.put(consoleLog);
            }
            ijkLogs.put("consoleLog", consoleLogJsonArray);
            // 准备阶段追踪日志
            ijkLogs.put("startTraceLog", startTraceLog);
            logData.put("ijkLogs", ijkLogs);

            // 错误
            JSONArray errorsJsonArray = new JSONArray();
            // Errors and user actions are not trimmed; every entry since the last reset is
            // written.
            for (ErrorEntry error : errors) {
                errorsJsonArray.put(error.toJson());
            }
            logData.put("errors", errorsJsonArray);

            // 用户行为
            JSONArray actionsJsonArray = new JSONArray();
            for (UserAction action : userActions) {
                actionsJsonArray.put(action.toJson());
            }
            logData.put("userActions", actionsJsonArray);
        } catch (Exception je) {
            // Catches Exception, not only JSONException, so runtime failures such as an
            // out-of-range subList also end in a partial result.
            je.printStackTrace();
        }

        return logData;
    }

    // -------------------------------------------------------------------------------- 类 --------------------------------------------------------------------------------

    // 播放流程步骤
    public static class PlayFlowStep {
        String                    step;
        String                    desc;
        long                      timestamp;
        /**
         * Milliseconds since flowStartTime at the moment the step was added.
         */
        long                      elapsedMs;
        Map<String, Object>       params;

        JSONObject toJson() throws JSONException {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
            JSONObject stepJson = new JSONObject();
            stepJson.put("step", step);
            stepJson.put("desc", desc);
            stepJson.put("timestamp", dateFormat.format(new Date(timestamp)));
            stepJson.put("elapsedMs", elapsedMs);
            // params is optional: when null the key is left out, otherwise each entry is copied
            // into a nested object.
            if (params != null) {
                JSONObject paramsJson = new JSONObject();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    paramsJson.put(param.getKey(), param.getValue());
                }
                stepJson.put("params", paramsJson);
            }
            return stepJson;
        }
    }

    // 错误
    public static class ErrorEntry {
        String        type;
        String        code;
        String        message;
        long          timestamp;
        String        extraMessage;

        JSONObject toJson() throws JSONException {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
            JSONObject errorJson = new JSONObject();
            errorJson.put("type", type);
            errorJson.put("code", code);
            errorJson.put("message", message);
            errorJson.put("timestamp", dateFormat.format(new Date(timestamp)));
            // Left out when null or an empty string, as TextUtils.isEmpty reports.
            if(!TextUtils.isEmpty(extraMessage)){
                errorJson.put("extraMessage", extraMessage);
            }
            return errorJson;
        }
    }

    // 用户行为
    public static class UserAction {
        long          timestamp;
        String        action;
        Integer       from;
        Integer       to;
        Boolean       inBackground;
        Float         speed;
        Boolean       fromUser;
        Boolean       inPlaybackState;

        /**
         * Each nullable field is written only when set, so an action carries just the fields its
         * logging overload supplied; timestamp is always written.
         */
        JSONObject toJson() throws JSONException {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
            JSONObject actionJson = new JSONObject();
            actionJson.put("timestamp", dateFormat.format(new Date(timestamp)));
            actionJson.put("action", action);
            if(from != null){
                actionJson.put("from", from);
            }
            if(to != null){
                actionJson.put("to", to);
            }
            if(inBackground != null){
                actionJson.put("inBackground", inBackground);
            }
            if(fromUser != null){
                actionJson.put("fromUser", fromUser);
            }
            if(inPlaybackState != null){
                actionJson.put("inPlaybackState", inPlaybackState);
            }
            if(speed != null){
                actionJson.put("speed", speed);
            }
            return actionJson;
        }
    }

    // -------------------------------------------------------------------------------- 记录数据 --------------------------------------------------------------------------------

    // 添加错误
    public void addError(String type,
                         String code,
                         String message,
                         long timestamp,
                         String extraMessage) {
        // The timestamp comes from the caller; the collector passes the current time.
        ErrorEntry errorEntry = new ErrorEntry();
        errorEntry.type = type;
        errorEntry.code = code;
        errorEntry.message = message;
        errorEntry.timestamp = timestamp;
        errorEntry.extraMessage = extraMessage;
        errors.add(errorEntry);
    }

    // 添加网络日志
    public void addIJKNetworkLog(String logList) {
        // Storage has no limit; only toJson trims to NETWORK_LOG_MAX_COUNT.
        networkLogs.add(logList);
    }

    // 添加控制台日志
    public void addIJKConsoleLog(List<String> logList) {
        // Appends every line of the batch in order; a null list makes addAll throw
        // NullPointerException.
        consoleLogs.addAll(logList);
    }

    // 添加播放流程步骤
    public void addPlayFlowStep(String step, String desc) {
        // Delegates with no params, so this step's JSON has no params key.
        addPlayFlowStep(step, desc, null);
    }

    public void addPlayFlowStep(String step, String desc, Map<String, Object> params) {
        PlayFlowStep flowStep = new PlayFlowStep();
        flowStep.step = step;
        flowStep.desc = desc;
        // Example: with flowStartTime at 1000 and a step added at 1250, elapsedMs is 250.
        flowStep.timestamp = System.currentTimeMillis();
        flowStep.elapsedMs = flowStep.timestamp - flowStartTime;
        flowStep.params = params;
        playFlowSteps.add(flowStep);
    }

    // 添加播放器配置
    public void addPlayerOption(String key, String value) {
        Map<String, String> option = new LinkedHashMap<>();
        option.put("key", key);
        option.put("value", value);
        // Repeated keys are kept as separate entries. Nothing is deduplicated; the list empties
        // only on resetPlayerOptions or reset.
        playerOptions.add(option);
    }

    /**
     * 重置播放器参数
     */
    public void resetPlayerOptions() {
        playerOptions.clear();
    }

    public void addRequestMetric(String simpleIP, List<String> requestEvents) {
        // The caller's list is stored by reference, so events it adds later appear in the next
        // report.
        requestMetrics.put(simpleIP, requestEvents);
    }

    // 添加用户行为
    public void addUserAction(String action,
                              Integer from,
                              Integer to,
                              Boolean inBackground,
                              Boolean fromUser,
                              Boolean inPlaybackState,
                              Float speed) {
        UserAction userAction = new UserAction();
        // The time is taken when the action is recorded, not supplied by the caller as it is for
        // addError.
        userAction.timestamp = System.currentTimeMillis();
        userAction.action = action;
        userAction.from = from;
        userAction.to = to;
        userAction.inBackground = inBackground;
        userAction.fromUser = fromUser;
        userAction.inPlaybackState = inPlaybackState;
        userAction.speed = speed;
        userActions.add(userAction);
    }
}
