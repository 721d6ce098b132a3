/*
 * Holds one comment record with its like and reply counts, author details, and course and section
 * identifiers, plus an optional nested AuthorComment. It is reached only through getters and
 * setters and has no logic of its own. Each getter returns the field as stored and each setter
 * overwrites it, so the object carries whatever a caller or a deserializer put there. The
 * snake_case field names stay as they are, so a mapper that binds by field name matches keys
 * spelled the same way; renaming a field changes the key it binds. Gson, for example, binds by
 * field name when no @SerializedName is given.
 */
package com.melrevex.fxvip.bean;

public class CommentBean {

    /**
     * Null unless a nested author comment was supplied, so callers must check it before reading
     * its fields.
     */
    private AuthorComment author_comment;
    /**
     * Boxed, so a missing count stays null instead of defaulting to 0. Unboxing getReply_count()
     * or getLikes() into an int throws NullPointerException when the value is null.
     */
    private Integer reply_count;
    private Integer likes;
    /**
     * Times are kept as raw strings with no parsing here, so any format check or conversion
     * happens at the caller.
     */
    private String publish_time;
    private String image_cover;
    private String video_id;
    private String course_section_name;
    private String chapter_uuid;
    private String subject;
    private String course_section_uuid;
    private String user_id;
    /**
     * Primitive flags read false when never set, so an absent value cannot be told apart from an
     * explicit false.
     */
    private boolean has_like;
    private String comment;
    private String uuid;
    private String section_name;
    private String section_uuid;
    private String nickname;
    private String product_name;
    private boolean top_status;
    private String share_time;
    private String face;
    private String mycourse;
    private String share_link;

    private String chapter_name;

    /**
     * The accessors for this flag are isIs_politics_question_class and
     * setIs_politics_question_class, because the getter prefix is added in front of the field name
     * as it stands.
     */
    private boolean is_politics_question_class;

    public String getMycourse() {
        return mycourse;
    }

    public void setMycourse(String mycourse) {
        this.mycourse = mycourse;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public AuthorComment getAuthor_comment() {
        return author_comment;
    }

    public void setAuthor_comment(AuthorComment author_comment) {
        this.author_comment = author_comment;
    }

    public Integer getReply_count() {
        return reply_count;
    }

    public void setReply_count(Integer reply_count) {
        this.reply_count = reply_count;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public void setImage_cover(String image_cover) {
        this.image_cover = image_cover;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getCourse_section_name() {
        return course_section_name;
    }

    public void setCourse_section_name(String course_section_name) {
        this.course_section_name = course_section_name;
    }

    public String getChapter_uuid() {
        return chapter_uuid;
    }

    public void setChapter_uuid(String chapter_uuid) {
        this.chapter_uuid = chapter_uuid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCourse_section_uuid() {
        return course_section_uuid;
    }

    public void setCourse_section_uuid(String course_section_uuid) {
        this.course_section_uuid = course_section_uuid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getSection_uuid() {
        return section_uuid;
    }

    public void setSection_uuid(String section_uuid) {
        this.section_uuid = section_uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public boolean isTop_status() {
        return top_status;
    }

    public void setTop_status(boolean top_status) {
        this.top_status = top_status;
    }

    public String getShare_time() {
        return share_time;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public boolean isIs_politics_question_class() {
        return is_politics_question_class;
    }

    public void setIs_politics_question_class(boolean is_politics_question_class) {
        this.is_politics_question_class = is_politics_question_class;
    }

    /**
     * Static nested type, so it can be created without an enclosing CommentBean. It carries its
     * own like count, time, text and like state for the comment held in author_comment, separate
     * from the outer comment's values.
     */
    public static class AuthorComment {

        private Integer likes;
        private String author_face;
        private String author_nickname;
        private String author_id;
        private String uuid;
        private String publish_time;
        private String comment;
        private boolean has_like;
        /**
         * Like has_like, a primitive that reads false when unset.
         */
        private boolean is_current_user;
        /**
         * The getter returns this same array and the setter stores the caller's array, so changing
         * an element through either reference changes what every holder of the bean sees. The
         * elements are boxed and may be null.
         */
        private Integer[] author_type;

        public Integer getLikes() {
            return likes;
        }

        public void setLikes(Integer likes) {
            this.likes = likes;
        }

        public String getAuthor_face() {
            return author_face;
        }

        public void setAuthor_face(String author_face) {
            this.author_face = author_face;
        }

        public String getAuthor_nickname() {
            return author_nickname;
        }

        public void setAuthor_nickname(String author_nickname) {
            this.author_nickname = author_nickname;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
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

        public boolean isHas_like() {
            return has_like;
        }

        public void setHas_like(boolean has_like) {
            this.has_like = has_like;
        }

        public boolean isIs_current_user() {
            return is_current_user;
        }

        public void setIs_current_user(boolean is_current_user) {
            this.is_current_user = is_current_user;
        }

        public Integer[] getAuthor_type() {
            return author_type;
        }

        public void setAuthor_type(Integer[] author_type) {
            this.author_type = author_type;
        }
    }
}
