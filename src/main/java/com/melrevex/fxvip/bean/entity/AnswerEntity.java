/*
 * Pairs an integer id with an answer list of any element type, both held in public fields.
 */
package com.melrevex.fxvip.bean.entity;

import java.util.List;

public class AnswerEntity {
    public int id;
    public List<Object> answer;

    public AnswerEntity(int id, List<Object> answer) {
        this.id = id;
        this.answer = answer;
    }
}
