// Stand-in for Matisse's SelectionSpec: the settings of the next picker, one shared instance that
// SelectionCreator (or the app directly) fills and MatisseActivity reads. mediaTypeExclusive,
// originalable and originalMaxSize are kept for the app; the plain picker returns the files as
// they are.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.EnumSet;
import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public int themeId;
    public int orientation;
    /** Whether a chosen image shows its number in the order of choosing, else a tick. */
    public boolean countable;
    public int maxSelectable;
    /** Wished width of a grid cell in pixels; the column count follows from it. */
    public int gridExpectedSize;
    /** Thumbnail size as a share of the cell size. */
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean originalable;
    /** Largest original, in MB. */
    public int originalMaxSize;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = EnumSet.allOf(MimeType.class);
        mediaTypeExclusive = true;
        themeId = 0;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        gridExpectedSize = 0;
        thumbnailScale = 0.5f;
        imageEngine = null;
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
    }
}
