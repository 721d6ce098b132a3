// Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate.entity): an update check's failure,
// with the codes the app reports and a text for each that the app shows.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    private final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        super(message == null || message.isEmpty() ? describe(code) : describe(code) + "(" + message + ")");
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private static String describe(int code) {
        switch (code) {
            case 2000: return "查询更新失败";
            case 2004: return "已是最新版本";
            case 2005: return "版本信息为空";
            case 2006: return "版本信息解析失败";
            case 2007: return "已忽略该版本";
            case 2008: return "下载地址为空";
            case 3000: return "更新提示显示失败";
            case 4000: return "新版本下载失败";
            default: return "版本更新出错";
        }
    }
}
