/*
 * Drives a course video player screen: it fetches chapter outlines, section lists, video info and
 * bit-rate lists through the model, and pushes each result to the view. Section switches go
 * through a shared CoursePlaybackSwitchGate. Each switch takes a token, each request under it
 * takes a sequence number, and every callback checks both before touching the view, so replies
 * from a superseded switch are dropped. A typical switch runs loadParams or playSectionItem, then
 * playSection, then requestPlayback, then loadBitRates, all under one token. Collect,
 * question-collect and comment calls read the view's PlayerConfig, flip its flags on success and
 * post app events. Progress snapshots are handed to PlaybackProgressUploadManager.
 */
package com.melrevex.fxvip.ui.course.activity.player;

import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.vo.TorlevoVideoVO;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.AllowCommentBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.NextVideoInfo;
import com.melrevex.fxvip.bean.NoticeCollectVideoBean;
import com.melrevex.fxvip.bean.NoticeWrongQuestionBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.FaqPostBody;
import com.melrevex.fxvip.player.progress.CoursePlaybackSwitchGate;
import com.melrevex.fxvip.player.progress.PlaybackProgressSnapshotBean;
import com.melrevex.fxvip.player.progress.PlaybackProgressTriggerReason;
import com.melrevex.fxvip.player.progress.PlaybackProgressUploadManager;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePlayerPresenter extends CoursePlayerContract.Presenter {

    /**
     * Issues the tokens and sequence numbers that decide whether a response is still current.
     * Every method here treats a returned -1 as a refusal and stops without calling the view.
     */
    private CoursePlaybackSwitchGate switchGate = new CoursePlaybackSwitchGate();
    public boolean paperPending, isSwitching;
    /**
     * The section list last applied by applySectionList, replaced as a whole on each apply.
     * playPrevious and playNext find the current section in it with indexOf, so the current
     * section must be an element of this list for neighbour navigation to move.
     */
    public List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sectionList = new ArrayList<>();
    /**
     * A null gate is ignored, so switchGate is never null and callers never need to check it.
     */
    public void setSwitchGate(CoursePlaybackSwitchGate gate){
        if (gate != null) {
            switchGate = gate;
        }
    }

    /**
     * A null list leaves the previous sectionList and the view untouched. The ArrayList copy is
     * shallow: later changes to the caller's list do not reach sectionList, but the section
     * objects themselves are shared, and attachChapterInfo fills their chapter and section
     * back-references before the list is shown.
     */
    public void applySectionList(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sectionList) {
        if (sectionList == null) {
            return;
        }
        List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> safeSectionList = new ArrayList<>(sectionList);
        attachChapterInfo(safeSectionList);
        this.sectionList = safeSectionList;
        view.showSectionList(this.sectionList);
    }

    /**
     * Takes the course, chapter, section, course-section uuid, subject and school out of
     * config.paramsInfo and forwards them to loadVideoInfo. paramsInfo and its CourseSectionsBean
     * must be non-null.
     */
    @Override
    public void setPlayerConfig(PlayerConfig config) {
        ParamsInfoBean paramsInfo = config.paramsInfo;
        loadVideoInfo(paramsInfo.getCourseId(),
                paramsInfo.getChapterId(),
                paramsInfo.getSectionId(),
                paramsInfo.getCourseSectionsBean().getUuid(),
                paramsInfo.subjectId,
                paramsInfo.getDirect_school());
    }

    /**
     * Sends these six ids to model.cancelCollect. On success it flips is_collect on the view's
     * current VideoInfoBean, re-runs onPlayStart so the view redraws, and posts a collect event
     * with isCollect false for the course section. On failure it only shows the message.
     */
    @Override
    public void loadVideoInfo(String course,
                                    String chapter,
                                    String section,
                                    String course_section,
                                    String subject,
                                    String direct_school) {
        rxManager.addSubscription(model.cancelCollect(course,
                chapter,
                section,
                course_section,
                subject,
                direct_school).subscribe(new RxSubscriber<Object>(this) {
            @Override
            protected void showError(int error, String msg) {
                view.showShortToast(msg);
            }

            @Override
            protected void handleResult(Object obj) {
                VideoInfoBean videoInfoBean = view.getPlayerConfig().videoInfo;
                videoInfoBean.setIs_collect(!videoInfoBean.isIs_collect());
                view.onPlayStart();
                ToastUtils.showShort("取消收藏成功");
                postCollectNotice(course_section, false);
            }
        }));
    }

    @Override
    public void startPlayback() {
        // Picks one of three sources in order: chapters already held in the config, a network
        // outline when course and subject ids are known, or a bare video info. It does nothing
        // when none of these are available.
        PlayerConfig playerConfig = this.view.getPlayerConfig();

        // Chapters already loaded are only re-filtered by mold and shown again, so no request is
        // made and the paramsInfo branch below is skipped.
        if (playerConfig.getChapters() != null && !playerConfig.getChapters().isEmpty()) {
            playerConfig.filterByMold(playerConfig.getChapters());
            view.showChapters(view.getPlayerConfig().getChapters());
            return;
        }

        ParamsInfoBean paramsInfo = playerConfig.paramsInfo;
        if (paramsInfo != null && !TextUtils.isEmpty(paramsInfo.courseId) &&
                !TextUtils.isEmpty(paramsInfo.subjectId)) {
            RxSubscriber<CourseStepBean> subscriber = new RxSubscriber<CourseStepBean>(this) {
                @Override
                protected void handleResult(CourseStepBean courseStep) {
                    if (courseStep == null) {
                        view.showChapters(null);
                    } else {
                        // The quiz flag is true only when navs is present and reports is_faq.
                        // Missing navs means no quiz. A null step clears the chapter view instead.
                        boolean hasExercise = courseStep.getNavs() != null && courseStep.getNavs().isIs_faq();
                        playerConfig.paramsInfo.setQuiz(hasExercise);
                        playerConfig.filterByAccess(courseStep.getChapters());
                        view.showChapters(playerConfig.getChapters());
                    }
                }

                @Override
                protected void showError(int error, String msg) {
                    view.showShortToast(msg);
                }
            };

            // An empty direct_school selects the outline endpoint. Any non-empty value selects the
            // direction list. Both feed the same subscriber.
            if (TextUtils.isEmpty(playerConfig.paramsInfo.getDirect_school())) {
                rxManager.addSubscription(model.getOutlineList(paramsInfo.courseId, paramsInfo.subjectId)
                        .subscribe(subscriber));
            } else {
                rxManager.addSubscription(model.getDirectionList(paramsInfo.courseId, paramsInfo.subjectId)
                        .subscribe(subscriber));
            }
        } else if (playerConfig.videoInfo != null) {
            // No course or subject id: falls back to the config's existing video info and loads
            // its bit rates under the current token, without starting a new switch.
            this.view.showVideoInfo(playerConfig.videoInfo);
            loadBitRates(playerConfig.videoInfo.getVideo_id(), this.switchGate.currentToken());
        }
    }

    @Override
    public void loadSectionList(String video_id) {
        // Fetches the comment-permission state for the video. An error passes null to
        // showAllowComment before the toast, so the view can still leave its loading state.
        rxManager.addSubscription(model.getCommentState(video_id).subscribe(new RxSubscriber<AllowCommentBean>(this) {
            @Override
            protected void handleResult(AllowCommentBean allowComment) {
                view.showAllowComment(allowComment);
            }

            @Override
            protected void showError(int error, String msg) {
                view.showAllowComment(null);
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadCourseStep(String id) {
        // Loads bit rates under the current token. A call made after a newer switch has begun is
        // dropped by the gate's sequence check.
        loadBitRates(id, this.switchGate.currentToken());
    }

    @Override
    public void loadParams(ParamsInfoBean params, String initUuid) {
        // An empty initUuid means a plain list refresh under the current token. A non-empty one
        // starts a new switch by taking a fresh token, which makes older switches stale. Example:
        // a token of 4 while loading for a uuid moves to 5, so pending replies tagged 4 are
        // ignored.
        final long token = TextUtils.isEmpty(initUuid)
                ? this.switchGate.currentToken()
                : this.switchGate.nextToken();
        if (token == -1L) {
            return;
        }
        final long sequence = this.switchGate.nextSeekSeq(token);
        if (sequence == -1L) {
            return;
        }
        RxSubscriber<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>> subscriber =
                new RxSubscriber<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>>(this) {
                    @Override
                    protected void handleResult(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> list) {
                        // Drop responses that belong to a superseded request
                        if (!switchGate.isSeekCurrent(token, sequence)) {
                            return;
                        }
                        // Without a target uuid the list only replaces sectionList. With one, the
                        // list is searched for that uuid, and the matching section is played using
                        // this list and token. An empty list or no match ends the switch without
                        // any view update.
                        if (TextUtils.isEmpty(initUuid)) {
                            applySectionList(list);
                        } else {
                            if (list == null || list.isEmpty()) {
                                return;
                            }

                            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean
                                    selectedSection = null; // 获取对应小节
                            for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean item : list) {
                                // The first section whose uuid equals initUuid wins. Each item
                                // needs a non-null uuid, because equals is called on it.
                                if (item.getUuid().equals(initUuid)) {
                                    selectedSection = item;
                                    break;
                                }
                            }

                            if (selectedSection != null) {
                                playSection(selectedSection, params, list, token);
                            }
                        }
                    }

                    @Override
                    protected void showError(int error, String msg) {
                        if (!switchGate.isSeekCurrent(token, sequence)) {
                            return;
                        }
                        view.showShortToast(msg);
                    }
                };

        PlayerConfig playerConfig = this.view.getPlayerConfig();

        // The collection endpoint is used only when the config allows more than one direction and
        // the user has selections or is watching live. Live sends an empty id string rather than
        // the joined selections. Otherwise the plain section endpoint gets a free flag of "1" or
        // "0".
        if (playerConfig != null && playerConfig.allowedDirections.length > 1 &&
                (!playerConfig.selections.isEmpty() || playerConfig.isLive)) {
            rxManager.addSubscription(model.getSectionListWithCollection(
                    params.getCourseId(),
                    params.getSubjectId(),
                    playerConfig.isLive ? "" : playerConfig.joinSelectedIds()
            ).subscribe(subscriber));
        } else {
            rxManager.addSubscription(model.getSectionList(
                    params.getCourseId(),
                    params.getSubjectId(),
                    params.getSectionId(),
                    params.getDirect_school(),
                    playerConfig != null && playerConfig.isFree ? "1" : "0"
            ).subscribe(subscriber));
        }
    }

    /**
     * Asks for playback of the given video under the current token, with no section, params or
     * list. The reply therefore goes to showVideoInfo rather than showCourseDetail. Arguments are
     * forwarded to requestPlayback by position.
     */
    @Override
    public void reportStudyInfo(String id, String video_id, String subject_id,
                                      String stage_id, String course_id, String chapter_id, String mold, String section_id, String direct_school) {

        requestPlayback(id, video_id, subject_id, stage_id, course_id, chapter_id, mold,
                section_id, direct_school, this.switchGate.currentToken(), null, null, null);
    }

    @Override
    public void collectCourse(CollectBody collectBody) {
        rxManager.addSubscription(model.postCollect(collectBody).subscribe(new RxSubscriber<Object>(this) {
            @Override
            protected void showError(int error, String msg) {
                view.showShortToast(msg);
            }

            @Override
            protected void handleResult(Object obj) {
                VideoInfoBean videoInfoBean = view.getPlayerConfig().videoInfo;
                videoInfoBean.setIs_collect(!videoInfoBean.isIs_collect());
                view.onPlayStart();
                ToastUtils.showShort("收藏成功，可在[我的收藏]中查看");
                postCollectNotice(collectBody.course_section, true);
            }
        }));
    }

    @Override
    public void submitComment(String comment, String imgUrl) {
        // When paramsInfo is null, the content holders stay null and the subject and video id stay
        // empty. When it is present, the video info and its CourseSectionsBean must also be
        // non-null.
        ParamsInfoBean params = view.getPlayerConfig().paramsInfo;
        VideoInfoBean videoInfoBean = view.getPlayerConfig().videoInfo;
        FaqPostBody faqPostBody = new FaqPostBody();
        List<String> images = new ArrayList<>();

        FaqPostBody.ContentHolder course = null;
        FaqPostBody.ContentHolder chapter = null;
        FaqPostBody.ContentHolder section = null;
        FaqPostBody.ContentHolder courseSection = null;
        String subject = "";
        String videoId = "";

        if (params != null) {
            course = new FaqPostBody.ContentHolder(params.getCourseId(),
                    params.getCourseName());
            chapter = new FaqPostBody.ContentHolder(params.getChapterId(),
                    params.getChapterName());
            section = new FaqPostBody.ContentHolder(params.getSectionId(),
                    params.getSectionName());
            courseSection = new FaqPostBody.ContentHolder(params.getCourseSectionsBean().getUuid(),
                    params.getCourseSectionsBean().getName());
            subject = params.getSubjectId();
            videoId = videoInfoBean.getVideo_id();
        }

        faqPostBody.course = course;
        faqPostBody.chapter = chapter;
        faqPostBody.section = section;
        faqPostBody.course_section = courseSection;
        faqPostBody.subject = subject;
        faqPostBody.content = comment;
        faqPostBody.video_url = videoId;
        faqPostBody.source = "视频页";
        // A null imgUrl leaves images as an empty list rather than null.
        if (imgUrl != null)
            images.add(imgUrl);
        faqPostBody.images = images;
        // The question is tied to the player's start progress, sent as its decimal string.
        faqPostBody.video_node = String.valueOf(view.getPlayerConfig().startProgress);

        rxManager.addSubscription(model.postFaq(faqPostBody).subscribe(new RxSubscriber<Object>(this) {
            @Override
            protected void showError(int error, String msg) {
                view.showShortToast(msg);
            }

            @Override
            protected void handleResult(Object obj) {
                view.hideCommentPanel();
            }
        }));
    }

    @Override
    public void saveProgressSnapshot(PlaybackProgressSnapshotBean snapshot) {
        // Hands the snapshot to the upload manager's releaseAudioProgress. No null check is made
        // here, unlike saveProgressWithReason.
        PlaybackProgressUploadManager.releaseAudioProgress(snapshot);
    }

    @Override
    public void collectQuestion(String questionId, boolean collect, String extra) {
        rxManager.addSubscription(model.reqCollectQuestion(questionId, collect, extra).subscribe(new RxSubscriber<Object>(this) {
            @Override
            protected void showError(int error, String msg) {
                view.showShortToast(msg);
            }

            @Override
            protected void handleResult(Object obj) {
                PlayerConfig playerConfig = view.getPlayerConfig();
                VideoInfoBean videoInfoBean = playerConfig.videoInfo;
                // The flag is flipped before the toast, so the message reflects the new state.
                // Example: false becomes true, and the "added" text is shown.
                videoInfoBean.setIs_question_collect(!videoInfoBean.isIs_question_collect());
                ToastUtils.showShort(playerConfig.videoInfo.isIs_question_collect()
                        ? "添加至错题手册成功~"
                        : "错题移除成功");
                // The wrong-question event is posted only when a current section exists, because
                // it carries that section's uuid. onFinish2 runs either way.
                if (playerConfig.getCurrentSection() != null) {
                    rxManager.postEvent(AppConstant.eventAddWrongQuestion,
                            new NoticeWrongQuestionBean(playerConfig.getCurrentSection().getUuid(), questionId, collect));
                }
                view.onFinish2();
            }
        }));
    }

    @Override
    public void saveProgressWithReason(PlaybackProgressSnapshotBean snapshot,
                                       PlaybackProgressTriggerReason reason) {
        // A null snapshot is dropped. Otherwise the snapshot is reported immediately with the
        // given reason and false as the third argument.
        if (snapshot == null) {
            return;
        }
        PlaybackProgressUploadManager.reportAudioProgressNow(snapshot, reason, false);
    }




    /**
     * Looks for a video id in three places, in order: the section's own video_id, then the
     * attached video resource, then the first resource whose type_id is 0. That resource's id is
     * returned even if empty. A null section, or no match at all, gives "".
     */
    private String resolveVideoId(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section) {
        if (section == null) {
            return "";
        }
        if (!TextUtils.isEmpty(section.getVideo_id())) {
            return section.getVideo_id();
        }
        if (section.getVideoResource() != null && !TextUtils.isEmpty(section.getVideoResource().getVideo_id())) {
            return section.getVideoResource().getVideo_id();
        }
        if (section.getResources() != null) {
            for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resource : section.getResources()) {
                if (resource.getType_id() == 0) {
                    return resource.getVideo_id();
                }
            }
        }
        return "";
    }


    private void loadBitRates(final String video_id, final long token) {
        // A load sequence is taken under the token before anything else, so even the empty-id case
        // is checked against the gate.
        final long sequence = this.switchGate.nextLoadSeq(token);
        if (sequence == -1L) {
            return;
        }
        if (TextUtils.isEmpty(video_id)) {
            // An empty video id clears the bit-rate list without a request, but only if this load
            // is still the latest for its token.
            if (this.switchGate.isLoadCurrent(token, sequence)) {
                view.showBitRateList(null);
            }
        } else {
            // Fetched on the io scheduler and observed on the main thread, so the view methods
            // below run on the UI thread.
            rxManager.addSubscription(model.getVideoInfoFromPolyvy(video_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<TorlevoVideoVO>(null) {
                        @Override
                        protected void handleResult(TorlevoVideoVO videoVO) {
                            if (!switchGate.isLoadCurrent(token, sequence)) {
                                return;
                            }
                            // A null or "0" player error code counts as success. Any other code
                            // clears the list the same way a request error does.
                            if (videoVO.getPlayerErrorCode() == null || videoVO.getPlayerErrorCode().equals("0")) {
                                List<PolyvBitRate> list = PolyvBitRate.getBitRateList(videoVO.getDfNum());
                                // Sorts by num, highest first. Example: nums 1, 3, 2 become 3, 2,
                                // 1. The automatic entry is added after sorting, so it always sits
                                // last when it was missing.
                                Collections.sort(list, (o1, o2) -> o2.getNum() - o1.getNum());
                                PolyvBitRate ziDong = PolyvBitRate.ziDong;
                                if (!list.contains(ziDong)) {
                                    list.add(ziDong);
                                }
                                view.showBitRateList(list);
                            } else {
                                view.showBitRateList(null);
                            }
                        }

                        @Override
                        protected void showError(int error, String msg) {
                            if (!switchGate.isLoadCurrent(token, sequence)) {
                                return;
                            }
                            view.showBitRateList(null);
                        }
                    }));
        }
    }

    private void requestPlayback(String id,
                                 String alias,
                                 String subject,
                                 String stage,
                                 String course,
                                 String chapter,
                                 String section,
                                 String course_section,
                                 String direct_school,
                                 final long token,
                                 CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean,
                                 ParamsInfoBean paramsInfoBean,
                                 List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> list) {

        // A refused switch sequence still calls onSectionSelected when a section was given, so the
        // view's selection state can settle even though no request is sent.
        final long sequence = this.switchGate.nextSwitchSeq(token);
        if (sequence == -1L) {
            if (courseSectionsBean != null) {
                view.onSectionSelected(courseSectionsBean);
            }
            return;
        }
        RxSubscriber<VideoInfoBean> subscriber = new RxSubscriber<VideoInfoBean>(this) {
            @Override
            protected void handleResult(VideoInfoBean videoInfoBean) {
                if (!switchGate.isSwitchCurrent(token, sequence)) {
                    return;
                }
                // A call without a section shows plain video info. A section switch shows the full
                // course detail with its params and list. A null reply is still passed to the view
                // before returning, and then no bit rates load.
                if (courseSectionsBean == null) {
                    view.showVideoInfo(videoInfoBean);
                } else {
                    view.showCourseDetail(courseSectionsBean, paramsInfoBean, videoInfoBean, list);
                }
                if (videoInfoBean == null) {
                    return;
                }
                // Bit rates are loaded for the alias argument, which is the video id, under the
                // same token, so a later switch also cancels this follow-up load.
                loadBitRates(alias, token);
            }

            @Override
            protected void showError(int error, String msg) {
                if (!switchGate.isSwitchCurrent(token, sequence)) {
                    return;
                }
                if (courseSectionsBean != null) {
                    view.onSectionSelected(courseSectionsBean);
                }
                view.showShortToast(msg);
            }
        };

        PlayerConfig playerConfig = view.getPlayerConfig();
        // A locked config asks the collection endpoint and adds the joined selection ids and live
        // flag. Otherwise only the nine ids are sent.
        if (playerConfig.locked) {
            rxManager.addSubscription(model.getVideoInfoWithCollection(
                    id,
                    alias,
                    subject,
                    stage,
                    course,
                    chapter,
                    section,
                    course_section,
                    direct_school,
                    playerConfig.joinSelectedIds(),
                    playerConfig.getLiveFlag()
            ).subscribe(subscriber));
        } else {
            rxManager.addSubscription(model.getVideoInfo(
                    id,
                    alias,
                    subject,
                    stage,
                    course,
                    chapter,
                    section,
                    course_section,
                    direct_school
            ).subscribe(subscriber));
        }
    }

    /**
     * For each section in the new list, scans every chapter and section in the config tree for
     * course sections with the same uuid. On each match it stores the chapter and section
     * back-references that playSection reads. Nothing happens when the config has no chapters.
     */
    private void attachChapterInfo(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sectionList) {
        PlayerConfig playerConfig = view.getPlayerConfig();
        if (playerConfig.getChapters() == null || playerConfig.getChapters().isEmpty()) {
            return;
        }
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean : sectionList) {
            for (CourseStepBean.ChaptersBean chaptersBean : playerConfig.getChapters()) {
                if (chaptersBean.getSections() == null) {
                    continue;
                }
                for (CourseStepBean.ChaptersBean.SectionsBean section : chaptersBean.getSections()) {
                    if (section.getCourse_sections() == null) {
                        continue;
                    }
                    for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection : section.getCourse_sections()) {
                        if (!courseSection.getUuid().equals(sectionsBean.getUuid())) {
                            continue;
                        }
                        // Repeated uuids across the tree overwrite these references, so the last
                        // match in tree order is the one kept.
                        sectionsBean.setChaptersBean(chaptersBean);
                        sectionsBean.setSectionsBean(section);
                        if (courseSection.getResources() == null) {
                            continue;
                        }
                        // The video resource is set on the tree's own course section, not on the
                        // list item. No break is taken, so the last type-0 resource wins.
                        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resource : courseSection.getResources()) {
                            if (resource.getType_id() == 0) {
                                courseSection.setVideoResource(resource);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Starts a new switch with a fresh token, making every earlier pending request stale. No
     * section list is passed on.
     */
    public void playSectionItem(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section, ParamsInfoBean paramsInfo) {
        if (section == null || paramsInfo == null) {
            return;
        }
        final long token = this.switchGate.nextToken();
        if (token == -1L) {
            return;
        }
        playSection(section, paramsInfo, null, token);
    }

    private void playSection(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section,
                             ParamsInfoBean paramsInfo,
                             List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> list,
                             long token) {
        // A token that is no longer current means a newer switch started, so this one stops before
        // changing params or the view.
        if (section == null || paramsInfo == null || !this.switchGate.isCurrent(token)) {
            return;
        }

        // Works on a copy, so the config's shared paramsInfo keeps its values if the view rejects
        // the section or the request fails.
        ParamsInfoBean params = paramsInfo.copy();
        params.setCourseSectionsBean(section);
        CourseStepBean.ChaptersBean chapterNode = section.getChaptersBean();
        if (chapterNode != null) {
            params.setChapterId(chapterNode.getUuid());
            params.setChapterName(chapterNode.getName());
        }
        CourseStepBean.ChaptersBean.SectionsBean sectionsBean = section.getSectionsBean();
        if (sectionsBean != null) {
            params.setSectionId(sectionsBean.getUuid());
            params.setSectionName(sectionsBean.getName());
        }

        // The view can veto the section, for example before it is ready, and the token lets it tie
        // that decision to this switch.
        if (!view.canPlaySection(section, params, token)) {
            return;
        }

        String videoId = resolveVideoId(section);
        // A section without a uuid or resolvable video id is reported as selected so the view
        // updates, and a no-video toast is shown instead of a request.
        if (TextUtils.isEmpty(section.getUuid()) || TextUtils.isEmpty(videoId)) {
            view.onSectionSelected(section);
            ToastUtils.showShort("未找到可以播放的视频");
            return;
        }

        // A second copy of params goes to the view, so it does not share the object that was just
        // filled. Values are passed by position to requestPlayback's parameters.
        requestPlayback(section.getUuid(),
                videoId,
                params.getSubjectId(),
                params.getStageId(),
                params.getChapterId(),
                params.getSectionId(),
                section.getMold() + "",
                params.getCourseId(),
                params.getDirect_school(),
                token, section, params.copy(), list);
    }

    public void playPrevious() {
        PlayerConfig playerConfig = view.getPlayerConfig();
        VideoInfoBean videoInfo = view.getPlayerConfig().videoInfo;
        // No previous video info, or an empty video id, means the current video is first, so a
        // toast is shown and nothing loads.
        if (videoInfo == null || videoInfo.getPrev_video_info() == null ||
                TextUtils.isEmpty(videoInfo.getPrev_video_info().getVideo_id())) {
            ToastUtils.showShort("已经是第一个视频了");
            return;
        }
        NextVideoInfo.NextVideoInfoBean prev = videoInfo.getPrev_video_info();
        // A neighbour in the same section is played from sectionList directly. Example: current
        // index 3 plays index 2. Index 0, or a current section missing from the list (-1), does
        // nothing.
        if (prev.isIs_same_section()) {
            int currentIndex = this.sectionList.indexOf(playerConfig.getCurrentSection());
            if (currentIndex > 0 && currentIndex < this.sectionList.size()) {
                playSectionItem(this.sectionList.get(currentIndex - 1), playerConfig.paramsInfo.copy());
            }
        } else if (!TextUtils.isEmpty(prev.getSection())) {
            ParamsInfoBean paramsInfoBean = playerConfig.paramsInfo.copy();
            paramsInfoBean.setChapterId(prev.getChapter());
            paramsInfoBean.setChapterName(prev.getChapter_name());
            paramsInfoBean.setSectionId(prev.getSection());
            paramsInfoBean.setSectionName(prev.getSection_name());
            loadParams(paramsInfoBean, prev.getCourse_section());
        }
    }

    /**
     * The config must hold a current section, paramsInfo and videoInfo, because all three are read
     * without null checks. A missing cover image and a null school are sent as empty strings.
     */
    public CollectBody buildCollectBody(PlayerConfig config) {
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean course_section = config.getCurrentSection();
        ParamsInfoBean params = config.paramsInfo;
        VideoInfoBean videoInfo = config.videoInfo;

        CollectBody body = new CollectBody();
        body.course = params.getCourseId();
        body.chapter = params.getChapterId();
        body.section = params.getSectionId();
        body.course_section = course_section.getUuid();

        body.chapter_name = params.getChapterName();
        body.section_name = params.getSectionName();
        body.course_section_name = course_section.getName();

        body.cover = TextUtils.isEmpty(videoInfo.getVideo_image()) ? "" : videoInfo.getVideo_image();

        body.video_id = videoInfo.getVideo_id();
        body.video_type = 0;
        body.video_time = videoInfo.getDuration();

        body.subject = params.getSubjectId();
        body.source_mold = 1;
        body.order_idx = course_section.getOrder_idx();
        body.school = params.getDirect_school() != null ? params.getDirect_school() : "";
        return body;
    }

    private void postCollectNotice(String section, boolean isCollect) {
        rxManager.postEvent(AppConstant.eventCollectVideo, new NoticeCollectVideoBean(section, isCollect));
    }

    /**
     * Stores the video's paper uuid on the shared paramsInfo itself, not a copy, so the refresh
     * request and later reads see it. The flag is raised and the list refreshed only when a
     * current section exists. The refresh uses the current token, since no uuid is passed.
     */
    public void reloadWithPaper() {
        PlayerConfig config = view.getPlayerConfig();
        ParamsInfoBean paramsInfo = config.paramsInfo;
        if (paramsInfo != null) {
            if (config.videoInfo != null) {
                paramsInfo.setPaperId(config.videoInfo.getPaper_uuid());
            }
            if (config.getCurrentSection() != null) {
                paperPending = true;
                loadParams(config.paramsInfo, null);
            }
        }
    }

    public void playNext() {
        PlayerConfig playerConfig = view.getPlayerConfig();
        NextVideoInfo videoInfo = view.getPlayerConfig().videoInfo;
        if (videoInfo == null || videoInfo.getNext_video_info() == null ||
                TextUtils.isEmpty(videoInfo.getNext_video_info().getVideo_id())) {
            ToastUtils.showShort("已经是最后一个视频了");
            return;
        }

        NextVideoInfo.NextVideoInfoBean next = videoInfo.getNext_video_info();

        if (next.isIs_same_section()) {
            int i = this.sectionList.indexOf(playerConfig.getCurrentSection());
            // The upper bound stops at the last list element. Example: in a list of 5, index 4 is
            // last and nothing plays, while index 2 plays index 3.
            if (i >= 0 && i < this.sectionList.size() - 1) {
                playSectionItem(this.sectionList.get(i + 1), playerConfig.paramsInfo.copy());
            }
        } else if (!TextUtils.isEmpty(next.getSection())) {
            ParamsInfoBean paramsInfoBean = playerConfig.paramsInfo.copy();
            paramsInfoBean.setChapterId(next.getChapter());
            paramsInfoBean.setChapterName(next.getChapter_name());
            paramsInfoBean.setSectionId(next.getSection());
            paramsInfoBean.setSectionName(next.getSection_name());
            loadParams(paramsInfoBean, next.getCourse_section());
        }
    }

    public void playCurrent() {
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section = view.getPlayerConfig().getCurrentSection();
        if (section == null) {
            ToastUtils.showShort("未找到可以播放的视频");
            return;
        }

        ParamsInfoBean params = view.getPlayerConfig().paramsInfo;
        String videoId = resolveVideoId(section);
        // Playback info is requested under the current token only when both the section uuid and a
        // video id are found. initPlayer still runs with the id, which may be empty.
        if (!TextUtils.isEmpty(section.getUuid()) && !TextUtils.isEmpty(videoId)) {
            reportStudyInfo(section.getUuid(),
                    videoId,
                    params.getSubjectId(),
                    params.getStageId(),
                    params.getChapterId(),
                    params.getSectionId(),
                    section.getMold() + "",
                    params.getCourseId(),
                    params.getDirect_school());
        }

        PlayerConfig playerConfig = view.getPlayerConfig();
        if (playerConfig != null) {
            view.initPlayer(playerConfig,videoId);
        }
    }
}
