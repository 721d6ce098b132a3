// Stand-in for the live SDK's channel types (the scene a live channel is set up for), with the
// mapping from the server's scene names that its callers use.
package com.pelrinex.livescenes.config;

public enum PLVLiveChannelType {
    ALONE("alone"),
    PPT("ppt"),
    SEMINAR("seminar"),
    TOPCLASS("topclass");

    private final String value;

    PLVLiveChannelType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static PLVLiveChannelType mapFromServerString(String scene) throws UnknownChannelTypeException {
        for (PLVLiveChannelType type : values()) {
            if (type.value.equals(scene)) return type;
        }
        throw new UnknownChannelTypeException("unknown live channel type: " + scene);
    }

    public static class UnknownChannelTypeException extends Exception {
        public UnknownChannelTypeException(String message) {
            super(message);
        }
    }
}
