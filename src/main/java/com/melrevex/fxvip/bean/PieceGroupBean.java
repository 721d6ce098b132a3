package com.melrevex.fxvip.bean;

/**
 * The group-buy part of a product (CourseBean extends it): status 0 not started, 1 running;
 * timestamps in seconds. The flash-sale and customize parts come from SecKillBean; has_piece_group
 * (1 = a group buy runs) and has_coupon are the list flags the course cards read.
 */
public class PieceGroupBean extends SecKillBean {
    private DataBean piece_group;
    private int has_piece_group;
    private boolean has_coupon;

    public int getHas_piece_group() {
        return has_piece_group;
    }

    public boolean isHas_coupon() {
        return has_coupon;
    }

    public DataBean getPiece_group() {
        return piece_group;
    }

    public static class DataBean {
        private int status;
        private int price;
        private int restricted_num;
        private int saled_num;
        private long start_timestamp;
        private long end_timestamp;

        public int getStatus() {
            return status;
        }

        public int getPrice() {
            return price;
        }

        public int getRestricted_num() {
            return restricted_num;
        }

        public int getSaled_num() {
            return saled_num;
        }

        public long getStart_timestamp() {
            return start_timestamp;
        }

        public long getEnd_timestamp() {
            return end_timestamp;
        }
    }
}
