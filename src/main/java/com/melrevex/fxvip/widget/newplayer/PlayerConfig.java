/*
 * Holds the settings and course state for one player session. Builder fills a fresh instance, and
 * build() reconciles direction and playability before returning it. filterByAccess or filterByMold
 * prunes a chapter tree and stores the result in chapters. selectFirstSection and
 * restoreCurrentSection then walk chapters to pick the current course section and hand it to
 * syncParams, which copies its ids and names into paramsInfo. chapters must therefore be set, by a
 * filter or by setChapters, before either selection method can find anything.
 */
package com.melrevex.fxvip.widget.newplayer;

import com.easefun.polyvsdk.PolyvBitRate;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.widget.newplayer.marker.ChapterMarker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

public class PlayerConfig implements Serializable {

    public VideoInfoBean videoInfo;
    public ParamsInfoBean paramsInfo;
    public List<PolyvBitRate> bitRates;
    public List<ChapterMarker> chapterMarkers;

    public ScreenDirection direction;
    /**
     * Defaults to two portrait entries; build() falls back to the first entry when direction is
     * not among them.
     */
    public ScreenDirection[] allowedDirections;
    public int startProgress;
    public int mode;
    public boolean autoPlay;
    public boolean isDownloaded;
    /**
     * locked is set by setLocked and makes build() clear playable. isLocked is a separate flag
     * that only setIds sets.
     */
    public boolean locked;
    public boolean playable;
    public boolean isLoopable;
    public boolean isLive;
    public boolean isFree;
    public boolean isPreview;
    public boolean isLocked;

    public String videoId;
    public String ccId;
    public String token;

    public PlayerConfig() {
        direction = ScreenDirection.PORTRAIT;
        allowedDirections = new ScreenDirection[]{ScreenDirection.PORTRAIT, ScreenDirection.PORTRAIT};
        mode = 0;
        paramsInfo = new ParamsInfoBean();
        startProgress = 0;
        autoPlay = true;
        isDownloaded = false;
        playable = true;
        locked = false;
        isLoopable = false;
        isLive = false;
        isFree = false;
        isPreview = false;
        isLocked = false;
        videoId = "";
        ccId = "";
        token = "";
        isWatermark = false;
        chapterMarkers = new ArrayList<>();
        // selections maps chapter uuid to section uuid to the set of allowed course section uuids.
        // Starting empty means filterByAccess filters nothing.
        selections = new HashMap<>();
    }

    public boolean isWatermark;
    //课程选集
    public HashMap<String, HashMap<String, HashSet<String>>> selections;
    private List<CourseStepBean.ChaptersBean> chapters = new ArrayList<>();

