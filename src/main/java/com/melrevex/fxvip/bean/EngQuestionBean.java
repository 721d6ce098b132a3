/*
 * Holds one question of an English sentence exercise as plain fields read through getters: a uuid
 * and a list of ContentDTO sub-questions, each with a name, an int type, its prompt text and two
 * answer slots.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * A question of an English sentence exercise with its sub-questions (content). cus_tag is set on
 * the app side to tell the sub-questions apart.
 */
public class EngQuestionBean {
    private String uuid;
    /**
     * May be null; the getter hands out this list itself, so changes made through it alter this
     * bean.
     */
    private List<ContentDTO> content;

    public String getUuid() {
        return uuid;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String name;
        /**
         * An int, so it reads 0 when never set.
         */
        private int type;
        private String question_sub;
        private String cus_tag;
        /**
         * answer_obj, answer_sub and cus_tag are the only fields with setters, so they can change
         * after the object is filled while the name, type and prompt cannot.
         */
        private List<Integer> answer_obj;
        private String answer_sub;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getQuestion_sub() {
            return question_sub;
        }

        public String getCus_tag() {
            return cus_tag;
        }

        public void setCus_tag(String cus_tag) {
            this.cus_tag = cus_tag;
        }

        public List<Integer> getAnswer_obj() {
            return answer_obj;
        }

        public void setAnswer_obj(List<Integer> answer_obj) {
            this.answer_obj = answer_obj;
        }

        public String getAnswer_sub() {
            return answer_sub;
        }

        public void setAnswer_sub(String answer_sub) {
            this.answer_sub = answer_sub;
        }
    }
}
