/*
 * Shows a popup form that cannot be dismissed by outside touches or the back key, where a user
 * picks a role, a year, a province and one or two groups of subjects, then saves them to the
 * server. The constructor builds three role options, wires three three-column grids to one shared
 * click handler, and starts requests for years, provinces and, when mode is not 1, the user's
 * saved answers. Picking a province fetches that province's subject groups, and each group's limit
 * becomes its options' type, so the same handler gives single choice or a cap of two or three.
 * After each change checkSubmittable recomputes the chosen subjects and role id, which submitInfo
 * later sends to one of two endpoints depending on mode.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.api.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.baserx.RxSchedulers;
import rx.subscriptions.CompositeSubscription;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.NewMemberRoleBean;
import com.melrevex.fxvip.bean.NewMemberSubjectBean;
import com.melrevex.fxvip.bean.NewMemberYearBean;
import com.melrevex.fxvip.bean.UserNCEEInfoBean;
import com.melrevex.fxvip.ui.course.adapter.NewMemberAdapter;
import com.melrevex.fxvip.ui.course.contract.OnGetProvinceListCallBack;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.pickerview.utils.PickerCallBack;
import com.melrevex.fxvip.widget.pickerview.view.PickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;



import rx.functions.Func1;

/**
 * 新用户信息填写弹窗（已弃用）
 * 收集用户身份、省份、年份及科目信息
 */
@Deprecated
public class NewMemberPopup extends BasePopupWindow {

    // ==================== 依赖 ====================

    private SubmitCallback callback;
    /**
     * Every request this popup starts is added here, so the holder passed in by the caller can
     * cancel them all together.
     */
    private CompositeSubscription subscriptions;

    // ==================== 数据 ====================

    /** 身份角色列表 */
    private List<NewMemberRoleBean> roles = new ArrayList<>();

    /** 角色名称 */
    private String[] roleNames = {"学生", "家长", "教师"};

    /** 首科目角色列表 */
    private List<NewMemberRoleBean> firstSubjectRoles = new ArrayList<>();

    /** 次科目角色列表 */
    private List<NewMemberRoleBean> secondSubjectRoles = new ArrayList<>();

    /** 已选省份 */
    private String province = "";

    /** 已选年份 */
    private String year = "";

    /** 科目类型 */
    private String subjectType = "";

    /** 已选角色 ID */
    private String roleId = "";

    /** 首科目已选名称 */
    private List<String> firstSubjectNames = new ArrayList<>();

    /** 次科目已选名称 */
    private List<String> secondSubjectNames = new ArrayList<>();

    /** 省份列表 */
    private List<String> provinceList = new ArrayList<>();

    /** 年份列表 */
    private List<String> yearList = new ArrayList<>();

    /** 最终选中的科目名称列表（用于提交） */
    private List<String> selectedSubjects = new ArrayList<>();

    // ==================== UI ====================

    /** 角色选择网格 */
    @BindView(R.id.rcv_question_options)
    RecyclerView rcv_question_options;

    /** 首科目选择网格 */
    @BindView(R.id.rcv_question_options_first)
    RecyclerView rcv_question_options_first;

    /** 次科目选择网格 */
    @BindView(R.id.rcv_question_options_second)
    RecyclerView rcv_question_options_second;

    /** 首科目标题区域 */
    @BindView(R.id.ll_subject_first)
    LinearLayout ll_subject_first;

    /** 次科目标题区域 */
    @BindView(R.id.ll_subject_second)
    LinearLayout ll_subject_second;

    /** 省份选择行 */
    @BindView(R.id.rl_province)
    RelativeLayout rl_province;

    /** 年份选择行 */
    @BindView(R.id.rl_year)
    RelativeLayout rl_year;

    /** 首科目标题 */
    @BindView(R.id.tv_subject_first)
    TextView tv_subject_first;

    /** 次科目标题 */
    @BindView(R.id.tv_subject_second)
    TextView tv_subject_second;

    /** 取消按钮 */
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /** 省份文本 */
    @BindView(R.id.tv_province)
    TextView tv_province;

    /** 提交按钮 */
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /** 年份文本 */
    @BindView(R.id.tv_year)
    TextView tv_year;

    /** 角色适配器 */
    NewMemberAdapter roleAdapter;

