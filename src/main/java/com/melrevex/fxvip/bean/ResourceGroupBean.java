/*
 * Read-only holder for a course's handout list. The course's resources are grouped by material
 * set, and each set has its own list. Fields are only read through getters and are never set here.
 */
package com.melrevex.fxvip.bean;

import java.util.Date;
import java.util.List;

/**
 * The handouts of a course: groups of resources, each under its material set.
 */
public class ResourceGroupBean {
    private String course_id;
    private String course_name;
    /**
     * The deadline is held as a java.util.Date, which can be changed. The getter returns this same
     * object, so a caller that changes it also changes the bean.
     */
    private Date deadline;
    private List<CommonResourcesBean> common_resources;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public Date getDeadline() {
        return deadline;
    }

    public List<CommonResourcesBean> getCommon_resources() {
        return common_resources;
    }

    /**
     * One material set together with the resources filed under it. The set gives the heading and
     * the list gives the entries.
     */
    public static class CommonResourcesBean {
        private MaterialSetBean material_set;
        private List<ResourcesBean> resources;

        public MaterialSetBean getMaterial_set() {
            return material_set;
        }

        public List<ResourcesBean> getResources() {
            return resources;
        }

        public static class MaterialSetBean {
            private String uuid;
            private String name;

            public String getUuid() {
                return uuid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
