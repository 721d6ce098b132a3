/*
 * Records the progress of one download in public fields: a status from the Status enum, a tag, a
 * progress fraction, total and downloaded sizes, speed, time, error and file path.
 */
package com.melrevex.fxvip.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class MediaProg implements Serializable, Cloneable {
    public enum Status {
        NONE, WAITING, LOADING, PAUSE, ERROR, FINISH;
    }

    public Status status;
    public String tag;
    public double fraction;        //当前进度
    public long totalSize;         //总大小
    public long currentSize;       //当前已下载的大小
    /**
     * Transient, so serialization skips it and it reads as 0 after deserialization.
     */
    public transient long speed;
    public Date date;
    public Throwable exception;
    public String filePath;

    /**
     * Shallow copy: the Date and Throwable objects are shared between original and copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "MediaProg{" +
                "status=" + status +
                ", tag='" + tag + '\'' +
                ", fraction=" + fraction +
                ", totalSize=" + totalSize +
                ", currentSize=" + currentSize +
                ", speed=" + speed +
                ", date=" + date +
                ", exception=" + exception +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
