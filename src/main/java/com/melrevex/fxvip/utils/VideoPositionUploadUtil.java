/*
 * Keeps one pending legacy playback-progress record per user in SPUtils under the key userId +
 * AppConstant.videoTimeTip, and builds v2 progress snapshots for PlaybackProgressUploadManager.
 * Every read, save and remove of that record runs inside the user's lock from
 * PlaybackProgressV1NamespaceLocks, so read-modify-write steps do not interleave. saveUploadVideo
 * merges the newest position into the stored record. sendUploadVideo posts the record with a token
 * captured before the call. On success it deletes the record only if it still equals what was
 * sent, then posts AppConstant.eventReloadMyCourse.
 */
package com.melrevex.fxvip.utils;

import android.content.Context;

import com.melrevex.common.auth.AuthRequestSnapshot;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.auth.AuthCredentialSnapshot;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.UploadVideoBean;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.player.progress.PlaybackProgressReportKey;
import com.melrevex.fxvip.player.progress.PlaybackProgressSnapshotBean;
import com.melrevex.fxvip.player.progress.PlaybackProgressUploadManager;
import com.melrevex.fxvip.player.progress.PlaybackProgressV1NamespaceLocks;
import com.melrevex.fxvip.player.progress.PlaybackProgressV2Store;

import rx.functions.Func1;

public class VideoPositionUploadUtil {

    /** Where the live room being entered was opened from, as TorlevoUtils.enterLive passes it. */
    private static String from;

    public static void setFrom(String from) {
        VideoPositionUploadUtil.from = from;
    }
    /**
     * Returns null when PlaybackProgressReportKey cannot build a key for these ids. Otherwise it
     * copies the arguments into a new snapshot. eventId is used only inside the report key and is
     * not stored as a field of its own.
     */
    public static PlaybackProgressSnapshotBean buildSnapshot(String userId, int mold, String sourceId, String classroom,
                                                             long time, long maxTime, String courseId, String subjectId, String courseSectionId,
                                                             boolean isLearnComplete, String eventId) {
        String reportKey = PlaybackProgressReportKey.buildReportKey(userId, mold, courseId, subjectId, courseSectionId,
                sourceId, classroom, eventId);
        if (reportKey == null) {
            return null;
        }
        PlaybackProgressSnapshotBean snapshot = new PlaybackProgressSnapshotBean();
        snapshot.reportKey = reportKey;
        snapshot.userId = userId;
        snapshot.courseId = courseId;
        snapshot.subjectId = subjectId;
        snapshot.courseSectionId = courseSectionId;
        snapshot.mold = mold;
        snapshot.sourceId = sourceId;
        // A null classroom is stored as the empty string; the report key above was still built
        // from the raw value.
        snapshot.classroom = classroom == null ? "" : classroom;
        snapshot.time = time;
        snapshot.maxTime = maxTime;
        snapshot.isComplete = isLearnComplete;
        return snapshot;
    }

    /**
     * Uses the id AppCache holds at call time, so it must run before the current user changes if
     * that user's record is to be cleared.
     */
    public static void clearForCurrentUser(Context context) {
        clearForUser(context, AppCache.getInstance().getUuid());
    }

    public static void clearForUser(Context context, String userId) {
        // Takes the same per-user lock as saveUploadVideo, so a save in progress cannot write the
        // record back after it has been removed.
        synchronized (PlaybackProgressV1NamespaceLocks.lockFor(userId)) {
            SPUtils.getInstance().remove(context, uploadKey(userId));
        }
    }

    /**
     * Compare-and-delete: the record is removed only when its JSON form equals the bean that was
     * sent. If a newer position was saved while the request was in flight, the JSON differs and
     * the newer record stays for the next send. Returns SPUtils' remove result, or false when
     * nothing matched.
     */
    public static boolean removeIfSameBean(Context context, String userId, UploadVideoBean pendingBean) {
        synchronized (PlaybackProgressV1NamespaceLocks.lockFor(userId)) {
            UploadVideoBean current = readUploadVideo(context, userId);
            if (GsonUtils.toJson(pendingBean).equals(GsonUtils.toJson(current))) {
                return SPUtils.getInstance().remove(context, uploadKey(userId));
            }
            return false;
        }
    }

    /**
     * Same compare-and-delete as removeIfSameBean, except equality is checked on snapshots. The
     * stored bean is first converted with PlaybackProgressSnapshotBean.fromUploadVideo for this
     * user.
     */
    public static boolean removeIfSnapshotMatches(Context context, String userId, PlaybackProgressSnapshotBean snapshot) {
        synchronized (PlaybackProgressV1NamespaceLocks.lockFor(userId)) {
            UploadVideoBean current = readUploadVideo(context, userId);
            if (snapshot.equals(PlaybackProgressSnapshotBean.fromUploadVideo(userId, current))) {
                return SPUtils.getInstance().remove(context, uploadKey(userId));
            }
            return false;
        }
    }

