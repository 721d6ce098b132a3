package com.melrevex.fxvip.ui.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.base.BaseFragment;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.AllowCommentBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerContract;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerPresenter;
import com.melrevex.fxvip.ui.course.model.CourseSectionListModel;
import com.melrevex.fxvip.ui.mine.adapter.CourseChaptersSectionsWithoutStatusAdapter;
import com.melrevex.fxvip.ui.mine.adapter.CourseStepDetailWithoutStatusAdapter;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.widget.dialog.PoliticsBrushAllNumberPopup;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/** @Description 课程章节 */
public class CourseChaptersSectionsFragment
        extends BaseFragment<CoursePlayerPresenter, CourseSectionListModel>
        implements CoursePlayerContract.View, ICallBack1 {

    /**
     * Style values given to newInstance and read back from the arguments in initView; STYLE_STEP
     * is also the default when no arguments are set.
     */
    public static final int STYLE_STEP = 0;
    public static final int STYLE_CHAPTER = 1;

    /**
     * Bundle key under which newInstance stores the style and initView reads it.
     */
    private final static String EXTRA_STYLE_KEY = "extraStyle";

    private RecyclerView recyclerView;
    private TreeRecyclerAdapter adapter;
    /**
     * Selected course section, set by onSectionLocked. buildNodes replaces it with the instance
     * from the current chapters whose uuid matches, so it points at an object whose chapter and
     * section back-references are set.
     */
    private CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean mSelectedCourseSectionsBean;
    /**
     * Stays null until showChapters runs; until then buildNodes leaves the node list empty.
     */
    private List<CourseStepBean.ChaptersBean> chapters;
    /**
     * Flat tree in depth-first order: each chapter, then its sections, each followed by its course
     * sections. The same list instance goes to the adapter constructor and to every setNodes call,
     * and buildNodes refills it in place.
     */
    private List<Node> nodes = new ArrayList<>();
    private int style = STYLE_STEP;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_chapter_section_layout;
    }

    @Override
    public void initData() {
        // Binds this fragment as the view and the model as the data source, so the presenter's
        // callbacks such as showChapters land here.
        presenter.attach(this, model);
    }

    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.rv_list);

        if (getArguments() != null) {
            // The style must be read before initAdapter, because it decides which adapter class is
            // built.
            style = getArguments().getInt(EXTRA_STYLE_KEY, STYLE_STEP);
        }

        // initAdapter must run before refreshData, since refreshData calls setNodes and
        // notifyDataSetChanged on the adapter.
        initAdapter();
        refreshData();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        if (style == STYLE_STEP) {
            // Step style uses the detail adapter. The chapter style below uses the same arguments
            // with the chapter adapter.
            adapter = new CourseStepDetailWithoutStatusAdapter(
                    recyclerView, getContext(), nodes, 0, R.mipmap.ic_minus_step, R.mipmap.ic_plus_step);
        } else {
            adapter = new CourseChaptersSectionsWithoutStatusAdapter(
                    recyclerView, getContext(), nodes, 0, R.mipmap.ic_minus_step, R.mipmap.ic_plus_step);
        }
        // Status options and listeners are configured before setAdapter, so the first layout
        // already uses them.
        configureAdapterStatus();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bindItemListeners();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns chapters into Node objects. The first two constructor arguments pair a key with its
     * parent's key: chapter 1 gets key "1-" and parent -1, its section 2 gets "1-2" with parent
     * "1-", and that section's course 0 gets "1-2-0" with parent "1-2". Along the way it records
     * which chapter and section contain the selected course section.
     */
    private void buildNodes() {
        // With no chapters, the method returns before clearing, so the adapter keeps whatever
        // nodes it already had.
        if (chapters == null || chapters.isEmpty()) {
            return;
        }

        // The list is reused across refreshes, so it is emptied before being refilled.
        nodes.clear();

        // These hold the chapter and section nodes that contain the selected course section, so
        // they can be expanded after the loop.
        Node expandedChapterNode = null;
        Node expandedSectionNode = null;

        for (int chaptersIndex = 0; chaptersIndex < chapters.size(); chaptersIndex++) {
            CourseStepBean.ChaptersBean chaptersBean = chapters.get(chaptersIndex);
            String extra = chaptersIndex + "-";
            Node<Object, CourseStepBean.ChaptersBean> chaptersBeanNode = new Node<>(extra, -1, chaptersBean.getName(), chaptersBean);
            nodes.add(chaptersBeanNode);

            List<CourseStepBean.ChaptersBean.SectionsBean> sections = chaptersBean.getSections();
            for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
                CourseStepBean.ChaptersBean.SectionsBean sectionsBean = sections.get(sectionIndex);

                Node<Object, CourseStepBean.ChaptersBean.SectionsBean> stepBeanNode = new Node<>(
                        chaptersIndex + "-" + sectionIndex, chaptersIndex + "-", sectionsBean.getName(), sectionsBean);
                nodes.add(stepBeanNode);

                List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> courseSections = sectionsBean.getCourse_sections();
                int loopCount = courseSections.size();
                if (style == STYLE_STEP) {
                    for (int coursesIndex = 0; coursesIndex < loopCount; coursesIndex++) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean =
                                courseSections.get(coursesIndex);
                        Node<Object, CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sectionsBeanNode =
                                new Node<>(chaptersIndex + "-" + sectionIndex + "-" + coursesIndex,
                                        chaptersIndex + "-" + sectionIndex,
                                        courseSectionsBean.getName(),
                                        courseSectionsBean);
                        nodes.add(sectionsBeanNode);
                    }

                } else {
                    // only the first course section is shown under each section
                    loopCount = courseSections.size() > 0 ? 1 : 0;
                    for (int coursesIndex = 0; coursesIndex < loopCount; coursesIndex++) {
                        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean =
                                courseSections.get(coursesIndex);
                        Node<Object, CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sectionsBeanNode =
                                new Node<>(chaptersIndex + "-" + sectionIndex + "-" + coursesIndex,
                                        chaptersIndex + "-" + sectionIndex,
                                        courseSectionsBean.getName(),
                                        courseSectionsBean);
                        nodes.add(sectionsBeanNode);
                    }
                }

                // Runs over every course section, including those that chapter style does not
                // display. Every bean gets its chapter and section back-references, and the
                // selection is matched by uuid. If several beans share the uuid, the last match
                // decides which nodes are expanded.
                for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean :
                        courseSections) {
                    courseSectionsBean.setChaptersBean(chaptersBean);
                    courseSectionsBean.setSectionsBean(sectionsBean);
                    if (mSelectedCourseSectionsBean != null
                            && TextUtils.equals(courseSectionsBean.getUuid(), mSelectedCourseSectionsBean.getUuid())) {
                        mSelectedCourseSectionsBean = courseSectionsBean;
                        expandedSectionNode = stepBeanNode;
                        expandedChapterNode = chaptersBeanNode;
                    }
                }
            }
        }
        // Only the chapter and section holding the selection are expanded here; if no uuid
        // matched, neither call happens.
        if (expandedChapterNode != null) {
            expandedChapterNode.setExpanded(true);
        }

        if (expandedSectionNode != null) {
            expandedSectionNode.setExpanded(true);
        }
    }

    /**
     * Section callback from the chapter-style adapter. It plays the item only when it is a course
     * section and the host is CoursePlayerActivity; anything else is ignored.
     */
    private void playSectionObject(Object section) {
        if (section instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean &&
                getActivity() instanceof CoursePlayerActivity) {
            ((CoursePlayerActivity) getActivity()).onSectionChanged(((CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) section));
        }
    }

    /**
     * Handles clicks from the chapter-style adapter but acts only on the brush icon. The clicked
     * node's parent must carry a section. That section's uuid is looked up in the player config's
     * chapters, and each match opens the popup with the matched section, the selected course
     * section's uuid and this fragment as callback.
     */
    private void onBrushClicked(View view, Node node) {
        if (view.getId() == R.id.iv_brush_right &&
                getActivity() instanceof CoursePlayerActivity) {
            PlayerConfig playerConfig = ((CoursePlayerActivity) getActivity()).getPlayerConfig();
            if (node.getParent().getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                CourseStepBean.ChaptersBean.SectionsBean parents =
                        (CourseStepBean.ChaptersBean.SectionsBean) node.getParent().getExtra();
                for (CourseStepBean.ChaptersBean chaptersBean : playerConfig.getChapters()) {
                    for (CourseStepBean.ChaptersBean.SectionsBean sectionsBean :
                            chaptersBean.getSections()) {
                        if (sectionsBean.getUuid().equals(parents.getUuid())) {
                            new PoliticsBrushAllNumberPopup(getActivity(),
                                    sectionsBean,
                                    mSelectedCourseSectionsBean.getUuid(),
                                    false,
                                    this)
                                    .showPopupWindow();
                        }
                    }
                }
            }
        }
    }

    /**
     * Step-style click handler. Only rows carrying a course section switch playback; chapter and
     * section rows do nothing here, and the view argument is not used.
     */
    private void onStepItemClicked(View view, Node node) {
        if (getActivity() instanceof CoursePlayerActivity) {
            CoursePlayerActivity coursePlayerActivity = ((CoursePlayerActivity) getActivity());
            if (node.getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                coursePlayerActivity.onSectionChanged(((CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra()));
            }
        }
    }

    /**
     * 创建一个Fragment实例
     *
     * @param style {@link CourseChaptersSectionsFragment#STYLE_CHAPTER},{@link CourseChaptersSectionsFragment#STYLE_STEP}
     */
    public static CourseChaptersSectionsFragment newInstance(int style) {
        // The style travels in the arguments Bundle, so initView reads it from there.
        CourseChaptersSectionsFragment fragment = new CourseChaptersSectionsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_STYLE_KEY, style);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Comment permission plays no part in this list, so this contract callback does nothing.
     */
    @Override
    public void showAllowComment(AllowCommentBean allowCommentBean) {
    }

    @Override
    public void showChapters(List<CourseStepBean.ChaptersBean> chapters) {
        // Replaces the chapter list and rebuilds the tree right away.
        this.chapters = chapters;
        refreshData();
    }

    /**
     * Player setup is not handled by this list, so this contract callback is left empty.
     */
    @Override
    public void initPlayer(PlayerConfig playerConfig, String mCurr_section_uuid) {
    }

    @Override
    public void onSectionLocked(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean selectedSectionsBean) {
        // Stores the new selection and rebuilds, so the tree expands around it and the adapter
        // highlights it.
        this.mSelectedCourseSectionsBean = selectedSectionsBean;
        refreshData();
    }

    /**
     * Passes the selected uuid to whichever adapter type is in use. refreshData calls it only when
     * a selection exists.
     */
    private void refreshSelectedItem() {
        if (adapter instanceof CourseChaptersSectionsWithoutStatusAdapter) {
            ((CourseChaptersSectionsWithoutStatusAdapter) adapter).setSelectedUuid(mSelectedCourseSectionsBean.getUuid());
        } else if (adapter instanceof CourseStepDetailWithoutStatusAdapter) {
            ((CourseStepDetailWithoutStatusAdapter) adapter).setSelectedUuid(mSelectedCourseSectionsBean.getUuid());
        }
    }

    /**
     * Chapter style gets two hooks: the section callback that plays an item and the item click
     * that handles the brush icon. Step style gets only the item click.
     */
    private void bindItemListeners() {
        if (adapter instanceof CourseChaptersSectionsWithoutStatusAdapter) {
            ((CourseChaptersSectionsWithoutStatusAdapter) adapter).setSectionCallBack(item -> playSectionObject(item));
            ((CourseChaptersSectionsWithoutStatusAdapter) adapter).setOnItemClickListener((view, node) -> onBrushClicked(view, node));

        } else if (adapter instanceof CourseStepDetailWithoutStatusAdapter) {
            ((CourseStepDetailWithoutStatusAdapter) adapter).setOnItemClickListener((view, node) -> onStepItemClicked(view, node));
        }
    }

    /**
     * Scrolling to the selected row is turned on only for the chapter-style adapter.
     */
    private void configureAdapterStatus() {
        if (adapter instanceof CourseChaptersSectionsWithoutStatusAdapter) {
            ((CourseChaptersSectionsWithoutStatusAdapter) adapter).setScrollToSelected(true);
        }
    }

    /**
     * Does nothing while the fragment is detached from an activity. Otherwise the order is:
     * rebuild the nodes, push the selected uuid, hand over the nodes, then redraw the whole list.
     */
    private void refreshData() {
        if (getActivity() == null) {
            return;
        }
        buildNodes();
        if (mSelectedCourseSectionsBean != null) {
            refreshSelectedItem();
        }
        adapter.setNodes(nodes);
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback passed to PoliticsBrushAllNumberPopup. A non-null object is cast to a View, and its
     * tag is cast to a course section and sent to the activity to play; null is ignored.
     */
    @Override
    public void todo(Object object) {
        if (object != null) {
            View view = (View) object;
            if (this.getActivity() instanceof CoursePlayerActivity) {
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) view.getTag();
                ((CoursePlayerActivity) this.getActivity()).onSectionChanged(courseBean);
            }
        }
    }
}
