/*
 * Holds one practice question as plain data: where it sits in chapter, section and course section,
 * its stem and analysis, its answer lists, the learner's collected and mistake-book flags, and
 * three nested types for choices, subjective items and notes. The class has no logic. Each getter
 * returns its field and each setter stores its argument, so lists are shared by reference with
 * whoever set them. Fields start as null, false or 0, and nothing here checks one against another,
 * such as right_answer against the choices marked is_answer.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class PolQuestionBean {
    /**
     * Kept apart from rich_analysis; setting one never changes the other, so a reader must pick
     * which to show and handle either being null.
     */
    private String analysis;//解析
    private String chapter_name;//章节名称
    private String chapter_uuid;//章节id
    /**
     * This list and right_answer are held independently, and no code here derives one from the
     * other; a caller comparing them must allow for either being null or empty.
     */
    private List<String> choice_answer;//选择题答案
    /**
     * Options keep the order of the list that was set; the class neither sorts nor numbers them.
     */
    private List<ChoicesSetDTO> choices_set;//选择题
    /**
     * Defaults to false, so a question whose value was never set reads as not collected;
     * in_mistake_collection behaves the same way.
     */
    private boolean collected;//是否收藏
    private String course_section_name;//课程分节名称
    private String course_section_uuid;//课程分节uuid
    private boolean in_mistake_collection;//是否在错题集
    /**
     * One entry per subjective item, each a MaterialsubjectiveSetDTO; the list is null until set.
     */
    private List<MaterialsubjectiveSetDTO> materialsubjective_set;//主观题答案
    private String modified_time;//修改时间
    /**
     * Null until set, which a reader must tell apart from an empty list meaning no notes.
     */
    private List<NoteDataBean> note_data;//题目备注
    /**
     * Stored as a raw int with no mapping in this class; 0 is also the value when never set, so an
     * unset field looks the same as a code of 0.
     */
    private int qtype;//题型
    private String question_number;//编号
    private String resource_video;//视频资源
    private String rich_analysis;//富文本解析?
    private List<String> right_answer;//正确答案
    private String section_name;//分节名称
    private String section_uuid;//分节id
    private String source;//题目来源
    private String source_mold;////卷形
    private String subject_uuid;////题目subject_uuid
    /**
     * Like qtype, a raw int with no meaning assigned here; 0 when unset.
     */
    private int template;//模板
    private String title;//题干/标题
    /**
     * A raw int that nothing in this class reads or interprets; 0 when unset.
     */
    private int transverse;//Y转置
    private String uuid;////ID


    public String getAnalysis() {
        return analysis;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getChapter_uuid() {
        return chapter_uuid;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * bean.
     */
    public List<String> getChoice_answer() {
        return choice_answer;
    }

    public List<ChoicesSetDTO> getChoices_set() {
        return choices_set;
    }


    public String getCourse_section_name() {
        return course_section_name;
    }

    public String getCourse_section_uuid() {
        return course_section_uuid;
    }

    public List<MaterialsubjectiveSetDTO> getMaterialsubjective_set() {
        return materialsubjective_set;
    }

    public String getModified_time() {
        return modified_time;
    }

    public List<NoteDataBean> getNote_data() {
        return note_data;
    }

    public int getQtype() {
        return qtype;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public String getResource_video() {
        return resource_video;
    }

    public String getRich_analysis() {
        return rich_analysis;
    }

    public List<String> getRight_answer() {
        return right_answer;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getSection_uuid() {
        return section_uuid;
    }

    public String getSource() {
        return source;
    }

    public String getSource_mold() {
        return source_mold;
    }

    public String getSubject_uuid() {
        return subject_uuid;
    }

    public int getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public int getTransverse() {
        return transverse;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Boolean getters put the is prefix before the field name as it stands, which gives names such
     * as isIn_mistake_collection.
     */
    public boolean isCollected() {
        return collected;
    }

    public boolean isIn_mistake_collection() {
        return in_mistake_collection;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_uuid(String chapter_uuid) {
        this.chapter_uuid = chapter_uuid;
    }

    /**
     * Keeps the caller's list reference; later edits to that list show through getChoice_answer.
     */
    public void setChoice_answer(List<String> choice_answer) {
        this.choice_answer = choice_answer;
    }

    //选择题
    public static class ChoicesSetDTO {
        /**
         * Static nested, so an option can be created without an outer question instance; each
         * option carries its own is_answer flag.
         */
        private String body;//选择题选项
        /**
         * Its accessors are isIs_answer and setIs_answer, because the bean prefixes are added to
         * the field name unchanged; false when unset.
         */
        private boolean is_answer;//是否是答案
        private String modified_time;
        private String uuid;

        public String getBody() {
            return body;
        }

        public String getModified_time() {
            return modified_time;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isIs_answer() {
            return is_answer;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setIs_answer(boolean is_answer) {
            this.is_answer = is_answer;
        }

        public void setModified_time(String modified_time) {
            this.modified_time = modified_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    //主观题
    public static class MaterialsubjectiveSetDTO {
        /**
         * Static nested; each item carries its own title, answer and analysis, plus optional
         * audio, url and video strings with matching int flags.
         */
        private String analysis;//解析
        private String answer;//答案
        private String audio;
        /**
         * hasaudio, hasurl and hasvideo are ints, not booleans, each stored beside its own string;
         * nothing here ties a flag to whether that string is set, so a reader should check both.
         */
        private int hasaudio;//是否有音频
        private int hasurl;
        private int hasvideo;//是否有视频
        /**
         * Shared by reference like the outer lists; null until set.
         */
        private List<String> image_answer;//图片答案
        private String modified_time;//修改时间
        private String title;//题干
        private String url;
        private String uuid;
        private String video;//视频答案

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAudio() {
            return audio;
        }

        /**
         * Returns 0 when never set, the same as an explicit 0, and any other int passes through
         * unchanged.
         */
        public int getHasaudio() {
            return hasaudio;
        }

        public int getHasurl() {
            return hasurl;
        }

        public int getHasvideo() {
            return hasvideo;
        }

        public List<String> getImage_answer() {
            return image_answer;
        }

        public String getModified_time() {
            return modified_time;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }

        public String getVideo() {
            return video;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setHasaudio(int hasaudio) {
            this.hasaudio = hasaudio;
        }

        public void setHasurl(int hasurl) {
            this.hasurl = hasurl;
        }

        public void setHasvideo(int hasvideo) {
            this.hasvideo = hasvideo;
        }

        public void setImage_answer(List<String> image_answer) {
            this.image_answer = image_answer;
        }

        public void setModified_time(String modified_time) {
            this.modified_time = modified_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    /**
     * Stores the given list as is; passing null clears the options.
     */
    public void setChoices_set(List<ChoicesSetDTO> choices_set) {
        this.choices_set = choices_set;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCourse_section_name(String course_section_name) {
        this.course_section_name = course_section_name;
    }

    public void setCourse_section_uuid(String course_section_uuid) {
        this.course_section_uuid = course_section_uuid;
    }

    public void setIn_mistake_collection(boolean in_mistake_collection) {
        this.in_mistake_collection = in_mistake_collection;
    }

    /**
     * Stores the list reference; edits to the caller's list later show in this bean.
     */
    public void setMaterialsubjective_set(List<MaterialsubjectiveSetDTO> materialsubjective_set) {
        this.materialsubjective_set = materialsubjective_set;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public void setNote_data(List<NoteDataBean> note_data) {
        this.note_data = note_data;
    }

    /**
     * Accepts any int; no value is rejected or mapped.
     */
    public void setQtype(int qtype) {
        this.qtype = qtype;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public void setResource_video(String resource_video) {
        this.resource_video = resource_video;
    }

    public void setRich_analysis(String rich_analysis) {
        this.rich_analysis = rich_analysis;
    }

    public void setRight_answer(List<String> right_answer) {
        this.right_answer = right_answer;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setSection_uuid(String section_uuid) {
        this.section_uuid = section_uuid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSource_mold(String source_mold) {
        this.source_mold = source_mold;
    }

    public void setSubject_uuid(String subject_uuid) {
        this.subject_uuid = subject_uuid;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransverse(int transverse) {
        this.transverse = transverse;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    //备注
    public static class NoteDataBean {
        /**
         * Static nested; add_time and publish_time are kept as strings and never parsed here.
         */
        private String add_time;//添加时间
        private String mark_content;//标记内容
        /**
         * mark_start and mark_end are plain ints stored as given; no order or range is enforced,
         * so a start of 5 with an end of 3 is accepted unchanged.
         */
        private int mark_end;
        private int mark_start;
        private String note_content;//备注内容
        /**
         * A raw int, 0 when unset, with no mapping in this class.
         */
        private int note_type;//备注类型
        private String publish_time;//公开时间
        private String uuid;

        public String getAdd_time() {
            return add_time;
        }

        public String getMark_content() {
            return mark_content;
        }

        public int getMark_end() {
            return mark_end;
        }

        public int getMark_start() {
            return mark_start;
        }

        public String getNote_content() {
            return note_content;
        }

        public int getNote_type() {
            return note_type;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setMark_content(String mark_content) {
            this.mark_content = mark_content;
        }

        /**
         * Sets the end index without comparing it to mark_start or to the length of mark_content.
         */
        public void setMark_end(int mark_end) {
            this.mark_end = mark_end;
        }

        public void setMark_start(int mark_start) {
            this.mark_start = mark_start;
        }

        public void setNote_content(String note_content) {
            this.note_content = note_content;
        }

        public void setNote_type(int note_type) {
            this.note_type = note_type;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
