// Stand-in for the video SDK's video info bean (the SDK's "video JSON"), with the fields its
// callers read; PolyvSDKUtil.loadVideoJSON2Video fills it.
package com.easefun.polyvsdk.vo;

import java.util.ArrayList;
import java.util.List;

public class TorlevoVideoVO {
    private String vid;
    private String title;
    private long durationSeconds;
    private int dfNum;
    private int hlsPrivate;
    private int seed;
    private boolean keepPlay;
    private String progressImage;
    private String aacLink;
    private String playerErrorCode;
    private List<Videokeyframe> videokeyframes = new ArrayList<>();
    private List<String> hls = new ArrayList<>();

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /** Length in seconds. */
    public long getDuration() { return durationSeconds; }
    public void setDuration(long durationSeconds) { this.durationSeconds = durationSeconds; }
    public long getDuration2Millisecond() { return durationSeconds * 1000L; }
    public int getDfNum() { return dfNum; }
    public void setDfNum(int dfNum) { this.dfNum = dfNum; }
    public int getHlsPrivate() { return hlsPrivate; }
    public void setHlsPrivate(int hlsPrivate) { this.hlsPrivate = hlsPrivate; }
    public int getSeed() { return seed; }
    public void setSeed(int seed) { this.seed = seed; }
    public boolean isKeepPlay() { return keepPlay; }
    public void setKeepPlay(boolean keepPlay) { this.keepPlay = keepPlay; }
    public String getProgressImage() { return progressImage; }
    public void setProgressImage(String progressImage) { this.progressImage = progressImage; }
    public String getAacLink() { return aacLink; }
    public void setAacLink(String aacLink) { this.aacLink = aacLink; }
    public boolean hasAudioPath() { return aacLink != null && !aacLink.isEmpty(); }
    public String getPlayerErrorCode() { return playerErrorCode; }
    public void setPlayerErrorCode(String playerErrorCode) { this.playerErrorCode = playerErrorCode; }
    public List<Videokeyframe> getVideokeyframes() { return videokeyframes; }
    public void setVideokeyframes(List<Videokeyframe> videokeyframes) { this.videokeyframes = videokeyframes; }
    /** Play addresses, one a definition, lowest first. */
    public List<String> getHls() { return hls; }

    /** A marked point of the video: its time in seconds and its text. */
    public static class Videokeyframe {
        private int id;
        private long keytime;
        private String keycontext;

        public Videokeyframe(int id, long keytime, String keycontext) {
            this.id = id;
            this.keytime = keytime;
            this.keycontext = keycontext;
        }

        public int getId() { return id; }
        public long getKeytime() { return keytime; }
        public String getKeycontext() { return keycontext; }
    }
}
