/*
 * Marks where a node sits on the order detail timeline: first, middle or last.
 */
package com.melrevex.fxvip.ui.order.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：订单详情时间轴节点位置
 */
public enum TimelineNodePosition {
    FIRST,
    MIDDLE,
    LAST;

    @NotNull
    public static EnumEntries<TimelineNodePosition> getEntries() {
        return entries;
    }

    /**
     * Built once from values(), so getEntries lists FIRST, MIDDLE, LAST in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
