/*
 * Holds parsed course data as a tree: the top object carries course-level values and flags, navs
 * holds more flags plus social and qq sub-objects, and chapters holds ChaptersBean items, each
 * with SectionsBean children, each with CourseSectionsBean lessons whose ResourcesBean list
 * describes files and media. Field names match JSON keys exactly, so with Gson's default naming a
 * field rename changes which key is read. Where @SerializedName is present, a name or a title key
 * is accepted. Besides payload data, chapters, sections and lessons carry client-side selection,
 * download and view state that callers set through setters. Lessons can point back to their
 * chapter and section, so once those links are set the tree becomes a graph with cycles.
 */
package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.bean.entity.MediaProg;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape. Adding, removing or retyping a member changes that value, and bytes written
 * by an earlier build then fail to read back with InvalidClassException.
 */
public class CourseStepBean implements Serializable {
    private String name;                // 培训班名字
    private String uuid;                // "2b5adb7229f64fb18fd986c7ec441e42",
    private String direct_school;       // "国家开放大学",
    private String direct_school_code;  // "1001_1218",
    /**
     * The int and boolean fields default to 0 and false when the JSON omits their key, while
     * String and object fields stay null. Callers therefore cannot tell an absent direct_state
     * from an explicit 0.
     */
    private int direct_state;           // 9,
    private boolean has_read;           // false,
    private SocialBean social;          // 社群
    private int kydate;                 // 0,
    private String target;              // 考试时间
    private boolean is_major_oto;       // false,
    private boolean is_show_photo_search;// false
    private String progress_explain;    // "进度说明",
    private NavsBean navs;              // 渲染导航
    /**
     * Progress arrives as text rather than a number, so arithmetic needs parsing first; for
     * example Integer.parseInt("100") gives 100. A missing key leaves null, which parseInt rejects
     * with NumberFormatException.
     */
    private String progress;            // "100",
    /**
     * Root of the chapter tree and null when the key is missing. getChapters returns this same
     * reference, so edits through it change the bean.
     */
    private List<ChaptersBean> chapters;// 当前数据
    /**
     * Fields named with an is_ prefix produce accessor names such as isIs_major_oto. Renaming an
     * accessor alone does not change the JSON key, which comes from the field.
     */
    public boolean isIs_major_oto() {
        return is_major_oto;
    }

