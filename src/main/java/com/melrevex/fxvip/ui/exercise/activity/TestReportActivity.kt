/*
 * Shows an exam result report with an accuracy ring and percentage, a right/total count, the time
 * used, answer-sheet grids grouped by classification, and knowledge-point rows. The report is
 * taken from DataHolder under "reportBean". If that is absent and an answerId was passed,
 * presenter.loadExamDetail fetches it and delivers it to showReport. Both paths end in bindReport,
 * which turns each question into a SheetBean in sheetList, merges those by classification into
 * answerSheetList and builds the views. The buttons pass either all questions or only the wrong
 * ones to AnalyzeTestActivity through DataHolder, or restart the step test.
 */
package com.melrevex.fxvip.ui.exercise.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.AnswerSheetNewBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.ReportBean
import com.melrevex.fxvip.bean.ReportBean.AnswerDetailBean.QuestionsBean
import com.melrevex.fxvip.bean.SheetBean
import com.melrevex.fxvip.databinding.ActivityAnswerReportLayoutBinding
import com.melrevex.fxvip.ui.exercise.contract.AnalyzeTestContract
import com.melrevex.fxvip.ui.exercise.model.AnalyzeTestModel
import com.melrevex.fxvip.ui.exercise.presenter.AnazlyzePresenter
import com.melrevex.fxvip.utils.DataHolder
import com.melrevex.fxvip.utils.ProgressUtil
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.AnswerReportGridView
import com.melrevex.fxvip.widget.KnowledgePointStarView
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.TestTxtView
import com.melrevex.fxvip.widget.progressbar.CustomCircleProgressBar
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 考试报告
 */
