package com.melrevex.fxvip.bean;

/**
 * The group-buy part of a product (CourseBean extends it): status 0 not started, 1 running;
 * timestamps in seconds.
 */
public class PieceGroupBean {
    private DataBean piece_group;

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
