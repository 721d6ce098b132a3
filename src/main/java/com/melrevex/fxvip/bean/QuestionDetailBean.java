/*
 * Holds the full detail of one asked question: the content and images, the answer with its images
 * and time, any additions, dissent details, an evaluation, subject and section labels, and video
 * position fields. For each entry in additions, AdditionsBean repeats a subset of the outer
 * fields. EvaluateBean holds a content text and a star value. Every field is set and read
 * directly, with no checks, and formatted strings such as add_time_format are stored as given
 * rather than computed from another field.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested EvaluateBean, this class does not implement Serializable.
 */
public class QuestionDetailBean {
    private String add_time_format;
    /**
     * Null until set; each element is an AdditionsBean with its own status and answer.
     */
    private List<AdditionsBean> additions;
    private String answer;
    private List<String> answer_images;
    private String answer_time_format;
    private String assistant_name;
    private String content;
    private String course;
    private String course_section;
    private String dissent_content;
    private String dissent_time_format;
    /**
     * An int stored beside get_dissent_type_display; the two are set separately and nothing here
     * keeps them in step.
     */
    private int dissent_type;
    /**
     * Null until set, independent of is_evaluate; a reader should not assume one implies the
     * other.
     */
    private EvaluateBean evaluate;
    private String get_dissent_type_display;
    /**
     * A display string kept apart from the int status; changing status does not update it.
     */
    private String get_status_display;
    private List<String> images;
    /**
     * An int flag held separately from the evaluate object; 0 when unset.
     */
    private int is_evaluate;
    private String number;
    private String question_subject_name;
    private String question_timing;
    private SubjectBean question_top_subject;
    /**
     * 0 when never set, the same as a real count of zero; any int is accepted.
     */
    private int remained_times;
    private String section;
    private String source;
    private int status;
    private String student_name;
    private String uuid;
    /**
     * A String here, unlike the long of the same name in QuestionBean; video_node_format is stored
     * separately and not derived from it.
     */
    private String video_node;
    private String video_node_format;
    private String video_url;

    public String getAdd_time_format() {
        return add_time_format;
    }

    public List<AdditionsBean> getAdditions() {
        return additions;
    }

    public String getAnswer() {
        return answer;
    }

    public List<String> getAnswer_images() {
        return answer_images;
    }

    public String getAnswer_time_format() {
        return answer_time_format;
    }

    public String getAssistant_name() {
        return assistant_name;
    }

    public String getContent() {
        return content;
    }

    public String getCourse() {
        return course;
    }

    public String getCourse_section() {
        return course_section;
    }

    public String getDissent_content() {
        return dissent_content;
    }

    public String getDissent_time_format() {
        return dissent_time_format;
    }

    public int getDissent_type() {
        return dissent_type;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    /**
     * The accessor reads get twice because the field name already begins with get_ and the bean
     * prefix is added unchanged.
     */
    public String getGet_dissent_type_display() {
        return get_dissent_type_display;
    }

    public String getGet_status_display() {
        return get_status_display;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public String getNumber() {
        return number;
    }

    public String getQuestion_subject_name() {
        return question_subject_name;
    }

    public String getQuestion_timing() {
        return question_timing;
    }

    public SubjectBean getQuestion_top_subject() {
        return question_top_subject;
    }

    public int getRemained_times() {
        return remained_times;
    }

    public String getSection() {
        return section;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVideo_node() {
        return video_node;
    }

    public String getVideo_node_format() {
        return video_node_format;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public void setAdditions(List<AdditionsBean> additions) {
        this.additions = additions;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_images(List<String> answer_images) {
        this.answer_images = answer_images;
    }

    public void setAnswer_time_format(String answer_time_format) {
        this.answer_time_format = answer_time_format;
    }

    public void setAssistant_name(String assistant_name) {
        this.assistant_name = assistant_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setCourse_section(String course_section) {
        this.course_section = course_section;
    }

    public void setDissent_content(String dissent_content) {
        this.dissent_content = dissent_content;
    }

    public void setDissent_time_format(String dissent_time_format) {
        this.dissent_time_format = dissent_time_format;
    }

    public void setDissent_type(int dissent_type) {
        this.dissent_type = dissent_type;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    public void setGet_dissent_type_display(String get_dissent_type_display) {
        this.get_dissent_type_display = get_dissent_type_display;
    }

    public void setGet_status_display(String get_status_display) {
        this.get_status_display = get_status_display;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setQuestion_subject_name(String question_subject_name) {
        this.question_subject_name = question_subject_name;
    }

    public void setQuestion_timing(String question_timing) {
        this.question_timing = question_timing;
    }

    public void setRemained_times(int remained_times) {
        this.remained_times = remained_times;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo_node(String video_node) {
        this.video_node = video_node;
    }

    public void setVideo_node_format(String video_node_format) {
        this.video_node_format = video_node_format;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Static nested, so an addition is created without an outer instance; its fields mirror the
     * outer question's content, images, answer and status.
     */
    public static class AdditionsBean {
        private String add_time_format;
        private String answer;
        private List<String> answer_images;
        private String answer_time_format;
        private String content;
        private String get_status_display;
        private List<String> images;
        /**
         * A raw int stored apart from get_status_display; nothing keeps the two consistent.
         */
        private int status;
        private String uuid;

        public String getAdd_time_format() {
            return add_time_format;
        }

        public String getAnswer() {
            return answer;
        }

        public List<String> getAnswer_images() {
            return answer_images;
        }

        public String getAnswer_time_format() {
            return answer_time_format;
        }

        public String getContent() {
            return content;
        }

        public String getGet_status_display() {
            return get_status_display;
        }

        public List<String> getImages() {
            return images;
        }

        public int getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAdd_time_format(String add_time_format) {
            this.add_time_format = add_time_format;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswer_images(List<String> answer_images) {
            this.answer_images = answer_images;
        }

        public void setAnswer_time_format(String answer_time_format) {
            this.answer_time_format = answer_time_format;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGet_status_display(String get_status_display) {
            this.get_status_display = get_status_display;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * The only Serializable type in this file, so it can be written with Java serialization on its
     * own; star is a plain int with no range check, so a value such as 7 is kept.
     */
    public static class EvaluateBean implements Serializable {
        private String content;
        private int star;

        public String getContent() {
            return content;
        }

        public int getStar() {
            return star;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Stores any int without clamping.
         */
        public void setStar(int star) {
            this.star = star;
        }
    }
}
