/*
 * Shows a subject's targeted course as a three-level chapter, section and lesson tree in a
 * RecyclerView, or an empty page with one action button when no targeted course exists yet. The
 * presenter loads the course step, and onCourseStepLoaded picks a school state, flattens the
 * chapters into Node rows with setChapters, restores the last studied lesson from SPUtils and
 * scrolls to it. Scrolling drives a Handler that passes the first visible row's Node to a sticky
 * header, which has its own expand and check controls. Row clicks open live rooms, videos, tests
 * or handouts. In edit mode the check boxes feed refreshSelection, which recomputes parent check
 * states and reports the selected count and byte size to the host activity, whose paramsInfo is
 * shared mutable state throughout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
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
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.bean.LiveRecordBean;
import com.melrevex.fxvip.bean.LocalCourseStepBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.UploadVideoBean;
import com.melrevex.fxvip.bean.UploadVideoParentBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.SelectSchoolBody;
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
import com.melrevex.fxvip.ui.mine.activity.SchoolSortActivity;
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
import com.melrevex.fxvip.widget.dialog.DirectionalPopup;
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup2;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
 * The host must be a CourseHomeNoStageActivity, because onAttach casts the context to it and
 * nearly every method reads or writes activity.paramsInfo, activity.isEditing or the activity's
 * download-icon methods.
 */
public class DirectionalFragment extends BaseFragment<CourseStepPresenter, OutlineModel> implements OutlineContract.OutlineView, CourseStepDetailAdapter.OnItemClickListener {
    /**
     * showDirectionalPopup passes the literal 6 to SchoolSortActivity.startSingleForResult, and
     * onActivityResult matches the result against this constant, so the two values must stay
     * equal.
     */
    public static final int REQUEST_CODE_SELECT_SCHOOL = 6;

