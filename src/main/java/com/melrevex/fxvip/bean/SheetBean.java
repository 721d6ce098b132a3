/*
 * Holds the state of one question on an answer sheet: its position and index, classification,
 * question type, score and result, plus three flags for whether it can be answered, has been
 * answered and is marked. It is Serializable and stores every value unchanged.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class SheetBean implements Serializable {
    private int position;
    /**
     * Boolean fields named with an is prefix get accessors named isCanAnswer(), isAnswer() and
     * isMark(), and setters without the prefix, such as setAnswer(boolean).
     */
    private boolean isCanAnswer;
    private int index;
    private String classification;

    private int qtype;
    /**
     * A float, so a fractional score fits.
     */
    private float point;//得分
    private boolean isAnswer;//判断是否已经答题
    private boolean isMark;//判断是否标记题目
    private int result;

    public String getClassification() {
        return classification;
    }

    public int getIndex() {
        return index;
    }

    public float getPoint() {
        return point;
    }

    public int getPosition() {
        return position;
    }

    public int getQtype() {
        return qtype;
    }

    public int getResult() {
        return result;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public boolean isCanAnswer() {
        return isCanAnswer;
    }

    public boolean isMark() {
        return isMark;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public void setCanAnswer(boolean canAnswer) {
        isCanAnswer = canAnswer;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQtype(int qtype) {
        this.qtype = qtype;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