    /** 首科目适配器 */
    NewMemberAdapter subjectFirstAdapter;

    /** 次科目适配器 */
    NewMemberAdapter subjectSecondAdapter;

    /** 弹出模式：非1时回填已有用户信息；提交时按模式选用不同接口 */
    private int mode = 1;

    /**
     * 弹窗提交回调接口
     */
    public interface SubmitCallback {
        /** 提交成功回调 */
        void onSubmitted();

        void onDismissed();
    }

    /**
     * 构造方法：初始化弹窗并拉取配置数据
     * @param context  上下文
     * @param callback 提交回调
     * @param subscriptions 订阅持有者
     * @param mode     弹出模式
     */
    public NewMemberPopup(Context context, SubmitCallback callback, CompositeSubscription subscriptions, int mode) {
        super(context);
        this.callback = callback;
        this.subscriptions = subscriptions;
        this.mode = mode;
        // ButterKnife binds the annotated views from getContentView(), and every later step in the
        // constructor uses those views, so this bind must come before them.
        ButterKnife.bind(this, getContentView());
        // Outside touches and the back key are both disabled, so within this class the popup
        // closes only through the cancel button or a successful submit.
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        // The order matters: roles must be filled before initRecyclerViews hands that list to the
        // role adapter, and the adapters must exist before bindListeners sets their click
        // listeners, which would otherwise throw a NullPointerException.
        initRoles();
        initRecyclerViews();
        bindListeners();

        // Any mode other than 1 edits an existing record, so the saved answers are fetched and
        // backfilled; mode 1 starts from an empty form.
        if (mode != 1) {
            loadUserInfo();
        }
        // Years and provinces load asynchronously; a picker opened before they arrive shows
        // whatever its list holds at that moment.
        loadYears();
        provinceList.clear();
        // 加载省份列表
        MyUtils.loadProvinceList(context, new OnGetProvinceListCallBack() {
            @Override
            public void onProvinceListLoaded(List<String> province) {
                // Only a non-empty result is appended; otherwise provinceList stays empty and so
                // does the province picker.
                if (provinceList != null &&
                        !CollectionUtils.isEmpty(province)) {
                    provinceList.addAll(province);
                }
            }
        });
    }

    /**
     * 检查各项是否已选，切换提交按钮可用状态
     * @return 是否可提交
     */
    private boolean checkSubmittable() {
        // selectedSubjects is rebuilt on each call, so it holds the checked names of the first
        // grid followed by the second; if an earlier check returns false it stays empty, and
        // submitInfo sends whatever it holds.
        selectedSubjects.clear();
        // roleId ends as the id of the last checked role, and the role grid is single choice, so
        // at most one matches; false is returned when no role is checked.
        if (roleAdapter != null && roleAdapter.getData().size() > 0) {
            List<NewMemberRoleBean> data = new ArrayList<>();
            for (int i = 0; i < roleAdapter.getData().size(); i++) {
                if (roleAdapter.getData().get(i).isChecked()) {
                    data.add(roleAdapter.getData().get(i));
                    roleId = roleAdapter.getData().get(i).getId();
                }
            }
            if (data.size() <= 0) {
                return false;
            }
        }
        // Year and province must both be non-empty; they are set only by the pickers or by the
        // backfill.
        if (TextUtils.isEmpty(year)) {
            return false;
        }

        if (TextUtils.isEmpty(province)) {
            return false;
        }


        // A subject grid passes only when the number of checked items equals the limit stored as
        // the type of item 0. Example: limit 3 with two checked gives 2 != 3, so the button is
        // disabled and false is returned; checking a third gives 3 and passes. An empty grid is
        // skipped.
        if (subjectFirstAdapter != null && subjectFirstAdapter.getData().size() > 0) {
            List<NewMemberRoleBean> data = new ArrayList<>();
            for (int i = 0; i < subjectFirstAdapter.getData().size(); i++) {
                if (subjectFirstAdapter.getData().get(i).isChecked()) {
                    data.add(subjectFirstAdapter.getData().get(i));
                    selectedSubjects.add(subjectFirstAdapter.getData().get(i).getName());
                }
            }
            if (data.size() != subjectFirstAdapter.getData().get(0).getType()) {
                tv_submit.setEnabled(false);
                return false;
            }
        }
        // The second grid follows the same rule; it is empty when the province has only one
        // subject group, and is then skipped.
        if (subjectSecondAdapter != null  && subjectSecondAdapter.getData().size() > 0) {
            List<NewMemberRoleBean> data = new ArrayList<>();
            for (int i = 0; i < subjectSecondAdapter.getData().size(); i++) {
                if (subjectSecondAdapter.getData().get(i).isChecked()) {
                    data.add(subjectSecondAdapter.getData().get(i));
                    selectedSubjects.add(subjectSecondAdapter.getData().get(i).getName());
                }
            }
            if (data.size() != subjectSecondAdapter.getData().get(0).getType()) {
                tv_submit.setEnabled(false);
                return false;
            }
        }
        // Reached only when a role, a year, a province and every non-empty subject grid are
        // complete.
        tv_submit.setEnabled(true);
        return true;
    }

