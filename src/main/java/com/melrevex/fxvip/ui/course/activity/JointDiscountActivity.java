/*
 * Lets the user add courses from related groups to a main course for a joint purchase and shows
 * the resulting price before ordering. start stores the order JSON in a static field and passes
 * the course id and activity type. initView requests the joint info, and onJointInfo shows it and
 * builds a two-level tree of groups and their courses for the adapter. Each course tap updates
 * selectedCourses and asks the presenter to price the bundle. onDiscountResult then stores the
 * combined uuid, updates count, price and tip, and moves the visible check mark; buying writes the
 * selection into the order JSON and opens ConfirmOrderActivity.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.JointDiscountResultBean;
import com.melrevex.fxvip.bean.JointInfoBean;
import com.melrevex.fxvip.ui.course.adapter.JointDiscountAdapter;
import com.melrevex.fxvip.ui.course.model.JointDiscountModel;
import com.melrevex.fxvip.ui.course.presenter.JointDiscountPresenter;
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.JointCourseView;
import com.melrevex.fxvip.widget.treeview.Node;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.melrevex.fxvip.ui.course.contract.JointDiscountContract;

public class JointDiscountActivity extends BaseAppActivity<JointDiscountPresenter, JointDiscountModel> implements JointDiscountContract.IView, JointDiscountAdapter.ItemClickListener {
    /**
     * Shared by every instance and set only through start, so a screen opened without start sees
     * whatever value start left there, or null.
     */
    private static JsonObject orderParams;
    /**
     * Uuid of the priced bundle from the last successful discount result, used as the order's
     * course id when any extra course is chosen.
     */
    private String combinedUuid;

    private String courseId;

    @BindView(R.id.joint_course_view)
    JointCourseView mJointCourseView;

    @BindView(R.id.recy_joint)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;

    @BindView(R.id.tv_price_final)
    TextView mTvPriceFinal;

    @BindView(R.id.tv_total)
    TextView mTvTotal;
    private int activityType;

    private JointInfoBean jointInfo;

    /**
     * Group and course of the most recent tap, kept for onDiscountResult and onDiscountError,
     * which run after the pricing request returns.
     */
    private JointInfoBean.RelatedGroupsBean selectedGroup;
    private JointInfoBean.RelatedGroupsBean.CoursesBean selectedCourse;
    private ArrayList<Node> treeNodes = new ArrayList<>();
    /**
     * Extra courses chosen for the bundle, at most one per group because toggleCourseSelection
     * removes a group's other courses; the main course is never in this set.
     */
    private Set<JointInfoBean.RelatedGroupsBean.CoursesBean> selectedCourses = new HashSet<>();

    /**
     * 联报布局，选中的课程
     */
    private JsonArray buildCombParams() {
        // The main course's uuid comes first, then each chosen course's uuid; a HashSet has no
        // fixed order, so the order of the extras may vary.
        JsonArray combArray = new JsonArray();
        combArray.add(jointInfo.getJoin_course_uuid());
        for (JointInfoBean.RelatedGroupsBean.CoursesBean coursesBean : selectedCourses) {
            combArray.add(coursesBean.getUuidX());
        }
        return combArray;
    }


    /**
     * 根据有没有联报，判断下单的课程id
     */
    private String getOrderCourseId() {
        // Without extras the plain course id is ordered; with extras it is the combined uuid from
        // the last discount result.
        if (selectedCourses.size() == 0) {
            return courseId;
        }
        return combinedUuid;
    }

    /**
     * Same uuids as buildCombParams joined by commas for the pricing request, e.g. main M with
     * extras A and B gives "M,A,B".
     */
    private String buildUuidList() {
        StringBuilder sb = new StringBuilder();
        sb.append(jointInfo.getJoin_course_uuid());

        for (JointInfoBean.RelatedGroupsBean.CoursesBean coursesBean : selectedCourses) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(coursesBean.getUuidX()); // 添加 uuid 值
        }

        // 输出拼接后的长字符串
        return sb.toString();
    }

    public static void start(Activity context, String courseId, JsonObject orderParams, int activityType) {
        /**
         * 组合订单参数
         */
        JointDiscountActivity.orderParams = orderParams;
        Intent intent = new Intent(context, JointDiscountActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("activityType", activityType);
        context.startActivity(intent);
    }

    /**
     * Flattens groups and courses into one node list: group i gets id "i-" with -1 as second
     * argument, and its course j gets id "i-j" with "i-" as second argument, tying it to its
     * group. Two groups of two courses give "0-", "0-0", "0-1", "1-", "1-0", "1-1".
     */
    private void buildTreeNodes(List<JointInfoBean.RelatedGroupsBean> relatedGroups) {
        treeNodes.clear();
        for (int i = 0; i < relatedGroups.size(); i++) {
            JointInfoBean.RelatedGroupsBean relatedGroupsBean = relatedGroups.get(i);
            // The group bean is stored as the node's extra; onItemClick reads it back from a
            // course node's parent.
            Node tree = new Node(i + "-", -1, relatedGroupsBean.getGroup_name(), relatedGroupsBean);
            treeNodes.add(tree);
            List<JointInfoBean.RelatedGroupsBean.CoursesBean> courses = relatedGroupsBean.getCourses();
            for (int j = 0; j < courses.size(); j++) {
                JointInfoBean.RelatedGroupsBean.CoursesBean coursesBean = courses.get(j);
                Node treeNodeChild = new Node(i + "-" + j, i + "-", coursesBean.getProduct_name(), coursesBean);
                treeNodes.add(treeNodeChild);
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // A new adapter over treeNodes is created on every joint-info load, and its item clicks
        // come back to onItemClick.
        JointDiscountAdapter adapter = new JointDiscountAdapter(mRecyclerView, this, treeNodes, 2, 0, 0);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 移除已选择的课程
     */
    private void removeSelectedCourse(JointInfoBean.RelatedGroupsBean.CoursesBean coursesBean) {
        // Removes every entry whose uuid equals the given course's, matching by uuid rather than
        // by object.
        if (selectedCourses.size() == 0) return;
        Iterator<JointInfoBean.RelatedGroupsBean.CoursesBean> iterator = selectedCourses.iterator();
        while (iterator.hasNext()) {
            JointInfoBean.RelatedGroupsBean.CoursesBean coursesSelected = iterator.next();
            if (coursesBean.getUuidX().equals(coursesSelected.getUuidX())) {
                iterator.remove();
            }
        }
    }

    private void updateBottomTip() {
        if (TextUtils.isEmpty(jointInfo.getDiscount_note())) {
            mTvBottomTip.setVisibility(View.GONE);
        } else {
            mTvBottomTip.setVisibility(View.VISIBLE);
            mTvBottomTip.setText(jointInfo.getDiscount_note());
        }
    }

    /**
     * 单选
     */
    private void selectSingleCourse(List<JointInfoBean.RelatedGroupsBean.CoursesBean> coursesBeanList, JointInfoBean.RelatedGroupsBean.CoursesBean coursesBean) {
        // Flips the tapped course's select flag and clears the flag on every other course of the
        // group, so at most one shows as selected. E.g. A on, tap B: A off, B on; tap B again:
        // both off.
        if (coursesBeanList.size() == 0) return;
        for (JointInfoBean.RelatedGroupsBean.CoursesBean bean : coursesBeanList) {
            if (bean.getUuidX().equals(coursesBean.getUuidX())) {
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
            } else {
                bean.setSelect(false);
            }
        }
    }

    /**
     * 联报的风格可以有多选
     */
    private void toggleCourseSelection(List<JointInfoBean.RelatedGroupsBean.CoursesBean> coursesBeanList, JointInfoBean.RelatedGroupsBean.CoursesBean coursesBean) {
        // Changes only the set, not the flags: the tapped course is removed if its flag is on,
        // otherwise added, and every other course of the group is removed. The flags still hold
        // the previous state here, since selectSingleCourse flips them only in onDiscountResult.
        if (coursesBeanList.size() == 0) return;
        for (JointInfoBean.RelatedGroupsBean.CoursesBean bean : coursesBeanList) {
            if (bean.getUuidX().equals(coursesBean.getUuidX())) {
                if (bean.isSelect()) {
                    removeSelectedCourse(bean);
                } else {
                    selectedCourses.add(bean);
                }
            } else {
                removeSelectedCourse(bean);
            }
        }
    }


    @Override
    public void onDiscountResult(JointDiscountResultBean result) {
        // Replaced by each result, so an order uses the bundle from the most recent successful
        // pricing.
        combinedUuid = result.getUuid();
        // Counts the main course plus the extras, e.g. two extras show a total of 3.
        mTvTotal.setText(getResources().getString(R.string.total_course, selectedCourses.size() + 1));
        mTvPriceFinal.setText("¥" + MyUtils.formatFenAsYuan("" + result.getPrice()));
        // Flags move only here, after the server has priced the new selection; a failed request
        // leaves them as they were.
        selectSingleCourse(selectedGroup.getCourses(), selectedCourse);
        mRecyclerView.getAdapter().notifyDataSetChanged();

        /**
         * 科联报优惠的价格
         */
        if (selectedCourses.size() > 0) {
            // With extras the tip shows the course count and discount amount, and is hidden
            // without a positive discount; with no extras it falls back to the joint info's note.
            if (result.getDiscount_info() != null && result.getDiscount_info().getAmount() > 0) {
                mTvBottomTip.setVisibility(View.VISIBLE);
                mTvBottomTip.setText((selectedCourses.size() + 1) + "科联报已减" + MyUtils.formatFenAsYuan("" + (result.getDiscount_info().getAmount())) + "元");
            } else {
                mTvBottomTip.setVisibility(View.GONE);
            }
        } else {
            updateBottomTip();
        }
    }

    @Override
    public void onDiscountError(int action, String msg) {
        // Takes the tapped course out of the set; its flag is untouched, since selectSingleCourse
        // never ran for this tap.
        removeSelectedCourse(selectedCourse);
    }

    @Override
    public void onJointInfo(JointInfoBean info) {
        // Each load starts from an empty selection and rebuilds the tree; with null info nothing
        // is shown and both stay empty.
        selectedCourses.clear();
        treeNodes.clear();
        jointInfo = info;
        if (info != null) {
            mJointCourseView.bindInfo(info);
            updateBottomTip();
            // Shows the base price until a bundle is priced.
            mTvPriceFinal.setText("¥" + MyUtils.formatFenAsYuan("" + info.getPriceX()));
            buildTreeNodes(info.getRelated_groups());
            initRecyclerView();
        }
    }

    @Override
    public void onItemClick(View itemView, Node node) {
        // Ignores double taps, which would otherwise toggle and price the same course twice.
        if (ValidateUtil.isDoubleClick()) {
            return;
        }
        // Only taps on a course row's root view change the selection.
        if (itemView.getId() == R.id.ic_joint_root) {
            // A node without an extra leaves the previous selectedCourse and selectedGroup in use.
            if (node.getExtra() != null) {
                selectedCourse = (JointInfoBean.RelatedGroupsBean.CoursesBean) node.getExtra();
            }
            if (node.getParent().getExtra() != null) {
                selectedGroup = (JointInfoBean.RelatedGroupsBean) node.getParent().getExtra();
            }
            toggleCourseSelection(selectedGroup.getCourses(), selectedCourse);
            // Prices the main course together with every extra now in the set.
            presenter.calcJointDiscount(jointInfo.getUuidX(), buildUuidList());
        }
    }

    @Override
    public void initView() {
        courseId = getIntent().getStringExtra("courseId");
        activityType = getIntent().getIntExtra("activityType", 0);
        // The answer comes back through onJointInfo, or onJointInfoFailed on failure.
        presenter.getJointInfo(courseId);
    }

    @OnClick({R.id.tv_go_buy, R.id.cb_agreement})
    void onViewClick(View v) {
        if (ValidateUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_go_buy) {
            // Overwrites "comb" and "is_join" in activity_info, so buying again after changing the
            // selection replaces the earlier values; with extras, comb lists the main course uuid
            // followed by the extras.
            if (orderParams != null) {
                if (selectedCourses.size() != 0) {
                    /**
                     * 联报的课程设置为true,并且设置参与联报的课程和UUID
                     */
                    orderParams.getAsJsonObject("activity_info").add("comb", buildCombParams());
                    orderParams.getAsJsonObject("activity_info").addProperty("is_join", true);
                } else if (selectedCourses.size() == 0) {
                    orderParams.getAsJsonObject("activity_info").addProperty("is_join", false);
                    orderParams.getAsJsonObject("activity_info").add("comb", new JsonArray());
                }

            }
            // The order screen receives the combined uuid when extras are chosen, otherwise the
            // plain course id.
            ConfirmOrderActivity.start(this, getOrderCourseId(), orderParams, activityType, 0);
        } else if (id == R.id.cb_agreement) {
        }
    }

    @Override
    public void initData() {
        // Connects the presenter to this view and model before it handles the requests made in
        // initView.
        presenter.attach(this, model);
    }

    @Override
    public void onJointInfoFailed(int action, String msg) {
        // When joint info cannot be loaded, posts eventJointDiscountClose and then closes this
        // screen.
        rxManager.postEvent(AppConstant.eventJointDiscountClose, "");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_joint_discount_layout;
    }
}
