/*
 * Builds '|'-joined string keys that identify playback progress. buildRecordKey uses the replay
 * layout for mode 5 and the recorded-course layout otherwise. buildReportKey tries buildRecordKey
 * first; when that yields null, it falls back to a session layout built from the mode and a
 * non-blank session id, which needs no user.
 */
package com.melrevex.fxvip.player.progress;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PlaybackProgressReportKey {
    public static final int $stable = 0;

    @NotNull
    public static final PlaybackProgressReportKey INSTANCE = new PlaybackProgressReportKey();

    @NotNull
    private static final String RECORDED_TAG = "recorded";

    @NotNull
    private static final String REPLAY_TAG = "replay";
    /**
     * This mode value selects the replay layout; any other value, negatives included, uses the
     * recorded layout.
     */
    private static final int REPLAY_MODE = 5;

    @NotNull
    private static final String SESSION_TAG = "session";

    @NotNull
    private static final String SEPARATOR = "|";

    private PlaybackProgressReportKey() {
    }

    /**
     * REPLAY_MODE needs only userId and replayId. Every other mode needs userId, courseId,
     * subjectId, sourceId and courseSectionId. A string is kept only when it is not blank;
     * otherwise the result is null.
     */
    @JvmStatic
    @Nullable
    public static final String buildRecordKey(@Nullable String userId, @Nullable Integer mold, @Nullable String courseId, @Nullable String subjectId, @Nullable String sourceId, @Nullable String courseSectionId, @Nullable String replayId) {
        if (userId != null) {
            String userIdNonBlank = !StringsKt.isBlank(userId) ? userId : null;
            if (userIdNonBlank != null && mold != null) {
                int mode = mold.intValue();
                // Example: userId 'u1', mold 5 and replayId 'r9' give 'replay|u1|5|r9'; the course
                // ids are ignored on this branch.
                if (mode == REPLAY_MODE) {
                    if (replayId != null) {
                        String replayIdNonBlank = !StringsKt.isBlank(replayId) ? replayId : null;
                        if (replayIdNonBlank != null) {
                            return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{REPLAY_TAG, userIdNonBlank, String.valueOf(mode), replayIdNonBlank}), SEPARATOR, "", "", -1, "...", null);
                        }
                    }
                    // A mode-5 call without a usable replayId yields null instead of falling
                    // through to the recorded layout.
                    return null;
                }
                // The ids are checked in turn, and the first one that is null or blank ends the
                // method with null.
                if (courseId == null) {
                    return null;
                }
                String courseIdNonBlank = !StringsKt.isBlank(courseId) ? courseId : null;
                if (courseIdNonBlank == null || subjectId == null) {
                    return null;
                }
                String subjectIdNonBlank = !StringsKt.isBlank(subjectId) ? subjectId : null;
                if (subjectIdNonBlank == null || sourceId == null) {
                    return null;
                }
                String sourceIdNonBlank = !StringsKt.isBlank(sourceId) ? sourceId : null;
                if (sourceIdNonBlank == null || courseSectionId == null) {
                    return null;
                }
                String courseSectionIdNonBlank = !StringsKt.isBlank(courseSectionId) ? courseSectionId : null;
                if (courseSectionIdNonBlank == null) {
                    return null;
                }
                // Example: userId 'u1', mold 2 and ids 'c', 's', 'src', 'sec' give
                // 'recorded|u1|2|c|s|src|sec'.
                return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{RECORDED_TAG, userIdNonBlank, String.valueOf(mode), courseIdNonBlank, subjectIdNonBlank, sourceIdNonBlank, courseSectionIdNonBlank}), SEPARATOR, "", "", -1, "...", null);
            }
        }
        // Reached when userId is null or blank, or mold is null.
        return null;
    }

    @JvmStatic
    @Nullable
    public static final String buildReportKey(@Nullable String userId, @Nullable Integer mold, @Nullable String courseId, @Nullable String subjectId, @Nullable String sourceId, @Nullable String courseSectionId, @Nullable String replayId, @Nullable String sessionId) {
        // A record key wins whenever one can be built, so the session id is used only as a
        // fallback.
        String reportKey = buildRecordKey(userId, mold, courseId, subjectId, sourceId, courseSectionId, replayId);
        if (reportKey == null) {
            reportKey = null;
            if (mold != null) {
                int mode = mold.intValue();
                if (sessionId != null) {
                    String sessionIdNonBlank = !StringsKt.isBlank(sessionId) ? sessionId : null;
                    if (sessionIdNonBlank != null) {
                        // Example: mold 5 with no replayId and sessionId 'abc' gives
                        // 'session|5|abc'; userId is not part of this key.
                        reportKey = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{SESSION_TAG, String.valueOf(mode), sessionIdNonBlank}), SEPARATOR, "", "", -1, "...", null);
                    }
                }
            }
        }
        // This is null when neither layout can be built, for instance when mold is null.
        return reportKey;
    }
}