    /**
     * True only when the caller's user id is non-blank and equals the captured user id, and the
     * captured token is non-blank.
     */
    private static boolean isSessionValid(AuthCredentialSnapshot snapshot, String userId) {
        return userId != null
                && !userId.trim().isEmpty()
                && userId.equals(snapshot.getUserIdSnapshot())
                && !snapshot.getTokenSnapshot().trim().isEmpty();
    }

    /**
     * Looks up an existing snapshot for the user PlaybackProgressV2Store currently reports; unlike
     * buildSnapshot it creates no new one.
     */
    public static PlaybackProgressSnapshotBean buildV2Snapshot(int mold, String sourceId, String classroom,
                                                               String courseId, String subjectId, String courseSectionId, String eventId) {
        String userId = PlaybackProgressV2Store.loadCurrentUserId();
        return buildSnapshotWithKey(userId, mold, sourceId, classroom, courseId, subjectId, courseSectionId, eventId);
    }

    public static PlaybackProgressSnapshotBean buildSnapshotWithKey(String userId, int mold, String sourceId,
                                                                    String classroom, String courseId, String subjectId, String courseSectionId, String eventId) {
        String reportKey = PlaybackProgressReportKey.buildReportKey(userId, mold, courseId, subjectId, courseSectionId,
                sourceId, classroom, eventId);
        if (reportKey == null) {
            return null;
        }
        // The manager's stored snapshot for this key is returned as is; null from the key builder
        // short-circuits before the lookup.
        return PlaybackProgressUploadManager.findSnapshot(userId, reportKey);
    }

    public static UploadVideoBean getCurrentUploadVideo(Context context) {
        return getUploadVideo(context, AppCache.getInstance().getUuid());
    }

    /**
     * The public read wraps readUploadVideo in the per-user lock; internal callers that already
     * hold the lock call readUploadVideo directly.
     */
    public static UploadVideoBean getUploadVideo(Context context, String userId) {
        synchronized (PlaybackProgressV1NamespaceLocks.lockFor(userId)) {
            return readUploadVideo(context, userId);
        }
    }

    private static UploadVideoBean readUploadVideo(Context context, String userId) {
        return SPUtils.getInstance().getObject(context, uploadKey(userId), UploadVideoBean.class);
    }

    private static boolean exceedsMaxTime(Context context, long time) {
        UploadVideoBean pending = SPUtils.getInstance().getObject(context,
                AppCache.getInstance().getUuid() + AppConstant.videoTimeTip,
                UploadVideoBean.class);
        if (pending == null) {
            return true;
        }
        VideoBody body = pending.getVideoBody();
        return body == null || time > body.getMax_time();
    }

    /**
     * Plain concatenation, so each user id gets its own SPUtils entry for the legacy record.
     */
    private static String uploadKey(String userId) {
        return userId + AppConstant.videoTimeTip;
    }

    /**
     * Two captures match only when session version, user id and token are all equal. A re-login
     * with the same user still fails if the version moved.
     */
    private static boolean isSameCredential(AuthCredentialSnapshot beforeSend, AuthCredentialSnapshot afterSend) {
        return beforeSend.getSessionVersion() == afterSend.getSessionVersion()
                && beforeSend.getUserIdSnapshot().equals(afterSend.getUserIdSnapshot())
                && beforeSend.getTokenSnapshot().equals(afterSend.getTokenSnapshot());
    }

    /**
     * Read-modify-write under the current user's lock. With no stored record, a fresh bean and
     * body take every value as given. With a stored record, its body is updated in place. For
     * example, stored max_time 120 and a new max_time 90 keeps 120, while time is overwritten even
     * if it moved backwards.
     */
    public static void saveUploadVideo(Context context, int mold, String source_id, String classroom, long time,
                                       long max_time, String course_id, String subject_id, String course_section_id) {
        String userId = AppCache.getInstance().getUuid();
        synchronized (PlaybackProgressV1NamespaceLocks.lockFor(userId)) {
            UploadVideoBean uploadVideoBean = readUploadVideo(context, userId);
            if (uploadVideoBean == null) {
                uploadVideoBean = new UploadVideoBean();
                fillUploadBean(context, mold, source_id, classroom, time, max_time, course_id, subject_id,
                        course_section_id, uploadVideoBean, new VideoBody(), false);
            } else {
                fillUploadBean(context, mold, source_id, classroom, time, max_time, course_id, subject_id,
                        course_section_id, uploadVideoBean, uploadVideoBean.getVideoBody(), true);
            }
            SPUtils.getInstance().putObject(context, uploadKey(userId), uploadVideoBean);
        }
    }

    public static PlaybackProgressSnapshotBean uploadV2Snapshot(int mold, String sourceId, String classroom, long time, long maxTime,
                                                                String courseId, String subjectId, String courseSectionId,
                                                                boolean isComplete, String eventId) {
        String userId = PlaybackProgressV2Store.loadCurrentUserId();
        return uploadSnapshot(userId, mold, sourceId, classroom, time, maxTime, courseId, subjectId, courseSectionId,
                isComplete, eventId);
    }

