/*
 * Carries the details of one course on top of what CourseTimeBean holds, including a nested tree
 * of subjects with an allow_switch flag. Most fields have only getters, so outside code can assign
 * them only by reflection. Two fields use Gson's SerializedName, so their JSON keys differ from
 * their Java names. SubjectsInfoBean, AllSubjectsBean and SubjectsBean form three levels: one info
 * object, a list of groups, and a list of subjects in each group.
 */
package com.melrevex.fxvip.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * desc: 课程详情
 */
public class MyCourseDetailBean extends CourseTimeBean {

    /**
     * Only is_wx_bind, product_uuid, appImg and coursePlayType have setters here. Every other
     * field can be assigned from outside this class only by reflection.
     */
    private AdsBean advertisement;
    private boolean has_handout;
    private NavsBean navs;
    private String progress_explain;
    private SubjectsInfoBean subjects_info;
    private int is_wx_bind;
    private int kydate;
    private String name;
    private List<OutlineBean> outline;
    private String product_uuid;
    /**
     * progress and progress_explain are kept as Strings, and nothing here parses or validates them
     * as numbers.
     */
    private String progress;
    private String uuid;
    @SerializedName("app_img")
    @Nullable
    private String appImg;
    /**
     * Mapped to the JSON key my_course_type. Renaming the Java field is harmless, but changing the
     * annotation string changes which key fills it.
     */
    @SerializedName("my_course_type")
    @Nullable
    private String coursePlayType;


    public AdsBean getAdvertisement() {
        return advertisement;
    }

    public @Nullable
    String getAppImg() {
        return appImg;
    }

    public @Nullable
    String getCoursePlayType() {
        return coursePlayType;
    }

    public int getIs_wx_bind() {
        return is_wx_bind;
    }

    public int getKydate() {
        return kydate;
    }

    public String getName() {
        return name;
    }

    public NavsBean getNavs() {
        return navs;
    }

    public List<OutlineBean> getOutline() {
        return outline;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public String getProgress() {
        return progress;
    }

    public String getProgress_explain() {
        return progress_explain;
    }


    public SubjectsInfoBean getSubjects_info() {
        return subjects_info;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isHas_handout() {
        return has_handout;
    }


    public void setAppImg(@Nullable String appImg) {
        this.appImg = appImg;
    }

    public void setCoursePlayType(@Nullable String coursePlayType) {
        this.coursePlayType = coursePlayType;
    }

    public void setIs_wx_bind(int is_wx_bind) {
        this.is_wx_bind = is_wx_bind;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }


    public static class SubjectsInfoBean {

        private List<AllSubjectsBean> all_subjects;
        private boolean allow_switch;


        public List<AllSubjectsBean> getAll_subjects() {
            return all_subjects;
        }


        public boolean isAllow_switch() {
            return allow_switch;
        }


        /**
         * One subject group. Nothing here checks that current_uuid or parent_uuid matches any uuid
         * in its subjects list.
         */
        public static class AllSubjectsBean {

            private List<SubjectsBean> subjects;
            private String name;
            private String text;
            private String current_uuid;
            private int times;
            private String parent_uuid;


            public String getCurrent_uuid() {
                return current_uuid;
            }


            public String getName() {
                return name;
            }


            public String getParent_uuid() {
                return parent_uuid;
            }


            public List<SubjectsBean> getSubjects() {
                return subjects;
            }


            public String getText() {
                return text;
            }


            public int getTimes() {
                return times;
            }


            public static class SubjectsBean {

                private String parent_name;
                private String name;
                private String uuid;
                private String parent;
                private boolean is_common;


                public String getName() {
                    return name;
                }


                public String getParent() {
                    return parent;
                }


                public String getParent_name() {
                    return parent_name;
                }


                public String getUuid() {
                    return uuid;
                }


                public boolean isIs_common() {
                    return is_common;
                }
            }
        }
    }
}