    @BindView(R.id.outline_rec)
    RecyclerView mRecyclerView;
    @BindView(R.id.stick_view)
    StickView mStickView;//顶部置顶的view
    @BindView(R.id.ll_empty_page)
    LinearLayout mLlEmptyPage;
    @BindView(R.id.rl_intent)
    RelativeLayout mRlIntent;
    @BindView(R.id.tv_get_school)
    TextView mTvGetSchool;//对于空页面，是去确认/点我生成按钮。对于已经拥有学校的页面来说，是联系班班群按钮
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolNName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_check_group)
    TextView mTvCheckGroup;
    /**
     * Set from localStep when video info arrives. On the next reload, restoreSelection expands
     * every row from this lesson up to the currently selected lesson.
     */
    LocalCourseStepBean lastPlayedStep;
    /**
     * Snapshot of the adapter's nodes, taken by loadCourseData just before a reload.
     * restoreSelection copies each old node's expanded flag onto the new node with the same id.
     */
    List<Node> lastNodes;
    /**
     * Saved study position, read from SPUtils under the key user uuid + course id + subject id
     * each time the course step loads. It is null when nothing was saved.
     */
    LocalCourseStepBean localStep;
    /**
     * Kept so that onActivityResult can write the chosen school's name into the open popup.
     */
    DirectionalPopup popup = null;
    /**
     * The chapter shown in the sticky header. updateStickView sets it, and the header's check and
     * expand handlers act on it.
     */
    private Node chapterNode;
    /**
     * The section shown in the sticky header. updateStickView sets it either from a section row or
     * as the first child of a chapter row.
     */
    private Node sectionNode;
    private CourseStepDetailAdapter adapter;
    /**
     * Read from the fragment arguments in initView. It is both a request parameter and the filter
     * for incoming video-time events.
     */
    private String subjectId;
    //当前滑动的距离
    private int scrollOffset;
    /**
     * -1 表示 已有定向课程
     * 1 表示 院校单待确认（去确认）
     * 2 表示 还没有生成定向课程（点我生成）
     * 3 表示 暂未找到定向课程（联系班班）
     */
    private int schoolState = -1;
    /**
     * The first entry returned by the school picker. It is sent to presenter.selectSchool when the
     * popup is confirmed.
     */
    public CustomBean selectedSchool = null;
    /**
     * The last loaded course step. Several launch and upload paths read getDirect_school_code from
     * it, so they only work after a load has completed.
     */
    CourseStepBean courseStep = null;
    SocialBean social = null;
    //onResume 调用的次数
    public int resumeCount = 0;
    public String studyUrl = null;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    /**
     * Flat pre-order list built by setChapters: each chapter row is followed by its sections, and
     * each section row by its lessons. Node ids are "i-", "i-j" and "i-j-k", so chapter 0, section
     * 1, lesson 2 becomes "0-", "0-1", "0-1-2".
     */
    private ArrayList<Node> nodes = new ArrayList<>();
    /**
     * The defaults 0, 1 and 2 point to the first chapter, its first section and that section's
     * first lesson, provided the first section has a lesson. restoreSelection replaces them when a
     * saved position matches.
     */
    private int chapterPosition = 0;
    private int sectionPosition = 1;
    private int coursePosition = 2;
    private CourseStepBean.NavsBean navs;
    private CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean selectedCourseSection;
    private CourseStepBean.ChaptersBean selectedChapter;
    private CourseStepBean.ChaptersBean.SectionsBean selectedSection;
    private Node selectedNode;
    /**
     * Checked lesson nodes that are downloadable. refreshSelection rebuilds this list from scratch
     * and downloadSelected consumes it.
     */
    private List<Node> selectedNodes = new ArrayList<>();
    /**
     * All lessons flagged downloadable by setChapters, minus the ones already enqueued through
     * removeDownloaded. Comparing its size with selectedNodes tells the activity whether
     * everything is selected.
     */
    private List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> downloadableCourseSections =
            new ArrayList<>();
    public List<CourseStepBean.ChaptersBean> chapters = new ArrayList<>();
    private DownloadContext downloadManager = new DownloadContext();
    /**
     * A single listener instance is registered for every download, so removeProgressListener in
     * onDestroy can detach it from each file.
     */
    private Callback<MediaProg> progListener = new Callback<MediaProg>() {
        @Override
        public void todo(MediaProg prog) {
            onMediaProgress(prog);
        }
    };
    /**
     * 根据第一个可见条目计算滑动距离并刷新悬浮标题
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The offset is estimated as row height times position minus the top, which assumes
            // every row is as tall as the first visible one. For example, with 100px rows,
            // position 3 and top -40, the offset is 300 + 40 = 340. Position 0 with top 0 gives 0,
            // which hides the header.
            int currentPosition = layoutManager.findFirstVisibleItemPosition();
            //根据当前的位置获取当前位置的View
            View view = layoutManager.findViewByPosition(currentPosition);
            int height = view.getHeight();
            int top = view.getTop();
            scrollOffset = height * currentPosition - top;
            // The row's tag is passed on and cast to Node in updateStickView, so each adapter
            // row must carry its Node as its tag.
            updateStickVisibility(scrollOffset, view.getTag());
            return true;
        }
    };

    /**
     * The Handler is created with no Looper argument, so it uses the looper of the constructing
     * thread. Every scroll callback sends another message to it.
     */
    Handler handler = new Handler(callback);

    /**
     * The subject id travels in the arguments Bundle, so it survives fragment recreation.
     */
    public static DirectionalFragment newInstance(String subjectId) {
        DirectionalFragment directionalFragment = new DirectionalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        directionalFragment.setArguments(bundle);
        return directionalFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_direction_layout;
    }

    @Override
    protected void initView() {
        // subjectId must be read before loadCourseData, because the request needs it and the event
        // filters compare against it.
        subjectId = getArguments().getString("subjectId");
        registerEvents();
        bindListeners();
        loadCourseData();
    }

    private void registerEvents() {
        // A course refresh rebuilds the tree and then checks whether any lesson still has an
        // active download, hiding the activity's download icons if none has.
        rxManager.subscribeEvent(AppConstant.eventRefreshMyCourse, new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadCourseData();
                checkDownloadFinished();
            }
        });

        // Fires only when a lesson is fully selected and a direct school is set. After a
        // one-second delay it starts the step test, using the class_exercise1 string as the exam
        // paper type.
        rxManager.subscribeEvent(AppConstant.eventGoExercise, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (selectedChapter != null && selectedSection != null && selectedCourseSection != null && !TextUtils.isEmpty(activity.paramsInfo.getDirect_school())) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startStepTest(getResources().getString(R.string.class_exercise1));
                        }
                    }, 1000);

                }
            }
        });


        // The payload is either a lesson bean or an empty string. With an empty string, which
        // onVideoInfoLoaded posts, the current selectedCourseSection is saved. Any exception, such
        // as when no lesson or node has been selected yet, ends the save with no effect.
        rxManager.subscribeEvent(AppConstant.eventSaveStudyRecord, new Action1<Object>() {
            @Override
            public void call(Object o) {
                try {
                    if (o != null && o != "")
                        selectedCourseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) o;

                    //保存学习记录
                    setSelectedUuid(selectedCourseSection.getUuid());
                    // Stores the chapter, section and lesson ids along with the current
                    // scrollOffset and the clicked node's id. selectedNode must already have been
                    // set by a row click.
                    DataTreatingUtil.saveCourseStep(
                            getActivity(),
                            getChapterUuid(),
                            getSectionUuid(), selectedCourseSection.getUuid(),
                            selectedCourseSection.getName(),
                            navs != null ? navs.isIs_faq() : false,
                            activity.paramsInfo, 2, scrollOffset,
                            String.valueOf(selectedNode.getNodeId()),
                            selectedCourseSection.getOrder_idx(),
                            selectedCourseSection.isIs_politics_ques_class(), false);
                } catch (Exception e) {
                }
            }
        });

        rxManager.subscribeEvent(AppConstant.eventRefreshMyCourse, new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadCourseData();
            }
        });

        // Handles only events for this subject. VIDEO uploads the video record with the direct
        // school code and shows a loading dialog. PLAYBACK takes the course and subject from the
        // file entity but the lesson id and body from the upload bean.
        rxManager.subscribeEvent(AppConstant.eventRefreshVideoTime, new Action1<Object>() {
            @Override
            public void call(Object o) {
                UploadVideoParentBean parentBean = (UploadVideoParentBean) o;
                if (null == parentBean) {
                    return;
                }
                if (parentBean.getUploadVideoBean() == null) {
                    return;
                }
                if (!parentBean.getUploadVideoBean().getSubjectId().equals(subjectId)) {
                    return;
                }
                if (AppConstant.FileType.VIDEO == parentBean.getType()) {
                    UploadVideoBean videoBean = parentBean.getUploadVideoBean();
                    if (null != videoBean) {
                        presenter.uploadVideoRecord(videoBean.getCourseId(), videoBean.getSubjectId(), videoBean.getCourseSectionId(), videoBean.getVideoBody(), courseStep.getDirect_school_code());
                        YtLoadingDialog.showLoading(getActivity());
                    }
                } else if (AppConstant.FileType.PLAYBACK == parentBean.getType()) {
                    FileEntity entity = parentBean.getFileEntity();
                    if (entity != null) {
                        if (parentBean.getUploadVideoBean() != null) {
                            presenter.uploadVideoRecord(entity.getCourseId(), entity.getSubjectId(),
                                    parentBean.getUploadVideoBean().getCourseSectionId(),
                                    parentBean.getUploadVideoBean().getVideoBody(), courseStep.getDirect_school_code());
                        }
                    }
                }
            }
        });
    }

    private void bindListeners() {
        // Requests the social group. The answer arrives in onSocialLoaded, which either shows the
        // group popup or a toast.
        mTvCheckGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSchoolData();
            }
        });
        // What the button does depends on schoolState from the last load: 1 launches a WeChat mini
        // program to confirm the school list, 2 opens the school-selection popup, and 3 shows the
        // class group popup when one is configured.
        mTvGetSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schoolState == 1) {
                    if (!ValidateUtil.isWechatInstalled(activity)) {
                        Toast.makeText(activity, R.string.please_install_wechat, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Builds a WeChat SDK request that launches the release build of a mini
                    // program at its index page, through the app's registered WeChat app id.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), AppConstant.wxAppId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    // 可选打开 开发版，体验版和正式版
                    req.path = "/pages/index/index";
                    api.sendReq(req);
                } else if (schoolState == 2) {
                    showDirectionalPopup();
                } else if (schoolState == 3) {
                    if (courseStep.getSocial() == null || courseStep.getSocial().getSocial_tp() == null) {
                        ToastUtils.show("暂未配置班级群", Toast.LENGTH_SHORT);
                    } else {
                        new SocialGroupPopup2(getActivity(), courseStep.getSocial(), activity.pageTitle).showPopupWindow();
                    }
                }
            }
        });
        // Tapping the header's chapter title expands or collapses that chapter in the list.
        mStickView.setParentClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DirectionalFragment.this.onStickParentClick();
            }
        });
        mStickView.setChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DirectionalFragment.this.onStickChildClick();
            }
        });
        // Checks or unchecks the whole header chapter through the adapter. The header icons are
        // set to the opposite of the clicked icon's selected state, and refreshSelection then
        // recomputes the real states from the tree.
        mStickView.setOnParentCheckClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != adapter && null != chapterNode) {
                    ImageView imageView = (ImageView) v;
                    toggleNodeCheck(chapterNode, imageView);
                    if (imageView.isSelected()) {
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
        mStickView.setOnChildCheckClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != adapter && null != sectionNode) {
                    ImageView imageView = (ImageView) v;
                    toggleNodeCheck(sectionNode, imageView);
                    if (imageView.isSelected()) {
                        mStickView.setIvChildCheck(false);
                        mStickView.setIvParentCheck(false);
                    } else {
                        mStickView.setIvChildCheck(true);
                        // Once the section is checked, the chapter icon is checked too, but only
                        // if this is the chapter's single downloadable section. For example, a
                        // chapter with two downloadable sections keeps its icon unchecked.
                        if (((CourseStepBean.ChaptersBean) chapterNode.getExtra()).getCanDownloadSectionsList().size() == 1 && sectionNode.isChecked()) {
                            mStickView.setIvParentCheck(true);
                        } else {
                            mStickView.setIvParentCheck(false);
                        }
                    }
                    refreshSelection();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll callback queues one message, and the Handler callback recomputes the
                // header from the first visible row.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * The chosen popup position is passed to the adapter's selectPosition together with the
     * chapter count, and the list scrolls so that position sits at the top. The host's app bar is
     * then restored.
     */
    public void showChapterPopup() {
        new BottomSelectChapterPopup(getActivity(), chapters, new ICallBack1<Integer>() {
            @Override
            public void todo(Integer position) {
                adapter.selectPosition(position, chapters.size());
                layoutManager.scrollToPositionWithOffset(position, 0);
                ((CourseHomeNoStageActivity) getActivity()).restoreAppBarScroll();
            }
        }).showPopupWindow();
    }

    /**
     * 底部浮层的dialog
     */
    public void showDirectionalPopup() {
        // The popup content comes from the popup_directional layout.
        popup = new DirectionalPopup(getActivity()) {
            @Override
            public View onCreateContentView() {
                return createPopupById(R.layout.popup_directional);
            }
        };
        // The string "selectSchool" opens the school picker for a result. Any other non-null value
        // counts as confirmation, which needs a picked school. Confirmation calls
        // presenter.selectSchool, whose success lands in onSchoolSelected, and closes the popup.
        popup.setListener(true, new Callback() {
            @Override
            public void todo(Object o) {
                if (o != null) {
                    if (String.valueOf(o).equals("selectSchool")) {
                        SchoolSortActivity.startSingleForResult(getActivity(), 6, 4, activity.paramsInfo.getCourseId(), subjectId);
                    } else {
                        if (selectedSchool != null) {
                            SelectSchoolBody schoolBody = new SelectSchoolBody();
                            schoolBody.setCode(selectedSchool.getCode());
                            schoolBody.setName(selectedSchool.getName());
                            presenter.selectSchool(null, activity.paramsInfo.getCourseId(), subjectId, schoolBody);
                            popup.dismiss();
                        } else {
                            ToastUtils.showShort("未选择定向院校");
                        }
                    }
                }
            }
        }).showPopupWindow();
    }

    /**
     * Shows the header's check icons, enabled only when the header chapter or section has
     * something downloadable.
     */
    public void enterStickEditMode() {
        if (null != mStickView) {
            mStickView.setParentCheckState(true, hasCanDownloadChapter(), isChapterChecked());
            mStickView.setChildCheckState(true, hasCanDownloadSection(), isSectionChecked());
        }
    }

    /**
     * Tells the server the current lesson's answer sheet was read. Both the result and any error
     * are ignored. It needs selectedCourseSection and paramsInfo's lesson bean to be non-null.
     */
    public void markReportViewed(ParamsInfoBean paramsInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", paramsInfo.getCourseId());
        map.put("subject", paramsInfo.getSubjectId());
        map.put("answer_id", selectedCourseSection.getAnswer_id());
        map.put("course_section", paramsInfo.getCourseSectionsBean().getUuid());
        Api.getService(ApiService.class)
                .markPaperAnswerRead(map)
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean o) {
                    }

                    @Override
                    protected void showError(int code, String message) {
                    }
                });

    }

    /**
     * Decides which rows start expanded. On the first load (no lastNodes), the saved position
     * chooses the chapter, section and lesson rows to open. On a reload, the previous expanded
     * flags are copied by node id.
     */
    public void restoreSelection(LocalCourseStepBean location, ParamsInfoBean paramsInfo) {
        if (location != null) {
            // needScroll is set for any saved location, even one belonging to another course or
            // subject.
            activity.needScroll = true;
            if (paramsInfo.getCourseId().equals(location.courseUuid) &&
                    paramsInfo.getSubjectId().equals(location.subjectId)) {
                for (int i = 0; i < nodes.size(); i++) {
                    Node treeNode = nodes.get(i);
                    //只是表明会找到最后的位置进行展开
                    if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean) {
                        CourseStepBean.ChaptersBean chaptersBean = (CourseStepBean.ChaptersBean) treeNode.getExtra();
                        if (location.chapterId.equals(chaptersBean.getUuid())) {
                            chapterPosition = i;
                        }
                    } else if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) treeNode.getExtra();
                        if (location.courseSectionId.equals(sectionsBean.getUuid())) {
                            // Walks back from the saved lesson to the nearest section row. For
                            // nodes [chapter, section, lesson, lesson, section, lesson], a saved
                            // lesson at index 5 gives sectionPosition 4 and coursePosition 5.
                            // Index 0 is always a chapter, so stopping above 0 loses nothing.
                            for (int j = i; j > 0; j--) {
                                if (nodes.get(j).getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                                    sectionPosition = j;
                                    break;
                                }
                            }
                            coursePosition = i;
                            selectedCourseSection = sectionsBean;
                        }
                    }
                }
            }
        }

        // On a reload, every new node whose id matches an old node takes on that node's expanded
        // flag, so the tree keeps its shape across refreshes.
        if (lastNodes != null && lastNodes.size() > 0) {
            for (Node beforenode : lastNodes) {
                for (Node node : nodes) {
                    if (beforenode.getNodeId().equals(node.getNodeId())) {
                        node.setExpanded(beforenode.isExpanded());
                    }
                }
            }
            // Expands every row from the last played lesson up to and including the row of
            // selectedCourseSection, then stops. If the selected lesson comes first, the loop
            // stops there and expands nothing. This path needs a non-null selectedCourseSection.
            if (lastPlayedStep != null) {
                boolean needExpand = false;
                boolean hasFinded = false;
                for (int i = 0; i < nodes.size(); i++) {
                    Node treeNode = nodes.get(i);
                    if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) treeNode.getExtra();
                        Log.d("AAA", sectionsBean.getUuid() + "：：：" + lastPlayedStep.courseSectionId);
                        if (sectionsBean.getUuid().equals(lastPlayedStep.courseSectionId)) {
                            needExpand = true;
                            Log.d("AAA", "FIND:" + i);
                        }
                        if (sectionsBean.getUuid().equals(selectedCourseSection.getUuid())) {
                            hasFinded = true;
                            Log.d("AAA", "FINISH:" + i);
                        }
                    }
                    if (needExpand) {
                        treeNode.setExpanded(true);
                    }
                    if (hasFinded) {
                        break;
                    }
                }
            }
        } else if (nodes != null && nodes.size() > 2) {
            nodes.get(chapterPosition).setExpanded(true);
            nodes.get(sectionPosition).setExpanded(true);
            nodes.get(coursePosition).setExpanded(true);
        }

    }

    public CourseStepDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * Hides the header check icons, then unchecks the header's chapter and section nodes, but only
     * when both of them are known.
     */
    public void exitStickEditMode() {
        if (null != mStickView) {
            mStickView.setParentCheckState(false, hasCanDownloadChapter(), isChapterChecked());
            mStickView.setChildCheckState(false, hasCanDownloadSection(), isSectionChecked());
        }
        if (chapterNode != null && sectionNode != null) {
            chapterNode.setChecked(false);
            sectionNode.setChecked(false);
        }
    }

    /**
     * Turns each selected lesson into a download task. Video lessons (mold 1) use the lesson's
     * local uuid as the file name and the video id as the source. Live lessons (mold 2) are
     * included only when ended (status 3) with a record, using the record URL and the classroom.
     * After enqueueing, removeDownloaded takes these lessons out of the downloadable lists.
     */
    public void downloadSelected(
            ParamsInfoBean paramsInfo
    ) {
        List<FileEntity> entities = new ArrayList<>();
        // Clears the "select_video_download" preference before a new batch is queued.
        SPUtils.getInstance().putString("select_video_download", "");
        for (Node treeNode : selectedNodes) {
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean coursePoint =
                    (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) treeNode.getExtra();
            if (1 == coursePoint.getMold()) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean = coursePoint.getVideoResource();
                FileEntity entity = new FileEntity(coursePoint.getLocal_uuid(), coursePoint.getName(), resourcesBean.getVideo_id(), null, AppConstant.FileType.VIDEO);
                // buildFileExtra also runs fillSectionInfo on this node, so when the loop ends the
                // selected chapter, section, lesson and paramsInfo all point at the last selected
                // lesson.
                entity.setBusinessInfo(paramsInfo.getCourseName(), paramsInfo.getCourseId(), coursePoint.getName(), resourcesBean.getUuid(), new Date(), paramsInfo.getSubjectId(), "", 0, 0, coursePoint.getUuid(), buildFileExtra(treeNode));
                entities.add(entity);
            } else if (2 == coursePoint.getMold()) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean = coursePoint.getLiveResource();
                //已结束
                if (3 == resourcesBean.getStatus()) {
                    //回放
                    LiveRecordBean record = resourcesBean.getRecord();
                    if (record != null) {
                        FileEntity entity = new FileEntity(coursePoint.getLocal_uuid(), coursePoint.getName(), record.getVideo_url(), null, AppConstant.FileType.PLAYBACK);
                        entity.setBusinessInfo(paramsInfo.getCourseName(), paramsInfo.getCourseId(), coursePoint.getName(), resourcesBean.getUuid(), new Date(), paramsInfo.getSubjectId(), "" + resourcesBean.getClassroom(), 0, 0, coursePoint.getUuid(), buildFileExtra(treeNode));
                        entities.add(entity);
                    }
                }
            }
        }
        for (FileEntity entity : entities) {
            downloadManager.enqueueDownload(entity);
            // The shared progress listener is attached to each task so that progress updates the
            // matching rows and the download icons.
            downloadManager.addProgressListener(entity, progListener);
        }
        showShortToast("已经加入下载队列");
        removeDownloaded(entities);
    }

    /**
     * Applies the flag to every node, chapter and section rows included. refreshSelection then
     * rebuilds parent states from the leaves.
     */
    public void selectAll(boolean select) {
        List<Node> treeNodes = nodes;
        for (Node node : treeNodes) {
            adapter.selectNode(node, select);
        }
        refreshSelection();
    }

    /**
     * The full data-set refresh redraws whichever row matches the uuid as highlighted. Nothing
     * happens until an adapter exists.
     */
    public void setSelectedUuid(String selectedUuid) {
        if (null != adapter) {
            adapter.setSelectedUuid(selectedUuid);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears every check flag along with the per-chapter and per-section selected lists.
     * refreshSelection then finds no checked leaves, so the activity receives a count of 0 and a
     * size of 0.
     */
    public void clearSelection() {
        for (Node node : nodes) {
            node.setChecked(false);
            CourseStepBean.ChaptersBean chaptersBean = null;
            CourseStepBean.ChaptersBean.SectionsBean sectionsBean = null;
            if (node.getExtra() instanceof CourseStepBean.ChaptersBean) {
                chaptersBean = (CourseStepBean.ChaptersBean) node.getExtra();
                chaptersBean.getHasSelectSectionsList().clear();
            }
            if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean) node.getExtra();
                sectionsBean.getHasSelectCourseSectionsList().clear();
            }
        }
        refreshSelection();
    }

    /**
     * Uses the lesson's back-reference to its chapter and returns an empty string when that
     * reference or its uuid is missing. selectedCourseSection itself must be non-null.
     */
    public String getChapterUuid() {
        if (selectedCourseSection.getChaptersBean() != null
                && !TextUtils.isEmpty(selectedCourseSection.getChaptersBean().getUuid())
        ) {
            return selectedCourseSection.getChaptersBean().getUuid();
        }
        return "";
    }

    /**
     * Same as getChapterUuid, but for the parent section. An empty uuid here is returned as is,
     * because only null is rejected.
     */
    public String getSectionUuid() {
        if (
                selectedCourseSection.getSectionsBean() != null
                        && selectedCourseSection.getSectionsBean().getUuid() != null
        ) {
            return selectedCourseSection.getSectionsBean().getUuid();
        }
        return "";
    }

    /**
     * Rebuilds selectedNodes from the check flags on the leaves and keeps parent state consistent:
     * a section is checked only when all its downloadable lessons are selected, and a chapter only
     * when all its downloadable sections are. If nothing is downloadable it returns early, after
     * clearing the list but before updating the header or the activity.
     */
    public void refreshSelection() {
        selectedNodes.clear();
        if (downloadableCourseSections.size() == 0) {
            return;
        }
        List<Node> children = adapter.getNodes();
        for (int i = 0; i < children.size(); i++) {
            Node node = children.get(i);
            if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean packLeaf = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
                // Lesson rows are assumed to sit exactly two levels below a chapter, so parent and
                // grandparent casts are always to section and chapter.
                CourseStepBean.ChaptersBean.SectionsBean packParent = (CourseStepBean.ChaptersBean.SectionsBean) node.getParent().getExtra();
                CourseStepBean.ChaptersBean packG = (CourseStepBean.ChaptersBean) node.getParent().getParent().getExtra();
                if (packLeaf.isCanDownload()) {
                    if (node.isChecked()) {
                        selectedNodes.add(node);
                        if (!packParent.getHasSelectCourseSectionsList().contains(packLeaf))
                            packParent.getHasSelectCourseSectionsList().add(packLeaf);
                    } else {
                        selectedNodes.remove(node);
                        packParent.getHasSelectCourseSectionsList().remove(packLeaf);
                    }
                    // For example, a section whose downloadable lessons are A and B, with only A
                    // checked, has a selected list of [A]. The sizes are 2 and 1, so the section
                    // is unchecked and removed from its chapter's list, and the chapter cannot be
                    // checked.
                    if (packParent.getHasSelectCourseSectionsList().size() != 0 &&
                            packParent.getCanDownloadCourseSectionsList().size() == packParent.getHasSelectCourseSectionsList().size()) {
                        node.getParent().setChecked(true);
                        if (!packG.getHasSelectSectionsList().contains(packParent))
                            packG.getHasSelectSectionsList().add(packParent);
                    } else {
                        node.getParent().setChecked(false);
                        packG.getHasSelectSectionsList().remove(packParent);
                    }
                    if (packG.getHasSelectSectionsList().size() != 0 &&
                            packG.getCanDownloadSectionsList().size() == packG.getHasSelectSectionsList().size()) {
                        node.getParent().getParent().setChecked(true);
                    } else {
                        node.getParent().getParent().setChecked(false);
                    }
                }
            }
        }
        mStickView.setParentCheckState(activity.isEditing, hasCanDownloadChapter(), isChapterChecked());
        mStickView.setChildCheckState(activity.isEditing, hasCanDownloadSection(), isSectionChecked());
        // Totals the download size of the selection: the video resource size for mold 1 and the
        // ended live record size for mold 2. Test lessons add nothing.
        long size = 0;
        for (Node treeNode : selectedNodes) {
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) treeNode.getExtra();
            if (1 == courseSection.getMold()) {
                size += getResourcesSize(courseSection.getResources());
            } else if (2 == courseSection.getMold()) {
                size += getLiveRecordSize(courseSection.getResources());
            }
        }
        // "All selected" is passed twice, and it means every remaining downloadable lesson is
        // checked.
        activity.setCheckState(
                downloadableCourseSections.size() == selectedNodes.size(),
                downloadableCourseSections.size() == selectedNodes.size(),
                selectedNodes.size(),
                size
        );
    }

    /**
     * Maps direct_state to the UI state: 1 becomes 1 (confirm the school list) when is_major_oto
     * is true and 2 (generate) otherwise, 2 becomes -1 (course present), 3 becomes 3 (contact the
     * class), and any other value becomes -1, which shows the tree.
     */
    public int resolveSchoolState(CourseStepBean courseStepBean) {
        int state = courseStepBean.getDirect_state();
        if (state == 1) {
            if (courseStepBean.isIs_major_oto()) {
                return 1;
            } else {
                return 2;
            }
        } else if (state == 2) {
            return -1;
        } else if (state == 3) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Returns silently without a host, paramsInfo or URL. Otherwise it writes the chapter and
     * section names and the course type into paramsInfo and asks the presenter for video info. The
     * answer arrives in onVideoInfoLoaded. fillSectionInfo must have set the selected chapter,
     * section and lesson first.
     */
    public void openRecordPlayback(String url) {
        if (null == activity) {
            return;
        }
        if (activity.paramsInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        activity.paramsInfo.setSectionName(selectedSection.getName());
        activity.paramsInfo.setChapterName(selectedChapter.getName());
        activity.paramsInfo.setQuiz(navs != null ? navs.isIs_faq() : false);
        activity.paramsInfo.setCourseType("录播课");
        presenter.getVideoInfo(selectedCourseSection.getUuid(), url, activity.paramsInfo.getSubjectId(), "", selectedChapter.getUuid(), selectedSection.getUuid(), "" + selectedCourseSection.getMold(), activity.paramsInfo.getCourseId(), courseStep.getDirect_school_code());
    }

    /**
     * Order matters here. The empty-page UI is chosen first, then setChapters rebuilds nodes, the
     * saved position is read, and restoreSelection sets the expanded flags before the new adapter
     * is built over nodes. Scrolling happens only after setAdapter. A null result stores null in
     * courseStep and leaves the views unchanged.
     */
    @Override
    public void onCourseStepLoaded(CourseStepBean courseStepBean) {
        this.courseStep = courseStepBean;
        if (null != courseStepBean) {
            schoolState = resolveSchoolState(courseStepBean);
            if (schoolState == 1) {
                mLlEmptyPage.setVisibility(View.VISIBLE);
                mTvContent.setText("院校单确认后自动生成课程哦~");
                mTvGetSchool.setText("去确认");
                mRlIntent.setVisibility(View.GONE);
            } else if (schoolState == 2) {
                mLlEmptyPage.setVisibility(View.VISIBLE);
                mTvContent.setText("你还没有生成定向课程哦~");
                mTvGetSchool.setText("点我生成");
                mRlIntent.setVisibility(View.GONE);
            } else if (schoolState == 3) {
                mLlEmptyPage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(courseStepBean.getDirect_school())) {
                    mTvContent.setText("暂未找到" + courseStepBean.getDirect_school() + "的定向课程");
                } else {
                    mTvContent.setText("暂未找到定向课程");
                }
                mTvGetSchool.setText("联系班班");
                // Without a configured social group the contact button is disabled and greyed out,
                // which matches the click handler's toast path.
                if (courseStep.getSocial() == null || courseStep.getSocial().getSocial_tp() == null) {
                    mTvGetSchool.setEnabled(false);
                    mTvGetSchool.setBackgroundResource(R.drawable.shape_solid_dbdde0_r22);
                } else {
                    mTvGetSchool.setEnabled(true);
                    mTvGetSchool.setBackgroundResource(R.drawable.shape_solid_494ff5_r22);
                }
                mRlIntent.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(courseStepBean.getDirect_school())) {
                    mTvSchoolNName.setText("已定向至:" + courseStepBean.getDirect_school());
                } else {
                    mTvSchoolNName.setText("");
                }
            } else {
                mLlEmptyPage.setVisibility(View.GONE);
                mRlIntent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(courseStepBean.getDirect_school())) {
                    mTvSchoolNName.setText("已定向至:" + courseStepBean.getDirect_school());
                } else {
                    mTvSchoolNName.setText("");
                }
            }

            navs = courseStepBean.getNavs();
            setChapters(courseStepBean.getChapters());
            // Key is the logged-in user's uuid, course id and subject id concatenated, so each
            // user keeps a separate position per course and subject.
            localStep = SPUtils.getInstance().getObject(getActivity(),
                    AppCache.getInstance().getUuid() + activity.paramsInfo.getCourseId() + activity.paramsInfo.getSubjectId()
                    , LocalCourseStepBean.class);
            restoreSelection(localStep, activity.paramsInfo);

            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // A new adapter is created on every load over the same nodes list, so any earlier
            // adapter's selected uuid and check state are dropped.
            adapter = new CourseStepDetailAdapter(mRecyclerView, getActivity(), nodes, 0, R.mipmap.ic_minus_step, R.mipmap.ic_plus_step);
            if (selectedCourseSection != null) {
                adapter.setSelectedUuid(selectedCourseSection.getUuid());
            }
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);

            scrollToLocal(localStep);
        }
    }

    /**
     * Does nothing when no position was saved. Otherwise it scrolls by an estimated pixel
     * distance.
     */
    private void scrollToLocal(LocalCourseStepBean location) {
        if (null == location) {
            return;
        }
        scrollToStep(location);
    }

    /**
     * Records the current saved position as the last played step, copies the direct school code
     * into paramsInfo and starts the player with the whole chapter list. It then posts an empty
     * study-record event so that the current lesson is saved.
     */
    @Override
    public void onVideoInfoLoaded(VideoInfoBean videoInfoBean) {
        if (videoInfoBean != null) {
            lastPlayedStep = localStep;
            Log.d("AAA", "onGetVideoInfoSuccess:" + lastPlayedStep);
            activity.paramsInfo.setDirect_school(courseStep.getDirect_school_code());
            PlayerConfig.Builder builder = new PlayerConfig.Builder();
            builder
                    .setVideoInfo(videoInfoBean)
                    .setCourseChapters(chapters)
                    .setCourseParams(activity.paramsInfo);
            CoursePlayerActivity.start(getActivity(), builder.build());
            rxManager.postEvent(AppConstant.eventSaveStudyRecord, "");
        }
    }

    /**
     * selectedNode is assigned before the double-click check, so even a rejected click changes it.
     * The branch is chosen by the id of the clicked child view inside the row.
     */
    @Override
    public void onItemClick(View view, Node treeNode) {
        selectedNode = treeNode;
        if (ValidateUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // All three check icons behave the same way: toggle the node through the adapter, then
            // recompute the selection and parents.
            case R.id.iv_check:
                ImageView imageView = (ImageView) view;
                toggleNodeCheck(treeNode, imageView);
                refreshSelection();
                break;
            case R.id.iv_child_check:
                ImageView imageViewChild = (ImageView) view;
                toggleNodeCheck(treeNode, imageViewChild);
                refreshSelection();
                break;
            case R.id.iv_parent_check:
                ImageView imageViewParent = (ImageView) view;
                toggleNodeCheck(treeNode, imageViewParent);
                refreshSelection();
                break;
            // Study button: it fills the selection from the node and opens the test, report or
            // exercise page chosen by the button's label.
            case R.id.tv_study_type:// 点击学习按钮
                fillSectionInfo(treeNode);
                if (selectedChapter == null || selectedSection == null || selectedCourseSection == null) {
                    return;
                }
                TextView tvStudyType = (TextView) view;
                if (treeNode.getExtra() != null) {
                    openStudyPage(view);
                }
                break;
            case R.id.sub_root:
                //检验是否班级正常来
                MyUtils.checkGroupJoinState(activity.getSocialBean(), activity.paramsInfo.getCourseId(), new OnGetAddStateCallBack() {
                    @Override
                    public void onAddStateResult(boolean hasClass) {
                        if (hasClass) { // 点击item区域
                            fillSectionInfo(treeNode);
                            if (selectedChapter == null || selectedSection == null || selectedCourseSection == null) {
                                return;
                            }
                            // Publish status 0 and 2 each show their own message. Only status 1
                            // lets a live lesson play.
                            if (0 == selectedCourseSection.getPublish_status()) {
                                ToastUtils.showShort(getResources().getString(R.string.no_publish));
                                return;
                            }
                            if (2 == selectedCourseSection.getPublish_status()) {
                                ToastUtils.showShort(getResources().getString(R.string.wait_publish));
                                return;
                            }
                            //播放直播或者录播课
                            int mold = selectedCourseSection.getMold();
                            //直播和录播
                            if (2 == mold) {
                                if (selectedCourseSection.getLiveResource() != null) {
                                    if (1 == selectedCourseSection.getPublish_status()) {
                                        playLive();
                                    }
                                }
                            } else if (1 == mold) {  //录播
                                if (selectedCourseSection.getVideoResource() != null) {
                                    String videoId = selectedCourseSection.getVideoResource().getVideo_id();
                                    // Videos play in the host's inline player when AliPlayer is
                                    // supported and not disabled. Otherwise the video info is
                                    // fetched and a separate player activity opens.
                                    if (AliPlayerUtils.isSupported(getActivity()) && (!AppConstant.disableAliPlayer)) {
                                        activity.playVideo(videoId, "", true, selectedCourseSection.getName());
                                    } else {
                                        openRecordPlayback(videoId);
                                    }
                                }
                            } else if (3 == mold) { // 测试课-开始考试
                                openStudyPage(view);
                            }
                        } else {
                            ToastUtils.showShort("请先添加班班，才能进行学习哦~");
                            if (activity.getSocialBean() != null) {
                                new SocialGroupPopup2(getActivity(), activity.getSocialBean(), activity.pageTitle).showPopupWindow();
                            }
                        }
                    }
                });

                break;
            // The handout's task name is the lesson uuid plus resourceHandoutsKey, which is the
            // same name startHandoutsDownload uses. LOADING shows a toast, FINISH opens the file,
            // and any other non-null status downloads again. A null status does nothing.
            case R.id.tv_handouts_download: // 点击讲义
                fillSectionInfo(treeNode);
                FileEntity handoutsEntity = downloadManager.findFileByName(
                        selectedCourseSection.getUuid() + AppConstant.resourceHandoutsKey);
                if (handoutsEntity != null) {
                    MediaProg prog = downloadManager.getProgress(handoutsEntity);
                    if (prog.status != null) {
                        if (prog.status == MediaProg.Status.LOADING) {
                            showShortToast("正在下载");
                        } else if (prog.status == MediaProg.Status.FINISH) {
                            // The extension is everything after the last dot. For example,
                            // ".../notes.pdf" gives "pdf" and opens in FileOpenActivity, while
                            // "mp4" opens in the landscape video player.
                            String format = prog.filePath.substring(prog.filePath.lastIndexOf(".") + 1, prog.filePath.length());
                            if ("mp4".equals(format)) {
                                PlayTorlevoVideoLandscapeActivity.startLocal(getActivity(), prog.filePath, handoutsEntity.getResourceName(), true, handoutsEntity);
                            } else {
                                FileOpenActivity.launch(getActivity(), handoutsEntity.getResourceName(), prog.filePath, format, false);
                            }
                        } else {
                            startHandoutsDownload(treeNode);
                        }
                    }
                } else {
                    startHandoutsDownload(treeNode);
                }
                break;
        }
    }

    @Override
    public void reload() {
        loadCourseData();
    }

    /**
     * With no answer id yet a new test starts. Otherwise the existing answer opens in the report
     * page with type 1.
     */
    private void startStepTest(String examPaperType) {
        String paperId = getPaperId(selectedCourseSection.getResources());
        activity.paramsInfo.setPaperId(paperId);
        activity.paramsInfo.setExam_paper_type(examPaperType);
        activity.paramsInfo.setDirect_school(courseStep.getDirect_school_code());
        if (TextUtils.isEmpty(selectedCourseSection.getAnswer_id())) {
            StepTestActivity.start(getActivity(), activity.paramsInfo);
        } else {
            TestReportActivity.startWithType(getActivity(), selectedCourseSection.getAnswer_id(), activity.paramsInfo, 1);
        }
    }

    /**
     * Opens the report with type 0 and passes the lesson's correction and read flags through
     * paramsInfo.
     */
    private void openTestReport() {
        String answerId = selectedCourseSection.getAnswer_id();
        String paperId = getPaperId(selectedCourseSection.getResources());
        activity.paramsInfo.setCorrect_state(selectedCourseSection.isCorrect_state());
        activity.paramsInfo.setRead_state(selectedCourseSection.isRead_state());
        activity.paramsInfo.setPaperId(paperId);
        activity.paramsInfo.setDirect_school(courseStep.getDirect_school_code());
        TestReportActivity.startWithType(getActivity(), answerId, activity.paramsInfo, 0);
    }

    /**
     * Like startStepTest, but it always starts a new test, whether or not an answer already
     * exists.
     */
    private void openStepTest(String examPaperType) {
        String paperId = getPaperId(selectedCourseSection.getResources());
        activity.paramsInfo.setPaperId(paperId);
        activity.paramsInfo.setExam_paper_type(examPaperType);
        activity.paramsInfo.setDirect_school(courseStep.getDirect_school_code());
        StepTestActivity.start(getActivity(), activity.paramsInfo);
    }

    /**
     * Needs selectedCourseSection and its handouts resource, normally set by fillSectionInfo just
     * before the call. The entity name matches the lookup used on click and during
     * setHandoutsDownload.
     */
    private void startHandoutsDownload(Node treeNode) {
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean
                resourcesBean = selectedCourseSection.getHandoutsResource();
        FileEntity handoutsEntity = new FileEntity(
                selectedCourseSection.getUuid() + AppConstant.resourceHandoutsKey,
                resourcesBean.getTitle(),
                resourcesBean.getDownload_link(),
                null,
                AppConstant.FileType.HANDOUTS
        );
        handoutsEntity.setBusinessInfo(
                activity.paramsInfo.getCourseName(),
                activity.paramsInfo.getCourseId(),
                selectedCourseSection.getName(),
                resourcesBean.getUuid(),
                new Date(),
                activity.paramsInfo.getSubjectId(),
                "",
                0,
                0,
                selectedCourseSection.getUuid(),
                buildFileExtra(treeNode)
        );
        downloadManager.enqueueDownload(handoutsEntity);
        downloadManager.addProgressListener(handoutsEntity, progListener);
        showShortToast("已经加入下载队列");
        activity.showDownloadIcons();
    }

    /**
     * Serialises the node's chapter, section and lesson names and uuids, plus the FAQ flag, as
     * JSON attached to a download task. It also changes the current selection as a side effect,
     * because it calls fillSectionInfo. A JSONException is only printed, and the keys written so
     * far are kept.
     */
    private String buildFileExtra(
            Node treeNode
    ) {
        fillSectionInfo(treeNode);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConstant.isFaqKey, navs != null ? navs.isIs_faq() : false);
            jsonObject.put(AppConstant.chapterNameKey, selectedChapter.getName());
            jsonObject.put(AppConstant.chapterUuidKey, selectedChapter.getUuid());
            jsonObject.put(AppConstant.sectionNameKey, selectedSection.getName());
            jsonObject.put(AppConstant.sectionUuidKey, selectedSection.getUuid());
            jsonObject.put(AppConstant.courseSectionNameKey, selectedCourseSection.getName());
            jsonObject.put(AppConstant.courseSectionUuidKey, selectedCourseSection.getUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Expects a lesson row: the parent is cast to a section and the grandparent to a chapter. Each
     * level found is written into both the selection fields and paramsInfo, which later launches
     * read.
     */
    private void fillSectionInfo(Node treeNode) {
        if (treeNode.getParent() != null) {
            selectedSection = (CourseStepBean.ChaptersBean.SectionsBean) treeNode.getParent().getExtra();
            activity.paramsInfo.setSectionId(selectedSection.getUuid());
            activity.paramsInfo.setSectionName(selectedSection.getName());
            if (treeNode.getParent().getParent() != null) {
                selectedChapter = (CourseStepBean.ChaptersBean) treeNode.getParent().getParent().getExtra();
                activity.paramsInfo.setChapterId(selectedChapter.getUuid());
                activity.paramsInfo.setChapterName(selectedChapter.getName());
            }
        }
        if (treeNode.getExtra() != null) {
            selectedCourseSection = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) treeNode.getExtra();
            activity.paramsInfo.setCourseSectionsBean(selectedCourseSection);
        }
    }

    /**
     * Status 1 and status 2 both enter the live room, and status 2 also records the course type
     * and room details. Status 3 plays the recording, in the inline AliPlayer when supported and
     * otherwise in the playback activity. Any other status does nothing.
     */
    private void playLive() {
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean liveResourcesBean = selectedCourseSection.getLiveResource();
        if (liveResourcesBean != null) {
            if (1 == liveResourcesBean.getStatus()) { //未开始

                CourseRtcActivity.enterLiveRoom(getActivity(), liveResourcesBean.getClassroom() + "");
            } else if (2 == liveResourcesBean.getStatus()) { //直播进行中
                activity.paramsInfo.setCourseType("直播课");
                activity.paramsInfo.setLive_room_id(liveResourcesBean.getClassroom() + "");
                activity.paramsInfo.setLive_name(liveResourcesBean.getName());

                CourseRtcActivity.enterLiveRoom(getActivity(), liveResourcesBean.getClassroom() + "");
            } else if (3 == liveResourcesBean.getStatus()) { //直播已结束
                try {
                    activity.paramsInfo.setCourseType("直播课回放");
                    activity.paramsInfo.setLive_room_id(liveResourcesBean.getClassroom() + "");
                    activity.paramsInfo.setLive_name(liveResourcesBean.getName());
                } catch (Exception e) {

                }
                if (AliPlayerUtils.isSupported(getActivity()) && (!AppConstant.disableAliPlayer)) {
                    activity.playVideo("", liveResourcesBean.getClassroom() + "", false, selectedCourseSection.getName());
                } else {
                    CourseRtcPlaybackActivity.startAction(getActivity(), liveResourcesBean.getClassroom() + "", selectedCourseSection.getName());
                }
            }
        }
    }

    /**
     * When skip is false the lesson is marked not downloadable. Otherwise a queued task with
     * status null or NONE, or no task at all, leaves it downloadable. An active or finished task
     * marks it not downloadable, reattaches the progress listener and, while loading, shows the
     * download icons.
     */
    private void setVideoDownload(
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean, boolean skip
    ) {
        if (skip) {
            FileEntity videoEntity = downloadManager.findFileByName(
                    courseSectionsBean.getLocal_uuid());
            // 待下载或者正在下载的任务
            if (videoEntity != null) {
                MediaProg prog = downloadManager.getProgress(videoEntity);
                try {
                    // A clone is stored so that the lesson bean holds a snapshot and not the
                    // download manager's own progress object.
                    courseSectionsBean.setMediaProg((MediaProg) prog.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (prog.status == null || prog.status == MediaProg.Status.NONE) {
                    courseSectionsBean.setCanDownload(true);
                } else {
                    if (prog.status == MediaProg.Status.LOADING) {
                        activity.showDownloadIcon = true;
                        activity.showDownloadIcons();
                    }
                    downloadManager.addProgressListener(videoEntity, progListener);
                    courseSectionsBean.setCanDownload(false);
                }
            } else {
                courseSectionsBean.setCanDownload(true);
            }
        } else {
            courseSectionsBean.setCanDownload(false);
        }
    }

    /**
     * Unlike setVideoDownload, this never changes canDownload. It only copies a queued handout's
     * progress and reattaches the listener for tasks that have started.
     */
    private void setHandoutsDownload(
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean, boolean skip
    ) {
        if (skip) {
            FileEntity handoutsEntity
                    = downloadManager.findFileByName(
                    courseSectionsBean.getUuid() + AppConstant.resourceHandoutsKey);
            // 待下载或者正在下载的任务
            if (handoutsEntity != null) {
                MediaProg prog = downloadManager.getProgress(handoutsEntity);
                try {
                    courseSectionsBean.setHandoutsMediaProg((MediaProg) prog.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (prog.status != null && prog.status != MediaProg.Status.NONE) {
                    if (prog.status == MediaProg.Status.LOADING) {
                        activity.showDownloadIcon = true;
                        activity.showDownloadIcons();
                    }
                    downloadManager.addProgressListener(handoutsEntity, progListener);
                }
            }
        }
    }

    /**
     * Needs both a course id and a subject id. When a tree is already shown, its nodes are saved
     * to lastNodes so the reload can keep the expanded rows.
     */
    private void loadCourseData() {
        if (!TextUtils.isEmpty(activity.paramsInfo.getCourseId()) && !TextUtils.isEmpty(subjectId)) {
            if (null != adapter && null != nodes && nodes.size() > 0) {
                lastNodes = adapter.getNodes();
                Log.d("AAA", "为lastNodes赋值");
            }
            presenter.getCourseStep(null, activity.paramsInfo.getCourseId(), subjectId);
        }
    }

    private void loadSchoolData() {
        presenter.getSocialGroup(null, activity.paramsInfo.getCourseId(), subjectId);
    }

    /**
     * Rebuilds nodes, chapters and downloadableCourseSections from scratch. For each lesson,
     * checkDownloadable runs before its node is added. Each section then gets its list of
     * downloadable lessons, and each chapter its list of sections with at least one downloadable
     * lesson.
     */
    private void setChapters(List<CourseStepBean.ChaptersBean> cacheBeans) {
        nodes.clear();
        downloadableCourseSections.clear();
        chapters.clear();
        // The host's chapter guide shows only when at least one chapter exists.
        if (cacheBeans != null && cacheBeans.size() > 0) {
            ((CourseHomeNoStageActivity) getActivity()).setChapterGuideVisible(true);
        } else {
            ((CourseHomeNoStageActivity) getActivity()).setChapterGuideVisible(false);
        }
        if (cacheBeans != null) {
            chapters.addAll(cacheBeans);
            for (int i = 0; i < cacheBeans.size(); i++) {
                List<CourseStepBean.ChaptersBean.SectionsBean> downloadChapterSections = new ArrayList<>();
                CourseStepBean.ChaptersBean chapter = cacheBeans.get(i);
                // Chapter nodes use -1 as their parent id, which marks them as roots.
                Node chapterNode = new Node(
                        i + "-", Integer.valueOf(-1), chapter.getName(), chapter);
                nodes.add(chapterNode);
                List<CourseStepBean.ChaptersBean.SectionsBean> sectionsBeans
                        = chapter.getSections();
                for (int j = 0; j < sectionsBeans.size(); j++) {
                    List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> downloadList = new ArrayList<>();
                    CourseStepBean.ChaptersBean.SectionsBean sectionEntity = sectionsBeans.get(j);
                    Node sectionNode = new Node(
                            i + "-" + j, i + "-", sectionEntity.getName(), sectionEntity);
                    nodes.add(sectionNode);
                    List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> courseSectionBeans
                            = sectionEntity.getCourse_sections();
                    for (int k = 0; k < courseSectionBeans.size(); k++) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean packLeafTemp = courseSectionBeans.get(k);
                        checkDownloadable(packLeafTemp, packLeafTemp.getResources());
                        Node packNodeLeaf = new Node(
                                i + "-" + j + "-" + k, i + "-" + j, packLeafTemp.getName(), packLeafTemp);
                        nodes.add(packNodeLeaf);
                        if (packLeafTemp.isCanDownload()) {
                            downloadableCourseSections.add(packLeafTemp);
                            downloadList.add(packLeafTemp);
                        }
                    }

                    // A section with no downloadable lessons still gets an empty list, but it is
                    // left out of the chapter's downloadable sections.
                    sectionEntity.setCanDownloadCourseSectionsList(downloadList);
                    if (sectionEntity.getCanDownloadCourseSectionsList() != null && sectionEntity.getCanDownloadCourseSectionsList().size() > 0) {
                        downloadChapterSections.add(sectionEntity);
                    }
                }
                chapter.setCanDownloadSectionsList(downloadChapterSections);
            }
        }
    }

    /**
     * 根据学习按钮的文字打开随堂测试、配套习题或对应的报告页面
     *
     * @param view
     */
    public void openStudyPage(View view) {
        // The button's visible label selects the page. A test paper resource takes precedence over
        // an exercise resource. Each URL is the base URL plus an activity path, a resource uuid,
        // an optional answer id, and subject, course and lesson query values. The position is
        // saved first, and then a web page opens with request code 7.
        TextView tvStudyType = view.findViewById(R.id.tv_study_type);
        if (selectedCourseSection.getTestPaperResource() != null
                && tvStudyType != null) {
            if (getResources().getString(R.string.test_with_class).equals(tvStudyType.getText().toString())) {
                //随堂测试
                studyUrl = DevEnvironmentConfig.getBaseUrl() + activity.examIndexPath + selectedCourseSection.getTestPaperResource().getUuid() + "?subject=" + activity.paramsInfo.getSubjectId() + "&mycourse=" + activity.paramsInfo.getCourseId() + "&course_section_uuid=" + selectedCourseSection.getUuid();
                DataTreatingUtil.saveCourseStep(
                        getActivity(),
                        getChapterUuid(),
                        getSectionUuid(),
                        selectedCourseSection.getUuid(),
                        selectedCourseSection.getName(),
                        navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset,
                        String.valueOf(selectedNode.getNodeId()),
                        selectedCourseSection.getOrder_idx(),
                        selectedCourseSection.isIs_politics_ques_class(), false);
                WebViewActivity.startForResult(activity, studyUrl, "", 7); //随堂测试
            } else if (getResources().getString(R.string.see_report).equals(tvStudyType.getText().toString())) {
                studyUrl = DevEnvironmentConfig.getBaseUrl() + activity.examAnswerCardPath + selectedCourseSection.getTestPaperResource().getUuid() + "/" + selectedCourseSection.getAnswer_id() + "?subject=" + activity.paramsInfo.getSubjectId() + "&mycourse=" + activity.paramsInfo.getCourseId() + "&course_section_uuid=" + selectedCourseSection.getUuid();
                DataTreatingUtil.saveCourseStep(
                        getActivity(),
                        getChapterUuid(),
                        getSectionUuid(),
                        selectedCourseSection.getUuid(),
                        selectedCourseSection.getName(),
                        navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset,
                        String.valueOf(selectedNode.getNodeId()),
                        selectedCourseSection.getOrder_idx(),
                        selectedCourseSection.isIs_politics_ques_class(), false);
                WebViewActivity.startForResult(activity, studyUrl, "", 7);
                // Viewing a report also tells the server the answer sheet was read.
                markReportViewed(activity.paramsInfo);
            }
        } else if (selectedCourseSection.getQuestionResource() != null
                && tvStudyType != null) { // 练习题
            if (getResources().getString(R.string.exercise_with_class).equals(tvStudyType.getText().toString())) {
                //配套习题
                studyUrl = DevEnvironmentConfig.getBaseUrl() + activity.examQuestionPath + selectedCourseSection.getQuestionResource().getUuid() + "?subject=" + activity.paramsInfo.getSubjectId() + "&mycourse=" + activity.paramsInfo.getCourseId() + "&course_section_uuid=" + selectedCourseSection.getUuid();
                DataTreatingUtil.saveCourseStep(
                        getActivity(),
                        getChapterUuid(),
                        getSectionUuid(),
                        selectedCourseSection.getUuid(),
                        selectedCourseSection.getName(),
                        navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset,
                        String.valueOf(selectedNode.getNodeId()),
                        selectedCourseSection.getOrder_idx(),
                        selectedCourseSection.isIs_politics_ques_class(), false);
                WebViewActivity.startForResult(activity, studyUrl, "", 7); //配套练习题直接学习
            } else if (getResources().getString(R.string.see_report).equals(tvStudyType.getText().toString())) {
                studyUrl = DevEnvironmentConfig.getBaseUrl() + activity.examQuestionAnswerPath + selectedCourseSection.getQuestionResource().getUuid() + "/" + selectedCourseSection.getAnswer_id() + "?subject=" + activity.paramsInfo.getSubjectId() + "&mycourse=" + activity.paramsInfo.getCourseId() + "&course_section_uuid=" + selectedCourseSection.getUuid();
                DataTreatingUtil.saveCourseStep(
                        getActivity(),
                        getChapterUuid(),
                        getSectionUuid(),
                        selectedCourseSection.getUuid(),
                        selectedCourseSection.getName(),
                        navs != null ? navs.isIs_faq() : false,
                        activity.paramsInfo, 2, scrollOffset,
                        String.valueOf(selectedNode.getNodeId()),
                        selectedCourseSection.getOrder_idx(),
                        selectedCourseSection.isIs_politics_ques_class(), false
                );
                WebViewActivity.startForResult(activity, studyUrl, "", 7);
                markReportViewed(activity.paramsInfo);
            }
        }
    }

    /**
     * False when no chapter is in the header.
     */
    private boolean isChapterChecked() {
        if (chapterNode == null) {
            return false;
        } else if (chapterNode.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * False when no section is in the header.
     */
    private boolean isSectionChecked() {
        if (sectionNode == null) {
            return false;
        } else if (sectionNode.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当前悬浮的章是否有可下载的节
     *
     * @return
     */
    private boolean hasCanDownloadChapter() {
        // Reads the list that setChapters built and removeDownloaded may have shortened.
        if (chapterNode == null) {
            return false;
        }
        CourseStepBean.ChaptersBean chapterBean =
                (CourseStepBean.ChaptersBean) chapterNode.getExtra();
        return chapterBean.getCanDownloadSectionsList() != null &&
                chapterBean.getCanDownloadSectionsList().size() > 0;
    }

    private boolean hasCanDownloadSection() {
        if (sectionNode == null) {
            return false;
        } else {
            CourseStepBean.ChaptersBean.SectionsBean sectionsBean =
                    (CourseStepBean.ChaptersBean.SectionsBean) sectionNode.getExtra();
            return sectionsBean.getCanDownloadCourseSectionsList() != null &&
                    sectionsBean.getCanDownloadCourseSectionsList().size() > 0;
        }
    }

    /**
     * 悬浮标题展示
     */
    public void updateStickVisibility(int distance, Object curData) {
        // The header shows only when the list has scrolled past its top (a positive offset). Each
        // time it shows, its titles and check icons are refreshed from the top row.
        if (null == mStickView) {
            return;
        }
        if (distance > 0) {
            if (mStickView != null) {
                mStickView.setVisibility(View.VISIBLE);
                updateStickView(curData);
                mStickView.setParentCheckState(activity.isEditing, hasCanDownloadChapter(), isChapterChecked());
                mStickView.setChildCheckState(activity.isEditing, hasCanDownloadSection(), isSectionChecked());
            }
        } else {
            mStickView.setVisibility(View.GONE);
        }
    }


    /**
     * Decides whether a lesson can be downloaded and assigns its typed resources. Without
     * resources the lesson is not downloadable. Mold 1 needs publish status 1 and a video. Mold 2
     * needs an ended live session with a record. Mold 3 is never downloadable. For other molds
     * canDownload is left unchanged.
     */
    private void checkDownloadable(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSection, List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        if (resources == null ||
                (resources != null && resources.size() == 0)) {
            courseSection.setCanDownload(false);
            return;
        }
        boolean publish = false;
        if (1 == courseSection.getPublish_status()) {
            publish = true;
        }
        int mold = courseSection.getMold();
        //检查资源
        assignResources(resources, courseSection);
        //录播
        if (1 == mold) {
            //录播且是已发布的
            boolean videoPublish = false;
            if (courseSection.getVideoResource() != null && publish) {
                videoPublish = true;
            }
            setVideoDownload(courseSection, videoPublish);
            boolean handoutsPublish = false;
            if (courseSection.getHandoutsResource() != null && publish) {
                handoutsPublish = true;
            }
            setHandoutsDownload(courseSection, handoutsPublish);
        } else if (2 == mold) {//直播
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean = courseSection.getLiveResource();
            if (resourcesBean == null) {
                courseSection.setCanDownload(false);
            } else {
                // Only an ended live session (status 3) that has a record counts. Upcoming or
                // running sessions are not downloadable.
                if (3 == resourcesBean.getStatus() && resourcesBean.isHas_record()) {
                    setVideoDownload(courseSection, publish);
                    boolean handoutsPublish = false;
                    if (courseSection.getHandoutsResource() != null && publish) {
                        handoutsPublish = true;
                    }
                    setHandoutsDownload(courseSection, handoutsPublish);
                } else {
                    courseSection.setCanDownload(false);
                }
            }
        } else if (3 == mold) {//测试
            courseSection.setCanDownload(false);
        }
    }

    /**
     * 分资源
     *
     * @param resources
     * @param section
     */
    private void assignResources(
            List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources,
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section
    ) {
        // Keeps the first resource of each type on the lesson, so later duplicates are ignored.
        // Types outside 0 to 4 are skipped.
        if (resources == null || resources.size() == 0) {
            return;
        }
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resources) {
            int type = resourcesBean.getType_id();
            switch (type) {
                case 0: //视频
                    if (section.getVideoResource() == null) {
                        section.setVideoResource(resourcesBean);
                    }
                    break;
                case 1: //讲义
                    //  当前课时配套的讲义资源
                    if (section.getHandoutsResource() == null) {
                        section.setHandoutsResource(resourcesBean);
                    }
                    break;
                case 2: //试卷
                    if (section.getTestPaperResource() == null) {
                        section.setTestPaperResource(resourcesBean);
                    }
                    break;
                case 3: //直播
                    if (section.getLiveResource() == null) {
                        section.setLiveResource(resourcesBean);
                    }
                    break;
                case 4: //练习
                    if (section.getQuestionResource() == null) {
                        section.setQuestionResource(resourcesBean);
                    }
                    break;
            }
        }
    }


    /**
     * Returns the first video resource's id, or an empty string when there is none.
     */
    private String getVideoId(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        if (resources == null || resources.size() == 0) {
            return "";
        }
        String fileId = "";
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resources) {
            // 资源类型[0，视频] [1，讲义] [2，试卷] [3，直播] [4，练习]
            int type = resourcesBean.getType_id();
            switch (type) {
                case 0: //视频
                    return resourcesBean.getVideo_id();
            }
        }
        return fileId;
    }

    /**
     * With several video resources, the last one's size is used. For example, sizes 10 and 20 give
     * 20. There is no null check on the list.
     */
    private long getResourcesSize(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        long size = 0;
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resources) {
            if (0 == resourcesBean.getType_id()) {
                //视频
                size = resourcesBean.getBytes_size();
            }
        }
        return size;
    }

    /**
     * Uses the record size of the last ended live resource that has a record. Resources without a
     * record leave the earlier value in place.
     */
    private long getLiveRecordSize(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        long size = 0;
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resources) {
            if ((3 == resourcesBean.getType_id()) && (3 == resourcesBean.getStatus())) {
                // 直播
                LiveRecordBean liveRecordBean = resourcesBean.getRecord();
                if (liveRecordBean != null) {
                    size = liveRecordBean.getBytes_size();
                }

            }
        }
        return size;
    }

    /**
     * Returns the uuid of the first test paper resource, or an empty string.
     */
    private String getPaperId(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean> resources) {
        if (resources == null || resources.size() == 0) {
            return "";
        }
        String paperId = "";
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean : resources) {
            // 资源类型[0，视频] [1，讲义] [2，试卷] [3，直播] [4，练习]
            int type = resourcesBean.getType_id();
            switch (type) {
                case 2: //试卷
                    return resourcesBean.getUuid();
            }
        }
        return paperId;
    }

    /**
     * The tag is a Node. A chapter row updates chapterNode and a section row updates
     * sectionNode. A lesson row only sets titles from its parent and grandparent and leaves both
     * fields unchanged.
     */
    private void updateStickView(Object dataBean) {
        if (dataBean == null) {
            return;
        }
        Node treeNode = (Node) dataBean;
        if (treeNode.isRoot()) {
            chapterNode = treeNode;
            mStickView.setParentTitle(treeNode.getNodeName(), treeNode.isExpanded());
            // When a chapter row is at the top, its first section becomes the header's child line.
            if (treeNode.getChildren().size() > 0) {
                sectionNode = (Node) treeNode.getChildren().get(0);
                mStickView.bindFirstChild(treeNode.isExpanded(), sectionNode);
            }
        } else if (treeNode.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
            sectionNode = treeNode;
            mStickView.setParentTitle(sectionNode.getParent().getNodeName(), sectionNode.getParent().isExpanded());
            mStickView.setChildTitle(treeNode.getNodeName(), treeNode.isExpanded());
        } else { //课时
            mStickView.setParentTitle(treeNode.getParent().getParent().getNodeName(), treeNode.getParent().getParent().isExpanded());
            mStickView.setChildTitle(treeNode.getParent().getNodeName(), treeNode.getParent().isExpanded());
        }
    }

    /**
     * Matches a progress event to lessons by its tag. A tag that contains the local uuid but not
     * the handout name is video progress and marks the lesson not downloadable, while a tag that
     * contains the handout name updates the handout progress. Row positions come from the visible
     * list, because hidden rows have no adapter position.
     */
    private void updateMediaProgress(MediaProg prog) {
        List<Node> visibleNodes = adapter != null ? TreeHelper.getVisibleNodes(adapter.getNodes()) : null;
        for (int i = 0; i < nodes.size(); i++) {
            Node t = nodes.get(i);
            if (t.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean =
                        (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) t.getExtra();
                if (!TextUtils.isEmpty(prog.tag)
                        && prog.tag.contains(bean.getLocal_uuid())
                        && !prog.tag.contains(bean.getUuid() + AppConstant.resourceHandoutsKey)) {//视频进度
                    bean.setCanDownload(false);
                    try {
                        bean.setMediaProg((MediaProg) prog.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(prog.tag)
                        && prog.tag.contains(bean.getUuid() + AppConstant.resourceHandoutsKey)) {//讲义进度
                    try {
                        bean.setHandoutsMediaProg((MediaProg) prog.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }

                // Every visible lesson row is notified on each progress event, not only the matching one.
                if (null != adapter && null != visibleNodes) {
                    int position = visibleNodes.indexOf(t);
                    if (position >= 0)
                        adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * The icon's selected state counts as the node's current state, so a selected icon unchecks
     * the node and any other icon checks it.
     */
    private void toggleNodeCheck(Node node, ImageView imageView) {
        if (imageView.isSelected()) {
            adapter.selectNode(node, false);
        } else {
            adapter.selectNode(node, true);
        }
    }

    /**
     * Any progress keeps the activity's download icon flag on. A finished task triggers a recheck
     * that may hide the icons.
     */
    private void onMediaProgress(MediaProg prog) {
        activity.showDownloadIcon = true;
        updateMediaProgress(prog);
        if (prog.status == MediaProg.Status.FINISH) {
            checkDownloadFinished();
        }
    }

    /**
     * Hides the download icons when no task in the downloading list has a tag containing any
     * lesson's local uuid. The break only leaves the inner loop, and the outer loop goes on to the
     * next task.
     */
    private void checkDownloadFinished() {
        if (null == downloadManager) {
            return;
        }
        List<FileEntity> taskList = downloadManager.getDownloadingList();
        boolean hasDownload = false;
        for (FileEntity fileEntity : taskList) {
            for (Node t : nodes) {
                if (t.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean =
                            (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) t.getExtra();
                    if (fileEntity.getTaskTag().contains(bean.getLocal_uuid())) {
                        hasDownload = true;
                        break;
                    }
                }
            }
        }
        if (!hasDownload) {
            activity.showDownloadIcon = false;
            activity.hideDownloadIcons();
        }
    }

    /**
     * For each newly queued task, removes the matching lesson from its section's downloadable
     * list. Any section left empty is dropped from its chapter's list. The lesson is also removed
     * from downloadableCourseSections, using the Iterator so removal is allowed while iterating.
     */
    private void removeDownloaded(List<FileEntity> taskList) {
        List<Node> children = adapter.getNodes();
        for (FileEntity fileEntity : taskList) {
            for (Node t : children) {
                if (t.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean beanLeaf =
                            (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) t.getExtra();
                    CourseStepBean.ChaptersBean.SectionsBean beanParent =
                            (CourseStepBean.ChaptersBean.SectionsBean) t.getParent().getExtra();
                    CourseStepBean.ChaptersBean beanChapter =
                            (CourseStepBean.ChaptersBean) t.getParent().getParent().getExtra();
                    if (fileEntity.getTaskTag().contains(beanLeaf.getLocal_uuid())) {
                        beanParent.getCanDownloadCourseSectionsList().remove(beanLeaf);
                    }
                    if (beanParent.getCanDownloadCourseSectionsList().size() == 0) {
                        beanChapter.getCanDownloadSectionsList().remove(beanParent);
                    }
                }
            }
            Iterator<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> iterator = downloadableCourseSections.iterator();
            while (iterator.hasNext()) {
                if (fileEntity.getTaskTag().contains(iterator.next().getLocal_uuid())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 滑动到上次学习的课时
     *
     * @param localCourseStepBean
     */
    public void scrollToStep(LocalCourseStepBean localCourseStepBean) {
        try {
            int chapterIsExpand = 0;
            int expandCanFindMove = 0;
            boolean chapterExpand = false;
            boolean findExpand = false;
            for (Node node : nodes) {
                if (node.getExtra() instanceof CourseStepBean.ChaptersBean) {
                    chapterIsExpand += DisplayUtil.dip2px(getActivity(), 57);
                    if (node.isExpanded()) {
                        chapterExpand = true;
                    } else {
                        chapterExpand = false;
                    }
                } else if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                    if (chapterExpand) {
                        expandCanFindMove += DisplayUtil.dip2px(getActivity(), 56);
                    }

                    if (node.isExpanded()) {
                        findExpand = true;
                    } else {
                        findExpand = false;
                    }
                } else if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean =
                            (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
                    if (!sectionsBean.getUuid().equalsIgnoreCase(localCourseStepBean.courseSectionId)) {
                        if (findExpand) {
                            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean testPaper = sectionsBean.getTestPaperResource();
                            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean handouts = sectionsBean.getHandoutsResource();
                            if (testPaper == null && handouts == null) {
                                expandCanFindMove += DisplayUtil.dip2px(getActivity(), 80);
                            } else {
                                expandCanFindMove += DisplayUtil.dip2px(getActivity(), 124);
                            }
                        }
                    } else {
                        break;
                    }
                }
            }

            // For example, a saved first lesson under an expanded first chapter and section gives
            // 57 + 56 - 113 = 0. If a preceding lesson with handouts came first, the result is
            // 124dp. When the lesson is not found, every row is counted.
            int distance = chapterIsExpand + expandCanFindMove - DisplayUtil.dip2px(getActivity(), 56 + 57);
            mRecyclerView.scrollBy(0, distance);
            Log.d("AAA", "滑动成功:" + distance);
        } catch (Exception e) {
            Log.e("AAA", "滑动失败", e);
        }
    }

    /**
     * toggleNode takes the index among the visible rows, not among all nodes. The title is
     * refreshed afterwards to show the new expand state.
     */
    public void onStickChildClick() {
        if (adapter != null && sectionNode != null) {
            List<Node> visibleNodes = TreeHelper.getVisibleNodes(adapter.getNodes());
            if (visibleNodes != null) {
                adapter.toggleNode(visibleNodes.indexOf(sectionNode));
            }
            mStickView.setChildTitle(sectionNode.getNodeName(), sectionNode.isExpanded());
        }
    }

    /**
     * The chapter is toggled only while a header section is known, but the title is refreshed in
     * every case so it shows the current expand state.
     */
    public void onStickParentClick() {
        if (adapter != null && chapterNode != null) {
            List<Node> visibleNodes = TreeHelper.getVisibleNodes(adapter.getNodes());
            if (visibleNodes != null && visibleNodes.size() > 0) {
                if (sectionNode != null) {
                    try {
                        adapter.toggleNode(visibleNodes.indexOf(chapterNode));
                    } catch (Exception e) {
                        Log.e("AAA", "toggle chapter failed", e);
                    }
                }
            }
            mStickView.setParentTitle(chapterNode.getNodeName(), chapterNode.isExpanded());
        }
    }

    /**
     * Binds this view and the model to the presenter. The course-step, school, social-group,
     * video-info and upload requests all go through it.
     */
    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    /**
     * A successful school pick fills the popup with the first chosen school, or with a prompt when
     * the list is empty. A web page started with request code 7 that returns as cancelled triggers
     * a reload, so test and exercise results show up in the tree.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_SCHOOL:
                    if (popup != null) {
                        List<CustomBean> modelBeans = (List<CustomBean>) data.getSerializableExtra(
                                "key_choice_selected");
                        if (!CollectionUtils.isEmpty(modelBeans)) {
                            selectedSchool = modelBeans.get(0);
                            popup.setContent(modelBeans.get(0).getName());
                        } else {
                            popup.setContent("请选择院校");
                        }
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 7:
                    loadCourseData();
                    break;
            }
        }
    }

    /**
     * Called after presenter.selectSchool succeeds. It shows the class group popup when one is
     * configured and reloads directly through the presenter, so lastNodes is not updated first.
     */
    @Override
    public void onSchoolSelected(SocialBean socialBean) {
        if (socialBean != null && socialBean.getSocial_tp() != null) {
            new SocialGroupPopup2(getActivity(), socialBean, activity.pageTitle).showPopupWindow();
        }
        ToastUtils.showShort("定向院校成功~");
        presenter.getCourseStep(null, activity.paramsInfo.getCourseId(), subjectId);
    }

    /**
     * Shows the group popup only when a social type is set, and otherwise shows a toast.
     */
    @Override
    public void onSocialLoaded(SocialBean socialBean) {
        if (socialBean != null && socialBean.getSocial_tp() != null) {
            new SocialGroupPopup2(getActivity(), socialBean, activity.pageTitle).showPopupWindow();
        } else {
            ToastUtils.show("暂未配置社群哦~", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Assigned in onAttach and read by almost every method, so those methods need the fragment to
     * be attached.
     */
    private CourseHomeNoStageActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CourseHomeNoStageActivity) context;
    }

    /**
     * Detaches the shared progress listener from every known file and clears pending Handler
     * messages, so no scroll or download callback reaches the fragment after destruction.
     */
    @Override
    public void onDestroy() {
        List<FileEntity> taskList = downloadManager.getAllFiles();
        for (FileEntity f : taskList) {
            downloadManager.removeProgressListener(f, progListener);
        }
        progListener = null;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Resetting the counter means the first resume after the view is recreated does not refetch.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resumeCount = 0;
    }

    /**
     * From the second resume onward, the course step is refetched only when no chapters have
     * loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumeCount > 0) {
            if (chapters == null || (chapters != null && chapters.size() <= 0)) {
                presenter.getCourseStep(null, activity.paramsInfo.getCourseId(), subjectId);
            }
        }
        resumeCount++;
    }

    /**
     * Switches the rows' check icons on or off, and redraws every row so the change shows.
     */
    public void setEditMode(boolean enable) {
        if (null != adapter) {
            adapter.setCheckable(enable);
            adapter.notifyDataSetChanged();
        }
    }
}
