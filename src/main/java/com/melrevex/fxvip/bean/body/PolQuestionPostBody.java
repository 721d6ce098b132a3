/*
 * Holds an answer record: a course id, an int entry, nested image lists, a correctness flag and
 * the last answer list, all private behind plain accessors. The setters store the given list
 * references directly, so later changes made by the caller show through here.
 */
package com.melrevex.fxvip.bean.body;

import java.util.List;

public class PolQuestionPostBody {
    private String course_id;
    private int entry;
    /**
     * A two-level list whose getter returns the stored list itself rather than a copy.
     */
    private List<List<String>> image;
    private boolean is_correct;
    private List<String> last_answer;

    public String getCourse_id() {
        return course_id;
    }

    public int getEntry() {
        return entry;
    }

    public List<List<String>> getImage() {
        return image;
    }

    public List<String> getLast_answer() {
        return last_answer;
    }

    public boolean isIs_correct() {
        return is_correct;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public void setImage(List<List<String>> image) {
        this.image = image;
    }

    public void setIs_correct(boolean is_correct) {
        this.is_correct = is_correct;
    }

    public void setLast_answer(List<String> last_answer) {
        this.last_answer = last_answer;
    }
}