@Deprecated("未展示页面")
class TestReportActivity :
    BaseAppActivity<AnazlyzePresenter, AnalyzeTestModel>(),
    AnalyzeTestContract.View,
    OnItemClickListener {
    /**
     * Read from the "type" extra and defaults to TYPE_DEFAULT. Of the two launchers, only
     * startWithType sets it.
     */
    private var type = 0
    private val binding by BaseActivityViewBinding(
        ActivityAnswerReportLayoutBinding::class.java
    )
    // Filled by TestReportActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mNormalTitleBar: NormalTitleBar? = null
    @JvmField var mProgressView: CustomCircleProgressBar? = null
    @JvmField var mTvPercent: TextView? = null
    @JvmField var mTvDetail: TestTxtView? = null
    @JvmField var mTvTime: TestTxtView? = null
    @JvmField var mGridViewGroup: LinearLayout? = null
    @JvmField var mKnowledgeViewGroup: LinearLayout? = null
    /**
     * A non-empty value enables both the mark-read request and the remote report load in initView.
     */
    private var answerId: String? = null
    private var reportBean: ReportBean? = null
    private var wrongAnalysis: Pair<Any, Any>? = null
    /**
     * Set only by bindReport. Every reader dereferences it with !!, so each one needs a report to
     * have been bound first.
     */
    private var answerDetail: ReportBean.AnswerDetailBean? = null
    private var paramsInfo: ParamsInfoBean? = null

    // 普通答题界面的答题卡
    private val sheetList: MutableList<SheetBean> = ArrayList()

    // 重新组織答題卡
    private val answerSheetList: MutableList<AnswerSheetNewBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_answer_report_layout
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun initView() {
        type = intent.getIntExtra("type", TYPE_DEFAULT)
        answerId = intent.getStringExtra("answerId")
        // The cast is nullable, so a missing entry gives null and leaves the report to the remote
        // load below.
        reportBean = DataHolder.getInstance().get("reportBean") as ReportBean?
        paramsInfo = intent.getSerializableExtra("stepTestParamsBean") as ParamsInfoBean?
        if (reportBean != null) {
            bindReport()
        }
        if (!TextUtils.isEmpty(answerId)) {
            // Only a corrected step test that is still unread gets marked. Whenever answerId is
            // non-empty, paramsInfo must also be present.
            if (paramsInfo!!.isCorrect_state && !paramsInfo!!.isRead_state) {
                requestMarkRead(paramsInfo!!)
            }
        }
        // The network load runs only when no report came through DataHolder. This keeps bindReport
        // from running twice on one screen.
        if (!TextUtils.isEmpty(answerId) && reportBean == null) {
            presenter.loadExamDetail(answerId)
        }
        // All three buttons share onViewClicked, which dispatches on the view id.
        binding.tvAllAnalyze.setOnClickListener(this::onViewClicked)
        binding.tvWrongAnalyze.setOnClickListener(this::onViewClicked)
        binding.tvRestartAnswer.setOnClickListener(this::onViewClicked)
    }

    /**
     * 闯关模式的做完标记为已读
     */
    fun requestMarkRead(paramsInfoBean: ParamsInfoBean) {
        // Builds the mark-read request from the course, subject and section ids plus this report's
        // answerId.
        val params = HashMap<String, String>()
        params["course_id"] = paramsInfoBean.courseId
        params["subject"] = paramsInfoBean.subjectId
        params["answer_id"] = answerId!!
        params["course_section"] = paramsInfoBean.courseSectionsBean.uuid
        presenter.submitState(params)
    }

    /**
     * Called by each AnswerReportGridView, which receives this activity as its listener. It stores
     * the full question list and the grouped sheets under the keys the all-analysis button fills.
     */
    override fun onItemClick(view: View, position: Int) {
        DataHolder.getInstance()
            .put("analyzeQuestionList", answerDetail!!.questions)
        DataHolder.getInstance()
            .put("analyzeSheetList", answerSheetList)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // showWrongQuestionAnalysis renumbers the shared SheetBean objects, so the original
        // positions are restored on return. For example, if questions 2 and 5 were wrong, they
        // left with index 0 and 1 and get 2 and 5 back here.
        updateSheetIndex()
    }

    /**
     * 加载知识点
     */
    private fun addKnowledgePointViews() {
        val chapterList =
            answerDetail!!.chapterD
        // Returns early when the list is null or empty, so the knowledge container stays empty.
        if (chapterList == null || chapterList.isEmpty()) {
            return
        }
        for (i in chapterList.indices) {
            val chapterDBean = chapterList[i]
            // Adds one star row per chapter entry, in list order.
            val pointStarView = KnowledgePointStarView(this)
            pointStarView.setName(chapterDBean.name)
            pointStarView.setNum(chapterDBean.num)
            binding.llKnowledgeContainer.addView(pointStarView)
        }
    }

    /**
     * 初始化答题卡
     */
    private fun addAnswerSheetViews() {
        if (answerSheetList.size > 0) {
            // Clears old grids first so a rebuild does not stack duplicates.
            binding.llGridContainer.removeAllViews()
            for (i in answerSheetList.indices) {
                val bean = answerSheetList[i]
                val gridView = AnswerReportGridView(
                    this,
                    bean.sheetList,
                    this
                )
                gridView.setTitle(bean.title)
                binding.llGridContainer.addView(gridView)
            }
        }
    }

    /**
     * 重新归纳答题卡【按照知识点的分类名称】
     */
    private fun mergeSheetsByClassification(
        list: List<SheetBean>,
        answerSheetList: MutableList<AnswerSheetNewBean>
    ): List<AnswerSheetNewBean> {
        // Does a linear search of the existing groups for each sheet. Groups keep first-seen
        // order, and a group's point is overwritten by its latest member. For example,
        // classifications A, B, A produce A[q0, q2] and B[q1]. The passed list is changed in place
        // and also returned.
        var hasBean: Boolean
        for (entity in list) {
            hasBean = false
            for (result in answerSheetList) {
                if (result.title == entity.classification) {
                    result.point = entity.point
                    result.sheetList.add(entity)
                    hasBean = true
                }
            }
            if (!hasBean) {
                val currentEntityList: MutableList<SheetBean> =
                    ArrayList()
                val answerSheetBean = AnswerSheetNewBean()
                currentEntityList.add(entity)
                answerSheetBean.point = entity.point
                answerSheetBean.title = entity.classification
                answerSheetBean.sheetList = currentEntityList
                answerSheetList.add(answerSheetBean)
            }
        }
        return answerSheetList
    }

    /**
     * 错题分析
     */
    private fun showWrongQuestionAnalysis() {
        //加入答题卡列表
        val list: MutableList<SheetBean> = ArrayList()
        val orderList: MutableList<AnswerSheetNewBean> = ArrayList()
        for (i in sheetList.indices) {
            val sheetEntity = sheetList[i]
            // A question counts as wrong only when it is answerable, answered and has result 0.
            if (sheetEntity.isCanAnswer && sheetEntity.isAnswer && sheetEntity.result == 0) {
                list.add(sheetEntity)
            }
        }
        // Renumbers the wrong entries 0..n-1. These are the same objects held in sheetList, which
        // is why onRestart restores them.
        for (i in list.indices) {
            list[i].index = i
        }
        val questionList: MutableList<QuestionsBean> =
            ArrayList()
        for (i in 0 until answerDetail!!.questions.size) {
            if (answerDetail!!.questions != null) {
                val entity = answerDetail!!.questions[i]
                if (entity != null && entity.question != null) {
                    // Applies the same criteria as the sheet filter above. bindReport derives each
                    // sheet from its question, so both lists select the same questions in the same
                    // order.
                    if (entity.question.isCan_answer && hasAnswer(entity.my_answer)) {
                        if (entity.result == 0) {
                            questionList.add(entity)
                        }
                    }
                }
            }
        }
        // Uses a fresh list so that answerSheetList, which backs the full grid, is left unchanged.
        val mergeOrderList = mergeSheetsByClassification(list, orderList)
        // When nothing was answered wrong, a toast appears instead of the analysis screen.
        if (questionList.size != 0) {
            // DataHolder keeps weak references: this screen holds the lists until the analysis reads them.
            wrongAnalysis = questionList to mergeOrderList
            DataHolder.getInstance().put("analyzeQuestionList", questionList)
            DataHolder.getInstance()
                .put("analyzeSheetList", mergeOrderList)
            AnalyzeTestActivity.launch(this, 0, paramsInfo, answerId, AnalyzeTestActivity.TYPE_SINGLE, null)
        } else {
            showWarningToast("你没有错题哦")
        }
    }

    private fun hasAnswer(myAnswer: QuestionsBean.MyAnswerBean?): Boolean {
        // Treats a missing answer object, a null answer list or an empty answer list as
        // unanswered.
        return myAnswer != null && myAnswer.answer != null && myAnswer.answer.size > 0
    }

    private fun updateSheetIndex() {
        for (i in sheetList.indices) {
            val sheetEntity = sheetList[i]
            sheetEntity.index = i
        }
    }

    private fun bindReport() {
        // Assumes the report always carries answer_detail, because details is dereferenced with !!
        // just below.
        answerDetail = reportBean!!.answer_detail
        val details = answerDetail
        //正确率Progressbar
        binding.customProgress.setProgressWithText(
            ProgressUtil.toProgress(
                details!!.rate
            ), ""
        )
        // The ring and the text label both derive from the same rate through ProgressUtil.
        binding.tvLeftTxt.text = ProgressUtil.formatRate(
            details.rate
        )

        //正确率详情
        binding.tvDetail.setTopTxt(
            details.right.toString() + "/" + details.total
        )
        binding.tvDetail.setBottomTxt(resources.getString(R.string.wrong_detail))

        //时间详情
        binding.tvTime.setTopTxt(reportBean!!.time)
        binding.tvTime.setBottomTxt(resources.getString(R.string.answer_time))

        // Cleared before the question check, so a report without questions shows no grids.
        binding.llGridContainer.removeAllViews()
        if (details.questions != null && details.questions.size > 0) {
            for (i in 0 until details.questions.size) {
                val questionsBean = details.questions[i]
                //考试正确率计算答题卡
                val bean = SheetBean()
                bean.position = i
                bean.isAnswer = hasAnswer(questionsBean.my_answer)
                // A missing question defaults to type 0, not answerable and not marked. Such an
                // entry can therefore never count as wrong.
                bean.qtype =
                    if (questionsBean.question == null) 0 else questionsBean.question.qtype
                bean.isCanAnswer =
                    if (questionsBean.question == null) false else questionsBean.question.isCan_answer
                bean.isMark =
                    if (questionsBean.question == null) false else questionsBean.question.isIs_marked
                bean.result = questionsBean.result
                // Questions without a classification share one group titled with the empty string.
                bean.classification =
                    if (questionsBean.classification == null) "" else questionsBean.classification.name
                // The index starts equal to the position and changes only during wrong-question
                // analysis.
                bean.index = i
                sheetList.add(bean)
            }

            //初始化所有答题卡
            mergeSheetsByClassification(
                sheetList,
                answerSheetList
            )
            addAnswerSheetViews()
        }
        // Knowledge points are added whether or not there were questions.
        addKnowledgePointViews()
    }

    /**
     * This is the presenter callback for loadExamDetail. Only a non-null report is bound and
     * broadcast as eventTestFinish, but eventSaveMessage is posted in both cases.
     */
    override fun showReport(mReportBean: ReportBean?) {
        if (mReportBean != null) {
            reportBean = mReportBean
            bindReport()
            rxManager.postEvent(
                AppConstant.eventTestFinish,
                mReportBean
            )
        }
        rxManager.postEvent(AppConstant.eventSaveMessage, "")
    }

    @QtDataInstrumented
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_all_analyze -> {
                DataHolder.getInstance()
                    .put("analyzeQuestionList", answerDetail!!.questions)
                DataHolder.getInstance()
                    .put("analyzeSheetList", answerSheetList)
                AnalyzeTestActivity.launch(this, 0, paramsInfo, answerId, AnalyzeTestActivity.TYPE_SINGLE, null)
            }

            R.id.tv_wrong_analyze -> showWrongQuestionAnalysis()
            R.id.tv_restart_answer -> {
                // Restart reopens the step test with the same parameters and closes this report.
                StepTestActivity.start(this, paramsInfo)
                finish()
            }

            else -> {}
        }
        // Tracking runs for every click, including ids that match no branch.
        ClickTracker.trackViewOnClick(view)
    }

    companion object {
        /**
         * These are the values for the "type" extra.
         */
        const val TYPE_DEFAULT: Int = 0
        const val TYPE_STEP_TEST: Int = 1

        /**
         * 跳转页面
         */
        @JvmStatic
        fun startWithParams(
            activity: Activity,
            bean: ParamsInfoBean?,
            answerId: String?
        ) {
            // Leaves out the "type" extra, so the report screen falls back to TYPE_DEFAULT.
            val intent = Intent(activity, TestReportActivity::class.java)
            intent.putExtra("stepTestParamsBean", bean)
            intent.putExtra("answerId", answerId)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithType(
            activity: Activity,
            id: String?,
            bean: ParamsInfoBean?,
            type: Int
        ) {
            // This is the same as startWithParams but also passes the caller's type.
            val intent = Intent(activity, TestReportActivity::class.java)
            intent.putExtra("answerId", id)
            intent.putExtra("stepTestParamsBean", bean)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
