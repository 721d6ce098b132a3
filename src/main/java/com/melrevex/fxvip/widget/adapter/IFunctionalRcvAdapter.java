package com.melrevex.fxvip.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.melrevex.fxvip.utils.ICallBack1;

/**
 * adapter拓展基类
 */
interface IFunctionalRcvAdapter {
    /**
     * 移除计时回调
     */
    void removeCallback(ICallBack1 callBack);
    /**
     * 停止计时器
     */
    void stopTimer();
    /**
     * 获取context
     */
    Context getContext();
    /**
     * 添加计时回调，每秒执行一次
     */
    void addCallback(ICallBack1 callBack);
    /**
     * 获取图片源
     */
    Drawable loadImageDrawable(String url);
}
