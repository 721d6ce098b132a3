// Stand-in for the live UI SDK's chat face (emoji) table: face text such as "[smile]" to a drawable
// resource. The SDK's face images are not part of this app, so the table starts empty and an
// unknown face gives 0 (its text then stays as text).
package com.easefun.polyv.livecommon.module.utils.span;

import java.util.HashMap;
import java.util.Map;

public class PLVFaceManager {
    private static final PLVFaceManager INSTANCE = new PLVFaceManager();
    private final Map<String, Integer> faces = new HashMap<>();

    public static PLVFaceManager getInstance() {
        return INSTANCE;
    }

    public void putFace(String face, int drawableId) {
        faces.put(face, drawableId);
    }

    public int getFaceId(String face) {
        Integer id = faces.get(face);
        return id == null ? 0 : id;
    }
}
