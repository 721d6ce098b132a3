package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.app.AppConstant;

/**
 * The envelope of every response of the app's API: a code (20000 on success), a message and the
 * payload in data.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == AppConstant.ApiStatus.code20000;
    }
}
