/*
 * Keeps a course list, an optional booked live session and a has_invalid flag, and Gson maps the
 * JSON keys has_invalid and has_record onto fields whose names start with is. The nested
 * LivingBean describes a live session: status and mold int codes with display strings, start and
 * end times as strings, teacher fields, and optional DetailBean and RecordBean parts. Each member
 * is a plain property, and nothing here validates, parses or derives a value.
 */
package com.melrevex.fxvip.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class StudyBean implements Serializable {
    public static final int $stable = 8;

    @JvmField
    @Nullable
    public List<MyCourseBean> course;

    /**
     * Typed as the top-level com.melrevex.fxvip.bean.LivingBean, not the nested StudyBean.LivingBean
     * below. Inside this file the nested name shadows the top-level class, so only the full name
     * selects it.
     */
    @Nullable
    private com.melrevex.fxvip.bean.LivingBean booked_living;

    /**
     * Gson fills this from the JSON key has_invalid; without the annotation the key would be the
     * field name isHas_invalid. The accessors drop the extra is and are named isHas_invalid and
     * setHas_invalid.
     */
    @SerializedName("has_invalid")
    private boolean isHas_invalid;

    @Nullable
    public final com.melrevex.fxvip.bean.LivingBean getBooked_living() {
        return this.booked_living;
    }

    public final boolean isHas_invalid() {
        return this.isHas_invalid;
    }

    public final void setBooked_living(@Nullable com.melrevex.fxvip.bean.LivingBean livingBean) {
        this.booked_living = livingBean;
    }

    public final void setHas_invalid(boolean hasInvalid) {
        this.isHas_invalid = hasInvalid;
    }

    /**
     * Unlike StudyBean, this class and its nested classes do not implement Serializable.
     */
    @androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
    public static final class LivingBean {
        public static final int $stable = 8;
        private int classroom;
        @Nullable
        private DetailBean detail;
        @Nullable
        private String end_time;
        /**
         * Filled from the JSON key has_record and read or written through isHas_record and
         * setHas_record.
         */
        @SerializedName("has_record")
        private boolean isHas_record;
        /**
         * mold and status are int codes kept beside mold_display and status_display; nothing keeps
         * a code and its text in step, so setting one leaves the other as it was.
         */
        private int mold;
        @Nullable
        private String mold_display;
        @Nullable
        private String name;
        @Nullable
        private RecordBean record;
        /**
         * start_time and end_time stay strings with no parsing or ordering check, so an end time
         * earlier than the start time is kept as given.
         */
        @Nullable
        private String start_time;
        private int status;
        @Nullable
        private String status_display;
        @Nullable
        private String teacher_face;
        @Nullable
        private String teacher_identifier;
        @Nullable
        private String teacher_name;
        @Nullable
        private String uuid;

        public final int getClassroom() {
            return this.classroom;
        }

        @Nullable
        public final DetailBean getDetail() {
            return this.detail;
        }

        @Nullable
        public final String getEnd_time() {
            return this.end_time;
        }

        public final int getMold() {
            return this.mold;
        }

        @Nullable
        public final String getMold_display() {
            return this.mold_display;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        /**
         * Declared to return Object even though the field is a RecordBean, so callers must cast
         * the result to RecordBean to reach its getters; setRecord, by contrast, takes a
         * RecordBean.
         */
        @Nullable
        public final Object getRecord() {
            return this.record;
        }

        @Nullable
        public final String getStart_time() {
            return this.start_time;
        }

        public final int getStatus() {
            return this.status;
        }

        @Nullable
        public final String getStatus_display() {
            return this.status_display;
        }

        @Nullable
        public final String getTeacher_face() {
            return this.teacher_face;
        }

        @Nullable
        public final String getTeacher_identifier() {
            return this.teacher_identifier;
        }

        @Nullable
        public final String getTeacher_name() {
            return this.teacher_name;
        }

        @Nullable
        public final String getUuid() {
            return this.uuid;
        }

        public final boolean isHas_record() {
            return this.isHas_record;
        }

        public final void setClassroom(int classroom) {
            this.classroom = classroom;
        }

        public final void setDetail(@Nullable DetailBean detailBean) {
            this.detail = detailBean;
        }

        public final void setEnd_time(@Nullable String endTime) {
            this.end_time = endTime;
        }

        public final void setHas_record(boolean hasRecord) {
            this.isHas_record = hasRecord;
        }

        public final void setMold(int mold) {
            this.mold = mold;
        }

        public final void setMold_display(@Nullable String moldDisplay) {
            this.mold_display = moldDisplay;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setRecord(@Nullable RecordBean recordBean) {
            this.record = recordBean;
        }

        public final void setStart_time(@Nullable String startTime) {
            this.start_time = startTime;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setStatus_display(@Nullable String statusDisplay) {
            this.status_display = statusDisplay;
        }

        public final void setTeacher_face(@Nullable String teacherFace) {
            this.teacher_face = teacherFace;
        }

        public final void setTeacher_identifier(@Nullable String teacherIdentifier) {
            this.teacher_identifier = teacherIdentifier;
        }

        public final void setTeacher_name(@Nullable String teacherName) {
            this.teacher_name = teacherName;
        }

        public final void setUuid(@Nullable String uuid) {
            this.uuid = uuid;
        }

        /**
         * Links a session to a course section through course_section_uuid and holds class_hours as
         * an int, which is 0 when absent.
         */
        @androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
        public static final class DetailBean {
            public static final int $stable = 8;
            private int class_hours;
            @Nullable
            private String course_section_uuid;

            public final int getClass_hours() {
                return this.class_hours;
            }

            @Nullable
            public final String getCourse_section_uuid() {
                return this.course_section_uuid;
            }

            public final void setClass_hours(int classHours) {
                this.class_hours = classHours;
            }

            public final void setCourse_section_uuid(@Nullable String courseSectionUuid) {
                this.course_section_uuid = courseSectionUuid;
            }
        }

        /**
         * Describes a session recording: its size, duration, file format, file and video ids and
         * video URL, each null or 0 until set.
         */
        @androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
        public static final class RecordBean {
            public static final int $stable = 8;
            /**
             * A long, so a size above 2147483647 bytes, such as 3000000000, fits without overflow;
             * duration is an int with no unit fixed here.
             */
            private long bytes_size;
            private int duration;
            @Nullable
            private String file_format;
            @Nullable
            private String file_id;
            @Nullable
            private String video_id;
            @Nullable
            private String video_url;

            public final long getBytes_size() {
                return this.bytes_size;
            }

            public final int getDuration() {
                return this.duration;
            }

            @Nullable
            public final String getFile_format() {
                return this.file_format;
            }

            @Nullable
            public final String getFile_id() {
                return this.file_id;
            }

            @Nullable
            public final String getVideo_id() {
                return this.video_id;
            }

            @Nullable
            public final String getVideo_url() {
                return this.video_url;
            }

            public final void setBytes_size(long bytesSize) {
                this.bytes_size = bytesSize;
            }

            public final void setDuration(int duration) {
                this.duration = duration;
            }

            public final void setFile_format(@Nullable String fileFormat) {
                this.file_format = fileFormat;
            }

            public final void setFile_id(@Nullable String fileId) {
                this.file_id = fileId;
            }

            public final void setVideo_id(@Nullable String videoId) {
                this.video_id = videoId;
            }

            public final void setVideo_url(@Nullable String videoUrl) {
                this.video_url = videoUrl;
            }
        }
    }
}
