/*
 * Lets the user pick courses from grouped join offers and shows them as a flat tree list that can
 * be collapsed to the first three courses. bindData flattens the groups into Node entries,
 * restores the given selection, hands the nodes to a ConfirmOrderWithoutJointAdapter and handles
 * taps on course rows. Within a group only one course is selected at a time: a tap toggles that
 * course and clears its siblings, and then the whole selectedCourses list is posted on RxBus under
 * eventJointSelectSubject. The expand row swaps the adapter data between visibleNodes and
 * allNodes, so bindData must run before that row is tapped.
 */
package com.melrevex.fxvip.widget;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CheckOrderBean;
import com.melrevex.fxvip.ui.order.adapter.ConfirmOrderWithoutJointAdapter;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.widget.treeview.OnItemNodeClickListener;
import com.melrevex.fxvip.widget.treeview.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SuperMatchView extends LinearLayout {

    /**
     * Number of courses kept in the collapsed list; the expand row appears only when the total
     * course count is higher.
     */
    private static final int MAX_VISIBLE_NODES = 3;
    @BindView(R.id.tv_tip)        TextView     mTvTip;
    @BindView(R.id.recyclerView)  RecyclerView mRecyclerView;
    @BindView(R.id.ll_expand)     View         mExpandRootView;
    @BindView(R.id.tv_expand)     TextView     mTvExpand;
    /**
     * Flat list in which each group node is followed by its course nodes; rebuilt on every
     * bindData.
     */
    private List<Node> allNodes     = new ArrayList<>();
    /**
     * Prefix of allNodes up to and including anchorNode, or allNodes itself when no anchor lies
     * past index 0.
     */
    private List<Node> visibleNodes = new ArrayList<>();
    private CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean selectedCourse;
    /**
     * Courses currently chosen. bindData replaces it with a copy of the caller's list, each tap
     * updates it, and it is the payload of the posted event.
     */
    private List<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean> selectedCourses=new ArrayList<>();
    /**
     * Whether the full list is showing. It is kept across bindData calls, and each call uses it to
     * pick the first adapter data.
     */
    private boolean expanded = false;
    /**
     * The course node at which the running course count reaches MAX_VISIBLE_NODES; it marks where
     * the collapsed list ends.
     */
    private Node anchorNode;
    private int courseCount = 0;
    private CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean selectedGroup;

    public SuperMatchView(Context context) {
        super(context);
        initView();
    }

    public SuperMatchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SuperMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_spuer_match_layout, this);
        ButterKnife.bind(this,view);
        mTvTip.getPaint().setFakeBoldText(true);
    }

    // 根据展开状态返回要显示的节点列表
    private List<Node> getNodeList() {
        // Example: group A with two courses and group B with two give allNodes [A, A0, A1, B, B0,
        // B1]. The third course, B0, is at index 4, so visibleNodes holds the first five nodes and
        // hides B1. subList returns a view backed by allNodes.
        if (getPosition() > 0) {
            visibleNodes = allNodes.subList(0, getPosition() + 1);
        } else {
            visibleNodes = allNodes;
        }

        return expanded ? allNodes : visibleNodes;
    }

    // 获取锚点（展开后的分隔位置）
    private int getPosition() {
        // Returns -1 when anchorNode is null or is not in the current allNodes.
        return allNodes.indexOf(anchorNode);
    }

    // 构建树形结构节点
    private void buildNodes(List<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean> joinRelatedGroups) {
        allNodes.clear();
        courseCount = 0;
        if (joinRelatedGroups == null) return;
        for (int i = 0; i < joinRelatedGroups.size(); i++) {
            CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean group = joinRelatedGroups.get(i);
            // Group nodes get the id "i-" and parent -1. Course nodes get "i-j" with the group id
            // as parent, which places each course under its group. Every course is marked
            // unselected here before markSelectedCourses applies the saved choice.
            allNodes.add(new Node(i+"-", -1, group.getGroup_name(), group));
            List<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean> courses = group.getCourses();
            for (int j = 0; j < courses.size(); j++) {
                CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean course = courses.get(j);
                course.setSelect(false);
                Node courseNode = new Node(i+"-"+j, i+"-", course.getProduct_name(), course);
                allNodes.add(courseNode);
                courseCount++;
                if (courseCount == MAX_VISIBLE_NODES) anchorNode = courseNode;
            }
        }
    }

    // 标记已选中的课程节点
    private void markSelectedCourses(List<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean> selected) {
        // Matching is by getUuidX, so a selected bean need not be the same object as the one in
        // the tree. An empty list leaves every course unselected.
        if (selected.size() == 0)
            return;
        for (Node node : allNodes) {
            for (CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean coursesBean : selected) {
                if (node.getExtra() instanceof CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean) {
                    CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean course = (CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean) node.getExtra();
                    if (course.getUuidX().equals(coursesBean.getUuidX())) {
                        course.setSelect(true);
                    }
                }
            }
        }
    }

    // 移除已选课程
    private void removeCourse(CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean coursesBean) {
        if (selectedCourses.size()==0){
            return;
        }
        // Removal goes through the iterator so the list can shrink during the loop, and every
        // entry with a matching uuid is removed, not only the first.
        for (Iterator<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean> it = selectedCourses.iterator(); it.hasNext(); ) {
            CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean item = it.next();
            if (coursesBean.getUuidX().equals(item.getUuidX())) {
                it.remove();
            }
        }
    }

    // 更新展开/收起区域显示状态
    private void updateExpandView() {
        // Shown only for more than three courses. The label and arrow are then refreshed to match
        // the current expanded state.
        mExpandRootView.setVisibility(courseCount > MAX_VISIBLE_NODES ? VISIBLE : GONE);
        setExpanded(expanded);
    }

    // 设置展开状态及图标文本
    private void setExpanded(boolean expended) {
        this.expanded = expended;
        if (expended) {
            mTvExpand.setText(getResources().getString(R.string.pull_up));
            mTvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(),R.mipmap.ic_joint_up), null);
        } else {
            mTvExpand.setText(getResources().getString(R.string.pull_down_expand));
            mTvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(),R.mipmap.ic_joint_down), null);
        }
    }

    // 处理子课程选中逻辑（单选）
    private void toggleCourseSelection(List<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean> courseList, CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean selectedChild) {
        // Only the courses of the tapped course's group are touched, so choices in other groups
        // stay. Example: with B0 selected, tapping B1 deselects and removes B0, then selects and
        // adds B1; tapping B1 again deselects and removes it.
        if (courseList.size() == 0)
            return;
        for (CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean item : courseList) {
            //当前点击的课程
            if (item.getUuidX().equals(selectedChild.getUuidX())) {
                //是否选中
                if (item.isSelect()) {
                    item.setSelect(false);
                    removeCourse(item);
                } else {
                    item.setSelect(true);
                    selectedCourses.add(item);
                }
            } else {
                item.setSelect(false);
                removeCourse(item);
            }
        }
    }

    public void bindData(List<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean> joinRelatedGroups, List<CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean> selected) {

        // Order matters: buildNodes clears every course's select flag before markSelectedCourses
        // sets it again for the given selection.
        buildNodes(joinRelatedGroups);
        markSelectedCourses(selected);
        // A copy, so later taps change this view's list and not the caller's.
        selectedCourses = new ArrayList<>(selected);
        updateExpandView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts with the full or the collapsed list according to expanded; getNodeList also
        // refreshes visibleNodes for later collapsing.
        ConfirmOrderWithoutJointAdapter adapter = new ConfirmOrderWithoutJointAdapter(mRecyclerView, getContext(), getNodeList(), 2, 0, 0);
        adapter.setOnItemClickListener(new OnItemNodeClickListener() {
            @Override
            public void onItemNodeClick(View view, Node info) {
                // Returns at once when ValidateUtil reports a double click.
                if (ValidateUtil.isDoubleClick()) return;
                if (view.getId() == R.id.ic_joint_root) {
                    if (info.getExtra() != null) {
                        selectedCourse = (CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean) info.getExtra();
                    }
                    // The parent's extra is the group bean, and its course list is the scope of
                    // the one-per-group toggle.
                    if (info.getParent().getExtra() != null) {
                        selectedGroup = (CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean) info.getParent().getExtra();
                        toggleCourseSelection(selectedGroup.getCourses(), selectedCourse);
                    }
                    // All rows are redrawn so that both the new check mark and the cleared ones
                    // show, and then the whole selection is posted.
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    RxBus.getInstance().postEventWithName(AppConstant.eventJointSelectSubject, selectedCourses);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    // 展开/收起点击事件
    @OnClick(R.id.ll_expand)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_expand) {
            if (expanded) {
                ((ConfirmOrderWithoutJointAdapter)mRecyclerView.getAdapter()).setData(visibleNodes);
                setExpanded(false);
            } else {
                ((ConfirmOrderWithoutJointAdapter)mRecyclerView.getAdapter()).setData(allNodes);
                setExpanded(true);
            }
        }
    }
}
