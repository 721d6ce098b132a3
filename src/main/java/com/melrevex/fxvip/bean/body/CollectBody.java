/*
 * Public fields that place a video by school, subject, course, chapter, section and course
 * section, several of them with names. It also carries the cover, order index and video id.
 * video_time is a long, while source_mold and video_type are ints.
 */
package com.melrevex.fxvip.bean.body;

public class CollectBody {
    public String chapter;
    public String chapter_name;
    public String course;
    public String course_section;
    public String course_section_name;
    public String cover;
    public String order_idx;
    public String school;
    public String section;
    public String section_name;
    public int source_mold;
    public String subject;
    public String video_id;
    public long video_time;
    public int video_type;
}
