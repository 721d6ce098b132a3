/*
 * Read-only holder for one group buy as a response gives it. Values reach the fields directly,
 * because the outer class has no constructor or setter. Each getter returns its field as it
 * stands, so a field not filled stays null for objects and 0 for numbers. MembersBean is the one
 * nested type that can be changed afterwards, and only through its role.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * A group buy (拼团) of a product: prices in fen, how many must and did join, the members, the
 * other open groups (pgb_items), the user's state in it (user_pgb_stat) and what is shared.
 */
public class PieceGroupDetailBean {
    private String pgb_uuid;
    private String pgb_item_uuid;
    private String product_uuid;
    private String product_name;
    private String product_sub_title;
    private String img_cover;
    /**
     * Both prices are whole-number fen, so a group price of 99.00 yuan arrives as 9900 and must be
     * divided by 100 before it is shown.
     */
    private int origin_price;
    private int group_price;
    private int grouped_num;
    private int joined_num;
    private int restricted_num;
    private int saled_num;
    private int join_role;
    private int user_pgb_stat;
    /**
     * The start arrives as text but the end as a long number, so the two cannot be compared
     * without first parsing start_time.
     */
    private String start_time;
    private long end_timestamp;
    private String rules;
    /**
     * The lists are handed out as the same objects the bean holds, so a caller that edits them
     * changes this bean for everyone else who reads it.
     */
    private List<MembersBean> members;
    private List<PieceGroupItemBean> pgb_items;
    private SocialBean social;
    private String wechat_name;
    private String wx_public_qrcode;
    private String share_title;
    private String share_content;
    private String share_image;
    private String mstation_url;

    public String getPgb_uuid() {
        return pgb_uuid;
    }

    public String getPgb_item_uuid() {
        return pgb_item_uuid;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_sub_title() {
        return product_sub_title;
    }

    public String getImg_cover() {
        return img_cover;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public int getGroup_price() {
        return group_price;
    }

    public int getGrouped_num() {
        return grouped_num;
    }

    public int getJoined_num() {
        return joined_num;
    }

    public int getRestricted_num() {
        return restricted_num;
    }

    public int getSaled_num() {
        return saled_num;
    }

    public int getJoin_role() {
        return join_role;
    }

    public int getUser_pgb_stat() {
        return user_pgb_stat;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public String getRules() {
        return rules;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public List<PieceGroupItemBean> getPgb_items() {
        return pgb_items;
    }

    public SocialBean getSocial() {
        return social;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public String getWx_public_qrcode() {
        return wx_public_qrcode;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getMstation_url() {
        return mstation_url;
    }

    /**
     * A member of the group as the members list gives it: avatar, name, join time as text and a
     * role number.
     */
    public static class MembersBean {
        private String face;
        private String name;
        private String add_time_local;
        private int role;

        public String getFace() {
            return face;
        }

        public String getName() {
            return name;
        }

        public String getAdd_time_local() {
            return add_time_local;
        }

        public int getRole() {
            return role;
        }

        /**
         * The role is the only member value with a setter, so the client can change it after the
         * member list is loaded.
         */
        public void setRole(int role) {
            this.role = role;
        }
    }
}
