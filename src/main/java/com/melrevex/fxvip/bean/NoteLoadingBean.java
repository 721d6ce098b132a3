/*
 * Describes one generated file entry: its uuid, a type code and type name, a size, the course it
 * belongs to, a job name, a url and a generation status code, each with a plain getter and setter.
 */
package com.melrevex.fxvip.bean;

public class NoteLoadingBean {

    private String uuid;
    private String file_type_name;
    /**
     * This class fixes no unit for file_size. It reads 0.0 when unset, and the int codes file_type
     * and generate_status read 0.
     */
    private float file_size;
    private int file_type;
    private String course_id;
    private String course_name;
    private String job_name;
    /**
     * url is null until set, and nothing here ties it to generate_status, so callers must not
     * assume a url exists for a given status.
     */
    private String url;
    private int generate_status;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public float getFile_size() {
        return file_size;
    }

    public int getFile_type() {
        return file_type;
    }

    public String getFile_type_name() {
        return file_type_name;
    }

    public int getGenerate_status() {
        return generate_status;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setFile_size(float file_size) {
        this.file_size = file_size;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setFile_type_name(String file_type_name) {
        this.file_type_name = file_type_name;
    }

    public void setGenerate_status(int generate_status) {
        this.generate_status = generate_status;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