    public void setIs_major_oto(boolean is_major_oto) {
        this.is_major_oto = is_major_oto;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDirect_school() {
        return direct_school;
    }

    public String getDirect_school_code() {
        return direct_school_code;
    }

    public int getDirect_state() {
        return direct_state;
    }

    public boolean isHas_read() {
        return has_read;
    }

    public SocialBean getSocial() {
        return social;
    }

    public int getKydate() {
        return kydate;
    }

    public String getTarget() {
        return target;
    }
    public boolean isIs_show_photo_search() {
        return is_show_photo_search;
    }

    public String getProgress_explain() {
        return progress_explain;
    }

    public NavsBean getNavs() {
        return navs;
    }

    public String getProgress() {
        return progress;
    }
    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDirect_school(String direct_school) {
        this.direct_school = direct_school;
    }

    public void setDirect_school_code(String direct_school_code) {
        this.direct_school_code = direct_school_code;
    }

    public void setDirect_state(int direct_state) {
        this.direct_state = direct_state;
    }

    public void setHas_read(boolean has_read) {
        this.has_read = has_read;
    }

    public void setSocial(SocialBean social) {
        this.social = social;
    }

    public void setKydate(int kydate) {
        this.kydate = kydate;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setProgress_explain(String progress_explain) {
        this.progress_explain = progress_explain;
    }

    public void setNavs(NavsBean navs) {
        this.navs = navs;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * Filled from the navs key. It keeps its own social reference, separate from the one on
     * CourseStepBean, and each is filled from its own position in the JSON.
     */
    public static class NavsBean implements Serializable{

        private boolean has_handout;        // false,
        private boolean is_faq;             // false,
        private boolean is_faq_read;        // false,
        private boolean my_express;         // true,
        /**
         * Has a getter but no setter, so its value comes only from deserialization or reflection.
         */
        private SocialBean social;// 社群
        private QqBean qq;

        public SocialBean getSocial() {
            return social;
        }


        public boolean isHas_handout() {
            return has_handout;
        }

        public boolean isIs_faq() {
            return is_faq;
        }

        public boolean isIs_faq_read() {
            return is_faq_read;
        }

        public boolean isMy_express() {
            return my_express;
        }


        public void setHas_handout(boolean has_handout) {
            this.has_handout = has_handout;
        }

        public void setIs_faq(boolean is_faq) {
            this.is_faq = is_faq;
        }

        public void setIs_faq_read(boolean is_faq_read) {
            this.is_faq_read = is_faq_read;
        }

        public void setMy_express(boolean my_express) {
            this.my_express = my_express;
        }

        /**
         * Three text values; number is held as a String, so any leading zeros in the payload are
         * kept as they are.
         */
        public static class QqBean implements Serializable{
            private String android_key;         // "QQ分群",
            private String iphone_key;          // "个人学习中心-QQ分群",
            private String number;              // QQ群号

            public String getAndroid_key() {
                return android_key;
            }

            public String getIphone_key() {
                return iphone_key;
            }

            public String getNumber() {
                return number;
            }

            public void setAndroid_key(String android_key) {
                this.android_key = android_key;
            }

            public void setIphone_key(String iphone_key) {
                this.iphone_key = iphone_key;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }

    /**
     * One chapter: class_info and class_hours summarise its workload and sections holds its
     * children. The remaining fields are selection and download state that callers set through
     * setters.
     */
    public static class ChaptersBean implements Serializable{


        /**
         * class_hours : [{"class_hours":13,"mold":1,"mold_name":"看视频"},{"class_hours":1,"mold":4,"mold_name":"考试"}]
         * class_info : 13课时/7次课/3次考试
         * name : 第一章 绪论
         * uuid : 520e77428ba1490f84259409000558e0
         */

        private String class_info;          // "12课时/6次课/3次考试",
        /**
         * Gson fills name from either a name or a title key. When both appear, the one read last
         * wins, and serialising writes the key name.
         */
        @SerializedName(value = "name",alternate = "title")
        private String name;                // "第一章 绪论",
        private String uuid;                // "520e77428ba1490f84259409000558e0",
        /**
         * Explicit false matches the default. Because the field is not transient, it is included
         * when the bean is written by Gson or Java serialization, and a JSON key named isSelect
         * would set it.
         */
        private boolean isSelect = false;  // 是否被选中（获取作业相关，用于缓存）
        private boolean isOnlyWatchNoStudy;  // 没有学习任务，只能看视频 true

        /**
         * Package-private and left null until setCanDownloadSectionsList is called, so readers
         * have to handle null.
         */
        List<SectionsBean> canDownloadSectionsList;// 可以下载的SectionsBean列表，用于缓存
        /**
         * SectionsBean does not override equals or hashCode, so this set matches by instance. Two
         * distinct SectionsBean objects with the same uuid occupy two entries, unlike the
         * CourseSectionsBean set one level down, which merges by uuid.
         */
        Set<SectionsBean> hasSelectSectionsList = new HashSet<>();
        private List<ClassHoursBean> class_hours;   // [{"class_hours":13,"mold":1,"mold_name":"看视频"},{"class_hours":1,"mold":4,"mold_name":"考试"}]
        /**
         * Children of this chapter in the order the JSON array lists them; null when the key is
         * absent.
         */
        private List<SectionsBean> sections;      // 小节列表

        public List<ClassHoursBean> getClass_hours() {
            return class_hours;
        }

        public boolean isOnlyWatchNoStudy() {
            return isOnlyWatchNoStudy;
        }

        public void setOnlyWatchNoStudy(boolean onlyWatchNoStudy) {
            isOnlyWatchNoStudy = onlyWatchNoStudy;
        }

        public void setClass_hours(List<ClassHoursBean> class_hours) {
            this.class_hours = class_hours;
        }

        public String getClass_info() {
            return class_info;
        }

        public void setClass_info(String class_info) {
            this.class_info = class_info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Returns the live set, not a copy, so adding or removing through it changes this
         * chapter's selection directly.
         */
        public Set<SectionsBean> getHasSelectSectionsList() {
            return hasSelectSectionsList;
        }

        /**
         * Replaces the whole set. Passing null makes later getHasSelectSectionsList calls return
         * null instead of the initial empty set.
         */
        public void setHasSelectSectionsList(Set<SectionsBean> hasSelectSectionsList) {
            this.hasSelectSectionsList = hasSelectSectionsList;
        }

        public List<SectionsBean> getCanDownloadSectionsList() {
            return canDownloadSectionsList;
        }

        public void setCanDownloadSectionsList(List<SectionsBean> canDownloadSectionsList) {
            this.canDownloadSectionsList = canDownloadSectionsList;
        }

        /**
         * One entry per task kind: class_hours counts hours for that kind, mold is its numeric
         * code and mold_name the label to show.
         */
        public static class ClassHoursBean implements Serializable{

            /**
             * class_hours : 13       //课时数
             * mold : 1              //作业类型
             * mold_name : 看视频
             */

            private int class_hours;
            /**
             * Numeric code travelling with mold_name; this class keeps the two side by side
             * without checking that they agree.
             */
            private int mold;
            private String mold_name; // 看视频 随堂练习 作业 考试

            public int getClass_hours() {
                return class_hours;
            }

            public void setClass_hours(int class_hours) {
                this.class_hours = class_hours;
            }

            public int getMold() {
                return mold;
            }

            public void setMold(int mold) {
                this.mold = mold;
            }

            public String getMold_name() {
                return mold_name;
            }

            public void setMold_name(String mold_name) {
                this.mold_name = mold_name;
            }
        }

        /**
         * One section of a chapter: counters and answer markers from the payload, the
         * course_sections lesson list, view state such as isOpen, and download selection state.
         * Like the chapter, its name can arrive under a name or a title key.
         */
        public static class SectionsBean implements Serializable {
            /**
             * name : 1.1 管理学的概念
             * uuid : 142760793d1944a0ab988dc7dd5626c3
             * study_count : 1
             * total_question : 4
             * question_count : 0
             * is_last_answer : false
             * last_answer_question_id :
             */

            @SerializedName(value = "name",alternate = "title")
            private String name;                            // "1.1 管理学的概念",
            private String uuid;                            // "142760793d1944a0ab988dc7dd5626c3",
            /**
             * Kept separately from uuid; the class never derives one from the other.
             */
            private String section_id;
            /**
             * Counters default to 0 when the payload omits them, and no relation among
             * study_count, total_question and question_count is enforced here.
             */
            private int study_count;
            private int total_question;
            private int question_count;
            /**
             * is_last_answer and last_answer_question_id are stored independently; nothing here
             * ties one to the other.
             */
            private boolean is_last_answer;
            private String last_answer_question_id;
            private List<String> questions;
            // 视图 所用参数
            private List<CourseSectionsBean> course_sections;// 课时列表
            /**
             * Starts true, so isOpen reports true until setOpen(false) is called or a payload key
             * isOpen overwrites it.
             */
            private boolean isOpen = true;  // 是否打开
            // 选择下载课时所用参数
            private List<CourseSectionsBean> canDownloadCourseSectionsList;
            /**
             * Because CourseSectionsBean compares by uuid, adding two lesson objects with the same
             * uuid keeps one entry. Lessons whose uuid is null match only themselves.
             */
            private Set<CourseSectionsBean> hasSelectCourseSectionsList = new HashSet<>();
            private boolean isSelect = false;  // 是否被选

            /**
             * One lesson: identifiers and state codes from the payload, a resources list, typed
             * resource slots set through setters, download progress holders, and links back to its
             * chapter and section. Equality and hashing use uuid, so it can sit in hash sets keyed
             * by that value.
             */
            public static class CourseSectionsBean implements Serializable {
                /**
                 * Same name/title aliasing as the chapter and section classes.
                 */
                @SerializedName(value = "name", alternate = "title")
                private String name;                            // 课时名字
                private String uuid;
                /**
                 * Link to the containing chapter, set through setChaptersBean. Together with
                 * sectionsBean and the parents' lists it forms a cycle, which Java serialization
                 * keeps as shared references.
                 */
                private ChaptersBean chaptersBean;              // 父类
                private String video_id;
                private String question_id;
                private String answer_id;
                private int publish_status;                     // 作业状态
                private int learning_state; //  1、0更新前； 2、0更新后,已领取但未学；3、0更新后,学习中；4、0更新后、学习完成（已批阅完）； 5、0更新后、已批阅但成绩不及格
                private boolean has_question;                   // 是否有题目
                private boolean has_bound;
                private List<ResourcesBean> resources;        // 视频列表 一般是视频  文档
                // 下载 所用参数
                private String plan_time;  // 直播和会议时长
                /**
                 * Has a getter but no setter, so whatever fills it does so through deserialization
                 * or reflection.
                 */
                private String local_uuid; // 无uuid时，获取该字段 用于存储
                /**
                 * Download progress held as text; the class stores whatever string it is given,
                 * without parsing or range checks.
                 */
                private String percent;             // 百分比下载进度
                private MediaProg mediaProg;                // 视频下载信息 当且仅当是视频，没有则null
                private MediaProg handoutsMediaProg;        // 讲义下载信息 当且仅当是讲义，没有则null

                /**
                 * class_hours, nature and mold are separate int codes. An unset value reads as 0,
                 * which is outside every code listed in the comments beside nature and mold.
                 */
                private int class_hours;            // 课时
                private int nature;           // 1 文件 2 音频 3直播  4会议
                private int mold;                   // 作业类型 1 直播 2 点播 3 练习 4 考试
                private boolean is_politics_ques_class;   // true 是政治号
                private boolean read_state; // 文档已读状态
                private boolean has_added;  // 是否已加入作业任务
                private boolean correct_state;  // 作业是否批改完
                /**
                 * Starts as an empty string instead of null, so a bean built by its no-argument
                 * constructor returns non-null from getOrder_idx until a payload or setOrder_idx
                 * replaces it.
                 */
                private String order_idx = "";

                /**
                 * Link to the containing section, set only through setSectionsBean. It is separate
                 * from that section's course_sections list, and the class does not keep the two in
                 * step.
                 */
                private SectionsBean sectionsBean; // 章节bean
                // 文件 （讲义 文档）  视频（直播/会议/录播）
                private ResourcesBean handoutsResource;
                /**
                 * These typed slots are filled through setters, not derived from resources. A
                 * lesson can have a resources entry with no matching slot set, or the reverse.
                 */
                private ResourcesBean videoResource;
                private ResourcesBean liveResource;
                private ResourcesBean questionResource;   // 练习/随堂练习
                private ResourcesBean testPaperResource; // 作业/考试

                // 选择下载课时所用参数
                private boolean isCanDownload = false;   // 是否可以下载，用于标记是否是待下载列表
                /**
                 * Selection flag for picking downloads. It is separate from membership in a
                 * section's hasSelectCourseSectionsList, and nothing here keeps the two in step.
                 */
                private boolean isSelect = false;  // 是否被选

                public String getLocal_uuid() {
                    return local_uuid;
                }

                /**
                 * Reports whether the lesson belongs to the downloadable list. Defaults to false
                 * and changes only through setCanDownload or deserialization.
                 */
                public boolean isCanDownload() {
                    return isCanDownload;
                }

                public void setCanDownload(boolean canDownload) {
                    isCanDownload = canDownload;
                }

                /**
                 * Two lessons are equal when their uuid strings are equal; for example, two
                 * separately parsed objects that both carry uuid "a1" are equal. With a null uuid,
                 * this object equals only itself.
                 */
                @Override
                public boolean equals(Object obj) {
                    if(obj instanceof CourseSectionsBean){
                        // The other object's uuid is read through getUuid. When it is null and
                        // ours is not, String.equals returns false.
                        return uuid == null ? obj == this : uuid.equals(((CourseSectionsBean)obj).getUuid());
                    }
                    // Reached for any object that is not a CourseSectionsBean, including null.
                    // Object.equals compares identity, which cannot hold here, so the result is
                    // false.
                    return super.equals(obj);
                }

                @Override
                public int hashCode() {
                    // Agrees with equals: equal uuids give equal hashes, and a null uuid falls
                    // back to the identity hash. Changing uuid through setUuid while the bean sits
                    // in a HashSet changes its hash, and the set can no longer find it.
                    return uuid == null ? super.hashCode() : uuid.hashCode();
                }

                /**
                 * One file or media item under a lesson. Size is kept twice, as the long
                 * bytes_size and as the text size, and the class does not relate the two.
                 */
                public static class ResourcesBean implements Serializable {
                    private long bytes_size;
                    private int classroom;
                    private String download_link;
                    /**
                     * Stored as a long; this class fixes no unit for it.
                     */
                    private long duration;
                    /**
                     * Start and end times are kept as strings, with no parsing or ordering check
                     * here.
                     */
                    private String end_time;
                    private int mold;                   // 直播/会议
                    private String name;
                    private String size;
                    private String start_time;
                    private int status;
                    private String status_display;
                    private String suuid;
                    private String teacher_name;
                    private String teacher_uuid;
                    /**
                     * title sits beside name with no aliasing in this class, unlike the lesson
                     * classes, so a title key fills only this field.
                     */
                    private String title;               // 讲义

                    private int type_id;                // 文件格式ID
                    private String type_name;           // 文件格式（视频/音频）

                    private String uuid;                // 点播
                    private String video_id;            // 点播

                    private boolean has_record;
                    /**
                     * has_record and record are independent fields. Nothing links them, so record
                     * can be null even when has_record is true.
                     */
                    private LiveRecordBean record;

                    public long getBytes_size() {
                        return bytes_size;
                    }

                    public void setBytes_size(long bytes_size) {
                        this.bytes_size = bytes_size;
                    }

                    public int getClassroom() {
                        return classroom;
                    }

                    public void setClassroom(int classroom) {
                        this.classroom = classroom;
                    }

                    public String getDownload_link() {
                        return download_link;
                    }

                    public void setDownload_link(String download_link) {
                        this.download_link = download_link;
                    }

                    public long getDuration() {
                        return duration;
                    }

                    public void setDuration(long duration) {
                        this.duration = duration;
                    }

                    public String getEnd_time() {
                        return end_time;
                    }

                    public void setEnd_time(String end_time) {
                        this.end_time = end_time;
                    }

                    public int getMold() {
                        return mold;
                    }

                    public void setMold(int mold) {
                        this.mold = mold;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getSize() {
                        return size;
                    }

                    public void setSize(String size) {
                        this.size = size;
                    }

                    public String getStart_time() {
                        return start_time;
                    }

                    public void setStart_time(String start_time) {
                        this.start_time = start_time;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getStatus_display() {
                        return status_display;
                    }

                    public void setStatus_display(String status_display) {
                        this.status_display = status_display;
                    }

                    public String getSuuid() {
                        return suuid;
                    }

                    public void setSuuid(String suuid) {
                        this.suuid = suuid;
                    }

                    public String getTeacher_name() {
                        return teacher_name;
                    }

                    public void setTeacher_name(String teacher_name) {
                        this.teacher_name = teacher_name;
                    }

                    public String getTeacher_uuid() {
                        return teacher_uuid;
                    }

                    public void setTeacher_uuid(String teacher_uuid) {
                        this.teacher_uuid = teacher_uuid;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public int getType_id() {
                        return type_id;
                    }

                    public void setType_id(int type_id) {
                        this.type_id = type_id;
                    }

                    public String getType_name() {
                        return type_name;
                    }

                    public void setType_name(String type_name) {
                        this.type_name = type_name;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public String getVideo_id() {
                        return video_id;
                    }

                    public void setVideo_id(String video_id) {
                        this.video_id = video_id;
                    }

                    public boolean isHas_record() {
                        return has_record;
                    }

                    public void setHas_record(boolean has_record) {
                        this.has_record = has_record;
                    }

                    public LiveRecordBean getRecord() {
                        return record;
                    }

                    public void setRecord(LiveRecordBean record) {
                        this.record = record;
                    }

                    /**
                     * int overload of setDuration. The value widens to long, so it stores the same
                     * number as setDuration(long); a call with an int argument selects this
                     * overload, and a long argument selects the other.
                     */
                    public void setDuration(int duration) {
                        this.duration = duration;
                    }
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public String getVideo_id() {
                    return video_id;
                }

                public void setVideo_id(String video_id) {
                    this.video_id = video_id;
                }

                public SectionsBean getSectionsBean() {
                    return sectionsBean;
                }

                public void setSectionsBean(SectionsBean sectionsBean) {
                    this.sectionsBean = sectionsBean;
                }

                public String getPlan_time() {
                    return plan_time;
                }

                public List<ResourcesBean> getResources() {
                    return resources;
                }

                public void setResources(List<ResourcesBean> resources) {
                    this.resources = resources;
                }

                public boolean isHas_question() {
                    return has_question;
                }

                public void setHas_question(boolean has_question) {
                    this.has_question = has_question;
                }

                public ResourcesBean getHandoutsResource() {
                    return handoutsResource;
                }

                public void setHandoutsResource(ResourcesBean handoutsResource) {
                    this.handoutsResource = handoutsResource;
                }

                public ResourcesBean getVideoResource() {
                    return videoResource;
                }

                public void setVideoResource(ResourcesBean videoResource) {
                    this.videoResource = videoResource;
                }

                public ResourcesBean getQuestionResource() {
                    return questionResource;
                }

                public void setQuestionResource(ResourcesBean questionResource) {
                    this.questionResource = questionResource;
                }

                public ResourcesBean getLiveResource() {
                    return liveResource;
                }

                public void setLiveResource(ResourcesBean liveResource) {
                    this.liveResource = liveResource;
                }

                public ResourcesBean getTestPaperResource() {
                    return testPaperResource;
                }

                public void setTestPaperResource(ResourcesBean testPaperResource) {
                    this.testPaperResource = testPaperResource;
                }

                public String getPercent() {
                    return percent;
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }

                public ChaptersBean getChaptersBean() {
                    return chaptersBean;

                }

                public void setChaptersBean(ChaptersBean chaptersBean) {
                    this.chaptersBean = chaptersBean;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public MediaProg getMediaProg() {
                    return mediaProg;
                }

                public void setMediaProg(MediaProg mediaProg) {
                    this.mediaProg = mediaProg;
                }

                public MediaProg getHandoutsMediaProg() {
                    return handoutsMediaProg;
                }

                public void setHandoutsMediaProg(MediaProg handoutsMediaProg) {
                    this.handoutsMediaProg = handoutsMediaProg;
                }

                public int getClass_hours() {
                    return class_hours;
                }

                public void setClass_hours(int class_hours) {
                    this.class_hours = class_hours;
                }

                public String getQuestion_id() {
                    return question_id;
                }

                public void setQuestion_id(String question_id) {
                    this.question_id = question_id;
                }

                /**
                 * learning_state has a getter but no setter, so it reflects only what
                 * deserialization wrote, and it is 0 when the key is absent.
                 */
                public int getLearning_state() {
                    return learning_state;
                }

                /**
                 * nature likewise has no setter and reads 0 when the key is absent.
                 */
                public int getNature() {
                    return nature;
                }

                public int getMold() {
                    return mold;
                }

                public void setMold(int mold) {
                    this.mold = mold;
                }

                public boolean isRead_state() {
                    return read_state;
                }

                public void setRead_state(boolean read_state) {
                    this.read_state = read_state;
                }

                public boolean isHas_added() {
                    return has_added;
                }

                public void setHas_added(boolean has_added) {
                    this.has_added = has_added;
                }

                public String getOrder_idx() {
                    return order_idx;
                }

                public void setOrder_idx(String order_idx) {
                    this.order_idx = order_idx;
                }

                public boolean isCorrect_state() {
                    return correct_state;
                }

                public void setCorrect_state(boolean correct_state) {
                    this.correct_state = correct_state;
                }

                public boolean isIs_politics_ques_class() {
                    return is_politics_ques_class;
                }

                public void setIs_politics_ques_class(boolean is_politics_ques_class) {
                    this.is_politics_ques_class = is_politics_ques_class;
                }

                /**
                 * answer_id is read-only here and is set only by deserialization or reflection.
                 */
                public String getAnswer_id() {
                    return answer_id;
                }

                public int getPublish_status() {
                    return publish_status;
                }

                public void setPublish_status(int publish_status) {
                    this.publish_status = publish_status;
                }
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getSection_id() {
                return section_id;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }

            public int getStudy_count() {
                return study_count;
            }

            public void setStudy_count(int study_count) {
                this.study_count = study_count;
            }

            public int getTotal_question() {
                return total_question;
            }

            public void setTotal_question(int total_question) {
                this.total_question = total_question;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

            public boolean isIs_last_answer() {
                return is_last_answer;
            }

            public void setIs_last_answer(boolean is_last_answer) {
                this.is_last_answer = is_last_answer;
            }

            public String getLast_answer_question_id() {
                return last_answer_question_id;
            }

            public void setLast_answer_question_id(String last_answer_question_id) {
                this.last_answer_question_id = last_answer_question_id;
            }

            public List<String> getQuestions() {
                return questions;
            }

            public void setQuestions(List<String> questions) {
                this.questions = questions;
            }

            /**
             * Null until setCanDownloadCourseSectionsList is called; unlike
             * hasSelectCourseSectionsList, it has no initial value.
             */
            public List<CourseSectionsBean> getCanDownloadCourseSectionsList() {
                return canDownloadCourseSectionsList;
            }

            public void setCanDownloadCourseSectionsList(List<CourseSectionsBean> canDownloadCourseSectionsList) {
                this.canDownloadCourseSectionsList = canDownloadCourseSectionsList;
            }

            /**
             * Returns the live set, so changes made through it are changes to this section's
             * selection.
             */
            public Set<CourseSectionsBean> getHasSelectCourseSectionsList() {
                return hasSelectCourseSectionsList;
            }

            public void setHasSelectCourseSectionsList(Set<CourseSectionsBean> hasSelectCourseSectionsList) {
                this.hasSelectCourseSectionsList = hasSelectCourseSectionsList;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public List<CourseSectionsBean> getCourse_sections() {
                return course_sections;
            }

            public void setCourse_sections(List<CourseSectionsBean> course_sections) {
                this.course_sections = course_sections;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }
        }

    }

}
