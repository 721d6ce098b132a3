"""Stand-in for the video cloud's player server, which can't be had: the video JSON that the player SDK
loads before a play (videojson/<vid>.json: title, duration, definitions and their addresses), made from
the store's videos (data/study.json, see areas/study.py). The player SDK's stand-in reads it at the address
of the setting torlevo.player.server (stubs/com/easefun/polyvsdk/PolyvSDKUtil.java); a downloaded video's
JSON lies in the download folder instead. Also the app server's play token for a video
(base/new_torlevo_video_conf/): given only for a video that the user may play."""
import secrets, time

from areas.study import lesson_by_video, playable
from server import Fail, Raw, route, store

TOKEN_TTL = 600  # seconds


@route("GET", "videojson/{vid}.json")
def video_json(req):
    video = store.find("videos", req.path["vid"], "vid", "视频")
    seconds = video["duration"] // 1000  # the store keeps ms, as the app reads them
    return Raw({"vid": video["vid"], "title": video["title"], "duration": "%02d:%02d:%02d" % (
        seconds // 3600, seconds // 60 % 60, seconds % 60), "df_num": len(video["bit_rates"]),
        "hls": ["%splay/%s/%d.m3u8" % (req.base, video["vid"], i + 1) for i in range(len(video["bit_rates"]))],
        "seed": 0, "keep_play": 0, "hlsPrivate": 0,
        "videokeyframes": [{"id": i + 1, "keytime": k["time"], "keycontext": k["text"]}
                           for i, k in enumerate(video.get("keyframes", []))]})


@route("GET", "ytky/V{apiVersion}/base/new_torlevo_video_conf/")
def play_token(req):
    user = req.need_user()
    vid = req.q("video_id") or ""
    lesson = lesson_by_video(vid)
    if not lesson or not playable(user, lesson):
        raise Fail("购买课程后才能观看")
    created = int(time.time() * 1000)
    return {"token": secrets.token_hex(16), "userId": "u%d" % user["id"], "videoId": vid,
            "viewerId": req.q("viewer_id"), "viewerName": req.q("viewer_name"), "ttl": TOKEN_TTL,
            "createdTime": created, "expiredTime": created + TOKEN_TTL * 1000, "type": "vod"}
