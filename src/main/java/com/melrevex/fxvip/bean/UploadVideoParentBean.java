/*
 * Bundles a FileEntity, a file type from AppConstant and an UploadVideoBean. Nothing here ties the
 * type to which of the other two fields is filled, so callers must set and read them consistently;
 * each field is null until set.
 */
package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.database.FileEntity;

/**
 * 功能：父实体
 */
public class UploadVideoParentBean {
    private FileEntity fileEntity;

    private AppConstant.FileType type;
    //录播上传实体
    private UploadVideoBean uploadVideoBean;

    public FileEntity getFileEntity() {
        return fileEntity;
    }

    public void setFileEntity(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    public AppConstant.FileType getType() {
        return type;
    }

    public void setType(AppConstant.FileType type) {
        this.type = type;
    }

    public UploadVideoBean getUploadVideoBean() {
        return uploadVideoBean;
    }

    public void setUploadVideoBean(UploadVideoBean uploadVideoBean) {
        this.uploadVideoBean = uploadVideoBean;
    }
}
