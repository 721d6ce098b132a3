/*
 * Describes one page of comment-related messages. The class adds no members of its own and only
 * fixes PageBean's type argument to the nested ResultsBean, so each element is read and written
 * through ResultsBean's plain accessors. ResultsBean carries who acted (nickname, face,
 * author_type), what was said (comment, discussion, title_text), and the identifiers that link
 * back to the comment and discussion.
 */
package com.melrevex.fxvip.bean;

public class CommentMessageBean extends PageBean<CommentMessageBean.ResultsBean> {

    public static class ResultsBean {

        /**
         * Primitive numeric fields default to 0 and is_read to false when unset, so a zero id or
         * inter_type may mean the value was never filled.
         */
        private long id;
        private String nickname;
        private String face;
        private int inter_type;
        private String publish_time;
        private String comment;
        private String title_text;
        private String image;
        private boolean is_read;
        private String comment_uuid;
        private String discussion_uuid;
        private String discussion;
        /**
         * Unlike the int fields, del_state is boxed and stays null when absent. Unboxing it into
         * an int then throws NullPointerException.
         */
        private Integer del_state;
        /**
         * A primitive int array, so its elements cannot be null, unlike the Integer[] author_type
         * in the other comment beans. The getter hands out the stored array itself.
         */
        private int[] author_type;

        public int[] getAuthor_type() {
            return author_type;
        }

        public void setAuthor_type(int[] author_type) {
            this.author_type = author_type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getInter_type() {
            return inter_type;
        }

        public void setInter_type(int inter_type) {
            this.inter_type = inter_type;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getTitle_text() {
            return title_text;
        }

        public void setTitle_text(String title_text) {
            this.title_text = title_text;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getComment_uuid() {
            return comment_uuid;
        }

        public void setComment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
        }

        public String getDiscussion_uuid() {
            return discussion_uuid;
        }

        public void setDiscussion_uuid(String discussion_uuid) {
            this.discussion_uuid = discussion_uuid;
        }

        public String getDiscussion() {
            return discussion;
        }

        public void setDiscussion(String discussion) {
            this.discussion = discussion;
        }

        public Integer getDel_state() {
            return del_state;
        }

        public void setDel_state(Integer del_state) {
            this.del_state = del_state;
        }
    }
}
