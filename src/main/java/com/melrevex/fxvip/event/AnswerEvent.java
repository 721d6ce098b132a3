/*
 * Mutable holder for a question index, an answered flag and an answer count, with public state
 * numbers kept beside it.
 */
package com.melrevex.fxvip.event;

public class AnswerEvent {
    /**
     * These state numbers are static but not final, so any code can reassign them for every user
     * of the class.
     */
    public static int DEFAULT_STATE = 0;
    public static int STATE_ONE = 1;
    public static int STATE_THREE = 3;

    private int questionIndex;
    private boolean answered;

    private int answerCount;

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }
}
