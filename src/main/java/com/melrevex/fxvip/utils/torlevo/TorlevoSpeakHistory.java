/*
 * Models one text message from chat history: its content string, id, time and the sending user
 * with that user's badge. The beans are plain mutable state; the getters for the avatar url, the
 * actor and the badge colors adjust values on each read through PLVEventHelper and
 * TorlevoChatAuthorization, while each toString prints what was stored.
 */
package com.melrevex.fxvip.utils.torlevo;

import com.easefun.polyv.livescenes.chatroom.PolyvBaseHolder;
import com.pelrinex.livescenes.chatroom.event.PLVEventHelper;

public class TorlevoSpeakHistory extends PolyvBaseHolder {
    /**
     * Message text as a plain string; TorlevoChatImgHistory keeps its body in a nested bean
     * instead.
     */
    private String content;
    private String id;
    /**
     * Primitive, so an unset time reads 0.
     */
    private long time;
    private UserBean user;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public UserBean getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // User is printed through its own toString, which shows the raw stored fields.
        return "TorlevoSpeakHistory{" +
                "content='" + content + '\'' +
                ", id='" + id + '\'' +
                ", time=" + time +
                ", user=" + user +
                '}';
    }

    /**
     * Same fields as TorlevoChatImgHistory.UserBean except sessionId. The getters apply the same
     * per-read adjustments.
     */
    public static class UserBean {

        private String actor;
        /**
         * May be null; getAuthorization hands it back unchanged.
         */
        private AuthorizationBean authorization;
        private boolean banned;
        private String channelId;
        private String clientIp;
        private String nick;
        private String pic;
        private String roomId;
        /**
         * uid and userId are separate fields, each set and read on its own.
         */
        private String uid;
        private String userId;
        private String userType;

        public String getActor() {
            // Combines the stored actor with userType through PLVEventHelper.fitActor; the raw
            // actor shows only in toString.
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
            // The avatar url passes through fixChatPic on every read; setPic stores it raw.
            return PLVEventHelper.fixChatPic(pic);
        }

        public String getRoomId() {
            return roomId;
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
            // Lists authorization first, then the raw user fields in declaration order.
            return "UserBean{" +
                    "authorization=" + authorization +
                    ", actor='" + actor + '\'' +
                    ", banned=" + banned +
                    ", channelId='" + channelId + '\'' +
                    ", clientIp='" + clientIp + '\'' +
                    ", nick='" + nick + '\'' +
                    ", pic='" + pic + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userType='" + userType + '\'' +
                    '}';
        }

        /**
         * Sender's badge: actor is returned as stored, and only the two colors are adjusted.
         */
        public static class AuthorizationBean {

            private String actor;
            private String bgColor;
            private String fColor;

            public String getActor() {
                return actor;
            }

            public String getBgColor() {
                // Colors are adjusted through TorlevoChatAuthorization on each read, while toString
                // shows the stored colors.
                return TorlevoChatAuthorization.fitBgColor(bgColor);
            }

            public String getFColor() {
                return TorlevoChatAuthorization.fitfColor(fColor);
            }

            public void setActor(String actor) {
                this.actor = actor;
            }

            /**
             * Stores the color as given; fitBgColor runs only when it is read.
             */
            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            /**
             * Stores the color as given; fitfColor runs only when it is read.
             */
            public void setFColor(String fColor) {
                this.fColor = fColor;
            }

            @Override
            public String toString() {
                // Prints the actor and both colors as stored.
                return "AuthorizationBean{" +
                        "actor='" + actor + '\'' +
                        ", bgColor='" + bgColor + '\'' +
                        ", fColor='" + fColor + '\'' +
                        '}';
            }
        }
    }
}
