package com.melrevex.fxvip.widget.aliplayer;

public class PlayerConstants {

    /**
     * Why the watermark is hidden: for a while (Normal), or because the video ended (End), which
     * keeps it hidden.
     */
    public enum HideType {
        Normal,
        End
    }
}
