/*
 * Declares private constants only: a log tag, a step value of 50 and a 160 by 90 thumbnail size.
 */
package com.easefun.polyvsdk.video.progress;

import org.jetbrains.annotations.NotNull;

/**
 * 预览相关常量
 */
public final class PLVVideoPreviewGetterKt {
    @NotNull
    private static final String TAG = "PLVVideoPreviewGetter";
    private static final int PREVIEW_STEP = 50;
    private static final int THUMB_WIDTH = 160;
    private static final int THUMB_HEIGHT = 90;
}
