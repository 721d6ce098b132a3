/*
 * Models a one-to-one course view as a three-level tree. The top bean holds progress text, a name,
 * a uuid, kydate and a NavsBean, plus a list of LivingsBeanX with one entry per subject, and each
 * entry holds its own list of LivingsBean sessions. A LivingsBean may carry a RecordBean that
 * describes a recorded video file and a DetailBean that ties it to a course section. Beside its
 * data fields, LivingsBean keeps three camelCase flags that change only through their setters.
 * Every class here is a plain holder with no logic beyond get and set.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class OneToOneBean {

    /**
     * progress and progress_explain are both plain strings; nothing in this class parses progress
     * into a number.
     */
    private String progress;
    private String progress_explain;
    private String name;
    private String uuid;
    /**
     * kydate is a primitive int, so it reads 0 when never set, not null.
     */
    private int kydate;

    /**
     * navs stays null until set, so a result from getNavs can be null.
     */
    private NavsBean navs;

    /**
     * This is the outer list level, where each element groups sessions by subject. Do not confuse
     * it with LivingsBeanX.livings, the inner list of LivingsBean.
     */
    private List<LivingsBeanX> livings;

    public int getKydate() {
        return kydate;
    }

    public List<LivingsBeanX> getLivings() {
        return livings;
    }

    public String getName() {
        return name;
    }

    public NavsBean getNavs() {
        return navs;
    }

    public String getProgress() {
        return progress;
    }

    public String getProgress_explain() {
        return progress_explain;
    }

    public String getUuid() {
        return uuid;
    }

    public void setKydate(int kydate) {
        this.kydate = kydate;
    }

    public void setLivings(List<LivingsBeanX> livings) {
        this.livings = livings;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavs(NavsBean navs) {
        this.navs = navs;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgress_explain(String progress_explain) {
        this.progress_explain = progress_explain;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Flags for which navigation items apply, plus a SocialBean and a QqBean. The flags are
     * primitive booleans, so any flag that was never set reads false.
     */
    public static class NavsBean {

        private boolean has_handout;
        private boolean is_faq;
        private boolean is_faq_read;
        private boolean my_express;

        private SocialBean social;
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
         * Holds a number and separate iPhone and Android keys as strings. The getters return them
         * unchanged, and nothing here picks one key by platform.
         */
        public static class QqBean {

            private String number;
            private String iphone_key;
            private String android_key;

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
     * One subject's group: the subject name and uuid, with that subject's sessions held in
     * livings.
     */
    public static class LivingsBeanX {

        private String subject_name;
        private String subject_uuid;
        /**
         * Inner list of sessions. It is null until set, so code iterating it needs a null check
         * first.
         */
        private List<LivingsBean> livings;


        public List<LivingsBean> getLivings() {
            return livings;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getSubject_uuid() {
            return subject_uuid;
        }

        public void setLivings(List<LivingsBean> livings) {
            this.livings = livings;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public void setSubject_uuid(String subject_uuid) {
            this.subject_uuid = subject_uuid;
        }

        /**
         * One live session: a name and uuid, start and end time strings, int codes with their
         * display texts, teacher fields, an optional record and a detail.
         */
        public static class LivingsBean {

            private String uuid;
            private String name;
            /**
             * start_time and end_time stay strings. This class does no date parsing, so their
             * format is whatever was stored.
             */
            private String start_time;
            private String end_time;
            /**
             * classroom, mold and status are bare ints. mold and status each have a matching
             * display string (mold_display, status_display), but nothing here keeps the code and
             * its text in step.
             */
            private int classroom;
            private int mold;
            private String teacher_identifier;
            /**
             * has_record is a separate flag from record, and nothing here links the two. When it
             * is true, record may still be null, and when it is false, record may still be set.
             */
            private boolean has_record;
            private int status;
            private String status_display;
            private String teacher_name;
            private String mold_display;

            /**
             * These three flags are camelCase, unlike the snake_case data fields. Their setters
             * (setDownloadFinish, setSelect, setCanDownload) drop the is prefix, while their
             * getters keep it.
             */
            private boolean isDownloadFinish;

            private boolean isSelect;

            private boolean isCanDownload;

            /**
             * record and detail are nested objects that stay null until set, so reading a file id
             * or a section uuid needs a null check on each one.
             */
            private RecordBean record;
            private DetailBean detail;

            public DetailBean getDetail() {
                return detail;
            }

            public int getClassroom() {
                return classroom;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getMold() {
                return mold;
            }

            public String getMold_display() {
                return mold_display;
            }

            public String getName() {
                return name;
            }

            public RecordBean getRecord() {
                return record;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_display() {
                return status_display;
            }

            public String getTeacher_identifier() {
                return teacher_identifier;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getUuid() {
                return uuid;
            }

            public boolean isCanDownload() {
                return isCanDownload;
            }

            public boolean isDownloadFinish() {
                return isDownloadFinish;
            }

            public boolean isHas_record() {
                return has_record;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Writes the isCanDownload field. Because the parameter name lacks the is prefix, the
             * plain field name is unambiguous without this.
             */
            public void setCanDownload(boolean canDownload) {
                isCanDownload = canDownload;
            }

            public void setClassroom(int classroom) {
                this.classroom = classroom;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            public void setDownloadFinish(boolean downloadFinish) {
                isDownloadFinish = downloadFinish;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setHas_record(boolean has_record) {
                this.has_record = has_record;
            }

            public void setMold(int mold) {
                this.mold = mold;
            }

            public void setMold_display(String mold_display) {
                this.mold_display = mold_display;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRecord(RecordBean record) {
                this.record = record;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_display(String status_display) {
                this.status_display = status_display;
            }

            public void setTeacher_identifier(String teacher_identifier) {
                this.teacher_identifier = teacher_identifier;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Links a session to a course section through course_section_uuid and stores its class
             * hours as an int.
             */
            public static class DetailBean {

                private int class_hours;
                private String course_section_uuid;

                public int getClass_hours() {
                    return class_hours;
                }

                public String getCourse_section_uuid() {
                    return course_section_uuid;
                }

                public void setClass_hours(int class_hours) {
                    this.class_hours = class_hours;
                }

                public void setCourse_section_uuid(String course_section_uuid) {
                    this.course_section_uuid = course_section_uuid;
                }
            }

            /**
             * Describes a recorded video: file and video ids, format, url, duration as an int and
             * size in bytes as a long.
             */
            public static class RecordBean {

                private String file_id;
                /**
                 * duration is an int, and this class states no unit for it.
                 */
                private int duration;
                private String video_id;
                private String file_format;
                /**
                 * A long, so sizes above 2147483647 bytes (about 2 GB) fit; an int would overflow
                 * at 2147483648.
                 */
                private long bytes_size;
                private String video_url;

                public long getBytes_size() {
                    return bytes_size;
                }

                public int getDuration() {
                    return duration;
                }

                public String getFile_format() {
                    return file_format;
                }

                public String getFile_id() {
                    return file_id;
                }

                public String getVideo_id() {
                    return video_id;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setFile_format(String file_format) {
                    this.file_format = file_format;
                }

                public void setFile_id(String file_id) {
                    this.file_id = file_id;
                }

                public void setVideo_id(String video_id) {
                    this.video_id = video_id;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }
            }
        }
    }
}
