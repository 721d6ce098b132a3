/*
 * Wraps an optional consultation record together with an is_exist flag; the record is a title, a
 * subtitle and a list of consultant entries. The outer bean, RecordBean and ConsultantsBean nest
 * as static classes, so each can be built on its own. Every level only holds fields.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class ConsultWrapperBean {

    /**
     * Null unless a record was supplied. is_exist is a separate primitive that reads false when
     * unset, and nothing here ties it to whether record is null.
     */
    private RecordBean record;
    private boolean is_exist;

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public boolean isIs_exist() {
        return is_exist;
    }

    public void setIs_exist(boolean is_exist) {
        this.is_exist = is_exist;
    }

    public static class RecordBean {

        private String title;
        private String sub_title;
        /**
         * May be null rather than empty when no list was set. The getter returns the stored list
         * itself, so changes made through it are visible to the bean.
         */
        private List<ConsultantsBean> consultants;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public List<ConsultantsBean> getConsultants() {
            return consultants;
        }

        public void setConsultants(List<ConsultantsBean> consultants) {
            this.consultants = consultants;
        }

        public static class ConsultantsBean {

            private String intro;
            private String name;
            private String img;
            private String link;
            /**
             * A primitive flag that reads false when unset, so a consultant with no value given
             * counts as not enabled to any caller that checks isIs_enable().
             */
            private boolean is_enable;

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public boolean isIs_enable() {
                return is_enable;
            }

            public void setIs_enable(boolean is_enable) {
                this.is_enable = is_enable;
            }
        }
    }
}
