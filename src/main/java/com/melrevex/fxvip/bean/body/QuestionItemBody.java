/*
 * Holds one question's state: its id and question text, whether it can be answered, whether it is
 * marked or subjective, and its option list. It is Serializable, so the String and List values are
 * serialized along with it.
 */
package com.melrevex.fxvip.bean.body;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionItemBody implements Serializable {
    /**
     * The boolean flags all start false until their setters are called.
     */
    private boolean can_answer;

    private String exam_question;

    private boolean is_marked;

    //主观题
    private boolean is_subjective;

    /**
     * Starts as an empty ArrayList, so getOption returns a usable list before any call to
     * setOption.
     */
    private List<String> option = new ArrayList<>();

    private String question_id;

    public boolean isCan_answer() {
        return can_answer;
    }

    public String getExam_question() {
        return exam_question;
    }

    public List<String> getOption() {
        return option;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public boolean isIs_marked() {
        return is_marked;
    }

    public boolean isIs_subjective() {
        return is_subjective;
    }

    public void setCan_answer(boolean can_answer) {
        this.can_answer = can_answer;
    }

    public void setExam_question(String exam_question) {
        this.exam_question = exam_question;
    }

    public void setIs_marked(boolean is_marked) {
        this.is_marked = is_marked;
    }

    public void setIs_subjective(boolean is_subjective) {
        this.is_subjective = is_subjective;
    }

    /**
     * Replaces the stored list with the given reference, so a null argument makes getOption return
     * null.
     */
    public void setOption(List<String> option) {
        this.option = option;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
