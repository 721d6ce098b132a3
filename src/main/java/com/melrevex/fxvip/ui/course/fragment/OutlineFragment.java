/*
 * Shows one subject's course outline in a RecyclerView as a three-level tree of chapters, sections
 * and study items, with a sticky header that mirrors the chapter and section of the topmost
 * visible row. A load goes through the presenter, and onCourseStepLoaded flattens the result into
 * allNodes, works out each item's download state, restores the saved study position and expansion,
 * then builds a new adapter and scrolls. Row clicks set the shared chapter, section and
 * courseSection fields and copy them into the host's paramsInfo; the video, live, exercise and
 * handout actions then read those fields, so updateSelectedInfo has to run first. In edit mode,
 * checkbox taps feed refreshSelection, which recomputes parent check states and reports count and
 * size to the host; downloadSelectedCourses then queues the checked items, and progressCallback
 * updates their rows as progress arrives.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.DataTreatingUtil;
import com.melrevex.fxvip.app.AppCache;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.melrevex.common.base.BaseFragment;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.LiveRecordBean;
import com.melrevex.fxvip.bean.LocalCourseStepBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.UploadVideoBean;
import com.melrevex.fxvip.bean.UploadVideoParentBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.ui.course.activity.CourseHomeNoStageActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.activity.PlayTorlevoVideoLandscapeActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.model.OutlineModel;
import com.melrevex.fxvip.ui.course.presenter.CourseStepPresenter;
import com.melrevex.fxvip.ui.exercise.activity.StepTestActivity;
import com.melrevex.fxvip.ui.exercise.activity.TestReportActivity;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.mine.activity.FileOpenActivity;
import com.melrevex.fxvip.ui.mine.adapter.CourseStepDetailAdapter;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.common.commonwidget.YtLoadingDialog;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.download.DownloadContext;
import com.melrevex.fxvip.widget.StickView;
import com.melrevex.fxvip.widget.aliplayer.AliPlayerUtils;
import com.melrevex.fxvip.widget.dialog.BottomSelectChapterPopup;
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup2;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.ui.course.contract.OnGetAddStateCallBack;
import com.melrevex.fxvip.ui.course.contract.OutlineContract;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Must be attached to a CourseHomeNoStageActivity, because onAttach casts the context to it and
 * most methods read its paramsInfo, flags and player methods directly.
 */
