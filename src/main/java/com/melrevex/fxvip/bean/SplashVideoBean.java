/*
 * Keeps a video record made of header and footer texts, a video URL, a duration and a list of
 * questions, each of which has its own list of options. Every class here is a plain set of fields
 * with getters and setters, so values come in through setters or a field-based deserializer and go
 * out through getters unchanged. None of these classes implements Serializable, so they cannot be
 * part of an object graph written with Java serialization.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class SplashVideoBean {

    private String footer_btn_title;
    private String footer_btn_tip;
    private String header_sub_title;
    private String header_title;
    private String name;
    private int video_duration;
    private String video_url;

    /**
     * Starts null and stays null until setQuestions or deserialization fills it; getQuestions
     * returns this same list rather than a copy, so changes a caller makes to it show up in the
     * bean.
     */
    private List<QuestionsBean> questions;

    public String getFooter_btn_tip() {
        return footer_btn_tip;
    }

    public String getFooter_btn_title() {
        return footer_btn_title;
    }

    public String getHeader_sub_title() {
        return header_sub_title;
    }

    public String getHeader_title() {
        return header_title;
    }

    public String getName() {
        return name;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setFooter_btn_tip(String footer_btn_tip) {
        this.footer_btn_tip = footer_btn_tip;
    }

    public void setFooter_btn_title(String footer_btn_title) {
        this.footer_btn_title = footer_btn_title;
    }

    public void setHeader_sub_title(String header_sub_title) {
        this.header_sub_title = header_sub_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * One question tied to the video, holding an id, a name, an int type code, an int video_point
     * and its options. Like getQuestions above, getOptions returns the stored list itself, and
     * that list is null until it is set.
     */
    public static class QuestionsBean {

        private int id;
        private String name;
        private int type;
        private int video_point;

        private List<OptionsBean> options;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public int getType() {
            return type;
        }

        public int getVideo_point() {
            return video_point;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo_point(int video_point) {
            this.video_point = video_point;
        }

        /**
         * One selectable option. Apart from id and year, which are ints that default to 0, every
         * field is a String that stays null until set; no field is derived from another, so name
         * and name_v2 must each be filled separately.
         */
        public static class OptionsBean {

            private String mold;
            private String code;
            private String name;
            private int id;
            private String first_level_name;
            private String tips;
            private int year;
            private String first_level;
            private String name_v2;

            public String getCode() {
                return code;
            }

            public String getFirst_level() {
                return first_level;
            }

            public String getFirst_level_name() {
                return first_level_name;
            }

            public int getId() {
                return id;
            }

            public String getMold() {
                return mold;
            }

            public String getName() {
                return name;
            }

            public String getName_v2() {
                return name_v2;
            }

            public String getTips() {
                return tips;
            }

            public int getYear() {
                return year;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setFirst_level(String first_level) {
                this.first_level = first_level;
            }

            public void setFirst_level_name(String first_level_name) {
                this.first_level_name = first_level_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMold(String mold) {
                this.mold = mold;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_v2(String name_v2) {
                this.name_v2 = name_v2;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }
    }
}
