/*
 * Extends PageBean with ResultsBean as its type argument. Each ResultsBean holds an id, title,
 * content, publish time, image, a read flag and a nested RedirectBean with two ints and an
 * argument string. isUnRead and setUnRead both work through the isRead field.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

public class MessageDetailBean extends PageBean<MessageDetailBean.ResultsBean> {


    public static class ResultsBean {

        /**
         * A String, not a number, so comparisons must use equals.
         */
        private String id;
        private String title;
        private String content;
        private String publish_time;

        private String image;
        @SerializedName(value = "unread", alternate = {"unRead"})
        //true未读，false已读
        private boolean unRead;
        //服务端返回值：true为已读，false为未读
        @SerializedName(value = "is_read")
        private boolean isRead;
        /**
         * Null when no redirect was supplied, so check it before reading tp, args or rtp.
         */
        private RedirectBean redirect;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        /**
         * 是否未读消息
         * true：未读；false：已读
         */
        public boolean isUnRead() {
            // Inverts isRead, which Gson fills from the is_read key. is_read true gives false here
            // and is_read false gives true. A missing key leaves isRead false, so the message
            // reports as unread.
            return !isRead;
        }

        public void setUnRead(boolean unRead) {
            // Stores the negation into isRead, so setUnRead(true) followed by isUnRead() returns
            // true.
            isRead = !unRead;
        }

        public RedirectBean getRedirect() {
            return redirect;
        }

        public void setRedirect(RedirectBean redirect) {
            this.redirect = redirect;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class RedirectBean {

            private int tp; // 跳转类型
            private String args; // 跳转参数
            private int rtp;// 端类型

            public int getTp() {
                return tp;
            }

            public void setTp(int tp) {
                this.tp = tp;
            }

            public String getArgs() {
                return args;
            }

            public void setArgs(String args) {
                this.args = args;
            }

            public int getRtp() {
                return rtp;
            }

            public void setRtp(int rtp) {
                this.rtp = rtp;
            }
        }
    }
}
