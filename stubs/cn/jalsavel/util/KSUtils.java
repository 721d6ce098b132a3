// Stand-in for the customer-service SDK's utils: session keys and number parsing.
package cn.jalsavel.util;

public class KSUtils {
    private KSUtils() {
    }

    public static String toKey(String sessionId) {
        return "ks_session_" + sessionId;
    }

    /** The number in the text; 0 when there is none. */
    public static Integer toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
