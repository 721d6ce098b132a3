/*
 * Describes one course's resources in two shapes: a flat common_resources list, and an outline
 * tree. In that tree each OutlineResourcesBean holds ChaptersBean items, and each chapter holds
 * its own ResourcesBean list. A resource therefore sits either in the common list or two levels
 * down under an outline and a chapter, so code that gathers every resource must walk both. The
 * course also carries a deadline as a java.util.Date.
 */
package com.melrevex.fxvip.bean;

import java.util.Date;
import java.util.List;

public class SubjectResBean {

    private String course_id;
    private String course_name;
    /**
     * How a Date is read from input depends on the deserializer's date settings, not on this
     * class.
     */
    private Date deadline;
    private List<ResourcesBean> common_resources;
    private List<OutlineResourcesBean> outline_resources;

    public List<ResourcesBean> getCommon_resources() {
        return common_resources;
    }

    /**
     * The accessor is camelCase while the field is course_id, so property-based mappers see
     * courseId and field-based ones see course_id.
     */
    public String getCourseId() {
        return course_id;
    }

    public String getCourseName() {
        return course_name;
    }

    public Date getDeadline() {
        return deadline;
    }

    public List<OutlineResourcesBean> getOutline_resources() {
        return outline_resources;
    }

    public void setCommon_resources(List<ResourcesBean> common_resources) {
        this.common_resources = common_resources;
    }

    public void setCourseId(String course_id) {
        this.course_id = course_id;
    }

    public void setCourseName(String course_name) {
        this.course_name = course_name;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    public void setOutline_resources(List<OutlineResourcesBean> outline_resources) {
        this.outline_resources = outline_resources;
    }

    public static class OutlineResourcesBean {

        private String uuid;

        private String name;

        /**
         * The list stays null when never set; nothing here replaces a null list with an empty one.
         */
        private List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public static class ChaptersBean {

            private String uuid;
            private String name;
            private List<ResourcesBean> resources;

            public String getName() {
                return name;
            }

            public List<ResourcesBean> getResources() {
                return resources;
            }

            public String getUuid() {
                return uuid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResources(List<ResourcesBean> resources) {
                this.resources = resources;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
