/*
 * Holds notes as a tree: a total mark count and a list of chapters, with each chapter holding a
 * list of sections that have their own mark and question counts. At each level the counts are
 * separate ints stored beside the lists, and this code never derives one from the other. Whatever
 * fills the object decides whether the counts agree.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class MyNoteBean {

    /**
     * Not computed from chapters. Two chapters with chapter_mark_count 3 and 4 give 7 here only if
     * something set it to 7.
     */
    private int total_mark_count;
    /**
     * No access modifier, so any class in this package can read or replace chapters directly,
     * bypassing getChapters and setChapters.
     */
    List<NoteChapterBean> chapters;

    public List<NoteChapterBean> getChapters() {
        return chapters;
    }

    public int getTotal_mark_count() {
        return total_mark_count;
    }

    public void setChapters(List<NoteChapterBean> chapters) {
        this.chapters = chapters;
    }

    public void setTotal_mark_count(int total_mark_count) {
        this.total_mark_count = total_mark_count;
    }
    /**
     * One chapter of notes. chapter_mark_count is a stored value, not the sum of its sections'
     * mark_count.
     */
    public static class NoteChapterBean {
        private int chapter_mark_count;
        private String title;
        private String uuid;
        private String name;
        private List<NoteSection> sections;

        public List<NoteSection> getSections() {
            return sections;
        }

        public int getChapter_mark_count() {
            return chapter_mark_count;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUuid() {
            return uuid;
        }

        public void setChapter_mark_count(int chapter_mark_count) {
            this.chapter_mark_count = chapter_mark_count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSections(List<NoteSection> sections) {
            this.sections = sections;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public static class NoteSection {

            /**
             * chapter_uuid is stored independently of the enclosing chapter's uuid, and nothing
             * here checks that the two match.
             */
            private String chapter_uuid;
            private String uuid;
            private String name;
            /**
             * order_idx is a list of Integer rather than a single index, and it is null until
             * setOrder_idx runs.
             */
            private List<Integer> order_idx;
            private int mark_count;
            /**
             * question_count and questions are independent. A section can report question_count 2
             * while questions holds a different number of entries, or is null.
             */
            private int question_count;
            private String title;
            private List<String> questions;

            public String getChapter_uuid() {
                return chapter_uuid;
            }

            public int getMark_count() {
                return mark_count;
            }

            public String getName() {
                return name;
            }

            public List<Integer> getOrder_idx() {
                return order_idx;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public List<String> getQuestions() {
                return questions;
            }

            public String getTitle() {
                return title;
            }

            public String getUuid() {
                return uuid;
            }

            public void setChapter_uuid(String chapter_uuid) {
                this.chapter_uuid = chapter_uuid;
            }

            public void setMark_count(int mark_count) {
                this.mark_count = mark_count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrder_idx(List<Integer> order_idx) {
                this.order_idx = order_idx;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

            public void setQuestions(List<String> questions) {
                this.questions = questions;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