    /**
     * 回填已有用户信息
     * @param useRInfo 用户信息对象
     */
    private void applyUserInfo(UserNCEEInfoBean useRInfo) {
        // A null info hides both subject sections and leaves the form empty.
        if (useRInfo != null) {
            // Each null or empty field becomes an empty string, so the isEmpty checks below and
            // the map built in submitInfo never see null.
            province = TextUtils.isEmpty(useRInfo.getProvince()) ? "" : useRInfo.getProvince();
            year = TextUtils.isEmpty(useRInfo.getYear()) ? "" : useRInfo.getYear();
            subjectType = TextUtils.isEmpty(useRInfo.getSubject_type()) ? "" : useRInfo.getSubject_type();
            roleId = TextUtils.isEmpty(useRInfo.getRole()) ? "" : useRInfo.getRole();
            // The saved role id is matched against the three fixed role ids, and a value outside
            // them checks nothing; setNewData refreshes the role grid with the updated check
            // flags.
            if (!TextUtils.isEmpty(roleId)) {
                for (int i = 0; i < roles.size(); i++) {
                    if (roles.get(i).getId().equals(roleId)) {
                        roles.get(i).setChecked(true);
                    }
                }
                roleAdapter.setNewData(roles);
            }
            if (!TextUtils.isEmpty(year)) {
                tv_year.setText(year);
            }
            if (!TextUtils.isEmpty(province)) {
                tv_province.setText(province);
            }
            // A saved province triggers the subject request. The saved subject names are added
            // after this call, but loadSubjects reads firstSubjectNames and secondSubjectNames
            // only when it handles its response, so they still mark the matching options.
            if (!TextUtils.isEmpty(province)) {
                loadSubjects();
                ll_subject_first.setVisibility(View.VISIBLE);
                ll_subject_second.setVisibility(View.VISIBLE);
            }
            // The saved subject list is split by position: entry 0 fills the first grid's names
            // and entry 1 the second's; further entries are ignored.
            if (useRInfo.getSubject() != null && useRInfo.getSubject().size() == 1) {
                firstSubjectNames.addAll(useRInfo.getSubject().get(0).getSubject());
            } else if (useRInfo.getSubject() != null && useRInfo.getSubject().size() > 1) {
                firstSubjectNames.addAll(useRInfo.getSubject().get(0).getSubject());
                secondSubjectNames.addAll(useRInfo.getSubject().get(1).getSubject());
            }
        } else {
            ll_subject_first.setVisibility(View.GONE);
            ll_subject_second.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateContentView() {
        // Returns the popup's content view, built from the activity_new_member layout.
        return createPopupById(R.layout.activity_new_member);
    }

    /**
     * 加载科目数据，更新科目网格
     */
    public void loadSubjects() {
        // Fetches the subject groups for the current province; errors are ignored, so a failed
        // request leaves the grids as they were.
        subscriptions.add(Api.getService(ApiService.class)
                .getSubjectList(province)
                .map(new Func1<BaseBean<List<NewMemberSubjectBean>>, List<NewMemberSubjectBean>>() {
                    @Override
                    public List<NewMemberSubjectBean> call(BaseBean<List<NewMemberSubjectBean>> baseBean) {
                        return baseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<List<NewMemberSubjectBean>>(null) {
                    @Override
                    protected void showError(int code, String message) {
                    }

                    @Override
                    protected void handleResult(List<NewMemberSubjectBean> data) {
                        // An empty or null result hides both subject sections, which also makes
                        // submitInfo send subject_type single.
                        if (data != null && data.size() > 0) {
                            // One group fills only the first grid and clears the second, so
                            // checkSubmittable then skips the second grid.
                            if (data.size() == 1) {
                                NewMemberSubjectBean subjectBean = data.get(0);
                                ll_subject_first.setVisibility(View.VISIBLE);
                                ll_subject_second.setVisibility(View.GONE);
                                // The header shows the title, four spaces, then the count and the
                                // limit in brackets; for six subjects with a limit of 3 the suffix
                                // is "(6选3)".
                                SpanUtils.with(tv_subject_first)
                                        .append(subjectBean.getTitle()).setFontSize(16, true)
                                        .appendSpace(4)
                                        .append("(" + subjectBean.getSubject().size() + "选" + subjectBean.getLimit() + ")").setFontSize(12, true)
                                        .setForegroundColor(ContextCompat.getColor(NewMemberPopup.this.getContext(), R.color.color_text)).create();
                                List<NewMemberRoleBean> beanList = new ArrayList<>();
                                for (int i = 0; i < subjectBean.getSubject().size(); i++) {
                                    String subject = subjectBean.getSubject().get(i);
                                    NewMemberRoleBean memberRoleBean = new NewMemberRoleBean();
                                    memberRoleBean.setName(subject);
                                    // Each option carries the group's limit as its type;
                                    // onRoleItemClick uses it to choose single choice or a cap,
                                    // and checkSubmittable requires exactly that many checks.
                                    memberRoleBean.setType(subjectBean.getLimit());
                                    // Names remembered from the backfill are checked again here;
                                    // after a province change those lists were cleared, so every
                                    // option starts unchecked.
                                    for (int j = 0; j < firstSubjectNames.size(); j++) {
                                        if (firstSubjectNames.get(j).equals(subject)) {
                                            memberRoleBean.setChecked(true);
                                        }
                                    }
                                    beanList.add(memberRoleBean);
                                }
                                subjectFirstAdapter.setNewData(beanList);
                                subjectSecondAdapter.setNewData(null);
                            } else {
                                NewMemberSubjectBean subjectBean = data.get(0);
                                NewMemberSubjectBean subjectBean2 = data.get(1);
                                ll_subject_first.setVisibility(View.VISIBLE);
                                ll_subject_second.setVisibility(View.VISIBLE);
                                SpanUtils.with(tv_subject_first)
                                        .append(subjectBean.getTitle()).setFontSize(16, true)
                                        .appendSpace(4)
                                        .append("(" + subjectBean.getSubject().size() + "选" + subjectBean.getLimit() + ")").setFontSize(12, true)
                                        .setForegroundColor(ContextCompat.getColor(NewMemberPopup.this.getContext(), R.color.color_text)).create();
                                List<NewMemberRoleBean> beanList = new ArrayList<>();
                                for (int i = 0; i < subjectBean.getSubject().size(); i++) {
                                    String subject = subjectBean.getSubject().get(i);
                                    NewMemberRoleBean memberRoleBean = new NewMemberRoleBean();
                                    memberRoleBean.setName(subject);
                                    memberRoleBean.setType(subjectBean.getLimit());
                                    for (int j = 0; j < firstSubjectNames.size(); j++) {
                                        if (firstSubjectNames.get(j).equals(subject)) {
                                            memberRoleBean.setChecked(true);
                                        }
                                    }
                                    beanList.add(memberRoleBean);
                                }
                                subjectFirstAdapter.setNewData(beanList);
                                SpanUtils.with(tv_subject_second)
                                        .append(subjectBean2.getTitle()).setFontSize(16, true)
                                        .appendSpace(4)
                                        .append("(" + subjectBean2.getSubject().size() + "选" + subjectBean2.getLimit() + ")").setFontSize(12, true)
                                        .setForegroundColor(ContextCompat.getColor(NewMemberPopup.this.getContext(), R.color.color_text)).create();
                                List<NewMemberRoleBean> beanList2 = new ArrayList<>();
                                for (int i = 0; i < subjectBean2.getSubject().size(); i++) {
                                    String subject = subjectBean2.getSubject().get(i);
                                    NewMemberRoleBean memberRoleBean = new NewMemberRoleBean();
                                    // Same matching as for the first grid, but against
                                    // secondSubjectNames.
                                    for (int j = 0; j < secondSubjectNames.size(); j++) {
                                        if (secondSubjectNames.get(j).equals(subject)) {
                                            memberRoleBean.setChecked(true);
                                        }
                                    }
                                    memberRoleBean.setName(subject);
                                    memberRoleBean.setType(subjectBean2.getLimit());
                                    beanList2.add(memberRoleBean);
                                }
                                subjectSecondAdapter.setNewData(beanList2);
                            }
                            // The new options may already meet their limits, for example after the
                            // backfill, so the submit button is recomputed here.
                            checkSubmittable();
                        } else {
                            ll_subject_first.setVisibility(View.GONE);
                            ll_subject_second.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * 拉取当前用户信息并回填表单
     */
    public void loadUserInfo() {
        MyUtils.fetchUserNceeInfo(useRInfo -> {
            applyUserInfo(useRInfo);
        });
    }

    /**
     * 拉取年份列表
     */
    public void loadYears() {
        // Fetches the selectable years; on success yearList is replaced in place, so a year picker
        // built afterwards sees the new entries; errors are ignored.
        subscriptions.add(Api.getService(ApiService.class)
                .getNewMemberYears()
                .map(new Func1<BaseBean<NewMemberYearBean>, NewMemberYearBean>() {
                    @Override
                    public NewMemberYearBean call(BaseBean<NewMemberYearBean> baseBean) {
                        return baseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<NewMemberYearBean>(null) {
                    @Override
                    protected void showError(int code, String message) {
                    }

                    @Override
                    protected void handleResult(NewMemberYearBean newMemberYearBean) {
                        if (newMemberYearBean != null) {
                            yearList.clear();
                            yearList.addAll(newMemberYearBean.getYears());
                        }
                    }
                }));

    }

    /**
     * 绑定全部监听器
     */
    public void bindListeners() {
        // All three grids share onRoleItemClick; the clicked item's type decides how the selection
        // changes.
        roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewMemberRoleBean memberRoleBean = (NewMemberRoleBean) adapter.getData().get(position);
                onRoleItemClick(adapter, position, memberRoleBean);
            }
        });
        subjectFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewMemberRoleBean memberRoleBean = (NewMemberRoleBean) adapter.getData().get(position);
                onRoleItemClick(adapter, position, memberRoleBean);
            }
        });
        subjectSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewMemberRoleBean memberRoleBean = (NewMemberRoleBean) adapter.getData().get(position);
                onRoleItemClick(adapter, position, memberRoleBean);
            }
        });
        // Row and button clicks go through small handlers that also report the click to Sensors
        // analytics.
        rl_province.setOnClickListener(view -> {
            onProvinceClick(view);
        });
        rl_year.setOnClickListener(view -> {
            onYearClick(view);
        });
        tv_submit.setOnClickListener(view -> {
            onSubmitClick(view);
        });
        tv_cancel.setOnClickListener(view -> {
            onCancelClick(view);
        });
    }

    /**
     * 初始化 RecyclerView（角色、首科目、次科目）
     */
    public void initRecyclerViews() {
        // Nested scrolling is turned off on all three grids, so they do not dispatch nested scroll
        // events to their parents.
        rcv_question_options.setNestedScrollingEnabled(false);
        rcv_question_options_first.setNestedScrollingEnabled(false);
        rcv_question_options_second.setNestedScrollingEnabled(false);
        // Each grid gets its own three-column GridLayoutManager, because one LayoutManager cannot
        // be attached to two RecyclerViews.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        rcv_question_options.setLayoutManager(manager);
        // Each adapter is built on its own backing list (roles, firstSubjectRoles,
        // secondSubjectRoles); later updates go through setNewData.
        roleAdapter = new NewMemberAdapter(roles);
        rcv_question_options.setAdapter(roleAdapter);

        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        rcv_question_options_first.setLayoutManager(manager1);
        subjectFirstAdapter = new NewMemberAdapter(firstSubjectRoles);
        rcv_question_options_first.setAdapter(subjectFirstAdapter);

        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 3);
        rcv_question_options_second.setLayoutManager(manager2);
        subjectSecondAdapter = new NewMemberAdapter(secondSubjectRoles);
        rcv_question_options_second.setAdapter(subjectSecondAdapter);

    }

    /**
     * 初始化角色列表
     */
    public void initRoles() {
        // All three roles have type 1, which makes the role grid single choice in onRoleItemClick;
        // their ids are what checkSubmittable copies into roleId and what submitInfo sends as
        // role.
        NewMemberRoleBean student = new NewMemberRoleBean();
        student.setId("student");
        student.setName("学生");
        student.setType(1);

        NewMemberRoleBean parent = new NewMemberRoleBean();
        parent.setId("parent");
        parent.setName("家长");
        parent.setType(1);

        NewMemberRoleBean teacher = new NewMemberRoleBean();
        teacher.setId("teacher");
        teacher.setName("教师");
        teacher.setType(1);

        roles.add(student);
        roles.add(parent);
        roles.add(teacher);
    }

    /**
     * 选项 item 点击处理：type 1 单选，type 2/3 最多选 2/3 项
     * @param adapter    操作的适配器
     * @param position   点击位置
     * @param memberRoleBean 点击的选项
     */
    public void onRoleItemClick(BaseQuickAdapter adapter, int position, NewMemberRoleBean memberRoleBean) {
        // Type 1 acts as a radio group: the clicked item is checked and every other cleared, so
        // clicking the checked item keeps it checked; items that are not NewMemberRoleBean are
        // skipped.
        if (memberRoleBean.getType() == 1) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!(adapter.getData().get(i) instanceof NewMemberRoleBean)) continue;
                ((NewMemberRoleBean) adapter.getData().get(i)).setChecked(position == i);
            }
        } else if (memberRoleBean.getType() == 2) {
            // Type 2 toggles the item with a cap of two checked. Example: with two already
            // checked, clicking a third shows the toast and changes nothing; unchecking one first
            // then lets it be checked.
            if (adapter.getData().get(position) instanceof NewMemberRoleBean) {
                NewMemberRoleBean item = (NewMemberRoleBean) adapter.getData().get(position);
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    // Unchecking is always allowed. A new item is refused when CollectionUtils.countMatches, applied with
                    // the checked test, returns 2; it then stays unchecked and a toast is shown.
                    if (CollectionUtils.countMatches((ArrayList) adapter.getData(), it -> isSelectedForPairLimit((NewMemberRoleBean) it)) == 2) {
                        ToastUtils.showShort("只能选择2项");
                    } else {
                        item.setChecked(true);
                    }
                }

            }
        } else if (memberRoleBean.getType() == 3) {
            // Type 3 uses the same toggle with a cap of three; any type other than 1, 2 or 3
            // changes nothing but still refreshes the grid below.
            if (adapter.getData().get(position) instanceof NewMemberRoleBean) {
                NewMemberRoleBean item = (NewMemberRoleBean) adapter.getData().get(position);
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    if (CollectionUtils.countMatches((ArrayList) adapter.getData(), it -> isSelectedForTripleLimit((NewMemberRoleBean) it)) == 3) {
                        ToastUtils.showShort("只能选择3项");
                    } else {
                        item.setChecked(true);
                    }
                }

            }
        }
        // notifyDataSetChanged redraws every item because a type 1 click can change several;
        // checkSubmittable then updates the button, the selected subjects and roleId.
        adapter.notifyDataSetChanged();
        checkSubmittable();
    }

    /**
     * 提交按钮点击，提交到服务器
     * @param view 触发点击的控件
     */
    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        // submitInfo sends the current fields as they are and performs no check of its own.
        submitInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 取消按钮点击，关闭弹窗
     * @param view 触发点击的控件
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // Cancel only dismisses; nothing is saved and no SubmitCallback method is called here.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 年份选择行点击，弹出年份选择器
     * @param view 触发点击的控件
     */
    @SensorsDataInstrumented
    private void onYearClick(View view) {
        showYearPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 省份选择行点击，弹出省份选择器
     * @param view 触发点击的控件
     */
    @SensorsDataInstrumented
    private void onProvinceClick(View view) {
        showProvincePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 弹出省份选择 Picker
     */
    public void showProvincePicker() {
        // The picker gets provinceList itself and preselects the current province through
        // selectOption.
        new PickerView<>(getContext(), provinceList, new PickerCallBack<String>() {
            @Override
            public void onSelect(String options1, String options2, String options3) {
                if (!TextUtils.isEmpty(options1)) {
                    // A new province makes earlier subject choices invalid, so the remembered
                    // names are cleared before reloading; the response then rebuilds both grids
                    // unchecked and rechecks the form.
                    province = options1;
                    tv_province.setText(province);
                    firstSubjectNames.clear();
                    secondSubjectNames.clear();
                    loadSubjects();
                }
            }

            @Override
            public void onCancel() {
            }
        }, true).selectOption(province).show();

    }

    /**
     * 弹出年份选择 Picker
     */
    public void showYearPicker() {
        new PickerView<>(getContext(), yearList, new PickerCallBack<String>() {
            @Override
            public void onSelect(String options1, String options2, String options3) {
                if (!TextUtils.isEmpty(options1)) {
                    // A year change does not affect the subject grids, so only the submit state is
                    // recomputed.
                    year = options1;
                    tv_year.setText(year);
                    checkSubmittable();
                }
            }

            @Override
            public void onCancel() {
            }
        }, true).selectOption(year).show();

    }

    /**
     * 收集用户选择，提交到服务器
     */
    public void submitInfo() {
        // selectedSubjects holds the names collected by the last checkSubmittable call; with A and
        // B checked in the first grid and C in the second, subject becomes "A,B,C".
        String subjects = String.join(",", selectedSubjects);
        HashMap<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("year", year);
        map.put("subject", subjects.toString());
        // subject_type comes from layout state: double when the second subject section is visible,
        // otherwise single.
        map.put("subject_type", ll_subject_second.getVisibility() == View.VISIBLE ? "double" : "single");
        // roleId is the value that checkSubmittable or the backfill set last.
        map.put("role", roleId);
        // Mode 1 creates the college info (saveCollegeInfo) and any other mode edits it, both with
        // the same map.
        if (mode == 1) {
            subscriptions.add(Api.getService(ApiService.class)
                    .saveCollegeInfo(map)
                    .map(new Func1<BaseBean, BaseBean>() {
                        @Override
                        public BaseBean call(BaseBean baseBean) {
                            return baseBean;
                        }
                    })
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<BaseBean>(null) {
                        @Override
                        protected void handleResult(BaseBean baseBean) {
                            // On success the caller is notified first, then the popup closes; a
                            // failure is ignored and leaves the popup open.
                            callback.onSubmitted();
                            NewMemberPopup.this.dismiss();

                        }

                        @Override
                        protected void showError(int code, String message) {
                        }
                    }));
        } else {
            subscriptions.add(Api.getService(ApiService.class)
                    .modifyCollegeInfoDetail(map)
                    .map(new Func1<BaseBean, BaseBean>() {
                        @Override
                        public BaseBean call(BaseBean baseBean) {
                            return baseBean;
                        }
                    }).compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<BaseBean>(null) {
                        @Override
                        protected void handleResult(BaseBean baseBean) {
                            // The edit path behaves the same on success; a failure only writes a
                            // debug log line and keeps the popup open.
                            callback.onSubmitted();
                            NewMemberPopup.this.dismiss();
                        }

                        @Override
                        protected void showError(int code, String message) {
                            Log.d("member", "");
                        }
                    }));
        }
    }

    /**
     * 判断该项是否已选中（用于最多选 2 项的计数）
     * @param bean 选项数据
     * @return 是否已选中
     */
    private static boolean isSelectedForPairLimit(NewMemberRoleBean bean) {
        // Used by onRoleItemClick to count checked items against the cap of two; an item counts
        // when it is checked.
        return bean.isChecked();
    }

    /**
     * 判断该项是否已选中（用于最多选 3 项的计数）
     * @param bean 选项数据
     * @return 是否已选中
     */
    private static boolean isSelectedForTripleLimit(NewMemberRoleBean bean) {
        // Used to count checked items against the cap of three, with the same test as
        // isSelectedForPairLimit.
        return bean.isChecked();
    }

}