    /**
     * A course section counts as playable only when it is published (status 1) and holds at least
     * one resource with type_id 0. A null section or null resources give false.
     */
    private boolean hasPlayableResource(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section) {
        if (section == null || section.getPublish_status() != 1 || section.getResources() == null) {
            return false;
        }
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean r : section.getResources()) {
            if (r.getType_id() == 0) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {

        private PlayerConfig config;

        public Builder() {
            config = new PlayerConfig();
        }

        public Builder setPreview(boolean isPreview) {
            config.isPreview = isPreview;
            return this;
        }

        public Builder setIds(String videoId, String ccId, String token, boolean isLocked) {
            // Null ids become empty strings.
            config.videoId = videoId == null ? "" : videoId;
            config.ccId = ccId == null ? "" : ccId;
            config.token = token == null ? "" : token;
            config.isLocked = isLocked;
            return this;
        }

        public Builder setCourseChapters(List<CourseStepBean.ChaptersBean> list) {
            // Stores the list in a static field of CoursePlayerActivity rather than in this
            // config; setCourseParams does the same with paramsInfo.
            CoursePlayerActivity.chapterList = list;
            return this;
        }

        public Builder setFree(boolean free) {
            config.isFree = free;
            return this;
        }

        public Builder setDirection(ScreenDirection direction) {
            config.direction = direction;
            return this;
        }

        public Builder setSelections(HashMap<String, HashMap<String, HashSet<String>>> selections) {
            config.selections = selections;
            return this;
        }

        //课程是否上锁
        public Builder setLocked(boolean locked) {
            config.locked = locked;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        public Builder setDownloaded(boolean downloaded) {
            config.isDownloaded = downloaded;
            return this;
        }

        public Builder setCourseParams(ParamsInfoBean paramsInfo) {
            CoursePlayerActivity.paramsInfo = paramsInfo;
            return this;
        }

        public Builder setStartProgress(int startProgress) {
            config.startProgress = startProgress;
            return this;
        }


        public Builder setWatermark(boolean watermark) {
            config.isWatermark = watermark;
            return this;
        }

        public Builder setLive(boolean live) {
            config.isLive = live;
            return this;
        }

        public Builder setAllowedDirections(ScreenDirection[] allowedDirections) {
            // A null or empty array is ignored, so allowedDirections keeps at least one entry for
            // build() to fall back on.
            if (allowedDirections != null && allowedDirections.length > 0) {
                config.allowedDirections = allowedDirections;
            }
            return this;
        }

        public Builder setLoopable(boolean loopable) {
            config.isLoopable = loopable;
            return this;
        }


        public Builder setVideoInfo(VideoInfoBean videoInfo) {
            config.videoInfo = videoInfo;
            return this;
        }

        public PlayerConfig build() {
            boolean allowedDirectionEnable = false;
            // Directions are compared by getCode(). With the default allowed pair, any direction
            // whose code differs from portrait's is replaced by PORTRAIT.
            for (ScreenDirection direction : config.allowedDirections) {
                if (direction.getCode() == config.direction.getCode()) {
                    allowedDirectionEnable = true;
                }
            }
            if (!allowedDirectionEnable) {
                config.direction = config.allowedDirections[0];
            }
            // 锁定则不可操作
            if (config.playable && config.locked) {
                config.playable = false;
            }
            return config;
        }
    }

    public List<CourseStepBean.ChaptersBean> filterByAccess(List<CourseStepBean.ChaptersBean> list) {
        // Chapters are removed from a CopyOnWriteArrayList copy, whose iterators work on a
        // snapshot, so removing inside the for-each loop does not throw and the caller's list
        // keeps its length.
        CopyOnWriteArrayList<CourseStepBean.ChaptersBean> observableArray = new CopyOnWriteArrayList<>(list);
        if (selections != null && !selections.isEmpty()) {
            //移除不存在的chapters
            for (CourseStepBean.ChaptersBean chaptersBean : observableArray) {
                if (!selections.containsKey(chaptersBean.getUuid())) {
                    observableArray.remove(chaptersBean);
                }
            }
            //移除不存在的sections
            for (CourseStepBean.ChaptersBean chaptersBean : list) {
                if (chaptersBean.getSections() != null) {
                    Iterator<CourseStepBean.ChaptersBean.SectionsBean> it = chaptersBean.getSections().iterator();
                    while (it.hasNext()) {
                        CourseStepBean.ChaptersBean.SectionsBean sectionBean = it.next();
                        HashMap<String, HashSet<String>> sections = selections.get(chaptersBean.getUuid());
                        if (sections != null && !sections.containsKey(sectionBean.getUuid())) {
                            it.remove();
                        }
                    }
                }
            }
            //移除不存在的course_section
            for (CourseStepBean.ChaptersBean chaptersBean : list) {
                if (chaptersBean.getSections() != null) {
                    for (CourseStepBean.ChaptersBean.SectionsBean sectionBeanItem : chaptersBean.getSections()) {
                        if (sectionBeanItem.getCourse_sections() == null)
                            continue;
                        Iterator<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> iterator = sectionBeanItem.getCourse_sections().iterator();
                        while (iterator.hasNext()) {
                            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = iterator.next();
                            HashMap<String, HashSet<String>> sections = selections.get(chaptersBean.getUuid());
                            if (sections != null) {
                                HashSet<String> section = sections.get(sectionBeanItem.getUuid());
                                // A course section is dropped only when its section has a set in
                                // selections and that set lacks its uuid. With no set, every
                                // course section in that section stays.
                                if (section != null && !section.contains(courseSectionsBean.getUuid())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }
        }
        // With null or empty selections nothing is filtered, and chapters becomes a full copy of
        // the input.
        chapters = observableArray;
        return chapters;
    }

    public List<CourseStepBean.ChaptersBean> getChapters() {
        return chapters;
    }

    /**
     * Keeps only course sections whose mold is 1 and removes the others in place inside each
     * section. Chapters and sections themselves are never removed, and null sections are skipped.
     */
    public List<CourseStepBean.ChaptersBean> filterByMold(List<CourseStepBean.ChaptersBean> list) {
        CopyOnWriteArrayList<CourseStepBean.ChaptersBean> observableArray = new CopyOnWriteArrayList<>(list);
        //移除不存在的course_section
        for (CourseStepBean.ChaptersBean chaptersBean : list) {
            if (chaptersBean.getSections() != null) {
                for (CourseStepBean.ChaptersBean.SectionsBean sectionBeanItem : chaptersBean.getSections()) {
                    if (sectionBeanItem == null || sectionBeanItem.getCourse_sections() == null)
                        continue;
                    Iterator<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> iterator = sectionBeanItem.getCourse_sections().iterator();
                    while (iterator.hasNext()) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = iterator.next();
                        if (courseSectionsBean.getMold() != 1) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        chapters = observableArray;
        return chapters;
    }

    /**
     * Flattens every course section uuid in selections into one comma-separated string. For
     * example, {c1: {s1: {a, b}}} gives a,b, but the order follows HashMap iteration and is not
     * fixed. Any exception inside the walk yields an empty string.
     */
    public String joinSelectedIds() {
        if (selections.isEmpty()) {
            return "";
        }
        try {
            List<String> list = new ArrayList<>();
            for (String chapterUuid : selections.keySet()) {
                for (String sectionUuid : selections.get(chapterUuid).keySet()) {
                    for (String courseSectionUuid : selections.get(chapterUuid).get(sectionUuid)) {
                        list.add(courseSectionUuid);
                    }
                }
            }
            return StringUtils.join(list, ",");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean getCurrentSection() {
        if (paramsInfo != null && paramsInfo.getCourseSectionsBean() != null) {
            return paramsInfo.getCourseSectionsBean();
        }
        return null;
    }

    public String getTitle() {
        if (paramsInfo != null && paramsInfo.getCourseSectionsBean() != null) {
            // A political question class is titled by its order index, so order_idx 3 gives 第3题.
            // Otherwise the title is the section name, then the video's name, then an empty
            // string.
            return paramsInfo.getCourseSectionsBean().isIs_politics_ques_class() ?
                    ("第" + paramsInfo.getCourseSectionsBean().getOrder_idx() + "题") :
                    paramsInfo.getCourseSectionsBean().getName();
        } else if (videoInfo != null) {
            return videoInfo.getVideo_name();
        }
        return "";
    }

    public String getLiveFlag() {
        return isLive ? "1" : "0";
    }

    /**
     * Runs only when no current section exists. It takes the first playable course section in
     * chapter, section, course-section order, links it to its chapter and section, and stores it
     * through syncParams. If none is playable, nothing changes.
     */
    public void selectFirstSection() {
        if (getCurrentSection() == null) {
            //获取默认的课程章节
            for (CourseStepBean.ChaptersBean chaptersBean : chapters) {
                if (chaptersBean.getSections() != null) {
                    for (CourseStepBean.ChaptersBean.SectionsBean item : chaptersBean.getSections()) {
                        if (item.getCourse_sections() != null) {
                            for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sItem : item.getCourse_sections()) {
                                if (getCurrentSection() == null && hasPlayableResource(sItem)) {
                                    sItem.setChaptersBean(chaptersBean);
                                    sItem.setSectionsBean(item);
                                    paramsInfo.setCourseSectionsBean(sItem);
                                    syncParams(sItem);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the current section with the instance inside chapters that has the same uuid, so
     * later code works on the tree's object with its chapter and section links set. If no uuid
     * matches, the current section is left as it is.
     */
    public void restoreCurrentSection() {
        if (getCurrentSection() != null) {
            //在章节列表中定位当前的课程章节
            for (CourseStepBean.ChaptersBean chaptersBean : chapters) {
                if (chaptersBean.getSections() != null) {
                    for (CourseStepBean.ChaptersBean.SectionsBean item : chaptersBean.getSections()) {
                        if (item.getCourse_sections() != null) {
                            for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sItem : item.getCourse_sections()) {
                                if (sItem.getUuid() != null && sItem.getUuid().equals(getCurrentSection().getUuid())) {
                                    sItem.setChaptersBean(chaptersBean);
                                    sItem.setSectionsBean(item);
                                    paramsInfo.setCourseSectionsBean(sItem);
                                    syncParams(sItem);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setChapters(List<CourseStepBean.ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * Does nothing when paramsInfo is null. A missing section or chapter link leaves the previous
     * id and name in paramsInfo.
     */
    public void syncParams(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean item) {
        if (paramsInfo != null) {
            paramsInfo.setCourseSectionsBean(item);
            if (item.getSectionsBean() != null) {
                paramsInfo.setSectionId(item.getSectionsBean().getUuid());
                paramsInfo.setSectionName(item.getSectionsBean().getName());
            }
            CourseStepBean.ChaptersBean chaptersBean = item.getChaptersBean();
            if (chaptersBean != null) {
                paramsInfo.setChapterId(chaptersBean.getUuid());
                paramsInfo.setChapterName(chaptersBean.getName());
            }
        }
    }

    public void setParamsInfo(ParamsInfoBean paramsInfo) {
        this.paramsInfo = paramsInfo;
    }

    /**
     * Preview mode counts as unavailable even when videoInfo is present.
     */
    public boolean isVideoAvailable() {
        return videoInfo != null && !isPreview;
    }

    public boolean hasParamsInfo() {
        return paramsInfo != null;
    }

    public boolean isQuizMode() {
        return paramsInfo != null && paramsInfo.isQuiz();
    }
}
