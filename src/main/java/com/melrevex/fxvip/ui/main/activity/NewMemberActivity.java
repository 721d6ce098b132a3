/*
 * Shows a profile form where the user picks a year and a province, chooses subjects and may enter
 * a recent score, then saves it to the server. initView sets up the screen for one of two entry
 * modes, then starts three loads: the saved profile, the year list and the province list, and the
 * two lists feed the pickers. A saved profile fills in the form and switches submitMode to the
 * modify endpoint. A province, saved or picked, triggers loadSubjects, whose result decides which
 * subject and score sections show. submit sends one field map to the endpoint chosen by submitMode
 * and, on success, posts a refresh event, sets RESULT_OK and finishes.
 */
package com.melrevex.fxvip.ui.main.activity;

import com.melrevex.fxvip.utils.MyUtils;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonwidget.ScreenHelper;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.NewMemberSubjectBean;
import com.melrevex.fxvip.bean.NewMemberYearBean;
import com.melrevex.fxvip.bean.UserNCEEInfoBean;
import com.melrevex.fxvip.utils.extensions.ResourcesExtKt;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.RoundOutlineProvider;
import com.melrevex.fxvip.widget.SelectSubjectView;
import com.melrevex.fxvip.widget.pickerview.utils.PickerCallBack;
import com.melrevex.fxvip.widget.pickerview.view.PickerView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.OnGetProvinceListCallBack;


import rx.functions.Func1;

public class NewMemberActivity extends BaseAppActivity {

    public static final String MEMBER_INFO_KEY = "member_info";

