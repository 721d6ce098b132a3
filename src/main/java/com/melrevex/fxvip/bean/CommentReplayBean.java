/*
 * Holds one reply to a comment: the author's id, nickname and face, the reply text and time, and
 * the like state, as plain fields behind getters and setters.
 */
package com.melrevex.fxvip.bean;

public class CommentReplayBean {

    private String uuid;
    private String user_id;
    private String comment;
    /**
     * A primitive here, so a missing like count reads as 0, whereas CommentBean keeps likes as a
     * nullable Integer.
     */
    private int likes;
    private String publish_time;
    private String nickname;
    private boolean has_like;
    private String face;
    /**
     * Reads false when never set, so "not the current user" and "unknown" look the same.
     */
    private boolean is_current_user;
    /**
     * A boxed array stored and returned by reference, so its elements may be null and edits made
     * through the getter are shared with the bean.
     */
    private Integer[] author_type;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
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
