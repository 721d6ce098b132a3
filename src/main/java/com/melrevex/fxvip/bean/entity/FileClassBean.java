/*
 * Immutable grouping of one course's downloaded file entries with its name and status. All three
 * values are fixed in the constructor.
 */
package com.melrevex.fxvip.bean.entity;

import com.melrevex.fxvip.bean.database.FileEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The downloaded files of one course, with the course's state (as in CourseStatusBean).
 */
public class FileClassBean implements Serializable {
    private final String courseName;
    private final int status;
    /**
     * The field is final but the list is not copied. Whoever passed it in can still add or remove
     * entries, and getEntityList gives out that same list.
     */
    private final List<FileEntity> entityList;

    public FileClassBean(String courseName, int status, List<FileEntity> entityList) {
        this.courseName = courseName;
        this.status = status;
        this.entityList = entityList;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getStatus() {
        return status;
    }

    public List<FileEntity> getEntityList() {
        return entityList;
    }
}
