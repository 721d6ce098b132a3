/*
 * Collects a question post's source, subject, text, course hierarchy, images and video reference,
 * and toHashMap turns it into a parameter map. The source, course, subject and content keys are
 * always put, even when their values are null. chapter, section and course_section are added only
 * when they are non-null, and images, video_url and video_node only when they are non-empty.
 * ContentHolder pairs a uuid with a name for each hierarchy level.
 */
package com.melrevex.fxvip.bean.body;

import android.text.TextUtils;

import com.melrevex.common.commonutils.CollectionUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class FaqPostBody implements Serializable {
    public String source;
    public ContentHolder course;
    public ContentHolder chapter;
    public ContentHolder section;
    public ContentHolder course_section;
    public String subject;
    public String content;
    public List<String> images;
    public String video_url;
    // 当前问题的视频节点
    public String video_node;

    public HashMap<String, Object> toHashMap() {
        Gson gson = new Gson();
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        // ContentHolder values go into the map as objects rather than as JSON strings, unlike
        // images.
        params.put("course", course);
        params.put("subject", subject);
        params.put("content", content);
        if (chapter != null) {
            params.put("chapter", chapter);
        }
        if (section != null) {
            params.put("section", section);
        }
        if (course_section != null) {
            params.put("course_section", course_section);
        }
        if (!CollectionUtils.isEmpty(images)) {
            // The image list goes in as one JSON array string, for example ["a.png","b.png"],
            // rather than as a list.
            params.put("images", gson.toJson(images));
        }
        if (!TextUtils.isEmpty(video_url)) {
            params.put("video_url", video_url);
        }
        if (!TextUtils.isEmpty(video_node)) {
            params.put("video_node", video_node);
        }
        return params;
    }

    public static class ContentHolder implements Serializable {
        public ContentHolder(String uuid, String name) {
            this.uuid = uuid;
            this.name = name;
        }

        public String uuid;
        public String name;
    }

}