    @BindView(R.id.toolbar)
    NormalTitleBar toolbar;
    @BindView(R.id.sv_root)
    NestedScrollView scrollView;
    @BindView(R.id.select_subject_view)
    SelectSubjectView select_subject_view;
    @BindView(R.id.rl_year)
    RelativeLayout rl_year;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.rl_province)
    RelativeLayout rl_province;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_subject_first)
    TextView tv_subject_first;
    @BindView(R.id.tv_subject_second)
    TextView tv_subject_second;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_recent_score)
    LinearLayout ll_recent_score;
    @BindView(R.id.et_recent_score)
    EditText et_recent_score;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_info_tip)
    TextView tvInfoTip;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Holds every request subscription started here; it is created in initView, so the load and
     * submit methods must not run before initView has reached that point.
     */
    private RxManager subscriptions;

    /**
     * Current selections are kept as empty strings rather than null, so the TextUtils.isEmpty
     * checks and the submit map never get null from these fields.
     */
    private String province = "";
    private String year = "";
    private String subjectType = "";

    /**
     * Backing lists for the province and year pickers start empty and are filled asynchronously,
     * so a picker opened before its load finishes shows fewer options or none.
     */
    private List<String> provinces = new ArrayList<>();
    private List<String> years = new ArrayList<>();

    /**
     * 1 calls saveCollegeInfo and 2 calls modifyCollegeInfoDetail. fillUserInfo switches to 2 when a
     * saved year or province is found.
     */
    private int submitMode = 1;

    /**
     * Submission needs only a year and a province; subjects and score are not checked. When both
     * are set it enables tv_submit as a side effect. When either is missing it returns false
     * without changing the button's state.
     */
    private boolean isSubmittable() {
        if (TextUtils.isEmpty(year)) {
            return false;
        }
        if (TextUtils.isEmpty(province)) {
            return false;
        }

        tv_submit.setEnabled(true);
        return true;
    }

    /**
     * Builds the launch intent without starting it; fromMine is stored as a boxed Boolean, which
     * initView reads back with getBooleanExtra, defaulting to false when absent.
     */
    public static Intent newIntent(Context context, boolean fromMine) {
        Intent intent = new Intent(context, NewMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fromMine", fromMine);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Fills the form from the saved profile, turning null fields into empty strings. A saved year
     * or a saved province switches submitMode to 2, so a profile with a year but no province is
     * still sent as a modification, yet no subjects load.
     */
    private void fillUserInfo(UserNCEEInfoBean data) {

        if (data != null) {
            // 省份
            province = TextUtils.isEmpty(data.getProvince()) ? "" : data.getProvince();

            // 年份
            year = TextUtils.isEmpty(data.getYear()) ? "" : data.getYear();

            // 科目类型
            subjectType = TextUtils.isEmpty(data.getSubject_type()) ? "" : data.getSubject_type();

            if (!TextUtils.isEmpty(year)) {
                submitMode = 2;

                tv_year.setText(year);
            }

            if (!TextUtils.isEmpty(province)) {
                submitMode = 2;

                tv_province.setText(province);
            }

            // Shows the full subject grid and the score row right away; loadSubjects runs
            // asynchronously and replaces this state once the province's subject list arrives.
            if (!TextUtils.isEmpty(province)) {
                loadSubjects();

                setScorePageState(false, true);
            }

            // 最近考试分数
            if (!TextUtils.isEmpty(data.getScore())) {
                et_recent_score.setText(data.getScore());
            }

            select_subject_view.setSelectedSubject(data.getSubject());

        } else {

            // With no saved profile, the score row and the subject grid stay hidden until a
            // province is picked and loadSubjects shows them.
            setScorePageState(true, false);
        }
    }

    private void onProvinceClick(View v) {
        // 省
        // 显示省份选择器
        showProvincePicker();
    }

    private void onYearClick(View v) {
        // 年份
        // 显示年份选择器
        showYearPicker();
    }

    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * Cancelling clears the locally stored login info before closing, unlike the close icon, which
     * only finishes the screen.
     */
    private void onCancelClick(View v) {
        MyUtils.clearLocalLoginInfo();
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Fades the toolbar in as the content scrolls. Alpha is scrollY divided by the title bar
     * height, so with a 150 px bar, scrolling 75 px gives 0.5 and scrolling 150 px gives full
     * opacity.
     */
    private void onScrollChanged(float finalToBarHeight, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float scrollAlpha = scrollY / finalToBarHeight;
        toolbar.setAlpha(scrollAlpha);
    }

    /**
     * Hides the soft keyboard once the score field loses focus.
     */
    private void onScoreFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Uses the same extras as newIntent but starts the activity directly with startActivity, so
     * the caller gets no result back.
     */
    public static void start(Context context, boolean fromMine) {
        Intent intent = new Intent(context, NewMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fromMine", fromMine);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * hide=true hides both the score row and the subject grid and ignores the second flag.
     * Otherwise the score row shows, and isAllSubjectSelect chooses between the full grid and
     * single-choice mode.
     */
    private void setScorePageState(boolean hide, boolean isAllSubjectSelect) {
        if (hide) {
            // 全部隐藏
            ll_recent_score.setVisibility(View.GONE);
            select_subject_view.setPageState(SelectSubjectView.PageState.ALL_GONE);
        } else {
            ll_recent_score.setVisibility(View.VISIBLE);

            if (isAllSubjectSelect)
                select_subject_view.setPageState(SelectSubjectView.PageState.ALL_SHOW);
            else
                select_subject_view.setPageState(SelectSubjectView.PageState.ONLY_ONE);
        }
    }

    /**
     * Fetches the subject list for the current province, unwraps the response body and lets the
     * subject view pick the page state from it. Errors are ignored, so the sections shown before
     * the request stay as they are.
     */
    public void loadSubjects() {
        subscriptions.addSubscription(Api.getService(ApiService.class)
                .getSubjectList(province)
                .map(new Func1<BaseBean<List<NewMemberSubjectBean>>, List<NewMemberSubjectBean>>() {
                    @Override
                    public List<NewMemberSubjectBean> call(BaseBean<List<NewMemberSubjectBean>> data) {
                        return data.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<List<NewMemberSubjectBean>>(null) {
                    @Override
                    protected void handleResult(List<NewMemberSubjectBean> data) {
                        // setData both loads the list and reports which layout it calls for; each
                        // case mirrors that onto the score row and then rechecks the submit
                        // button.
                        SelectSubjectView.PageState state = select_subject_view.setData(data);
                        switch (state) {
                            case ALL_GONE: {
                                setScorePageState(true, false);

                                if (isSubmittable());
                                break;
                            }
                            case ONLY_ONE: {
                                setScorePageState(false, false);

                                if (isSubmittable());
                                break;
                            }
                            case ALL_SHOW: {
                                setScorePageState(false, true);

                                if (isSubmittable()) ;
                                break;
                            }
                        }
                    }

                    @Override
                    protected void showError(int code, String msg) {

                    }
                }));
    }

    /**
     * Passes the profile request to MyUtils and fills the form with the result; fillUserInfo also
     * handles a null profile.
     */
    public void loadUserInfo() {
        // 查询userInfo
        MyUtils.fetchUserNceeInfo(data ->
                fillUserInfo(data));
    }

    /**
     * Loads the selectable years. A null body leaves the previous list in place and errors are
     * ignored, so the year picker may stay empty.
     */
    public void loadYears() {
        // 获取年份
        subscriptions.addSubscription(Api.getService(ApiService.class)
                .getNewMemberYears()
                .map(new Func1<BaseBean<NewMemberYearBean>, NewMemberYearBean>() {
                    @Override
                    public NewMemberYearBean call(BaseBean<NewMemberYearBean> data) {
                        return data.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<NewMemberYearBean>(null) {
                    @Override
                    protected void handleResult(NewMemberYearBean data) {
                        if (data != null) {

                            // Replaces the contents in place, so a repeated load does not
                            // duplicate years.
                            years.clear();
                            years.addAll(data.getYears());
                        }
                    }

                    @Override
                    protected void showError(int code, String msg) {

                    }
                }));
    }



    @Override
    public void initData() {


    }

    /**
     * Submit clicks go straight to submit, while cancel clicks are debounced through ClickUtils.
     */
    public void initClickListeners() {
        rl_province.setOnClickListener(this::onProvinceClick);

        rl_year.setOnClickListener(this::onYearClick);

        tv_submit.setOnClickListener(this::onSubmitClick);

        ClickUtils.applyGlobalDebouncing(tv_cancel, this::onCancelClick);
    }

    /**
     * Gives the subject view a callback to isSubmittable so it can recheck the submit button.
     */
    public void initSubjectView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

        // 文理科目
        select_subject_view.initRecyclerView(() -> isSubmittable());

    }

    /**
     * Sets up the screen for its two entry modes before any data loads. With fromMine it shows the
     * info tip and the toolbar's left button, uses a white status bar and hides cancel. Otherwise
     * the layout runs under a transparent status bar with a close icon, a cancel button and a
     * toolbar that fades in on scroll. The shared setup then creates subscriptions before
     * loadUserInfo and loadYears add to it.
     */
    @Override
    public void initView() {
        boolean fromMine = getIntent().getBooleanExtra("fromMine", false);

        if (fromMine) {
            ivClose.setVisibility(View.GONE);
            ivHeader.setVisibility(View.GONE);
            tvInfoTip.setVisibility(View.VISIBLE);
            tvInfoTip.setClipToOutline(true);
            tvInfoTip.setOutlineProvider(new RoundOutlineProvider(DisplayUtil.dimenToPx(R.dimen.dp_6)));

            toolbar.setLeftVisibility(true);

            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();

            tv_cancel.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dp2px(12);

            ViewGroup.LayoutParams params = tv_submit.getLayoutParams();
            ((ConstraintLayout.LayoutParams)params).bottomMargin= DisplayUtil.dp2px(33);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            tvInfoTip.setVisibility(View.GONE);
            
            ClickUtils.applyPressedViewAlpha(ivClose);
            ClickUtils.applyGlobalDebouncing(ivClose, this::onCloseClick);
            
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivClose.getLayoutParams();
            // This branch does not fit system windows, so the close icon is pushed down by the
            // status bar height plus a small gap to sit below the status bar.
            params.topMargin = BarUtils.getStatusBarHeight() + DisplayUtil.dimenToPx(R.dimen.dp_11);
            ivClose.setLayoutParams(params);

            ivHeader.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            toolbar.setLeftVisibility(false);

            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .init();

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
            // -1 is ConstraintLayout's unset value, so the scroll view is no longer anchored below
            // the toolbar; it starts at the parent's top and runs under the transparent toolbar.
            layoutParams.topToBottom = -1;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            // The toolbar starts fully transparent over the header and gets a white background, so
            // it becomes opaque as onScrollChanged raises its alpha.
            toolbar.expandToStatusBar();
            toolbar.setToolbarBackgroundColor(ResourcesExtKt.getColor(R.color.white));
            toolbar.setAlpha(0f);

            tv_cancel.setVisibility(View.VISIBLE);

            // 滑动时标题栏渐显
            float finalToBarHeight = ScreenHelper.getTitleBarHeight(this);
            // The title bar height is captured once here and is not read again on later scrolls.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(finalToBarHeight, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        subscriptions = new RxManager();

        initSubjectView();

        initClickListeners();

        loadUserInfo();

        loadYears();

        // Cleared before the asynchronous load so the list holds only this load's results; an
        // empty result leaves the list empty.
        provinces.clear();
        MyUtils.loadProvinceList(context, new OnGetProvinceListCallBack() {
            @Override
            public void onProvinceListLoaded(List<String> data) {
                if (provinces != null && !CollectionUtils.isEmpty(data)) {
                    provinces.addAll(data);
                }
            }
        });

        et_recent_score.setOnFocusChangeListener((v, hasFocus) -> onScoreFocusChanged(v, hasFocus));

        et_recent_score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the submit button on every edit, though the score is not part of that
                // check.
                if (isSubmittable());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_member;
    }


    /**
     * 省份选择
     */
    public void showProvincePicker() {
        // Picking a non-empty province stores it, clears any chosen subjects because the subject
        // list depends on the province, and reloads subjects. Cancelling changes nothing, and
        // selectOption opens the picker on the current province.
        new PickerView<>(context, provinces, new PickerCallBack<String>() {
            @Override
            public void onSelect(String options1, String option2, String options3) {
                if (!TextUtils.isEmpty(options1)) {
                    province = options1;
                    tv_province.setText(province);

                    // 清空已选科目
                    select_subject_view.setSelectedSubject(null);

                    loadSubjects();
                }
            }

            @Override
            public void onCancel() {

            }
        }, false)
                .selectOption(province)
                .show();
    }

    public void showYearPicker() {
        // Works like the province picker: a non-empty choice is stored, shown and rechecks the
        // submit button, and the picker opens on the current year.
        new PickerView<>(context, years, new PickerCallBack<String>() {
            @Override
            public void onSelect(String options1, String option2, String options3) {
                if (!TextUtils.isEmpty(options1)) {
                    year = options1;
                    tv_year.setText(year);

                    if (isSubmittable());
                }
            }

            @Override
            public void onCancel() {

            }
        }, false)
                .selectOption(year)
                .show();
    }

    // 已有年份或省份信息时调用修改接口，否则调用提交接口
    public void submit() {

        // subject becomes a comma-joined list of the chosen subjects, so two picks a and b become
        // "a,b"; it stays empty unless the subject view reports a submittable selection.
        // subject_type is read from the subject view, not from the subjectType field.
        String subject = "";

        if (select_subject_view.isSubmitEnabled()) {
            subject = String.join(",", select_subject_view.getSubmitList());
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("year", year);
        map.put("subject", subject);
        map.put("subject_type", select_subject_view.getSubjectType());


        // score is null when the field is not visible or is blank. Otherwise the text is parsed as
        // an int and turned back into a string, so "0650" is sent as "650". Text that is not an
        // integer or is outside int range, such as "99999999999", throws NumberFormatException and
        // also sends null. HashMap accepts the null values.
        if (et_recent_score.getVisibility() != View.VISIBLE || TextUtils.isEmpty(et_recent_score.getText())) {
            map.put("score", null);
        } else {
            try {
                int score = Integer.valueOf(Integer.parseInt(et_recent_score.getText().toString()));
                String scoreStr = String.valueOf(score);

                map.put("score", scoreStr);
            } catch (NumberFormatException ex) {
                map.put("score", null);
            }
        }

        if (submitMode == 1) {
            subscriptions.addSubscription(Api.getService(ApiService.class)
                    .saveCollegeInfo(map)
                    .map(new Func1<BaseBean, BaseBean>() {
                        @Override
                        public BaseBean call(BaseBean data) {
                            return data;
                        }
                    })
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<BaseBean>(loadingListener) {
                        @Override
                        protected void handleResult(BaseBean data) {
                            // On success, eventRefreshNewMember is posted and RESULT_OK returned
                            // before closing. On failure the screen stays open and shows the
                            // message.
                            subscriptions.postEvent(AppConstant.eventRefreshNewMember, "");

                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        protected void showError(int code, String msg) {
                            showToast(msg);
                        }
                    }));
        } else {
            // The modify branch handles success and failure the same way as the save branch.
            subscriptions.addSubscription(Api.getService(ApiService.class)
                    .modifyCollegeInfoDetail(map)
                    .map(new Func1<BaseBean, BaseBean>() {
                        @Override
                        public BaseBean call(BaseBean data) {
                            return data;
                        }
                    })
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<BaseBean>(loadingListener) {
                        @Override
                        protected void handleResult(BaseBean data) {
                            subscriptions.postEvent(AppConstant.eventRefreshNewMember, "");

                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        protected void showError(int code, String msg) {
                            showToast(msg);

                            Log.d("member", "");
                        }
                    }));
        }

    }

    /**
     * Given to the submit subscribers so a loading indicator with a submitting message shows while
     * the request runs and stops when it ends; as a field, it exists before submit can run.
     */
    private RxSubscriber.LoadingCallBack loadingListener = new RxSubscriber.LoadingCallBack() {
        @Override
        public void showLoading() {
            NewMemberActivity.this.showLoading("提交中");
        }

        @Override
        public void hideLoading() {
            stopLoading();
        }
    };
}
