/*
 * Holds one media file record: its tag, name, address, cover image, bitrate and type, plus the
 * course, resource and class it belongs to and its playback positions. A caller can build it with
 * the five-argument constructor for the file itself and then fill the course part with either
 * setBusinessInfo overload. Or it can set every field at once with the full constructor. Every
 * field is mutable through setters, and the class is Serializable.
 */
package com.melrevex.fxvip.bean.database;

import com.melrevex.fxvip.app.AppConstant;

import java.io.Serializable;
import java.util.Date;

public class FileEntity implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2072893447591548402L;
    /**
     * 主键ID
     */
    private Long id;
    /**
     * 任务的tag
     */
    private String taskTag;
    /**
     * 名称
     */
    private String name;
    /**
     * 地址
     */
    private String url;
    /**
     * 封面图
     */
    private String iconUrl;
    /**
     * 码率
     */
    private int bitrate;
    /**
     * 文件类型
     */
    private AppConstant.FileType fileType;
    /**
     * 课程名称
     */
    private String couseName;
    /**
     * 课程id
     */
    private String courseId;
    /**
     * 所属资源名称
     */
    private String resourceName;
    /**
     * 资源id
     */
    private String resourceId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 学科id
     */
    private String subjectId;
    /**
     * 所属班型
     */
    private String classRoom;
    /**
     * 当前播放时间
     */
    private long currentPlayTime;
    /**
     * 最大播放时间
     */
    private long maxPlayTime;
    /**
     * 课程小节id
     */
    private String courseSectionId;
    /**
     * 备注
     */
    private String extra;

    /**
     * Sets only the file's own identity and type, storing the image URL argument as iconUrl.
     * Bitrate and both play times stay 0, and every course-related field stays null until a
     * setBusinessInfo call or the setters fill them.
     */
    public FileEntity(String taskTag, String name, String url, String imgUrl, AppConstant.FileType fileType) {
        this.taskTag = taskTag;
        this.name = name;
        this.url = url;
        this.iconUrl = imgUrl;
        this.fileType = fileType;
    }

    /**
     * Leaves every field at its default: null references, and 0 for bitrate and both play times.
     */
    public FileEntity() {
    }

    /**
     * Assigns every field. The argument order puts extra before courseSectionId, the reverse of
     * the long setBusinessInfo overload, so positional callers must match each signature
     * separately.
     */
    public FileEntity(Long id, String taskTag, String name, String url, String iconUrl,
            int bitrate, AppConstant.FileType fileType, String couseName, String courseId, String resourceName,
            String resourceId, Date createTime, String subjectId, String classRoom,
            long currentPlayTime, long maxPlayTime, String extra, String courseSectionId) {
        this.id = id;
        this.taskTag = taskTag;
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
        this.bitrate = bitrate;
        this.fileType = fileType;
        this.couseName = couseName;
        this.courseId = courseId;
        this.resourceName = resourceName;
        this.resourceId = resourceId;
        this.createTime = createTime;
        this.subjectId = subjectId;
        this.classRoom = classRoom;
        this.currentPlayTime = currentPlayTime;
        this.maxPlayTime = maxPlayTime;
        this.extra = extra;
        this.courseSectionId = courseSectionId;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseSectionId() {
        return courseSectionId;
    }

    public String getCouseName() {
        return couseName;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public long getCurrentPlayTime() {
        return currentPlayTime;
    }

    public String getExtra() {
        return extra;
    }

    public AppConstant.FileType getFileType() {
        return fileType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public long getMaxPlayTime() {
        return maxPlayTime;
    }

    public String getName() {
        return name;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public String getUrl() {
        return url;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Fills only the course name, course id, resource name, resource id and creation time.
     * subjectId, classRoom, the play times, courseSectionId and extra keep their current values.
     */
    public void setBusinessInfo(String couseName, String courseId, String resourceName, String resourceId, Date createTime) {
        this.couseName = couseName;
        this.courseId = courseId;
        this.resourceName = resourceName;
        this.resourceId = resourceId;
        this.createTime = createTime;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseSectionId(String courseSectionId) {
        this.courseSectionId = courseSectionId;
    }

    public void setCouseName(String couseName) {
        this.couseName = couseName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCurrentPlayTime(long currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFileType(AppConstant.FileType fileType) {
        this.fileType = fileType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxPlayTime(long maxPlayTime) {
        this.maxPlayTime = maxPlayTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTaskTag(String taskTag) {
        this.taskTag = taskTag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints identity, file and course fields only; bitrate, subjectId, classRoom, both play
     * times, courseSectionId and extra are left out.
     */
    @Override
    public String toString() {
        return "FileEntity{" +
                "id=" + id +
                ", taskTag='" + taskTag + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", fileType=" + fileType +
                ", couseName='" + couseName + '\'' +
                ", courseId='" + courseId + '\'' +
                ", resourceName='" + resourceName + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * Overwrites all course and playback fields in one call and leaves the file fields set by the
     * constructor untouched; here courseSectionId comes before extra.
     */
    public void setBusinessInfo(String couseName, String courseId, String resourceName, String resourceId, Date createTime, String subjectId, String classRoom, long currentPlayTime, long maxPlayTime, String courseSectionId, String extra) {
        this.couseName = couseName;
        this.courseId = courseId;
        this.resourceName = resourceName;
        this.resourceId = resourceId;
        this.createTime = createTime;
        this.subjectId = subjectId;
        this.classRoom = classRoom;
        this.currentPlayTime = currentPlayTime;
        this.maxPlayTime = maxPlayTime;
        this.courseSectionId = courseSectionId;
        this.extra = extra;
    }
}