public class OutlineFragment extends BaseFragment<CourseStepPresenter, OutlineModel>
        implements OutlineContract.OutlineView, CourseStepDetailAdapter.OnItemClickListener {

    /**
     * Set in onAttach and null before attach, so the methods that dereference it only work while
     * the fragment is attached.
     */
    private CourseHomeNoStageActivity activity;
    private CourseStepDetailAdapter adapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.stick_view)
    StickView mStickView;

    @BindView(R.id.outline_rec)
    RecyclerView mRecyclerView;

    /**
     * Estimated pixel distance from the top of the list, recomputed by scrollHandler on each
     * scroll and stored with every saved study step; a value above zero makes the sticky header
     * visible.
     */
    private int scrollOffset; // 滚动距离

    /**
     * Chapter, section and item of the last item row acted on, filled by updateSelectedInfo;
     * courseSection is also replaced by restoreLearnState and by an eventSaveStudyRecord payload.
     */
    private CourseStepBean.ChaptersBean chapter;
    private CourseStepBean.ChaptersBean.SectionsBean section;
    /**
     * Read by getChapterUuid, getSectionUuid, reportSectionStudied, the study-type and handout
     * actions and the paper helpers, all of which need it set.
     */
    private CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection;

    /**
     * Last row handed to onItemClick, even when the tap is then dropped as a double click; its
     * node id goes into every saved study step, so saving before any tap fails inside the
     * eventSaveStudyRecord try block and is only logged.
     */
    private Node clickedNode;

    /**
     * Nav flags of the last loaded outline; only is_faq is read, and false is used wherever navs
     * is null.
     */
    private CourseStepBean.NavsBean navs;

    /**
     * Flat depth-first list in which each chapter node is followed by its section nodes, and each
     * section node by its item nodes. buildTreeNodes rebuilds it in place, and it is handed to the
     * adapter.
     */
    private ArrayList<Node> allNodes = new ArrayList<>(); // 课程大纲全部节点
    /**
     * Indices into allNodes that restoreLearnState expands on a first load. The defaults 0, 1 and
     * 2 are the first chapter, its first section and that section's first item when neither the
     * first chapter nor its first section is empty; a matching saved step replaces them.
     */
    private int chapterIndex = 0; // 最后一次学习章
    private int sectionIndex = 1; // 最后一次学习课
    private int courseSectionIndex = 2; // 最后一次学习节

    private String subjectId;

    /**
     * Checked item nodes that can be downloaded, rebuilt from scratch by every refreshSelection
     * call and consumed by downloadSelectedCourses.
     */
    private List<Node> selectedNodes = new ArrayList<>(); // 正在选择的节点
    /**
     * Items marked downloadable in buildTreeNodes, minus those later queued, which
     * removeDownloadedEntities takes out; refreshSelection compares its size with selectedNodes to
     * decide whether everything is selected.
     */
    private List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> downloadableCourseSections = new ArrayList<>(); // 可下载的课

    /**
     * Chapter and section shown in the sticky header, chosen by refreshStickView from the first
     * visible row; the header's title and checkbox taps act on these nodes.
     */
    private Node chapterNode; // 当前章节
    private Node sectionNode; // 当前课

    /**
     * The same list object across reloads, refilled by buildTreeNodes and handed to the player
     * config and to the chapter popup.
     */
    public List<CourseStepBean.ChaptersBean> chapters = new ArrayList<>();

    /**
     * Shared queue for video, playback and handout downloads; tasks are looked up by name, either
     * the item's local_uuid or its uuid plus the handouts key.
     */
    private DownloadContext downloadManager = new DownloadContext(); // 下载管理器

    /**
     * URL of the last exercise or report page opened by handleStudyTypeClick.
     */
    public String webUrl = null;

    /**
     * Set by an eventRefreshMyCourse subscriber and cleared at the start of every loadCourseStep,
     * whether or not the request is then sent.
     */
    private boolean needRefresh = false;  // 为 true 时在 onResume 中重新加载课程大纲


    /**
     * 获取Fragment
     */
    public static OutlineFragment newInstance(String subjectId) {
        // The subject id travels in the arguments bundle, which Android keeps when it recreates
        // the fragment; initView reads it back.
        OutlineFragment outlineFragment = new OutlineFragment();
        Bundle args = new Bundle();
        args.putString("subjectId", subjectId);
        outlineFragment.setArguments(args);
        return outlineFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outline_layout;
    }

    @Override
    protected void initView() {
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        subjectId = getArguments().getString("subjectId");
        // Event subscriptions and sticky-header listeners are in place before the first load is
        // requested.
        registerEventBus();
        setupStickViewListeners();
        loadCourseStep();
    }

    @Override
    public void reload() {
        loadCourseStep();
    }

    // 加载大纲
    private void loadCourseStep() {
        needRefresh = false;
        // A missing host, params, course id or subject id skips the request silently; no presenter
        // callback follows and the current outline stays on screen.
        if (activity != null && activity.paramsInfo != null && !TextUtils.isEmpty(activity.paramsInfo.getCourseId()) && !TextUtils.isEmpty(subjectId)) {
            // Before a reload, the adapter's current nodes are kept in lastNodes so
            // restoreLearnState can reapply each row's expanded state by node id. On the very
            // first load lastNodes stays null, and the saved or default position is expanded
            // instead.
            if (adapter != null && allNodes != null && allNodes.size() > 0) {
                lastNodes = adapter.getNodes();
                Log.d("AAA","为lastNodes赋值");
            }
            presenter.getCourseStep(null, activity.paramsInfo.getCourseId(), subjectId);
        }
    }

    // 设置 stickView 事件监听器
    private void setupStickViewListeners() {
        // Tapping a header title expands or collapses that node in the list, through
        // stickToChapter and stickToSection.
        mStickView.setParentClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickToChapter();
            }
        });
        mStickView.setChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickToSection();
            }
        });
        // toggleCheck decides the direction from the icon's selected state before the tap, and
        // both header checkboxes are then set to the opposite of that state, so checking a chapter
        // shows its section as checked too. refreshSelection then recalculates the real check
        // states of the tree and the header.
        mStickView.setOnParentCheckClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && chapterNode != null) {
                    ImageView checkView = (ImageView) v;
                    toggleCheck(chapterNode, checkView);
                    if (checkView.isSelected()) {
                        mStickView.setIvParentCheck(false);
                        mStickView.setIvChildCheck(false);
                    } else {
                        mStickView.setIvParentCheck(true);
                        mStickView.setIvChildCheck(true);
                    }
                    refreshSelection();
                }
            }
        });
        // The chapter checkbox turns on only when the chapter has exactly one downloadable section
        // and that section node is now checked; a chapter with two downloadable sections stays
        // unchecked here until refreshSelection sets the header again.
        mStickView.setOnChildCheckClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && sectionNode != null) {
                    ImageView checkView = (ImageView) v;
                    toggleCheck(sectionNode, checkView);
                    if (checkView.isSelected()) {
                        mStickView.setIvChildCheck(false);
                        mStickView.setIvParentCheck(false);
                    } else {
                        mStickView.setIvChildCheck(true);
                        if (((CourseStepBean.ChaptersBean) chapterNode.getExtra()).getCanDownloadSectionsList().size() == 1
                                && sectionNode.isChecked()) {
                            mStickView.setIvParentCheck(true);
                        } else {
                            mStickView.setIvParentCheck(false);
                        }
                    }
                    refreshSelection();
                }
            }
        });
        // 监听滑动，更新悬停布局
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step posts message 1 to scrollHandler, and the handler treats every
                // message the same way, so the header is recalculated on each scroll event.
                super.onScrolled(recyclerView, dx, dy);
                // 更新悬停布局
                scrollHandler.sendEmptyMessage(1);
            }
        });
    }

    /*根据第一个可见项计算滚动距离并刷新悬停布局*/
    Handler scrollHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Estimates the scroll distance by assuming every row is as tall as the first visible
            // one: position 3 with a 100 px row whose top is at -40 gives 3 * 100 + 40 = 340. At
            // the very top, position 0 with top 0, the result is 0 and the header is hidden.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            // When there is no view at that position, for example while the list is empty, the
            // header keeps its current state.
            if (firstVisibleView == null) return true;
            int height = firstVisibleView.getHeight();
            int top = firstVisibleView.getTop();
            int offset = firstVisibleItemPosition * height - top;
            scrollOffset = offset;
            updateStickVisibility(scrollOffset, firstVisibleView.getTag());
            return true;
        }
    });

    /**
     * refreshStickView(tag) runs before the check states are read, because it may replace
     * chapterNode and sectionNode; whether the checkboxes show follows the host's isEditing flag.
     */
    public void updateStickVisibility(int scrollOffset, Object tag) {
        if (mStickView == null) return;
        if (scrollOffset > 0) {
            mStickView.setVisibility(View.VISIBLE);
            refreshStickView(tag);
            mStickView.setParentCheckState(activity.isEditing, hasChapterDownloadable(), isChapterChecked());
            mStickView.setChildCheckState(activity.isEditing, hasSectionDownloadable(), isSectionChecked());
        } else {
            mStickView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike updateStickVisibility, passes true for the editing argument whatever the host's flag
     * is, and changes neither visibility nor titles.
     */
    public void refreshStickView() {
        if (mStickView != null) {
            mStickView.setParentCheckState(true, hasChapterDownloadable(), isChapterChecked());
            mStickView.setChildCheckState(true, hasSectionDownloadable(), isSectionChecked());
        }
    }

    /**
     * Expects the row's tag to be its Node. A chapter row becomes chapterNode and a section
     * row becomes sectionNode. An item row only updates the titles, from its parent and
     * grandparent.
     */
    private void refreshStickView(Object tag) {
        // A row without a tag leaves the titles, chapterNode and sectionNode unchanged.
        if (tag == null) return;
        Node node = (Node) tag;
        // For a chapter row the first section becomes sectionNode even when the chapter is
        // collapsed; a chapter without sections keeps the previous sectionNode.
        if (node.isRoot()) {
            chapterNode = node;
            mStickView.setParentTitle(node.getNodeName(), node.isExpanded());
            if (node.getChildren().size() > 0) {
                sectionNode = (Node) node.getChildren().get(0);
                mStickView.bindFirstChild(node.isExpanded(), sectionNode);
            }
        } else {
            if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                sectionNode = node;
                mStickView.setParentTitle(node.getParent().getNodeName(), node.getParent().isExpanded()); // 更新父章节
                mStickView.setChildTitle(node.getNodeName(), node.isExpanded()); // 更新子课节
            } else {
                mStickView.setParentTitle(node.getParent().getParent().getNodeName(), node.getParent().getParent().isExpanded());
                mStickView.setChildTitle(node.getParent().getNodeName(), node.getParent().isExpanded());
            }
        }
    }

    // 点击树形结构子项回调
    @Override
    public void onItemClick(View view, Node node) {
        // Dispatches on the id of the tapped view inside the row. Check icons change the download
        // selection, the row body starts the item's study action, the handouts label downloads or
        // opens handouts, and the study-type label opens exercises. clickedNode is stored before
        // the isDoubleClick check, so a tap dropped by that check still replaces it.
        clickedNode = node;
        if (ValidateUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_check:
            case R.id.iv_parent_check:
            case R.id.iv_child_check:
                ImageView checkView = (ImageView) view;
                toggleCheck(node, checkView);
                refreshSelection();
                break;
            case R.id.sub_root:
                // Study only starts when the join check reports true; a false result shows a toast
                // and, when the host has a social bean, the group popup.
                MyUtils.checkGroupJoinState(activity.getSocialBean(), activity.paramsInfo.getCourseId(), new OnGetAddStateCallBack() {
                    @Override
                    public void onAddStateResult(boolean isClassFull) {
                        if (isClassFull) {
                            updateSelectedInfo(node);
                            // Returns until an item row has filled all three fields at least once.
                            if (chapter == null || section == null || courseSection == null) {
                                return;
                            }
                            // publish_status 0 and 2 stop with different toasts; any other value
                            // goes on, but the live case below still requires 1.
                            if (courseSection.getPublish_status() == 0) {
                                ToastUtils.showShort(OutlineFragment.this.getResources().getString(R.string.no_publish));
                                return;
                            } else if (2 == courseSection.getPublish_status()) {
                                ToastUtils.showShort(OutlineFragment.this.getResources().getString(R.string.wait_publish));
                                return;
                            }
                            // Mold 2 is the live case and mold 1 the video case, as in
                            // refreshDownloadState. Mold 3 opens the exercise flow through
                            // handleStudyTypeClick, and any other mold does nothing.
                            int mold = courseSection.getMold();
                            if (2 == mold) {
                                if (courseSection.getLiveResource() != null) {
                                    if (1 == courseSection.getPublish_status()) {
                                        playLiveResource();
                                    }
                                }
                            } else if (1 == mold) {
                                if (courseSection.getVideoResource() != null) {
                                    String videoId = courseSection.getVideoResource().getVideo_id();
                                    // With the Ali player available and no fallback flag set, the
                                    // activity plays the video directly. Otherwise the video info
                                    // is fetched first, and onVideoInfoLoaded opens
                                    // CoursePlayerActivity.
                                    if (AliPlayerUtils.isSupported(getActivity()) && !AppConstant.disableAliPlayer) {
                                        activity.playVideo(videoId, "", true, courseSection.getName());
                                    } else {
                                        requestVideoInfo(videoId);
                                    }
                                }
                            } else if (3 == mold) {
                                // view is the row body here, and handleStudyTypeClick looks up
                                // tv_study_type inside it, so that label's text decides the
                                // action.
                                handleStudyTypeClick(view);
                            }
                        } else {
                            ToastUtils.showLong("请先添加班班，才能进行学习哦~");
                            if (activity.getSocialBean() != null)
                                new SocialGroupPopup2(getActivity(), activity.getSocialBean(), activity.pageTitle).showPopupWindow();

                        }
                    }
                });
                break;
            // The handout task is named courseSection's uuid plus the handouts key, the same name
            // addHandoutsToDownload gives it. A running task only shows a toast, a finished one
            // opens the file, any other status queues the handouts again, and a null status does
            // nothing.
            case R.id.tv_handouts_download:
                updateSelectedInfo(node);
                FileEntity fileEntity = downloadManager.findFileByName(courseSection.getUuid() + AppConstant.resourceHandoutsKey);
                if (fileEntity != null) {
                    MediaProg mediaProg = downloadManager.getProgress(fileEntity);
                    if (mediaProg.status != null) {
                        if (mediaProg.status == MediaProg.Status.LOADING) {
                            showShortToast("正在下载");
                        } else if (mediaProg.status == MediaProg.Status.FINISH) {
                            //打开文件
                            String filePath = mediaProg.filePath;
                            // The suffix is everything after the last dot, so "notes.pdf" gives
                            // "pdf". A path without a dot makes lastIndexOf return -1, so the
                            // whole path becomes the suffix and the file goes to FileOpenActivity.
                            String fileSuffix = filePath.substring(filePath.lastIndexOf(".") + 1, mediaProg.filePath.length());
                            if ("mp4".equals(fileSuffix)) {
                                PlayTorlevoVideoLandscapeActivity.startLocal(getActivity(), mediaProg.filePath, fileEntity.getResourceName(), true, fileEntity);
                            } else {
                                FileOpenActivity.launch(getActivity(), fileEntity.getResourceName(), mediaProg.filePath, fileSuffix, false);
                            }
                        } else {
                            addHandoutsToDownload(node);
                        }
                    }
                } else {
                    addHandoutsToDownload(node);
                }
                break;
            case R.id.tv_study_type: // 刷题 专题
                updateSelectedInfo(node);
                // The same guard as the row-body case: all three levels must have been set.
                if (chapter == null || section == null || courseSection == null) {
                    return;
                }
                TextView studyType = (TextView) view;
                if (node.getExtra() != null) {
                    handleStudyTypeClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A test paper resource takes precedence over a question resource. Within each, the study-type
     * label picks between doing the exercise and viewing the report, and a label matching neither
     * string does nothing. Each branch builds an H5 URL from the base, page path and resource uuid
     * (plus "/" and the answer id for reports), then
     * "?subject=S&mycourse=C&course_section_uuid=X", saves the study step, and opens the URL in a
     * WebView with request code 7.
     */
    public void handleStudyTypeClick(View view) {
        TextView textView = view.findViewById(R.id.tv_study_type);
        if (courseSection.getTestPaperResource() != null && textView != null) {
            if (getResources().getString(R.string.test_with_class).equals(textView.getText().toString())) {
                //跳转做题页
                webUrl = DevEnvironmentConfig.getH5BaseUrl() + activity.examIndexPath
                        + courseSection.getTestPaperResource().getUuid()
                        + "?subject="
                        + activity.paramsInfo.getSubjectId()
                        + "&mycourse="
                        + activity.paramsInfo.getCourseId()
                        + "&course_section_uuid=" + courseSection.getUuid();
                // The step is saved before the page opens, with type 2, the current scrollOffset
                // and clickedNode's id.
                DataTreatingUtil.saveCourseStep(getActivity(), getChapterUuid(), getSectionUuid(), courseSection.getUuid(),
                        courseSection.getName(), navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset, String.valueOf(clickedNode.getNodeId()), courseSection.getOrder_idx(),
                        courseSection.isIs_politics_ques_class(), false);
                // Request code 7 is matched in onActivityResult, where a cancelled result reloads
                // the outline.
                WebViewActivity.startForResult(activity, webUrl, "", 7);
            } else if (getResources().getString(R.string.see_report).equals(textView.getText().toString())) {
                //跳转查看报告页面
                webUrl = DevEnvironmentConfig.getH5BaseUrl() + activity.examAnswerCardPath
                        + courseSection.getTestPaperResource().getUuid() + "/"
                        + courseSection.getAnswer_id()
                        + "?subject="
                        + activity.paramsInfo.getSubjectId()
                        + "&mycourse="
                        + activity.paramsInfo.getCourseId()
                        + "&course_section_uuid=" + courseSection.getUuid();
                DataTreatingUtil.saveCourseStep(getActivity(), getChapterUuid(), getSectionUuid(), courseSection.getUuid(),
                        courseSection.getName(), navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset, String.valueOf(clickedNode.getNodeId()), courseSection.getOrder_idx(),
                        courseSection.isIs_politics_ques_class(), false);
                WebViewActivity.startForResult(activity, webUrl, "", 7);
                // Marks the answer as read on the server after the report opens; the response and
                // any error are ignored.
                reportSectionStudied(activity.paramsInfo);
            }
        } else if (courseSection.getQuestionResource() != null && textView != null) {
            //刷题
            if (getResources().getString(R.string.exercise_with_class).equals(textView.getText().toString())) {
                //做题
                webUrl = DevEnvironmentConfig.getH5BaseUrl() + activity.examQuestionPath
                        + courseSection.getQuestionResource().getUuid()
                        + "?subject="
                        + activity.paramsInfo.getSubjectId()
                        + "&mycourse="
                        + activity.paramsInfo.getCourseId()
                        + "&course_section_uuid=" + courseSection.getUuid();
                DataTreatingUtil.saveCourseStep(getActivity(), getChapterUuid(), getSectionUuid(), courseSection.getUuid(),
                        courseSection.getName(), navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset, String.valueOf(clickedNode.getNodeId()), courseSection.getOrder_idx(),
                        courseSection.isIs_politics_ques_class(), false);
                WebViewActivity.startForResult(activity, webUrl, "", 7);

            } else if (getResources().getString(R.string.see_report).equals(textView.getText().toString())) {
                //查看报告
                webUrl = DevEnvironmentConfig.getH5BaseUrl() + activity.examQuestionAnswerPath
                        + courseSection.getQuestionResource().getUuid() + "/"
                        + courseSection.getAnswer_id()
                        + "?subject="
                        + activity.paramsInfo.getSubjectId()
                        + "&mycourse="
                        + activity.paramsInfo.getCourseId()
                        + "&course_section_uuid=" + courseSection.getUuid();
                DataTreatingUtil.saveCourseStep(getActivity(), getChapterUuid(), getSectionUuid(), courseSection.getUuid(),
                        courseSection.getName(), navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset, String.valueOf(clickedNode.getNodeId()), courseSection.getOrder_idx(),
                        courseSection.isIs_politics_ques_class(), false);
                WebViewActivity.startForResult(activity, webUrl, "", 7);
                reportSectionStudied(activity.paramsInfo);
            }
        }

    }

    /**
     * Expects an item node: the parent's extra is read as the section and the grandparent's as the
     * chapter, and all three are copied into the host's paramsInfo, which the player and exercise
     * screens receive.
     */
    private void updateSelectedInfo(Node node) {
        if (node.getParent() != null) {
            section = (CourseStepBean.ChaptersBean.SectionsBean) node.getParent().getExtra();
            activity.paramsInfo.setSectionId(section.getUuid());
            activity.paramsInfo.setSectionName(section.getName());
            if (node.getParent().getParent() != null) {
                chapter = (CourseStepBean.ChaptersBean) node.getParent().getParent().getExtra();
                activity.paramsInfo.setChapterId(chapter.getUuid());
                activity.paramsInfo.setChapterName(chapter.getName());
            }
        }
        if (node.getExtra() != null) {
            courseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
            activity.paramsInfo.setCourseSectionsBean(courseSection);
        }
    }

    // 浮窗上的点击事件
    public void stickToChapter() {
        // Toggles the row at chapterNode's index in the visible list. A failed lookup is logged,
        // and the chapter title and state are refreshed anyway.
        if (adapter != null && chapterNode != null) {
            // Indices come from the visible subset, so they match the rows the adapter shows, and
            // the toggle is tried only when a sectionNode is also known.
            List<Node> visibleNodes = adapter.getNodes();
            List<Node> realNodes = TreeHelper.getVisibleNodes(visibleNodes);
            if (realNodes != null && realNodes.size() > 0 && sectionNode != null) {
                try {
                    adapter.toggleNode(realNodes.indexOf(chapterNode));
                } catch (Exception e) {
                    Log.e("AAA", "toggle chapter failed", e);
                }
            }
            mStickView.setParentTitle(chapterNode.getNodeName(), chapterNode.isExpanded());
        }
    }

    /**
     * Does for the section row what stickToChapter does for the chapter, without the exception
     * guard and without needing chapterNode.
     */
    public void stickToSection() {
        if (adapter != null && sectionNode != null) {
            List<Node> visibleNodes = adapter.getNodes();
            List<Node> realNodes = TreeHelper.getVisibleNodes(visibleNodes);
            if (realNodes != null) {
                adapter.toggleNode(realNodes.indexOf(sectionNode));
            }
            mStickView.setChildTitle(sectionNode.getNodeName(), sectionNode.isExpanded());
        }
    }

    private boolean isChapterChecked() {
        return chapterNode == null ? false : chapterNode.isChecked();
    }

    private boolean isSectionChecked() {
        return sectionNode == null ? false : sectionNode.isChecked();
    }

    /**
     * Reads the per-chapter list that buildTreeNodes fills and removeDownloadedEntities shrinks; a
     * missing or empty list means nothing in that chapter can be queued.
     */
    private boolean hasChapterDownloadable() {
        boolean hasDownloadable = false;
        if (chapterNode != null) {
            CourseStepBean.ChaptersBean chapterBean = (CourseStepBean.ChaptersBean) chapterNode.getExtra();
            if (chapterBean.getCanDownloadSectionsList() != null && chapterBean.getCanDownloadSectionsList().size() > 0) {
                hasDownloadable = true;
            }
        }
        return hasDownloadable;
    }

    private boolean hasSectionDownloadable() {
        boolean hasDownloadable = false;
        if (sectionNode != null) {
            CourseStepBean.ChaptersBean.SectionsBean sectionBean = (CourseStepBean.ChaptersBean.SectionsBean) sectionNode.getExtra();
            if (sectionBean.getCanDownloadCourseSectionsList() != null && sectionBean.getCanDownloadCourseSectionsList().size() > 0) {
                hasDownloadable = true;
            }
        }
        return hasDownloadable;
    }

    // 切换选中状态
    private void toggleCheck(Node node, ImageView checkView) {
        // The icon's current selected state decides the direction: a selected icon deselects the
        // node, and an unselected one selects it.
        if (checkView.isSelected()) {
            adapter.selectNode(node, false);
        } else {
            adapter.selectNode(node, true);
        }
    }

    /**
     * Saved study step for this user, course and subject, read again on every load.
     */
    LocalCourseStepBean localStep;
    /**
     * Copy of localStep taken when a video is opened, so the next reload knows where study was
     * before playback.
     */
    LocalCourseStepBean previousLocalStep;

    @Override
    public void onCourseStepLoaded(CourseStepBean courseStepBean) {
        // A null result leaves the previous outline and adapter in place.
        if (courseStepBean != null) {
            navs = courseStepBean.getNavs();
            buildTreeNodes(courseStepBean.getChapters());
            // The key is the user uuid, course id and subject id joined with nothing between them,
            // so "u1", "c9" and "s2" give "u1c9s2".
            localStep = SPUtils.getInstance().getObject(getActivity(), AppCache.getInstance().getUuid() + activity.paramsInfo.getCourseId() + activity.paramsInfo.getSubjectId(), LocalCourseStepBean.class);
            // Runs before the adapter is built, because it sets expanded flags on allNodes and may
            // replace courseSection, whose uuid is highlighted below.
            restoreLearnState(localStep, activity.paramsInfo);
            // A new layout manager and adapter are created on each load, so scrollHandler and
            // showChapterPopup see the pair for the current outline.
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter = new CourseStepDetailAdapter(mRecyclerView, getActivity(), allNodes, 0,
                    R.mipmap.ic_minus_step, R.mipmap.ic_plus_step);
            if (courseSection != null) {
                adapter.setSelectedUuid(courseSection.getUuid());
            }
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);
            // Runs after setAdapter so that scrollBy acts on the new list.
            restoreScrollPosition(localStep);
        }
    }

    List<Node> lastNodes;

    /**
     * With no saved step the list stays at the top.
     */
    public void restoreScrollPosition(LocalCourseStepBean localStep) {
        if (localStep == null) return;
        scrollToLearnPosition(localStep);
    }

    /*构建章-课-节三级树节点，并统计可下载的课*/
    private void buildTreeNodes(List<CourseStepBean.ChaptersBean> chapterList) {
        // All three collections are emptied first, so a reload rebuilds them from the new response
        // only.
        allNodes.clear();
        downloadableCourseSections.clear();
        chapters.clear();
        if (chapterList != null) {
            chapters.addAll(chapterList);
            for (int i = 0; i < chapterList.size(); i++) {
                List<CourseStepBean.ChaptersBean.SectionsBean> canDownloadSectionsList = new ArrayList<>();
                CourseStepBean.ChaptersBean chapter = chapterList.get(i);
                // Node ids encode position: chapter i is "i-" with parent -1, section j is "i-j"
                // under "i-", and item k is "i-j-k" under "i-j", so chapter 1, section 0, item 2
                // becomes "1-0-2". restoreLearnState matches old and new nodes by these ids, so
                // expansion follows position, not uuid.
                allNodes.add(new Node(i + "-", -1, chapter.getName(), chapter));
                List<CourseStepBean.ChaptersBean.SectionsBean> sections = chapter.getSections();
                // Sections and course_sections are iterated directly, so every chapter and section
                // in the response needs a non-null list.
                for (int j = 0; j < sections.size(); j++) {
                    List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> canDownloadCourseSectionsList = new ArrayList<>();
                    CourseStepBean.ChaptersBean.SectionsBean section = sections.get(j);
                    allNodes.add(new Node(i + "-" + j, i + "-", section.getName(), section));
                    List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> courseSections = section.getCourse_sections();
                    for (int k = 0; k < courseSections.size(); k++) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection = courseSections.get(k);
                        // Besides setting canDownload, this sorts the item's resources into the
                        // typed slots that the click handlers read later.
                        refreshDownloadState(courseSection, courseSection.getResources());
                        allNodes.add(new Node(i + "-" + j + "-" + k, i + "-" + j, courseSection.getName(), courseSection));
                        if (courseSection.isCanDownload()) {
                            downloadableCourseSections.add(courseSection);
                            canDownloadCourseSectionsList.add(courseSection);
                        }
                    }
                    // A section enters its chapter's downloadable list when at least one of its
                    // items can be downloaded. For example, items A (downloadable) and B (not)
                    // give the list [A], and the section is added.
                    section.setCanDownloadCourseSectionsList(canDownloadCourseSectionsList);
                    if (section.getCanDownloadCourseSectionsList() != null && section.getCanDownloadCourseSectionsList().size() > 0) {
                        canDownloadSectionsList.add(section);
                    }
                }
                chapter.setCanDownloadSectionsList(canDownloadSectionsList);
            }
        }
    }

    /*通过进度将滚动条滑动到用于“继续学习”的节点*/
    public void scrollToLearnPosition(LocalCourseStepBean localStep) {
        // Estimates the pixel offset of the saved item from fixed dp row heights rather than
        // measured rows: 57 per chapter, 56 per section under an expanded chapter, and 80 or 124
        // per item under an expanded section, the larger one when the item has a test paper or
        // handouts resource. The walk stops at the saved item; if that item is never found, every
        // counted row is added.
        try {
            boolean chapterIsCurrentFlag = false;
            boolean sectionIsCurrentFlag = false;
            int scrollOffset = 0;
            for (Node treeNode : allNodes) {
                if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean) {
                    // chapterIsCurrentFlag tracks whether the chapter being walked is expanded, so
                    // sections of collapsed chapters add nothing.
                    scrollOffset += DisplayUtil.dip2px(getActivity(), 57.0f);
                    chapterIsCurrentFlag = treeNode.isExpanded() ? true : false;
                } else if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                    if (chapterIsCurrentFlag) {
                        scrollOffset += DisplayUtil.dip2px(getActivity(), 56.0f);
                    }
                    sectionIsCurrentFlag = treeNode.isExpanded() ? true : false;
                } else if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) treeNode.getExtra();
                    if (section.getUuid().equalsIgnoreCase(localStep.courseSectionId)) {
                        break;
                    }
                    if (sectionIsCurrentFlag) {
                        if ((section.getTestPaperResource() == null && section.getHandoutsResource() == null)) {
                            scrollOffset = scrollOffset + DisplayUtil.dip2px(getActivity(), 80.0f);
                        } else {
                            scrollOffset = scrollOffset + DisplayUtil.dip2px(getActivity(), 124.0f);
                        }
                    }
                }
            }
            // Subtracts one section height and one chapter height. Example: with the first chapter
            // and section expanded, a target at the second item, and a first item with neither
            // resource, 57 + 56 + 80 = 193 dp, minus 113, leaves 80 dp. The local scrollOffset
            // shadows the field, which this method leaves unchanged.
            scrollOffset = scrollOffset - DisplayUtil.dip2px(getActivity(), 56.0f) - DisplayUtil.dip2px(getActivity(), 57.0f);
            mRecyclerView.scrollBy(0, scrollOffset);
            Log.d("AAA", "滑动成功:" + scrollOffset);
        } catch (Exception e) {
            Log.e("AAA", "滑动失败", e);
        }
    }

    /**
     * The adapter's selectNode applies the state to each node, and refreshSelection then rebuilds
     * the selection lists and the host's totals.
     */
    public void selectAll(boolean isSelectAll) {
        for (Node parent : allNodes) {
            adapter.selectNode(parent, isSelectAll);
        }
        refreshSelection();
    }

    /**
     * Clears the check flags and the per-chapter and per-section selected lists directly, so
     * refreshSelection starts from an empty selection.
     */
    public void clearSelection() {
        for (Node parent : allNodes) {
            parent.setChecked(false);
            if (parent.getExtra() instanceof CourseStepBean.ChaptersBean) {
                CourseStepBean.ChaptersBean chapters = (CourseStepBean.ChaptersBean) parent.getExtra();
                chapters.getHasSelectSectionsList().clear();
            }
            if (parent.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                CourseStepBean.ChaptersBean.SectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean) parent.getExtra();
                sectionsBean.getHasSelectCourseSectionsList().clear();

            }
        }
        refreshSelection();
    }

    public CourseStepDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * Changes the highlighted item and rebinds every row; does nothing before the first load.
     */
    public void setSelectedUuid(String selectedUuid) {
        if (adapter != null) {
            adapter.setSelectedUuid(selectedUuid);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs courseSection set, and returns "" when the item has no chapter bean or its uuid is
     * empty.
     */
    public String getChapterUuid() {
        return courseSection.getChaptersBean() != null && !TextUtils.isEmpty(courseSection.getChaptersBean().getUuid()) ? courseSection.getChaptersBean().getUuid() : "";
    }

    /**
     * Unlike getChapterUuid, an empty uuid is returned as it is; only null gives "".
     */
    public String getSectionUuid() {
        return courseSection.getSectionsBean() != null && courseSection.getSectionsBean().getUuid() != null ? courseSection.getSectionsBean().getUuid() : "";
    }

    // 请求录播视频信息
    public void requestVideoInfo(String videoId) {
        // Needs section, chapter and courseSection from an earlier updateSelectedInfo, and an
        // empty videoId sends no request. The reply arrives at onVideoInfoLoaded.
        if (activity == null) {
            return;
        }
        if (activity.paramsInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(videoId)) {
            activity.paramsInfo.setSectionName(section.getName());
            activity.paramsInfo.setChapterName(chapter.getName());
            activity.paramsInfo.setQuiz(navs != null ? navs.isIs_faq() : false);
            activity.paramsInfo.setCourseType("录播课");
            // The mold is sent as text, so mold 1 becomes "1".
            presenter.getVideoInfo(courseSection.getUuid(), videoId, activity.paramsInfo.getSubjectId(), "", chapter.getUuid(),
                    section.getUuid(), "" + courseSection.getMold(), activity.paramsInfo.getCourseId(), null);
        }
    }

    @Override
    public void onVideoInfoLoaded(VideoInfoBean bean) {
        // Keeps the step that was current before playback in previousLocalStep; on the next
        // reload, restoreLearnState expands the rows between it and the newly current item.
        if (bean != null) {
            previousLocalStep = localStep;
            Log.d("AAA", "onGetVideoInfoSuccess:" + previousLocalStep);
            activity.paramsInfo.setDirect_school("");
            PlayerConfig.Builder builder = new PlayerConfig.Builder();
            builder.setVideoInfo(bean).setCourseChapters(chapters).setCourseParams(activity.paramsInfo);
            CoursePlayerActivity.start(getActivity(), builder.build());
            // Posting "" makes the eventSaveStudyRecord subscriber keep the current courseSection
            // and save it as the last study step.
            rxManager.postEvent(AppConstant.eventSaveStudyRecord, "");
        }
    }

    @Override
    public void onSocialLoaded(SocialBean socialBean) {
    }

    @Override
    public void onSocialFailed(SocialBean socialBean) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type makes this cast throw during attach.
        activity = (CourseHomeNoStageActivity) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled return from request code 7, the exercise and report pages, reloads the
        // outline; RESULT_OK does not.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 7) {
            loadCourseStep();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The reload also requires getUserVisibleHint to be true; any exception is printed and
            // otherwise ignored.
            if (needRefresh && getUserVisibleHint()) {
                loadCourseStep();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件订阅
     */
    private void registerEventBus() {
        // A second subscription to the same event, registered further down, only sets needRefresh.
        rxManager.subscribeEvent(AppConstant.eventRefreshMyCourse, new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadCourseStep();
                checkDownloadFinished();
            }
        });
        rxManager.subscribeEvent(AppConstant.eventGoExercise, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Needs a selected item, and does nothing when paramsInfo holds a direct_school
                // value.
                if (chapter == null || section == null || courseSection == null) {
                    return;
                }

                if (!TextUtils.isEmpty(activity.paramsInfo.getDirect_school())) {
                    return;
                }
                // Posting through scrollHandler delays the start by 1000 ms and lets onDestroy
                // cancel it with removeCallbacksAndMessages.
                scrollHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPaperTest(getResources().getString(R.string.class_exercise1));
                    }
                }, 1000);
            }
        });
        rxManager.subscribeEvent(AppConstant.eventSaveStudyRecord, new Action1<Object>() {
            @Override
            public void call(Object o) {
                try {
                    // A non-empty payload replaces courseSection, and an empty string keeps it.
                    // Any failure, such as no row tapped yet, is only logged.
                    if (o != null && o != "")
                        courseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) o;
                    if (courseSection != null) {
                        setSelectedUuid(courseSection.getUuid());
                        DataTreatingUtil.saveCourseStep(getActivity(), getChapterUuid(), getSectionUuid(), courseSection.getUuid(),
                                courseSection.getName(), navs != null ? navs.isIs_faq() : false,
                                activity.paramsInfo, 2, scrollOffset, String.valueOf(clickedNode.getNodeId()), courseSection.getOrder_idx(),
                                courseSection.isIs_politics_ques_class(), false);
                    }
                } catch (Exception e) {
                    Log.e("savelocal", e.getMessage());
                }
            }
        });
        rxManager.subscribeEvent(AppConstant.eventRefreshMyCourse, new Action1<Object>() {
            @Override
            public void call(Object o) {
                needRefresh = true;
            }
        });
        rxManager.subscribeEvent(AppConstant.eventRefreshVideoTime, new Action1<Object>() {
            @Override
            public void call(Object o) {
                UploadVideoParentBean parentBean = (UploadVideoParentBean) o;
                // Events for another subject are ignored. The video case takes its ids from the
                // upload bean and shows a loading dialog; the playback case takes course and
                // subject from the file entity, and section id and body from the upload bean.
                if (parentBean == null) return;
                if (parentBean.getUploadVideoBean() == null) return;
                if (!parentBean.getUploadVideoBean().getSubjectId().equals(subjectId)) return;
                if (AppConstant.FileType.VIDEO == parentBean.getType()) {
                    UploadVideoBean bean = parentBean.getUploadVideoBean();
                    if (bean != null) {
                        presenter.uploadVideoRecord(bean.getCourseId(), bean.getSubjectId(),
                                bean.getCourseSectionId(), bean.getVideoBody(), "");
                        YtLoadingDialog.showLoading(getActivity());
                    }
                } else if (AppConstant.FileType.PLAYBACK == parentBean.getType()) {
                    FileEntity file = parentBean.getFileEntity();
                    if (file != null && parentBean.getUploadVideoBean() != null) {
                        presenter.uploadVideoRecord(file.getCourseId(), file.getSubjectId(),
                                parentBean.getUploadVideoBean().getCourseSectionId(), parentBean.getUploadVideoBean().getVideoBody(), "");
                    }
                }
            }
        });
    }

    /**
     * Passes false as the editing flag to both header checkboxes, and unchecks chapterNode and
     * sectionNode only when both are known; their descendants are not touched here.
     */
    public void hideStickView() {
        if (mStickView != null) {
            mStickView.setParentCheckState(false, hasChapterDownloadable(), isChapterChecked());
            mStickView.setChildCheckState(false, hasSectionDownloadable(), isSectionChecked());
        }
        if (chapterNode != null && sectionNode != null) {
            chapterNode.setChecked(false);
            sectionNode.setChecked(false);
        }
    }

    /**
     * Switches the adapter's checkable mode and rebinds every row; ignored before the first load.
     */
    public void setEditMode(boolean isEditMode) {
        if (adapter != null) {
            adapter.setCheckable(isEditMode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns each selected item into a download task. Mold 1 queues the video by its video id, mold
     * 2 queues the playback URL only when the live resource has status 3 and a record, and other
     * molds are skipped. Each task carries the item's local_uuid, which findFileByName uses later,
     * gets progressCallback, and is then taken out of the downloadable lists.
     */
    public void downloadSelectedCourses(ParamsInfoBean paramsInfoBean) {
        List<FileEntity> fileEntities = new ArrayList<>();
        for (Node node : selectedNodes) {
            // The cast relies on refreshSelection putting only item nodes into selectedNodes.
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
            if (1 == courseSectionsBean.getMold()) {
                // 添加视频
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean videoBean = courseSectionsBean.getVideoResource();
                FileEntity videoFileEntity = new FileEntity(courseSectionsBean.getLocal_uuid(), courseSectionsBean.getName(), videoBean.getVideo_id(), null, AppConstant.FileType.VIDEO);
                // buildExtraInfo calls updateSelectedInfo, so each pass of the loop also moves
                // chapter, section, courseSection and the host's paramsInfo to that item; after
                // the loop they describe the last selected item.
                videoFileEntity.setBusinessInfo(paramsInfoBean.getCourseName(), paramsInfoBean.getCourseId(), courseSectionsBean.getName(), videoBean.getUuid(), new Date(), paramsInfoBean.getSubjectId(), "", 0L, 0L, courseSectionsBean.getUuid(), buildExtraInfo(node));
                fileEntities.add(videoFileEntity);
            } else if (2 == courseSectionsBean.getMold()) {
                // 添加回放
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean liveBean = courseSectionsBean.getLiveResource();
                if (3 == liveBean.getStatus()) {
                    LiveRecordBean recordBean = liveBean.getRecord();
                    if (recordBean != null) {
                        FileEntity playbackFileEntity = new FileEntity(courseSectionsBean.getLocal_uuid(), courseSectionsBean.getName(), recordBean.getVideo_url(), null, AppConstant.FileType.PLAYBACK);
                        playbackFileEntity.setBusinessInfo(paramsInfoBean.getCourseName(), paramsInfoBean.getCourseId(), courseSectionsBean.getName(), liveBean.getUuid(), new Date(), paramsInfoBean.getSubjectId(), liveBean.getClassroom() + "", 0L, 0L, courseSectionsBean.getUuid(), buildExtraInfo(node));
                        fileEntities.add(playbackFileEntity);
                    }
                }
            }
        }
        for (FileEntity entity : fileEntities) {
            downloadManager.enqueueDownload(entity);
            downloadManager.addProgressListener(entity, progressCallback);
        }
        // The toast is shown even when no task was built.
        showShortToast("已经加入下载队列");
        removeDownloadedEntities(fileEntities);
    }

    /**
     * 下载讲义
     */
    private void addHandoutsToDownload(Node node) {
        // Uses courseSection as set by the caller's updateSelectedInfo; the task name, uuid plus
        // the handouts key, is what the handouts click and updateHandoutsDownloadState look up.
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean = courseSection.getHandoutsResource();
        FileEntity entity = new FileEntity(courseSection.getUuid() + AppConstant.resourceHandoutsKey, resourcesBean.getTitle(), resourcesBean.getDownload_link(), null, AppConstant.FileType.HANDOUTS);
        entity.setBusinessInfo(activity.paramsInfo.getCourseName(), activity.paramsInfo.getCourseId(), courseSection.getName(), resourcesBean.getUuid(), new Date(), activity.paramsInfo.getSubjectId(), "", 0L, 0L, courseSection.getUuid(), buildExtraInfo(node));
        downloadManager.enqueueDownload(entity);
        downloadManager.addProgressListener(entity, progressCallback);
        showShortToast("已经加入下载队列");
        activity.showDownloadIcons();
    }

    /**
     * Stores the names and uuids of the item, its section and its chapter, taken from the fields
     * that updateSelectedInfo has just set for this node.
     */
    private String buildExtraInfo(Node node) {
        updateSelectedInfo(node);
        JSONObject jsonObject = new JSONObject();
        try {
            // A missing navs stores false. A JSONException only drops the remaining keys, and the
            // partial object is still returned.
            jsonObject.put(AppConstant.isFaqKey, navs != null ? navs.isIs_faq() : false);
            jsonObject.put(AppConstant.chapterNameKey, chapter.getName());
            jsonObject.put(AppConstant.chapterUuidKey, chapter.getUuid());
            jsonObject.put(AppConstant.sectionNameKey, section.getName());
            jsonObject.put(AppConstant.sectionUuidKey, section.getUuid());
            jsonObject.put(AppConstant.courseSectionNameKey, courseSection.getName());
            jsonObject.put(AppConstant.courseSectionUuidKey, courseSection.getUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Rebuilds selectedNodes from the checked downloadable item nodes and derives the parent check
     * states from the bottom up. A section is checked when all of its downloadable items are
     * selected, and a chapter when all its downloadable sections are fully selected. Example: a
     * section with 3 downloadable items, all checked, becomes checked and joins its chapter's
     * selected list, and a chapter whose 2 downloadable sections are both full becomes checked.
     */
    public void refreshSelection() {
        selectedNodes.clear();
        // selectedNodes is emptied before this early return, and the host is not told in that
        // case.
        if (downloadableCourseSections.size() == 0) {
            // 没有可下载的课时，直接结束
            return;
        }
        List<Node> allNodes = adapter.getNodes();
        for (int i = 0; i < allNodes.size(); i++) {
            Node node = allNodes.get(i);
            if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
                CourseStepBean.ChaptersBean.SectionsBean section = (CourseStepBean.ChaptersBean.SectionsBean) node.getParent().getExtra();
                CourseStepBean.ChaptersBean chapter = (CourseStepBean.ChaptersBean) node.getParent().getParent().getExtra();
                if (courseSection.isCanDownload()) {
                    if (node.isChecked()) {
                        // The contains check prevents duplicates, because these per-bean lists
                        // persist across calls.
                        if (!section.getHasSelectCourseSectionsList().contains(courseSection))
                            section.getHasSelectCourseSectionsList().add(courseSection);
                        selectedNodes.add(node);
                    } else {
                        section.getHasSelectCourseSectionsList().remove(courseSection);
                        selectedNodes.remove(node);
                    }
                    // This runs for every item of the section, so the state set after its last
                    // downloadable item is the one that remains.
                    if (section.getHasSelectCourseSectionsList().size() != 0 && section.getCanDownloadCourseSectionsList().size() == section.getHasSelectCourseSectionsList().size()) {
                        node.getParent().setChecked(true);
                        if (!chapter.getHasSelectSectionsList().contains(section))
                            chapter.getHasSelectSectionsList().add(section);
                    } else {
                        node.getParent().setChecked(false);
                        chapter.getHasSelectSectionsList().remove(section);
                    }
                    if (chapter.getHasSelectSectionsList().size() != 0 && chapter.getCanDownloadSectionsList().size() == chapter.getHasSelectSectionsList().size()) {
                        node.getParent().getParent().setChecked(true);
                    } else {
                        node.getParent().getParent().setChecked(false);
                    }
                }
            }
        }
        // Sizes are summed by mold, so a selected video of 100 bytes and a playback of 50 bytes
        // report 150; items of other molds add nothing.
        long totalSize = 0;
        mStickView.setParentCheckState(activity.isEditing, hasChapterDownloadable(), isChapterChecked());
        mStickView.setChildCheckState(activity.isEditing, hasSectionDownloadable(), isSectionChecked());
        for (Node node : selectedNodes) {
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
            if (1 == courseSectionsBean.getMold()) {
                totalSize += getVideoBytes(courseSectionsBean.getResources());
            } else if (2 == courseSectionsBean.getMold()) {
                totalSize += getPlaybackBytes(courseSectionsBean.getResources());
            }
        }
        // The same all-selected flag goes into both first arguments; 4 downloadable and 4 selected
        // gives true.
        activity.setCheckState(downloadableCourseSections.size() == selectedNodes.size(), downloadableCourseSections.size() == selectedNodes.size(), selectedNodes.size(), totalSize);
    }

    /**
     * 更新媒体进度信息
     */
    private void updateMediaProgress(MediaProg mediaProg) {
        // Matches the event's tag against each item. A tag containing the item's local_uuid but
        // not its handouts name is video or playback progress, and it also marks the item as no
        // longer downloadable; a tag containing the handouts name is handout progress.
        List<Node> visibleNodes = adapter != null ? TreeHelper.getVisibleNodes(adapter.getNodes()) : null;
        for (int i = 0; i < allNodes.size(); i++) {
            Node node = allNodes.get(i);
            if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
                if (!TextUtils.isEmpty(mediaProg.tag) && mediaProg.tag.contains(courseSection.getLocal_uuid()) && !mediaProg.tag.contains(courseSection.getUuid() + AppConstant.resourceHandoutsKey)) {
                    courseSection.setCanDownload(false);
                    try {
                        courseSection.setMediaProg((MediaProg) mediaProg.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(mediaProg.tag) && mediaProg.tag.contains(courseSection.getUuid() + AppConstant.resourceHandoutsKey)) {
                    try {
                        courseSection.setHandoutsMediaProg((MediaProg) mediaProg.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                // Every visible item row is rebound on each progress event, not only the matching one.
                if (adapter != null && visibleNodes != null) {
                    int position = visibleNodes.indexOf(node);
                    if (position >= 0)
                        adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Registered for every queued or resumed task, removed from all files in onDestroy, and set to
     * null afterwards.
     */
    private Callback<MediaProg> progressCallback = new Callback<MediaProg>() {
        @Override
        public void todo(MediaProg mediaProg) {
            // 进度更新
            onDownloadProgress(mediaProg);
        }
    };

    private void onDownloadProgress(MediaProg mediaProg) {
        // Every progress event, finished or not, sets the host's download-icon flag; a finished
        // one then checks whether anything in this outline is still downloading.
        activity.showDownloadIcon = true;
        updateMediaProgress(mediaProg);
        if (mediaProg.status == MediaProg.Status.FINISH) {
            checkDownloadFinished();
        }
    }

    private void checkDownloadFinished() {
        if (downloadManager == null) return;
        // The icon is hidden only when no entry in the downloading list has a tag containing the
        // local_uuid of an item in this outline.
        boolean isDownloadingStatus = false;
        for (FileEntity entity : downloadManager.getDownloadingList()) {
            for (Node node : allNodes) {
                if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
                    if (entity.getTaskTag().contains(courseSection.getLocal_uuid())) {
                        isDownloadingStatus = true;
                        // The break leaves only the inner loop; once set, the flag stays true.
                        break;
                    }
                }
            }
        }
        if (!isDownloadingStatus) {
            activity.showDownloadIcon = false;
            activity.hideDownloadIcons();
        }
    }

    @Override
    public void initData() {
        // Binds this view and the model to the presenter used by every presenter call in this
        // fragment.
        presenter.attach(this, model);
    }

    @Override
    public void onDestroy() {
        // Detaches the listener from all known files, then drops the callback and clears every
        // pending handler message, including a delayed exercise start.
        for (FileEntity entity : downloadManager.getAllFiles()) {
            downloadManager.removeProgressListener(entity, progressCallback);
        }
        progressCallback = null;
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
            scrollHandler = null;
        }
        super.onDestroy();
    }

    /**
     * There is no break, so the last type-0 resource wins: sizes 10 and 20 give 20. No match gives
     * 0.
     */
    private long getVideoBytes(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        long videoSize = 0;
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resources) {
            if (resourcesBean.getType_id() == 0) {
                videoSize = resourcesBean.getBytes_size();
            }
        }
        return videoSize;
    }

    /**
     * Only a type-3 resource with status 3 and a record counts, and again the last match wins.
     */
    private long getPlaybackBytes(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        long playbackSize = 0;
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resources) {
            if (resourcesBean.getType_id() == 3 && 3 == resourcesBean.getStatus()) {
                LiveRecordBean recordBean = resourcesBean.getRecord();
                if (recordBean != null) {
                    playbackSize = recordBean.getBytes_size();
                }
            }
        }
        return playbackSize;
    }

    /**
     * Unlike getVideoBytes, returns the first type-0 video id, and "" when the list is null, empty
     * or has none.
     */
    private String getVideoId(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        String videoId = "";
        if (resources != null && resources.size() != 0) {
            for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean bean : resources) {
                if (bean.getType_id() == 0) {
                    videoId = bean.getVideo_id();
                    break;
                }
            }
        }
        return videoId;
    }

    /*上报课节报告查看记录*/
    public void reportSectionStudied(ParamsInfoBean bean) {
        // answer_id comes from the courseSection field and course_section from the bean's item,
        // both set from the same item by updateSelectedInfo. The reply and any error are ignored.
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("course_id", bean.getCourseId());
        infoMap.put("subject", bean.getSubjectId());
        infoMap.put("answer_id", courseSection.getAnswer_id());
        infoMap.put("course_section", bean.getCourseSectionsBean().getUuid());

        Api.getService(ApiService.class).markPaperAnswerRead(infoMap).compose(RxSchedulers.ioMain()).subscribe(new RxSubscriber<BaseBean>(null) {
            @Override
            protected void handleResult(BaseBean baseBean) {
            }

            @Override
            protected void showError(int code, String msg) {
            }
        });
    }

    /**
     * The uuid of the first type-2 resource, or "" when there is none.
     */
    private String getTestPaperUuid(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        String testPaperUuid = "";
        if (resources != null && resources.size() != 0) {
            for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean bean : resources) {
                if (2 == bean.getType_id()) {
                    testPaperUuid = bean.getUuid();
                    break;
                }
            }
        }
        return testPaperUuid;
    }

    // 刷题 专题
    private void startPaperTest(String examPaperType) {
        // An empty answer id opens the test, and otherwise the report with type 1; direct_school
        // is cleared in paramsInfo before either screen starts.
        String paperId = getTestPaperUuid(courseSection.getResources()); // 获取大纲关联的试卷Id
        activity.paramsInfo.setPaperId(paperId);
        activity.paramsInfo.setExam_paper_type(examPaperType);
        activity.paramsInfo.setDirect_school("");
        if (TextUtils.isEmpty(courseSection.getAnswer_id())) {
            // 没有作答 进入作答
            StepTestActivity.start(getActivity(), activity.paramsInfo);
        } else {
            // 已有作答 查看报告
            TestReportActivity.startWithType(getActivity(), courseSection.getAnswer_id(), activity.paramsInfo, 1);

        }
    }

    /**
     * Uses the same paper lookup as startPaperTest but opens the report, with type 0, and leaves
     * exam_paper_type unchanged.
     */
    private void showTestReport() {
        String answerId = courseSection.getAnswer_id();
        String paperId = getTestPaperUuid(courseSection.getResources());
        activity.paramsInfo.setPaperId(paperId);
        activity.paramsInfo.setDirect_school("");
        TestReportActivity.startWithType(getActivity(), answerId, activity.paramsInfo, 0);

    }

    /**
     * Like startPaperTest without the report branch: it opens the test whether or not an answer
     * exists.
     */
    private void startTestPaper(String examPaperType) {
        String paperId = getTestPaperUuid(courseSection.getResources());
        activity.paramsInfo.setPaperId(paperId);
        activity.paramsInfo.setExam_paper_type(examPaperType);
        activity.paramsInfo.setDirect_school("");
        StepTestActivity.start(getActivity(), activity.paramsInfo);
    }

    private void playLiveResource() {
        // 根据状态播放视频
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean liveBean = courseSection.getLiveResource();
        if (liveBean != null) {
            // Status 1 enters the room without touching paramsInfo, status 2 first records course
            // type, room id and name, status 3 plays the recording, and any other status does
            // nothing.
            if (1 == liveBean.getStatus()) {
                //课程未开始
                CourseRtcActivity.enterLiveRoom(getActivity(), liveBean.getClassroom() + "");

            } else if (2 == liveBean.getStatus()) {
                //课程正在直播中
                activity.paramsInfo.setCourseType("直播课");
                activity.paramsInfo.setLive_room_id(liveBean.getClassroom() + "");
                activity.paramsInfo.setLive_name(liveBean.getName());
                CourseRtcActivity.enterLiveRoom(getActivity(), liveBean.getClassroom() + "");
            } else if (3 == liveBean.getStatus()) {
                try {
                    activity.paramsInfo.setCourseType("直播课回放");
                    activity.paramsInfo.setLive_room_id(liveBean.getClassroom() + "");
                    activity.paramsInfo.setLive_name(liveBean.getName());
                } catch (Exception e) {
                }
                //直播课回放
                if (AliPlayerUtils.isSupported(getActivity()) && !AppConstant.disableAliPlayer) {
                    // The host plays the recording by classroom id with an empty video id; without
                    // the Ali player, the RTC playback screen is used.
                    activity.playVideo("", liveBean.getClassroom() + "", false, courseSection.getName());
                } else {
                    CourseRtcPlaybackActivity.startAction(getActivity(), liveBean.getClassroom() + "", courseSection.getName());
                }
            }
        }
    }

    /**
     * 恢复上次学习位置与节点展开状态
     */
    public void restoreLearnState(LocalCourseStepBean localCourseStepBean, ParamsInfoBean paramsInfoBean) {
        // The first phase runs only for a saved step of the same course and subject: it finds the
        // saved chapter and item in allNodes and makes that item current. needScroll is set for
        // any saved step, whether it matches or not.
        if (localCourseStepBean != null) {
            activity.needScroll = true;
            if (paramsInfoBean.getCourseId().equals(localCourseStepBean.courseUuid) && paramsInfoBean.getSubjectId().equals(localCourseStepBean.subjectId)) {
                for (int i = 0; i < allNodes.size(); i++) {
                    Node treeNode = allNodes.get(i);
                    if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean) {
                        CourseStepBean.ChaptersBean chaptersBean = (CourseStepBean.ChaptersBean) treeNode.getExtra();
                        // The comparison calls equals on the saved ids, so a saved step must carry
                        // chapterId and courseSectionId.
                        if (localCourseStepBean.chapterId.equals(chaptersBean.getUuid())) {
                            chapterIndex = i;
                        }
                    } else if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) treeNode.getExtra();
                        if (localCourseStepBean.courseSectionId.equals(courseSectionsBean.getUuid())) {
                            // Walks back to the nearest section node above the item, which is its
                            // parent. Example: nodes ch(0), sec(1), item(2), item(3), ch(4),
                            // sec(5), item(6), with the saved item at 6, give sectionIndex 5 and
                            // courseSectionIndex 6.
                            for (int j = i; j > 0; j--) {
                                if (allNodes.get(j).getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                                    sectionIndex = j;
                                    break;
                                }
                            }
                            courseSectionIndex = i;
                            this.courseSection = courseSectionsBean;
                        }
                    }
                }
            }
        }
        // On a first load the saved or default nodes are expanded, and the size check keeps the
        // defaults 0 to 2 in range.
        if (lastNodes == null || lastNodes.size() <= 0) {
            if (allNodes != null && allNodes.size() > 2) {
                allNodes.get(chapterIndex).setExpanded(true);
                allNodes.get(sectionIndex).setExpanded(true);
                allNodes.get(courseSectionIndex).setExpanded(true);
            }
        } else {
            // On a reload, each new node takes the expanded state of the old node with the same
            // id.
            for (Node node1 : lastNodes) {
                for (Node node2 : allNodes) {
                    if (node1.getNodeId().equals(node2.getNodeId())) {
                        node2.setExpanded(node1.isExpanded());
                    }
                }
            }
            // Runs only after a video was started from this outline, since previousLocalStep is
            // set only in onVideoInfoLoaded.
            if (previousLocalStep == null) return;
            // Walks allNodes and expands every node from the previous item up to and including the
            // current one. If the current item comes first, the loop stops before the previous one
            // is found and nothing extra is expanded; when both are the same item, only that node
            // is expanded.
            boolean findPre = false, findCur = false;
            for (int j = 0; j < allNodes.size(); j++) {
                Node node = allNodes.get(j);
                if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
                    Log.d("AAA", section.getUuid() + "：：：" + previousLocalStep.courseSectionId);
                    if (section.getUuid().equals(previousLocalStep.courseSectionId)) {
                        Log.d("AAA", "FIND:" + j);
                        findPre = true;
                    }
                    // courseSection must be set here, either from this call's saved step or from
                    // an earlier selection.
                    if (section.getUuid().equals(courseSection.getUuid())) {
                        Log.d("AAA", "FINISH:" + j);
                        findCur = true;
                    }
                }
                if (findPre) {
                    // 从上次学习的节到当前节之间的节点全部展开
                    node.setExpanded(true);
                }
                if (findCur) break;
            }
        }
    }

    /**
     * 从可下载列表中移除已加入下载的课
     */
    private void removeDownloadedEntities(List<FileEntity> loadedEntityList) {
        // For each queued task, the matching item is taken out of its section's downloadable list,
        // and any section left empty is taken out of its chapter's list; the flat
        // downloadableCourseSections list is trimmed the same way.
        if (adapter == null) return;
        List<Node> allNodes = adapter.getNodes();
        for (FileEntity fileEntity : loadedEntityList) {
            for (Node node : allNodes) {
                if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
                    CourseStepBean.ChaptersBean.SectionsBean cacheSection = (CourseStepBean.ChaptersBean.SectionsBean) node.getParent().getExtra();
                    CourseStepBean.ChaptersBean cacheChapter = (CourseStepBean.ChaptersBean) node.getParent().getParent().getExtra();
                    if (fileEntity.getTaskTag().contains(courseSectionsBean.getLocal_uuid())) {
                        cacheSection.getCanDownloadCourseSectionsList().remove(courseSectionsBean);
                    }
                    // The empty check runs for every item node, not only the matching one, so
                    // sections that are already empty are removed too.
                    if (cacheSection.getCanDownloadCourseSectionsList().size() == 0) {
                        cacheChapter.getCanDownloadSectionsList().remove(cacheSection);
                    }
                }
            }
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing inside a for-each loop would cause.
            for (Iterator<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> iterator = downloadableCourseSections.iterator(); iterator.hasNext(); ) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean = iterator.next();
                if (fileEntity.getTaskTag().contains(bean.getLocal_uuid())) {
                    iterator.remove();
                }
            }
        }
    }

    private void refreshDownloadState(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection, List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        // Null and empty resource lists both end here as not downloadable.
        if (resources != null && resources.size() == 0 || resources == null) {
            courseSection.setCanDownload(false);
            return;
        }
        // Only published items, with publish_status 1, can be downloaded.
        boolean isUpdate = 1 == courseSection.getPublish_status();
        classifyResources(resources, courseSection);
        // For video, canDownload follows the video task's state, while handouts only attach
        // progress. For live, a finished class with a record is handled like a video. Molds other
        // than 1, 2 and 3 leave canDownload unchanged.
        if (1 == courseSection.getMold()) {
            // 视频
            updateVideoDownloadState(courseSection, courseSection.getVideoResource() != null && isUpdate);
            updateHandoutsDownloadState(courseSection, courseSection.getHandoutsResource() != null && isUpdate);
        } else if (2 == courseSection.getMold()) {
            // 直播
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean liveResource = courseSection.getLiveResource();
            if (liveResource != null && 3 == liveResource.getStatus() && liveResource.isHas_record()) {
                updateVideoDownloadState(courseSection, isUpdate);
                updateHandoutsDownloadState(courseSection, courseSection.getHandoutsResource() != null && isUpdate);
            } else {
                courseSection.setCanDownload(false);
            }
        } else if (3 == courseSection.getMold()) {
            // 不参与下载逻辑
            courseSection.setCanDownload(false);
        }
    }

    /**
     * 更新视频下载状态
     */
    private void updateVideoDownloadState(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection, boolean isUpdate) {
        // A task found by local_uuid with any status other than null or NONE means the item is
        // already queued or done, so it is not offered again and progressCallback is reattached to
        // keep its row updating. Example: a FINISH task gives canDownload false, and no task gives
        // true.
        if (isUpdate) {
            FileEntity entity = downloadManager.findFileByName(courseSection.getLocal_uuid());
            if (entity != null) {
                MediaProg mediaProg = downloadManager.getProgress(entity);
                try {
                    courseSection.setMediaProg((MediaProg) mediaProg.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (mediaProg.status != null && mediaProg.status != MediaProg.Status.NONE) {
                    if (mediaProg.status == MediaProg.Status.LOADING) {
                        activity.showDownloadIcon = true;
                        activity.showDownloadIcons();
                    }
                    downloadManager.addProgressListener(entity, progressCallback);
                    courseSection.setCanDownload(false);
                } else {
                    courseSection.setCanDownload(true);
                }
            } else {
                courseSection.setCanDownload(true);
            }
        } else {
            courseSection.setCanDownload(false);
        }
    }

    /**
     * 更新讲义下载状态
     */
    private void updateHandoutsDownloadState(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection, boolean isUpdate) {
        // Never changes canDownload; it only restores the handout progress and listener, and shows
        // the download icons while a handout is loading.
        if (isUpdate) {
            FileEntity entity = downloadManager.findFileByName(courseSection.getUuid() + AppConstant.resourceHandoutsKey);
            if (entity != null) {
                MediaProg mediaProg = downloadManager.getProgress(entity);
                try {
                    courseSection.setHandoutsMediaProg((MediaProg) mediaProg.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (mediaProg.status != null && mediaProg.status != MediaProg.Status.NONE) {
                    if (mediaProg.status == MediaProg.Status.LOADING) {
                        activity.showDownloadIcon = true;
                        activity.showDownloadIcons();
                    }
                    downloadManager.addProgressListener(entity, progressCallback);
                }
            }
        }
    }

    /**
     * 对资源进行分类
     */
    private void classifyResources(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resource, CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection) {
        // The first resource of each type fills its slot and later ones are ignored; type ids
        // outside 0 to 4 are skipped.
        if (resource == null || resource.size() == 0) return;
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resource) {
            switch (resourcesBean.getType_id()) {
                case 0:  //视频
                    if (courseSection.getVideoResource() == null) {
                        courseSection.setVideoResource(resourcesBean);
                    }
                    break;
                case 1:  //讲义
                    if (courseSection.getHandoutsResource() == null) {
                        courseSection.setHandoutsResource(resourcesBean);
                    }
                    break;
                case 3:  //直播课
                    if (courseSection.getLiveResource() == null) {
                        courseSection.setLiveResource(resourcesBean);
                    }
                    break;
                case 4:  //刷题
                    if (courseSection.getQuestionResource() == null) {
                        courseSection.setQuestionResource(resourcesBean);
                    }
                    break;
                case 2:  //参考资料
                    if (courseSection.getTestPaperResource() == null) {
                        courseSection.setTestPaperResource(resourcesBean);
                    }
                    break;
            }
        }
    }

    /**
     * The popup lists the same chapters list the tree was built from, and its callback also asks
     * the host to restore its app bar scroll.
     */
    public void showChapterPopup() {
        BottomSelectChapterPopup chapterPopup = new BottomSelectChapterPopup(getActivity(), chapters, new ICallBack1<Integer>() {
            @Override
            public void todo(Integer position) {
                // position is the chosen chapter's index. It is passed both to selectPosition and
                // as the scroll position.
                adapter.selectPosition(position, chapters.size());
                layoutManager.scrollToPositionWithOffset(position, 0);
                ((CourseHomeNoStageActivity) getActivity()).restoreAppBarScroll();
            }
        });
        chapterPopup.showPopupWindow();
    }

    private void noop() {
    }

}
