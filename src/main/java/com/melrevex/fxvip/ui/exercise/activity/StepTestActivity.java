/*
 * Runs a lesson test one question per page. initView asks the presenter for the paper, and
 * showStepTestDetail builds the sheet and answer lists, gives every page fragment the same two
 * lists and starts a one-second clock on a main-thread handler. The answer sheet screen drives the
 * rest through event-bus events: one submits, one jumps to a question, one closes this screen.
 * submit packs the launch parameters and the answers into one body; on success the report screen
 * opens and this one finishes, and on failure the clock resumes. Pausing banks the running time in
 * AppConstant until the pause popup reports a click.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.bean.SheetBean;
import com.melrevex.fxvip.bean.StepTestBean;
import com.melrevex.fxvip.bean.body.CourseParamsBody;
import com.melrevex.fxvip.bean.body.CourseTestBody;
import com.melrevex.fxvip.bean.body.QuestionBody;
import com.melrevex.fxvip.bean.body.QuestionItemBody;
import com.melrevex.fxvip.event.AnswerEvent;
import com.melrevex.fxvip.ui.exercise.adapter.StepTestAdapter;
import com.melrevex.fxvip.ui.exercise.contract.StepTestContract;
import com.melrevex.fxvip.ui.exercise.fragment.StepTestFragment;
import com.melrevex.fxvip.ui.exercise.model.StepTestModel;
import com.melrevex.fxvip.ui.exercise.presenter.StepTestPresenter;
import com.melrevex.fxvip.utils.DataHolder;
import com.melrevex.fxvip.widget.dialog.AnswerPausePopup;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import butterknife.BindView;

/**
 * 课时测试：一页一题，计时，答题卡，交卷后进入测试报告
 * <p>
 * The answers live in postQuesList (one entry per question, one per sub-question of a material
 * question) and the sheet in sheetList (one entry per page); the pages write into both. Elapsed
 * time is AppConstant.lastSyncTimeBackup (time banked before the last pause) plus the time since
 * AppConstant.lastSyncTime, as the answer sheet counts it.
 */