    /**
     * Returns null when no report key can be built or the snapshot fails isValid. Otherwise it
     * hands the snapshot to PlaybackProgressUploadManager.shouldUpload and returns that same
     * snapshot to the caller.
     */
    public static PlaybackProgressSnapshotBean uploadSnapshot(String userId, int mold, String sourceId, String classroom, long time, long maxTime,
                                                              String courseId, String subjectId, String courseSectionId,
                                                              boolean isComplete, String eventId) {
        PlaybackProgressSnapshotBean snapshot = buildSnapshot(userId, mold, sourceId, classroom, time, maxTime, courseId,
                subjectId, courseSectionId, isComplete, eventId);
        if (snapshot == null || !snapshot.isValid()) {
            return null;
        }
        PlaybackProgressUploadManager.shouldUpload(snapshot);
        return snapshot;
    }

    /**
     * Reports mold 2 with only the classroom set, passing empty strings for every other argument.
     * Errors and results are both ignored.
     */
    public static void reportClassroom(String classroom) {
        VideoBody videoBody = new VideoBody();
        videoBody.mold = 2;
        videoBody.classroom = classroom;
        Api.getService(ApiService.class)
                .recordCourseWatch("", "", "", videoBody, "", "", "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void showError(int code, String msg) {
                    }

                    @Override
                    protected void handleResult(BaseBean result) {
                    }
                });
    }

    /**
     * When hasExistingBody is true, max_time only grows, so it keeps the furthest point reached.
     * mold, source_id, classroom, time and the three ids are replaced outright.
     */
    private static void fillUploadBean(Context context, int mold, String source_id, String classroom, long time,
                                       long max_time, String course_id, String subject_id, String course_section_id,
                                       UploadVideoBean uploadVideoBean, VideoBody videoBody, boolean hasExistingBody) {
        videoBody.setMold(mold);
        videoBody.setSource_id(source_id);
        videoBody.setClassroom(classroom);
        if (hasExistingBody) {
            if (max_time > videoBody.getMax_time()) {
                videoBody.setMax_time(max_time);
            }
        } else {
            videoBody.setMax_time(max_time);
        }
        videoBody.setTime(time);

        uploadVideoBean.setCourseId(course_id);
        uploadVideoBean.setSubjectId(subject_id);
        uploadVideoBean.setCourseSectionId(course_section_id);
        uploadVideoBean.setVideoBody(videoBody);
    }

    public static void sendForCurrentUser(Context context) {
        sendUploadVideo(context, AppCache.getInstance().getUuid());
    }

    /**
     * The credential is captured twice, once before and once after reading the stored record. The
     * request goes out only if both captures agree and are valid for userId. A logout or account
     * switch in between therefore drops the send instead of posting one user's progress with
     * another session's token.
     */
    public static void sendUploadVideo(final Context context, String userId) {
        AuthCredentialSnapshot credentialSnapshot = AuthSessionManager.captureCredentialSnapshot("legacy-playback-progress");
        if (!isSessionValid(credentialSnapshot, userId)) {
            return;
        }
        final UploadVideoBean uploadVideoBean = getUploadVideo(context, userId);
        if (uploadVideoBean != null) {
            AuthCredentialSnapshot beforeSend = AuthSessionManager.captureCredentialSnapshot(
                    "legacy-playback-progress-before-send");
            if (!isSameCredential(credentialSnapshot, beforeSend) || !isSessionValid(beforeSend, userId)) {
                return;
            }
            // Ties the request to the first capture's session version and token, which
            // RxSubscriber receives below.
            AuthRequestSnapshot authRequestSnapshot = new AuthRequestSnapshot(
                    credentialSnapshot.getSessionVersion(),
                    credentialSnapshot.getTokenSnapshot(),
                    "legacy-playback-progress");
            Api.getService(ApiService.class)
                    .recordCourseWatchWithToken(uploadVideoBean.getCourseId(), uploadVideoBean.getSubjectId(),
                            uploadVideoBean.getCourseSectionId(), uploadVideoBean.getVideoBody(),
                            SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), "",
                            credentialSnapshot.getTokenSnapshot())
                    .map(new Func1<BaseBean, BaseBean>() {
                        @Override
                        public BaseBean call(BaseBean baseBean) {
                            return baseBean;
                        }
                    }).compose(RxSchedulers.applySchedulers())
                    .subscribe(new RxSubscriber<BaseBean>(null, authRequestSnapshot) {
                        // Nothing is removed on error, so the stored record stays and is sent
                        // again on the next call.
                        @Override
                        protected void showError(int code, String msg) {

                        }

                        @Override
                        protected void handleResult(BaseBean result) {
                            // The reload event is posted only when this exact record was removed.
                            // A record replaced meanwhile triggers no event and stays pending.
                            if (VideoPositionUploadUtil.removeIfSameBean(context, userId, uploadVideoBean)) {
                                RxManager rxManager = new RxManager();
                                rxManager.postEvent(AppConstant.eventReloadMyCourse, "");
                            }
                        }
                    });
        }
    }

}
