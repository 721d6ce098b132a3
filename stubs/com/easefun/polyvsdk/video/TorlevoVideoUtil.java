// Stand-in for the video SDK's video util. Play tokens come from the SDK's token server, which
// can't be had: a request is answered as not connected (no token), and nothing is sent.
package com.easefun.polyvsdk.video;

import android.content.Context;

import java.util.List;

public class TorlevoVideoUtil {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NOT_CONNECTED = -1;

    private TorlevoVideoUtil() {
    }

    public static TokenResult requestToken(Context context, String videoId, String viewerId, String viewerName,
                                           String extraParams, long timestamp, List<String> requestSignContent,
                                           List<String> responseContent) {
        return requestToken(context, videoId, viewerId, viewerName, extraParams, timestamp, requestSignContent,
                responseContent, null);
    }

    public static TokenResult requestToken(Context context, String videoId, String viewerId, String viewerName,
                                           String extraParams, long timestamp, List<String> requestSignContent,
                                           List<String> responseContent, String secretKey) {
        requestSignContent.add("videoId=" + videoId + "&viewerId=" + viewerId + "&ts=" + timestamp);
        return new TokenResult(RESULT_NOT_CONNECTED, new TokenVO("token server not connected", new TokenDataVO(null)));
    }

    public static class TokenResult {
        private final int resultType;
        private final TokenVO tokenVO;

        public TokenResult(int resultType, TokenVO tokenVO) {
            this.resultType = resultType;
            this.tokenVO = tokenVO;
        }

        public int getResultType() { return resultType; }
        public TokenVO getTokenVO() { return tokenVO; }
    }

    public static class TokenVO {
        private final String message;
        private final TokenDataVO tokenDataVO;

        public TokenVO(String message, TokenDataVO tokenDataVO) {
            this.message = message;
            this.tokenDataVO = tokenDataVO;
        }

        public String getMessage() { return message; }
        public TokenDataVO getTokenDataVO() { return tokenDataVO; }
    }

    public static class TokenDataVO {
        private final String token;

        public TokenDataVO(String token) {
            this.token = token;
        }

        public String getToken() { return token; }
    }
}
