/*
 * Holds a three-level tree of collected items: a course has chapters, each chapter has sections,
 * and each section lists course sections that carry video, progress and ownership details. The
 * course, chapter and section levels expose getters only, with no setters for their lists. A
 * section can also point back to its chapter through chaptersBean, which is set by hand.
 * CourseSectionsBean alone defines value equality, comparing all of its fields, so such entries
 * can be deduplicated in sets or used as map keys.
 */
package com.melrevex.fxvip.bean;

import java.util.List;
import java.util.Objects;

public class CollectBean {
    private String course;
    private String course_name;

    /**
     * Returns the stored list itself, or null if nothing filled it.
     */
    private List<ChaptersBean> chapters;

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public String getCourse() {
        return course;
    }

    public String getCourse_name() {
        return course_name;
    }

    public static class ChaptersBean {
        private String chapter;
        private String chapter_name;

        private List<SectionsBean> sections;

        public String getChapter() {
            return chapter;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public static class SectionsBean {
            private String section;
            private String section_name;

            private List<CourseSectionsBean> course_sections;
            /**
             * A back-link to the owning chapter that nothing here fills in, so it stays null until
             * setChaptersBean is called. SectionsBean does not override equals or hashCode, so
             * this link creates no cycle during hashing.
             */
            private ChaptersBean chaptersBean;

            public ChaptersBean getChaptersBean() {
                return chaptersBean;
            }

            public void setChaptersBean(ChaptersBean chaptersBean) {
                this.chaptersBean = chaptersBean;
            }

            public String getSection() {
                return section;
            }

            public String getSection_name() {
                return section_name;
            }

            public List<CourseSectionsBean> getCourse_sections() {
                return course_sections;
            }

            public static class CourseSectionsBean {
                private String uuid;
                private String course;
                private String chapter;
                private String section;
                private String course_section;
                private String chapter_name;
                private String section_name;
                private String course_section_name;
                private String cover;
                private String video_id;
                /**
                 * Integer rather than int, so it can be null; equals compares it with
                 * Objects.equals, which treats two nulls as equal.
                 */
                private Integer video_type;
                private long video_time;
                /**
                 * Progress is kept as text, not as a number.
                 */
                private String learning_percent;
                private String course_name;
                private String subject;
                private String school;
                private int source_mold;
                /**
                 * Set to an empty string when declared, so unlike the other String fields it is
                 * non-null by default.
                 */
                private String order_idx = "";
                private boolean is_politics_ques_class;

                public String getChapter() {
                    return chapter;
                }

                public String getChapter_name() {
                    return chapter_name;
                }

                public String getCourse() {
                    return course;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public String getCourse_section() {
                    return course_section;
                }

                public String getCourse_section_name() {
                    return course_section_name;
                }

                public String getCover() {
                    return cover;
                }

                public String getLearning_percent() {
                    return learning_percent;
                }

                public String getOrder_idx() {
                    return order_idx;
                }

                public String getSchool() {
                    return school;
                }

                public String getSection() {
                    return section;
                }

                public String getSection_name() {
                    return section_name;
                }

                public int getSource_mold() {
                    return source_mold;
                }

                public String getSubject() {
                    return subject;
                }

                public String getUuid() {
                    return uuid;
                }

                public String getVideo_id() {
                    return video_id;
                }

                public long getVideo_time() {
                    return video_time;
                }

                public Integer getVideo_type() {
                    return video_type;
                }

                /**
                 * Chapter, school and section all take part in equals and hashCode, so changing
                 * one after the object is put in a HashSet or used as a HashMap key makes later
                 * lookups miss it.
                 */
                public void setChapter(String chapter) {
                    this.chapter = chapter;
                }

                public void setSchool(String school) {
                    this.school = school;
                }

                public void setSection(String section) {
                    this.section = section;
                }

                public boolean isIs_politics_ques_class() {
                    return is_politics_ques_class;
                }

                /**
                 * Compares all 19 fields, primitives with == and references with Objects.equals.
                 * The getClass check means a subclass instance is never equal to this class. For
                 * example, two entries with the same uuid but learning_percent of 40 and 60 are
                 * not equal.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    CourseSectionsBean that = (CourseSectionsBean) o;
                    return video_time == that.video_time && source_mold == that.source_mold && is_politics_ques_class == that.is_politics_ques_class && Objects.equals(uuid, that.uuid) && Objects.equals(course, that.course) && Objects.equals(chapter, that.chapter) && Objects.equals(section, that.section) && Objects.equals(course_section, that.course_section) && Objects.equals(chapter_name, that.chapter_name) && Objects.equals(section_name, that.section_name) && Objects.equals(course_section_name, that.course_section_name) && Objects.equals(cover, that.cover) && Objects.equals(video_id, that.video_id) && Objects.equals(video_type, that.video_type) && Objects.equals(learning_percent, that.learning_percent) && Objects.equals(course_name, that.course_name) && Objects.equals(subject, that.subject) && Objects.equals(order_idx, that.order_idx) && Objects.equals(school, that.school);
                }

                @Override
                public int hashCode() {
                    // Hashes the same 19 fields that equals compares, so equal objects always get
                    // equal hash codes; Objects.hash boxes the primitives into its argument array.
                    return Objects.hash(uuid, course, chapter, section, course_section, chapter_name, section_name, course_section_name, cover, video_id, video_type, video_time, learning_percent, course_name, subject, source_mold, order_idx, is_politics_ques_class, school);
                }
            }
        }
    }
}
