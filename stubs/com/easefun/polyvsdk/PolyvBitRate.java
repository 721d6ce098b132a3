// Stand-in for the video SDK's PolyvBitRate (the SDK's bit-rate table), written from its callers.
package com.easefun.polyvsdk;

import java.util.ArrayList;
import java.util.List;

public enum PolyvBitRate {
    ziDong(0, "自动"),
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    /** The rate with this number; an unknown number gives the automatic rate. */
    public static PolyvBitRate getBitRate(int num) {
        for (PolyvBitRate rate : values()) {
            if (rate.num == num) return rate;
        }
        return ziDong;
    }

    /** The fixed rates a video with {@code dfNum} definitions offers, lowest first; a new list each call. */
    public static List<PolyvBitRate> getBitRateList(int dfNum) {
        List<PolyvBitRate> list = new ArrayList<>();
        for (PolyvBitRate rate : values()) {
            if (rate != ziDong && rate.num <= dfNum) list.add(rate);
        }
        return list;
    }
}
