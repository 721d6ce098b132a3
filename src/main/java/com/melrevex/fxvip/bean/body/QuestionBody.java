package com.melrevex.fxvip.bean.body;

import java.util.List;

/**
 * Holds a paper uuid, start and end time strings, and the list of its questions.
 */
public class QuestionBody {
    public String end_time;
    public List<QuestionItemBody> questions;
    public String start_time;
    public String testpaper_uuid;
}
