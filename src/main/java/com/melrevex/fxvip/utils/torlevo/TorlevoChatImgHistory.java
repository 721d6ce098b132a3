/*
 * Models one image message from chat history: the outer object carries the message's id, source,
 * time and sender, and ContentBean carries the picture's id, url, size, status and type. Fields
 * are plain mutable state set through setters, while some getters adjust values on read: picture
 * urls go through PLVEventHelper.fixChatPic, the actor through PLVEventHelper.fitActor, and badge
 * colors through TorlevoChatAuthorization. getSize fills in a default when none was set. Each
 * toString prints the stored raw values, not the adjusted ones.
 */
package com.melrevex.fxvip.utils.torlevo;

import com.blankj.utilcode.util.ConvertUtils;
import com.easefun.polyv.livescenes.chatroom.PolyvBaseHolder;
import com.pelrinex.livescenes.chatroom.event.PLVEventHelper;

/**
 * 保利威的图片消息
 */
public class TorlevoChatImgHistory extends PolyvBaseHolder {

    /**
     * The message body as a nested bean, unlike the plain string content of TorlevoSpeakHistory.
     */
    private ContentBean content;
    private String id;
    /**
     * Separate from ContentBean's own msgSource; each is set and read on its own, and
     * TorlevoHistoryConstant.MSGSOURCE_CHATIMG holds the value named for image messages.
     */
    private String msgSource;
    /**
     * A primitive long, so an unset time reads 0 rather than null.
     */
    private long time;
    private UserBean user;

    public ContentBean getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public long getTime() {
        return time;
    }

    public UserBean getUser() {
        return user;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints content and user through their own toString, so the whole tree appears on one
        // line.
        return "TorlevoChatImgHistory{" +
                "content=" + content +
                ", id='" + id + '\'' +
                ", msgSource='" + msgSource + '\'' +
                ", time=" + time +
                ", user=" + user +
                '}';
    }

    /**
     * Picture part of the message; its url getter always passes through fixChatPic and its size
     * getter substitutes a default for null.
     */
    public static class ContentBean {

        private String id;
        private String msg;
        private String msgSource;
        /**
         * Left null when no size was set; getSize covers that case.
         */
        private SizeBean size;
        private String status;
        private String type;
        private String uploadImgUrl;

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getMsgSource() {
            return msgSource;
        }

        /**
         * 未设置尺寸时返回默认尺寸，不写回字段
         */
        public SizeBean getSize() {
            // Example: on a screen of density 2.0, dp2px(132) gives 264, so the default is 264 by
            // 264 px; each call while size is null builds a new bean, so setSize is the only way
            // to keep one.
            SizeBean size = this.size;
            if (size == null) {
                size = new SizeBean();
                // Both sides take the same ConvertUtils.dp2px(132.0F) value, so the default size is
                // square.
                SizeBean.initHeight(size, ConvertUtils.dp2px(132.0F));
                SizeBean.initWidth(size, ConvertUtils.dp2px(132.0F));
            }
            return size;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUploadImgUrl() {
            // Passed through PLVEventHelper.fixChatPic on every read; the field and toString keep
            // the url as set.
            return PLVEventHelper.fixChatPic(uploadImgUrl);
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setMsgSource(String msgSource) {
            this.msgSource = msgSource;
        }

        public void setSize(SizeBean size) {
            this.size = size;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadImgUrl(String uploadImgUrl) {
            this.uploadImgUrl = uploadImgUrl;
        }

        @Override
        public String toString() {
            return "ContentBean{" +
                    "id='" + id + '\'' +
                    ", msg='" + msg + '\'' +
                    ", msgSource='" + msgSource + '\'' +
                    ", size=" + size +
                    ", status='" + status + '\'' +
                    ", type='" + type + '\'' +
                    ", uploadImgUrl='" + uploadImgUrl + '\'' +
                    '}';
        }


        /**
         * Height and width as doubles; a bean made with new and no setters holds 0 for both.
         */
        public static class SizeBean {
            private double height;
            private double width;

            /**
             * Package-private writers used by getSize to fill the default; they do what the
             * setters do but take the bean as an argument.
             */
            static void initHeight(SizeBean sizeBean, double height) {
                sizeBean.height = height;
            }

            static void initWidth(SizeBean sizeBean, double width) {
                sizeBean.width = width;
            }

            public double getHeight() {
                return height;
            }

            public double getWidth() {
                return width;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public void setWidth(double width) {
                this.width = width;
            }

            @Override
            public String toString() {
                return "SizeBean{" +
                        "height=" + height +
                        ", width=" + width +
                        '}';
            }
        }
    }

    /**
     * Same fields as TorlevoSpeakHistory.UserBean plus sessionId.
     */
    public static class UserBean {

        private String actor;
        /**
         * Can be null; getAuthorization returns it as is, so callers check it before reading
         * colors.
         */
        private AuthorizationBean authorization;
        private boolean banned;
        private String channelId;
        private String clientIp;
        private String nick;
        private String pic;
        private String roomId;
        private String sessionId;
        private String uid;
        private String userId;
        private String userType;

        public String getActor() {
            // The actor is worked out by PLVEventHelper.fitActor from the stored actor together
            // with userType, so changing userType can change what this returns.
            return PLVEventHelper.fitActor(actor, userType);
        }

        public AuthorizationBean getAuthorization() {
            return authorization;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            // The avatar url goes through fixChatPic on each read, like the picture url.
            return PLVEventHelper.fixChatPic(this.pic);
        }

        public String getRoomId() {
            return roomId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public boolean isBanned() {
            return banned;
        }

        public void setActor(String actor) {
            this.actor = actor;
        }

        public void setAuthorization(AuthorizationBean authorization) {
            this.authorization = authorization;
        }

        public void setBanned(boolean banned) {
            this.banned = banned;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        @Override
        public String toString() {
            // Prints the raw actor and pic, not the getter results, with authorization listed
            // first.
            return "UserBean{" +
                    "authorization=" + authorization +
                    ", actor='" + actor + '\'' +
                    ", banned=" + banned +
                    ", channelId='" + channelId + '\'' +
                    ", clientIp='" + clientIp + '\'' +
                    ", nick='" + nick + '\'' +
                    ", pic='" + pic + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", sessionId='" + sessionId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userType='" + userType + '\'' +
                    '}';
        }

        /**
         * Badge data for the sender; getActor here returns the stored value unchanged, unlike
         * UserBean's getActor.
         */
        public static class AuthorizationBean {

            private String actor;
            private String bgColor;
            private String fColor;

            public String getActor() {
                return actor;
            }

            public String getBgColor() {
                // Both colors are adjusted through TorlevoChatAuthorization on each read, while the
                // fields keep what the setters stored.
                return TorlevoChatAuthorization.fitBgColor(bgColor);
            }

            public String getFColor() {
                return TorlevoChatAuthorization.fitfColor(fColor);
            }

            public void setActor(String actor) {
                this.actor = actor;
            }

            /**
             * Setters store the raw color; adjustment happens only in the getters.
             */
            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setFColor(String fColor) {
                this.fColor = fColor;
            }

            @Override
            public String toString() {
                return "AuthorizationBean{" +
                        "actor='" + actor + '\'' +
                        ", bgColor='" + bgColor + '\'' +
                        ", fColor='" + fColor + '\'' +
                        '}';
            }
        }
    }
}
