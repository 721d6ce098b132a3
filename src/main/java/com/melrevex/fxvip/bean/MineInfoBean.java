package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;
import com.melrevex.fxvip.bean.badge.BadgeBean;

import java.util.List;

/**
 * The "mine" page summary of the signed-in user: avatar and name, the unread and unpaid flags, the
 * daily motto and the popup asking to complete the school info; the grade shown under the name,
 * the badge worn in the header, the badges already claimed and those earned but not yet claimed.
 */
public class MineInfoBean {
    public String face;
    @SerializedName("student_name")
    public String studentName;
    @SerializedName("has_no_read")
    public Boolean hasNoRead;
    @SerializedName("has_unpaid")
    public Boolean hasUnpaid;
    public String encouraging;
    @SerializedName("school_info_popup_enable")
    public Boolean schoolInfoPopupEnable;
    @SerializedName("school_info_popup_pic")
    public String schoolInfoPopupPic;
    public String grade;
    public BadgeBean badge;
    public List<BadgeBean> badges;
    @SerializedName("unclaimed_badge_uuids")
    public List<String> unclaimedBadgeUuids;
}
