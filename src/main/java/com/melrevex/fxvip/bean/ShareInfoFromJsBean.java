package com.melrevex.fxvip.bean;

/**
 * What a web page asks to share. The page's JSONObject reaches Gson as its nameValuePairs map,
 * so the fields are read from there.
 */
public class ShareInfoFromJsBean {
    private NameValuePairsDTO nameValuePairs;

    public NameValuePairsDTO getNameValuePairs() {
        return nameValuePairs;
    }

    public static class NameValuePairsDTO {
        private String shareTitle;
        private String shareUrl;
        private String shareDescr;
        private String shareImage;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareDescr() {
            return shareDescr;
        }

        public String getShareImage() {
            return shareImage;
        }
    }
}
