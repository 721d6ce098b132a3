/*
 * Three live entry kinds, each holding its integer code 1, 2 or 3.
 */
package com.melrevex.fxvip.bean;

public enum  PublicLivingType {
    LIVING_ROOM(1),
    LIVING_YEAR(2),
    LIVING_YEAR_MAJOR(3);
    int rd_living_tp ;
    PublicLivingType(int type) {
        rd_living_tp = type;
    }


}
