/*
 * Carries what is needed to open a live session: a type code, a category code and a classroom id.
 * liveCategory starts at 2 unless set and liveType at 0, so a new instance reads as type 0,
 * category 2 and a null classroom.
 */
package com.melrevex.fxvip.bean;

public class JumpLiveBean {
    private int liveType;//0 直播课 1 讲座 2直播系列课
    private int liveCategory=2;//0乐学 1 leap  2 gmat

    private String classroom;//课堂id


    public String getClassroom() {
        return classroom;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setLiveCategory(int liveCategory) {
        this.liveCategory = liveCategory;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }


}
