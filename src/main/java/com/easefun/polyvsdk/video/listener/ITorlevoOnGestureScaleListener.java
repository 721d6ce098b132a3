package com.easefun.polyvsdk.video.listener;

import androidx.annotation.MainThread;

/**
 * Callbacks for a pinch-zoom gesture, all invoked on the main thread.
 */
public interface ITorlevoOnGestureScaleListener {

    /**
     * 当缩放开始的时候
     * @param currentMode 当前模式
     */
    @MainThread
    void onScaleStart(int currentMode);

    /**
     * 当缩放的时候
     * @param scale 缩放比例
     * @param focusX X轴焦点位置
     * @param focusY Y轴焦点位置
     * @param currentMode 当前模式
     */
    @MainThread
    void onScale(float scale, float focusX, float focusY, int currentMode);

    /**
     * 当缩放结束的时候
     */
    @MainThread
    void onScaleEnd();
}
