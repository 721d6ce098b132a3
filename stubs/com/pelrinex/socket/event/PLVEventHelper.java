// Stand-in for the socket SDK's event helper: whether a user type is a special (staff) one, whose
// names are shown as they are.
package com.pelrinex.socket.event;

public class PLVEventHelper {
    private PLVEventHelper() {
    }

    public static boolean isSpecialType(String userType) {
        return "teacher".equals(userType) || "assistant".equals(userType)
                || "manager".equals(userType) || "guest".equals(userType);
    }
}
