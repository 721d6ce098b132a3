/*
 * Holds video progress values: time and max_time as longs, an int mold, and classroom and
 * source_id strings. The fields are public and also have getters and setters, so both routes reach
 * the same values.
 */
package com.melrevex.fxvip.bean.body;

public class VideoBody {

    /**
     * time and max_time are set independently, and nothing here keeps time at or below max_time.
     */
    public long time;
    public int mold;
    public long max_time;
    public String classroom;
    public String source_id;

    public String getClassroom() {
        return classroom;
    }

    public long getMax_time() {
        return max_time;
    }

    public int getMold() {
        return mold;
    }

    public String getSource_id() {
        return source_id;
    }

    public long getTime() {
        return time;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setMax_time(long max_time) {
        this.max_time = max_time;
    }

    public void setMold(int mold) {
        this.mold = mold;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