public class StepTestActivity extends BaseAppActivity<StepTestPresenter, StepTestModel>
        implements StepTestContract.View, StepTestFragment.OnNextListener {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_alarm)
    TextView mTvAlarm;
    @BindView(R.id.iv_sheet)
    ImageView mIvSheet;

    /**
     * The intent extra key under which start stores the launch parameters and initView reads them
     * back.
     */
    private static final String PARAMS_KEY = "stepTestParamsBean";

    private ParamsInfoBean paramsInfo;
    private StepTestBean stepTest;
    /**
     * Final and only ever cleared and refilled, so the list object in every page's arguments is
     * the same one counted at pause and handed to the answer sheet.
     */
    private final ArrayList<SheetBean> sheetList = new ArrayList<>();
    /**
     * Shared with the pages in the same way as sheetList; submit sends this list as the answers.
     */
    private final ArrayList<QuestionItemBody> postQuesList = new ArrayList<>();
    /**
     * Set when the pages are built and sent as the start time on submit.
     */
    private String startTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Redraws the clock and posts itself again every second until stopTimer removes it.
     */
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            showElapsedTime();
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Created at the first pause and reused afterwards, with only its progress text updated.
     */
    private AnswerPausePopup pausePopup;

    /**
     * The parameters travel as a Serializable extra.
     */
    public static void start(Context context, ParamsInfoBean paramsInfo) {
        Intent intent = new Intent(context, StepTestActivity.class);
        intent.putExtra(PARAMS_KEY, paramsInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_test_layout;
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // A missing extra falls back to an empty bean so the getters below can be called.
        paramsInfo = (ParamsInfoBean) getIntent().getSerializableExtra(PARAMS_KEY);
        if (paramsInfo == null) {
            paramsInfo = new ParamsInfoBean();
        }
        // Both event subscriptions are made before the detail request, so submit, jump and finish
        // events from the answer sheet reach this screen.
        rxManager.subscribeEvent(AppConstant.eventSheet, (Object o) -> onSheetEvent((AnswerEvent) o));
        rxManager.subscribeEvent(AppConstant.eventAnswerFinish, o -> finish());
        // Without a course section bean, the section uuid is sent as null.
        String courseSectionId = paramsInfo.getCourseSectionsBean() == null ? null : paramsInfo.getCourseSectionsBean().getUuid();
        presenter.loadStepTestDetail(paramsInfo.getPaperId(), paramsInfo.getCourseId(), paramsInfo.getSubjectId(),
                paramsInfo.getChapterId(), paramsInfo.getSectionId(), courseSectionId, paramsInfo.getStageId(),
                paramsInfo.getDirect_school());
    }

    @Override
    public void showStepTestDetail(StepTestBean stepTestBean) {
        // An empty response builds no pages and leaves the clock off; stepTest stays null, so a
        // later submit does nothing.
        if (stepTestBean == null || stepTestBean.getQuestions() == null) {
            return;
        }
        stepTest = stepTestBean;
        // The lists are filled before the fragments are made, because every fragment gets these
        // same two list objects.
        buildAnswers(stepTestBean.getQuestions());
        List<StepTestFragment> fragments = new ArrayList<>();
        for (int i = 0; i < stepTestBean.getQuestions().size(); i++) {
            StepTestFragment fragment = new StepTestFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("questionsBean", stepTestBean.getQuestions().get(i));
            bundle.putInt("index", i);
            bundle.putSerializable("sheetList", sheetList);
            bundle.putSerializable("postQuesList", (Serializable) postQuesList);
            fragment.setArguments(bundle);
            fragment.setNextListener(this);
            fragments.add(fragment);
        }
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new StepTestAdapter(getSupportFragmentManager(), fragments));
        startTime = formatNow();
        // The clock starts from zero, with no banked time and now as the reference point.
        AppConstant.lastSyncTimeBackup = 0;
        AppConstant.lastSyncTime = System.currentTimeMillis();
        startTimer();
    }

    /**
     * One sheet entry per question, and an answer entry per question or, for a material
     * question, per sub-question.
     */
    private void buildAnswers(List<StepTestBean.QuestionsBean> questions) {
        sheetList.clear();
        postQuesList.clear();
        // For three questions where the second has four material choice sub-questions, sheetList
        // gets 3 entries and postQuesList gets 1 + 4 + 1 = 6.
        for (int i = 0; i < questions.size(); i++) {
            StepTestBean.QuestionsBean questionsBean = questions.get(i);
            StepTestBean.QuestionsBean.QuestionBean question = questionsBean.getQuestion();
            SheetBean sheetBean = new SheetBean();
            sheetBean.setPosition(i);
            sheetBean.setIndex(i);
            sheetBean.setClassification(questionsBean.getClassification());
            sheetBean.setPoint(questionsBean.getMark());
            sheetBean.setQtype(question.getQtype());
            sheetBean.setCanAnswer(question.isCan_answer());
            sheetList.add(sheetBean);

            // Material choice sub-questions are checked first, so a question with both sets only
            // gets its choice entries. Sub-question answers take the parent's can-answer flag.
            if (question.getMaterialchoiceSet() != null && !question.getMaterialchoiceSet().isEmpty()) {
                for (StepTestBean.QuestionsBean.QuestionBean.MaterialchoiceSetBean sub : question.getMaterialchoiceSet()) {
                    postQuesList.add(answerItem(sub.getExamQuestion(), sub.getUuidX(), question.isCan_answer(), false));
                }
            } else if (question.getMaterialsubjective_set() != null && !question.getMaterialsubjective_set().isEmpty()) {
                for (StepTestBean.QuestionsBean.QuestionBean.MaterialSubjecttive sub : question.getMaterialsubjective_set()) {
                    postQuesList.add(answerItem(sub.getExam_question(), sub.getUuidX(), question.isCan_answer(), true));
                }
            } else {
                // A plain question takes its exam question from the outer bean and its id from the
                // inner question.
                postQuesList.add(answerItem(questionsBean.getExam_question(), question.getUuid(), question.isCan_answer(), false));
            }
        }
    }

    private static QuestionItemBody answerItem(String examQuestion, String questionId, boolean canAnswer, boolean subjective) {
        QuestionItemBody item = new QuestionItemBody();
        item.setExam_question(examQuestion);
        item.setQuestion_id(questionId);
        item.setCan_answer(canAnswer);
        item.setIs_subjective(subjective);
        return item;
    }

    /**
     * The answer sheet either submits (STATE_ONE) or asks for a question (DEFAULT_STATE).
     */
    private void onSheetEvent(AnswerEvent event) {
        // Other answer counts are ignored, and a jump index past the last page is dropped.
        if (event.getAnswerCount() == AnswerEvent.STATE_ONE) {
            submit();
        } else if (event.getAnswerCount() == AnswerEvent.DEFAULT_STATE && mViewPager.getAdapter() != null
                && event.getQuestionIndex() < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(event.getQuestionIndex());
        }
    }

    private void submit() {
        // Nothing is sent before a test has loaded.
        if (stepTest == null) {
            return;
        }
        // The clock stays stopped while the submit is in flight; showSubmitError restarts it on
        // failure.
        stopTimer();
        CourseParamsBody courseParams = new CourseParamsBody();
        courseParams.course = paramsInfo.getCourseId();
        courseParams.subject = paramsInfo.getSubjectId();
        courseParams.chapter = paramsInfo.getChapterId();
        courseParams.section = paramsInfo.getSectionId();
        // Matches the section uuid sent with the detail request, and is null without a section
        // bean.
        courseParams.course_section = paramsInfo.getCourseSectionsBean() == null ? null : paramsInfo.getCourseSectionsBean().getUuid();
        courseParams.school = paramsInfo.getDirect_school();
        QuestionBody paperParams = new QuestionBody();
        paperParams.testpaper_uuid = stepTest.getTestpaperUuid();
        // The list the pages wrote their answers into, sent as is.
        paperParams.questions = postQuesList;
        paperParams.start_time = startTime;
        // The end time is the moment of submission, in the same format as startTime.
        paperParams.end_time = formatNow();
        CourseTestBody body = new CourseTestBody();
        body.course_params = courseParams;
        body.paper_params = paperParams;
        presenter.submitStepTest(paramsInfo.getPaperId(), body);
    }

    private static ReportBean lastReport;

    @Override
    public void showStepTestReport(ReportBean reportBean) {
        stopLoading();
        // The report screen shows the report it finds in DataHolder; the open answer sheet closes.
        // DataHolder keeps a weak reference and this screen closes: the report is held here for the
        // report screen to read.
        lastReport = reportBean;
        DataHolder.getInstance().put("reportBean", reportBean);
        rxManager.postEvent(AppConstant.eventSheetFinish, "");
        TestReportActivity.startWithType(this, null, paramsInfo, TestReportActivity.TYPE_STEP_TEST);
        finish();
    }

    @Override
    public void showSubmitError(String message) {
        stopLoading();
        showShortToast(message);
        // Resets the reference point to now and restarts the clock, so the test can be submitted
        // again.
        AppConstant.lastSyncTime = System.currentTimeMillis();
        startTimer();
    }

    @Override
    public void onAnswerSubmitted() {
        nextPage();
    }

    @Override
    public void onNextQuestion() {
        nextPage();
    }

    private void nextPage() {
        // On the last of five pages the current item is 4 and next is 5, which is not below 5, so
        // a toast appears instead of paging.
        int next = mViewPager.getCurrentItem() + 1;
        if (mViewPager.getAdapter() != null && next < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(next);
        } else {
            showShortToast("没有题目啦");
        }
    }

    /**
     * The sheet icon opens the answer sheet in return-to-test mode, the alarm text pauses, and the
     * back icon asks before leaving.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_sheet) {
            openSheet(true);
        } else if (id == R.id.tv_alarm) {
            pause();
        } else if (id == R.id.iv_back) {
            showExitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it goes through the same confirm dialog.
        showExitDialog();
    }

    /**
     * fromSheetButton: the sheet closes back to the test; otherwise leaving it leaves the test.
     */
    private void openSheet(boolean fromSheetButton) {
        // The sheet screen gets the live sheetList through DataHolder, not through the intent.
        DataHolder.getInstance().put(AppConstant.sheetTip, sheetList);
        AnswerSheetActivity.start(this, fromSheetButton);
    }

    /**
     * Banks the running time and stops the clock until the pause popup is closed.
     */
    private void pause() {
        stopTimer();
        // Adds the time since the last reference point to the banked time. For example, 30 s
        // banked plus 45 s running gives 75 s, and the clock resumes from there.
        AppConstant.lastSyncTimeBackup += System.currentTimeMillis() - AppConstant.lastSyncTime;
        // Counts the sheet entries the pages have marked as answered, for the popup's progress
        // text.
        int answered = 0;
        for (SheetBean sheetBean : sheetList) {
            if (sheetBean.isAnswer()) {
                answered++;
            }
        }
        String content = "已答" + answered + "/" + "共" + sheetList.size() + "题";
        if (pausePopup == null) {
            // Any click reported by the popup resumes the clock from now; the confirm button also
            // opens the answer sheet in leave-the-test mode.
            pausePopup = new AnswerPausePopup(this, content, clicked -> {
                if (((View) clicked).getId() == R.id.tv_confirm) {
                    openSheet(false);
                }
                AppConstant.lastSyncTime = System.currentTimeMillis();
                startTimer();
            });
        } else {
            pausePopup.setProgressText(this, content);
        }
        pausePopup.showPopupWindow();
    }

    private void showExitDialog() {
        new CommonDialog.Builder(this).setMessage("确定退出测试吗？").setConfirmText("确定").setCancelText("取消")
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // Leaving through the dialog submits nothing.
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void startTimer() {
        // Removing before posting keeps a single running chain even if startTimer is called twice
        // in a row.
        handler.removeCallbacks(timeRunnable);
        handler.post(timeRunnable);
    }

    private void stopTimer() {
        handler.removeCallbacks(timeRunnable);
    }

    private void showElapsedTime() {
        // Elapsed is the running time plus the banked time. Formatting it as a date in GMT+0 reads
        // it as a duration, so 3,725,000 ms shows as 01:02:05. From 24 hours on, the hours start
        // again at 00.
        long elapsed = System.currentTimeMillis() - AppConstant.lastSyncTime + AppConstant.lastSyncTimeBackup;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        mTvAlarm.setText(format.format(elapsed));
    }

    private static String formatNow() {
        // Uses the local time zone and the default locale, for both the start and end times.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating post so the runnable does not touch the views after the screen is
        // gone.
        stopTimer();
        super.onDestroy();
    }
}
