// Stand-in for the live SDK's chat event helper: the picture address and the actor (title) a chat
// message shows.
package com.pelrinex.livescenes.chatroom.event;

import android.text.TextUtils;

public class PLVEventHelper {
    private PLVEventHelper() {
    }

    /** A scheme-relative picture address ("//host/a.png") gets https. */
    public static String fixChatPic(String pic) {
        if (pic != null && pic.startsWith("//")) return "https:" + pic;
        return pic;
    }

    /** The actor as sent; without one, the title of the sender's user type. */
    public static String fitActor(String actor, String userType) {
        if (!TextUtils.isEmpty(actor)) return actor;
        if (userType == null) return "";
        switch (userType) {
            case "teacher":
                return "讲师";
            case "assistant":
                return "助教";
            case "manager":
                return "管理员";
            case "guest":
                return "嘉宾";
            default:
                return "";
        }
    }
}
