package com.melrevex.fxvip.bean;

/**
 * An open group of a group buy: its starter's avatar, how many are still needed and when it ends
 * (seconds), and whether the user has joined it.
 */
public class PieceGroupItemBean {
    private String pgb_item_uuid;
    private String avatar;
    private int remain_num;
    private long end_timestamp;
    private boolean is_joined;

    public String getPgb_item_uuid() {
        return pgb_item_uuid;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public boolean isIs_joined() {
        return is_joined;
    }
}
