/*
 * Models a test paper as a tree of beans. The top level holds a paper name, a test time, a paper
 * uuid and a list of QuestionsBean; each QuestionsBean wraps one QuestionBean with exam metadata
 * and a list of CollegesBean; each QuestionBean may carry plain choices, material-choice groups
 * and material-subjective items, with answer and progress fields for each. Gson's @SerializedName
 * maps the JSON keys title, uuid and qtype onto the fields whose names end in X, and under Gson's
 * default naming every other field takes its own name as its key. Every class reached from
 * StepTestBean's fields implements Serializable.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StepTestBean implements Serializable {

    private String name;
    private List<QuestionsBean> questions;
    /**
     * Gson reads and writes fields directly, so the JSON keys are test_time and testpaper_uuid
     * even though the getters are named getTestTime and getTestpaperUuid. These two fields and
     * questions have no setter and change only through deserialization.
     */
    private int test_time;
    private String testpaper_uuid;

    public String getName() {
        return name;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public int getTestTime() {
        return test_time;
    }

    public String getTestpaperUuid() {
        return testpaper_uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * One entry in the paper's question list. Setters exist only for colleges, old_exam, years and
     * question; the other fields keep their deserialized values, or the Java defaults (null, 0,
     * 0.0f) when a key is absent.
     */
    public static class QuestionsBean implements Serializable {

        private String classification;


        /**
         * Held as a float, so a fractional score such as 2.5 is kept as it is.
         */
        private float mark;
        private int old_exam;
        private String years;
        private String getsources;
        private List<CollegesBean> colleges;
        private int current;
        private int total;
        private String title;
        private String uuid;
        private String exam_question;
        private int result;
        private int is_collected;

        public String getClassification() {
            return classification;
        }

        public List<CollegesBean> getColleges() {
            return colleges;
        }

        public int getCurrent() {
            return current;
        }

        public String getExam_question() {
            return exam_question;
        }

        public String getGetsources() {
            return getsources;
        }

        public int getIs_collected() {
            return is_collected;
        }

        public float getMark() {
            return mark;
        }

        public int getOld_exam() {
            return old_exam;
        }

        /**
         * Returns the field that is declared further down, after setQuestion; Java lets members
         * refer to fields declared anywhere in the class, so the order has no effect.
         */
        public QuestionBean getQuestion() {
            return question;
        }

        public int getResult() {
            return result;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public String getUuid() {
            return uuid;
        }

        public String getYears() {
            return years;
        }

        public void setColleges(List<CollegesBean> colleges) {
            this.colleges = colleges;
        }

        public void setOld_exam(int old_exam) {
            this.old_exam = old_exam;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        /**
         * Comes from deserialization, or from setQuestion where an analysis page wraps a report's
         * question.
         */
        private QuestionBean question;

        /**
         * The body of one question: its qtype code, title, the position fields current and total,
         * flags, the selected answers and up to three content lists. Nothing here decides which of
         * choices_set, materialchoice_set and materialsubjective_set gets filled, and any of them
         * may be null.
         */
        public static class QuestionBean implements Serializable {
            /**
             * Holds the answers exactly as given; nothing here checks them against the entries in
             * choices_set or against their count.
             */
            private List<Integer> myAnswer;

            public List<Integer> getMyAnswer() {

                return myAnswer;
            }

            public void setMyAnswer(List<Integer> myAnswer) {
                this.myAnswer = myAnswer;
            }

            private boolean is_marked;
            /**
             * Under Gson's default naming this field maps to the JSON key isFinish, while its
             * accessors are isFinish and setFinish; the isFinish fields in the two material
             * classes below work the same way.
             */
            private boolean isFinish;
            private String uuid;
            private int qtype;
            private String title;
            private int current;
            private int total;
            private boolean can_answer;

            private List<MaterialSubjecttive> materialsubjective_set;
            private List<MaterialchoiceSetBean> materialchoice_set;

            private List<ChoicesSetBean>choices_set;

            /**
             * The getter uses camel case while the setter is setChoices_set, yet both reach
             * choices_set; getMaterialchoiceSet and setMaterialchoice_set pair up the same way on
             * materialchoice_set.
             */
            public List<ChoicesSetBean> getChoicesSet() {
                return choices_set;
            }

            public int getCurrent() {
                return current;
            }

            public List<MaterialchoiceSetBean> getMaterialchoiceSet() {
                return materialchoice_set;
            }

            public List<MaterialSubjecttive> getMaterialsubjective_set() {
                return materialsubjective_set;
            }

            public int getQtype() {
                return qtype;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }

            public String getUuid() {
                return uuid;
            }

            public boolean isCan_answer() {
                return can_answer;
            }

            public boolean isFinish() {
                return isFinish;
            }

            public boolean isIs_marked() {
                return is_marked;
            }
            public void setCan_answer(boolean can_answer) {
                this.can_answer = can_answer;
            }

            public void setChoices_set(List<ChoicesSetBean> choices_set) {
                this.choices_set = choices_set;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setFinish(boolean finish) {
                isFinish = finish;
            }

            public void setIs_marked(boolean is_marked) {
                this.is_marked = is_marked;
            }

            public void setMaterialchoice_set(List<MaterialchoiceSetBean> materialchoice_set) {
                this.materialchoice_set = materialchoice_set;
            }

            public void setMaterialsubjective_set(List<MaterialSubjecttive> materialsubjective_set) {
                this.materialsubjective_set = materialsubjective_set;
            }

            public void setQtype(int qtype) {
                this.qtype = qtype;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Builds a debug string from title, uuid, qtype and the two choice lists only, leaving
             * out myAnswer, the flags, the position fields and materialsubjective_set. For title
             * T, uuid u, qtype 1 and one choice with uuid a and body b, it gives QuestionBean{,
             * title='T', uuid='u', qtype=1, choices_set=[ChoicesSetBean{uuid='a', body='b'}],
             * materialchoice_set=null}. Elements of materialchoice_set print through
             * Object.toString, because MaterialchoiceSetBean does not override it.
             */
            @Override
            public String toString() {
                return "QuestionBean{" +
                        ", title='" + title + '\'' +
                        ", uuid='" + uuid + '\'' +
                        ", qtype=" + qtype +
                        ", choices_set=" + choices_set +
                        ", materialchoice_set=" + materialchoice_set +
                        '}';
            }

            public static class MaterialchoiceSetBean implements Serializable {

                private List<MchoicesSetBean> mchoices_set;
                private List<Integer> myAnswer;
                private boolean isFinish;
                private int current;
                private int total;

                @SerializedName("title")
                private String titleX;
                private String exam_question;
                private int index;

                private String get_qtype_display;
                private int order;

                @SerializedName("uuid")
                private String uuidX;

                public int getCurrent() {
                    return current;
                }

                /**
                 * getExamQuestion and getExam_question return the same field, as getMchoicesSet
                 * and getMchoices_set do below, so either name can be called.
                 */
                public String getExamQuestion() {
                    return exam_question;
                }

                public String getExam_question() {
                    return exam_question;
                }

                public String getGet_qtype_display() {
                    return get_qtype_display;
                }

                public int getIndex() {
                    return index;
                }

                public List<MchoicesSetBean> getMchoicesSet() {
                    return mchoices_set;
                }

                public List<MchoicesSetBean> getMchoices_set() {
                    return mchoices_set;
                }

                public List<Integer> getMyAnswer() {
                    return myAnswer;
                }

                public int getOrder() {
                    return order;
                }

                public int getQtypeX() {
                    return qtypeX;
                }

                public String getTitleX() {
                    return titleX;
                }

                public int getTotal() {
                    return total;
                }

                public String getUuidX() {
                    return uuidX;
                }

                public boolean isFinish() {
                    return isFinish;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public void setExam_question(String exam_question) {
                    this.exam_question = exam_question;
                }

                public void setFinish(boolean finish) {
                    isFinish = finish;
                }

                public void setGet_qtype_display(String get_qtype_display) {
                    this.get_qtype_display = get_qtype_display;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setMchoices_set(List<MchoicesSetBean> mchoices_set) {
                    this.mchoices_set = mchoices_set;
                }

                public void setMyAnswer(List<Integer> myAnswer) {
                    this.myAnswer = myAnswer;
                }

                public void setOrder(int order) {
                    this.order = order;
                }

                public void setQtypeX(int qtypeX) {
                    this.qtypeX = qtypeX;
                }

                public void setTitleX(String titleX) {
                    this.titleX = titleX;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setUuidX(String uuidX) {
                    this.uuidX = uuidX;
                }

                /**
                 * Declared after the accessors; getQtypeX and setQtypeX above still refer to it,
                 * because Java allows a field to be used anywhere in its class.
                 */
                @SerializedName("qtype")
                private int qtypeX;

                /**
                 * One option of a sub-question: body text plus an id that is read from the JSON
                 * key uuid into uuidX.
                 */
                public static class MchoicesSetBean implements Serializable {

                    private String body;

                    @SerializedName("uuid")
                    private String uuidX;

                    public String getBody() {
                        return body;
                    }

                    public String getUuidX() {
                        return uuidX;
                    }

                    public void setBody(String body) {
                        this.body = body;
                    }

                    public void setUuidX(String uuidX) {
                        this.uuidX = uuidX;
                    }
                }
            }

            /**
             * One option of a plain question. For uuid a and body b its toString gives
             * ChoicesSetBean{uuid='a', body='b'}, which is how each element appears inside
             * QuestionBean.toString.
             */
            public static class ChoicesSetBean implements Serializable {
                private String uuid;
                private String body;

                @Override
                public String toString() {
                    return "ChoicesSetBean{" +
                            "uuid='" + uuid + '\'' +
                            ", body='" + body + '\'' +
                            '}';
                }

                public String getBody() {
                    return body;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setBody(String body) {
                    this.body = body;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }
            }

            /**
             * Has the same fields, accessors and X-suffixed key mappings as MaterialchoiceSetBean,
             * but no option list and no getExamQuestion alias, so only getExam_question reads
             * exam_question.
             */
            public static class MaterialSubjecttive implements Serializable {
                private List<Integer> myAnswer;
                private boolean isFinish;
                private String get_qtype_display;
                private int order;
                private int index;
                @SerializedName("title")
                private String titleX;
                private String exam_question;
                private int current;
                private int total;
                @SerializedName("qtype")
                private int qtypeX;
                @SerializedName("uuid")
                private String uuidX;

                public int getCurrent() {
                    return current;
                }

                public String getExam_question() {
                    return exam_question;
                }

                public String getGet_qtype_display() {
                    return get_qtype_display;
                }

                public int getIndex() {
                    return index;
                }

                public List<Integer> getMyAnswer() {
                    return myAnswer;
                }

                public int getOrder() {
                    return order;
                }

                public int getQtypeX() {
                    return qtypeX;
                }

                public String getTitleX() {
                    return titleX;
                }

                public int getTotal() {
                    return total;
                }

                public String getUuidX() {
                    return uuidX;
                }

                public boolean isFinish() {
                    return isFinish;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public void setExam_question(String exam_question) {
                    this.exam_question = exam_question;
                }

                public void setFinish(boolean finish) {
                    isFinish = finish;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setMyAnswer(List<Integer> myAnswer) {
                    this.myAnswer = myAnswer;
                }

                public void setOrder(int order) {
                    this.order = order;
                }

                public void setQtypeX(int qtypeX) {
                    this.qtypeX = qtypeX;
                }

                public void setTitleX(String titleX) {
                    this.titleX = titleX;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setUuidX(String uuidX) {
                    this.uuidX = uuidX;
                }
            }
        }

        /**
         * Groups a school, a major and a list of subjects. Its fields, and those of its nested
         * classes, are private with no accessors, so they are set and read only through
         * reflection, which is how Gson fills them.
         */
        public static class CollegesBean implements Serializable {
            /**
             * Inside CollegesBean the names SchoolInfoBean, MajorInfoBean and SubjectsBean resolve
             * to its own nested classes, which shadow the same-named classes declared directly in
             * QuestionsBean; these fields therefore use the nested, Serializable versions.
             */
            private SchoolInfoBean school_info;
            private MajorInfoBean major_info;
            private List<SubjectsBean> subjects;


            public static class SubjectsBean implements Serializable {
                private SubjectInfoBean subject_info;

                public static class SubjectInfoBean implements Serializable {
                    /**
                     * uuid 学科 uuid
                     */
                    @SerializedName("uuid")
                    private String uuidX;
                    /**
                     * name 学科名称
                     */
                    private String name;
                    private String code;
                }
            }

            public static class SchoolInfoBean implements Serializable {
                /**
                 * uuid 学校 uuid
                 */
                @SerializedName("uuid")
                private String uuidX;
                /**
                 * The double underscores are kept, so under Gson's default naming the JSON keys
                 * are area__name and area__parent__name.
                 */
                private String area__name;
                private String area__parent__name;
                /**
                 * 学校名称
                 */
                private String name;
            }

            public static class MajorInfoBean implements Serializable {
                /**
                 * uuid 专业uuid
                 */
                @SerializedName("uuid")
                private String uuidX;
                private String code;
                /**
                 * level and mold are int codes that stay 0 when their keys are absent; nothing
                 * here maps them to text.
                 */
                private int level;
                private int mold;
                private String name;
            }

        }

        /**
         * A class separate from CollegesBean.SubjectsBean with the same shape. It adds accessors
         * for subject_info but does not implement Serializable, and the types reached from
         * colleges use the nested version instead.
         */
        public static class SubjectsBean {
            /**
             * Typed as the SubjectInfoBean declared beside this field, which likewise is not
             * Serializable and has no accessors.
             */
            private SubjectInfoBean subject_info;
            public SubjectInfoBean getSubject_info() {
                return subject_info;
            }

            public void setSubject_info(SubjectInfoBean subject_info) {
                this.subject_info = subject_info;
            }

            public static class SubjectInfoBean {
                /**
                 * uuid 学科 uuid
                 */
                @SerializedName("uuid")
                private String uuidX;
                /**
                 * name 学科名称
                 */
                private String name;
                private String code;

            }
        }

        /**
         * Has the same fields and JSON mapping as CollegesBean.SchoolInfoBean but is a distinct
         * type, with no Serializable and no accessors.
         */
        public static class SchoolInfoBean {
            /**
             * uuid 学校 uuid
             */
            @SerializedName("uuid")
            private String uuidX;
            private String area__name;
            private String area__parent__name;
            /**
             * 学校名称
             */
            private String name;
        }

        /**
         * Has the same fields and JSON mapping as CollegesBean.MajorInfoBean but is a distinct
         * type, with no Serializable and no accessors.
         */
        public static class MajorInfoBean {
            /**
             * uuid 专业uuid
             */
            @SerializedName("uuid")
            private String uuidX;
            private String code;
            private int level;
            private int mold;
            private String name;


        }
    }
}
