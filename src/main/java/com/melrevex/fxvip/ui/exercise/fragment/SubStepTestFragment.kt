/*
 * Shows one sub-question of a material question in a bridged web view, using objects stored in
 * `DataHolder` under keys built from `index` and `totalIndex`. Chosen options become choice uuids
 * in the `QuestionItemBody` with the same exam question. The parent's sheet entry at `totalIndex`
 * turns answered only when every item of its `materialchoiceSet` is finished. For type 0 each
 * answer either opens the answer sheet, once all entries are answered, or asks
 * `analyseNextListener` for the next sub-question; mark and next callbacks are ignored.
 */
package com.melrevex.fxvip.ui.exercise.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.JsApi
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.MyAnswerBean
import com.melrevex.fxvip.bean.SheetBean
import com.melrevex.fxvip.bean.StepTestBean.QuestionsBean
import com.melrevex.fxvip.bean.StepTestBean.QuestionsBean.QuestionBean.MaterialchoiceSetBean
import com.melrevex.fxvip.bean.body.QuestionItemBody
import com.melrevex.fxvip.databinding.FragmentSubAnswerBinding
import com.melrevex.fxvip.ui.exercise.activity.AnswerSheetActivity
import com.melrevex.fxvip.utils.DataHolder
import com.melrevex.fxvip.utils.WebviewHelper
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.FragmentTracker
import wendu.dsbridge.DWebView

class SubStepTestFragment : Fragment(R.layout.fragment_sub_answer), JsApi.DataFromJsListener {

    private val binding: FragmentSubAnswerBinding by FragmentViewBindingDelegate(FragmentSubAnswerBinding::class.java)
    // Declared for SubStepTestFragment_ViewBinding; the fragment binds its views through binding and runs no ButterKnife.bind, so this stays null.
    @JvmField var mWebView: DWebView? = null
    private var jsApi: JsApi? = null
    private var analyseNextListener: AnalyseNextListener? = null

    private var question: QuestionsBean? = null//问题父类
    private var subQuestion: MaterialchoiceSetBean? = null//问题
    /**
     * Position of the parent question in `sheetList`.
     */
    private var totalIndex: Int = 0
    /**
     * Position of this sub-question; it is also part of every `DataHolder` key and is shown
     * 1-based.
     */
    private var index: Int = 0
    private var sheetList: ArrayList<SheetBean>? = null
    private var postQuesList: List<QuestionItemBody>? = null//记录答案

    /**
     * Leaves the sheet entry alone; `onJsToNative` recomputes it through `updateSheetAnswer`
     * afterwards.
     */
    private fun clearSubAnswers() {
        val subQuestion = subQuestion ?: return
        val bean = postQuesList ?: return
        for (currentBean in bean) {
            if (subQuestion.examQuestion == currentBean.exam_question) {
                currentBean.option?.let {
                    it.clear()
                    subQuestion.isFinish = false
                }
            }
        }
    }

    /**
     * 设置选中答案
     *
     * @param list 选项下标编号
     */
    private fun applySubChoiceAnswers(list: List<Int>) {
        // 点击选项回调
        val subQuestion = subQuestion ?: return
        val outsideList = postQuesList ?: return
        for (currentBean in outsideList) {
            if (subQuestion.examQuestion == currentBean.exam_question) {
                val reList = arrayListOf<String>()
                for (num in list) {
                    // Maps positions to `uuidX` values, so [1] stores the uuid of the second item
                    // of `mchoicesSet`; a position past its end throws.
                    reList.add(subQuestion.mchoicesSet[num].uuidX)
                }
                currentBean.option = reList
            }
        }
    }

    /**
     * Stops at the first unfinished item: with three items where the second is unfinished, the
     * entry is set true, then false, and the loop returns. An empty set leaves the entry
     * unchanged.
     */
    private fun updateSheetAnswer() {
        val bean = question ?: return
        val sheetBeans = sheetList ?: return
        for (currentBean in bean.question.materialchoiceSet) {
            if (!currentBean.isFinish) {
                sheetBeans[totalIndex].isAnswer = false
                return
            }
            sheetBeans[totalIndex].isAnswer = true
        }
    }

