package com.melrevex.fxvip.widget.indexlib.suspension;

/**
 * <p>描述：设置悬浮</p>
 */
public interface ISuspensionInterface {
    /**
     * 是否需要显示悬浮布局
     */
    boolean isShowSuspension();

    /**
     * 获取悬停的tag
     */
    String getSuspensionTag();
}
