// Stand-in for the video SDK's downloader token request listener.
package com.easefun.polyvsdk.download.listener;

public interface IPLVDownloaderTokenRequestListener {
    /** The play token of the video, or null when none can be had. */
    String onRequestToken(String videoId, int requestToken);
}
