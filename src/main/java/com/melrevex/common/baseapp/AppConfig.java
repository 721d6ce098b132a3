/*
 * Holds app-wide constants: the log and HTTP-client tags, plus mutable static app key, app id and
 * access token values.
 */
package com.melrevex.common.baseapp;

/**
 * app共用的配置文件
 */
public class AppConfig {

    //log输出需要
    public static final String LOG_TAG = "logger";

    public static final String OK_GO_TAG = "OkGo";

    public static String APP_KEY = "YOUR_APP_KEY";
    public static String APP_ID = "YOUR_APP_ID";
    public static String ACCESS_TOKEN = "";
}