    private fun initData() {
        // 前一个页面传递的数据
        val bundle = arguments ?: return
        totalIndex = bundle.getInt("totalIndex")
        index = bundle.getInt("index")

        // Keys join the name with both numbers as text; for example, `index` 2 and `totalIndex` 5
        // give `"questionsBean25"`. A missing entry yields null.
        question = DataHolder.getInstance().get("questionsBean" + index + totalIndex) as QuestionsBean?
        subQuestion = DataHolder.getInstance().get("materialchoiceSetBean" + index + totalIndex) as MaterialchoiceSetBean?
        sheetList = DataHolder.getInstance().get("sheetList" + index + totalIndex) as ArrayList<SheetBean>?
        postQuesList = DataHolder.getInstance().get("postQuesList" + index + totalIndex) as List<QuestionItemBody>?

        val subQuestion = subQuestion
        if (subQuestion != null) {
            // Set before the page loads, so the JSON sent in `onPageFinished` carries the 1-based
            // number; without a sub-question, no page is loaded.
            subQuestion.index = index + 1
            binding.subWebView.loadUrl("file:///android_asset/answer/answer_subSubject.html")
        }
    }

    private fun submitIfAllAnswered(): Boolean {
        // False with no side effect if the list is null or any entry is unanswered. Otherwise it
        // stores the list under `AppConstant.sheetTip`, starts `AnswerSheetActivity` and returns
        // true.
        val sheetList = sheetList ?: return false
        for (sheetBean in sheetList) {
            if (sheetBean.isAnswer == false) {
                return false
            }
        }
        DataHolder.getInstance().put(AppConstant.sheetTip, sheetList)
        AnswerSheetActivity.start(requireActivity(), false)
        return true
    }

    /**
     * Bridge `next` and mark callbacks have no effect in this fragment.
     */
    override fun next() {
    }

    override fun onMark(data: Any?) {}

    fun setAnalyseNextListener(analyseNextListener: AnalyseNextListener?) {
        this.analyseNextListener = analyseNextListener
    }

    override fun onJsToNative(data: Any?) {
        // Expects a JSON string whose `value` lists chosen option positions; `myAnswer` is
        // overwritten even with null.
        val webData = GsonUtils.fromJson(data as String, MyAnswerBean::class.java)
        val value = webData.value
        val subQuestion = subQuestion ?: return
        subQuestion.myAnswer = value
        if (value != null && value.size > 0) {
            subQuestion.isFinish = true
            applySubChoiceAnswers(value)
        } else {
            // 点击选择之后，取消选择，需要清空之前保存的答案
            if (subQuestion.qtypeX == 1) {
                clearSubAnswers()
            }
        }
        // Runs after every callback, including an empty selection, so clearing an answer can turn
        // the parent's sheet entry back to unanswered.
        updateSheetAnswer()
        // 如果是单选题
        if (subQuestion.qtypeX == 0) {
            // An empty type 0 callback also leads here, moving on or opening the sheet.
            if (submitIfAllAnswered()) {
                return
            }
            analyseNextListener?.next()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val webView = binding.subWebView
        WebviewHelper.setupWebView(
            activity,
            webView,
            object : WebviewHelper.HWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Sends the serialized sub-question, with the 1-based index set in `initData`,
                    // to the page handler `nativeToJsAnalyse`; no return value is read.
                    webView.callHandler(
                        "nativeToJsAnalyse",
                        arrayOf<Any>(GsonUtils.toJson(subQuestion))
                    ) // 自定义方法回调
                }
            },
            WebviewHelper.HWebChromeClient()
        )

        // js 调用java
        val api = JsApi()
        // Registered before `initData` loads the page, so the listener is in place for the first
        // callback.
        api.listener = this
        webView.addJavascriptObject(api, null)
        jsApi = api

        initData()
    }

    @QtDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // These overrides call super and then report the lifecycle event to `FragmentTracker`.
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    @QtDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    @QtDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    @QtDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @QtDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Called after a type 0 answer while some sheet entry is still unanswered.
     */
    interface AnalyseNextListener {
        fun next()
    }
}
