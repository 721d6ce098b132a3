/*
 * Turns one chat message in JSON into a display record with sender id, nickname, text, role and
 * whether the sender is the local user. generate first tries the image-message shape and then the
 * text shape, using Gson to map the whole JSON onto a history class for each. Text content becomes
 * a styled span with inline images at 14dp. Messages it cannot or does not handle yield null, so
 * callers must check the result.
 */
package com.melrevex.fxvip.bean.entity;

import android.text.TextUtils;

import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.commonutils.DisplayUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.utils.torlevo.TorlevoChatImgHistory;
import com.melrevex.fxvip.utils.torlevo.TorlevoSpeakHistory;
import com.melrevex.fxvip.utils.torlevo.TorlevoTextImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class TorlevoRtcMessage {

    public String userId, userName;
    public CharSequence message;
    public AppConstant.IDENTITY identity;
    public boolean isSelf;

    public TorlevoRtcMessage(String userId, String userName, CharSequence message, AppConstant.IDENTITY identity, boolean isSelf) {
        this.userId = userId;
        this.userName = userName;
        this.message = message;
        this.identity = identity;
        this.isSelf = isSelf;
    }


    /**
     * Returns null for invalid JSON, a missing user object, a uid of "1" or "2", or content given
     * as a JSON object. myUserId must not be null, because equals is called on it.
     */
    public static TorlevoRtcMessage generate(String messageJson, String myUserId) {
        JSONObject object = null;

        try {
            object = new JSONObject(messageJson);
        } catch (JSONException e) { //内容不是 json 格式
            return null;
        }

        // optString gives an empty string when the key is absent, so such messages fall through to
        // the text path.
        String msgSource = object.optString("msgSource");

        if (!TextUtils.isEmpty(msgSource) && "chatImg".equals(msgSource)) {
            TorlevoChatImgHistory chatImgHistory = GsonUtils.getGson().fromJson(object.toString(), TorlevoChatImgHistory.class);
            String userId = chatImgHistory.getUser().getUserId();
            String userName = chatImgHistory.getUser().getNick();
            AppConstant.IDENTITY identity = AppConstant.IDENTITY.fromRoleName(chatImgHistory.getUser().getUserType());
            boolean isSelf = myUserId.equals(chatImgHistory.getUser().getUserId());
            // For image messages the message text is the literal source value chatImg.
            return new TorlevoRtcMessage(userId, userName, msgSource, identity, isSelf);
        }

        JSONObject user = object.optJSONObject("user");

        if (user != null) {
            String uid = user.optString("uid");
            // optJSONObject returns null for a string value, so string content passes on while
            // object content is rejected below.
            JSONObject content = object.optJSONObject("content");


            if ("1".equals(uid)) {
                return null;
            }

            if ("2".equals(uid)) {
                return null;
            }

            if (content != null) {
                return null;
            }
        }else{
            return null;
        }

        TorlevoSpeakHistory speakHistory = GsonUtils.getGson().fromJson(object.toString(), TorlevoSpeakHistory.class);
        String userId = speakHistory.getUser().getUserId();
        String userName = speakHistory.getUser().getNick();
        // dip2px converts 14dp to pixels for the span's image size, and the application context is
        // used here.
        CharSequence message = TorlevoTextImageLoader.messageToSpan(speakHistory.getContent(), DisplayUtil.dip2px(14.0F), false, BaseApplication.getAppContext());
        AppConstant.IDENTITY identity = AppConstant.IDENTITY.fromRoleName(speakHistory.getUser().getUserType());
        boolean isSelf = myUserId.equals(speakHistory.getUser().getUserId());
        return new TorlevoRtcMessage(userId, userName, message, identity, isSelf);
    }

}
