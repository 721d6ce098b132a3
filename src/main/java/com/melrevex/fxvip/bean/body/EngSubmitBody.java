/*
 * Request body for one answered English sub-question. It has setters only and no getters. The
 * issue, question and sub-question ids locate the sub-question, and the user's chosen content goes
 * with a flag for its state.
 */
package com.melrevex.fxvip.bean.body;

import com.melrevex.fxvip.bean.EngQuestionBean;

import java.util.List;

/**
 * The answer to a sub-question of an English exercise.
 */
public class EngSubmitBody {
    private String issue_id;
    private String question_id;
    private String sub_question_id;
    /**
     * Unless setAnswer_state is called, the flag stays at false.
     */
    private boolean answer_state;
    private List<EngQuestionBean.ContentDTO> user_answer;

    public void setIssue_id(String issue_id) {
        this.issue_id = issue_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setSub_question_id(String sub_question_id) {
        this.sub_question_id = sub_question_id;
    }

    public void setAnswer_state(boolean answer_state) {
        this.answer_state = answer_state;
    }

    /**
     * The list is stored as the same object the caller passes in, so later changes to that list
     * show in this body.
     */
    public void setUser_answer(List<EngQuestionBean.ContentDTO> user_answer) {
        this.user_answer = user_answer;
    }
}
