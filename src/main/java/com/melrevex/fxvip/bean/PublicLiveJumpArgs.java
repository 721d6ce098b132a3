/*
 * Jump arguments for a public live page: a type code, url, year and major array. getType maps the
 * code to a PublicLivingType.
 */
package com.melrevex.fxvip.bean;

public class PublicLiveJumpArgs {
    public int rd_living_tp;
    public String url;
    public int year;
    public String[] major;

    public PublicLivingType getType() {
        // A code of 2 returns LIVING_YEAR; any code not listed, including the default 0, returns
        // null.
        if (rd_living_tp == PublicLivingType.LIVING_ROOM.rd_living_tp) {
            return PublicLivingType.LIVING_ROOM;
        }
        if (rd_living_tp == PublicLivingType.LIVING_YEAR.rd_living_tp) {
            return PublicLivingType.LIVING_YEAR;
        }
        if (rd_living_tp == PublicLivingType.LIVING_YEAR_MAJOR.rd_living_tp) {
            return PublicLivingType.LIVING_YEAR_MAJOR;
        }
        return null;
    }
}
