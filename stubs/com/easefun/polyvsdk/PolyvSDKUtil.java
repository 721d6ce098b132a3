// Stand-in for the video SDK's PolyvSDKUtil. The video JSON comes from "<vid>.json" in the SDK
// download folder (as an offline video's JSON does), else from the player server at the address of
// the setting torlevo.player.server (a system property; the app server's stand-in serves it as
// videojson/<vid>.json); without either the load fails as a network failure would.
package com.easefun.polyvsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.easefun.polyvsdk.vo.TorlevoVideoVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PolyvSDKUtil {
    private PolyvSDKUtil() {
    }

    public static TorlevoVideoVO loadVideoJSON2Video(String vid) throws IOException, JSONException {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        File file = dir == null || vid == null ? null : new File(dir, vid + ".json");
        String server = System.getProperty("torlevo.player.server");
        byte[] body;
        if (file != null && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else if (server != null && vid != null) {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "videojson/" + vid + ".json").openConnection();
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            } finally {
                connection.disconnect();
            }
        } else {
            throw new IOException("video json of " + vid + " is not available: the player server is not connected");
        }
        JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
        TorlevoVideoVO vo = new TorlevoVideoVO();
        vo.setVid(json.optString("vid", vid));
        vo.setTitle(json.optString("title", ""));
        vo.setDuration(parseDuration(json.opt("duration")));
        vo.setDfNum(json.optInt("df_num", 1));
        vo.setHlsPrivate(json.optInt("hlsPrivate", 0));
        vo.setSeed(json.optInt("seed", 0));
        vo.setKeepPlay(json.optInt("keep_play", 0) == 1);
        vo.setProgressImage(json.optString("progressImage", null));
        vo.setAacLink(json.optString("aac_link", null));
        vo.setPlayerErrorCode(json.optString("playerErrorCode", null));
        JSONArray hls = json.optJSONArray("hls");
        if (hls != null) {
            for (int i = 0; i < hls.length(); i++) vo.getHls().add(hls.getString(i));
        }
        JSONArray frames = json.optJSONArray("videokeyframes");
        if (frames != null) {
            for (int i = 0; i < frames.length(); i++) {
                JSONObject frame = frames.getJSONObject(i);
                vo.getVideokeyframes().add(new TorlevoVideoVO.Videokeyframe(
                        frame.optInt("id"), frame.optLong("keytime"), frame.optString("keycontext", null)));
            }
        }
        return vo;
    }

    /** Seconds as a number, or a "hh:mm:ss" text. */
    private static long parseDuration(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        if (value == null) return 0L;
        long seconds = 0L;
        for (String part : value.toString().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    /** A new play id for each play. */
    public static String getPid() {
        return System.currentTimeMillis() + "X" + UUID.randomUUID().toString().replace("-", "").substring(0, 7);
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static List<String> getAllIPAddresses() {
        List<String> list = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) list.add(address.getHostAddress());
                }
            }
        } catch (Exception ignored) {
            // no interface list: none reported
        }
        return list;
    }
}
