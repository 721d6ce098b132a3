/*
 * Contract between the course player screen and its presenter. The View receives course detail,
 * chapters, sections, bit rates, video info and playback events. Only showAllowComment, initPlayer
 * and showChapters are abstract. The other View methods default to doing nothing, while
 * canPlaySection defaults to false and getPlayerConfig to null. The Presenter loads video info,
 * params, course steps and sections, starts playback, reports study info, handles collecting and
 * comments, and saves playback progress snapshots.
 */
package com.melrevex.fxvip.ui.course.activity.player;

import android.widget.TextView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.AllowCommentBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.player.progress.PlaybackProgressSnapshotBean;
import com.melrevex.fxvip.player.progress.PlaybackProgressTriggerReason;
import com.melrevex.fxvip.ui.course.contract.CourseSectionListContract;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;

import java.util.List;

public interface CoursePlayerContract {

    interface View extends BaseView {
        default void showCourseDetail(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section, ParamsInfoBean paramsInfo, VideoInfoBean videoInfo, List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> allSections) {

        }

        /**
         * A view that does not override this refuses every section, whatever the params or play
         * position.
         */
        default boolean canPlaySection(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section, ParamsInfoBean paramsInfo, long playPosition) {
            return false;
        }

        /**
         * Default no-op, so a view that does not override it ignores finished seeks.
         */
        default void onSeekComplete() {

        }

        /**
         * Abstract, so every View implementation must handle the comment-permission result.
         */
        void showAllowComment(AllowCommentBean bean);

        default void onSectionLocked(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section) {

        }

        /**
         * Abstract. It receives the player config together with a group id.
         */
        void initPlayer(PlayerConfig params, String groupId);

        /**
         * 播放重试时的回调
         */
        default void onPlayerRetry() {

        }

        default void showCourseButton(boolean ifCollect, boolean isLike, TextView view, boolean hasComment) {

        }

        default void onPlayStart() {

        }

        default void hideCommentPanel() {

        }

        default void onPlayComplete() {

        }

        /**
         * 视频暂停时的回调
         */
        default void onPlayPaused() {

        }

        default void onNetworkChanged() {

        }

        default void showBitRateList(List<PolyvBitRate> bitrates) {

        }

        /**
         * 当播放结束时调用此方法
         */
        default void onFinish2() {

        }

        /**
         * Abstract, so every View must show the chapter list.
         */
        void showChapters(List<CourseStepBean.ChaptersBean> chaptersList);

        /**
         * The default returns null, so callers must handle a view that supplies no config.
         */
        default PlayerConfig getPlayerConfig() {

            return null;
        }

        default void showSectionList(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sectionList) {

        }

        default void showTipView(TextView view) {

        }

        /**
         * 选择小节的回调
         *
         * @param selected 选中的小节
         */
        default void onSectionSelected(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean selected) {

        }

        /**
         * 显示视频音频信息
         *
         * @param videoInfoBean 视频音频
         */
        default void showVideoInfo(VideoInfoBean videoInfoBean) {

        }

        /**
         * 加载失败时的回调
         */
        default void onLoadFailed() {

        }

        /**
         * 切换小节的回调
         *
         * @param section 新课程
         */
        default void onSectionChanged(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section) {

        }

    }

    /**
     * Binds the presenter to this View and to the section-list contract's Model, not to a model of
     * its own.
     */
    abstract class Presenter extends BasePresenter<View, CourseSectionListContract.Model> {
        public abstract void setPlayerConfig(PlayerConfig config);

        /**
         * 加载视频信息
         */
        public abstract void loadVideoInfo(String videoId, String vid, String courseSectionId, String courseId, String coursePlanId, String vodName);

        /**
         * 开始播放方法
         */
        public abstract void startPlayback();

        /**
         * loadSectionList and loadCourseStep both take only a course id.
         */
        public abstract void loadSectionList(String courseId);

        public abstract void loadCourseStep(String courseId);

        /**
         * The first argument is a ParamsInfoBean, even though it is named section.
         */
        public abstract void loadParams(ParamsInfoBean section, String courseId);

        /**
         * All nine values are strings, including studyTime and position, so callers must format
         * numbers before passing them.
         */
        public abstract void reportStudyInfo(String courseId,
                                             String chapterId,
                                             String sectionId,
                                             String courseSectionId,
                                             String studyTime,
                                             String page,
                                             String scene,
                                             String position,
                                             String from);

        public abstract void collectCourse(CollectBody collectBody);

        /**
         * The comment is tied to a course section id, not a course id.
         */
        public abstract void submitComment(String courseSectionId, String content);

        /**
         * 保存播放进度
         */
        public abstract void saveProgressSnapshot(PlaybackProgressSnapshotBean snapshot);

        /**
         * collect chooses between collecting and uncollecting the question, and courseId goes
         * along with it.
         */
        public abstract void collectQuestion(String questionId, boolean collect, String courseId);

        /**
         * 保存播放进度（携带触发原因）
         */
        public abstract void saveProgressWithReason(PlaybackProgressSnapshotBean snapshot, PlaybackProgressTriggerReason reason);
    }
}
